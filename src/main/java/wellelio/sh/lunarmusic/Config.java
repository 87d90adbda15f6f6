/*
 * Subscribes on this mod's event bus one handler to every config event and one to config reloads;
 * neither handler reads or changes any state.
 */
package wellelio.sh.lunarmusic;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;

@EventBusSubscriber(modid = Lunarmusic.MOD_ID, bus = EventBusSubscriber.Bus.MOD)
public class Config {

    @SubscribeEvent
    public static void onLoad(final ModConfigEvent event) {
    }

    @SubscribeEvent
    public static void onFileChange(final ModConfigEvent.Reloading event) {
    }
}
