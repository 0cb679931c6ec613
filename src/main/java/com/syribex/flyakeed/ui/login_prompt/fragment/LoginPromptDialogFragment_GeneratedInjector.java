package com.syribex.flyakeed.ui.login_prompt.fragment;

/**
 * Generated entry point for {@link LoginPromptDialogFragment}.
 */
public interface LoginPromptDialogFragment_GeneratedInjector {
  /**
   * Fills the dialog's injected fields; read them only after this call.
   */
  void injectLoginPromptDialogFragment(LoginPromptDialogFragment loginPromptDialogFragment);
}
