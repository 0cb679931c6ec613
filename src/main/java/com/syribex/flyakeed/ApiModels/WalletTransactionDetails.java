/*
 * Model for a single wallet transaction. Data holds the transfer direction, amount, gateway, bank
 * and payment references, and its helpers turn raw strings into display text. getStatus translates
 * known wallet states through string resources, and getBankName picks the Arabic bank name when
 * the app is not in English. getDateCreatedStamp prefers the timezone-aware date when present.
 */
package com.syribex.flyakeed.ApiModels;

import android.content.Context;
import android.text.TextUtils;

import com.syribex.flyakeed.Classes.FlyAkeedApp;
import com.syribex.flyakeed.R;
import com.syribex.flyakeed.data.entities.BankTransferDetails;
import com.syribex.flyakeed.data.entities.EsalPaymentDetails;
import com.syribex.flyakeed.utils.ExtensionFunctionsKt;
import com.syribex.flyakeed.utils.SystemLib;

import java.util.ArrayList;
import java.util.List;

public class WalletTransactionDetails {

    public boolean error;
    public Data data;

    public class Data {

    public String wallet_status;

    public String userid;
    public String wallet_transaction;
    public String type;
    public String from;
    public String to;
    public String amount;
    public String currency;
    public String gateway;
    public String account_number;
    public String iban;
    public String bank_transfer_id;
    public String bank_name;
    public String bank_name_ar;
    public String holder_name;
    public String logo;
    public String date_created;
    public String gateway_status;
    public String payment_type;
    public String payment_id;
    public String bookingid;
    public String remarks;
    public String airline_br;
    public String is_free;
      public BankTransferDetails bank_info;
      public EsalPaymentDetails esal_payments;

      public String date_created_tz;

      /**
       * Translates "active" to success, "waiting" to pending, and "cancelled", "declined" and
       * "processing" to their own strings. Any other value, such as "refunded", is returned
       * unchanged. The match is case-sensitive, and wallet_status must be non-null for the switch.
       */
      public String getStatus(Context mContext) {
          String wallet_status = this.wallet_status;
          switch (wallet_status) {
              case "active":
                  wallet_status = mContext.getString(R.string.success);
                  break;
              case "cancelled":
                  wallet_status = mContext.getString(R.string.cancelled);
                  break;
              case "waiting":
                  wallet_status = mContext.getString(R.string.pending);
                  break;
              case "declined":
                  wallet_status = mContext.getString(R.string.declined);
                  break;
              case "processing":
                  wallet_status = mContext.getString(R.string.processing);
                  break;
          }

          return wallet_status;
      }

      /**
       * Parses amount as a double, using 0 for null or empty, then formats it with toPriceFormat.
       */
      public String getFormattedAmount() {
          return ExtensionFunctionsKt.toPriceFormat(!TextUtils.isEmpty(amount) ? Double.valueOf(amount) : 0);
      }

      /**
       * Uses bank_name_ar only when the app is not in English and bank_name_ar is non-empty;
       * otherwise it uses bank_name.
       */
      public String getBankName() {
          String bankName = bank_name;
          if (!FlyAkeedApp.Companion.getInstance().isEnglish()) {
              if (!TextUtils.isEmpty(bank_name_ar)) {
                  bankName = bank_name_ar;
              }
          }
          return  bankName;
      }

      /**
       * Returns SystemLib.generateTimeStamp(date_created_tz) when that field is non-empty,
       * otherwise the raw date_created string.
       */
      public String getDateCreatedStamp() {
          String dateCreated = date_created;
          if (!TextUtils.isEmpty(date_created_tz)) {
              dateCreated = SystemLib.generateTimeStamp(date_created_tz);

          }
          return dateCreated;
      }

      public List<ReceiptDetails> receipts = new ArrayList<>();
    }
}
