/*
 * Checks that, with no settings file, the first title screen starts music by itself and
 * settings.properties then holds autoplay=true, while a title screen reopened after a stop starts
 * nothing.
 */
package wellelio.sh.lunarmusic;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;

class AutoplayTest {
    @Test
    void autoplayOnlyOnTheFirstTitleScreenAndSettingsFileCreated() throws Exception {
        Game.start(null);
        Minecraft.getInstance().setScreen(null);
        assertTrue(Game.waitFor(MusicManager::isPlaying));
        assertTrue(Files.readString(Game.music.resolve("settings.properties")).contains("autoplay=true"));

        MusicManager.stop();
        Minecraft.getInstance().setScreen(null);
        // Half a second gives a wrongly started song time to show up before the check.
        Thread.sleep(500);
        assertFalse(MusicManager.isPlaying());
    }
}
