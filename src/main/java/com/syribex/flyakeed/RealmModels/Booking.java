/*
 * Holds one flight booking as a Realm object: plain string fields filled from stored data, plus
 * helper methods that turn those strings into display text, colors, numbers and flags. The flag
 * strings the helpers check are compared against "1". Status, corporate status and payment-gateway
 * values are lowercased in the English locale before matching. Every helper reads fields through
 * the realmGet$/realmSet$ accessors at the end, so a proxy subclass that overrides those accessors
 * feeds the same logic. The status label and color helpers combine the is* predicates, and the
 * booking-reference helpers all parse airline_br through getAirlineBR.
 */
package com.syribex.flyakeed.RealmModels;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.syribex.flyakeed.Classes.FlyAkeedApp;
import com.syribex.flyakeed.R;
import com.syribex.flyakeed.utils.ExtensionFunctionsKt;
import com.syribex.flyakeed.utils.PreferencesUtil;
import com.syribex.flyakeed.utils.SystemLib;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_flyakeed_RealmModels_BookingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Locale;

/**
 * Implements the generated Realm proxy interface by declaring one getter and one setter per
 * persisted field. A managed proxy subclass can override these accessors, and the helper methods
 * below depend on that.
 */
public class Booking extends RealmObject implements com_syribex_flyakeed_RealmModels_BookingRealmProxyInterface {

    @Ignore
    public static final String TABLE_BOOKING = "Booking";
    @Ignore
    public static final String BOOKING_ID = "bookingid";
    public String version;

    public String bookingid;
    /**
     * isRoundTrip() treats the case-insensitive value "return" as a round trip. Anything else,
     * including null or empty, counts as one-way.
     */
    public String one_or_ret;
    public String from;
    public String to;

    /**
     * date and ret_date are handed to SystemLib.dateConverterYearMonthDay by every date helper
     * below. Only some of those helpers check for emptiness first.
     */
    public String date;
    public String ret_date;

    /**
     * Lowercased by getStatus before comparison. The predicates below recognise paid, pending,
     * hold, processing, booked, expired, refunded, voided, draft, error, for_refund, waiting,
     * ticketed and cancel.
     */
    public String status;
    public String fare_rules;
    public String ticketing_deadline;
    public String ticketing_deadline_tz;

    public RealmList<PreferredAirlines> preferredAirlines;

    public String max_stop;
    /**
     * Numeric text parsed with Double.valueOf, so a non-empty non-numeric value makes
     * getMaxPriceValue and getMaxPrice throw NumberFormatException.
     */
    public String max_price;
    public String max_duration;
    public String purpose_of_travel_name;
    public String purpose_of_travel_id;


    public RealmList<OutBound> outBounds;
    public RealmList<InBound> inBounds;
    public RealmList<PassengerBooking> passengers;
    public RealmList<TicketDetail> ticketDetails;

    public String adult;
    public String children;
    public String infant;

    public boolean isTicketed;
    public String airline;

    /**
     * Only the exact string "1" counts as an error in hasError; null and any other value mean no
     * error.
     */
    public String has_error;
    /**
     * Read only by isPaymentError, which uppercases it. It must therefore be non-null whenever
     * that check is reached.
     */
    public String error_msg;

    public String cabin;
    public String jsonTicketDetails;
    public String is_booking;
    public String is_time_to_next_day;
    public String totalpassengers;


    public boolean isSeats;
    public String is_ticket_buying;
    public String is_archive;
    public String is_expired;
    public String is_purchase;
    public String is_hawk;
    public String is_editable;

    /**
     * Either a single gateway name or a comma-separated list. Two or more pieces make the booking
     * a split payment, which changes how getPaymentGateway picks the gateway.
     */
    public String payment_gateway;
    public String total;
    public String esalPaymentDetails;
    public String commercial_name;
    public String company_id;
    public String booking_preferences;
    /**
     * When non-null, this overrides the user's default currency in getCurrency. Any casing of SAR
     * is swapped for a localized label there.
     */
    public String currency;
    public String is_cancel_paid;
    public String rebook_counter;
    public String has_credit;
    public String is_boarding_pass;
    public String boarding_pass_url;
    public String boarding_pass_remaining_in_minutes;

    /**
     * Parsed as bar-separated entries, each with a colon between a leading code and a reference,
     * for example "X1:ABC123|Y2:DEF456". Empty is reported as "--" by getAirlineBR.
     */
    public String airline_br;
    public String sms_notification;
    public String corp_status;//pending, processing, waiting, approved, declined
    public String logo;
    /**
     * Parsed by getCorpAmount with Double.valueOf, so null or non-numeric text throws there.
     */
    public String corp_amount;
    public RealmList<CorpPolicyOffline> booking_corp_policy;
    public String date_declined;
    public String date_approved;
    public String has_change_request;
    public String corp_employee_note;
    public String comments;
    public String is_favorite;

    public String sadad_ref;
    public String sadad_deadline;


    public String cc_name;
    public String cc_brand;
    /**
     * getCardFourEndingNumber keeps only the last four characters. A non-empty value shorter than
     * four characters makes substring throw StringIndexOutOfBoundsException.
     */
    public String cc_number;
    public String cc_expiration;
    public String edit_payment_method;
    /**
     * The constructor sets isAvailable to true and isRoundTrip to false. The isRoundTrip() method
     * does not read this field; it derives its answer from one_or_ret.
     */
    public boolean isAvailable;
    public boolean isRoundTrip;

    //split
    public String split_status;
    /**
     * Private, unlike the other fields, so outside code reaches it only through
     * realmGet$/realmSet$split_amount, setSplit_amount and getSplitAmount.
     */
    private String split_amount;
    public String split_promo_discount;
    public String split_gateway;
    public String split_payment_id;
    public String split_userid;
    public String split_identity;

    //wallet split
    public String walletsplit_status;
    public String walletsplit_amount;
    public String walletsplit_promo_discount;
    public String walletsplit_gateway;
    public String walletsplit_payment_id;
    public String walletsplit_userid;
    public String walletsplit_identity;

