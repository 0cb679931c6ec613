/*
 * Defers dependency injection of VerificationCodeActivity until the activity has a Context. The
 * constructor registers a listener, and the listener calls inject, which passes the activity to
 * its component's VerificationCodeActivity_GeneratedInjector.
 */
package com.syribex.flyakeed.features.feature_login_otp.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.syribex.flyakeed.Activities.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VerificationCodeActivity extends BaseActivity {
  /**
   * Set before the injector runs, so a second call to inject, from the listener or elsewhere, does
   * nothing.
   */
  private boolean injected = false;

  Hilt_VerificationCodeActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for this callback because the component is reached through the activity
    // itself.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VerificationCodeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectVerificationCodeActivity(UnsafeCasts.<VerificationCodeActivity>unsafeCast(this));
    }
  }
}
