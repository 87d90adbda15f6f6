/*
 * Plays one .wav or .ogg file at a time from the game's musicplayer folder through a Java Sound
 * Clip, with all state kept in static fields that the GUI and event handlers share. playSound
 * stops the current clip, then decodes and opens the new one on a daemon thread. That thread
 * starts the clip only if no stop or newer playSound came in meanwhile. A line listener on each
 * started clip calls handleSongEnd when it stops on its own, which replays the song, picks a
 * random one or clears the name, according to the repeat mode.
 */
package wellelio.sh.lunarmusic;

import java.io.File;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundSource;

import org.lwjgl.stb.STBVorbis;
import org.lwjgl.system.MemoryStack;
import org.lwjgl.system.libc.LibCStdlib;

public class MusicManager {

    /**
     * handleSongEnd reads this each time a clip stops without stop() having been called.
     */
    public enum RepeatMode {
        OFF,      // Ein Song, dann Stille
        SINGLE,   // Ein Song, immer wieder
        PLAYLIST  // Zufällig den nächsten im Ordner
    }

    /**
     * Holds either the file name of the last song started or the translation key for no song; the
     * screen tells them apart by comparing against that key.
     */
    public static String currentSongName = "gui.lunarmusic.nosong";
    /**
     * Linear gain from 0 to 1, kept even when no clip is open, so each new clip gets it as it
     * starts.
     */
    public static float currentVolume = 0.5f;
    public static RepeatMode currentRepeatMode = RepeatMode.OFF;

    /**
     * Set only by a loader thread whose clip is open and allowed to start; cleared by stop().
     */
    private static Clip currentClip;
    /**
     * The newest loader; an older thread that finds it is no longer this one closes its clip
     * instead of playing it.
     */
    private static Thread loadThread;
    private static File lastPlayedFile = null;
    /**
     * Set by stop() before it halts the clip, so the STOP event that follows does not count as a
     * song end.
     */
    private static boolean isManuallyStopped = false;

    public static synchronized void playSound(File file) {
        stop(); // Erst alles alte stoppen

        currentSongName = file.getName();

        lastPlayedFile = file;
        // stop() above has just set the flag; clearing it here lets this new load start.
        isManuallyStopped = false;

        // Verhindert, dass Minecrafts eigene Musik stört
        Minecraft.getInstance().getSoundManager().stop(null, SoundSource.MUSIC);

        // Starte das Laden in einem Hintergrund-Thread
        loadThread = new Thread(() -> {
            try {
                String fileName = file.getName().toLowerCase();
                Clip clip = AudioSystem.getClip();

                if (fileName.endsWith(".ogg")) {
                    // OGG-Decoding, MemoryStack in try-with-resources
                    try (MemoryStack stack = MemoryStack.stackPush()) {
                        IntBuffer channelsBuffer = stack.mallocInt(1);
                        IntBuffer sampleRateBuffer = stack.mallocInt(1);

                        // Decodes the whole file into natively allocated memory at once and writes
                        // the channel count and sample rate into the stack buffers; returns null
                        // if the file cannot be decoded.
                        ShortBuffer pcm = STBVorbis.stb_vorbis_decode_filename(file.getAbsolutePath(), channelsBuffer, sampleRateBuffer);
                        if (pcm == null) {
                            System.out.println("Fehler beim Decodieren der OGG-Datei.");
                            return;
                        }

                        int channels = channelsBuffer.get(0);
                        int sampleRate = sampleRateBuffer.get(0);

                        // Signed 16-bit little-endian PCM, matching the decoder output.
                        AudioFormat format = new AudioFormat(sampleRate, 16, channels, true, false);

                        // Each short becomes two bytes, low byte first; a sample of -2 (0xFFFE) is
                        // stored as 0xFE, then 0xFF.
                        byte[] audioData = new byte[pcm.remaining() * 2];
                        for (int i = 0; i < pcm.remaining(); i++) {
                            short s = pcm.get(i);
                            audioData[i * 2] = (byte) (s & 0xFF);
                            audioData[i * 2 + 1] = (byte) ((s >> 8) & 0xFF);
                        }

                        // The decoder allocated these samples natively, so they are freed here
                        // once copied into the Java array.
                        LibCStdlib.free(pcm);
                        clip.open(format, audioData, 0, audioData.length);
                    }
                } else if (fileName.endsWith(".wav")) {
                    // WAV Support
                    AudioInputStream rawStream = AudioSystem.getAudioInputStream(file);
                    clip.open(rawStream);
                } else {
                    System.out.println("Bitte nur .wav oder .ogg nutzen: " + fileName);
                    return;
                }

                // Wenn der User während des Ladens auf "Stop" geklickt hat, nicht starten!
                synchronized (MusicManager.class) {
                    // This holds the same lock as playSound and stop, so a stop cannot slip in
                    // between this check and clip.start(). A newer playSound both replaces
                    // loadThread and clears the flag, which is why the thread identity is also
                    // tested.
                    if (isManuallyStopped || loadThread != Thread.currentThread()) {
                        clip.close();
                        return;
                    }

                    // Das Signal an die anderen Threads: Clip ist bereit!
                    currentClip = clip;

                    // Sicherstellen, dass die GUI-Lautstärke übernommen wird
                    setVolume(currentVolume);

                    clip.start();
                }

                // Listener für Repeat-Logik hinzufügen
                clip.addLineListener(event -> {
                    // STOP also fires when stop() halts the clip, and the flag filters that case
                    // out.
                    if (event.getType() == LineEvent.Type.STOP && !isManuallyStopped) {
                        handleSongEnd();
                    }
                });

            } catch (Exception e) {
                System.out.println("Error loading " + file.getName() + ": " + e.getMessage());
            }
        });

        // Daemon, so a decode still in progress does not keep the JVM alive on exit.
        loadThread.setDaemon(true);
        loadThread.setName("LunarMusic-Loader");
        loadThread.start();
    }

