/*
 * Response model for the user profile call. The top-level error flag, code and message wrap a Data
 * object, which holds account fields, wallets, membership, payment history, saved cards and
 * corporate accounts as nested inner classes. Most values arrive as strings, and the helper
 * methods turn them into booleans, numbers and display text: "1" is treated as true, and numeric
 * strings are parsed with Double or Integer. Display helpers pick English or Arabic text through
 * FlyAkeedApp's language flag or Android string resources, so they need the application instance
 * or a Context. Data hands out its wallets and membership through getters rather than the raw
 * fields.
 */
package com.syribex.flyakeed.ApiModels;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.syribex.flyakeed.ApiModels.multi_pricer_models.policies_result_response.PolicyInBoundResult;
import com.syribex.flyakeed.ApiModels.multi_pricer_models.policies_result_response.PolicyOutBoundResult;
import com.syribex.flyakeed.Classes.FlyAkeedApp;
import com.syribex.flyakeed.R;
import com.syribex.flyakeed.data.entities.BankTransferDetails;
import com.syribex.flyakeed.data.entities.CreditCards;
import com.syribex.flyakeed.utils.ExtensionFunctionsKt;
import com.syribex.flyakeed.utils.SystemLib;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UserProfile {

    public Data data;
    public String code;
    public boolean error;
    public String error_message;

    public class AkeedMilesPromo {
        public String status;
        public String akeedmiles_promo_id;
        public String title;
        public String title_ar;
        public String desc;
        public String desc_ar;
        public String subtitle;
        public String subtitle_ar;

        /**
         * Both values are kept as strings and only miles_count is read, through getMilesCount; no
         * method of this class reads miles_count_ar.
         */
        String miles_count;
        String miles_count_ar;

        /**
         * Parses miles_count with Integer.valueOf and gives 0 for null or empty, e.g. "250" → 250.
         * A non-numeric string such as "1.5" throws NumberFormatException.
         */
        public int getMilesCount() {
            return !TextUtils.isEmpty(miles_count) ? Integer.valueOf(miles_count) : 0;
        }

    }


    public class Email {
        public String email;
        public String date_created;
        public String status;
        public String type;
    }

    public class Wallets {

        /**
         * Point balances split by flight scope (all, international, local), each exposed through
         * its own get...Points method. As primitive doubles they stay 0.0 when unset.
         */
        private double all;

        private double international;

        private double local;

        /**
         * These balances are kept as strings, and only total is parsed, by getWalletPoints.
         */
        public String total;
        public String free;
        public String paid;
        public String currency;


        public double getInternationalPoints() {
            return international;
        }

        public double getAnyFlightPoints() {
            return all;
        }

        public double getDomesticPoints() {
            return local;
        }

        /**
         * Parses total as a double. Null, empty, or any value containing a minus sign returns 0,
         * so "-40" and "12-3" both give 0 while "150.75" gives 150.75.
         */
        public double getWalletPoints() {
            if (!TextUtils.isEmpty(total) && !total.contains("-")) {
                return Double.valueOf(total);
            }
            return 0;
        }


        /**
         * Formats the parsed total with SystemLib.priceFormatWithDecimals. The international and
         * domestic variants use the same formatter, while getAnyFlightTotal uses toPriceFormat
         * instead.
         */
        public String getWalletTotal() {

            return SystemLib.priceFormatWithDecimals.format(getWalletPoints());
        }

        public String getInternationalWalletTotal() {

            return SystemLib.priceFormatWithDecimals.format(getInternationalPoints());
        }

        public String getDomesticWalletTotal() {

            return SystemLib.priceFormatWithDecimals.format(getDomesticPoints());
        }

        public String getAnyFlightTotal() {

            return ExtensionFunctionsKt.toPriceFormat(getAnyFlightPoints());
        }
    }

    public class MembershipBenefit {
        public String mb_id;
        public String title;

        public String subtitle;
        public String status;

        public String title_ar;

        public String subtitle_ar;

        public String date_created;
    }

    /**
     * Wrapper whose data holds a corporate account's travel policy results: company name,
     * request-limit messages in both languages, a restriction flag, and inbound and outbound
     * result lists.
     */
    public class PoliciesResult {
        public PoliciesResultData data;

    }

    public class PoliciesResultData {

        public String policy_company_name;

        public String policy_request_limit_message;

        public String policy_request_limit_message_ar;

        public boolean policy_set_restriction;

        public List<PolicyInBoundResult> policy_inBound_result;

        public List<PolicyOutBoundResult> policy_outBound_result;

    }

    /**
     * One corporate account linked to the user, with its employee identifiers, travel policies,
     * business purpose types and tags.
     */
    public class CorpAccount {
        public String employee_id;
        public String corp_id;
        public String commercial_name;
        public String emp_status;
        public String logo;
        public String merchant_name;
        public PoliciesResult policies_result;
        public String corp_employee_id;
        public String corp_company_id;

        public String passenger_id;

        public String passenger_employee_id;

        public String employee_number;

        public ArrayList<PurposeType> business_purpose_type = new ArrayList<>();

        /**
         * Flags are kept as strings where "1" means true; has_dependent and selected are read
         * through hasDependentAllowed and isCurrentlySelected.
         */
        private String has_companion;

        private String has_dependent;

        private String status;

        private String selected;

        /**
         * True only when has_dependent is exactly "1"; null, empty, "0" and "true" all give false.
         */
        public boolean hasDependentAllowed() {
            return !TextUtils.isEmpty(has_dependent) ? TextUtils.equals(has_dependent, "1") : false;
        }

        /**
         * Applies the same exact-"1" rule as hasDependentAllowed, to selected.
         */
        public boolean isCurrentlySelected() {
            return !TextUtils.isEmpty(selected) ? TextUtils.equals(selected, "1") : false;
        }

        public ArrayList<Tag> tags = new ArrayList<>();

    }

    /**
     * A business purpose of travel; isSelected is not derived from any other field of this class.
     */
    public class PurposeType {
        public String _id;
        public String purposeType;
        public String name;
        public String name_ar;
        public String headerSectionName;
        public PurposeTypeAssignedTo assignedTo;
        public boolean isSelected;

        /**
         * Returns headerSectionName when it is non-empty, otherwise the localized
         * all_purpose_of_travel string. The fallback string is looked up on every call, even when
         * it is not used.
         */
        public String getHeaderName(Context mContext) {
            String name = mContext.getString(R.string.all_purpose_of_travel);

            if (!TextUtils.isEmpty(headerSectionName)) {
                return headerSectionName;
            } else {
                return name;
            }

        }

        /**
         * Chooses name_ar only when the app is not in English and name_ar is non-empty; otherwise
         * it falls back to name, which may itself be null.
         */
        public String getName() {
            String name_val = name;
            if (!FlyAkeedApp.Companion.getInstance().isEnglish()) {
                if (!TextUtils.isEmpty(name_ar)) {
                    name_val = name_ar;
                }
            }
            return name_val;
        }
    }

    public class PurposeTypeAssignedTo {
        public String category;
    }


    public class NextMembership {
        public String membership_id;
        public String membership_name;
    }

    /**
     * The user's membership: status, period, total, and auto-renew and split flags as strings,
     * plus its payment history in payment_info.
     */
    public class Membership {
        public String user_membership_id;
        public String membership_id;

        public String membership_name;
        public String payment_id;
        public String status;
        public String is_active;
        public String date_start;

        public String date_end;

        public String total;

        public String is_auto_renew;

        public Object next_membership;

        public String is_split;
        public String purchase_card;

        public String renew_card;
        public ArrayList<PaymentInfo> payment_info = new ArrayList<>();

        /**
         * Lower-cases with Locale.ENGLISH so that the status comparisons below do not depend on
         * the device locale. Status must be non-null, since every status check goes through here.
         */
        public String getStatus() {
            return status.toLowerCase(Locale.ENGLISH);
        }

        public boolean isPending() {
            return getStatus().equals("waiting");
        }

        public boolean isProcessing() {
            return getStatus().equals("processing");
        }

        /**
         * Maps "waiting" to the pending string and "processing" to the processing string. Any
         * other status, e.g. "Active", is returned lower-cased as "active" without translation.
         */
        public String getFrontEndStatus(Context mContext) {
            String status = getStatus();
            if (isPending()) {
                status = mContext.getString(R.string.pending);
            }

            if (isProcessing()) {
                status = mContext.getString(R.string.processing);
            }
            return status;
        }

        /**
         * True only for the exact string "1"; the null check comes first, so a missing value gives
         * false rather than an exception.
         */
        public boolean isAutoRenew() {
            return is_auto_renew != null && is_auto_renew.equals("1");
        }

        public boolean isSplitPayment() {
            if (!TextUtils.isEmpty(is_split)) {
                return is_split.equals("1");
            }

            return false;
        }


        /**
         * Parses total as a double and returns 0 when it is null or empty, e.g. "299.00" → 299.0.
         */
        public double getTotalAmount() {
            if (!TextUtils.isEmpty(total)) {
                return Double.valueOf(total);
            } else {
                return 0;
            }
        }
    }


    /**
     * One payment attempt on the membership, carrying card details, bank details or both.
     */
    public class PaymentInfo {
        public String payment_id;
        public String status;
        public String date_created;
        public String token;
        public String amount;

        public CcInfo cc_info;
        public BankTransferDetails bank_info;
        /**
         * Read only through getPaymentGateway, which lower-cases it and maps null or empty to "",
         * so that none of the gateway checks match.
         */
        private String gateway;

        /**
         * Private and has no null check, so isPaid and getFrontEndStatus need status to be set.
         */
        private String getStatus() {
            return status.toLowerCase(Locale.ENGLISH);
        }

        public boolean isPaid() {
            return getStatus().equals("success");
        }

        public int getFrontEndTextColorStatus(Context mContext) {
            if (isPaid()) {
                return ContextCompat.getColor(mContext, R.color.colorAccentDark);
            } else {
                return ContextCompat.getColor(mContext, R.color.colorAccentDark);
            }
        }

        /**
         * "success" in any case becomes the localized paid string; any other status is returned
         * lower-cased and untranslated.
         */
        public String getFrontEndStatus(Context mContext) {
            String status = getStatus();
            if (isPaid()) {
                status = mContext.getString(R.string.paid);
            }
            return status;
        }

        private String getPaymentGateway() {
            return !TextUtils.isEmpty(gateway) ? gateway.toLowerCase(Locale.ENGLISH) : "";
        }

        /**
         * Both "cc" and "fort" count as card gateways, case-insensitively, e.g. "FORT" → true.
         */
        public boolean isCardPayment() {
            String getPaymentGateway = getPaymentGateway();
            return getPaymentGateway.equals("cc") || getPaymentGateway.equals("fort");
        }

        public boolean isSadad() {
            return getPaymentGateway().equals("sadad");
        }


        public boolean isWallet() {
            return getPaymentGateway().equals("wallet");
        }

        public boolean isBankTransfer() {
            return getPaymentGateway().equals("bank");
        }

        /**
         * Prefixes the localized sar label and a space. An empty or null amount gives the label
         * followed by a plain "0"; otherwise the parsed amount goes through toPriceFormat.
         */
        public String getAmountInPriceFormat(Context mContext) {
            String defaultPriceFormat = mContext.getString(R.string.sar) + " " + "0";
            if (TextUtils.isEmpty(amount)) {
                return defaultPriceFormat;
            } else {
                return mContext.getString(R.string.sar) + " " + ExtensionFunctionsKt.toPriceFormat(Double.valueOf(amount));
            }
        }


        public double getTotalAmount() {
            if (!TextUtils.isEmpty(amount)) {
                return Double.valueOf(amount);
            } else {
                return 0;
            }
        }

    }

    /**
     * Card details attached to a payment; all values are strings, including flags such as
     * is_primary and verified.
     */
    public class CcInfo {
        public String cc_brand;
        public String credit_cardid;
        public String cc_name;
        public String cc_expiration;
        public String is_primary;
        public String cc_number;
        public String cc_cvc;
        public String verified;
        public String token_gateway;

        /**
         * Builds "<ending_in> <digits>" from the last four characters of cc_number, e.g.
         * "4111111111111111" → "1111". An empty cc_number is used as is instead of being cut.
         */
        public String getCardFourEndingNumber(Context mContext) {

            String ending_in = mContext.getString(R.string.ending_in);
            String fourEndingNum = cc_number;

            if (!TextUtils.isEmpty(cc_number)) {
                fourEndingNum = cc_number.substring(cc_number.length() - 4);
            }
            return ending_in + " " + fourEndingNum;
        }
    }


    public class Subscription {
        public String wallet_point;
        public String free;
        public String paid;
        public String total;
    }

    /**
     * Profile payload: identity, contact, currency, payment options, membership, wallets and
     * corporate accounts.
     */
    public class Data {
        public String userid;
        public String username;
        public String usertype;
        public String status;
        /**
         * Private so that callers go through getWallets, which never returns null.
         */
        private Wallets wallets;
        public HawkMembership hawkMembership;
        public Subscription subscription;

        public String first_name = "";
        public String last_name = "";
        public String primary_email;
        public List<Email> email = new ArrayList<>();
        public String phone_country;
        public String phone_type;
        public String phone_number;

        public String purchase;
        public String is_in_app;
        public String is_sync;
        public String change_email;
        public String date_created;
        public String is_sadad;
        public String activebooking;
        public String preferred_lang;
        public String is_cvc;
        public String sms_notification;
        public List<MembershipBenefit> membership_benefits = new ArrayList<>();
        public List<SyncAccount> sync_accounts = new ArrayList<>();
        public String primary_email_status;
        public boolean isAkeedRatingPopup;
        public boolean is_currency;

        /**
         * Upper-cases currency with Locale.ENGLISH, e.g. "usd" → "USD". Only "SAR" is replaced, by
         * the Arabic-script label, and only when the app is not in English; currency must be
         * non-null.
         */
        public String getCurrency() {
            String country = currency.toUpperCase(Locale.ENGLISH);
            if (country.equals("SAR")) {
                if (!FlyAkeedApp.Companion.getInstance().isEnglish()) {
                    country = "ر.س";
                }
            }
            return country;
        }

        public String currency;
        public String currency_rate;
        public boolean is_cc;
        public boolean is_cc_available;
        public boolean is_bt_available;

        public boolean noPassword;
        public boolean new_user;
        public boolean is_subscribe;

        public boolean is_payg;
        public String birthday;
        public String gender;
        /**
         * Numeric flag; isAkeedHawksMember treats exactly 1 as membership.
         */
        public int is_membership;

        public boolean isAkeedHawksMember() {
            return is_membership == 1;
        }

        /**
         * Read only by isDeductPointFirst, which compares it to "1" without a null check.
         */
        private String deduct_point;

        public int booking_charge;
        public boolean is_share;
        public List<CreditCards> cc_list = new ArrayList<>();

        public CreditCards defaultCreditCard;

        public Membership membership;
        public ArrayList<CorpAccount> corp_accounts = new ArrayList<>();

        public List<AkeedMilesPromo> akeed_miles_promo = new ArrayList<>();
        public String FA_CALL_CENTER_NUMBER;

        // Returns a copy of the membership made through a JSON round trip
        public Membership getMembership() {
            Gson gson = new Gson();
            String membershipJson = gson.toJson(membership);
            // Gson writes a null membership as "null" and reads that back as null, so the copy is
            // null exactly when the field is.
            return gson.fromJson((membershipJson), Membership.class);
        }

        public String default_cc;

        public String country;
        public String state;
        public String city;
        public String postal_code;
        public String billing_address;
        public String language;
        public String image_url;

        public String free_credit;
        public String account_credit;

        public boolean isDeductPointFirst() {
return deduct_point.equals("1");
        }

        /**
         * Returns the stored wallets or, when there are none, a fresh empty Wallets whose points
         * are all 0. The fresh instance is not stored, so each such call builds a new one.
         */
        public Wallets getWallets() {
            if (wallets != null) {
                return wallets;
            }
            return new Wallets();
        }

        /**
         * Null names become "" before SystemLib.toTitleCase, and the two parts are always joined
         * by one space, so two empty names give " ".
         */
        public String getFullName() {
            String firstName = first_name == null ? "" : first_name;
            String lastName = last_name == null ? "" : last_name;
            return SystemLib.toTitleCase(firstName) + " " +
                    SystemLib.toTitleCase(lastName);

        }

        /**
         * Joins phone_country and phone_number with a single space and does no other formatting of
         * either part.
         */
        public String getContact() {
            return phone_country + " " + phone_number;
        }
    }
}
