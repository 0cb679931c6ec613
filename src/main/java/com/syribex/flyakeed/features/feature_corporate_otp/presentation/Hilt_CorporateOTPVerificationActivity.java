/*
 * Base class for the corporate OTP verification activity that injects its dependencies as soon as
 * a context is available. The constructor registers a listener, and that listener calls inject().
 * inject() then asks the component held by this activity to fill in the activity's fields.
 */
package com.syribex.flyakeed.features.feature_corporate_otp.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.syribex.flyakeed.Activities.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CorporateOTPVerificationActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_CorporateOTPVerificationActivity() {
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
    // The flag makes injection run at most once, even if inject() is reached again.
    if (!injected) {
      injected = true;
      ((CorporateOTPVerificationActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectCorporateOTPVerificationActivity(UnsafeCasts.<CorporateOTPVerificationActivity>unsafeCast(this));
    }
  }
}
