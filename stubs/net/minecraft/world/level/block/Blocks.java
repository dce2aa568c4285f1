// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;

public final class Blocks {
    public static final Block AIR = new Block(null, 0, false),
            COAL_ORE = ore(0), DEEPSLATE_COAL_ORE = ore(0),
            IRON_ORE = ore(1), DEEPSLATE_IRON_ORE = ore(1),
            COPPER_ORE = ore(1), DEEPSLATE_COPPER_ORE = ore(1),
            GOLD_ORE = ore(2), DEEPSLATE_GOLD_ORE = ore(2),
            REDSTONE_ORE = ore(2), DEEPSLATE_REDSTONE_ORE = ore(2),
            LAPIS_ORE = ore(1), DEEPSLATE_LAPIS_ORE = ore(1),
            DIAMOND_ORE = ore(2), DEEPSLATE_DIAMOND_ORE = ore(2),
            EMERALD_ORE = ore(2), DEEPSLATE_EMERALD_ORE = ore(2),
            NETHER_QUARTZ_ORE = ore(0), NETHER_GOLD_ORE = ore(0), ANCIENT_DEBRIS = ore(3),
            OAK_LOG = log(), STRIPPED_OAK_LOG = log(), OAK_WOOD = log(), STRIPPED_OAK_WOOD = log(),
            SPRUCE_LOG = log(), STRIPPED_SPRUCE_LOG = log(), SPRUCE_WOOD = log(), STRIPPED_SPRUCE_WOOD = log(),
            BIRCH_LOG = log(), STRIPPED_BIRCH_LOG = log(), BIRCH_WOOD = log(), STRIPPED_BIRCH_WOOD = log(),
            JUNGLE_LOG = log(), STRIPPED_JUNGLE_LOG = log(), JUNGLE_WOOD = log(), STRIPPED_JUNGLE_WOOD = log(),
            ACACIA_LOG = log(), STRIPPED_ACACIA_LOG = log(), ACACIA_WOOD = log(), STRIPPED_ACACIA_WOOD = log(),
            DARK_OAK_LOG = log(), STRIPPED_DARK_OAK_LOG = log(), DARK_OAK_WOOD = log(), STRIPPED_DARK_OAK_WOOD = log(),
            MANGROVE_LOG = log(), STRIPPED_MANGROVE_LOG = log(), MANGROVE_WOOD = log(), STRIPPED_MANGROVE_WOOD = log(),
            CHERRY_LOG = log(), STRIPPED_CHERRY_LOG = log(), CHERRY_WOOD = log(), STRIPPED_CHERRY_WOOD = log(),
            PALE_OAK_LOG = log(), STRIPPED_PALE_OAK_LOG = log(), PALE_OAK_WOOD = log(), STRIPPED_PALE_OAK_WOOD = log(),
            POPLAR_LOG = log(), STRIPPED_POPLAR_LOG = log(), POPLAR_WOOD = log(), STRIPPED_POPLAR_WOOD = log(),
            CRIMSON_STEM = log(), STRIPPED_CRIMSON_STEM = log(), CRIMSON_HYPHAE = log(), STRIPPED_CRIMSON_HYPHAE = log(),
            WARPED_STEM = log(), STRIPPED_WARPED_STEM = log(), WARPED_HYPHAE = log(), STRIPPED_WARPED_HYPHAE = log(),
            BAMBOO_BLOCK = log(), STRIPPED_BAMBOO_BLOCK = log();

    /**
     * Unlike Minecraft, which uses block tags, this stores the tool kind and tier on the state.
     */
    private static Block ore(int tier) {
        return new Block(Item.ToolKind.PICKAXE, tier, true);
    }

    private static Block log() {
        return new Block(Item.ToolKind.AXE, 0, false);
    }
}
