/*
 * One receipt entry in a bank transfer; isAddReceipt starts false and nothing here changes it.
 */
package com.syribex.flyakeed.ApiModels;

public class ReceiptDetails {

    public boolean isAddReceipt = false;

    public String receipt_id;

    public String status;

    public String date_created;

    public String date_updated;

    public String path;
}
