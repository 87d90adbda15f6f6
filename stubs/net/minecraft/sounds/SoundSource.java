// Platzhalter für Minecraft (Host), nicht die echte Klasse.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, MUSIC
}
