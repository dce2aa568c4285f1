/*
 * Settings screen with two toggle buttons and a Done button. Each toggle flips its switch through
 * MinePlusClientConfig, which saves and syncs, then relabels itself from the stored value. Done
 * returns to the screen it was opened from, and the title and a key hint are drawn centred above
 * and below the buttons.
 */
package mint.dino.mineplus;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class MinePlusSettingsScreen extends Screen {
    private final Screen parent;

    private Button veinButton;
    private Button treeButton;

    public MinePlusSettingsScreen(Screen parent) {
        super(Component.translatable("mineplus.settings.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Width is capped at 260 and kept 12 pixels from each edge on narrow windows: a 200-wide
        // window gives 176, centred at x = 100 - 88 = 12.
        int buttonWidth = Math.min(260, this.width - 24);
        int x = this.width / 2 - buttonWidth / 2;
        int y = this.height / 2;

        veinButton = addRenderableWidget(Button.builder(veinLabel(), button -> {
            MinePlusClientConfig.setVeinMiningEnabled(!MinePlusClientConfig.isVeinMiningEnabled());
            // The label is rebuilt from the config after the toggle, so it shows the stored state.
            veinButton.setMessage(veinLabel());
        }).bounds(x, y - 32, buttonWidth, 20).build());

        treeButton = addRenderableWidget(Button.builder(treeLabel(), button -> {
            MinePlusClientConfig.setTreeCapitatingEnabled(!MinePlusClientConfig.isTreeCapitatingEnabled());
            treeButton.setMessage(treeLabel());
        }).bounds(x, y - 6, buttonWidth, 20).build());

        // The three 20-high buttons sit at y - 32, y - 6 and y + 24, leaving gaps of 6 and 10
        // pixels.
        addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> onClose())
                .bounds(x, y + 24, buttonWidth, 20)
                .build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        // Title sits 64 above centre, over the top button; the hint sits 54 below centre, under
        // Done, which ends at 44 below; colours are opaque ARGB white and grey.
        graphics.centeredText(font, title, width / 2, height / 2 - 64, 0xFFFFFFFF);
        graphics.centeredText(
                font,
                Component.translatable("mineplus.settings.keybind_hint"),
                width / 2,
                height / 2 + 54,
                0xFFA0A0A0
        );
    }

    @Override
    public void onClose() {
        // Shows the screen passed in at construction; from the key handler that is the screen open
        // at the time, which the handler requires to be none.
        minecraft.setScreenAndShow(parent);
    }

    private static Component veinLabel() {
        return toggleLabel("mineplus.settings.vein_mining", MinePlusClientConfig.isVeinMiningEnabled());
    }

    private static Component treeLabel() {
        return toggleLabel("mineplus.settings.tree_capitating", MinePlusClientConfig.isTreeCapitatingEnabled());
    }

    /**
     * The toggle pattern receives the feature name and the enabled or disabled text as its two
     * arguments.
     */
    private static Component toggleLabel(String feature, boolean enabled) {
        return Component.translatable(
                "mineplus.settings.toggle",
                Component.translatable(feature),
                Component.translatable(enabled ? "mineplus.state.enabled" : "mineplus.state.disabled")
        );
    }
}
