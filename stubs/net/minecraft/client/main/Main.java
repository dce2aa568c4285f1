// Stand-in for Minecraft's start: loads the mods and plays a short session.
package net.minecraft.client.main;

import java.util.stream.IntStream;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class Main {
    private static final ServerLevel LEVEL = new ServerLevel();

    /**
     * Unlike Minecraft's main, which starts the game, this ignores its arguments, runs a scripted
     * session and prints how many blocks remain after each break.
     */
    public static void main(String[] args) throws Exception {
        FabricLoader.getInstance().loadMods();
        column(Blocks.IRON_ORE, 0, 4);
        column(Blocks.COAL_ORE, 1, 1);
        column(Blocks.OAK_LOG, 3, 4);
        column(Blocks.BIRCH_LOG, 4, 3);
        ServerPlayer player = new ServerPlayer(LEVEL);
        Minecraft client = Minecraft.getInstance();
        client.join(player);

        player.setMainHandItem(new ItemStack(Items.IRON_PICKAXE));
        player.gameMode.destroyBlock(new BlockPos(0, 64, 0));
        System.out.println("Iron pickaxe on 1 of 4 iron ore: " + left(0, 4) + " left, the coal ore beside them: " + left(1, 1));
        player.setMainHandItem(new ItemStack(Items.IRON_AXE));
        player.gameMode.destroyBlock(new BlockPos(3, 64, 0));
        System.out.println("Iron axe on 1 of 4 oak logs: " + left(3, 4) + " left, the 3 birch logs beside them: " + left(4, 3));

        KeyMappingHelper.get("key.mineplus.toggle_vein_mining").click();
        client.tick();
        System.out.println("Vein mining toggle key, over the hotbar: " + client.player.overlayMessage().getString());
        client.press(InputConstants.KEY_BACKSPACE);
        client.gui.screen().children().get(0).onPress();
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        client.gui.screen().extractRenderState(graphics, 0, 0, 0.0F);
        System.out.println("Settings screen, after its vein mining button:");
        graphics.lines().forEach(line -> System.out.println("  " + line));
    }

    private static void column(Block block, int x, int height) {
        IntStream.range(64, 64 + height).forEach(y -> LEVEL.setBlockAndUpdate(new BlockPos(x, y, 0), block.defaultBlockState()));
    }

    private static long left(int x, int height) {
        return IntStream.range(64, 64 + height).filter(y -> LEVEL.getBlockState(new BlockPos(x, y, 0)).getBlock() != Blocks.AIR).count();
    }
}
