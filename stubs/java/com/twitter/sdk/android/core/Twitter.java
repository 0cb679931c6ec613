// Stand-in for the Twitter SDK core (remote service): nothing to set up here.
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {
    public static void initialize(Context context) {
    }
}
