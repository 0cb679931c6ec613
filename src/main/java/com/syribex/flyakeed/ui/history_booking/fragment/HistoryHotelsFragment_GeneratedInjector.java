/*
 * Single-method contract for injecting dependencies into a given HistoryHotelsFragment.
 */
package com.syribex.flyakeed.ui.history_booking.fragment;

public interface HistoryHotelsFragment_GeneratedInjector {
  void injectHistoryHotelsFragment(HistoryHotelsFragment historyHotelsFragment);
}
