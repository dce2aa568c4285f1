// Stand-in for Minecraft.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class Component {
    /**
     * Holds only gui.done until mod language files load, unlike Minecraft, which loads its full
     * language file.
     */
    private static final Map<String, String> LANGUAGE = new HashMap<>(Map.of("gui.done", "Done"));

    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static void loadLanguage(Map<String, String> translations) {
        LANGUAGE.putAll(translations);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public String getString() {
        Object[] strings = Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray();
        return String.format(LANGUAGE.getOrDefault(key, key), strings);
    }
}
