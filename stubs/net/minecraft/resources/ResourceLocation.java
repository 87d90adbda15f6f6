// Platzhalter für Minecraft (Host), nicht die echte Klasse.
package net.minecraft.resources;

public class ResourceLocation {
}
