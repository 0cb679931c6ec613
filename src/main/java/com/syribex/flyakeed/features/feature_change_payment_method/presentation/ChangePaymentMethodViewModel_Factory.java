/*
 * Produces ChangePaymentMethodViewModel objects from a provider of ChangePaymentMethodUseCases.
 * The constructor or create() stores the provider, and it is read only inside get(), so the use
 * cases are not resolved until a view model is requested. The static newInstance() wraps the
 * constructor, and get() calls it.
 */
package com.syribex.flyakeed.features.feature_change_payment_method.presentation;

import com.syribex.flyakeed.features.feature_change_payment_method.domain.use_case.ChangePaymentMethodUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePaymentMethodViewModel_Factory implements Factory<ChangePaymentMethodViewModel> {
  private final Provider<ChangePaymentMethodUseCases> useCasesProvider;

  public ChangePaymentMethodViewModel_Factory(
      Provider<ChangePaymentMethodUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public ChangePaymentMethodViewModel get() {
    return newInstance(useCasesProvider.get());
  }

  public static ChangePaymentMethodViewModel_Factory create(
      Provider<ChangePaymentMethodUseCases> useCasesProvider) {
    return new ChangePaymentMethodViewModel_Factory(useCasesProvider);
  }

  public static ChangePaymentMethodViewModel newInstance(ChangePaymentMethodUseCases useCases) {
    return new ChangePaymentMethodViewModel(useCases);
  }
}
