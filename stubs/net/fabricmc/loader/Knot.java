// Stand-in for Fabric Loader's launcher.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_310;

public class Knot {
    public static void main(String[] args) throws Exception {
        Knot.<ModInitializer>entrypoints("main").forEach(ModInitializer::onInitialize);
        if (System.getProperty("fabric-api.datagen") != null) {
            generate().packs.forEach(pack -> System.out.println("Pack with " + pack.size() + " providers"));
            return;
        }
        Knot.<ClientModInitializer>entrypoints("client").forEach(ClientModInitializer::onInitializeClient);
        new class_310().run();
    }

    public static FabricDataGenerator generate() throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator();
        Knot.<DataGeneratorEntrypoint>entrypoints("fabric-datagen").forEach(mod -> mod.onInitializeDataGenerator(generator));
        return generator;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> entrypoints(String kind) throws Exception {
        List<T> mods = new ArrayList<>();
        try (InputStreamReader reader = new InputStreamReader(Knot.class.getResourceAsStream("/fabric.mod.json"))) {
            JsonObject json = new JsonParser().parse(reader).getAsJsonObject();
            // Only plain class-name strings are read, whereas Fabric also accepts object entries
            // and member references; a missing kind throws here but gives an empty list in Fabric.
            for (JsonElement name : json.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                mods.add((T) Class.forName(name.getAsString()).getConstructor().newInstance());
            }
        }
        return mods;
    }
}
