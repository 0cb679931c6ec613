/*
 * Models the quick-booking API response: an error flag, message and codes at the top level, and a
 * Data payload that groups the booking detail, payment methods, contact data, passengers and
 * booking preferences. Every nested class is a non-static inner class, so each instance belongs to
 * an enclosing QuickBookingResponse. Most fields are plain strings copied from the payload.
 * BookingDetail and WalletInfo add small helpers that turn raw values into display text or
 * booleans: status checks, a localized currency label, and departure and return dates formatted
 * for the app's current language.
 */
package com.syribex.flyakeed.ApiModels;

import android.content.Context;

import com.syribex.flyakeed.Classes.FlyAkeedApp;
import com.syribex.flyakeed.R;
import com.syribex.flyakeed.utils.PreferencesUtil;
import com.syribex.flyakeed.utils.SystemLib;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuickBookingResponse {

    public boolean error;

    public Data data;

    public String message;

    public String code;

    public String error_message;

    /**
     * Flag-like values such as is_purchase, has_error and is_expired are kept as strings.
     * is_editable is the one flag held as an int.
     */
    public class BookingDetail {

        public String bookingid;

        public String status;

        public String error_msg;

        public String bank_id;

        public String is_purchase;

        public Object purchase_card;

        public int is_editable;

        public String is_archive;

        /**
         * True only for the value 1. Because the field is an int, an unset value is 0 and reads as
         * not editable.
         */
        public boolean isEditable(){
            return is_editable == 1;
        }

        public EditPaymentMethods edit_payment_methods;

        public String is_favorite;

        public String currency;

        /**
         * When currency is set, any casing of "SAR" (for example "sar") becomes the localized
         * R.string.sar label, and any other code is returned unchanged. When currency is null, the
         * default currency from preferences, translated for this context, is returned instead.
         * That fallback is looked up before the null check, so it runs on every call.
         */
        public String getCurrency(Context mContext){
            String defaultCurrency = PreferencesUtil.Companion.getInstance(mContext).getDefaultCurrency().getCodeTranslated(mContext);
            if(currency != null) {
                return currency.toUpperCase(Locale.ENGLISH).equals("SAR") ? mContext.getString(R.string.sar) : currency;
            }
            return defaultCurrency;
        }

        public String is_ticket_buying;

        /** Sadad information. */
        public String sadad_ref;
        public String sadad_deadline;

        public String has_credit;

        public String version;

        public String from;

        public String to;

        public String cabin;

        public String total;

        public String children;

        public String adult;

        public String infant;

        public String date;

        /**
         * Parses date as year-month-day through SystemLib, then formats it with the English
         * formatter when the app is in English and with the Arabic formatter otherwise.
         */
        public String getDepDate(){
            return FlyAkeedApp.Companion.getInstance().isEnglish() ? SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(date).getTime()) : SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(date).getTime());
        }

        /**
         * Follows the same parse-then-format path as getDepDate, but uses the shorter month-day
         * formatters.
         */
        public String getDepDateMonthDay(){
            return FlyAkeedApp.Companion.getInstance().isEnglish() ? SystemLib.dateFormatter2.format(SystemLib.dateConverterYearMonthDay(date).getTime()) : SystemLib.dateFormatter2Ar(SystemLib.dateConverterYearMonthDay(date).getTime());
        }

        public String ret_date;

        /**
         * Mirrors getDepDate but reads ret_date, so it only makes sense for a booking that has a
         * return date.
         */
        public String getReturnDate(){
            return FlyAkeedApp.Companion.getInstance().isEnglish() ? SystemLib.dateFormatter6_en.format(SystemLib.dateConverterYearMonthDay(ret_date).getTime()) : SystemLib.dateFormatter6Ar(SystemLib.dateConverterYearMonthDay(ret_date).getTime());
        }

        public String getReturnDateMonthDay(){
            return FlyAkeedApp.Companion.getInstance().isEnglish() ? SystemLib.dateFormatter2.format(SystemLib.dateConverterYearMonthDay(ret_date).getTime()) : SystemLib.dateFormatter2Ar(SystemLib.dateConverterYearMonthDay(ret_date).getTime());
        }

        public String rebook_counter;

        public String one_or_ret;

        public String max_stop;

        public String airline_br;

        public String max_price;

        public Object fare_rules;

        public Object max_duration;

        /**
         * Each status check lowercases with the English locale, so "PAID" and "paid" both match.
         * status must be non-null before any of these is called.
         */
        public boolean isPaid(){
            return status.toLowerCase(Locale.ENGLISH).equals("paid");
        }

        public boolean isBooked(){
            return status.toLowerCase(Locale.ENGLISH).equals("booked");
        }

        public boolean isError(){
            return status.toLowerCase(Locale.ENGLISH).equals("error");
        }

        public boolean isWaiting(){
            return status.toLowerCase(Locale.ENGLISH).equals("waiting");
        }

        public boolean isCancel(){
            return status.toLowerCase(Locale.ENGLISH).equals("cancel");
        }

        public boolean isHold(){
            return status.toLowerCase(Locale.ENGLISH).equals("hold");
        }

        /**
         * Requires has_error to be non-null and matches only the exact string "1". A value such as
         * "true" reads as no error.
         */
        public boolean hasError(){
            return has_error.equals("1");
        }

        public String is_expired;

        public String has_error;

        public String is_hawk;

        public String is_booking;

        public String sms_notification;

        public String payment_gateway;

        public String ticketing_deadline;

        public String ticketing_deadline_tz;


    }

    public class ContactData {

        public String email;

        public String phone1_country;

        public String phone1_no;

    }

    public class PaymentMethods {

        public WalletInfo wallet_info;

        public String selected;

    }

    /**
     * is_topup is package-private and is read through isTopup, which is true only for the value 1.
     */
    public class WalletInfo {

        int is_topup;

        public boolean isTopup(){
            return is_topup==1;
        }

        public String total;

        public String currency;

        public String paid;

        public String free;

        public String topup_amount;

    }

    public class Data {

        public String user;

        public String bookingid;

        public PaymentMethods payment_methods;

        /**
         * Carries the single booking's detail. The booking id also appears directly on Data.
         */
        public BookingDetail bookingDetail;

        public ContactData contactData;

        public ArrayList<Passenger> passengersData;

        public List<Object> booking_policies;

        /** Booking Preference data. */
        public BookingPreference bookingPreference;
        public List<Object> passengerSeats;

        public List<Object> itenerary;

    }

    public class Airline {
        public String name;
        public String name_ar;
        public String airline_id;
        public String iata;
    }

    /** Booking Preference data. */
    public class BookingPreference {
        /**
         * The outbound and inbound legs use two classes with identical fields.
         */
        public List<BookingPreferenceOutbound> outbound;
        public List<BookingPreferenceInbound> inbound;
    }

    public class BookingPreferenceOutbound{
        public String date;
        public String from;
        public String to;
        public String time_from;
        public String time_to;
        public String is_time_to_next_day;
        public String cabin;
        public String is_purchase;
        public String max_stop;
        public Object preferred_airline;
        public Object max_duration;
        public String max_price;
    }

    public class BookingPreferenceInbound{
        public String date;
        public String from;
        public String to;
        public String time_from;
        public String time_to;
        public String is_time_to_next_day;
        public String cabin;
        public String is_purchase;
        public String max_stop;
        public Object preferred_airline;
        public Object max_duration;
        public String max_price;
    }

    public class PurchaseCard{
        public String cc_name;
        public String cc_number;
        public String cc_expiration;
        public String cc_brand;
    }
}
