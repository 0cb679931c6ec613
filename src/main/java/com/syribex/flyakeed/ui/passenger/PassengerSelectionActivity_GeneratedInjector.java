package com.syribex.flyakeed.ui.passenger;

/**
 * Generated entry point for {@link PassengerSelectionActivity}.
 */
public interface PassengerSelectionActivity_GeneratedInjector {
  /**
   * Populates the activity's injected members; they stay unset until this runs.
   */
  void injectPassengerSelectionActivity(PassengerSelectionActivity passengerSelectionActivity);
}
