/*
 * Lets a component inject dependencies into the given TransactionDetailsRevampedActivity instance.
 */
package com.syribex.flyakeed.ui.transaction_details;

public interface TransactionDetailsRevampedActivity_GeneratedInjector {
  void injectTransactionDetailsRevampedActivity(
      TransactionDetailsRevampedActivity transactionDetailsRevampedActivity);
}
