// Platzhalter für Minecraft (Host), nicht die echte Klasse.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    // Ein Klick setzt den Wert nach seiner x-Position (linker Rand 0, rechter Rand 1)
    @Override
    public void onClick(double mouseX, double mouseY) {
        // Minecraft subtracts a 4-pixel margin on each side.
        value = Math.max(0, Math.min(1, (mouseX - x) / width));
        applyValue();
        updateMessage();
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();
}
