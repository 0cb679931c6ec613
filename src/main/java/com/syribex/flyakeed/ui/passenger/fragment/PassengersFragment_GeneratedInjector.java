package com.syribex.flyakeed.ui.passenger.fragment;

/**
 * Generated entry point for {@link PassengersFragment}.
 */
public interface PassengersFragment_GeneratedInjector {
  /**
   * Populates the fragment's injected members; they stay unset until this runs.
   */
  void injectPassengersFragment(PassengersFragment passengersFragment);
}
