/*
 * Loads the mod with autoplay off and checks in one pass that its client config spec is
 * registered, that the title screen starts no music, and that a LunarMusic button opens the player
 * from both the title and options screens and returns to the screen it came from. It then checks
 * how Minecraft's own MUSIC sounds behave around the mod's playback.
 */
package wellelio.sh.lunarmusic;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.sounds.SoundSource;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import wellelio.sh.lunarmusic.client.MusicPlayerScreen;

class ModTest {
    @Test
    void modLoadButtonsAndMusicBlocking() throws Exception {
        ModContainer mod = Game.start("autoplay=false");
        assertSame(MusicPlayerConfig.SPEC, mod.configs.get(ModConfig.Type.CLIENT));

        Minecraft minecraft = Minecraft.getInstance();
        minecraft.setScreen(null);
        Thread.sleep(500);
        assertFalse(MusicManager.isPlaying(), "Autoplay ist aus");
        Game.click("LunarMusic");
        assertInstanceOf(MusicPlayerScreen.class, minecraft.screen);
        // The player screen must not carry its own LunarMusic button.
        assertFalse(Game.screen().contains("[LunarMusic]"));
        minecraft.screen.onClose();
        assertInstanceOf(TitleScreen.class, minecraft.screen);
        Game.click("Options...");
        Game.click("LunarMusic");
        minecraft.screen.onClose();
        assertInstanceOf(OptionsScreen.class, minecraft.screen);

        // Minecrafts Musik endet, wenn unsere startet, und ist blockiert, solange sie läuft
        SoundManager sounds = minecraft.getSoundManager();
        // Both are lambdas of the one-method SoundInstance interface, so isActive compares these
        // exact objects.
        SoundInstance music = () -> SoundSource.MUSIC, other = () -> SoundSource.MASTER;
        sounds.play(music);
        MusicManager.playSound(Game.music.resolve("a.wav").toFile());
        // Checked straight after playSound, before playback is confirmed, so the MUSIC sound must
        // already be stopped when playSound returns.
        assertFalse(sounds.isActive(music));
        assertTrue(Game.waitFor(MusicManager::isPlaying));
        sounds.play(music);
        sounds.play(other);
        assertFalse(sounds.isActive(music));
        // Only MUSIC is blocked; a MASTER sound still plays.
        assertTrue(sounds.isActive(other));
        MusicManager.stop();
        sounds.play(music);
        // After stop the block is gone and MUSIC plays again.
        assertTrue(sounds.isActive(music));
    }
}
