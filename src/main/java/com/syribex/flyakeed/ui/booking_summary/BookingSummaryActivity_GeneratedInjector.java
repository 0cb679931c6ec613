package com.syribex.flyakeed.ui.booking_summary;

/**
 * Declares the one method through which a BookingSummaryActivity receives its injected
 * dependencies.
 */
public interface BookingSummaryActivity_GeneratedInjector {
  void injectBookingSummaryActivity(BookingSummaryActivity bookingSummaryActivity);
}