    private static void handleSongEnd() {
        // SINGLE replays lastPlayedFile from the start; PLAYLIST may pick the song that just ended
        // again.
        if (currentRepeatMode == RepeatMode.SINGLE && lastPlayedFile != null) {
            playSound(lastPlayedFile);
        } else if (currentRepeatMode == RepeatMode.PLAYLIST) {
            playRandomSong();
        } else {
            currentSongName = "gui.lunarmusic.nosong";
        }
    }

    /**
     * Picks uniformly among the files found and does nothing when the folder holds no .wav or .ogg
     * file.
     */
    public static void playRandomSong() {
        List<File> songs = getAvailableSongs();
        if (!songs.isEmpty()) {
            Random rand = new Random();
            File randomSong = songs.get(rand.nextInt(songs.size()));
            playSound(randomSong);
        }
    }

    public static void setVolume(float percent) {
        currentVolume = percent;
        if (currentClip != null && currentClip.isOpen()) {
            if (currentClip.isControlSupported(FloatControl.Type.MASTER_GAIN)) {
                FloatControl gainControl = (FloatControl) currentClip.getControl(FloatControl.Type.MASTER_GAIN);
                // Converts the linear value to decibels as 20 * log10(percent): 1.0 gives 0 dB,
                // 0.5 about -6 dB, and 0 is raised to 0.0001, giving -80 dB instead of negative
                // infinity.
                float dB = (float) (Math.log10(percent > 0 ? percent : 0.0001f) * 20.0);
                gainControl.setValue(dB);
            }
        }
    }

    public static synchronized void stop() {
        isManuallyStopped = true; // Verhindert, dass ein noch ladender Clip startet oder Repeat auslöst

        try {
            // The clip is stopped before it is closed; any exception is printed, and the reference
            // below is cleared either way.
            if (currentClip != null) {
                // Wenn der Clip gerade aktiv ist, stoppen wir ihn
                if (currentClip.isRunning()) {
                    currentClip.stop();
                }
                if (currentClip.isOpen()) {
                    currentClip.close();
                }
            }
        } catch (Exception e) {
            System.out.println("Fehler beim Stoppen: " + e.getMessage());
        }

        // ALLE Referenzen auf null setzen
        currentClip = null;

        // Den Namen direkt zurücksetzen, damit die GUI sofort "Keine Auswahl" zeigt
        currentSongName = "gui.lunarmusic.nosong";
    }

    public static boolean isPlaying() {
        // False while a song is still loading, since currentClip is set only when the clip is
        // about to start.
        return currentClip != null && currentClip.isActive();
    }

    /**
     * Lists only the top level of the folder and matches extensions case-insensitively, so
     * SONG.OGG counts; a missing folder yields an empty list, and the order is whatever listFiles
     * returns.
     */
    public static List<File> getAvailableSongs() {
        List<File> songs = new ArrayList<>();
        File musicDir = new File(Minecraft.getInstance().gameDirectory, "musicplayer");

        if (musicDir.exists() && musicDir.isDirectory()) {
            File[] files = musicDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    String name = f.getName().toLowerCase();
                    if (name.endsWith(".wav") || name.endsWith(".ogg")) {
                        songs.add(f);
                    }
                }
            }
        }
        return songs;
    }
}
