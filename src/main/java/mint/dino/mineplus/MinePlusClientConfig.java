/*
 * Keeps the client's two switches in static fields, persisted to mineplus.properties in the
 * loader's config directory. load runs once at client start. Each setter writes the file and then
 * sends the new pair to the server.
 */
package mint.dino.mineplus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

final class MinePlusClientConfig {
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("mineplus.properties");

    private static boolean veinMiningEnabled = true;
    private static boolean treeCapitatingEnabled = true;

    static void load() {
        // With no file, both switches keep their default of true.
        if (!Files.exists(CONFIG_PATH)) {
            return;
        }

        Properties properties = new Properties();
        try (BufferedReader reader = Files.newBufferedReader(CONFIG_PATH)) {
            properties.load(reader);
        } catch (IOException exception) {
            // A read failure is rethrown unchecked, so a broken file stops client start rather
            // than being ignored.
            throw new UncheckedIOException(exception);
        }

        // parseBoolean accepts only "true" in any case, so a value such as "yes" reads as false; a
        // missing key falls back to true.
        veinMiningEnabled = Boolean.parseBoolean(properties.getProperty("veinMiningEnabled", "true"));
        treeCapitatingEnabled = Boolean.parseBoolean(properties.getProperty("treeCapitatingEnabled", "true"));
    }

    static boolean isVeinMiningEnabled() {
        return veinMiningEnabled;
    }

    static boolean isTreeCapitatingEnabled() {
        return treeCapitatingEnabled;
    }

    static void setVeinMiningEnabled(boolean enabled) {
        veinMiningEnabled = enabled;
        save();
        MinePlusClient.syncSettings();
    }

    static void setTreeCapitatingEnabled(boolean enabled) {
        treeCapitatingEnabled = enabled;
        save();
        MinePlusClient.syncSettings();
    }

    /**
     * Rewrites the whole file with both keys on each change, creating the config directory first
     * if needed.
     */
    private static void save() {
        String contents = "veinMiningEnabled=" + veinMiningEnabled + System.lineSeparator()
                + "treeCapitatingEnabled=" + treeCapitatingEnabled + System.lineSeparator();
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            Files.writeString(CONFIG_PATH, contents);
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    private MinePlusClientConfig() {
    }
}
