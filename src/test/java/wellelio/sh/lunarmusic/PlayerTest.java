/*
 * Opens the mod's player screen once for all tests, in a music folder with a.wav, the tone.ogg
 * test resource and a notes.txt that holds text, and drives it through its rendered text and
 * positions. All tests share one game and the static MusicManager state, and JUnit does not
 * promise their order, so each test that changes the repeat mode leaves it at OFF again.
 */
package wellelio.sh.lunarmusic;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Mixer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import wellelio.sh.lunarmusic.MusicManager.RepeatMode;
import wellelio.sh.lunarmusic.client.MusicPlayerScreen;

class PlayerTest {
    @BeforeAll
    static void openPlayer() throws Exception {
        Game.start("autoplay=false");
        Files.copy(PlayerTest.class.getResourceAsStream("/tone.ogg"), Game.music.resolve("tone.ogg"));
        Files.writeString(Game.music.resolve("notes.txt"), "keine Musik");
        Minecraft.getInstance().setScreen(new MusicPlayerScreen(null));
    }

    @Test
    void playerListsSongsPlaysStopsAndSavesSettings() throws Exception {
        String screen = Game.screen();
        // Only the two audio files are listed; notes.txt must be left out.
        assertTrue(screen.contains("a.wav") && screen.contains("tone.ogg") && !screen.contains("notes.txt"));
        Game.click("Play");
        Thread.sleep(500);
        // Play with no song selected must start nothing.
        assertFalse(MusicManager.isPlaying());
        Game.click("a.wav");
        Game.click("Play");
        Game.click("Play");
        assertTrue(Game.waitFor(MusicManager::isPlaying));
        // The label shows the file name of the playing song.
        assertTrue(Game.screen().contains("Now playing: a.wav"));
        Game.click("Stop");
        assertFalse(MusicManager.isPlaying());
        // Zweimal Play: kein Clip bleibt offen
        for (Mixer.Info mixer : AudioSystem.getMixerInfo()) assertEquals(0, AudioSystem.getMixer(mixer).getSourceLines().length);
        assertTrue(Game.screen().contains("Now playing: No song"));

        Game.click("Volume");
        // The click lands on the drawn label, the slider's centre, so a slider at x 100 with width
        // 200 is clicked at 200 and gets (200-100)/200 = 0.5; an odd width would land just below
        // 0.5.
        assertEquals(0.5f, MusicManager.currentVolume);
        Game.click("Autoplay: OFF");
        // Toggling autoplay writes settings.properties right away.
        assertTrue(Files.readString(Game.music.resolve("settings.properties")).contains("autoplay=true"));
        Game.click("Repeat: OFF");
        Game.click("Repeat: SINGLE");
        Game.click("Repeat: PLAYLIST");
        // Repeat cycles OFF, SINGLE, PLAYLIST and back to OFF; each click looks up the label shown
        // at that moment, so a wrong step makes the next click fail.
        assertTrue(Game.screen().contains("[Repeat: OFF]"));
    }

    @Test
    void oggAndWavPlayOtherFilesDoNot() throws Exception {
        for (String song : new String[] { "tone.ogg", "a.wav" }) {
            MusicManager.playSound(Game.music.resolve(song).toFile());
            assertTrue(Game.waitFor(MusicManager::isPlaying), song);
            // currentSongName is the bare file name.
            assertEquals(song, MusicManager.currentSongName);
        }
        // A text file named .ogg in a folder outside the music folder: the extension alone must
        // not make it playable.
        Path bad = Files.writeString(Files.createTempFile("bad", ".ogg"), "kein Vorbis");
        for (Path file : new Path[] { Game.music.resolve("notes.txt"), bad }) {
            MusicManager.playSound(file.toFile());
            // Half a second lets a wrongly started playback show up.
            Thread.sleep(500);
            assertFalse(MusicManager.isPlaying(), file.toString());
        }
    }

    @Test
    void atTheSongsEndRepeatModesDecideWhatFollows() throws Exception {
        File song = Game.music.resolve("a.wav").toFile();
        MusicManager.currentRepeatMode = RepeatMode.OFF;
        MusicManager.playSound(song);
        // With OFF, the end of the one-second song resets the name to the untranslated key and
        // stops playback; ten seconds of polling cover the song's length.
        assertTrue(Game.waitFor(() -> MusicManager.currentSongName.equals("gui.lunarmusic.nosong") && !MusicManager.isPlaying()));

        MusicManager.currentRepeatMode = RepeatMode.SINGLE;
        MusicManager.playSound(song);
        // Two seconds pass the one-second song's end, so playback seen afterwards means SINGLE
        // started it again.
        Thread.sleep(2000);
        assertTrue(Game.waitFor(MusicManager::isPlaying));
        assertEquals("a.wav", MusicManager.currentSongName);

        // Ein Song außerhalb des Ordners: danach folgt einer aus dem Ordner
        MusicManager.currentRepeatMode = RepeatMode.PLAYLIST;
        MusicManager.playSound(Files.copy(song.toPath(), Game.music.resolveSibling("outside.wav")).toFile());
        // Only a.wav and tone.ogg count as songs in the folder, so a different name with playback
        // means one of them followed.
        assertTrue(Game.waitFor(() -> !MusicManager.currentSongName.equals("outside.wav") && MusicManager.isPlaying()));
        // Stops playback and restores OFF for the other tests sharing this state.
        MusicManager.stop();
        MusicManager.currentRepeatMode = RepeatMode.OFF;
    }
}
