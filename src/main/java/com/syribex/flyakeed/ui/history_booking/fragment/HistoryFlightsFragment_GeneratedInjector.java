/*
 * Single-method contract for injecting dependencies into a given HistoryFlightsFragment.
 */
package com.syribex.flyakeed.ui.history_booking.fragment;

public interface HistoryFlightsFragment_GeneratedInjector {
  void injectHistoryFlightsFragment(HistoryFlightsFragment historyFlightsFragment);
}
