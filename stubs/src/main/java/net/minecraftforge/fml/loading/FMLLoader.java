/*
 * Stand-in for Forge's mod loading: reads every META-INF/mods.toml in a class folder and creates
 * each @Mod class of that folder whose mod id the file declares.
 */
package net.minecraftforge.fml.loading;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraftforge.fml.common.Mod;

public final class FMLLoader {

    public static void main(String[] args) throws Exception {
        load().forEach((id, mod) -> System.out.println("Loaded mod " + id + " (" + mod.getClass().getName() + ")"));
    }

    /** Creates the declared mods, by id. */
    public static Map<String, Object> load() throws Exception {
        Map<String, Object> mods = new LinkedHashMap<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
            Path toml = Path.of(url.toURI()), root = toml.getParent().getParent();
            String declared = Files.readString(toml);
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                    Class<?> type = Class.forName(name, false, ClassLoader.getSystemClassLoader());
                    Mod mod = type.getAnnotation(Mod.class);
                    // Matches the text modId="id" exactly, while Forge parses mods.toml as TOML,
                    // so a spaced form such as modId = "id" works there but not here.
                    if (mod != null && declared.contains("modId=\"" + mod.value() + "\"")) {
                        mods.put(mod.value(), type.getConstructor().newInstance());
                    }
                }
            }
        }
        return mods;
    }
}
