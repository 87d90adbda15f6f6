// Platzhalter für Minecraft (Host), nicht die echte Klasse.
package net.minecraft.client.gui;

public class Font {
}
