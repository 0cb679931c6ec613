/*
 * Base class for TagSelectionActivity that injects its dependencies once. The constructor
 * registers a context-available listener. When that listener fires, inject() casts this activity
 * to its component holder and calls injectTagSelectionActivity on it.
 */
package com.syribex.flyakeed.ui.tag_selection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.syribex.flyakeed.Activities.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TagSelectionActivity extends BaseActivity {

  private boolean injected = false;

  Hilt_TagSelectionActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The injected flag turns every call after the first into a no-op, whether it comes from the
    // listener or from any other caller.
    if (!injected) {
      injected = true;
      ((TagSelectionActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTagSelectionActivity((TagSelectionActivity) UnsafeCasts.<TagSelectionActivity>unsafeCast(this));
    }
  }
}
