// Platzhalter für Minecraft (Host), nicht die echte Klasse.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundSource;

public interface SoundInstance {
    SoundSource getSource();
}
