package com.syribex.flyakeed.ui.login_prompt.fragment;

/**
 * Generated entry point for {@link GetUserProfileDialogFragment}.
 */
public interface GetUserProfileDialogFragment_GeneratedInjector {
  /**
   * Populates the dialog's injected members; they stay unset until this runs.
   */
  void injectGetUserProfileDialogFragment(GetUserProfileDialogFragment getUserProfileDialogFragment);
}
