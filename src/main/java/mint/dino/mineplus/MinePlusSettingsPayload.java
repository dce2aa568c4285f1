/*
 * Client-to-server packet carrying the two switches. The codec writes them as two booleans, vein
 * mining first, and reads them back in the same order into the constructor.
 */
package mint.dino.mineplus;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record MinePlusSettingsPayload(boolean veinMiningEnabled, boolean treeCapitatingEnabled) implements CustomPacketPayload {
    /**
     * Both sides route the packet by this mineplus:settings identifier, so the client's send and
     * the server's registration must use the same TYPE.
     */
    public static final CustomPacketPayload.Type<MinePlusSettingsPayload> TYPE = new CustomPacketPayload.Type<>(
            Identifier.fromNamespaceAndPath(MinePlus.MOD_ID, "settings")
    );

    public static final StreamCodec<RegistryFriendlyByteBuf, MinePlusSettingsPayload> CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL,
            MinePlusSettingsPayload::veinMiningEnabled,
            ByteBufCodecs.BOOL,
            MinePlusSettingsPayload::treeCapitatingEnabled,
            MinePlusSettingsPayload::new
    );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
