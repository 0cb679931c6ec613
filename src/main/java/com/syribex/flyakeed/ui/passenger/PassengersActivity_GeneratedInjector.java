package com.syribex.flyakeed.ui.passenger;

/**
 * Generated entry point for {@link PassengersActivity}.
 */
public interface PassengersActivity_GeneratedInjector {
  /**
   * Fills the activity's injected fields; they stay unset until this call.
   */
  void injectPassengersActivity(PassengersActivity passengersActivity);
}
