package com.syribex.flyakeed.ui.outbound_flights;

/**
 * Generated entry point for {@link OutboundFlightsActivity}.
 */
public interface OutboundFlightsActivity_GeneratedInjector {
  /**
   * Populates the activity's injected members; they stay unset until this runs.
   */
  void injectOutboundFlightsActivity(OutboundFlightsActivity outboundFlightsActivity);
}
