package com.syribex.flyakeed.ui.login_prompt.fragment;

/**
 * Generated entry point for {@link VerificationCodeDialogFragment}.
 */
public interface VerificationCodeDialogFragment_GeneratedInjector {
  /**
   * Populates the dialog's injected members; they stay unset until this runs.
   */
  void injectVerificationCodeDialogFragment(
      VerificationCodeDialogFragment verificationCodeDialogFragment);
}
