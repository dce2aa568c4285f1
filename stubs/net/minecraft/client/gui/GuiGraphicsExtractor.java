// Stand-in for Minecraft.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public final class GuiGraphicsExtractor {
    private final List<String> lines = new ArrayList<>();

    /**
     * Records the text as a line instead of drawing it.
     */
    public void centeredText(Object font, Component text, int x, int y, int color) {
        if (color >>> 24 != 0) {
            lines.add(String.format("%s (centred at %d, %d, colour %08X)", text.getString(), x, y, color));
        }
    }

    public List<String> lines() {
        return lines;
    }
}
