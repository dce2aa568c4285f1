/*
 * Checks the MinePlus mod in an in-memory game: each test turns both switches on, joins the shared
 * client to a fresh player, then closes any screen and disconnects afterwards. A typical test
 * places blocks with place, breaks one with breakWith or the player's game mode, and counts
 * survivors with left to see how far the chain spread. The client switches, the server's
 * per-player switches and the config file on disk all outlive a test, so the setup resets both
 * switches to true. Only the first call to loadMods does any work, so entrypoints and key mappings
 * are registered once for the whole run.
 */
package mint.dino.mineplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

final class MinePlusTest {
    /**
     * JUnit builds a new instance for each test method by default, so every test gets an empty
     * level and a new player.
     */
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(level);
    /**
     * The client is a single shared instance, which is why leave clears the screen and connection
     * after every test.
     */
    private final Minecraft client = Minecraft.getInstance();

    @BeforeEach
    void join() throws Exception {
        FabricLoader.getInstance().loadMods();
        // Tests turn switches off and the client config outlives each test, so both are put back
        // on before joining.
        MinePlusClientConfig.setVeinMiningEnabled(true);
        MinePlusClientConfig.setTreeCapitatingEnabled(true);
        client.join(player);
    }

    @AfterEach
    void leave() {
        // Without these two calls an open screen or a live connection from one test would carry
        // into the next through the shared client.
        client.setScreenAndShow(null);
        client.disconnect();
    }

    @Test
    void veinMiningBreaksTheFaceConnectedOre() {
        // These four ores touch only through faces: (0,0,0) to (1,0,0) along x, then up to
        // (1,1,0), then to (1,1,1) along z.
        BlockPos[] vein = place(Blocks.IRON_ORE, pos(0, 0, 0), pos(1, 0, 0), pos(1, 1, 0), pos(1, 1, 1));
        // Each of these touches the vein only at an edge or a corner: (2,2,1) is one step off
        // (1,1,1) in both x and y, and (-1,1,1) is one step off (0,0,0) on all three axes.
        BlockPos[] apart = place(Blocks.IRON_ORE, pos(2, 2, 1), pos(-1, 1, 1));
        // The coal shares a face with (1,0,0) but is a different ore, so it must survive.
        BlockPos[] coal = place(Blocks.COAL_ORE, pos(2, 0, 0));
        breakWith(Items.STONE_PICKAXE, vein[0]);
        assertEquals(0, left(vein));
        // The expected 3 is the two edge- or corner-touching iron ores plus the coal.
        assertEquals(3, left(apart) + left(coal));
    }

    @Test
    void treeCapitatingBreaksTheTreeFamilyThroughAll26Neighbours() {
        BlockPos[] oak = place(Blocks.OAK_LOG, pos(0, 0, 0), pos(0, 1, 0));
        BlockPos[] wood = place(Blocks.STRIPPED_OAK_WOOD, pos(1, 2, 1));
        BlockPos[] birch = place(Blocks.BIRCH_LOG, pos(-1, 0, 0), pos(-1, 1, 0));
        // A pickaxe on a log breaks only that log.
        breakWith(Items.IRON_PICKAXE, oak[0]);
        assertEquals(1, left(oak));
        // The stripped wood at (1,2,1) touches (0,1,0) only at a corner, yet the axe takes it,
        // while the birch logs, which share faces with the oak, stay.
        breakWith(Items.IRON_AXE, oak[1]);
        assertEquals(0, left(oak) + left(wood));
        assertEquals(2, left(birch));
    }

    @Test
    void chainsStopAtTheirSizeOrWhenTheToolBreaks() {
        breakWith(Items.IRON_PICKAXE, place(Blocks.IRON_ORE, line(100, 0))[0]);
        // 36 of 100 left means 64 ores went, the hit one included; the log column below keeps 72
        // of 200, so 128 logs went.
        assertEquals(100 - 64, left(line(100, 0)));
        // The logs stand at x = 5, far enough from the ore column at x = 0 that the two chains
        // cannot meet.
        breakWith(Items.IRON_AXE, place(Blocks.OAK_LOG, line(200, 5))[0]);
        assertEquals(200 - 128, left(line(200, 5)));

        ItemStack pickaxe = new ItemStack(Items.IRON_PICKAXE);
        pickaxe.setDamageValue(pickaxe.getMaxDamage() - 3);
        player.setMainHandItem(pickaxe);
        // destroyBlock is called directly because breakWith would replace this worn pickaxe with a
        // new one.
        player.gameMode.destroyBlock(place(Blocks.IRON_ORE, line(10, 0))[0]);
        // 10 - 6 = 4 ores go before the pickaxe breaks and the main hand becomes empty.
        assertEquals(6, left(line(10, 0)));
        assertTrue(player.getMainHandItem().isEmpty());
    }

    @Test
    void veinMiningLeavesTheVeinForOtherPlayersAndTools() {
        // Each case changes one thing about a miner who otherwise holds an iron pickaxe, and every
        // case must stop the chain.
        List<Consumer<ServerPlayer>> cases = List.of(
                miner -> miner.setShiftKeyDown(true),
                miner -> miner.setGameMode(GameType.CREATIVE),
                miner -> miner.setGameMode(GameType.SPECTATOR),
                miner -> miner.setMainHandItem(ItemStack.EMPTY),
                miner -> miner.setMainHandItem(new ItemStack(Items.WOODEN_PICKAXE)),
                miner -> miner.setMainHandItem(new ItemStack(Items.DIAMOND_AXE))
        );
        for (int i = 0; i < cases.size(); i++) {
            // A new player per case keeps sneaking, game mode or held item from one case out of
            // the next.
            ServerPlayer miner = new ServerPlayer(level);
            miner.setMainHandItem(new ItemStack(Items.IRON_PICKAXE));
            cases.get(i).accept(miner);
            miner.gameMode.destroyBlock(place(Blocks.IRON_ORE, line(3, 0))[0]);
            // Each case rebuilds the same three-block column, and 2 left means only the hit block
            // broke; "case i" names the failing lambda by its index.
            assertEquals(2, left(line(3, 0)), "case " + i);
        }
    }

