/*
 * Single-method contract for injecting dependencies into a given HotelBookingSummaryActivity.
 */
package com.syribex.flyakeed.ui.hotel_booking_summary;

public interface HotelBookingSummaryActivity_GeneratedInjector {
  void injectHotelBookingSummaryActivity(HotelBookingSummaryActivity hotelBookingSummaryActivity);
}
