// Stand-in for Minecraft.
package net.minecraft.world.item;

public final class Item {
    final ToolKind kind;
    final int tier;
    final float speed;
    final int maxDamage;

    Item(ToolKind kind, int tier, float speed, int maxDamage) {
        this.kind = kind;
        this.tier = tier;
        this.speed = speed;
        this.maxDamage = maxDamage;
    }

    public enum ToolKind {
        PICKAXE,
        AXE
    }
}
