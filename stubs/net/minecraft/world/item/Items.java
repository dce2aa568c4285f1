// Stand-in for Minecraft.
package net.minecraft.world.item;

import static net.minecraft.world.item.Item.ToolKind.AXE;
import static net.minecraft.world.item.Item.ToolKind.PICKAXE;

public final class Items {
    public static final Item AIR = new Item(null, 0, 1.0F, 0),
            WOODEN_PICKAXE = new Item(PICKAXE, 0, 2.0F, 59),
            GOLDEN_PICKAXE = new Item(PICKAXE, 0, 12.0F, 32),
            STONE_PICKAXE = new Item(PICKAXE, 1, 4.0F, 131),
            COPPER_PICKAXE = new Item(PICKAXE, 1, 5.0F, 190),
            IRON_PICKAXE = new Item(PICKAXE, 2, 6.0F, 250),
            DIAMOND_PICKAXE = new Item(PICKAXE, 3, 8.0F, 1561),
            NETHERITE_PICKAXE = new Item(PICKAXE, 4, 9.0F, 2031),
            WOODEN_AXE = new Item(AXE, 0, 2.0F, 59),
            GOLDEN_AXE = new Item(AXE, 0, 12.0F, 32),
            STONE_AXE = new Item(AXE, 1, 4.0F, 131),
            COPPER_AXE = new Item(AXE, 1, 5.0F, 190),
            IRON_AXE = new Item(AXE, 2, 6.0F, 250),
            DIAMOND_AXE = new Item(AXE, 3, 8.0F, 1561),
            NETHERITE_AXE = new Item(AXE, 4, 9.0F, 2031);
}
