/*
 * Lets a component inject dependencies into a SplashScreenActivity instance.
 */
package com.syribex.flyakeed.ui.splash_screen;

public interface SplashScreenActivity_GeneratedInjector {
  void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity);
}