    @Test
    void switchesReachTheServerAndAreForgottenOnDisconnect() {
        MinePlusClientConfig.setVeinMiningEnabled(false);
        // Switching off on the client reaches the server without rejoining, as only the hit ore
        // breaks.
        breakWith(Items.IRON_PICKAXE, place(Blocks.IRON_ORE, line(2, 0))[0]);
        assertEquals(1, left(line(2, 0)));
        client.disconnect();
        // Once disconnected, the server no longer holds this player's choice and reports vein
        // mining as on.
        assertTrue(MinePlusConfig.isVeinMiningEnabled(player));
        MinePlusClientConfig.setTreeCapitatingEnabled(false);
        client.join(player);
        // On rejoin the server gets both client switches: the earlier vein setting and the change
        // made while disconnected.
        assertFalse(MinePlusConfig.isVeinMiningEnabled(player));
        assertFalse(MinePlusConfig.isTreeCapitatingEnabled(player));
    }

    @Test
    void changesAreSavedAndReadBackOnLoad() throws Exception {
        Path config = Path.of("config", "mineplus.properties");
        MinePlusClientConfig.setTreeCapitatingEnabled(false);
        // A setter writes both keys to the file, vein mining first.
        assertEquals(List.of("veinMiningEnabled=true", "treeCapitatingEnabled=false"), Files.readAllLines(config));
        Files.writeString(config, "veinMiningEnabled=false\n");
        // The file now lacks treeCapitatingEnabled, and loading must leave that switch on.
        MinePlusClientConfig.load();
        assertFalse(MinePlusClientConfig.isVeinMiningEnabled());
        assertTrue(MinePlusClientConfig.isTreeCapitatingEnabled());

        MinePlusClientConfig.setVeinMiningEnabled(true);
        Files.delete(config);
        // After loading with no file at all, vein mining is still on.
        MinePlusClientConfig.load();
        assertTrue(MinePlusClientConfig.isVeinMiningEnabled());
    }

    @Test
    void keysActOnlyWhileNoScreenIsOpen() {
        press("key.mineplus.toggle_vein_mining");
        assertFalse(MinePlusConfig.isVeinMiningEnabled(player));
        // The toggle changes the server-side switch and shows its new state above the hotbar.
        assertEquals("Vein mining: Disabled", client.player.overlayMessage().getString());
        MinePlusSettingsScreen open = new MinePlusSettingsScreen(null);
        client.setScreenAndShow(open);
        press("key.mineplus.toggle_vein_mining");
        press("key.mineplus.open_settings");
        // With a screen open, neither key acts: the switch stays off and the same screen is still
        // shown.
        assertFalse(MinePlusClientConfig.isVeinMiningEnabled());
        assertSame(open, client.gui.screen());
    }

    @Test
    void settingsScreenFlipsTheSwitchesAndGoesBack() {
        // Backspace is the key code registered for opening the settings screen.
        client.press(InputConstants.KEY_BACKSPACE);
        var screen = client.gui.screen();
        // Children 0 and 1 are the vein and tree buttons, matching the order of the first two
        // rendered lines.
        screen.children().get(0).onPress();
        screen.children().get(1).onPress();
        assertFalse(MinePlusConfig.isTreeCapitatingEnabled(player));
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.extractRenderState(graphics, 0, 0, 0.0F);
        assertEquals(List.of(
                "Vein mining: Disabled",
                "Tree capitating: Disabled",
                "Done",
                "MinePlus Settings",
                "Set the keys in Controls > Key Binds"
        ), graphics.lines().stream().map(line -> line.split(" \\(centred")[0]).toList());
        // Child 2 is Done, which closes the screen.
        screen.children().get(2).onPress();
        assertNull(client.gui.screen());
    }

    private void press(String key) {
        // click only counts the press; the tick runs the end-of-tick listeners that act on it.
        KeyMappingHelper.get(key).click();
        client.tick();
    }

    private void breakWith(Item tool, BlockPos pos) {
        // A new stack on every call, so wear from earlier breaks never carries over.
        player.setMainHandItem(new ItemStack(tool));
        player.gameMode.destroyBlock(pos);
    }

    private BlockPos[] place(Block block, BlockPos... positions) {
        for (BlockPos pos : positions) {
            level.setBlockAndUpdate(pos, block.defaultBlockState());
        }
        return positions;
    }

    private long left(BlockPos... positions) {
        // The level gives air for any position never set, so cleared and unplaced positions both
        // count as gone.
        return Stream.of(positions).filter(pos -> level.getBlockState(pos).getBlock() != Blocks.AIR).count();
    }

    private static BlockPos[] line(int length, int x) {
        // line(3, 0) gives (0,0,0), (0,1,0), (0,2,0); BlockPos is a record, so calling line again
        // yields equal positions and left can recheck a placed column.
        return IntStream.range(0, length).mapToObj(y -> pos(x, y, 0)).toArray(BlockPos[]::new);
    }

    private static BlockPos pos(int x, int y, int z) {
        return new BlockPos(x, y, z);
    }
}
