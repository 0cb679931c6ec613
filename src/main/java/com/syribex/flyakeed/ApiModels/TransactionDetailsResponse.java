/*
 * Models a single payment transaction's details. Data turns string amounts into numbers, checks
 * the transaction type case-insensitively, and builds display names and fallbacks. Nested classes
 * cover booking info, voucher, passengers, bank details and a card token. Numeric getters return 0
 * for an empty or null string but throw NumberFormatException for non-numeric text. BankDetails
 * chooses Arabic names only when the app is not in English and an Arabic value exists.
 */
package com.syribex.flyakeed.ApiModels;

import android.content.Context;
import android.text.TextUtils;

import com.syribex.flyakeed.Classes.FlyAkeedApp;
import com.syribex.flyakeed.R;
import com.syribex.flyakeed.utils.ExtensionFunctionsKt;
import com.syribex.flyakeed.utils.SystemLib;

import java.util.List;
import java.util.Locale;

public class TransactionDetailsResponse {

    public boolean error;

    public Data data;

    public class Data {

        private String total;

        /**
         * Empty or null gives 0. Otherwise Double.valueOf is used, so "150.50" → 150.5.
         */
        public double getTotalPayment(){
            return !TextUtils.isEmpty(total) ? Double.valueOf(total) : 0;
        }

        /**
         * Formats getTotalPayment, so an empty total shows as the formatted 0.
         */
        public String getFormattedTotalPaid(){
            return ExtensionFunctionsKt.toPriceFormat(getTotalPayment());
        }

        public String payment_id;

        public String currency;

        public String email;

        public String phone_number;

        public String type;

        public String first_name;

        public String last_name;

        public String identity;

        public String userid;

        public String date_created;

        public String gross_total;

        public String gateway;

        public String duration;

        public String num_of_flight;

        public Object token;

        public String user_promotion_id;

        public BookingInfo booking_info;

        public VoucherInfo voucher_info;

        public int has_voucher;

        public List<BookingPassenger> booking_passenger;

        public BankDetails bank_details;

        /**
         * type must be non-null. Each check lowercases it with the English locale, so "Ticket"
         * matches "ticket".
         */
        public boolean isTicket(){
            return TextUtils.equals("ticket", type.toLowerCase(Locale.ENGLISH));
        }

        public boolean isAddWallet(){
            return TextUtils.equals("wallet_add", type.toLowerCase(Locale.ENGLISH));
        }

        public boolean isWalletAdjustment(){
            return TextUtils.equals("wallet_sub", type.toLowerCase(Locale.ENGLISH));
        }

        public boolean isChangeRequestFee(){
            return TextUtils.equals("change_request_fee", type.toLowerCase(Locale.ENGLISH));
        }

        public boolean isAvailMembership(){
            return TextUtils.equals("membership", type.toLowerCase(Locale.ENGLISH));
        }

        /**
         * The separating space is always added, so empty first and last names give a single space.
         * An empty part becomes "" instead of going to toTitleCase.
         */
        public String getFullName(){
            return (!TextUtils.isEmpty(first_name) ? SystemLib.toTitleCase(first_name) : "") + " " + (!TextUtils.isEmpty(last_name) ? SystemLib.toTitleCase(last_name) : "");
        }

        String membership_name;
        /**
         * Falls back to the R.string.membership resource when membership_name is empty or null.
         */
        public String getMembershipName(Context mContext){
            return !TextUtils.isEmpty(membership_name) ? membership_name : mContext.getResources().getString(R.string.membership);
        }

        /**
         * Unlike the type checks, this match is case-sensitive: "Bank" is not treated as a bank
         * payment.
         */
        public boolean isBankPayment(){
            return !TextUtils.isEmpty(gateway) && TextUtils.equals(gateway, "bank");
        }

        public String subscription_name;

        String wallet_point;

        /**
         * Integer.valueOf accepts whole numbers only: "12" → 12, while "12.5" throws
         * NumberFormatException.
         */
        public int getWalletPoint(){
            return !TextUtils.isEmpty(wallet_point) ? Integer.valueOf(wallet_point) : 0;
        }

        String base_fare;

        /**
         * Same rule as getTotalPayment: empty gives 0, and "80.25" → 80.25.
         */
        public double getBaseFare(){
            return !TextUtils.isEmpty(base_fare) ? Double.valueOf(base_fare) : 0;
        }

        String tax;

        public double getTaxAmount(){
            return !TextUtils.isEmpty(tax) ? Double.valueOf(tax) : 0;
        }

        public String discount;
    }

    public class BookingInfo {
        public String from = "";
        public String to = "";
        public String one_or_ret = "";
        public String airline_br = "";
        public String booking_fees = "";
    }

    public class VoucherInfo {
        public String reward_id;
        public String voucher_code;
        public String voucher_discount;
        public String voucher_type;
        public String voucher_user_promotion_id;
    }

    public class BookingPassenger {
        public String bpassid;
        public String family_name;
        public String first_name;
        public String type;
        public String passengerid;
        public String nationality;
    }

    public class BankDetails {
        public String account_number;
        public String iban;

        String name_ar;
        String name;
        /**
         * Returns name, or "" when name is empty. In a non-English app a non-empty name_ar
         * replaces it.
         */
        public String getName(){
            String bankName = !TextUtils.isEmpty(name) ? name : "";
            if(!FlyAkeedApp.Companion.getInstance().isEnglish() && !TextUtils.isEmpty(name_ar)){
                bankName = name_ar;
            }
            return bankName;
        }

        String holder_name_ar;
        String holder_name;
        /**
         * Uses the same language fallback as getName, applied to the holder name.
         */
        public String getHolderName(){
            String bankHolderName = !TextUtils.isEmpty(holder_name) ? holder_name : "";
            if(!FlyAkeedApp.Companion.getInstance().isEnglish() && !TextUtils.isEmpty(holder_name_ar)){
                bankHolderName = holder_name_ar;
            }
            return bankHolderName;
        }

        String logo;
        /**
         * Never returns null: an empty or null logo becomes "".
         */
        public String getLogoUrl(){
            return !TextUtils.isEmpty(logo) ? logo : "";
        }
    }

    public class Token {
        private String cc_brand;
        public String cc_number;

        /**
         * Returns "" instead of null when no brand is set.
         */
        public String getCcBrand(){
            return !TextUtils.isEmpty(cc_brand) ? cc_brand : "";
        }
    }
}
