/*
 * Contract the component implements; Hilt_SearchFlightMultiCityActivity.inject() casts to it and
 * calls it.
 */
package com.syribex.flyakeed.ui.search_flight;

public interface SearchFlightMultiCityActivity_GeneratedInjector {
  void injectSearchFlightMultiCityActivity(SearchFlightMultiCityActivity searchFlightMultiCityActivity);
}
