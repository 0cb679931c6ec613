/*
 * Base class that injects the dependencies of ChangePaymentMethodActivity once a Context is
 * available. The constructor registers a context-available listener, and the listener calls
 * inject(). inject() gets the component for this activity, casts it to
 * ChangePaymentMethodActivity_GeneratedInjector and injects this instance.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChangePaymentMethodActivity extends BaseChangePaymentMethodActivity {
  /**
   * Set before injecting, so any inject() call after the first one does nothing.
   */
  private boolean injected = false;

  Hilt_ChangePaymentMethodActivity() {
    super();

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
    if (!injected) {
      injected = true;
      ((ChangePaymentMethodActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectChangePaymentMethodActivity(((ChangePaymentMethodActivity) UnsafeCasts.unsafeCast(this)));
    }
  }
}
