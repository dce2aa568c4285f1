// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;

public final class Block {
    /**
     * This is the only state; in Minecraft, logs and redstone ores have several.
     */
    private final BlockState defaultState;

    Block(Item.ToolKind tool, int tier, boolean requiresCorrectTool) {
        defaultState = new BlockState(this, tool, tier, requiresCorrectTool);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
