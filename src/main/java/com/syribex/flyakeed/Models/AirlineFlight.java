/*
 * Public-field holder for an airline's icon, names, market code and selection flag.
 */
package com.syribex.flyakeed.Models;

import android.graphics.drawable.Drawable;

public class AirlineFlight {
    public Drawable icon;
    public String en;
    public String ar;
    public String marketCode;
    public boolean isSelected = false;
}
