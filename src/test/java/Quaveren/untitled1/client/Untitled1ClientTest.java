/*
 * Runs the client mod's end-of-tick listeners against a real GLFW window and checks what they
 * leave in the client. Each test holds and releases keys through the external xdotool command and
 * polls GLFW until the window reports the change. It then calls every registered listener with the
 * one shared client. Setup focuses the window, clears the listeners, runs the "client" entrypoints
 * again, and replaces the player, options and screen, so state from one test does not carry into
 * the next.
 */
package Quaveren.untitled1.client;

import static net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.lwjgl.glfw.GLFW.*;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.Knot;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_481;
import net.minecraft.class_490;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class Untitled1ClientTest {
    /**
     * KEYS and CODES are parallel arrays: the xdotool key name at each index belongs with the GLFW
     * key code at the same index.
     */
    private static final String[] KEYS = {"w", "a", "s", "d", "shift"};
    private static final int[] CODES = {GLFW_KEY_W, GLFW_KEY_A, GLFW_KEY_S, GLFW_KEY_D, GLFW_KEY_LEFT_SHIFT};
    /**
     * One client, and so one GLFW window, is shared by all tests; creating it initializes GLFW.
     */
    private static final class_310 client = new class_310();

    /**
     * Polls events every 10 ms until the condition holds, giving up without error after 200 tries
     * (about 2 s), so a key that never arrives shows up only as a failed assertion later.
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            glfwPollEvents();
            Thread.sleep(10);
        }
    }

    @BeforeEach
    void openInventory() throws Exception {
        glfwFocusWindow(client.method_4490());
        await(() -> glfwGetWindowAttrib(client.method_4490(), GLFW_FOCUSED) == GLFW_TRUE);
        // Listeners are cleared before the entrypoints run again, so registrations left by earlier
        // tests do not stay in place.
        END_CLIENT_TICK.clear();
        Knot.<ClientModInitializer>entrypoints("client").forEach(ClientModInitializer::onInitializeClient);
        client.field_1724 = new class_310.Player();
        client.field_1690 = new class_310.Options();
        client.field_1755 = new class_490();
    }

    /**
     * Every key in KEYS is set, not just the ones named: names left out are released, so tick()
     * with no arguments releases all five before the listeners run.
     */
    private static void tick(String... held) throws Exception {
        for (int k = 0; k < KEYS.length; k++) {
            boolean down = List.of(held).contains(KEYS[k]);
            int code = CODES[k];
            // xdotool sends input to the focused window, which is why setup focuses the window and
            // waits for it first.
            new ProcessBuilder("xdotool", down ? "keydown" : "keyup", KEYS[k]).start().waitFor();
            await(() -> (glfwGetKey(client.method_4490(), code) == GLFW_PRESS) == down);
        }
        END_CLIENT_TICK.forEach(listener -> listener.accept(client));
    }

    @Test
    void movesWithInventoryOpen() throws Exception {
        class_310.Input input = client.field_1724.field_3913;
        tick("w", "a");
        assertEquals(List.of(1f, 1f), List.of(input.field_3905, input.field_3907));
        assertTrue(client.field_1690.field_1894.pressed && client.field_1690.field_1913.pressed);
        // Adding shift is expected to scale both axes from 1 to 0.3.
        tick("w", "a", "shift");
        assertEquals(List.of(0.3f, 0.3f), List.of(input.field_3905, input.field_3907));
        // On the creative screen w and s are expected to cancel to 0 forward, and d to give -1
        // sideways.
        client.field_1755 = new class_481();
        tick("w", "s", "d");
        assertEquals(List.of(0f, -1f), List.of(input.field_3905, input.field_3907));
        // A focused text field on the screen is expected to stop d from moving the player.
        client.field_1755.focused = new class_342();
        tick("d");
        assertEquals(0f, input.field_3907);
    }

    @Test
    void restoresSprintKeptWhenInventoryOpened() throws Exception {
        class_310.Player player = client.field_1724;
        // Sprint is on through one tick with no keys held and is then cleared directly, so the
        // assertions below test whether the listener restores it.
        player.method_5728(true);
        tick();
        player.method_5728(false);
        tick("w", "shift");
        assertFalse(player.method_5624());
        tick("w");
        assertTrue(player.method_5624());
    }

    @Test
    void tickWithoutPlayerChangesNothing() throws Exception {
        client.field_1724 = null;
        tick("w");
        assertFalse(client.field_1690.field_1894.pressed);
    }

    @Test
    void generatesOnePackWithNoProviders() throws Exception {
        // The mod's datagen entrypoints are expected to create exactly one pack with no providers
        // in it.
        assertEquals(List.of(List.of()), Knot.generate().packs);
    }
}
