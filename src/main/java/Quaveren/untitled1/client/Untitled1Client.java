/*
 * Keeps the player moving while a class_490 or class_481 screen is open, using an end-of-tick
 * callback. Each tick it compares the screen state with the previous tick's to catch the opening
 * and closing ticks, and it records method_5624 when the screen opens. While the screen is open,
 * handleMovementWithInventory reads raw GLFW key states and clears them when a class_342 has
 * focus. It then writes them into the key bindings and into the field_3913 flags and axis values.
 */
package Quaveren.untitled1.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_481;
import net.minecraft.class_490;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class Untitled1Client implements ClientModInitializer {

    /**
     * Set only on the opening tick and cleared on the closing tick; while true, each open tick
     * with W held and left Shift released calls method_5728(true).
     */
    private boolean wasSprintingBeforeInventory = false;
    /**
     * Previous tick's screen state, updated at the end of each completed tick so opening and
     * closing are each seen on exactly one tick.
     */
    private boolean inventoryWasOpen = false;

    @Override
    public void onInitializeClient() {
        // Register tick event for handling inventory interactions
        ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);
    }

    private void onClientTick(class_310 client) {
        // Returning here skips the inventoryWasOpen update, so a transition during skipped ticks
        // is still seen once both fields exist.
        if (client.field_1724 == null || client.field_1690 == null) return;

        // Check if inventory is currently open
        boolean isInventoryOpen = client.field_1755 instanceof class_490 ||
                client.field_1755 instanceof class_481;

        // Handle first time opening inventory
        if (isInventoryOpen && !inventoryWasOpen) {
            // Read on the opening tick before handleMovementWithInventory runs, so it holds the
            // value from before any key override.
            wasSprintingBeforeInventory = client.field_1724.method_5624();
            System.out.println("Inventory opened, was sprinting: " + wasSprintingBeforeInventory);
        }

        // Handle inventory closed
        if (!isInventoryOpen && inventoryWasOpen) {
            // Inventory just closed, reset our flag
            wasSprintingBeforeInventory = false;
        }

        // If inventory is open, handle movement inputs
        if (isInventoryOpen) {
            handleMovementWithInventory(client);
        }

        inventoryWasOpen = isInventoryOpen;
    }

    private void handleMovementWithInventory(class_310 client) {
        // Get the window handle for raw input
        long window = client.method_22683().method_4490();

        // Check WASD keys manually
        boolean forward = GLFW.glfwGetKey(window, GLFW.GLFW_KEY_W) == GLFW.GLFW_PRESS;
        // glfwGetKey returns only PRESS or RELEASE for the window, so each flag is true exactly
        // while the key is held, whatever element has focus.
        boolean back = GLFW.glfwGetKey(window, GLFW.GLFW_KEY_S) == GLFW.GLFW_PRESS;
        boolean left = GLFW.glfwGetKey(window, GLFW.GLFW_KEY_A) == GLFW.GLFW_PRESS;
        boolean right = GLFW.glfwGetKey(window, GLFW.GLFW_KEY_D) == GLFW.GLFW_PRESS;
        boolean jump = GLFW.glfwGetKey(window, GLFW.GLFW_KEY_SPACE) == GLFW.GLFW_PRESS;
        // Only the left Shift and Control keys are polled; the right-hand ones read as not held.
        boolean sneak = GLFW.glfwGetKey(window, GLFW.GLFW_KEY_LEFT_SHIFT) == GLFW.GLFW_PRESS;
        boolean sprint = GLFW.glfwGetKey(window, GLFW.GLFW_KEY_LEFT_CONTROL) == GLFW.GLFW_PRESS;
        // Keys typed into a focused text field, such as the creative search, move nothing
        if (client.field_1755.method_25399() instanceof class_342) {
            forward = back = left = right = jump = sneak = sprint = false;
        }

        // Override key pressed states
        client.field_1690.field_1894.method_23481(forward);
        client.field_1690.field_1881.method_23481(back);
        client.field_1690.field_1913.method_23481(left);
        client.field_1690.field_1849.method_23481(right);
        client.field_1690.field_1903.method_23481(jump);
        client.field_1690.field_1832.method_23481(sneak);
        client.field_1690.field_1867.method_23481(sprint);

        // Handle movement input directly
        if (client.field_1724 != null && client.field_1724.field_3913 != null) {
            // Update movement input based on our manually checked keys
            client.field_1724.field_3913.field_3910 = forward;
            client.field_1724.field_3913.field_3909 = back;
            client.field_1724.field_3913.field_3908 = left;
            client.field_1724.field_3913.field_3906 = right;
            client.field_1724.field_3913.field_3904 = jump;
            client.field_1724.field_3913.field_3903 = sneak;

            // Handle sprint restoration
            if (wasSprintingBeforeInventory && forward && !sneak) {
                // Called on every qualifying tick, not once.
                client.field_1724.method_5728(true);
                System.out.println("Restoring sprint");
            }

            // Update movement vector
            client.field_1724.field_3913.field_3905 = 0.0f;
            // Both axes restart at zero so the sums below come only from this tick's keys; W plus
            // S gives 1 - 1 = 0.
            client.field_1724.field_3913.field_3907 = 0.0f;

            if (forward) client.field_1724.field_3913.field_3905 += 1.0f;
            if (back) client.field_1724.field_3913.field_3905 -= 1.0f;
            if (left) client.field_1724.field_3913.field_3907 += 1.0f;
            if (right) client.field_1724.field_3913.field_3907 -= 1.0f;

            // Handle sneaking
            if (sneak) {
                // Applied after summing: W with Shift gives 1.0 times 0.3 = 0.3, and W plus A
                // gives 0.3 on each axis.
                client.field_1724.field_3913.field_3907 *= 0.3f;
                client.field_1724.field_3913.field_3905 *= 0.3f;
            }
        }
    }
}
