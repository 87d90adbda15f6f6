// Platzhalter für Minecraft (Host), nicht die echte Klasse.
// Eine Zeile je Eintrag, ohne Scrollen; der ausgewählte Eintrag ist mit > markiert.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> extends AbstractWidget {
    private final List<E> children = new ArrayList<>();
    private final int itemHeight;
    private E selected;

    public ObjectSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, Component.literal(""));
        this.itemHeight = itemHeight;
    }

    protected int addEntry(E entry) {
        children.add(entry);
        return children.size() - 1;
    }

    public E getSelected() {
        return selected;
    }

    public void setSelected(E entry) {
        selected = entry;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        int left = x + width / 2 - 110;
        for (int i = 0; i < children.size(); i++) {
            int top = y + i * itemHeight;
            if (children.get(i) == selected) guiGraphics.drawString(Minecraft.getInstance().font, ">", left - 8, top + 5, 0xFFFFFF, false);
            children.get(i).render(guiGraphics, i, top, left, 220, itemHeight - 4, mouseX, mouseY, false, partialTick);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Row is mouseY minus y divided by itemHeight, so y 32, itemHeight 20 and mouseY 75 give
        // row 2; the real list also adds its scroll amount.
        int row = (int) (mouseY - y) / itemHeight;
        return isMouseOver(mouseX, mouseY) && row < children.size() && children.get(row).mouseClicked(mouseX, mouseY, button);
    }

    public abstract static class Entry<E extends Entry<E>> {
        public abstract void render(GuiGraphics guiGraphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTick);

        public boolean mouseClicked(double mouseX, double mouseY, int button) {
            return false;
        }

        public abstract Component getNarration();
    }
}
