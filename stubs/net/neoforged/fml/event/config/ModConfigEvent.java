// Platzhalter für NeoForge (Host), nicht die echte Klasse.
// Nicht abstrakt: der echte Bus nimmt keine Listener für abstrakte Events an.
package net.neoforged.fml.event.config;

import net.neoforged.bus.api.Event;

public class ModConfigEvent extends Event {
    public static class Loading extends ModConfigEvent {
    }

    public static class Reloading extends ModConfigEvent {
    }
}
