// Platzhalter für NeoForge (Host), nicht die echte Klasse.
// Schreibt keine Config-Datei; die Mod liest ihre Einstellungen selbst aus settings.properties.
package net.neoforged.neoforge.common;

public class ModConfigSpec {
    public static class Builder {
        public Builder push(String name) {
            return this;
        }

        public Builder pop() {
            return this;
        }

        public Builder comment(String comment) {
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return new BooleanValue();
        }

        public ModConfigSpec build() {
            return new ModConfigSpec();
        }
    }

    public static class BooleanValue {
    }
}
