// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public final class Button {
    private final OnPress onPress;
    private Component message;
    private int centreX;
    private int centreY;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(new Button(message, onPress));
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public void onPress() {
        onPress.onPress(this);
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, Object font) {
        graphics.centeredText(font, message, centreX, centreY, 0xFFFFFFFF);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(Button button) {
        public Builder bounds(int x, int y, int width, int height) {
            // Only the text's centre is kept: bounds 100, 50, 200, 20 give 200, 56, where
            // Minecraft keeps the whole rectangle.
            button.centreX = x + width / 2;
            button.centreY = y + (height - 8) / 2;
            return this;
        }

        public Button build() {
            return button;
        }
    }
}
