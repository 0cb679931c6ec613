/*
 * Mutable holder for an airline's English and Arabic names, market code, drawable icon and three
 * boolean flags that all start false.
 */
package com.syribex.flyakeed.Models;

import android.graphics.drawable.Drawable;

public class AirlineDetails {
    /**
     * The icon is reached only through getIcon and setIcon, unlike the public fields.
     */
    private Drawable icon;
    public String en;
    public String ar;
    public String marketCode;
    public boolean isCheckUncheck = false;
    public boolean isSelectedInFilter = false;
    public boolean isArabic = false;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
