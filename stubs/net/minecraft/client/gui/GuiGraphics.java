// Platzhalter für Minecraft (Host), nicht die echte Klasse.
// Zeichnet nicht, sondern schreibt jeden Text mit seiner Position (x, y) in out.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final StringBuilder out = new StringBuilder();

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        drawString(font, text.getString(), x, y, color, true);
    }

    public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        out.append("(").append(x).append(",").append(y).append(") ").append(text).append("\n");
    }
}
