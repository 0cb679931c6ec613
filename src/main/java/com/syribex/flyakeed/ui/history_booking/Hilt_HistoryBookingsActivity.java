/*
 * Base for HistoryBookingsActivity that injects its dependencies once a context is available. The
 * constructor registers a listener. When it fires, inject() casts this activity to a component
 * holder, treats its component as the history-bookings injector and passes the activity itself in.
 * That cast needs the concrete subclass to also implement GeneratedComponentManagerHolder, or it
 * throws at runtime.
 */
package com.syribex.flyakeed.ui.history_booking;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.syribex.flyakeed.Activities.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HistoryBookingsActivity extends BaseActivity {
  Hilt_HistoryBookingsActivity() {
    _initHiltInternal();
  }

  private boolean injected = false;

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
    // The flag limits injection to once per instance, even if inject() is called again after the
    // listener has already run.
    if (!injected) {
      injected = true;
      ((HistoryBookingsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectHistoryBookingsActivity(UnsafeCasts.<HistoryBookingsActivity>unsafeCast(this));
    }
  }
}
