/*
 * Single-method contract for injecting dependencies into a given HistoryBookingsActivityRevamped
 * instance.
 */
package com.syribex.flyakeed.ui.history_booking;

public interface HistoryBookingsActivityRevamped_GeneratedInjector {
  void injectHistoryBookingsActivityRevamped(
      HistoryBookingsActivityRevamped historyBookingsActivityRevamped);
}
