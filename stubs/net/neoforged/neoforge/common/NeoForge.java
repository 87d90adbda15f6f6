// Platzhalter für NeoForge (Host), nicht die echte Klasse.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public class NeoForge {
    // Der Spiel-Bus
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
