/*
 * Contract the Hilt component implements to inject fields into a SearchFlightActivity.
 */
package com.syribex.flyakeed.ui.search_flight;

public interface SearchFlightActivity_GeneratedInjector {
  void injectSearchFlightActivity(SearchFlightActivity searchFlightActivity);
}
