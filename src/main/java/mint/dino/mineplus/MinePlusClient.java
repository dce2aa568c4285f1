/*
 * Client side of the mod. It registers three key bindings and loads the saved switches. It sends
 * the switches to the server on join and on every change. Each client tick drains key presses: the
 * settings key opens MinePlusSettingsScreen, and each toggle key flips one switch through
 * MinePlusClientConfig, which saves and resyncs, then shows an overlay message.
 */
package mint.dino.mineplus;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public final class MinePlusClient implements ClientModInitializer {
    private static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(Identifier.fromNamespaceAndPath(MinePlus.MOD_ID, "main"));

    /**
     * Opening the settings defaults to Backspace.
     */
    private static final KeyMapping OPEN_SETTINGS = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.mineplus.open_settings",
            InputConstants.Type.KEYBOARD,
            InputConstants.KEY_BACKSPACE,
            CATEGORY
    ));

    /**
     * Both toggle keys start unbound, so a player must assign them before they do anything.
     */
    private static final KeyMapping TOGGLE_VEIN_MINING = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.mineplus.toggle_vein_mining",
            InputConstants.Type.KEYBOARD,
            InputConstants.UNKNOWN.getValue(),
            CATEGORY
    ));

    private static final KeyMapping TOGGLE_TREE_CAPITATING = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.mineplus.toggle_tree_capitating",
            InputConstants.Type.KEYBOARD,
            InputConstants.UNKNOWN.getValue(),
            CATEGORY
    ));

    @Override
    public void onInitializeClient() {
        MinePlusClientConfig.load();

        // Syncing on join sends the stored choices, since the server otherwise assumes both
        // features are on.
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> syncSettings());
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // consumeClick is looped to drain every press queued since the last tick; presses made
            // with no player or while any screen is open are consumed and dropped.
            while (OPEN_SETTINGS.consumeClick()) {
                if (client.player != null && client.gui.screen() == null) {
                    client.setScreenAndShow(new MinePlusSettingsScreen(client.gui.screen()));
                }
            }

            boolean canToggle = client.player != null && client.gui.screen() == null;
            // Each queued press flips the switch again, so two presses in one tick leave it where
            // it started.
            while (TOGGLE_VEIN_MINING.consumeClick()) {
                if (canToggle) {
                    boolean enabled = !MinePlusClientConfig.isVeinMiningEnabled();
                    MinePlusClientConfig.setVeinMiningEnabled(enabled);
                    client.player.sendOverlayMessage(Component.translatable("mineplus.message.vein", stateText(enabled)));
                }
            }

            while (TOGGLE_TREE_CAPITATING.consumeClick()) {
                if (canToggle) {
                    boolean enabled = !MinePlusClientConfig.isTreeCapitatingEnabled();
                    MinePlusClientConfig.setTreeCapitatingEnabled(enabled);
                    client.player.sendOverlayMessage(Component.translatable("mineplus.message.tree", stateText(enabled)));
                }
            }
        });
    }

    static void syncSettings() {
        // canSend is true only when the server has said it accepts this payload type, so on a
        // server without the mod nothing is sent.
        if (ClientPlayNetworking.canSend(MinePlusSettingsPayload.TYPE)) {
            ClientPlayNetworking.send(new MinePlusSettingsPayload(
                    MinePlusClientConfig.isVeinMiningEnabled(),
                    MinePlusClientConfig.isTreeCapitatingEnabled()
            ));
        }
    }

    private static Component stateText(boolean enabled) {
        return Component.translatable(enabled ? "mineplus.state.enabled" : "mineplus.state.disabled");
    }
}
