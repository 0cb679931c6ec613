// A stand-in for the FragNav library (com.ncapdevi:frag-nav), not served here.
package com.ncapdevi.fragnav.tabhistory;

import com.ncapdevi.fragnav.FragNavSwitchController;

/** The tab-history strategy a controller holds; it would switch back through its switch controller on a pop, which no caller makes. */
public class UniqueTabHistoryStrategy {
    private final FragNavSwitchController switchController;

    public UniqueTabHistoryStrategy(FragNavSwitchController switchController) {
        this.switchController = switchController;
    }
}
