// Stand-in for Minecraft's screen.
package net.minecraft;

public class class_437 {
    public Object focused;

    public boolean method_25421() {
        return true;
    }

    public Object method_25399() {
        return focused;
    }
}
