/*
 * Result of uploading a bank-transfer receipt: a status plus the transfer's bank, amount, booking
 * and review details, with the receipts attached to it.
 */
package com.syribex.flyakeed.ApiModels;

import java.util.ArrayList;
import java.util.List;

public class UploadReceipt {

    public boolean error;
    public Data data;
    public String message;

    public class Data {

        public String status;

        public String bank_transfer_id;

        public String bank_name;

        /**
         * Starts empty, so the receipts list is non-null unless reassigned.
         */
        public List<ReceiptDetails> receipts = new ArrayList<>();

        /**
         * Bank name and holder name each come in plain and _ar variants.
         */
        public String bank_holder_name_ar;

        public String bank_name_ar;

        public String bank_account_number;

        public String amount;

        public String bank_iban;

        public String bookingid;

        public String date_created;

        public String bank_holder_name;

        public String currency;

        public String payment_id;

        public String userid;

        public String bank_logo;

        /**
         * date_declined and date_approved record the review outcome alongside status and remarks.
         */
        public String date_declined;

        public String date_approved;

        public String remarks;

    }

}
