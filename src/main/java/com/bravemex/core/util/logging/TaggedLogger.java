/*
 * Sends info lines to Log.i and errors with their throwable to Log.e, always under the tag given
 * at construction.
 */
package com.bravemex.core.util.logging;

import android.util.Log;

/**
 * Writes to Logcat under its tag.
 */
public class TaggedLogger implements Logger {
    private final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void info(String message) {
        Log.i(tag, message);
    }

    @Override
    public void error(String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
