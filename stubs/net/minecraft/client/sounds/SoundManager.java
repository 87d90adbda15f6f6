// Platzhalter für Minecraft (Host), nicht die echte Klasse.
// Spielt nichts hörbar ab, merkt sich nur die laufenden Sounds des Spiels und sagt, was es tut.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;
import net.neoforged.neoforge.common.NeoForge;

public class SoundManager {
    private final List<SoundInstance> playing = new ArrayList<>();

    public synchronized void play(SoundInstance sound) {
        SoundInstance left = NeoForge.EVENT_BUS.post(new PlaySoundEvent(sound)).getSound();
        if (left == null) {
            System.out.println("Minecraft " + sound.getSource() + " sound cancelled");
        } else {
            playing.add(left);
            System.out.println("Minecraft " + left.getSource() + " sound playing");
        }
    }

    /**
     * Sounds stay active until stopped; Minecraft drops them when they end.
     */
    public synchronized boolean isActive(SoundInstance sound) {
        return playing.contains(sound);
    }

    // id null heißt: alle Sounds dieser Quelle
    public synchronized void stop(ResourceLocation id, SoundSource source) {
        if (playing.removeIf(sound -> sound.getSource() == source)) System.out.println("Minecraft " + source + " sounds stopped");
    }
}