    //bank
    public String bank_id;
    public String bank_account_number;
    public String bank_iban;
    public String bank_name;
    /**
     * Chosen over bank_name by getBankName only when the app is not in English and this value is
     * non-empty.
     */
    public String bank_name_ar;
    public String bank_logo;
    public String bank_status;
    public String bank_date_created;
    public String bank_date_updated;
    public String bank_holder_name;
    public String payment_deduction_details;

    //contactInfo
    public ContactInfo contactInfo;



    /**
     * A managed proxy first gets its object context injected. Only then are the defaults applied.
     */
    public Booking() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Calling the realmSet$ accessors instead of assigning the fields lets a proxy subclass's
        // overriding setter receive these defaults.
        this.realmSet$isAvailable(true);
        this.realmSet$isRoundTrip(false);
    }

    /**
     * Null or empty means no pending request. Otherwise only the exact value "1" counts.
     */
    public boolean hasChangeRequestPending() {
        return !TextUtils.isEmpty(this.realmGet$has_change_request()) ? this.realmGet$has_change_request().equals("1") : false;
    }

    /**
     * Takes the text after the first colon, so "3:Conference" gives "Conference". A value with no
     * colon, or an empty one, falls back to the localized business-trip string. With more colons,
     * only the second piece is returned: "a:b:c" gives "b".
     */
    public String getPurposeOfTravelName(Context mContext) {
        String pot = mContext.getString(R.string.business_trip);
        if (!TextUtils.isEmpty (this.realmGet$purpose_of_travel_name())) {
            String [] splitString = this.realmGet$purpose_of_travel_name().split(":");
            if(splitString != null && splitString.length > 1) {
                pot = splitString[1];
            }
        }
        return pot;
    }

    /**
     * TextUtils.equals tolerates null, so a missing flag simply yields false.
     */
    public boolean isEditable() {
        return TextUtils.equals("1",this.realmGet$is_editable());
    }

    /**
     * "--" stands for no reference. The other reference helpers compare against it, so a stored
     * value of literally "--" also reads as none.
     */
    public String getAirlineBR() {
        return !TextUtils.isEmpty(this.realmGet$airline_br()) ? this.realmGet$airline_br() : "--";
    }

    /**
     * Returns the code before the colon of the first bar-separated entry: "X1:ABC123|Y2:DEF456"
     * gives "X1". An entry with no colon is returned whole, and no reference gives "".
     */
    public String getFirstMarketCodeBr() {
        String result = "";
        String mAirlineBR = this.getAirlineBR();
        if(TextUtils.equals(mAirlineBR, "--")) return result;

        String [] arrayAirlineBR = mAirlineBR.split("\\|");
        if(arrayAirlineBR != null) {
            String [] splitValue = arrayAirlineBR[0].split(":");
            result = splitValue[0];
        }

        return result;
    }

    /**
     * Returns an empty array instead of null when there is no reference, so callers can iterate
     * without a check. Entries keep their "code:reference" form.
     */
    public String [] getArrayOfBookingReferences() {
        String[] arrayAirlineBR = new String[0];
        if(!TextUtils.equals(this.getAirlineBR(), "--"))
            arrayAirlineBR = this.getAirlineBR().split("\\|");
        return arrayAirlineBR;
    }

    /**
     * Both length branches do the same work: take the first entry and return the part after its
     * first colon. "X1:ABC123|Y2:DEF456" gives "ABC123". A first entry without a colon is returned
     * whole, and an empty airline_br returns "--".
     */
    public String getAirlineBookingReferences() {
        String airlineBookingReference = this.getAirlineBR();
        if(TextUtils.equals(airlineBookingReference, "--")) return airlineBookingReference;

        String [] arrayAirlineBR = airlineBookingReference.split("\\|");
        if(arrayAirlineBR != null) {
            if(arrayAirlineBR.length > 1) {
                airlineBookingReference = arrayAirlineBR[0];
                String [] splitValue = airlineBookingReference.split(":");
                if(splitValue != null && splitValue.length > 1)
                    airlineBookingReference = splitValue[1];
            }else if(arrayAirlineBR.length == 1) {
                airlineBookingReference = arrayAirlineBR[0];
                String [] splitValue = airlineBookingReference.split(":");
                if(splitValue != null && splitValue.length > 1)
                    airlineBookingReference = splitValue[1];
            }
        }
        return airlineBookingReference;
    }

    /**
     * Counts bar-separated entries. "X1:A|Y2:B" gives two and returns true. Java's split drops
     * trailing empty strings, so "X1:A|" counts as one.
     */
    public boolean hasTwoOrMoreBookingReferences() {
        String [] result;
       if(!TextUtils.equals(this.getAirlineBR(), "--")) {
            result = this.getAirlineBR().split("\\|");
            if(result != null) {
                if(result.length > 1) return true;
            }
       }
       return false;
    }

    /**
     * Null or empty means unavailable. Otherwise only the exact value "1" means available.
     */
    public boolean isBoardingPassAvailable() {
        return !TextUtils.isEmpty(this.realmGet$is_boarding_pass()) ? this.realmGet$is_boarding_pass().equals("1") : false;
    }

    /**
     * Never returns null, so callers can hand the result straight to string-handling code.
     */
    public String getBoardingPassUrl() {
        return !TextUtils.isEmpty(this.realmGet$boarding_pass_url()) ? this.realmGet$boarding_pass_url() : "";
    }

    /**
     * Returns a boxed Double: 0.0 for null or empty text, otherwise the parsed value.
     */
    public Double getMaxPriceValue() {
        return !TextUtils.isEmpty(this.realmGet$max_price()) ? Double.valueOf(this.realmGet$max_price()) : 0.00;
    }
    /**
     * Parses and then formats the price through toPriceFormat. The empty case returns the fixed
     * text "0.00" without going through the formatter.
     */
    public String getMaxPrice() {
        return !TextUtils.isEmpty(this.realmGet$max_price()) ? ExtensionFunctionsKt.toPriceFormat(Double.valueOf(this.realmGet$max_price())) : "0.00";
    }

    /**
     * Null or empty text reads as 0.0. A non-numeric value throws NumberFormatException.
     */
    public double getSplitAmount() {
        return !TextUtils.isEmpty(this.realmGet$split_amount()) ? Double.valueOf(this.realmGet$split_amount()) : 0.00;
    }

    /**
     * Ignores null and empty input, so the previous amount is kept. Only realmSet$split_amount can
     * clear the field.
     */
    public void setSplit_amount(String split_amount) {
        if(!TextUtils.isEmpty(split_amount))
            this.realmSet$split_amount(split_amount);
    }

    /**
     * Formats getSplitAmount, so a missing amount is formatted as 0.0 rather than returned as
     * empty.
     */
    public String getSplitPrice() {
        return ExtensionFunctionsKt.toPriceFormat(this.getSplitAmount());
    }

    /**
     * Same parsing rule as getSplitAmount, applied to the wallet share of the payment.
     */
    public double getWalletSplitAmount() {
        return !TextUtils.isEmpty(this.realmGet$walletsplit_amount()) ? Double.valueOf(this.realmGet$walletsplit_amount()) : 0.00;
    }
    public String getWalletSplitPrice() {
        return ExtensionFunctionsKt.toPriceFormat(this.getWalletSplitAmount());
    }

    // For split payments, the last non-wallet gateway is the one that counts
    private String getPaymentGateway() {
        String pg = TextUtils.isEmpty(this.realmGet$payment_gateway()) ? "" :this.realmGet$payment_gateway().toLowerCase(Locale.ENGLISH);
        if(this.isSplitPayment()) {
            String [] arrayPaymentGateway = pg.split(",");
            if(arrayPaymentGateway.length > 1) {
                for(int i = 0; i < arrayPaymentGateway.length; i++) {
                    if (!TextUtils.equals(arrayPaymentGateway[i].toLowerCase(Locale.ENGLISH), "wallet")) {
                        pg = arrayPaymentGateway[i];
                    }
                }
            }
        }
        return pg;
    }
    /**
     * Each check compares the resolved gateway exactly. A piece with surrounding spaces, such as "
     * cc" from "wallet, cc", matches none of them.
     */
    public boolean isCardPayment() { return this.getPaymentGateway().equals("cc"); }
    public boolean isEsal() { return this.getPaymentGateway().equals("esal"); }
    public boolean isWallet() { return this.getPaymentGateway().equals("wallet"); }
    public boolean isBankTransfer() { return this.getPaymentGateway().equals("bank"); }
    public boolean isCorporate() { return this.getPaymentGateway().equals("corporate"); }
    public boolean isApplePay() { return this.getPaymentGateway().equals("apple"); }
    /**
     * True when the lowercased gateway splits on commas into more than one piece. Trailing empty
     * pieces are dropped, so "cc," is not split but ",cc" is.
     */
    public boolean isSplitPayment() {
        String [] arrayPaymentGateway = (TextUtils.isEmpty(this.realmGet$payment_gateway()) ? "" : this.realmGet$payment_gateway().toLowerCase(Locale.ENGLISH)).split(",");
        if(arrayPaymentGateway != null) {
            if(arrayPaymentGateway.length > 1) return true;
        }
        return false;
    }

    /**
     * Builds the localized "ending in" label plus the last four characters. When the number is
     * empty, the raw value is appended as is; a null value is concatenated as the text "null".
     */
    public String getCardFourEndingNumber(Context mContext) {
        String cardDescription = mContext.getString(R.string.ending_in);
        String cardNumber = this.realmGet$cc_number();
        return cardDescription + " " + (!TextUtils.isEmpty(this.realmGet$cc_number()) ? this.realmGet$cc_number().substring(this.realmGet$cc_number().length() - 4) : cardNumber);
    }

    /**
     * Starts from bank_name, which may be null. The Arabic name replaces it only for a non-English
     * app with a non-empty Arabic value.
     */
    public String getBankName() {
        String bankName = this.realmGet$bank_name();
        if(!FlyAkeedApp.Companion.getInstance().isEnglish() && !TextUtils.isEmpty(this.realmGet$bank_name_ar()))
            bankName = this.realmGet$bank_name_ar();
        return bankName;
    }

    /**
     * Only status "1" is translated, to the payment-pending string; any other value is returned
     * unchanged. A switch on a null string throws NullPointerException, so status must be set
     * before this is called.
     */
    public String getWalletTransactionStatus(Context mContext) {
        String status = this.realmGet$status();
        switch (status) {
            case "1":
                status = mContext.getString(R.string.payment_pending);
                break;

        }
        return status;
    }

    /**
     * No null check, so corp_status must be non-null here and in every isCorp* predicate built on
     * this method.
     */
    public String getCorpStatus() {
        return this.realmGet$corp_status().toLowerCase(Locale.ENGLISH);
    }

    public String getCorpLogo() {
        return this.realmGet$logo();
    }

    /**
     * Later checks overwrite earlier ones, but the corporate statuses are mutually exclusive.
     * Pending and waiting share one label. An unrecognised status is returned in its lowercased
     * raw form.
     */
    public String getCorpFrontendStatus(Context mContext) {
        String status = this.getCorpStatus();
        if(isCorpPending() || isCorpWaiting())
            status = mContext.getString(R.string.pending);
        if(isCorpProcessing())
            status = mContext.getString(R.string.processing);
        if(isCorpApproved())
            status = mContext.getString(R.string.approved);
        if(isCorpDeclined())
            status = mContext.getString(R.string.declined);
        return status;
    }

    /**
     * The first matching branch wins. Approved uses the accent color; pending, waiting and
     * processing share the tertiary color; declined is dark red. Anything else, including unknown
     * text, falls to gray.
     */
    public int getCorpFrontEndTextColorStatus(Context mContext) {
        int color;
        if(isCorpApproved()) {
            color = ContextCompat.getColor(mContext, R.color.colorAccentDark);
        }else if(isCorpPending() || isCorpWaiting() || isCorpProcessing()) {
            color = ContextCompat.getColor(mContext, R.color.colorTertiaryDark);
        }else if(isCorpDeclined()) {
            color = ContextCompat.getColor(mContext, R.color.dark_red);
        }else {
            color = ContextCompat.getColor(mContext, R.color.flyakeed_gray);
        }
        return color;
    }

    /**
     * Double.valueOf(String) throws NullPointerException on null and NumberFormatException on
     * non-numeric text. There is no default value here, unlike the split amounts.
     */
    public double getCorpAmount() {
        return Double.valueOf(this.realmGet$corp_amount());
    }


    public boolean isCorpApproved() { return this.getCorpStatus().equals("approved"); }
    public boolean isCorpProcessing() { return this.getCorpStatus().equals("processing"); }
    public boolean isCorpPending() { return this.getCorpStatus().equals("pending"); }
    public boolean isCorpDeclined() { return this.getCorpStatus().equals("declined"); }
    public boolean isCorpWaiting() { return this.getCorpStatus().equals("waiting"); }

    /**
     * The English order is "from - to". Any other language puts the destination first, giving "to
     * - from".
     */
    public String getRoute () {
        return FlyAkeedApp.Companion.getInstance().isEnglish() ? this.realmGet$from() + " - " + this.realmGet$to() : this.realmGet$to() + " - " + this.realmGet$from();
    }

    /**
     * Starts from the translated default currency stored in preferences. A non-null booking
     * currency replaces it, and SAR in any casing becomes the localized string. An empty but
     * non-null currency is returned as "".
     */
    public String getCurrency(Context mContext) {
        String currency = PreferencesUtil.Companion.getInstance(mContext).getDefaultCurrency().getCodeTranslated(mContext);
        if(this.realmGet$currency() != null) {
           currency = this.realmGet$currency();
            if(this.realmGet$currency().toUpperCase(Locale.ENGLISH).equals("SAR")) {
                currency = mContext.getString(R.string.sar);
            }
        }
        return currency;
    }

    /**
     * Derived from one_or_ret alone. It ignores the persisted isRoundTrip field, which the
     * constructor sets to false.
     */
    public boolean isRoundTrip() {
        return !TextUtils.isEmpty(this.realmGet$one_or_ret()) ? this.realmGet$one_or_ret().toLowerCase(Locale.ENGLISH).equals("return") : false;
    }

    /**
     * Returns "" for an empty date; otherwise parses the date and formats it with the English or
     * Arabic long formatter according to the app language.
     */
    public String getDepDate() {
        if(TextUtils.isEmpty(this.realmGet$date()))
            return "";
        return FlyAkeedApp.Companion.getInstance().isEnglish() ? SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(this.realmGet$date()).getTime()) : SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(this.realmGet$date()).getTime());
    }
    /**
     * Unlike getDepDate, this has no emptiness check, so date must already hold a parsable value.
     */
    public String getDepDateMonthDayOnly() { return FlyAkeedApp.Companion.getInstance().isEnglish() ? SystemLib.dateFormatter2.format(SystemLib.dateConverterYearMonthDay(this.realmGet$date()).getTime()) : SystemLib.dateFormatter2Ar(SystemLib.dateConverterYearMonthDay(this.realmGet$date()).getTime()); }

    public String getArrDate() {
        // Same formatting as getDepDate but for ret_date. An empty return date, as on a one-way
        // booking, yields "".
        return !TextUtils.isEmpty(this.realmGet$ret_date()) ? FlyAkeedApp.Companion.getInstance().isEnglish() ? SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(this.realmGet$ret_date()).getTime()) : SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(this.realmGet$ret_date()).getTime()) : "";
    }
    public String getArrDateMonthDayOnly() {
        return !TextUtils.isEmpty(this.realmGet$ret_date()) ? FlyAkeedApp.Companion.getInstance().isEnglish() ? SystemLib.dateFormatter2.format(SystemLib.dateConverterYearMonthDay(this.realmGet$ret_date()).getTime()) : SystemLib.dateFormatter2Ar(SystemLib.dateConverterYearMonthDay(this.realmGet$ret_date()).getTime()) : "";
    }

    /**
     * Both API-format helpers skip the emptiness check and always use the same formatter
     * regardless of language. The matching date must therefore be present.
     */
    public String getArrDateApi() {
        return SystemLib.apiDateFormatter.format(SystemLib.dateConverterYearMonthDay(this.realmGet$ret_date()).getTime());
    }
    public String getDepDateApi() { return SystemLib.apiDateFormatter.format(SystemLib.dateConverterYearMonthDay(this.realmGet$date()).getTime()); }

    /**
     * Lowercases once and maps null to "", so every status predicate below can call equals without
     * a null check.
     */
    public String getStatus() { return !TextUtils.isEmpty(this.realmGet$status()) ? this.realmGet$status().toLowerCase(Locale.ENGLISH) : ""; }

    public boolean isPaid() { return this.getStatus().equals("paid"); }
    /**
     * A pending status counts only when there is no error flag. A pending booking with has_error
     * "1" is classified by isError instead.
     */
    public boolean isPending() { return this.getStatus().equals("pending") && !hasError(); }

    public boolean isHold() { return this.getStatus().equals("hold") ; }
    public boolean isProcessing() { return this.getStatus().equals("processing"); }
    public boolean hasError() { return this.realmGet$has_error() != null ? this.realmGet$has_error().equals("1") : false; }
    /**
     * A booked status without an error also satisfies isWaiting. getFrontEndStatus resolves that
     * overlap by showing expired only when not waiting.
     */
    public boolean isExpired() { return (this.getStatus().equals("booked") && !hasError()) || this.getStatus().equals("expired");  }
    /**
     * Reached from isDraft only after has_error is "1" and status is booked, thanks to
     * short-circuit evaluation. In that case a null error_msg throws NullPointerException.
     */
    public boolean isPaymentError() { return this.realmGet$error_msg().toUpperCase(Locale.ENGLISH).equals("PAY07"); }
    public boolean isRefunded() { return this.getStatus().equals("refunded"); }
    public boolean isVoided() { return this.getStatus().equals("voided"); }
    /**
     * Covers error-flagged booked or pending bookings plus the plain draft, error and for_refund
     * statuses, whatever their flag.
     */
    public boolean isError() {
        return (this.hasError() && this.getStatus().equals("booked"))
                || (this.hasError() && this.getStatus().equals("pending"))
                || this.getStatus().equals("draft")
                || this.getStatus().equals("error")
                || this.getStatus().equals("for_refund");
    }
    /**
     * A draft is a booked, error-flagged booking whose error code matches PAY07
     * case-insensitively.
     */
    public boolean isDraft() { return this.hasError() && this.getStatus().equals("booked") && this.isPaymentError(); }
    /**
     * Also true for hold, processing and ticketed, and for booked without an error, so several raw
     * statuses share the waiting label and color.
     */
    public boolean isWaiting() { return this.getStatus().equals("waiting")  || getStatus().equals("hold") || getStatus().equals("processing") || getStatus().equals("ticketed") || (this.getStatus().equals("booked") && !this.hasError());}

    public boolean isCancelled() { return this.getStatus().equals("cancel"); }


    /**
     * Checks run in order and each match overwrites the previous label, so later checks take
     * priority. Booked with an error and code PAY07 is first labelled draft, then replaced by
     * error because isError also matches. Processing is first labelled waiting, then processing.
     * Unknown statuses fall through as the lowercased raw text.
     */
    public String getFrontEndStatus(Context mContext) {
        String status = this.getStatus();
        if(isPaid())
            status = mContext.getString(R.string.booked);
        if(isWaiting())
            status = mContext.getString(R.string.waiting);

        if (isDraft())
            status = mContext.getString(R.string.draft);
        if(isVoided())
            status = mContext.getString(R.string.voided);

        // The !isWaiting guard keeps a booked, error-free booking on the waiting label, even
        // though isExpired is also true for it.
        if(isExpired() && !isWaiting())
            status = mContext.getString(R.string.expired);

        if(isRefunded())
            status = mContext.getString(R.string.refunded);

        if(isCancelled())
            status = mContext.getString(R.string.cancelled);


        if(isError())
            status = mContext.getString(R.string.error);


        if(isProcessing())
            status = mContext.getString(R.string.processing);

        // Comes last, so an error-free pending booking always ends with the payment-pending label.
        if(isPending())
            status = mContext.getString(R.string.payment_pending);

        return status;
    }

    /**
     * The first matching branch wins, which differs from the overwrite order used for labels. A
     * PAY07 draft matches isDraft first and turns gray, even though its label reads error. A
     * status matching no branch leaves 0, which as an ARGB color int is fully transparent.
     */
    public int getFrontEndTextColorStatus(Context mContext) {
        int color = 0;
        if(isPaid() ) {
            color = ContextCompat.getColor(mContext, R.color.colorAccentDark);
        }else if(isWaiting() ||  isPending() || isProcessing()) {
            color = ContextCompat.getColor(mContext, R.color.colorTertiaryDark);
        }else if(isDraft() || isExpired() || isRefunded()) {
            color = ContextCompat.getColor(mContext, R.color.flyakeed_gray);
        }else if(isError() || isCancelled() || isVoided()) {
            color = ContextCompat.getColor(mContext, R.color.dark_red);
        }

        return color;
    }



    /**
     * From here on, each accessor reads or writes exactly one field. All helper methods above go
     * through these accessors, so a proxy subclass overriding them supplies the values the helpers
     * see.
     */
    @Override
    public String realmGet$adult() {
        return adult;
    }

    @Override
    public String realmGet$airline() {
        return airline;
    }

    /**
     * Feeds getAirlineBR and, through it, every booking-reference helper above.
     */
    @Override
    public String realmGet$airline_br() {
        return airline_br;
    }

    @Override
    public String realmGet$bank_account_number() {
        return bank_account_number;
    }

    @Override
    public String realmGet$bank_date_created() {
        return bank_date_created;
    }

    @Override
    public String realmGet$bank_date_updated() {
        return bank_date_updated;
    }

    @Override
    public String realmGet$bank_holder_name() {
        return bank_holder_name;
    }

    @Override
    public String realmGet$bank_iban() {
        return bank_iban;
    }

    @Override
    public String realmGet$bank_id() {
        return bank_id;
    }

    @Override
    public String realmGet$bank_logo() {
        return bank_logo;
    }

    @Override
    public String realmGet$bank_name() {
        return bank_name;
    }

    @Override
    public String realmGet$bank_name_ar() {
        return bank_name_ar;
    }

    @Override
    public String realmGet$bank_status() {
        return bank_status;
    }

    @Override
    public String realmGet$boarding_pass_remaining_in_minutes() {
        return boarding_pass_remaining_in_minutes;
    }

    @Override
    public String realmGet$boarding_pass_url() {
        return boarding_pass_url;
    }

    @Override
    public RealmList<CorpPolicyOffline> realmGet$booking_corp_policy() {
        return booking_corp_policy;
    }

    @Override
    public String realmGet$booking_preferences() {
        return booking_preferences;
    }

    @Override
    public String realmGet$bookingid() {
        return bookingid;
    }

    @Override
    public String realmGet$cabin() {
        return cabin;
    }

    @Override
    public String realmGet$cc_brand() {
        return cc_brand;
    }

    @Override
    public String realmGet$cc_expiration() {
        return cc_expiration;
    }

    @Override
    public String realmGet$cc_name() {
        return cc_name;
    }

    /**
     * Used twice in getCardFourEndingNumber, once for the emptiness check and once for the
     * substring.
     */
    @Override
    public String realmGet$cc_number() {
        return cc_number;
    }

    @Override
    public String realmGet$children() {
        return children;
    }

    @Override
    public String realmGet$comments() {
        return comments;
    }

    @Override
    public String realmGet$commercial_name() {
        return commercial_name;
    }

    @Override
    public String realmGet$company_id() {
        return company_id;
    }

    @Override
    public ContactInfo realmGet$contactInfo() {
        return contactInfo;
    }

    @Override
    public String realmGet$corp_amount() {
        return corp_amount;
    }

    @Override
    public String realmGet$corp_employee_note() {
        return corp_employee_note;
    }

    /**
     * Returns the raw value; getCorpStatus lowercases it and needs it non-null.
     */
    @Override
    public String realmGet$corp_status() {
        return corp_status;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$date_approved() {
        return date_approved;
    }

    @Override
    public String realmGet$date_declined() {
        return date_declined;
    }

    @Override
    public String realmGet$edit_payment_method() {
        return edit_payment_method;
    }

    /**
     * The raw value behind isPaymentError. It may be null on bookings that isDraft never reaches.
     */
    @Override
    public String realmGet$error_msg() {
        return error_msg;
    }

    @Override
    public String realmGet$esalPaymentDetails() {
        return esalPaymentDetails;
    }

    @Override
    public String realmGet$fare_rules() {
        return fare_rules;
    }

    @Override
    public String realmGet$from() {
        return from;
    }

    @Override
    public String realmGet$has_change_request() {
        return has_change_request;
    }

    @Override
    public String realmGet$has_credit() {
        return has_credit;
    }

    /**
     * The raw flag behind hasError; only "1" is treated as set.
     */
    @Override
    public String realmGet$has_error() {
        return has_error;
    }

    @Override
    public RealmList<InBound> realmGet$inBounds() {
        return inBounds;
    }

    @Override
    public String realmGet$infant() {
        return infant;
    }

    @Override
    public boolean realmGet$isAvailable() {
        return isAvailable;
    }

    @Override
    public boolean realmGet$isRoundTrip() {
        return isRoundTrip;
    }

    @Override
    public boolean realmGet$isSeats() {
        return isSeats;
    }

    @Override
    public boolean realmGet$isTicketed() {
        return isTicketed;
    }

    @Override
    public String realmGet$is_archive() {
        return is_archive;
    }

    @Override
    public String realmGet$is_boarding_pass() {
        return is_boarding_pass;
    }

    @Override
    public String realmGet$is_booking() {
        return is_booking;
    }

    @Override
    public String realmGet$is_cancel_paid() {
        return is_cancel_paid;
    }

    @Override
    public String realmGet$is_editable() {
        return is_editable;
    }

    @Override
    public String realmGet$is_expired() {
        return is_expired;
    }

    @Override
    public String realmGet$is_favorite() {
        return is_favorite;
    }

    @Override
    public String realmGet$is_hawk() {
        return is_hawk;
    }

    @Override
    public String realmGet$is_purchase() {
        return is_purchase;
    }

    @Override
    public String realmGet$is_ticket_buying() {
        return is_ticket_buying;
    }

    @Override
    public String realmGet$is_time_to_next_day() {
        return is_time_to_next_day;
    }

    @Override
    public String realmGet$jsonTicketDetails() {
        return jsonTicketDetails;
    }

    @Override
    public String realmGet$logo() {
        return logo;
    }

    @Override
    public String realmGet$max_duration() {
        return max_duration;
    }

    @Override
    public String realmGet$max_price() {
        return max_price;
    }

    @Override
    public String realmGet$max_stop() {
        return max_stop;
    }

    @Override
    public String realmGet$one_or_ret() {
        return one_or_ret;
    }

    @Override
    public RealmList<OutBound> realmGet$outBounds() {
        return outBounds;
    }

    @Override
    public RealmList<PassengerBooking> realmGet$passengers() {
        return passengers;
    }

    @Override
    public String realmGet$payment_deduction_details() {
        return payment_deduction_details;
    }

    /**
     * The raw, un-lowercased list read by both isSplitPayment and getPaymentGateway.
     */
    @Override
    public String realmGet$payment_gateway() {
        return payment_gateway;
    }

    @Override
    public RealmList<PreferredAirlines> realmGet$preferredAirlines() {
        return preferredAirlines;
    }

    @Override
    public String realmGet$purpose_of_travel_id() {
        return purpose_of_travel_id;
    }

    @Override
    public String realmGet$purpose_of_travel_name() {
        return purpose_of_travel_name;
    }

    @Override
    public String realmGet$rebook_counter() {
        return rebook_counter;
    }

    @Override
    public String realmGet$ret_date() {
        return ret_date;
    }

    @Override
    public String realmGet$sadad_deadline() {
        return sadad_deadline;
    }

    @Override
    public String realmGet$sadad_ref() {
        return sadad_ref;
    }

    @Override
    public String realmGet$sms_notification() {
        return sms_notification;
    }

    /**
     * The only getter for the private split_amount; getSplitAmount parses its result.
     */
    @Override
    public String realmGet$split_amount() {
        return split_amount;
    }

    @Override
    public String realmGet$split_gateway() {
        return split_gateway;
    }

    @Override
    public String realmGet$split_identity() {
        return split_identity;
    }

    @Override
    public String realmGet$split_payment_id() {
        return split_payment_id;
    }

    @Override
    public String realmGet$split_promo_discount() {
        return split_promo_discount;
    }

    @Override
    public String realmGet$split_status() {
        return split_status;
    }

    @Override
    public String realmGet$split_userid() {
        return split_userid;
    }

    /**
     * The raw status read by getStatus and getWalletTransactionStatus. The latter switches on it
     * directly, so null must not reach it there.
     */
    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public RealmList<TicketDetail> realmGet$ticketDetails() {
        return ticketDetails;
    }

    @Override
    public String realmGet$ticketing_deadline() {
        return ticketing_deadline;
    }

    @Override
    public String realmGet$ticketing_deadline_tz() {
        return ticketing_deadline_tz;
    }

    @Override
    public String realmGet$to() {
        return to;
    }

    @Override
    public String realmGet$total() {
        return total;
    }

    @Override
    public String realmGet$totalpassengers() {
        return totalpassengers;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public String realmGet$walletsplit_amount() {
        return walletsplit_amount;
    }

    @Override
    public String realmGet$walletsplit_gateway() {
        return walletsplit_gateway;
    }

    @Override
    public String realmGet$walletsplit_identity() {
        return walletsplit_identity;
    }

    @Override
    public String realmGet$walletsplit_payment_id() {
        return walletsplit_payment_id;
    }

    @Override
    public String realmGet$walletsplit_promo_discount() {
        return walletsplit_promo_discount;
    }

    @Override
    public String realmGet$walletsplit_status() {
        return walletsplit_status;
    }

    @Override
    public String realmGet$walletsplit_userid() {
        return walletsplit_userid;
    }

    @Override
    public void realmSet$adult(String adult) {
        this.adult = adult;
    }

    @Override
    public void realmSet$airline(String airline) {
        this.airline = airline;
    }

    @Override
    public void realmSet$airline_br(String airline_br) {
        this.airline_br = airline_br;
    }

    @Override
    public void realmSet$bank_account_number(String bank_account_number) {
        this.bank_account_number = bank_account_number;
    }

    @Override
    public void realmSet$bank_date_created(String bank_date_created) {
        this.bank_date_created = bank_date_created;
    }

    @Override
    public void realmSet$bank_date_updated(String bank_date_updated) {
        this.bank_date_updated = bank_date_updated;
    }

    @Override
    public void realmSet$bank_holder_name(String bank_holder_name) {
        this.bank_holder_name = bank_holder_name;
    }

    @Override
    public void realmSet$bank_iban(String bank_iban) {
        this.bank_iban = bank_iban;
    }

    @Override
    public void realmSet$bank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    @Override
    public void realmSet$bank_logo(String bank_logo) {
        this.bank_logo = bank_logo;
    }

    @Override
    public void realmSet$bank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    @Override
    public void realmSet$bank_name_ar(String bank_name_ar) {
        this.bank_name_ar = bank_name_ar;
    }

    @Override
    public void realmSet$bank_status(String bank_status) {
        this.bank_status = bank_status;
    }

    @Override
    public void realmSet$boarding_pass_remaining_in_minutes(String boarding_pass_remaining_in_minutes) {
        this.boarding_pass_remaining_in_minutes = boarding_pass_remaining_in_minutes;
    }

    @Override
    public void realmSet$boarding_pass_url(String boarding_pass_url) {
        this.boarding_pass_url = boarding_pass_url;
    }

    @Override
    public void realmSet$booking_corp_policy(RealmList<CorpPolicyOffline> booking_corp_policy) {
        this.booking_corp_policy = booking_corp_policy;
    }

    @Override
    public void realmSet$booking_preferences(String booking_preferences) {
        this.booking_preferences = booking_preferences;
    }

    @Override
    public void realmSet$bookingid(String bookingid) {
        this.bookingid = bookingid;
    }

    @Override
    public void realmSet$cabin(String cabin) {
        this.cabin = cabin;
    }

    @Override
    public void realmSet$cc_brand(String cc_brand) {
        this.cc_brand = cc_brand;
    }

    @Override
    public void realmSet$cc_expiration(String cc_expiration) {
        this.cc_expiration = cc_expiration;
    }

    @Override
    public void realmSet$cc_name(String cc_name) {
        this.cc_name = cc_name;
    }

    /**
     * Stores the value unchanged; only the display helper shortens it to its last four characters.
     */
    @Override
    public void realmSet$cc_number(String cc_number) {
        this.cc_number = cc_number;
    }

    @Override
    public void realmSet$children(String children) {
        this.children = children;
    }

    @Override
    public void realmSet$comments(String comments) {
        this.comments = comments;
    }

    @Override
    public void realmSet$commercial_name(String commercial_name) {
        this.commercial_name = commercial_name;
    }

    @Override
    public void realmSet$company_id(String company_id) {
        this.company_id = company_id;
    }

    @Override
    public void realmSet$contactInfo(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    @Override
    public void realmSet$corp_amount(String corp_amount) {
        this.corp_amount = corp_amount;
    }

    @Override
    public void realmSet$corp_employee_note(String corp_employee_note) {
        this.corp_employee_note = corp_employee_note;
    }

    @Override
    public void realmSet$corp_status(String corp_status) {
        this.corp_status = corp_status;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$date_approved(String date_approved) {
        this.date_approved = date_approved;
    }

    @Override
    public void realmSet$date_declined(String date_declined) {
        this.date_declined = date_declined;
    }

    @Override
    public void realmSet$edit_payment_method(String edit_payment_method) {
        this.edit_payment_method = edit_payment_method;
    }

    @Override
    public void realmSet$error_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    @Override
    public void realmSet$esalPaymentDetails(String esalPaymentDetails) {
        this.esalPaymentDetails = esalPaymentDetails;
    }

    @Override
    public void realmSet$fare_rules(String fare_rules) {
        this.fare_rules = fare_rules;
    }

    @Override
    public void realmSet$from(String from) {
        this.from = from;
    }

    @Override
    public void realmSet$has_change_request(String has_change_request) {
        this.has_change_request = has_change_request;
    }

    @Override
    public void realmSet$has_credit(String has_credit) {
        this.has_credit = has_credit;
    }

    /**
     * Setting anything other than "1" clears the error state for hasError, isPending, isExpired,
     * isError and isDraft.
     */
    @Override
    public void realmSet$has_error(String has_error) {
        this.has_error = has_error;
    }

    @Override
    public void realmSet$inBounds(RealmList<InBound> inBounds) {
        this.inBounds = inBounds;
    }

    @Override
    public void realmSet$infant(String infant) {
        this.infant = infant;
    }

    /**
     * Called by the constructor with true, so new objects start available.
     */
    @Override
    public void realmSet$isAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    /**
     * Called by the constructor with false; changing this field does not affect the isRoundTrip()
     * method.
     */
    @Override
    public void realmSet$isRoundTrip(boolean isRoundTrip) {
        this.isRoundTrip = isRoundTrip;
    }

    @Override
    public void realmSet$isSeats(boolean isSeats) {
        this.isSeats = isSeats;
    }

    @Override
    public void realmSet$isTicketed(boolean isTicketed) {
        this.isTicketed = isTicketed;
    }

    @Override
    public void realmSet$is_archive(String is_archive) {
        this.is_archive = is_archive;
    }

    @Override
    public void realmSet$is_boarding_pass(String is_boarding_pass) {
        this.is_boarding_pass = is_boarding_pass;
    }

    @Override
    public void realmSet$is_booking(String is_booking) {
        this.is_booking = is_booking;
    }

    @Override
    public void realmSet$is_cancel_paid(String is_cancel_paid) {
        this.is_cancel_paid = is_cancel_paid;
    }

    @Override
    public void realmSet$is_editable(String is_editable) {
        this.is_editable = is_editable;
    }

    @Override
    public void realmSet$is_expired(String is_expired) {
        this.is_expired = is_expired;
    }

    @Override
    public void realmSet$is_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    @Override
    public void realmSet$is_hawk(String is_hawk) {
        this.is_hawk = is_hawk;
    }

    @Override
    public void realmSet$is_purchase(String is_purchase) {
        this.is_purchase = is_purchase;
    }

    @Override
    public void realmSet$is_ticket_buying(String is_ticket_buying) {
        this.is_ticket_buying = is_ticket_buying;
    }

    @Override
    public void realmSet$is_time_to_next_day(String is_time_to_next_day) {
        this.is_time_to_next_day = is_time_to_next_day;
    }

    @Override
    public void realmSet$jsonTicketDetails(String jsonTicketDetails) {
        this.jsonTicketDetails = jsonTicketDetails;
    }

    @Override
    public void realmSet$logo(String logo) {
        this.logo = logo;
    }

    @Override
    public void realmSet$max_duration(String max_duration) {
        this.max_duration = max_duration;
    }

    @Override
    public void realmSet$max_price(String max_price) {
        this.max_price = max_price;
    }

    @Override
    public void realmSet$max_stop(String max_stop) {
        this.max_stop = max_stop;
    }

    @Override
    public void realmSet$one_or_ret(String one_or_ret) {
        this.one_or_ret = one_or_ret;
    }

    @Override
    public void realmSet$outBounds(RealmList<OutBound> outBounds) {
        this.outBounds = outBounds;
    }

    @Override
    public void realmSet$passengers(RealmList<PassengerBooking> passengers) {
        this.passengers = passengers;
    }

    @Override
    public void realmSet$payment_deduction_details(String payment_deduction_details) {
        this.payment_deduction_details = payment_deduction_details;
    }

    /**
     * Whether the stored value contains a comma decides, through isSplitPayment, if gateway
     * resolution skips wallet entries.
     */
    @Override
    public void realmSet$payment_gateway(String payment_gateway) {
        this.payment_gateway = payment_gateway;
    }

    @Override
    public void realmSet$preferredAirlines(RealmList<PreferredAirlines> preferredAirlines) {
        this.preferredAirlines = preferredAirlines;
    }

    @Override
    public void realmSet$purpose_of_travel_id(String purpose_of_travel_id) {
        this.purpose_of_travel_id = purpose_of_travel_id;
    }

    @Override
    public void realmSet$purpose_of_travel_name(String purpose_of_travel_name) {
        this.purpose_of_travel_name = purpose_of_travel_name;
    }

    @Override
    public void realmSet$rebook_counter(String rebook_counter) {
        this.rebook_counter = rebook_counter;
    }

    @Override
    public void realmSet$ret_date(String ret_date) {
        this.ret_date = ret_date;
    }

    @Override
    public void realmSet$sadad_deadline(String sadad_deadline) {
        this.sadad_deadline = sadad_deadline;
    }

    @Override
    public void realmSet$sadad_ref(String sadad_ref) {
        this.sadad_ref = sadad_ref;
    }

    @Override
    public void realmSet$sms_notification(String sms_notification) {
        this.sms_notification = sms_notification;
    }

    /**
     * Unlike setSplit_amount, this stores null or empty values too. It is the way to clear the
     * split amount, after which getSplitAmount returns 0.0.
     */
    @Override
    public void realmSet$split_amount(String split_amount) {
        this.split_amount = split_amount;
    }

    @Override
    public void realmSet$split_gateway(String split_gateway) {
        this.split_gateway = split_gateway;
    }

    @Override
    public void realmSet$split_identity(String split_identity) {
        this.split_identity = split_identity;
    }

    @Override
    public void realmSet$split_payment_id(String split_payment_id) {
        this.split_payment_id = split_payment_id;
    }

    @Override
    public void realmSet$split_promo_discount(String split_promo_discount) {
        this.split_promo_discount = split_promo_discount;
    }

    @Override
    public void realmSet$split_status(String split_status) {
        this.split_status = split_status;
    }

    @Override
    public void realmSet$split_userid(String split_userid) {
        this.split_userid = split_userid;
    }

    /**
     * A new value changes every status predicate at once, because each one re-reads and lowercases
     * this field on every call.
     */
    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$ticketDetails(RealmList<TicketDetail> ticketDetails) {
        this.ticketDetails = ticketDetails;
    }

    @Override
    public void realmSet$ticketing_deadline(String ticketing_deadline) {
        this.ticketing_deadline = ticketing_deadline;
    }

    @Override
    public void realmSet$ticketing_deadline_tz(String ticketing_deadline_tz) {
        this.ticketing_deadline_tz = ticketing_deadline_tz;
    }

    @Override
    public void realmSet$to(String to) {
        this.to = to;
    }

    @Override
    public void realmSet$total(String total) {
        this.total = total;
    }

    @Override
    public void realmSet$totalpassengers(String totalpassengers) {
        this.totalpassengers = totalpassengers;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }

    /**
     * Holds the text that getWalletSplitAmount parses; null or empty reads back as 0.0 there.
     */
    @Override
    public void realmSet$walletsplit_amount(String walletsplit_amount) {
        this.walletsplit_amount = walletsplit_amount;
    }

    @Override
    public void realmSet$walletsplit_gateway(String walletsplit_gateway) {
        this.walletsplit_gateway = walletsplit_gateway;
    }

    @Override
    public void realmSet$walletsplit_identity(String walletsplit_identity) {
        this.walletsplit_identity = walletsplit_identity;
    }

    @Override
    public void realmSet$walletsplit_payment_id(String walletsplit_payment_id) {
        this.walletsplit_payment_id = walletsplit_payment_id;
    }

    @Override
    public void realmSet$walletsplit_promo_discount(String walletsplit_promo_discount) {
        this.walletsplit_promo_discount = walletsplit_promo_discount;
    }

    @Override
    public void realmSet$walletsplit_status(String walletsplit_status) {
        this.walletsplit_status = walletsplit_status;
    }

    @Override
    public void realmSet$walletsplit_userid(String walletsplit_userid) {
        this.walletsplit_userid = walletsplit_userid;
    }
}
