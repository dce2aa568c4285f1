/*
 * Adds vein mining and tree felling on the server. When a survival player starts to break an ore
 * with a pickaxe, or a log-like block with an axe, the block-break hook searches outward for
 * touching blocks of the same kind. It breaks them through the player's own game mode before the
 * first block goes. findConnected runs a breadth-first search capped at a size limit, and
 * breakConnected walks the result in discovery order, rechecking the player and each block.
 * Per-player on/off switches come from MinePlusConfig, which is filled from the settings packet
 * each client sends, and a thread-local flag stops the nested breaks from starting chains of their
 * own.
 */
package mint.dino.mineplus;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class MinePlus implements ModInitializer {
    public static final String MOD_ID = "mineplus";

    // Set while extra blocks are being broken, so those breaks don't start another chain.
    private static final ThreadLocal<Boolean> BREAKING_CONNECTED_BLOCKS = ThreadLocal.withInitial(() -> false);

    /**
     * Ores are matched by exact block, so a block not in this list never starts a vein.
     */
    private static final List<Block> ORES = List.of(
            Blocks.COAL_ORE,
            Blocks.DEEPSLATE_COAL_ORE,
            Blocks.IRON_ORE,
            Blocks.DEEPSLATE_IRON_ORE,
            Blocks.COPPER_ORE,
            Blocks.DEEPSLATE_COPPER_ORE,
            Blocks.GOLD_ORE,
            Blocks.DEEPSLATE_GOLD_ORE,
            Blocks.REDSTONE_ORE,
            Blocks.DEEPSLATE_REDSTONE_ORE,
            Blocks.LAPIS_ORE,
            Blocks.DEEPSLATE_LAPIS_ORE,
            Blocks.DIAMOND_ORE,
            Blocks.DEEPSLATE_DIAMOND_ORE,
            Blocks.EMERALD_ORE,
            Blocks.DEEPSLATE_EMERALD_ORE,
            Blocks.NETHER_QUARTZ_ORE,
            Blocks.NETHER_GOLD_ORE,
            Blocks.ANCIENT_DEBRIS
    );

    /**
     * Each family groups the log, stripped log, wood and stripped wood of one species, so a
     * felling chain crosses between those forms but never into another species; bamboo has only
     * its two blocks.
     */
    private static final List<TreeFamily> TREE_FAMILIES = List.of(
            family(Blocks.OAK_LOG, Blocks.STRIPPED_OAK_LOG, Blocks.OAK_WOOD, Blocks.STRIPPED_OAK_WOOD),
            family(Blocks.SPRUCE_LOG, Blocks.STRIPPED_SPRUCE_LOG, Blocks.SPRUCE_WOOD, Blocks.STRIPPED_SPRUCE_WOOD),
            family(Blocks.BIRCH_LOG, Blocks.STRIPPED_BIRCH_LOG, Blocks.BIRCH_WOOD, Blocks.STRIPPED_BIRCH_WOOD),
            family(Blocks.JUNGLE_LOG, Blocks.STRIPPED_JUNGLE_LOG, Blocks.JUNGLE_WOOD, Blocks.STRIPPED_JUNGLE_WOOD),
            family(Blocks.ACACIA_LOG, Blocks.STRIPPED_ACACIA_LOG, Blocks.ACACIA_WOOD, Blocks.STRIPPED_ACACIA_WOOD),
            family(Blocks.DARK_OAK_LOG, Blocks.STRIPPED_DARK_OAK_LOG, Blocks.DARK_OAK_WOOD, Blocks.STRIPPED_DARK_OAK_WOOD),
            family(Blocks.MANGROVE_LOG, Blocks.STRIPPED_MANGROVE_LOG, Blocks.MANGROVE_WOOD, Blocks.STRIPPED_MANGROVE_WOOD),
            family(Blocks.CHERRY_LOG, Blocks.STRIPPED_CHERRY_LOG, Blocks.CHERRY_WOOD, Blocks.STRIPPED_CHERRY_WOOD),
            family(Blocks.PALE_OAK_LOG, Blocks.STRIPPED_PALE_OAK_LOG, Blocks.PALE_OAK_WOOD, Blocks.STRIPPED_PALE_OAK_WOOD),
            family(Blocks.POPLAR_LOG, Blocks.STRIPPED_POPLAR_LOG, Blocks.POPLAR_WOOD, Blocks.STRIPPED_POPLAR_WOOD),
            family(Blocks.CRIMSON_STEM, Blocks.STRIPPED_CRIMSON_STEM, Blocks.CRIMSON_HYPHAE, Blocks.STRIPPED_CRIMSON_HYPHAE),
            family(Blocks.WARPED_STEM, Blocks.STRIPPED_WARPED_STEM, Blocks.WARPED_HYPHAE, Blocks.STRIPPED_WARPED_HYPHAE),
            family(Blocks.BAMBOO_BLOCK, Blocks.STRIPPED_BAMBOO_BLOCK)
    );

    /**
     * Items listed here always count as pickaxes; other items can still qualify through the
     * destroy-speed test in isPickaxe.
     */
    private static final Set<Item> PICKAXES = Set.of(
            Items.WOODEN_PICKAXE,
            Items.COPPER_PICKAXE,
            Items.STONE_PICKAXE,
            Items.GOLDEN_PICKAXE,
            Items.IRON_PICKAXE,
            Items.DIAMOND_PICKAXE,
            Items.NETHERITE_PICKAXE
    );

    /**
     * Items listed here always count as axes; other items can still qualify through the
     * destroy-speed test in isAxe.
     */
    private static final Set<Item> AXES = Set.of(
            Items.WOODEN_AXE,
            Items.COPPER_AXE,
            Items.STONE_AXE,
            Items.GOLDEN_AXE,
            Items.IRON_AXE,
            Items.DIAMOND_AXE,
            Items.NETHERITE_AXE
    );

    /**
     * The six face-sharing neighbours, used for ore veins, so ores that touch only at an edge or
     * corner are not joined.
     */
    private static final BlockPos[] CARDINAL_NEIGHBORS = {
            new BlockPos(1, 0, 0),
            new BlockPos(-1, 0, 0),
            new BlockPos(0, 1, 0),
            new BlockPos(0, -1, 0),
            new BlockPos(0, 0, 1),
            new BlockPos(0, 0, -1)
    };

    /**
     * All 26 cells around a block, used for trees so that diagonal branches stay in one chain.
     */
    private static final BlockPos[] TREE_NEIGHBORS = createTreeNeighbors();

    @Override
    public void onInitialize() {
        // The codec is registered for client-to-server play packets so the receiver below can
        // decode this payload.
        PayloadTypeRegistry.serverboundPlay().register(MinePlusSettingsPayload.TYPE, MinePlusSettingsPayload.CODEC);
        // Each received packet replaces the sending player's stored settings with both flags.
        ServerPlayNetworking.registerGlobalReceiver(
                MinePlusSettingsPayload.TYPE,
                (payload, context) -> MinePlusConfig.setPlayerSettings(
                        context.player(),
                        payload.veinMiningEnabled(),
                        payload.treeCapitatingEnabled()
                )
        );
        // Dropping the entry on disconnect means a rejoining player has the defaults until their
        // client sends again.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> MinePlusConfig.removePlayer(handler.player));

        // Runs before the game breaks the block, and every path returns true, so the original
        // break always goes ahead and the chain is only added to it.
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            // Spectators, creative players, sneaking players, dead players and breaks caused by
            // the chain itself get a plain single-block break; sneaking is how a player opts out
            // for one block.
            if (!(world instanceof ServerLevel level)
                    || !(player instanceof ServerPlayer serverPlayer)
                    || BREAKING_CONNECTED_BLOCKS.get()
                    || player.isSpectator()
                    || player.isCreative()
                    || player.isShiftKeyDown()
                    || !serverPlayer.isAlive()) {
                return true;
            }

            ItemStack tool = serverPlayer.getMainHandItem();
            if (tool.isEmpty()) {
                return true;
            }

            BlockState originalState = level.getBlockState(pos);
            Block originalBlock = originalState.getBlock();

            // Vein mining is tried first and returns at once, so an ore never reaches the tree
            // branch.
            if (MinePlusConfig.isVeinMiningEnabled(serverPlayer)
                    && isOre(originalBlock)
                    && isPickaxe(tool)
                    && hasCorrectTool(tool, originalState)) {
                // The search counts the origin as one of the 64, so at most 63 extra blocks break
                // here.
                breakConnected(level, serverPlayer, pos, originalBlock, MinePlusConfig.MAX_VEIN_SIZE, false);
                return true;
            }

            if (MinePlusConfig.isTreeCapitatingEnabled(serverPlayer)
                    && isAxe(tool)
                    && findTreeFamily(originalBlock) != null
                    && hasCorrectTool(tool, originalState)) {
                // Uses the 26-cell neighbourhood and the 128 cap; since the whole family matches,
                // stripped and unstripped logs of one species fall in one chain.
                breakConnected(level, serverPlayer, pos, findTreeFamily(originalBlock), MinePlusConfig.MAX_TREE_SIZE, true);
            }
            return true;
        });
    }

    /**
     * Wraps a single block as a one-member family so that ores use the same family-based path as
     * trees.
     */
    private static void breakConnected(ServerLevel level, ServerPlayer player, BlockPos origin, Block targetBlock, int maxSize, boolean full26Neighborhood) {
        breakConnected(level, player, origin, new TreeFamily(Set.of(targetBlock)), maxSize, full26Neighborhood);
    }

    /**
     * Because this runs from the before-break hook, the connected blocks are destroyed before the
     * block the player hit; the search result never contains that origin block.
     */
    private static void breakConnected(ServerLevel level, ServerPlayer player, BlockPos origin, TreeFamily targetFamily, int maxSize, boolean full26Neighborhood) {
        Set<BlockPos> connected = findConnected(level, origin, targetFamily, maxSize, full26Neighborhood);
        // Nothing happens when the search found no blocks or the held item is already gone or used
        // up.
        if (connected.isEmpty() || !canContinue(player)) {
            return;
        }

        BREAKING_CONNECTED_BLOCKS.set(true);
        try {
            for (BlockPos pos : connected) {
                // Checked before every block because each break goes through the player's game
                // mode and can wear out or remove the held item; an unloaded chunk ends the whole
                // chain rather than skipping one position.
                if (!canContinue(player) || !level.hasChunkAt(pos)) {
                    return;
                }
                // The block at a position may have changed since the search, so positions that no
                // longer match are passed over.
                if (!targetFamily.matches(level.getBlockState(pos).getBlock())) {
                    continue;
                }
                player.gameMode.destroyBlock(pos);
            }
        } finally {
            // remove resets the flag to its initial false, even when a break throws.
            BREAKING_CONNECTED_BLOCKS.remove();
        }
    }

    /**
     * Breadth-first search from origin that returns matching positions in discovery order, nearest
     * first, never including origin and holding at most maxSize - 1 entries.
     */
    private static Set<BlockPos> findConnected(ServerLevel level, BlockPos origin, TreeFamily targetFamily, int maxSize, boolean full26Neighborhood) {
        Set<BlockPos> visited = new HashSet<>();
        Set<BlockPos> connected = new LinkedHashSet<>();
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        // Marking origin visited keeps it out of the result, though its own block is never checked
        // here.
        visited.add(origin);

        BlockPos[] offsets = full26Neighborhood ? TREE_NEIGHBORS : CARDINAL_NEIGHBORS;
        // The origin block itself counts toward the size limit.
        int limit = Math.max(0, maxSize - 1);

        // The origin's neighbours are queued without any test; whether they match is decided when
        // they are dequeued.
        for (BlockPos offset : offsets) {
            BlockPos next = origin.offset(offset);
            if (visited.add(next)) {
                queue.addLast(next);
            }
        }

        // For maxSize 64 the limit is 63, so the loop stops once 63 blocks are collected even if
        // the queue still holds more; maxSize 0 or 1 gives a limit of 0 and an empty result.
        while (!queue.isEmpty() && connected.size() < limit) {
            BlockPos current = queue.removeFirst();
            // Positions in unloaded chunks are skipped and stay in visited, so they are never
            // retried.
            if (!level.hasChunkAt(current)) {
                continue;
            }
            // Non-matching positions also stay in visited, so each position is tested at most once
            // per search.
            if (!targetFamily.matches(level.getBlockState(current).getBlock())) {
                continue;
            }

            // Only matching blocks add their neighbours to the queue, so the chain follows
            // contiguous matches and stops at any gap.
            connected.add(current);
            for (BlockPos offset : offsets) {
                BlockPos next = current.offset(offset);
                if (visited.add(next)) {
                    queue.addLast(next);
                }
            }
        }

        return connected;
    }

    /**
     * An item with max damage 59 stops the chain at damage 59 and lets it go on at 58; items that
     * take no damage only need to be present.
     */
    private static boolean canContinue(ServerPlayer player) {
        ItemStack stack = player.getMainHandItem();
        return player.isAlive() && !player.isRemoved() && !stack.isEmpty() && (!stack.isDamageableItem() || stack.getDamageValue() < stack.getMaxDamage());
    }

    /**
     * A speed above 1.0 means the item speeds up mining this block, and blocks that need a proper
     * tool for drops also demand that tool, so a wooden pickaxe on iron ore is rejected.
     */
    private static boolean hasCorrectTool(ItemStack stack, BlockState state) {
        return stack.getDestroySpeed(state) > 1.0F && (!state.requiresCorrectToolForDrops() || stack.isCorrectToolForDrops(state));
    }

    /**
     * Since && binds tighter than ||, an unlisted item counts as a pickaxe only when it speeds up
     * iron ore but not oak logs.
     */
    private static boolean isPickaxe(ItemStack stack) {
        return PICKAXES.contains(stack.getItem())
                || stack.getDestroySpeed(Blocks.IRON_ORE.defaultBlockState()) > 1.0F
                && stack.getDestroySpeed(Blocks.OAK_LOG.defaultBlockState()) <= 1.0F;
    }

    private static boolean isAxe(ItemStack stack) {
        // Mirror of isPickaxe: an unlisted item counts as an axe only when it speeds up oak logs
        // but not iron ore.
        return AXES.contains(stack.getItem())
                || stack.getDestroySpeed(Blocks.OAK_LOG.defaultBlockState()) > 1.0F
                && stack.getDestroySpeed(Blocks.IRON_ORE.defaultBlockState()) <= 1.0F;
    }

    private static boolean isOre(Block block) {
        return ORES.contains(block);
    }

    /**
     * Linear scan that returns null for a block in no family, which the hook treats as not a tree.
     */
    private static TreeFamily findTreeFamily(Block block) {
        for (TreeFamily family : TREE_FAMILIES) {
            if (family.matches(block)) {
                return family;
            }
        }
        return null;
    }

    private static TreeFamily family(Block... blocks) {
        return new TreeFamily(Set.of(blocks));
    }

    /**
     * Three values on each axis give 27 cells; skipping the centre leaves 26, which fills the
     * array exactly.
     */
    private static BlockPos[] createTreeNeighbors() {
        BlockPos[] offsets = new BlockPos[26];
        int index = 0;
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    if (x == 0 && y == 0 && z == 0) {
                        continue;
                    }
                    offsets[index++] = new BlockPos(x, y, z);
                }
            }
        }
        return offsets;
    }

    /**
     * Matching is by Block through set membership, so every state of a listed block matches.
     */
    private record TreeFamily(Set<Block> blocks) {
        private boolean matches(Block block) {
            return blocks.contains(block);
        }
    }
}
