package com.syribex.flyakeed.ui.tag_selection;

/**
 * Lets a component inject dependencies into a TagSelectionActivity instance.
 */
public interface TagSelectionActivity_GeneratedInjector {
  void injectTagSelectionActivity(TagSelectionActivity tagSelectionActivity);
}
