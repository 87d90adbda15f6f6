// Platzhalter für Minecraft (Host), nicht die echte Klasse.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() {
        super(Component.literal("Title Screen"));
    }

    @Override
    protected void init() {
        // Unlike the real title screen, only the Options button exists.
        addRenderableWidget(Button.builder(Component.literal("Options..."), button -> minecraft.setScreen(new OptionsScreen(this)))
                .bounds(width / 2 - 100, height / 4 + 132, 98, 20).build());
    }
}
