package com.torvivan.adapter;

/**
 * One lesson cell of the menu grid: its icon and its title.
 */
public class MenuEntry {
    final int iconId;
    final String title;

    public MenuEntry(int iconId, String title) {
        this.iconId = iconId;
        this.title = title;
    }
}
