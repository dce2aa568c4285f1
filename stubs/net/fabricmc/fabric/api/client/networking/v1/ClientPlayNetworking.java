// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.UnpooledByteBufAllocator;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
    public static boolean canSend(CustomPacketPayload.Type<?> type) {
        return Minecraft.getInstance().connection != null && ServerPlayNetworking.receiver(type) != null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void send(CustomPacketPayload payload) {
        StreamCodec codec = PayloadTypeRegistry.serverboundPlay().codec(payload.type());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(UnpooledByteBufAllocator.DEFAULT);
        codec.encode(buffer, payload);
        ServerPlayNetworking.PlayPayloadHandler receiver = ServerPlayNetworking.receiver(payload.type());
        receiver.receive((CustomPacketPayload) codec.decode(buffer), new ServerPlayNetworking.Context(Minecraft.getInstance().connection.player));
    }
}
