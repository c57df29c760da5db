// Stand-in for Minecraft's client, which is also its window.
package net.minecraft;

import static org.lwjgl.system.MemoryUtil.NULL;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import org.lwjgl.glfw.GLFW;

public class class_310 {
    /**
     * Holds a player from the start, while in Minecraft this field stays null until a world is
     * joined.
     */
    public Player field_1724 = new Player();
    public Options field_1690 = new Options();
    public class_437 field_1755;
    private final long handle;

    public class_310() {
        GLFW.glfwInit();
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(320, 240, "untitled1", NULL, NULL);
    }

    public class_310 method_22683() {
        return this;
    }

    public long method_4490() {
        return handle;
    }

    public void run() throws InterruptedException {
        GLFW.glfwSetKeyCallback(handle, (w, key, code, action, mods) -> {
            if (key == GLFW.GLFW_KEY_E && action == GLFW.GLFW_PRESS) {
                field_1755 = field_1755 == null ? new class_490() : null;
            }
        });
        String last = "";
        while (!GLFW.glfwWindowShouldClose(handle)) {
            GLFW.glfwPollEvents();
            if (field_1755 == null) {
                // Sprint is set straight from left Control and W here, and only while no screen is
                // open, rather than through Minecraft's input and player updates.
                boolean sprint = GLFW.glfwGetKey(handle, GLFW.GLFW_KEY_LEFT_CONTROL) == GLFW.GLFW_PRESS;
                field_1724.sprinting = GLFW.glfwGetKey(handle, GLFW.GLFW_KEY_W) == GLFW.GLFW_PRESS
                        && (sprint || field_1724.sprinting);
            }
            ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(this));
            Input input = field_1724.field_3913;
            String state = (field_1755 == null ? "no screen" : "inventory")
                    + ": forward " + input.field_3905 + ", sideways " + input.field_3907 + ", jumping "
                    + input.field_3904 + ", sneaking " + input.field_3903 + ", sprinting " + field_1724.sprinting;
            if (!state.equals(last)) {
                System.out.println(last = state);
            }
            Thread.sleep(50);
        }
    }

    public static class Player {
        public Input field_3913 = new Input();
        private boolean sprinting;

        public boolean method_5624() {
            return sprinting;
        }

        public void method_5728(boolean sprinting) {
            this.sprinting = sprinting;
        }
    }

    public static class Input {
        public boolean field_3910, field_3909, field_3908, field_3906, field_3904, field_3903;
        public float field_3905, field_3907;
    }

    public static class Options {
        public Key field_1894 = new Key(), field_1881 = new Key(), field_1913 = new Key(), field_1849 = new Key(),
                field_1903 = new Key(), field_1832 = new Key(), field_1867 = new Key();
    }

    public static class Key {
        public boolean pressed;

        public void method_23481(boolean pressed) {
            this.pressed = pressed;
        }
    }
}
