/*
 * Cancellation reply whose data reuses the BankTransferInfo type nested in PurchaseWalletResponse.
 */
package com.syribex.flyakeed.ApiModels;

public class CancelWalletPurchaseResponse {
	public boolean error;
	public PurchaseWalletResponse.BankTransferInfo data;
}
