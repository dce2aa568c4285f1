/*
 * Server-side store of each player's two switches, keyed by UUID. Settings packets fill it and
 * disconnects clear it. It also holds the chain size caps.
 */
package mint.dino.mineplus;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public final class MinePlusConfig {
    /**
     * Each cap counts the block the player broke, so 64 means that block plus up to 63 more.
     */
    public static final int MAX_VEIN_SIZE = 64;
    public static final int MAX_TREE_SIZE = 128;

    private static final Map<UUID, PlayerSettings> PLAYER_SETTINGS = new HashMap<>();
    private static final PlayerSettings DEFAULT_SETTINGS = new PlayerSettings(true, true);

    public static boolean isVeinMiningEnabled(ServerPlayer player) {
        return settingsFor(player).veinMiningEnabled();
    }

    public static boolean isTreeCapitatingEnabled(ServerPlayer player) {
        return settingsFor(player).treeCapitatingEnabled();
    }

    public static void setPlayerSettings(ServerPlayer player, boolean veinMiningEnabled, boolean treeCapitatingEnabled) {
        PLAYER_SETTINGS.put(player.getUUID(), new PlayerSettings(veinMiningEnabled, treeCapitatingEnabled));
    }

    public static void removePlayer(ServerPlayer player) {
        PLAYER_SETTINGS.remove(player.getUUID());
    }

    private static PlayerSettings settingsFor(ServerPlayer player) {
        // A player with no stored entry, for example one whose client never sent settings, gets
        // both features on.
        return PLAYER_SETTINGS.getOrDefault(player.getUUID(), DEFAULT_SETTINGS);
    }

    private record PlayerSettings(boolean veinMiningEnabled, boolean treeCapitatingEnabled) {
    }

    private MinePlusConfig() {
    }
}
