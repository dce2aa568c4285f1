// Stand-in for Minecraft.
package net.minecraft.server.network;

import net.minecraft.server.level.ServerPlayer;

public final class ServerGamePacketListenerImpl {
    public final ServerPlayer player;

    /**
     * Minecraft's constructor also takes a server and a connection.
     */
    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }
}
