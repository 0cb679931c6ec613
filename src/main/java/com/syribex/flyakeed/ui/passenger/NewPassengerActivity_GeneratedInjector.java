package com.syribex.flyakeed.ui.passenger;

/**
 * Generated entry point for {@link NewPassengerActivity}.
 */
public interface NewPassengerActivity_GeneratedInjector {
  /**
   * Fills the activity's injected fields; read them only after this call.
   */
  void injectNewPassengerActivity(NewPassengerActivity newPassengerActivity);
}
