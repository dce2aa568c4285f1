// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

public final class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode;
    private final UUID uuid = UUID.randomUUID();
    private GameType gameType = GameType.SURVIVAL;
    private boolean shiftKeyDown;
    private ItemStack mainHandItem = ItemStack.EMPTY;

    public ServerPlayer(ServerLevel level) {
        gameMode = new ServerPlayerGameMode(level, this);
    }

    public UUID getUUID() {
        return uuid;
    }

    public void setGameMode(GameType gameType) {
        this.gameType = gameType;
    }

    @Override
    public boolean isSpectator() {
        return gameType == GameType.SPECTATOR;
    }

    @Override
    public boolean isCreative() {
        return gameType == GameType.CREATIVE;
    }

    @Override
    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean isAlive() {
        return !isRemoved();
    }

    public boolean isRemoved() {
        // Always false here, so the player never counts as removed or dead, unlike in Minecraft.
        return false;
    }

    public ItemStack getMainHandItem() {
        return mainHandItem;
    }

    public void setMainHandItem(ItemStack stack) {
        mainHandItem = stack;
    }
}
