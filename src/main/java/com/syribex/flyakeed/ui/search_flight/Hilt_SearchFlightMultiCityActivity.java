/*
 * Performs Hilt field injection for SearchFlightMultiCityActivity once the activity's Context
 * becomes available. The constructor registers a context listener whose callback calls inject().
 * inject() casts the activity to its component holder and passes it to the generated injector.
 */
package com.syribex.flyakeed.ui.search_flight;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.syribex.flyakeed.Activities.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchFlightMultiCityActivity extends BaseActivity {
  /**
   * Set on the first inject() call so that repeated calls leave already-injected fields alone.
   */
  private boolean injected = false;

  Hilt_SearchFlightMultiCityActivity() {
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
       ((SearchFlightMultiCityActivity_GeneratedInjector) 
           ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
            .injectSearchFlightMultiCityActivity(UnsafeCasts.<SearchFlightMultiCityActivity>unsafeCast(this));
      }
  }
}
