package com.syribex.flyakeed.ui.upcomings;

/**
 * Lets a component inject dependencies into an UpcomingBookingsFragment instance.
 */
public interface UpcomingBookingsFragment_GeneratedInjector {
  void injectUpcomingBookingsFragment(UpcomingBookingsFragment upcomingBookingsFragment);
}
