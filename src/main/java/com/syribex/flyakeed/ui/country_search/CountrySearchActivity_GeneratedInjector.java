package com.syribex.flyakeed.ui.country_search;

/**
 * Declares the one method through which a CountrySearchActivity receives its injected
 * dependencies.
 */
public interface CountrySearchActivity_GeneratedInjector {
  void injectCountrySearchActivity(CountrySearchActivity countrySearchActivity);
}
