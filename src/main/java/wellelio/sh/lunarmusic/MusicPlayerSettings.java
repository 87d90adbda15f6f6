/*
 * Keeps the autoplay flag in settings.properties inside the game's musicplayer folder and creates
 * the folder if needed. The file is read once, on the first isAutoPlay or setAutoPlay call; if it
 * is missing, it is created holding autoplay=true. Every setAutoPlay rewrites the whole file at
 * once.
 */
package wellelio.sh.lunarmusic;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import net.minecraft.client.Minecraft;

public class MusicPlayerSettings {
    private static final Properties props = new Properties();
    private static boolean isLoaded = false;

    private static File getConfigFile() {
        File dir = new File(Minecraft.getInstance().gameDirectory, "musicplayer");
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, "settings.properties");
    }

    public static boolean isAutoPlay() {
        if (!isLoaded) load();
        // Parses case-insensitively: any value other than true, such as yes, counts as false, and
        // a missing key counts as true.
        return Boolean.parseBoolean(props.getProperty("autoplay", "true"));
    }

    public static void setAutoPlay(boolean value) {
        if (!isLoaded) load();
        props.setProperty("autoplay", String.valueOf(value));
        save();
    }

    private static void load() {
        File file = getConfigFile();
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                props.load(fis);
            } catch (Exception e) { e.printStackTrace(); }
        } else {
            props.setProperty("autoplay", "true");
            save();
        }
        isLoaded = true;
    }

    private static void save() {
        try (FileOutputStream fos = new FileOutputStream(getConfigFile())) {
            props.store(fos, "LunarMusic Settings");
        } catch (Exception e) { e.printStackTrace(); }
    }
}
