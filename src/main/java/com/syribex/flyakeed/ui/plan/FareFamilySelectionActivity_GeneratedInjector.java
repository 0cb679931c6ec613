package com.syribex.flyakeed.ui.plan;

/**
 * Generated entry point for {@link FareFamilySelectionActivity}.
 */
public interface FareFamilySelectionActivity_GeneratedInjector {
  /**
   * Fills the activity's injected fields; read them only after this call.
   */
  void injectFareFamilySelectionActivity(FareFamilySelectionActivity fareFamilySelectionActivity);
}
