// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class ServerLevel {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public void setBlockAndUpdate(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    public boolean hasChunkAt(BlockPos pos) {
        // Checks only that the height is between -64 and 319; Minecraft checks whether the chunk
        // is loaded.
        return pos.y() >= -64 && pos.y() <= 319;
    }
}
