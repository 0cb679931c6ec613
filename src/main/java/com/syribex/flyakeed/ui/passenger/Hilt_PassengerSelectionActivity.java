/*
 * Injects an activity's members through an activity component. The constructor registers a
 * context-available listener that calls inject(). inject() then asks generatedComponent() for the
 * injector, and that call lazily builds the ActivityComponentManager on first use. The activity's
 * default view-model factory is also routed through the same component.
 */
package com.syribex.flyakeed.ui.passenger;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PassengerSelectionActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_PassengerSelectionActivity() {
    // Runs during construction, so the listener is in place before the activity's lifecycle
    // callbacks start.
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
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile read avoids the lock after creation, and the inner
    // check keeps a racing thread from making a second manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag makes repeat calls do nothing, so members are injected at most once per instance.
    if (!injected) {
      // Raised before the injector runs, so a throwing injection is not retried on a later
      // callback.
      injected = true;
      ((PassengerSelectionActivity_GeneratedInjector) this.generatedComponent()).injectPassengerSelectionActivity(UnsafeCasts.<PassengerSelectionActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is kept as a delegate for view models the component does not know.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
