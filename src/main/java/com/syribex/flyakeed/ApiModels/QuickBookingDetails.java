/*
 * Models a booking-details response from the server, read with Gson, and turns its raw string
 * fields into display values for the app. A top-level wrapper holds an error flag, codes and
 * messages, plus a Data block that groups the contact, passenger, corporate and payment sections.
 * BookingDetail holds most of the logic. It lowercases the status once in getStatus, builds status
 * predicates from it, and getFrontEndStatus and getFrontEndTextColorStatus combine those
 * predicates into a screen label and a colour. It also reads the payment gateway list, and it
 * formats dates and times through SystemLib, picking the English or Arabic formatter from the
 * app-wide language. The itinerary leg classes resolve airport codes to place names, first from a
 * shared in-memory map and then from a Realm lookup.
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
import com.syribex.flyakeed.network.responses.BookingDetailsResponse;
import com.syribex.flyakeed.utils.ExtensionFunctionsKt;
import com.syribex.flyakeed.utils.PreferencesUtil;
import com.syribex.flyakeed.utils.SystemLib;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Non-static inner classes below mirror nested JSON objects; the outer fields are the envelope,
 * and data carries the payload.
 */
@SuppressWarnings("ALL")
public class QuickBookingDetails {

    public boolean error;
    public String code;
    public String message;
    public String error_message;
    public Data data;

    /**
     * Payload of the response; sections typed as Object are kept untyped, so callers must inspect
     * or cast them themselves.
     */
    public class Data {
        public String user;
        public String bookingid;
        public ContactData contactData;
        public ArrayList<Passenger> passengersData;
        public Object payment_bank_details;
        public CorporateBookingDetails corporate_details;
        public List<Object> booking_policies;
        public List<Object> passengerSeats;
        /**
         * Starts as an empty list rather than null.
         */
        public ArrayList<CorporatePolicyBookingDetails> booking_corp_policy = new ArrayList<>();
        public Object itenerary;
        public BookingDetail bookingDetail;
        public BookingPreference bookingPreference;
        public PaymentDeductionDetails payment_deduction_details;
    }


    /**
     * Search preferences for the booking, one list per direction; inbound is only meaningful for
     * return trips.
     */
    public class BookingPreference {
        public List<OutBound> outbound;
        public List<InBound> inbound;
    }

    /**
     * Booking header with many numeric or boolean flags carried as strings, so predicates compare
     * them to literal values such as "1".
     */
    public class BookingDetail {

        public String bookingid;
        public String one_or_ret;
        public String date;
        public String ret_date;
        public String from;
        public String to;
        public String adult;
        public String children;
        public String infant;
        public String cabin;
        /**
         * Only the first entry is ever read; getMaxDuration treats it as milliseconds and
         * getDurationsFull hands it to SystemLib.getDurations.
         */
        public List<String> max_duration = new ArrayList<>();
        public String max_stop;
        public String max_price;
        public Object preferred_airline;
        public String total;
        public String has_credit;
        public String purpose_of_travel_id;
        public String purpose_of_travel_name;
        public String corporate_id;
        public String bank_id;
        public String is_booking;
        public String status;
        public String has_error;
        public String error_no;
        public String error_msg;
        public String rebook_counter;
        public String is_expired;
        public Object purchase_card;
        public String is_purchase;
        public String corp_employee_note;
        public String payment_gateway;
        public String is_archive;
        public String is_hawk;
        public int is_editable;
        public String currency;
        public String is_favorite;
        public Object fare_rules;
        public String ticketing_deadline;
        public String ticketing_deadline_tz;
        public EditPaymentMethods edit_payment_methods;
        public String is_ticket_buying;
        public String version;
        public String voucher_code;
        public String sadad_ref;
        public String sadad_deadline;
        public String airline_br;
        public String sms_notification;

