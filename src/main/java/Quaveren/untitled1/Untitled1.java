/*
 * Registers a common mod entry point whose initialization does nothing.
 */
package Quaveren.untitled1;

import net.fabricmc.api.ModInitializer;

public class Untitled1 implements ModInitializer {
    @Override
    public void onInitialize() {
    }
}
