// Platzhalter für Minecraft (Host), nicht die echte Klasse.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    private static Minecraft instance;
    public final File gameDirectory;
    public final Font font = new Font();
    private final SoundManager soundManager = new SoundManager();
    public Screen screen;

    public Minecraft(File gameDirectory) {
        this.gameDirectory = gameDirectory;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    // Fenster wie Minecrafts Standard bei GUI-Skalierung 2; null heißt Titelbildschirm
    public void setScreen(Screen screen) {
        // Real Minecraft picks the title screen only without a loaded world and takes the size
        // from the window.
        this.screen = screen == null ? new TitleScreen() : screen;
        this.screen.init(this, 427, 240);
    }
}
