/*
 * Turns a touch gesture on a view into a swipe direction by comparing where the finger went down
 * and where it came up. onTouch stores the down point, then on release checks the horizontal axis
 * first and the vertical axis second, and each axis needs more than 100 pixels of travel. Only a
 * right-to-left swipe is passed on to the SwipeInterface; the other three directions are only
 * logged.
 */
package com.syribex.flyakeed.Classes;

import android.view.MotionEvent;
import android.view.View;

import com.syribex.flyakeed.Interfaces.SwipeInterface;
import com.syribex.flyakeed.utils.Logging;

public class ActivitySwipeDetector implements View.OnTouchListener {
    static final int MIN_DISTANCE = 100;

    static final String logTag = "ActivitySwipeDetector";

    private float downX, downY, upX, upY;
    private final SwipeInterface activity;

    private static final Logging logging = Logging.INSTANCE;

    public ActivitySwipeDetector(SwipeInterface activity) {
        this.activity = activity;
    }

    public void onRightToLeftSwipe(View v) {
        logging.i(logTag, "RightToLeftSwipe!");
        activity.right2left(v);
    }

    public void onLeftToRightSwipe(View v) {
        logging.i(logTag, "LeftToRightSwipe!");
    }

    public void onTopToBottomSwipe(View v) {
        logging.i(logTag, "onTopToBottomSwipe!");
    }

    public void onBottomToTopSwipe(View v) {
        logging.i(logTag, "onBottomToTopSwipe!");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                upX = event.getX();
                upY = event.getY();

                float deltaX = downX - upX;
                float deltaY = downY - upY;

                // Horizontal movement is checked first. For example, down at x=300 and up at x=120
                // gives deltaX=180, which is over 100 and positive, so right-to-left fires and the
                // vertical axis is never checked.
                if (Math.abs(deltaX) > MIN_DISTANCE) {
                    if (deltaX < 0) {
                        this.onLeftToRightSwipe(v);
                        return true;
                    } else if (deltaX > 0) {
                        this.onRightToLeftSwipe(v);
                        return true;
                    }
                } else {
                    logging.i(logTag, "Swipe was only " + Math.abs(deltaX) + " long, need at least " + MIN_DISTANCE);
                }
                if (Math.abs(deltaY) > MIN_DISTANCE) {
                    if (deltaY < 0) {
                        this.onTopToBottomSwipe(v);
                        return true;
                    } else if (deltaY > 0) {
                        this.onBottomToTopSwipe(v);
                        return true;
                    }
                } else {
                    logging.i(logTag, "Swipe was only " + Math.abs(deltaY) + " long, need at least " + MIN_DISTANCE);
                    // This is reached only when both deltas are within 100, so the release counts
                    // as a tap and the view's click handling runs.
                    v.performClick();
                }

            }
        }
        // Move and cancel events, and taps, return false, so the event is not consumed.
        return false;
    }
}
