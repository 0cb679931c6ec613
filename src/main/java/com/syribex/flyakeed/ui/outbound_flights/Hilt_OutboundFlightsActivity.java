/*
 * Injects OutboundFlightsActivity's dependencies when the activity first gets a context. The
 * constructor registers the listener, and inject() fetches this activity's component, casts it to
 * the injector and hands over the activity, at most once.
 */
package com.syribex.flyakeed.ui.outbound_flights;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.syribex.flyakeed.Activities.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OutboundFlightsActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_OutboundFlightsActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits until a context is available, before the subclass's onCreate body runs.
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
      // Set before the injector call, so later calls return at once and an injection that throws
      // is not attempted again.
      injected = true;
      ((OutboundFlightsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectOutboundFlightsActivity(UnsafeCasts.<OutboundFlightsActivity>unsafeCast(this));
    }
  }
}
