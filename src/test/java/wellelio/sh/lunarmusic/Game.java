/*
 * Boots the stubbed game for the tests and drives it through text. start makes a fresh temporary
 * game directory, loads the mod, then writes optional settings and a one-second WAV into the music
 * folder it keeps in the static field music. screen renders the open screen as lines of "(x,y)
 * text", click finds a text there and clicks at its position, and waitFor polls a condition.
 */
package wellelio.sh.lunarmusic;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import net.neoforged.fml.ModContainer;

// Testhilfen: das Spiel wie Main starten, den Screen lesen und anklicken, Songs schreiben.
class Game {
    static Path music;

    static ModContainer start(String settings) throws Exception {
        Path dir = Files.createTempDirectory("lunarmusic");
        music = dir.resolve("musicplayer");
        // The constructor registers itself as the singleton, so each start replaces what
        // Minecraft.getInstance returns.
        new Minecraft(dir.toFile());
        ModContainer mod = Main.loadMod();
        // Nothing here creates the musicplayer folder, so it must exist after loadMod or this
        // write and song() fail with NoSuchFileException.
        if (settings != null) Files.writeString(music.resolve("settings.properties"), settings);
        song("a.wav");
        return mod;
    }

    static String screen() {
        GuiGraphics guiGraphics = new GuiGraphics();
        Minecraft.getInstance().screen.render(guiGraphics, 0, 0, 0);
        return guiGraphics.out.toString();
    }

    // Klickt dorthin, wo der Text steht
    static void click(String text) {
        // For "(213,140) [Play]" and text "Play" the groups give 213 and 140; the optional bracket
        // lets button labels and plain list lines match alike, and the first match in render order
        // wins.
        Matcher position = Pattern.compile("\\((\\d+),(\\d+)\\) \\[?" + Pattern.quote(text)).matcher(screen());
        assertTrue(position.find(), text);
        Minecraft.getInstance().screen.mouseClicked(Integer.parseInt(position.group(1)), Integer.parseInt(position.group(2)), 0);
    }

    // Eine Sekunde Sinuston als .wav
    static void song(String name) throws Exception {
        byte[] data = new byte[88200];
        // 88200 bytes are 44100 little-endian 16-bit mono frames, one second; only each high byte
        // gets the sine with amplitude 30, and i/20 grows 0.1 per frame, a period of about 63
        // frames, near 700 Hz.
        for (int i = 0; i < data.length; i += 2) data[i + 1] = (byte) (Math.sin(i / 20.0) * 30);
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(data), new AudioFormat(44100, 16, 1, true, false), 44100), AudioFileFormat.Type.WAVE, music.resolve(name).toFile());
    }

    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 100 times 100 ms, about ten seconds, and the final check also counts a
        // condition that turned true during the last sleep.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(100);
        return condition.getAsBoolean();
    }
}
