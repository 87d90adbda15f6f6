// Platzhalter für NeoForge (Host), nicht die echte Klasse.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER, STARTUP
    }
}
