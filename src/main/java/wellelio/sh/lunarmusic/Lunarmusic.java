package wellelio.sh.lunarmusic;

import com.mojang.logging.LogUtils;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(Lunarmusic.MOD_ID)
public class Lunarmusic {
    public static final String MOD_ID = "lunarmusic";

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Registers the client config and makes sure the music folder exists before any screen lists
     * songs.
     */
    public Lunarmusic(IEventBus modEventBus, ModContainer modContainer) {

        LOGGER.info("LunarMusic Mod running!");

        // Registriere die Config
        modContainer.registerConfig(ModConfig.Type.CLIENT, MusicPlayerConfig.SPEC);

        // Wir suchen den Ordner "musicplayer" im Spielverzeichnis und erstellen ihn falls nötig.
        File musicDir = new File(Minecraft.getInstance().gameDirectory, "musicplayer");

        // mkdirs also creates missing parents. Its result is ignored, so a failed creation later
        // shows up as an empty song list.
        if (!musicDir.exists()) {
            musicDir.mkdirs(); // Erstellt den Ordner physisch
        }
    }
}
