// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public record BlockState(Block block, Item.ToolKind tool, int tier, boolean requiresCorrectTool) {
    public Block getBlock() {
        return block;
    }

    public boolean requiresCorrectToolForDrops() {
        return requiresCorrectTool;
    }
}
