/*
 * Describes one filter chip for both lists: type is matched against scan-history rows and
 * createdType against created codes, so one chip can filter either page.
 */
package com.galtevik.scanner.generator.models;

import android.graphics.drawable.Drawable;

/**
 * One chip of the filter sheet: its icon and label, the scan-history type code and the created-code
 * type code it filters by, and whether it is the chosen one.
 */
public class ResultType {
    private Drawable icon;
    private String iconName;
    private String type;
    private String createdType;
    /**
     * Starts false; only setSelected changes it.
     */
    private boolean selected;

    public ResultType(Drawable icon, String iconName, String type, String createdType) {
        this.icon = icon;
        this.iconName = iconName;
        this.type = type;
        this.createdType = createdType;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getIconName() {
        return iconName;
    }

    public String getType() {
        return type;
    }

    public String getCreatedType() {
        return createdType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The scan-history type code; FilterDialog reads the chosen item through toString().
     */
    @Override
    public String toString() {
        // Returning type means that printing or joining chips yields scan-history codes, never
        // createdType.
        return type;
    }
}
