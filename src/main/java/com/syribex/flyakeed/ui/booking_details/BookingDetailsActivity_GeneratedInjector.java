/*
 * Declares the one method through which a BookingDetailsActivity receives its injected
 * dependencies.
 */
package com.syribex.flyakeed.ui.booking_details;

public interface BookingDetailsActivity_GeneratedInjector {
  void injectBookingDetailsActivity(BookingDetailsActivity bookingDetailsActivity);
}
