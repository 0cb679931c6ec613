/*
 * Exposes KeyModule.provide() as a Dagger Factory<String> that returns the BookingSummaryViewModel
 * key. The factory holds no state, so create() always returns one shared instance kept in a nested
 * holder class.
 */
package com.syribex.flyakeed.features.feature_booking_summary.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookingSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null returned by the @Provides method causes an exception here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(BookingSummaryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BookingSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookingSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
