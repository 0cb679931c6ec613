package com.syribex.flyakeed.ApiModels;

import android.graphics.drawable.Drawable;

/**
 * A frequent-flyer programme of an airline. The icon is set on the device and never sent.
 */
public class Membership {
    public String ffp_id;
    public String passenger_ffpid;
    public String name;
    public String airline;
    public String description;
    public String date_created;
    public transient Drawable airlineIcon;
}
