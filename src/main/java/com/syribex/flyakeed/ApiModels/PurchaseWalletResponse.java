/*
 * Models a wallet payment reply: the payment outcome with 3-D Secure data, bank transfer details
 * with receipts, and the resulting wallet. Data and its nested BankTransferInfo each turn the raw
 * status into a localised label with the same mapping. Data also picks the bank name by app
 * language.
 */
package com.syribex.flyakeed.ApiModels;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.syribex.flyakeed.Classes.FlyAkeedApp;
import com.syribex.flyakeed.R;
import com.syribex.flyakeed.data.entities.EsalPaymentDetails;

import java.util.ArrayList;
import java.util.List;

public class PurchaseWalletResponse {

    public boolean error;
    public Data data;
    public String message;

    
    public class BankTransferInfo {

        public String payment_id;
        public String amount;
        public String currency;
        public String userid;
        public String bank_holder_name;
        public String bank_name;
        public String bank_name_ar;
        public String bank_account_number;
        public String bank_iban;
        public String bank_logo;
        public String remarks;
        public String date_created;
        public String bookingid;
        public String status;
        public String date_cancelled;
        public String date_declined;
        public String bank_transfer_id;
        public String date_approved;
        /**
         * Starts empty, so iterating needs no null check unless a null is assigned.
         */
        public List<ReceiptDetails> receipts = new ArrayList<>();

        /**
         * Maps four known statuses to localised labels and returns any other status unchanged. For
         * example, "active" shows as success, "waiting" as pending, and "refunded" passes through
         * as is. status must not be null, because a switch on a null string throws
         * NullPointerException.
         */
        public String getStatus(Context mContext){
            String theStatus = status;
            switch (status){
                case "active":
                    theStatus = mContext.getString(R.string.success);
                    break;
                case "processing":
                    theStatus = mContext.getString(R.string.processing);
                    break;
                case "waiting":
                    theStatus = mContext.getString(R.string.pending);
                    break;
                case "cancelled":
                    theStatus = mContext.getString(R.string.cancelled);
                    break;
            }
            return theStatus;
        }
    }

    public class Data {

        public String status;
        public String amount;
        public String total;
        public String currency;
        public int is_3ds;
        @SerializedName("3ds_url")
        public String _3ds_url ="";
        public String payment_id;
        public String bank_holder_name;
        public String bank_name;
        public String bank_name_ar;
        public String bank_account_number;
        public String bank_iban;
        public String bank_logo;
        public String bank_transfer_id;
        public String payment_gateway;
        public String date_approved;
        public BankTransferInfo bank_transfer_info;
        /**
         * Receipts at the top level, kept apart from the list inside bank_transfer_info.
         */
        public List<ReceiptDetails> receipts = new ArrayList<>();

        public EsalPaymentDetails esal_payments;
        public UserWallet user_wallets;
        public String bookingid;
        public String remarks;
        public String date_created;
        public String date_declined;
        public String date_cancelled;
        public String userid;


        public boolean is3dSecure(){
            // Only the value 1 means a 3-D Secure step is required.
            return  is_3ds == 1;
        }

        public boolean isSuccess(){
            // status must be set: calling isEmpty on null throws. Otherwise any case of "success"
            // is true.
            return !status.isEmpty() ? status.equalsIgnoreCase("success") : false;
        }

        public double getAmountToPay (){
            // Parses total, not amount. An empty or null total gives 0.0.
            return !TextUtils.isEmpty(total) ? Double.valueOf(total) : 0.0;
        }

        public String getBankName(){
            // The local variable shadows the field. The Arabic name replaces it only outside
            // English mode and only when it is non-empty, so a null bank_name can still be
            // returned.
            String bank_name = this.bank_name;
             if(!FlyAkeedApp.Companion.getInstance().isEnglish() && !TextUtils.isEmpty(bank_name_ar)){
                 bank_name = bank_name_ar;
             }
             return bank_name;
        }

        /**
         * Same mapping as BankTransferInfo.getStatus. Both must change together to keep the labels
         * consistent.
         */
        public String getStatus(Context mContext){
            String theStatus = status;
            switch (status){
                case "active":
                    theStatus = mContext.getString(R.string.success);
                    break;
                case "processing":
                    theStatus = mContext.getString(R.string.processing);
                    break;
                case "waiting":
                    theStatus = mContext.getString(R.string.pending);
                    break;
                case "cancelled":
                    theStatus = mContext.getString(R.string.cancelled);
                    break;
            }
            return theStatus;
        }

    }
}
