// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

public final class ServerPlayerGameMode {
    private final ServerLevel level;
    private final ServerPlayer player;

    ServerPlayerGameMode(ServerLevel level, ServerPlayer player) {
        this.level = level;
        this.player = player;
    }

    public boolean destroyBlock(BlockPos pos) {
        // Unlike Minecraft, this passes a null block entity and drops no items.
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(level, player, pos, level.getBlockState(pos), null)) {
            return false;
        }
        level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        player.getMainHandItem().hurtAndBreak(1);
        return true;
    }
}
