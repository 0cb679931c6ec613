/*
 * Contract that Hilt_HistoryBookingsActivity casts its component to in order to inject a
 * HistoryBookingsActivity instance.
 */
package com.syribex.flyakeed.ui.history_booking;

public interface HistoryBookingsActivity_GeneratedInjector {
  void injectHistoryBookingsActivity(
      com.syribex.flyakeed.ui.history_booking.HistoryBookingsActivity historyBookingsActivity);
}
