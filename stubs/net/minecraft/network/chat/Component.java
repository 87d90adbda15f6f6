// Platzhalter für Minecraft (Host), nicht die echte Klasse.
// Übersetzt sofort über die Sprachdateien assets/<namespace>/lang/en_us.json im Klassenordner.
package net.minecraft.network.chat;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

public class Component {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private String text;

    static {
        try {
            for (URL assets : Collections.list(Component.class.getClassLoader().getResources("assets"))) {
                for (File namespace : new File(assets.toURI()).listFiles()) {
                    File lang = new File(namespace, "lang/en_us.json");
                    if (lang.isFile()) LANGUAGE.putAll(new Gson().fromJson(Files.readString(lang.toPath()), Map.class));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Component(String text) {
        this.text = text;
    }

    public static Component translatable(String key, Object... args) {
        // Resolved once here with String.format; the real component translates lazily when shown
        // and formats its arguments by its own rules.
        return new Component(String.format(LANGUAGE.getOrDefault(key, key), args));
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public Component append(Component sibling) {
        text += sibling.text;
        return this;
    }

    public String getString() {
        return text;
    }
}
