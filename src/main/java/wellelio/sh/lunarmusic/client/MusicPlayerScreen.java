/*
 * Shows a selectable list of the songs in the music folder, with controls that drive
 * MusicManager's static state and the saved autoplay setting. Play starts the selected song, Stop
 * halts playback, and the repeat button cycles the mode that MusicManager checks when a song ends.
 * render draws the widgets first, then the title and the current song line; closing returns to the
 * screen that opened this one.
 */
package wellelio.sh.lunarmusic.client;

import java.io.File;
import java.util.List;

import wellelio.sh.lunarmusic.MusicManager;
import wellelio.sh.lunarmusic.MusicPlayerSettings;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class MusicPlayerScreen extends Screen {
    /**
     * onClose shows this screen again.
     */
    private final Screen previousScreen;
    private SongList songList;

    public MusicPlayerScreen(Screen previousScreen) {
        super(Component.translatable("gui.lunarmusic.title"));
        this.previousScreen = previousScreen;
    }

    @Override
    protected void init() {
        super.init();
        // Buttons are placed around this point; a width of 400 gives 200, so the two upper buttons
        // span 45 to 195 and 205 to 355.
        int centerX = this.width / 2;

        // 1. Die Liste erzeugen und VOR allem anderen hinzufügen
        this.songList = new SongList(this.minecraft, this.width, this.height - 130, 40, 20);
        this.addRenderableWidget(this.songList);

        // 2. Songs laden und zur Liste hinzufügen
        List<File> songs = MusicManager.getAvailableSongs();
        for (File song : songs) {
            this.songList.addSong(new SongEntry(song));
        }

        // --- BUTTONS (Erzeugen und sofort hinzufügen) ---

        // Autoplay
        this.addRenderableWidget(Button.builder(getAutoPlayText(), button -> {
            // Reads the saved value, writes its inverse to the properties file at once, then
            // relabels the button from the new value.
            boolean currentState = MusicPlayerSettings.isAutoPlay();
            MusicPlayerSettings.setAutoPlay(!currentState);
            button.setMessage(getAutoPlayText());
        }).bounds(centerX - 155, this.height - 60, 150, 20).build());

        // Repeat Modus
        this.addRenderableWidget(Button.builder(getRepeatText(), button -> {
            // Advances by ordinal and wraps around: PLAYLIST (2) becomes (2 + 1) % 3 = 0, which is
            // OFF.
            MusicManager.currentRepeatMode = MusicManager.RepeatMode.values()[(MusicManager.currentRepeatMode.ordinal() + 1) % MusicManager.RepeatMode.values().length];
            button.setMessage(getRepeatText());
        }).bounds(centerX + 5, this.height - 60, 150, 20).build());

        // Lautstärke Slider
        this.addRenderableWidget(new AbstractSliderButton(centerX - 155, this.height - 30, 100, 20, Component.translatable("gui.lunarmusic.volume"), MusicManager.currentVolume) {
            @Override
            protected void updateMessage() {
                // value runs from 0 to 1 and is truncated, so 0.5 shows 50% and 0.999 shows 99%.
                this.setMessage(Component.translatable("gui.lunarmusic.volume").append(Component.literal(": " + (int)(this.value * 100) + "%")));
            }
            @Override
            protected void applyValue() {
                // Applies to the running clip at once and is kept in MusicManager.currentVolume,
                // which sets this slider's start value the next time.
                MusicManager.setVolume((float) this.value);
            }
        });

        // Play Button
        this.addRenderableWidget(Button.builder(Component.translatable("gui.lunarmusic.play"), button -> {
            // Without a selected row the button does nothing.
            var selected = songList.getSelected();
            if (selected != null) {
                MusicManager.playSound(selected.songFile);
            }
        }).bounds(centerX - 50, this.height - 30, 100, 20).build());

        // Stop Button
        this.addRenderableWidget(Button.builder(Component.translatable("gui.lunarmusic.stop"), button -> {
            MusicManager.stop();

        }).bounds(centerX + 55, this.height - 30, 100, 20).build());
    }

    // --- HILFSMETHODEN FÜR BUTTON TEXTE ---

    private Component getAutoPlayText() {
        return MusicPlayerSettings.isAutoPlay()
                ? Component.translatable("gui.lunarmusic.autoplay.on")
                : Component.translatable("gui.lunarmusic.autoplay.off");
    }

    private Component getRepeatText() {
        // Covers every RepeatMode constant, so the label always matches the mode MusicManager will
        // use.
        return switch (MusicManager.currentRepeatMode) {
            case OFF -> Component.translatable("gui.lunarmusic.repeat.off");
            case SINGLE -> Component.translatable("gui.lunarmusic.repeat.single");
            case PLAYLIST -> Component.translatable("gui.lunarmusic.repeat.playlist");
        };
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {

        super.render(guiGraphics, mouseX, mouseY, partialTick);

        // Haupttitel
        guiGraphics.drawCenteredString(this.font, this.title, this.width / 2, 15, 0xFFFFFF);


        Component currentSongText;
        // currentSongName holds the raw key when nothing is playing, so the key is translated
        // before it is passed as the argument; otherwise the file name goes in unchanged.
        if (MusicManager.currentSongName.equals("gui.lunarmusic.nosong")) {
            currentSongText = Component.translatable("gui.lunarmusic.current", Component.translatable("gui.lunarmusic.nosong").getString());
        } else {
            currentSongText = Component.translatable("gui.lunarmusic.current", MusicManager.currentSongName);
        }

        guiGraphics.drawCenteredString(this.font, currentSongText, this.width / 2, 28, 0x00FF00);
    }

    @Override
    public void onClose() {
        // Öffnet das Menü, aus dem man gekommen ist
        this.minecraft.setScreen(this.previousScreen);
    }

    // --- KLASSEN FÜR DIE LISTE ---

    private class SongList extends ObjectSelectionList<SongEntry> {
        public SongList(Minecraft mc, int pWidth, int pHeight, int pY, int pItemHeight) {
            super(mc, pWidth, pHeight, pY, pItemHeight);
        }

        public void addSong(SongEntry entry) {
            this.addEntry(entry);
        }
    }

    private class SongEntry extends ObjectSelectionList.Entry<SongEntry> {
        /**
         * The Play button passes this to MusicManager.playSound.
         */
        final File songFile;

        public SongEntry(File songFile) {
            this.songFile = songFile;
        }

        @Override
        public void render(GuiGraphics guiGraphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean isMouseOver, float partialTick) {
            // Draws the file name 5 pixels in from the row's left and top edges, without shadow.
            guiGraphics.drawString(MusicPlayerScreen.this.minecraft.font, songFile.getName(), left + 5, top + 5, 0xFFFFFF, false);
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button) {
            // Any mouse button selects the row, and returning true consumes the click.
            MusicPlayerScreen.this.songList.setSelected(this);
            return true;
        }

        @Override
        public Component getNarration() {
            // Narration reads out the file name.
            return Component.literal(songFile.getName());
        }
    }
}
