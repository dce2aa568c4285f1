// Stand-in for Minecraft (Blaze3D).
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_BACKSPACE = 259;
    public static final Key UNKNOWN = new Key(-1);

    public enum Type {
        KEYBOARD
    }

    public record Key(int value) {
        public int getValue() {
            return value;
        }
    }
}
