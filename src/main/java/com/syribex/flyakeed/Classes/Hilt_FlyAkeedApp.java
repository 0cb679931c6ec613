/*
 * Base Application that owns the app's singleton dependency component and injects the FlyAkeedApp
 * subclass from it. componentManager and generatedComponent give other classes that one component.
 * onCreate runs hiltInternalInject, which reaches the component through generatedComponent and so
 * builds it on first use.
 */
package com.syribex.flyakeed.Classes;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FlyAkeedApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  // The singleton component is built on first use, from this application as its context.
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The application itself becomes the context module, so bindings that need the application
      // context get this instance.
      return DaggerFlyAkeedApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_FlyAkeedApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Members are injected before the subclass's onCreate body runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag makes the call run once, so a second call from the subclass does not inject twice.
    if (!injected) {
      // The cast to FlyAkeedApp is not checked, so only that subclass may extend this class.
      injected = true;
      ((FlyAkeedApp_GeneratedInjector) generatedComponent()).injectFlyAkeedApp(UnsafeCasts.<FlyAkeedApp>unsafeCast(this));
    }
  }
}