        /**
         * Returns the same result as isCreditCardPayment, because both compare the resolved
         * gateway with "cc".
         */
        public boolean isCardPayment() {
            if (getPaymentGateway().equals("cc")) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Case-insensitive match on "return"; null, empty or any other value such as "oneway"
         * counts as one-way.
         */
        public boolean isRoundtrip() {
            if (!TextUtils.isEmpty(one_or_ret)) {
                if (one_or_ret.toLowerCase(Locale.ENGLISH).equals("return")) {
                    return true;
                }
            }

            return false;
        }

        public boolean isEditable() {
            return is_editable == 1;
        }

        /**
         * A gateway string with more than one comma-separated entry counts as split, for example
         * "wallet,cc" gives two entries and returns true, while "cc" gives one and returns false.
         */
        public boolean isSplitPayment(){

            //WALLET + CARDAND WALLET+ESAL =SPLIT PAYMENT

            String paymentGateway = TextUtils.isEmpty(payment_gateway) ? "" : payment_gateway.toLowerCase(Locale.ENGLISH);

            // An empty or null gateway becomes "", and splitting "" yields a single empty entry,
            // so it is never reported as split.
            String[] methods = paymentGateway.split(",");

            if(methods != null){
                if(methods.length > 1){
                    return true;
                }
            }

            return false;
        }

        /**
         * Resolves the single gateway that the is*PaymentMethod checks compare against, ignoring
         * the wallet part of a split payment.
         */
        private String getPaymentGateway(){
            String paymentGateway = TextUtils.isEmpty(payment_gateway) ? "" : payment_gateway.toLowerCase(Locale.ENGLISH);

        // Non-split values come back as the whole lowercased string, for example "CC" becomes
        // "cc".
        if(isSplitPayment()){
            //wallet + card ---debit get other
            String[] methods = paymentGateway.split(",");
            if(methods.length > 1){

                // Keeps the last entry that isn't "wallet": "wallet,cc" gives "cc" and
                // "wallet,esal" gives "esal". Entries are compared exactly as split, so " cc" with
                // a leading space stays " cc". If every entry is "wallet", the joined string such
                // as "wallet,wallet" is returned.
                for(String method: methods){
                    String currentMethod =  method.toLowerCase(Locale.ENGLISH);

                    if(!TextUtils.equals(currentMethod, "wallet")){
                        paymentGateway = method;
                    }
                }

            }


            }
            return paymentGateway;
        }

        /**
         * True only when the whole gateway is exactly "wallet". A split payment such as
         * "wallet,cc" resolves to "cc" and fails this check.
         */
        public boolean isWalletPaymentMethod(){
            return TextUtils.equals(getPaymentGateway(), "wallet");
        }

        public boolean isEsalPaymentMethod(){
            return TextUtils.equals(getPaymentGateway(), "esal");
        }

        public boolean isBusinessPaymentMethod(){
            return TextUtils.equals(getPaymentGateway(), "corporate");
        }

        public boolean isCreditCardPayment(){
            return TextUtils.equals(getPaymentGateway(), "cc");
        }

        /**
         * Expects has_error to be set; only the exact string "1" means an error.
         */
        public boolean hasError() {
            if (has_error.equals("1")) {
                return true;
            }
            return false;
        }

        /**
         * The name is expected as "id:label". "7:Conference" yields "Conference", and "a:b:c"
         * yields "b". A value with no colon, null or empty falls back to the localized
         * business-trip string.
         */
        public String getPurposeOfTravelName(Context mContext) {
            String val = mContext.getString(R.string.business_trip);
            if (!TextUtils.isEmpty(purpose_of_travel_name)) {
                String[] splits = purpose_of_travel_name.split(":");
                if (splits != null) {
                    if (splits.length > 1) {
                        val = splits[1];
                    }
                }

            }

            return val;
        }

        /**
         * Returns "0.00" when max_price is empty; otherwise the value is parsed as a double, so
         * non-numeric text throws NumberFormatException.
         */
        public String getMaxPrice() {
            String price = "0.00";
            if (!TextUtils.isEmpty(max_price)) {
                price = ExtensionFunctionsKt.toPriceFormat(Double.valueOf(max_price));
            }
            return price;
        }

        /**
         * Same parse as getMaxPrice but returns the raw number, 0.0 when empty.
         */
        public Double getMaxPriceValue() {
            Double price = 0.0;
            if (!TextUtils.isEmpty(max_price)) {
                price = Double.valueOf(max_price);
            }
            return price;
        }

        /**
         * Converts the first duration entry from milliseconds into "Hh Mm", defaulting to "23h
         * 59m" when the list is null or empty.
         */
        public String getMaxDuration() {

            String dur = "23h 59m";
            if (max_duration != null) {
                if (max_duration.size() > 0) {
                    // The entry must be a whole-number string; a decimal or text value makes
                    // Long.valueOf throw.
                    Long milliseconds = Long.valueOf(max_duration.get(0));
                    Long hours = TimeUnit.MILLISECONDS.toHours(milliseconds);
                    // Minutes left over after whole hours: 5400000 ms gives 1 hour and 90 - 60 =
                    // 30 minutes, so the result is "1h 30m".
                    Long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds));
                    dur = hours.toString() + "h " + minutes.toString() + "m";
                }
            }

