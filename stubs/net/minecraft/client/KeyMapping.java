// Stand-in for Minecraft.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.resources.Identifier;

public class KeyMapping {
    private static final Map<Integer, KeyMapping> MAP = new HashMap<>();
    private final String name;
    private int clicks;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) {
        this.name = name;
        MAP.put(keyCode, this);
    }

    public static void click(int keyCode) {
        // A key code with no mapping throws here, whereas Minecraft's static click ignores it.
        MAP.get(keyCode).click();
    }

    public String getName() {
        return name;
    }

    public void click() {
        clicks++;
    }

    public boolean consumeClick() {
        if (clicks == 0) {
            return false;
        }
        clicks--;
        return true;
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) {
            return new Category(id);
        }
    }
}
