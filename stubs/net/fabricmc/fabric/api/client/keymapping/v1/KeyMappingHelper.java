// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.keymapping.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.KeyMapping;

public final class KeyMappingHelper {
    private static final Map<String, KeyMapping> MAPPINGS = new HashMap<>();

    public static KeyMapping registerKeyMapping(KeyMapping mapping) {
        // A second mapping with the same name replaces the first here, whereas Fabric API throws.
        MAPPINGS.put(mapping.getName(), mapping);
        return mapping;
    }

    public static KeyMapping get(String name) {
        return MAPPINGS.get(name);
    }
}
