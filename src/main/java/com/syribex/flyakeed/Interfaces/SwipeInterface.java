/*
 * Callback contract for a right-to-left swipe on the given View.
 */
package com.syribex.flyakeed.Interfaces;

import android.view.View;

public interface SwipeInterface {
    public void right2left(View v);
}
