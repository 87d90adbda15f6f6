package wellelio.sh.lunarmusic.client;

import wellelio.sh.lunarmusic.Lunarmusic;
import wellelio.sh.lunarmusic.MusicManager;
import wellelio.sh.lunarmusic.MusicPlayerSettings;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;

/**
 * Game-bus subscriber registered only on the client.
 */
@EventBusSubscriber(modid = Lunarmusic.MOD_ID, value = Dist.CLIENT)
public class ScreenEventHandler {

    // Flag, um zu speichern, ob wir im Main Menu schon einen Autoplay-Song gestartet haben
    private static boolean hasAutoPlayed = false;

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        Screen screen = event.getScreen();

        // 1. Button an allen gewünschten Screens hinzufügen
        if (screen instanceof TitleScreen || screen instanceof OptionsScreen) {

            // Passing screen lets the music screen return to the title or options screen that
            // opened it. The button sits 10 px from the right edge.
            Button musicButton = Button.builder(Component.translatable("gui.lunarmusic.title"), button -> {
                        Minecraft.getInstance().setScreen(new MusicPlayerScreen(screen));
                    })
                    .bounds(screen.width - 130, 10, 120, 20)
                    .build();

            event.addListener(musicButton);
        }

        // 2. AUTOPLAY LOGIK
        // Nur beim ersten Aufbau des Titelbildschirms in dieser Spielsitzung.
        if (screen instanceof TitleScreen && !hasAutoPlayed) {
            hasAutoPlayed = true; // Sperre es sofort, damit es bei erneutem Aufbau des Screens nicht neu startet

            // The setting is checked only on the first title screen. Turning autoplay on later has
            // no effect until the game restarts.
            if (MusicPlayerSettings.isAutoPlay()) {
                MusicManager.playRandomSong();
            }
        }
    }

    // --- MINECRAFT-MUSIK BLOCKIEREN, WENN UNSERE MUSIK LÄUFT ---
    @SubscribeEvent
    public static void onPlaySound(PlaySoundEvent event) {
        // Only vanilla music is dropped, and only while our clip is active. Setting the sound to
        // null cancels it.
        if (event.getSound().getSource() == SoundSource.MUSIC) {
            if (MusicManager.isPlaying()) {
                // Unsere Musik läuft -> Minecrafts Musik blockieren
                event.setSound(null);
            }
            // Läuft unsere Musik nicht, darf die Minecraft-Musik ganz normal spielen.
        }
    }
}
