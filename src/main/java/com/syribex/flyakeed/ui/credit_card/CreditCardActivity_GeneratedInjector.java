package com.syribex.flyakeed.ui.credit_card;

/**
 * Declares the one method through which a CreditCardActivity receives its injected dependencies.
 */
public interface CreditCardActivity_GeneratedInjector {
  void injectCreditCardActivity(CreditCardActivity creditCardActivity);
}
