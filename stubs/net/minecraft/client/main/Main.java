// Platzhalter für den Start von Minecraft 1.21.1 mit FML (Host), nicht die echte Klasse.
// Lädt die Mod, öffnet den Titelbildschirm und gibt nach jedem Befehl den Screen aus.
package net.minecraft.client.main;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.sounds.SoundSource;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Main {
    public static void main(String[] args) throws Exception {
        // Only --gameDir is read; other arguments are ignored.
        int dir = Arrays.asList(args).indexOf("--gameDir");
        Minecraft minecraft = new Minecraft(new File(dir < 0 ? "." : args[dir + 1]));
        loadMod();
        minecraft.setScreen(null);
        Scanner in = new Scanner(System.in);
        while (true) {
            GuiGraphics screen = new GuiGraphics();
            minecraft.screen.render(screen, 0, 0, 0);
            System.out.print("=== " + minecraft.screen.getTitle().getString() + " ===\n" + screen.out + "> ");
            if (!in.hasNextLine()) return;
            String[] command = in.nextLine().trim().split("\\s+");
            switch (command[0]) {
                case "click" -> minecraft.screen.mouseClicked(Double.parseDouble(command[1]), Double.parseDouble(command[2]), 0);
                case "esc" -> minecraft.screen.onClose();
                case "music" -> minecraft.getSoundManager().play(() -> SoundSource.MUSIC);
                case "quit" -> { return; }
                default -> System.out.println("Befehle: click X Y, esc, music, quit");
            }
        }
    }

    // Wie FML: die Klassen im Ordner mit META-INF/neoforge.mods.toml nach @Mod und @EventBusSubscriber durchsuchen
    public static ModContainer loadMod() throws Exception {
        Path root = Path.of(Main.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader()));
            }
        }
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer();
        for (Class<?> type : classes) {
            // Only an (IEventBus, ModContainer) constructor is accepted here; FML also allows
            // other parameter sets, such as one with Dist or none.
            if (type.isAnnotationPresent(Mod.class)) type.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
            }
        }
        // One bare Loading is posted per registered config without reading any file; in NeoForge
        // the file is loaded first and the event carries its ModConfig.
        container.configs.forEach((type, spec) -> modBus.post(new ModConfigEvent.Loading()));
        return container;
    }
}