            return dur;

        }

        /**
         * Starts from the user's preferred currency, translated. A currency on the booking
         * overrides it: "SAR" in any case becomes the localized SAR string, and any other code is
         * returned as received.
         */
        public String getCurrency(Context mContext) {
            String currencyChoosen = PreferencesUtil.Companion.getInstance(mContext).getDefaultCurrency().getCodeTranslated(mContext);
            if (currency != null) {
                if (currency.toUpperCase(Locale.ENGLISH).equals("SAR")) {
                    currencyChoosen = mContext.getString(R.string.sar);
                } else {
                    currencyChoosen = currency;
                }

                return currencyChoosen;
            } else {
                return currencyChoosen;
            }
        }

        /**
         * Language is read from the FlyAkeedApp singleton on each call, so the result follows the
         * current app language rather than the device locale.
         */
        public String getDepDate() {
            String date_str = "";

            // The English formatter is a shared SystemLib object, while the Arabic path is a
            // method call; both take the Date from the Calendar parsed by
            // dateConverterYearMonthDay.
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                date_str = SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(date).getTime());
            } else {
                date_str = SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(date).getTime());
            }

            return date_str;
        }

        public String getDepDateMonthDayOnly() {
            String date_str = "";

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                date_str = SystemLib.dateFormatter2.format(SystemLib.dateConverterYearMonthDay(date).getTime());
            } else {
                date_str = SystemLib.dateFormatter2Ar(SystemLib.dateConverterYearMonthDay(date).getTime());
            }

            return date_str;
        }

        /**
         * Uses ret_date, so it only makes sense for return trips, where ret_date holds the date of
         * the return leg.
         */
        public String getArrDate() {
            String date_str = "";

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                date_str = SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(ret_date).getTime());
            } else {
                date_str = SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(ret_date).getTime());
            }

            return date_str;
        }

        public String getArrDateMonthDayOnly() {
            String date_str = "";

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                date_str = SystemLib.dateFormatter2.format(SystemLib.dateConverterYearMonthDay(ret_date).getTime());
            } else {
                date_str = SystemLib.dateFormatter2Ar(SystemLib.dateConverterYearMonthDay(ret_date).getTime());
            }

            return date_str;
        }

        /**
         * Always uses apiDateFormatter whatever the app language, so the result can be sent back
         * to the server.
         */
        public String getArrDateApi() {
            return SystemLib.apiDateFormatter.format(SystemLib.dateConverterYearMonthDay(ret_date).getTime());
        }


        /**
         * The status checks below all go through getStatus, so they are case-insensitive and
         * expect status to be non-null.
         */
        public boolean isPaid() {
            if (getStatus().equals("paid")) {
                return true;
            }
            return false;
        }

        public boolean isPending() {
            if (getStatus().equals("pending")) {
                return true;
            }
            return false;
        }

        public boolean isDeclined() {
            if (getStatus().equals("declined")) {
                return true;
            }
            return false;
        }

        public boolean isProcessing() {
            if (getStatus().equals("processing")) {
                return true;
            }
            return false;
        }

        public boolean isVoided() {
            if (getStatus().equals("voided")) {
                return true;
            }
            return false;
        }

        /**
         * A "for_refund" booking that also has a payment error is not reported as for refund.
         */
        public boolean isForRefund() {
            if (getStatus().equals("for_refund") && !isPaymentError()) {
                return true;
            }
            return false;
        }

        /**
         * Also true for a "booked" booking with no error flag, which isWaiting reports as well;
         * getFrontEndStatus resolves this overlap by letting waiting take precedence.
         */
        public boolean isExpired() {
            if (getStatus().equals("booked") && !hasError()) {
                return true;
            }

            if (getStatus().equals("expired")) {
                return true;
            }
            return false;
        }

        /**
         * Detects the PAY07 code either in error_no or in error_msg. The error_msg match only
         * counts when has_error is "1", and both fields are uppercased first, so "pay07" also
         * matches.
         */
        public boolean isPaymentError() {

            String error = "";
            if (error_no != null) {
                error = error_no.toUpperCase(Locale.ENGLISH);
            }

            String error_msg_not_in_html = "";
            if (error_msg != null) {
                error_msg_not_in_html = error_msg.toUpperCase(Locale.ENGLISH);
            }


            // error_no alone is enough here; hasError is not consulted.
            if (error.equals("PAY07")) {
                return true;
            }

            if (error_msg_not_in_html.equals("PAY07") && hasError()) {
                return true;
            }

            return false;
        }

        public boolean isRefunded() {
            if (getStatus().equals("refunded")) {
                return true;
            }
            return false;
        }

        public boolean isHold() {
            if (getStatus().equals("hold")) {
                return true;
            }
            return false;
        }

        /**
         * Besides status "cancel", an errored booking whose error_msg is exactly "booking request
         * declined" counts as cancelled. That text match is case-sensitive, and error_msg must be
         * non-null once hasError is true.
         */
        public boolean isCancelled() {
            if (getStatus().equals("cancel") || (hasError() && error_msg.equals("booking request declined"))) {
                return true;
            }
            return false;
        }

        /**
         * Groups several in-progress states. Status "hold" or "processing" still returns true here
         * even though isHold and isProcessing exist separately.
         */
        public boolean isWaiting() {

            if (getStatus().equals("waiting") || getStatus().equals("hold") || getStatus().equals("processing") || getStatus().equals("ticketed") || (getStatus().equals("booked") && !has_error.equals("1"))) {
                return true;
            }
            return false;
        }

        /**
         * Status "draft" counts as an error here, while isDraft instead means "booked" with a
         * payment error.
         */
        public boolean isError() {

            if ((hasError() && getStatus().equals("booked")) || getStatus().equals("draft") || getStatus().equals("error")) {
                return true;
            }
            return false;
        }

        /**
         * A booking with status "booked" and a PAY07 payment error, which is not the same as
         * status "draft".
         */
        public boolean isDraft() {
            if (getStatus().equals("booked") && isPaymentError()) {
                return true;
            }
            return false;
        }

        /**
         * Reads only the first max_duration entry and formats it through SystemLib.getDurations; a
         * null or empty list gives "".
         */
        public String getDurationsFull() {
            List<String> durations = new ArrayList<>();
            if (max_duration != null) {
                if (max_duration instanceof List) {
                    if (!max_duration.isEmpty()) {
                        return SystemLib.getDurations(max_duration.get(0));
                    } else {
                        return "";
                    }
                } else {

                    if (max_duration.toString().equals("0")) {
                        return "";
                    } else {
                        return SystemLib.getDurations(max_duration.toString().trim());
                    }

                }
            } else {
                return "";
            }

        }

        /**
         * Throws if status is null, so every status predicate above needs a status from the
         * server.
         */
        public String getStatus() {
            return status.toLowerCase(Locale.ENGLISH);
        }

        /**
         * Later checks overwrite earlier ones, so their order decides the label. Status
         * "processing" first matches isWaiting and then isProcessing, ending as "processing". A
         * "booked" booking with has_error "1" and error_no PAY07 becomes draft, then error. A
         * status that matches nothing, such as "hold" apart from waiting, keeps the lowercase raw
         * value or the last match.
         */
        public String getFrontEndStatus(Context mContext) {
            //bookingStatus
            String statusTitle = getStatus();
            if (isPaid()) {
                statusTitle = mContext.getString(R.string.booked);
            }

            if (isWaiting()) {
                statusTitle = mContext.getString(R.string.waiting);
            }

            if (isDraft()) {
                statusTitle = mContext.getString(R.string.draft);
            }

            if (isVoided()) {
                statusTitle = mContext.getString(R.string.voided);
            }

            // Skips the expired label for booked bookings without an error, which isWaiting
            // already labelled; only status "expired" reaches it.
            if (isExpired() && !isWaiting()) {
                statusTitle = mContext.getString(R.string.expired);
            }

            if (isRefunded()) {
                statusTitle = mContext.getString(R.string.refunded);
            }

            if (isCancelled()) {
                statusTitle = mContext.getString(R.string.cancelled);
            }

            if (isError()) {
                statusTitle = mContext.getString(R.string.error);
            }

            // Comes after isError, so a "for_refund" label replaces an earlier error label.
            if (isForRefund()) {
                statusTitle = mContext.getString(R.string.for_refund);
            }

            if (isPending()) {
                statusTitle = mContext.getString(R.string.payment_pending);
            }

            if (isProcessing()) {
                statusTitle = mContext.getString(R.string.processing);
            }

            // Checked last, so "declined" always wins when the status is declined.
            if (isDeclined()) {
                statusTitle = mContext.getString(R.string.declined);
            }

            return statusTitle;
        }

        /**
         * Unlike the label method, this one is a priority chain where the first matching group
         * decides. "paid" gives the dark accent colour, "booked" with no error gives the tertiary
         * colour through isWaiting, and "expired" gives gray.
         */
        public int getFrontEndTextColorStatus(Context mContext) {
            //bookingStatus
            int textColor = 0;
            if (isPaid()) {
                textColor = ContextCompat.getColor(mContext, R.color.colorAccentDark);
            } else {


                // Waiting-type states take priority, so a "processing" or "hold" booking is
                // coloured tertiary before any error check.
                if (isWaiting() || isPending() || isProcessing() || isForRefund()) {
                    textColor = ContextCompat.getColor(mContext, R.color.colorTertiaryDark);
                } else {
                    // A booked booking with a payment error can satisfy isDraft, so it lands here
                    // as gray before the red error branch.
                    if (isDraft() || isExpired() || isRefunded()) {
                        textColor = ContextCompat.getColor(mContext, R.color.flyakeed_gray);
                    } else {

                        // Zero means no colour was chosen, for example an unrecognized status or
                        // "draft", which isError marks red instead. Callers must handle 0
                        // themselves.
                        textColor = 0;
                        // The non-short-circuit | evaluates both predicates, which only calls
                        // getStatus twice and has no other effect.
                        if (isError() | isDeclined()) {
                            textColor = ContextCompat.getColor(mContext, R.color.dark_red);
                        }

                        if (isCancelled() || isVoided()) {
                            textColor = ContextCompat.getColor(mContext, R.color.dark_red);
                        }

                    }
                }

            }
            return textColor;
        }
    }


    /**
     * Outbound preference leg; InBound below has the same fields and methods.
     */
    public class OutBound {
        public String cabin;
        public String date;
        public String from;
        public String is_purchase;
        public String is_time_to_next_day;
        public Object max_duration;
        public String max_price;
        public String max_stop;
        public Object preferred_airline;
        public String time_from;
        public String time_to;
        public String to;

        /**
         * Formats date with the same language switch as BookingDetail.getDepDate.
         */
        public String getDepDate() {
            String date_str = "";

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                date_str = SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(date).getTime());
            } else {
                date_str = SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(date).getTime());
            }
            return date_str;
        }

        public String getDepTime() {

            // Colons are removed before conversion, so "14:30" is passed as "1430"; time_from must
            // be non-null.
            return SystemLib.timeConverter(time_from.replace(":", ""));
        }

        public String getArrTime() {

            return SystemLib.timeConverter(time_to.replace(":", ""));
        }

        /**
         * Same date as getDepDate but through the year-less formatters, for compact display.
         */
        public String getDepDateWithoutYear() {
            String date_str = "";

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                date_str = SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverterYearMonthDay(date).getTime());
            } else {
                date_str = SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(date).getTime());
            }
            return date_str;
        }


    }

    /**
     * Inbound preference leg, with the same structure and formatting rules as OutBound.
     */
    public class InBound {

        public String cabin;
        public String date;
        public String from;
        public String is_purchase;
        public String is_time_to_next_day;
        public Object max_duration;
        public String max_price;
        public String max_stop;
        public Object preferred_airline;
        public String time_from;
        public String time_to;
        public String to;


        public String getDepDate() {
            String date_str = "";

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                date_str = SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(date).getTime());
            } else {
                date_str = SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(date).getTime());
            }
            return date_str;
        }

        public String getDepTime() {

            // Same colon stripping as OutBound.getDepTime; "09:05" becomes "0905".
            return SystemLib.timeConverter(time_from.replace(":", ""));
        }

        public String getArrTime() {

            return SystemLib.timeConverter(time_to.replace(":", ""));
        }

        public String getDepDateWithoutYear() {
            String date_str = "";

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                date_str = SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverterYearMonthDay(date).getTime());
            } else {
                date_str = SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(date).getTime());
            }
            return date_str;
        }

    }


    /**
     * Holds a seats flag and raw seat entries that are not typed further.
     */
    public class SeatsRec {
        public boolean isSeats;

        public List<Object> seatDetails;


    }

    /**
     * Booking contact; the phone is split into a country part and a number part.
     */
    public class ContactData {
        public String email;
        public String phone1_country;
        public String phone1_no;
    }

    //Payments Itinerary
    public class ItineraryOutBound {
        /**
         * One outbound segment of the itinerary. ItineraryInBound below repeats the same fields
         * and methods for the return direction.
         */
        public String airline;
        public String departure;
        public String arrival;
        public boolean cabin;
        /**
         * Mapped by name because class is a Java keyword, so the JSON key cannot be a field name.
         */
        @SerializedName("class")
        public String _class;
        public String status;
        public String date;
        public String arrival_date;
        public String departure_time;
        public String arrival_time;
        public String terminal;
        public String flight_no;
        public String duration;
        public String stops;
        public String fare_rules;
        public String baggages;
        public String currency;
        public String price;
        public String group;
        public String fare_basis;
        public String layover;
        public String pref_id;

        /**
         * layover is passed through SystemLib.getDurations unchanged, so it must be in the format
         * that method expects.
         */
        public String getLayOverDuration() {
            return SystemLib.getDurations(layover);
        }

        /**
         * First two characters of the flight number, for example "XY123" gives "XY". flight_no
         * must be non-null and at least two characters long.
         */
        public String getMarketCode() {
            return flight_no.substring(0, 2);
        }

        /**
         * date is the departure day and arrival_date the arrival day, so an overnight segment can
         * show two different dates.
         */
        public String getDepDate() {
            String date_str = "";

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                date_str = SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(date).getTime());
            } else {
                date_str = SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(date).getTime());
            }
            return date_str;
        }

        public String getArrDate() {
            String date_str = "";

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                date_str = SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(arrival_date).getTime());
            } else {
                date_str = SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(arrival_date).getTime());
            }

            return date_str;
        }

        public String getArrDateMonthDayOnly() {
            String date_str = "";

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                date_str = SystemLib.dateFormatter2.format(SystemLib.dateConverterYearMonthDay(arrival_date).getTime());
            } else {
                date_str = SystemLib.dateFormatter2Ar(SystemLib.dateConverterYearMonthDay(arrival_date).getTime());
            }

            return date_str;
        }

        /**
         * Language-independent date meant for API requests, unlike the display getters.
         */
        public String getArrDateApi() {
            return SystemLib.apiDateFormatter.format(SystemLib.dateConverterYearMonthDay(arrival_date).getTime());
        }

        public String getDepTime() {

            return SystemLib.timeConverter(departure_time.replace(":", ""));
        }

        public String getArrTime() {

            return SystemLib.timeConverter(arrival_time.replace(":", ""));
        }

        public String getDepDateWithoutYear() {
            String date_str = "";

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                date_str = SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverterYearMonthDay(date).getTime());
            } else {
                date_str = SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(date).getTime());
            }
            return date_str;
        }

        public String getArrDateWithoutYear() {
            String date_str = "";

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                date_str = SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverterYearMonthDay(arrival_date).getTime());
            } else {
                date_str = SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(arrival_date).getTime());
            }

            return date_str;
        }

        public String getDurationsFull() {
            return SystemLib.getDurations(duration);
        }

        /**
         * Looks up the code in SystemLib.hmCountries first. On a miss it queries Realm through a
         * new RealmLib and builds "state, country". If neither source knows the code, it returns
         * "".
         */
        public String getFullCountryNameFrom(Context mContext) {
            RealmLib realmLib = new RealmLib(mContext);
            String fullLocation = "";
            // The in-memory map is checked first, so a Realm query happens only for codes it
            // lacks.
            if (SystemLib.hmCountries.containsKey(departure)) {
                fullLocation = SystemLib.hmCountries.get(departure).getFullAddress();
            } else {
                CountryRoute countryRoute = realmLib.getRouteByCode(departure);
                if (countryRoute != null) {

                    fullLocation = countryRoute.state + ", " + countryRoute.country;

                }
            }

            return fullLocation;
        }

        /**
         * Same lookup as getFullCountryNameFrom, applied to the arrival code.
         */
        public String getFullCountryNameTo(Context mContext) {
            RealmLib realmLib = new RealmLib(mContext);
            String fullLocation = "";
            if (SystemLib.hmCountries.containsKey(arrival)) {
                fullLocation = SystemLib.hmCountries.get(arrival).getFullAddress();
            } else {
                CountryRoute countryRoute = realmLib.getRouteByCode(arrival);
                if (countryRoute != null) {

                    fullLocation = countryRoute.state + ", " + countryRoute.country;
                }
            }
            return fullLocation;
        }

    }

    /**
     * Return-direction segment; identical in shape and behaviour to ItineraryOutBound.
     */
    public class ItineraryInBound {
        public String airline;
        public String departure;
        public String arrival;
        public boolean cabin;
        @SerializedName("class")
        public String _class;
        public String status;
        public String date;
        public String arrival_date;
        public String departure_time;
        public String arrival_time;
        public String terminal;
        public String flight_no;
        public String duration;
        public String stops;
        public String fare_rules;
        public String baggages;
        public String currency;
        public String price;
        public String group;
        public String fare_basis;
        public String layover;
        public String pref_id;


        public String getLayOverDuration() {
            return SystemLib.getDurations(layover);
        }

        /**
         * Needs flight_no to have at least two characters, as in ItineraryOutBound.
         */
        public String getMarketCode() {
            return flight_no.substring(0, 2);
        }

        public String getDepDate() {
            String date_str = "";

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                date_str = SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(date).getTime());
            } else {
                date_str = SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(date).getTime());
            }
            return date_str;
        }

        public String getArrDate() {
            String date_str = "";

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                date_str = SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(arrival_date).getTime());
            } else {
                date_str = SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(arrival_date).getTime());
            }

            return date_str;
        }

        public String getArrDateMonthDayOnly() {
            String date_str = "";

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                date_str = SystemLib.dateFormatter2.format(SystemLib.dateConverterYearMonthDay(arrival_date).getTime());
            } else {
                date_str = SystemLib.dateFormatter2Ar(SystemLib.dateConverterYearMonthDay(arrival_date).getTime());
            }

            return date_str;
        }

        public String getArrDateApi() {
            return SystemLib.apiDateFormatter.format(SystemLib.dateConverterYearMonthDay(arrival_date).getTime());
        }

        public String getDepTime() {

            return SystemLib.timeConverter(departure_time.replace(":", ""));
        }

        public String getArrTime() {

            return SystemLib.timeConverter(arrival_time.replace(":", ""));
        }

        public String getDepDateWithoutYear() {
            String date_str = "";

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                date_str = SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverterYearMonthDay(date).getTime());
            } else {
                date_str = SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(date).getTime());
            }
            return date_str;
        }

        public String getArrDateWithoutYear() {
            String date_str = "";

            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                date_str = SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverterYearMonthDay(arrival_date).getTime());
            } else {
                date_str = SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(arrival_date).getTime());
            }

            return date_str;
        }

        public String getDurationsFull() {
            return SystemLib.getDurations(duration);
        }

        /**
         * The map is checked before Realm, and the result is "" when neither lookup finds the
         * code.
         */
        public String getFullCountryNameFrom(Context mContext) {
            RealmLib realmLib = new RealmLib(mContext);
            String fullLocation = "";
            if (SystemLib.hmCountries.containsKey(departure)) {
                fullLocation = SystemLib.hmCountries.get(departure).getFullAddress();
            } else {
                CountryRoute countryRoute = realmLib.getRouteByCode(departure);
                if (countryRoute != null) {

                    fullLocation = countryRoute.state + ", " + countryRoute.country;

                }
            }

            return fullLocation;
        }

        public String getFullCountryNameTo(Context mContext) {
            RealmLib realmLib = new RealmLib(mContext);
            String fullLocation = "";
            if (SystemLib.hmCountries.containsKey(arrival)) {
                fullLocation = SystemLib.hmCountries.get(arrival).getFullAddress();
            } else {
                CountryRoute countryRoute = realmLib.getRouteByCode(arrival);
                if (countryRoute != null) {

                    fullLocation = countryRoute.state + ", " + countryRoute.country;
                }
            }
            return fullLocation;
        }

    }

    /**
     * Groups the segments by direction. This type is not referenced from Data, whose itenerary
     * field is an untyped Object.
     */
    public class Itinerary {
        public List<ItineraryOutBound> outbound;
        public List<ItineraryInBound> inbound;
    }


    //Payments Details

    public class Airline {
        /**
         * Airline reference with both an English and an Arabic name, and an IATA code.
         */
        public String airline_id;
        public String iata;
        public String name;
        public String name_ar;
    }

    /**
     * Amounts deducted per payment source; any source not used by the booking is presumably left
     * null.
     */
    public class PaymentDeductionDetails {
        /**
         * Private so that callers go through isSplitPayment, which treats only the value 1 as
         * split.
         */
        private int is_split_payment;
        public BookingDetailsResponse.SplitPaymentDetails wallet;
        public BookingDetailsResponse.SplitPaymentDetails sadad;
        public BookingDetailsResponse.SplitPaymentDetails corporate;
        public BookingDetailsResponse.SplitPaymentDetails esal;
        public BookingDetailsResponse.SplitPaymentDetails cc;
        public BookingDetailsResponse.SplitPaymentDetails bank;


        /**
         * Reads the server's own flag, independent of BookingDetail.isSplitPayment, which instead
         * counts entries in the gateway string; the two can disagree if the server data is
         * inconsistent.
         */
        public boolean isSplitPayment(){
            return is_split_payment == 1;
        }

    }


}
