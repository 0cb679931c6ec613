/*
 * Declares one injection method that receives a FlyAkeedApp instance.
 */
package com.syribex.flyakeed.Classes;

public interface FlyAkeedApp_GeneratedInjector {
  void injectFlyAkeedApp(FlyAkeedApp flyAkeedApp);
}
