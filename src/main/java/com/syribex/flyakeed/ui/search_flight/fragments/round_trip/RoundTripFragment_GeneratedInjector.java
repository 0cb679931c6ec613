/*
 * Contract the Hilt component implements to inject fields into a RoundTripFragment.
 */
package com.syribex.flyakeed.ui.search_flight.fragments.round_trip;

public interface RoundTripFragment_GeneratedInjector {
  void injectRoundTripFragment(RoundTripFragment roundTripFragment);
}
