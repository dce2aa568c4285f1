// Stand-in for Minecraft.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;

public final class LocalPlayer {
    private Component overlayMessage;

    public void sendOverlayMessage(Component message) {
        // Only stores the message; nothing is shown.
        overlayMessage = message;
    }

    public Component overlayMessage() {
        return overlayMessage;
    }
}
