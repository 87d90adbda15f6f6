/*
 * Builds a NeoForge config spec holding one boolean, autoPlay, which defaults to true under the
 * music_player_settings section; the static block pushes, defines and pops before build() creates
 * the spec.
 */
package wellelio.sh.lunarmusic;

import net.neoforged.neoforge.common.ModConfigSpec;

public class MusicPlayerConfig {
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue AUTO_PLAY;

    static {
        BUILDER.push("music_player_settings");
        AUTO_PLAY = BUILDER
                .comment("Should random music play when Minecraft starts?")
                .define("autoPlay", true);
        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
