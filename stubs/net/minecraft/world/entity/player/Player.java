// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

public abstract class Player {
    public abstract boolean isSpectator();

    public abstract boolean isCreative();

    public abstract boolean isShiftKeyDown();
}
