// Stand-in for Minecraft's screen.
package net.minecraft;

public class class_437 {
    public boolean method_25421() {
        return true;
    }
}
