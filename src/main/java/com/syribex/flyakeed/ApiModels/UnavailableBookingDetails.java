/*
 * Models a booking-details response and turns its raw string fields into display text for the app.
 * The top-level flags and message wrap a Data payload that holds the booking header, flight
 * preferences, itinerary legs, contact data, passengers, corporate details and payment deductions.
 * The nested types mostly carry JSON values as strings, and their getters parse them on demand.
 * Dates and times go through SystemLib formatters chosen by the app's current language, prices are
 * parsed and combined with a currency label, and status strings become labels and colours. Nothing
 * here caches results, so every getter call redoes its parsing and formatting.
 */
package com.syribex.flyakeed.ApiModels;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.google.gson.annotations.SerializedName;
import com.syribex.flyakeed.Classes.FlyAkeedApp;
import com.syribex.flyakeed.R;
import com.syribex.flyakeed.Realm.RealmLib;
import com.syribex.flyakeed.RealmModels.CountryRoute;
import com.syribex.flyakeed.data.entities.CorporateBookingDetails;
import com.syribex.flyakeed.data.entities.CorporatePolicyBookingDetails;
import com.syribex.flyakeed.data.entities.PassengersOfBookingDetails;
import com.syribex.flyakeed.network.responses.BookingDetailsResponse;
import com.syribex.flyakeed.utils.ExtensionFunctionsKt;
import com.syribex.flyakeed.utils.PreferencesUtil;
import com.syribex.flyakeed.utils.SystemLib;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class UnavailableBookingDetails {
    public boolean error;
    public String message;
    public String code;
    public String error_message;
    public Data data;
    /**
     * Payload of the response; every section may be absent, so callers check each reference before
     * reading it.
     */
    public class Data {
        public String bookingid;
        public String user;
        public BookingDetail bookingDetail;
        public BookingPreference bookingPreference;
        public ContactData contactData;
        public Itinerary itenerary;
        public ArrayList<PassengersOfBookingDetails> passengersData;
        public CorporateBookingDetails corporate_details;
        public PaymentDeductionDetails payment_deduction_details;
        /**
         * Starts as an empty list when the object is constructed normally; a value in the payload
         * replaces it.
         */
        public ArrayList<CorporatePolicyBookingDetails> booking_corp_policy = new ArrayList<>();
        public BookingDetailsResponse.Hotels hotels;
    }

    /**
     * Per-method split-payment breakdown; each field holds the share for one payment channel.
     */
    public class PaymentDeductionDetails {
        public BookingDetailsResponse.SplitPaymentDetails bank;
        public BookingDetailsResponse.SplitPaymentDetails sadad;
        public BookingDetailsResponse.SplitPaymentDetails cc;
        public BookingDetailsResponse.SplitPaymentDetails wallet;
        public BookingDetailsResponse.SplitPaymentDetails corporate;
        /**
         * Kept private so callers read it only through isSplitPayment().
         */
        private int is_split_payment;

        /**
         * Only the exact value 1 counts as a split payment; 0 or any other number gives false.
         * This flag is independent of BookingDetail.isSplitPayment(), which reads the gateway
         * string instead.
         */
        public boolean isSplitPayment(){
            return is_split_payment == 1;
        }

    }

    /**
     * Booking header. Most flags arrive as strings, and the checks below compare them with "1" or
     * with lowercase words. Status helpers all go through getStatus(), so status must be non-null
     * before any of them is called.
     */
    public class BookingDetail {
        public String version;
        public String corporate_id;
        public String bookingid;
        public String from;
        public String to;
        public String date;
        public String ret_date;
        public String adult;
        public String children;
        public String infant;
        public String max_price;
        public String payment_gateway;
        public String currency;
        public String status;
        /**
         * Starts as an empty list; getDurationsFull() reads only its first element.
         */
        public List<String> max_duration = new ArrayList<>();
        public String has_error;
        public String error_no;
        public String error_msg;
        public String one_or_ret;
        public String is_ticket_buying;
        public String rebook_counter;
        public String is_booking;
        public String is_purchase;
        public String is_archive;
        public String is_hawk;
        public String is_favorite;
        public String is_expired;
        public String has_credit;
        public String airline_br;
        public String sadad_ref;
        public String bank_id;
        public String total;
        public JSONObject preferred_airline;
        public Object purchase_card;
        public Object fare_rules;
        public String max_stop;
        public EditPaymentMethods edit_payment_methods;
        public String corp_employee_note;
        public String purpose_of_travel_id;
        public String purpose_of_travel_name;
        public String voucher_code;
        public int is_editable;
        public String ticketing_deadline;
        public String ticketing_deadline_tz;
        public String sadad_deadline;
        public String cabin;
        public String sms_notification;

        /**
         * Case-insensitive match on "return": "Return" gives true, "oneway" gives false, and null
         * or empty gives false without calling toLowerCase.
         */
        public boolean isRoundtrip(){
            if(!TextUtils.isEmpty(one_or_ret))
                return one_or_ret.toLowerCase(Locale.ENGLISH).equals("return");
            else
                return false;
        }

        public boolean isEditable(){
            return is_editable == 1;
        }

        /**
         * Falls back to the localized business-trip label. The stored value is split on ':' and
         * the second piece is used: "3:Conference" gives "Conference", "a:b:c" gives "b", and
         * "Conference" with no colon keeps the default. "3:" also keeps the default, because split
         * drops trailing empty strings and leaves one part.
         */
        public String getPurposeOfTravelName(Context mContext){
            String type = mContext.getString(R.string.business_trip);
            if(!TextUtils.isEmpty(purpose_of_travel_name)){
                String[] parts = purpose_of_travel_name.split(":");
                if(parts != null && parts.length > 1){
                    type = parts[1];
                }

            }
            return type;
        }
        /**
         * A split is recognised by a comma in the gateway text. "wallet,cc" splits into two parts
         * and gives true; "cc" gives false. Null or empty becomes "", which splits into one empty
         * part and gives false.
         */
        public boolean isSplitPayment(){
            String paymentGateway = TextUtils.isEmpty(payment_gateway)?"":payment_gateway.toLowerCase(Locale.ENGLISH);
            String[] parts = paymentGateway.split(",");
            return parts != null && parts.length > 1;
        }
        /**
         * Picks the method to treat as the booking's gateway. When the gateway is split, every
         * part that is not "wallet" overwrites payMethod, so the last non-wallet part wins:
         * "wallet,cc" and "cc,wallet" both give "cc". If every part is "wallet", the whole
         * lowercased string is kept, for example "wallet,wallet". Parts are not trimmed, so the
         * checks below match only when there are no spaces after the commas.
         */
        private String getPaymentGateway(){
            String payMethod = TextUtils.isEmpty(payment_gateway)?"":payment_gateway.toLowerCase(Locale.ENGLISH);
            if(isSplitPayment()) {
                String[] parts = payMethod.split(",");
                if(parts.length  >1){
                    for(String part: parts){
                        if(!TextUtils.equals(part.toLowerCase(Locale.ENGLISH), "wallet")){
                            payMethod = part;
                        }
                    }
                }
            }
            return payMethod;
        }
        /**
         * True only for a plain "wallet" gateway. A split gateway resolves to its non-wallet part,
         * and "wallet,wallet" stays as the full string, so neither of those matches.
         */
        public boolean isWalletPayment(){
            return getPaymentGateway().equals("wallet");
        }

        /**
         * Exact match on the lowercase resolved gateway, so "ESAL" and "esal" both match.
         */
        public boolean isEsalPayment(){
            return getPaymentGateway().equals("esal");
        }

        /**
         * TextUtils.equals is used here, but getPaymentGateway() never returns null, so the result
         * matches a plain equals check.
         */
        public boolean isBusinessPaymentMethod(){
            return TextUtils.equals(getPaymentGateway(),"corporate") ;
        }

        /**
         * For example, "CC" or "wallet,cc" both resolve to "cc" and count as card payment.
         */
        public boolean isCardPayment(){
            return getPaymentGateway().equals("cc");
        }

        /**
         * The endpoint order depends on the language: with from="X" and to="Y", English gives "X -
         * Y" and any other language gives "Y - X".
         */
        public String getRoute(){
            if(FlyAkeedApp.Companion.getInstance().isEnglish()){
                return from+" - "+to;
            }else {
                return to+" - "+from;
            }
        }
        /**
         * The default currency is read from preferences on every call, even when the booking's own
         * currency is used. A null currency returns that default. "SAR" in any letter case becomes
         * the localized SAR label, and any other code is returned unchanged.
         */
        public String getCurrency(Context mContext) {
            String default_currency = PreferencesUtil.Companion.getInstance(mContext).getDefaultCurrency().getCodeTranslated(mContext);

            if(this.currency != null) {
                if(this.currency.toUpperCase(Locale.ENGLISH).equals("SAR")){
                    return mContext.getString(R.string.sar);
                }else {
                    return this.currency;
                }
            }else
                return default_currency;
        }
        /**
         * An empty or null price gives "0.00". Otherwise the text is parsed with Double.valueOf,
         * which throws NumberFormatException on non-numeric text, and then formatted by
         * toPriceFormat.
         */
        public String getMaxPrice() {
            if(!TextUtils.isEmpty(max_price)) {
                Double price = Double.valueOf(max_price);
                return ExtensionFunctionsKt.toPriceFormat(price);
            }else {
                return "0.00";
            }
        }

        /**
         * Same parsing as getMaxPrice() but returns the raw number, 0.0 when the field is empty.
         */
        public Double getMaxPriceValue() {
            if(!TextUtils.isEmpty(max_price)) {
                return Double.valueOf(max_price);
            }else {
                return 0.00;
            }
        }
        /**
         * Unlike getMaxPrice(), an empty field returns max_price itself, which is null or "", not
         * "0.00". A filled field gives the getCurrency() label, a space and the formatted price.
         */
        public String getFullMaxPrice(Context mContext){
            if(!TextUtils.isEmpty(max_price) ){
                double price = Double.valueOf(max_price);
                return getCurrency(mContext)+" "+ExtensionFunctionsKt.toPriceFormat(price);
            }else {
                return max_price;
            }
        }

        /**
         * Missing total gives 0.0; non-numeric text throws from Double.valueOf.
         */
        public double getTotal(){
            double total_price = 0.0;
            if(!TextUtils.isEmpty(total)){
                double price = Double.valueOf(total);
                total_price = price;
            }else {
                total_price = 0.0;
            }
            return total_price;
        }

        /**
         * Returns "0" when total is empty or not above zero, so a negative total shows as "0".
         * Otherwise the value is parsed again and prefixed with the currency label.
         */
        public String getTotalPrice(Context mContext){
            if(!TextUtils.isEmpty(total) && Double.valueOf(total) > 0){
                double price = Double.valueOf(total);
                return getCurrency(mContext)+" "+ExtensionFunctionsKt.toPriceFormat(price);
            }else {
                return "0";
            }
        }
        /**
         * Only the exact string "1" means an error; null, "0" or any other text gives false.
         */
        public boolean hasError() {

            return has_error != null?has_error.equals("1"):false;
        }

        /**
         * Parses date with the year-month-day converter and formats it with the full English or
         * Arabic formatter. There is no empty check here, unlike getDepartureDateApi(), so date
         * must be parseable.
         */
        public String getDepDate() {
            String new_date = date;

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                Calendar cal = SystemLib.dateConverterYearMonthDay(new_date);
                new_date = SystemLib.dateFormatter6_en.format(cal.getTime());
            } else {
                new_date = SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(new_date).getTime());
            }
            return new_date;
        }
        /**
         * Same parsing as getDepDate() but uses the month-day formatters.
         */
        public String getDepDateMonthDay() {
            String new_date = date;
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                Calendar cal = SystemLib.dateConverterYearMonthDay(new_date);
                new_date = SystemLib.dateFormatter2.format(cal.getTime());
            } else {
                new_date = SystemLib.dateFormatter2Ar(SystemLib.dateConverterYearMonthDay(new_date).getTime());
            }
            return new_date;
        }
        /**
         * Return-date twin of getDepDate(); ret_date must be parseable, which one-way bookings may
         * not satisfy.
         */
        public String getReturnDate() {
            String new_date = ret_date;

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                Calendar cal = SystemLib.dateConverterYearMonthDay(new_date);
                new_date = SystemLib.dateFormatter6_en.format(cal.getTime());
            } else {
                new_date =  SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(new_date).getTime());
            }
            return new_date;
        }

        /**
         * Empty or null ret_date gives "" instead of parsing, so this is usable for one-way
         * bookings.
         */
        public String getReturnDateApi() {
            String new_date = ret_date;

            if (!TextUtils.isEmpty(new_date)) {
                return SystemLib.apiDateFormatter.format(SystemLib.dateConverterYearMonthDay(new_date).getTime());
            } else {
                return "";
            }
        }

        /**
         * Adds one calendar day before formatting. Calendar.add rolls over month and year, so the
         * last day of a month becomes the first day of the next month. Empty ret_date gives "".
         */
        public String getReturnDatePlusOneDayApi() {
            String new_date = ret_date;

            if (!TextUtils.isEmpty(new_date)) {
                Calendar calendar = Calendar.getInstance();
                Date returnDate = SystemLib.dateConverterYearMonthDay(new_date).getTime();
                calendar.setTime(returnDate);
                calendar.add(Calendar.DAY_OF_MONTH,1);
                return SystemLib.apiDateFormatter.format(calendar.getTime());
            } else {
                return "";
            }
        }

        /**
         * Same as getReturnDateApi() but for the departure date; empty gives "".
         */
        public String getDepartureDateApi() {
            String new_date = date;

            if (!TextUtils.isEmpty(new_date)) {
                return SystemLib.apiDateFormatter.format(SystemLib.dateConverterYearMonthDay(new_date).getTime());
            } else {
                return "";
            }
        }
        /**
         * Month-day text for the return date; like getReturnDate(), it has no empty check.
         */
        public String getReturnDateMonthDay() {
            String new_date = ret_date;
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                Calendar cal = SystemLib.dateConverterYearMonthDay(new_date);
                new_date = SystemLib.dateFormatter2.format(cal.getTime());
            } else {
                new_date = SystemLib.dateFormatter2Ar(SystemLib.dateConverterYearMonthDay(new_date).getTime());
            }
            return new_date;
        }

        /**
         * max_duration is declared as a List, so a non-null value always takes the first branch.
         * Only the first element goes to SystemLib.getDurations, and an empty list leaves the
         * result as "".
         */
        public String getDurationsFull() {
            List<String> list = new ArrayList<>();
            String durationDisplay = "";
            if (max_duration != null) {

                if (max_duration instanceof List<?>) {

                    // only the first duration is shown
                    for (String durationElement : max_duration) {

                        durationDisplay = SystemLib.getDurations(durationElement);

                        break;
                    }

                } else {
                    if (max_duration.toString().equals("0")) {
                        durationDisplay = "";
                    } else {
                        durationDisplay = SystemLib.getDurations(String.valueOf(max_duration.toString().trim()));
                    }
                }

            }
            return durationDisplay;
        }

        //Status
        public String getStatus() {
            // Lowercases with the English locale so that comparisons do not depend on the device
            // language. A null status throws here, and so does every status check below.
            return status.toLowerCase(Locale.ENGLISH);
        }
        public boolean isPaid() {
            return getStatus().equals("paid");
        }

        public boolean isPending() {
            return getStatus().equals("pending");
        }
        public boolean isHold() {
            return getStatus().equals("hold");
        }
        public boolean isExpired() {
            // Two cases count as expired: status "booked" with no error flag, or status "expired"
            // with is_expired equal to "1". Short-circuiting means is_expired is read only when
            // the status is "expired".
            return (getStatus().equals("booked") && !hasError())|| (getStatus().equals("expired") && is_expired.equals("1"));
        }
        public boolean isPaymentError() {
            // Matches the code "PAY07" in either error_no or error_msg, ignoring case. error_msg
            // is read only when error_no does not match, and each field that is read must be
            // non-null.
            return  (error_no.toUpperCase(Locale.ENGLISH).equals("PAY07") || error_msg.toUpperCase(Locale.ENGLISH).equals("PAY07"));
        }

        public boolean isRefunded() {
            return getStatus().equals("refunded");
        }

        /**
         * Covers a booked record carrying the error flag, plus the draft, voided, error and
         * for_refund statuses.
         */
        public boolean isError() {
            return  (hasError() && getStatus().equals("booked")) || getStatus().equals("draft") || getStatus().equals("voided")|| getStatus().equals("error") || getStatus().equals("for_refund")
                    ;

        }

        public boolean isDraft() {
            // Every booking that passes this check also passes isError(), because both require
            // "booked" together with the error flag.
            return (hasError() && getStatus().equals("booked")&& isPaymentError())
                    ;

        }
        /**
         * Groups several in-progress statuses. Its last clause reads has_error directly, but only
         * when the status is "booked", so has_error must then be non-null. That
         * booked-without-error case also satisfies isExpired().
         */
        public boolean isWaiting() { return getStatus().equals("waiting") || getStatus().equals("hold") || getStatus().equals("processing") ||getStatus().equals("ticketed") || (getStatus().equals("booked") && !has_error.equals("1")); }
        public boolean isProcessing() { return getStatus().equals("processing");}
        public boolean isCancelled() { return getStatus().equals("cancel"); }

        public String getFrontEndStatus(Context mContext) {
            // The raw lowercase status is the fallback label when no check below matches.
            String status = getStatus();



            // The checks are not exclusive, and each match overwrites the label, so the last one
            // that matches wins. Worked case: "booked" with has_error "0" first becomes waiting,
            // then isExpired() overwrites it to expired. A booked PAY07 error first becomes draft,
            // then isError() overwrites it to error.
            if (isPaid()) {
                status = mContext.getString(R.string.booked);
            }
            if (isWaiting()) {
                status = mContext.getString(R.string.waiting);
            }
            if (isDraft()) {
                status = mContext.getString(R.string.draft);
            }
            if (isExpired()) {
                status = mContext.getString(R.string.expired);
            }
            if (isRefunded()) {
                status = mContext.getString(R.string.refunded);
            }
            if (isCancelled()) {
                status = mContext.getString(R.string.cancelled);
            }
            if (isError()) {
                status = mContext.getString(R.string.error);
            }
            return status;
        }

        public int getFrontEndTextColorStatus(Context mContext) {
            // Zero is the fallback colour int, which Android treats as fully transparent.
            int colorStatus = 0 ;
            // Uses the same last-match-wins order as getFrontEndStatus(). For example, "booked"
            // without an error first gets the tertiary colour, then grey from isExpired(); a draft
            // ends up dark red because isError() is checked last.
            if (isPaid()) {
                colorStatus = ContextCompat.getColor(mContext, R.color.colorAccentDark);
            }
            if (isWaiting()) {
                colorStatus = ContextCompat.getColor(mContext, R.color.colorTertiaryDark);
            }
            if (isDraft()||isExpired()||isRefunded()) {
                colorStatus = ContextCompat.getColor(mContext, R.color.flyakeed_gray);
            }

            if (isError() || isCancelled()) {
                colorStatus = ContextCompat.getColor(mContext, R.color.dark_red);
            }
            return colorStatus;
        }
    }
    /**
     * Preferred flights for each direction of the trip.
     */
    public class BookingPreference {
        public List<OutBound> outbound;
        public List<InBound> inbound;
    }
    /**
     * Legs of the booked itinerary for each direction.
     */
    public class Itinerary {
        public List<ItineraryOutBound> outbound;
        public List<ItineraryInBound> inbound;
    }
    /**
     * One preferred outbound flight; dates, times and duration are kept as received and formatted
     * by the getters.
     */
    public class OutBound {
        public String bookingid;
        public String group;
        public String flight_no;
        public String airline;
        public String is_max_price;
        public String available;
        public String max_price;
        public String max_stop;
        public String dep_date;
        public String arr_date;
        public String dep_time;
        public String arr_time;
        /**
         * Declared as Object so that it can hold either a list or a scalar; getDurationsFull()
         * handles both shapes.
         */
        public Object max_duration;
        public String status;
        public String date_created;
        public String date_updated;
        public String pref_id;
        public String cabin_equivalent;
        public FlightList2.Recommendation recommendation;
        /**
         * Private so that reads go through getSegments(), which never returns null.
         */
        private ArrayList<Segment> segments;


        public String getMarketCode() {
            // Takes the first two characters of flight_no, so "AB123" gives "AB". A null value or
            // one shorter than two characters throws.
            return flight_no.substring(0,2);
        }

        /**
         * Full-date text in the current app language; dep_date must be parseable.
         */
        public String getDepDate() {
            String new_date = dep_date;

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                Calendar cal = SystemLib.dateConverterYearMonthDay(new_date);
                new_date = SystemLib.dateFormatter6_en.format(cal.getTime());
            } else {
                new_date = SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(new_date).getTime());
            }
            return new_date;
        }
        public String getArrDate() {
            String new_date = arr_date;

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                Calendar cal = SystemLib.dateConverterYearMonthDay(new_date);
                new_date = SystemLib.dateFormatter6_en.format(cal.getTime());
            } else {
                new_date = SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(new_date).getTime());
            }
            return new_date;
        }

        public String getDepTime(){
            // Strips colons before conversion, so "14:30" reaches timeConverter as "1430".
            String dep_time_value = dep_time.replace(":", "");

            return SystemLib.timeConverter(dep_time_value);
        }
        public String getArrTime(){
            String arr_time_value = arr_time.replace(":", "");
            return SystemLib.timeConverter(arr_time_value);
        }
        /**
         * Same parsing as getDepDate() but uses the formatters that leave out the year.
         */
        public String getDepDateWithoutYear() {
            String new_date = dep_date;
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                Calendar cal = SystemLib.dateConverterYearMonthDay(new_date);
                new_date = SystemLib.dateFormatterWithoutYear_en.format(cal.getTime());
            } else {
                new_date = SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(new_date).getTime());
            }

            return new_date;
        }

        public String getArrDateWithoutYear() {
            String new_date = arr_date;

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                Calendar cal = SystemLib.dateConverterYearMonthDay(new_date);
                new_date = SystemLib.dateFormatterWithoutYear_en.format(cal.getTime());
            } else {
                new_date = SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(new_date).getTime());
            }
            return new_date;
        }

        /**
         * When max_duration is a List, only its first element is formatted. The unchecked cast
         * means a non-String element throws ClassCastException, and an empty list gives "". Any
         * other value is compared by its text: exactly "0" gives "", and anything else is trimmed
         * and passed to SystemLib.getDurations.
         */
        public String getDurationsFull() {
            List<String> list = new ArrayList<>();
            String durationDisplay = "";
            if (max_duration != null) {

                if (max_duration instanceof List<?>) {

                    // only the first duration is shown
                    for (String durationElement : (List<String>) max_duration) {

                        durationDisplay = SystemLib.getDurations(durationElement);

                        break;
                    }

                } else {
                    if (max_duration.toString().equals("0")) {
                        durationDisplay = "";
                    } else {
                        durationDisplay = SystemLib.getDurations(String.valueOf(max_duration.toString().trim()));
                    }
                }

            }
            return durationDisplay;
        }

        /**
         * A null list gives a fresh empty list on each call, so anything added to that returned
         * list is not kept on this object.
         */
        public ArrayList<Segment> getSegments(){
            if(segments == null){
                return new ArrayList<Segment>();
            }
            return segments;
        }


        /**
         * A null cabin gives ""; otherwise the trimmed value is mapped by SystemLib.getCabinType.
         */
        public String getCabinType(Context mContext){
            if (cabin_equivalent != null) {
                return SystemLib.getCabinType(cabin_equivalent.trim(), mContext);
            } else {
                return "";
            }
        }
    }
    public class SeatsRec {
        public boolean  isSeats;
        public List<Object> seatDetails;
    }
    /**
     * Inbound counterpart of OutBound with the same getters; it adds inBoundID and has no
     * recommendation.
     */
    public class InBound {
        public String bookingid;
        public String pref_id;
        public String airline;
        public String group;
        public String flight_no;
        public String is_max_price;
        public String available;
        public String max_price;
        public String max_stop;
        public String dep_date;
        public String arr_date;
        public String dep_time;
        public String arr_time;
        public Object max_duration;
        public String status;
        public String date_created;
        public String date_updated;
        public String inBoundID;
        public String cabin_equivalent;
        private ArrayList<Segment> segments;

        /**
         * First two characters of flight_no; this throws for null values or values shorter than
         * two characters.
         */
        public String getMarketCode() {
            return flight_no.substring(0,2);
        }

        public String getDepDate() {
            String new_date = dep_date;

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                Calendar cal = SystemLib.dateConverterYearMonthDay(new_date);
                new_date = SystemLib.dateFormatter6_en.format(cal.getTime());
            } else {
                new_date = SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(new_date).getTime());
            }
            return new_date;
        }

        public String getArrDate() {
            String new_date = arr_date;

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                Calendar cal = SystemLib.dateConverterYearMonthDay(new_date);
                new_date = SystemLib.dateFormatter6_en.format(cal.getTime());
            } else {
                new_date = SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(new_date).getTime());
            }
            return new_date;
        }

        public String getDepTime(){
            String dep_time_value = dep_time.replace(":", "");
            return SystemLib.timeConverter(dep_time_value);
        }
        public String getArrTime(){
            String arr_time_value = arr_time.replace(":", "");
            return SystemLib.timeConverter(arr_time_value);
        }
        public String getDepDateWithoutYear() {
            String new_date = dep_date;
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                Calendar cal = SystemLib.dateConverterYearMonthDay(new_date);
                new_date = SystemLib.dateFormatterWithoutYear_en.format(cal.getTime());
            } else {
                new_date = SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(new_date).getTime());
            }

            return new_date;
        }

        public String getArrDateWithoutYear() {
            String new_date = arr_date;

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                Calendar cal = SystemLib.dateConverterYearMonthDay(new_date);
                new_date = SystemLib.dateFormatterWithoutYear_en.format(cal.getTime());
            } else {
                new_date = SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(new_date).getTime());
            }

            return new_date;
        }

        /**
         * Same list-or-scalar handling as OutBound.getDurationsFull(), with the first list element
         * only and the text "0" giving "".
         */
        public String getDurationsFull() {
            List<String> list = new ArrayList<>();
            String durationDisplay = "";
            if (max_duration != null) {

                if (max_duration instanceof List<?>) {

                    // only the first duration is shown
                    for (String durationElement : (List<String>) max_duration) {

                        durationDisplay = SystemLib.getDurations(durationElement);

                        break;
                    }

                } else {
                    if (max_duration.toString().equals("0")) {
                        durationDisplay = "";
                    } else {
                        durationDisplay = SystemLib.getDurations(String.valueOf(max_duration.toString().trim()));
                    }
                }

            }
            return durationDisplay;
        }

        /**
         * Returns a new empty list when segments is null, so the caller never receives null.
         */
        public ArrayList<Segment> getSegments(){
            if(segments == null){
                return new ArrayList<Segment>();
            }
            return segments;
        }
        public String getCabinType(Context mContext){
            if (cabin_equivalent != null) {
                return SystemLib.getCabinType(cabin_equivalent.trim(), mContext);
            } else {
                return "";
            }
        }
    }
    /**
     * One leg of the outbound itinerary; times are "HH:MM"-style strings and dates are
     * year-month-day strings read by SystemLib.
     */
    public class ItineraryOutBound {
        public String pref_id;
        public String flight_no;
        public String date;
        public String departure;
        public String arrival;
        public String departure_time;
        public String airline;
        public String arrival_time;
        public String price;
        public String layover;
        /**
         * The payload key is "class", which is a Java keyword, so the field is renamed and mapped
         * back through the annotation.
         */
        @SerializedName("class")
        public String _class;
        public String duration;
        public String status;
        public String arrival_date;
        public String terminal;
        public String currency;
        public String fare_rules;
        public String fare_basis;
        private String stops;
        public Object baggages;
        public String group;
        public String cabin;

        public String getCompleteFlightNumber(){
            return this.flight_no;
        }
        /**
         * Lowercases with the default locale, unlike the English locale used elsewhere. Other
         * non-empty values are mapped by getCabinType, an empty or null cabin leaves "", and the
         * result is title-cased in every case.
         */
        public String getCabin(Context mContext){

            String cabinValue = "";
            if (!TextUtils.isEmpty(cabin)) {
                String cabinValueTemp = cabin.trim().toLowerCase();

                //false = economy;
                if(cabinValueTemp.equals("false")){
                    cabinValueTemp = mContext.getString(R.string.economy);
                }else {
                    cabinValueTemp = SystemLib.getCabinType(cabinValueTemp, mContext);
                }
                cabinValue = cabinValueTemp;

            }

            return SystemLib.toTitleCase(cabinValue);
        }

        /**
         * Returns only the first character, so "1 stop" gives "1". Null or empty stops throws.
         */
        public String getStops(){
            return this.stops.substring(0, 1);
        }

        /**
         * The layover text goes straight to SystemLib.getDurations with no null or empty check.
         */
        public String getLayOverDuration() {
            return SystemLib.getDurations(this.layover);
        }

        public String getMarketCode() {
            return flight_no.substring(0,2);
        }

        /**
         * Uses the formatter without the year, so it returns the same text as
         * getDepDateWithoutYear(), unlike BookingDetail.getDepDate().
         */
        public String getDepDate() {
            String new_date = date;

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                Calendar cal = SystemLib.dateConverterYearMonthDay(new_date);
                new_date = SystemLib.dateFormatterWithoutYear_en.format(cal.getTime());
            } else {
                new_date = SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(new_date).getTime());
            }

            return new_date;
        }
        public String getArrDate() {
            String new_date = arrival_date;

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                Calendar cal = SystemLib.dateConverterYearMonthDay(new_date);
                new_date = SystemLib.dateFormatterWithoutYear_en.format(cal.getTime());
            } else {
                new_date = SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(new_date).getTime());
            }

            return new_date;
        }

        /**
         * Month-day text for the arrival date using the dateFormatter2 family.
         */
        public String getArrDateMonthDayOnly() {
            String new_date = arrival_date;

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                Calendar cal = SystemLib.dateConverterYearMonthDay(new_date);
                new_date = SystemLib.dateFormatter2.format(cal.getTime());
            } else {
                new_date = SystemLib.dateFormatter2Ar(SystemLib.dateConverterYearMonthDay(new_date).getTime());
            }

            return new_date;
        }

        /**
         * Formats arrival_date for API use with no empty check, so arrival_date must be parseable.
         */
        public String getArrDateApi() {
            return SystemLib.apiDateFormatter.format(SystemLib.dateConverterYearMonthDay(arrival_date).getTime());
        }

        public String getDepTime(){
            // Removes colons before handing the time to timeConverter, as in the preference
            // classes.
            String dep_time_value = departure_time.replace(":", "");
            return SystemLib.timeConverter(dep_time_value);
        }
        public String getArrTime(){
            String arr_time_value = arrival_time.replace(":", "");
            return SystemLib.timeConverter(arr_time_value);
        }
        public String getDepDateWithoutYear() {
            String new_date = date;
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                Calendar cal = SystemLib.dateConverterYearMonthDay(new_date);
                new_date = SystemLib.dateFormatterWithoutYear_en.format(cal.getTime());
            } else {
                new_date = SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(new_date).getTime());
            }

            return new_date;
        }

        public String getArrDateWithoutYear() {
            String new_date = arrival_date;

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                Calendar cal = SystemLib.dateConverterYearMonthDay(new_date);
                new_date = SystemLib.dateFormatterWithoutYear_en.format(cal.getTime());
            } else {
                new_date = SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(new_date).getTime());
            }

            return new_date;
        }
        /**
         * The leg's own duration field is formatted, not a max-duration list.
         */
        public String getDurationsFull() {
            return SystemLib.getDurations(duration);
        }

        /**
         * Looks up the departure code in SystemLib.hmCountries first and uses its full address. If
         * the code is missing there, it queries Realm through getRouteByCode and builds "state,
         * country". When neither source knows the code, the result is "". A RealmLib instance is
         * created on every call, even when the cache answers.
         */
        public String getFullCountryNameFrom(Context mContext){
            RealmLib realmLib = new RealmLib(mContext);
            String state_or_country = "";
            if(SystemLib.hmCountries.containsKey(departure)){
                state_or_country = SystemLib.hmCountries.get(departure).getFullAddress();
            }else {
                CountryRoute country_route = realmLib.getRouteByCode(departure);
                if(country_route != null){
                    state_or_country = country_route.state + ", " + country_route.country;
                }
            }



            return state_or_country;
        }

        /**
         * Same two-step lookup as getFullCountryNameFrom(), applied to the arrival code.
         */
        public String getFullCountryNameTo(Context mContext){
            RealmLib realmLib = new RealmLib(mContext);
            String state_or_country = "";
            if(SystemLib.hmCountries.containsKey(arrival)){
                state_or_country = SystemLib.hmCountries.get(arrival).getFullAddress();
            }else {
                CountryRoute country_route = realmLib.getRouteByCode(arrival);
                if(country_route != null) {
                    state_or_country = country_route.state + ", " + country_route.country;
                }
            }

            return state_or_country;
        }
    }
    /**
     * Inbound itinerary leg; it mirrors ItineraryOutBound except for the Realm fallback text used
     * in the country lookups.
     */
    public class ItineraryInBound {
        public String pref_id;
        public String flight_no;
        public String date;
        public String departure;
        public String arrival;
        public String departure_time;
        public String airline;
        public String arrival_time;
        public String price;
        public String layover;
        @SerializedName("class")
        public String _class;
        public String duration;
        public String status;
        public String arrival_date;
        public String terminal;
        public String currency;
        public String fare_rules;
        public String fare_basis;
        private String stops;
        public Object baggages;
        public String group;
        public String cabin;
        /**
         * Same cabin mapping as ItineraryOutBound.getCabin(): the literal "false" gives the
         * economy label, other values go through getCabinType, and the result is title-cased.
         */
        public String getCabin(Context mContext){

            String cabinValue = "";
            if (!TextUtils.isEmpty(cabin)) {
                String cabinValueTemp = cabin.trim().toLowerCase();

                //false = economy;
                if(cabinValueTemp.equals("false")){
                    cabinValueTemp = mContext.getString(R.string.economy);
                }else {
                    cabinValueTemp = SystemLib.getCabinType(cabinValueTemp, mContext);
                }
                cabinValue = cabinValueTemp;
            }

            return SystemLib.toTitleCase(cabinValue);
        }
        public String getCompleteFlightNumber(){
            return this.flight_no;
        }

        /**
         * First character of stops; null or empty throws.
         */
        public String getStops(){
            return this.stops.substring(0, 1);
        }
        public String getLayOverDuration() {
            return SystemLib.getDurations(this.layover);
        }
        /**
         * First two characters of flight_no, for example "AB123" gives "AB".
         */
        public String getMarketCode() {
            return flight_no.substring(0,2);
        }

        /**
         * Also uses the formatter without the year, matching getDepDateWithoutYear().
         */
        public String getDepDate() {
            String new_date = date;

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                Calendar cal = SystemLib.dateConverterYearMonthDay(new_date);
                new_date = SystemLib.dateFormatterWithoutYear_en.format(cal.getTime());
            } else {
                new_date = SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(new_date).getTime());
            }

            return new_date;
        }
        public String getArrDate() {
            String new_date = arrival_date;

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                Calendar cal = SystemLib.dateConverterYearMonthDay(new_date);
                new_date = SystemLib.dateFormatterWithoutYear_en.format(cal.getTime());
            } else {
                new_date = SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(new_date).getTime());
            }

            return new_date;
        }

        public String getDepTime(){
            String dep_time_value = departure_time.replace(":", "");
            return SystemLib.timeConverter(dep_time_value);
        }
        public String getArrTime(){
            String arr_time_value = arrival_time.replace(":", "");
            return SystemLib.timeConverter(arr_time_value);
        }
        public String getDepDateWithoutYear() {
            String new_date = date;
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                Calendar cal = SystemLib.dateConverterYearMonthDay(new_date);
                new_date = SystemLib.dateFormatterWithoutYear_en.format(cal.getTime());
            } else {
                new_date = SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(new_date).getTime());
            }

            return new_date;
        }

        public String getArrDateWithoutYear() {
            String new_date = arrival_date;

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                Calendar cal = SystemLib.dateConverterYearMonthDay(new_date);
                new_date = SystemLib.dateFormatterWithoutYear_en.format(cal.getTime());
            } else {
                new_date = SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(new_date).getTime());
            }

            return new_date;
        }
        public String getDurationsFull() {
            return SystemLib.getDurations(duration);
        }

        /**
         * Same cache-then-Realm lookup as the outbound leg, except the Realm fallback returns only
         * getCountry(), with no state. Outbound and inbound legs can therefore show different text
         * for the same code.
         */
        public String getFullCountryNameFrom(Context mContext){
            RealmLib realmLib = new RealmLib(mContext);
            String state_or_country = "";
            if(SystemLib.hmCountries.containsKey(departure)){
                state_or_country = SystemLib.hmCountries.get(departure).getFullAddress();
            }else {
                CountryRoute country_route = realmLib.getRouteByCode(departure);
                if(country_route != null){
                    state_or_country = country_route.getCountry();
                }
            }


            return state_or_country;
        }

        /**
         * Arrival-code version of getFullCountryNameFrom(); an unknown code gives "".
         */
        public String getFullCountryNameTo(Context mContext){
            RealmLib realmLib = new RealmLib(mContext);
            String state_or_country = "";
            if(SystemLib.hmCountries.containsKey(arrival)){
                state_or_country = SystemLib.hmCountries.get(arrival).getFullAddress();
            }else {
                CountryRoute country_route = realmLib.getRouteByCode(arrival);
                if(country_route != null) {
                    state_or_country = country_route.getCountry();
                }
            }

            return state_or_country;
        }
    }

    public class Airline {
        public String airline_id;
        public String name;
        public String name_ar;
        public String iata;

    }

    /**
     * Contact details saved with the booking.
     */
    public class ContactData {

        public String email;
        public String phone1_country;
        public String phone1_no;



        /**
         * Joins the dial code and number with a space, so "44" and "123" give "44 123". A null
         * part appears as the text "null" through string concatenation.
         */
        public String getFullContactNumber(){
            return phone1_country+" "+phone1_no;
        }
    }

}
