package com.zalvora.model;

/**
 * One row of a menu: its title and the id that says what a tap does. The list shows one icon for all rows.
 */
public class MenuOption {
    private final String title;
    private final String id;

    public MenuOption(String title, String id, int iconRes) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
