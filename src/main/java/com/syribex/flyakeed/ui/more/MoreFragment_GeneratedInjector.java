package com.syribex.flyakeed.ui.more;

/**
 * Generated entry point for {@link MoreFragment}.
 */
public interface MoreFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected fields; they stay unset until this call.
   */
  void injectMoreFragment(MoreFragment moreFragment);
}
