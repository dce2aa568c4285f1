// Stand-in for Minecraft.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Gui gui = new Gui();
    public LocalPlayer player;
    public ServerGamePacketListenerImpl connection;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void join(ServerPlayer serverPlayer) {
        player = new LocalPlayer();
        connection = new ServerGamePacketListenerImpl(serverPlayer);
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(null, null, this);
    }

    public void disconnect() {
        // Fires the server's disconnect event straight from the client, with a null server; Fabric
        // API fires it on the server when the connection closes.
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(connection, null);
        connection = null;
        player = null;
    }

    public void press(int keyCode) {
        KeyMapping.click(keyCode);
        tick();
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public void setScreenAndShow(Screen screen) {
        gui.screen = screen;
        if (screen != null) {
            // The screen size is fixed at 320 by 240 here, not taken from the window.
            screen.init(this, 320, 240);
        }
    }

    public static final class Gui {
        private Screen screen;

        public Screen screen() {
            return screen;
        }
    }
}
