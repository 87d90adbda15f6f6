// Platzhalter für NeoForge (Host), nicht die echte Klasse.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
