// Stand-in for Fabric Loader: loads the mods on the class path.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.network.chat.Component;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private static final ClassLoader CLASS_LOADER = FabricLoader.class.getClassLoader();

    private boolean loaded;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        // A path relative to the working directory here; Fabric Loader gives the game's own config
        // directory.
        return Path.of("config");
    }

    public void loadMods() throws IOException, ReflectiveOperationException {
        if (loaded) {
            return;
        }
        loaded = true;
        List<Map<String, Object>> mods = new ArrayList<>();
        for (URL url : Collections.list(CLASS_LOADER.getResources("fabric.mod.json"))) {
            Map<String, Object> mod = read(url);
            mods.add(mod);
            // Every mod's English language file is merged into one shared table, so keys from
            // later mods win.
            Component.loadLanguage(read(CLASS_LOADER.getResource("assets/" + mod.get("id") + "/lang/en_us.json")));
        }
        for (Object entrypoint : entrypoints(mods, "main")) {
            ((ModInitializer) entrypoint).onInitialize();
        }
        for (Object entrypoint : entrypoints(mods, "client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Object> entrypoints(List<Map<String, Object>> mods, String kind) throws ReflectiveOperationException {
        List<Object> entrypoints = new ArrayList<>();
        for (Map<String, Object> mod : mods) {
            for (String name : ((Map<String, List<String>>) mod.get("entrypoints")).get(kind)) {
                entrypoints.add(Class.forName(name).getDeclaredConstructor().newInstance());
            }
        }
        return entrypoints;
    }

    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> read(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Map.class);
        }
    }
}
