// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);

    private final Item item;
    private int count = 1;
    private int damage;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public boolean isEmpty() {
        return item == Items.AIR || count <= 0;
    }

    public boolean isDamageableItem() {
        return item.maxDamage > 0;
    }

    public int getDamageValue() {
        return damage;
    }

    public void setDamageValue(int damage) {
        this.damage = damage;
    }

    public int getMaxDamage() {
        return item.maxDamage;
    }

    /**
     * Unlike Minecraft, this ignores Unbreaking and creative mode, and breaking only zeroes the
     * count.
     */
    public void hurtAndBreak(int amount) {
        if (isDamageableItem()) {
            damage += amount;
            if (damage >= getMaxDamage()) {
                count = 0;
            }
        }
    }

    public float getDestroySpeed(BlockState state) {
        return mines(state) ? item.speed : 1.0F;
    }

    public boolean isCorrectToolForDrops(BlockState state) {
        return mines(state) && item.tier >= state.tier();
    }

    private boolean mines(BlockState state) {
        return item.kind != null && item.kind == state.tool();
    }
}
