/*
 * Holds one navigation-drawer row, which DrawerItemAdapter reads field by field.
 */
package com.melbetra.callername.utills;

/**
 * One drawer row: an icon resource (0 for the header row, which has none) and a title.
 */
public class DrawerItem {
    public int icon;
    public String name;

    public DrawerItem(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
