// Stand-in for Minecraft.
package net.minecraft.network;

import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

public final class RegistryFriendlyByteBuf extends UnpooledHeapByteBuf {
    public RegistryFriendlyByteBuf(ByteBufAllocator allocator) {
        // Holds no registry access, unlike Minecraft's.
        super(allocator, 256, Integer.MAX_VALUE);
    }
}
