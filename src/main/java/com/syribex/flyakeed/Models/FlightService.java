/*
 * Identifies a flight service by numeric id and name, optionally with one drawable for its active
 * state and one for its inactive state. Ids and drawables are private behind getters and setters,
 * while name is a public field.
 */
package com.syribex.flyakeed.Models;

import android.graphics.drawable.Drawable;

public class FlightService {
    private int serviceId;
    public String name;
    private Drawable drawableActive;
    private Drawable drawableInactive;

    /**
     * Leaves both drawables null until their setters are called.
     */
    public FlightService(int id, String name) {
        this.serviceId = id;
        this.name = name;
    }
    /**
     * Takes the active drawable before the inactive one, with the name last, unlike the
     * two-argument constructor.
     */
    public FlightService(int id,Drawable ca, Drawable ci, String name) {
        this.serviceId = id;
        this.name = name;
        this.drawableActive = ca;
        this.drawableInactive = ci;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public Drawable getDrawableActive() {
        return drawableActive;
    }

    public void setDrawableActive(Drawable drawableActive) {
        this.drawableActive = drawableActive;
    }

    public Drawable getDrawableInactive() {
        return drawableInactive;
    }

    public void setDrawableInactive(Drawable drawableInactive) {
        this.drawableInactive = drawableInactive;
    }
}
