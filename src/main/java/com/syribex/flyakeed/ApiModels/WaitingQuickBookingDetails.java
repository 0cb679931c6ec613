/*
 * Response model for a waiting quick booking. Data holds the booking detail, passengers, contact
 * data, status, and a 3-D Secure flag and URL. BookingDetail, InBound and OutBound turn raw string
 * fields into display text: they pick English formatters or Arabic SystemLib methods through
 * FlyAkeedApp's language flag, and they turn status strings into booleans by lower-casing with
 * Locale.ENGLISH. InBound and OutBound carry the same fields and helpers, one per flight
 * direction. Data receives preferences and itinerary as untyped Object lists, while
 * BookingPreference and Itenerary declare typed lists of InBound and OutBound.
 */
package com.syribex.flyakeed.ApiModels;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.syribex.flyakeed.Classes.FlyAkeedApp;
import com.syribex.flyakeed.R;
import com.syribex.flyakeed.utils.PreferencesUtil;
import com.syribex.flyakeed.utils.SystemLib;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WaitingQuickBookingDetails {

    public boolean error;
    public String error_message;
    public Data data;
    public String message;
    public String code;

    /**
     * Typed grouping of inbound and outbound preference entries.
     */
    public class BookingPreference {
        public List<InBound> inbound;
        public List<OutBound> outbound;
    }

    /**
     * Contact details for the booking: one phone country code and number, plus an email.
     */
    public class ContactData {
        public String phone1_country;
        public String phone1_no;
        public String email;
    }


    /**
     * Summary of one booking: passenger counts, price, dates, route, status and payment
     * references, all kept as strings.
     */
    public class BookingDetail {
        public String bookingid;

        public String adult;
        public String is_hawk;
        public String children;
        public String infant;
        public Object purchase_card;
        public String currency;
        public String total;
        public String date;
        public String ret_date;
        public String one_or_ret;
        public String has_credit;
        public String sms_notification;
        public String is_ticket_buying;
        public String has_error;
        public String is_booking;
        public String error_msg;
        public String status;
        public String rebook_counter;
        public Object fare_rules;
        public String from;
        public String to;
        public String is_archive;
        public String is_expired;
        public String is_favorite;
        public String sadad_ref;
        public String sadad_deadline;

        /**
         * Returns the localized sar string when the booking currency is "SAR" in any case, and the
         * raw booking currency for any other code. When the booking has no currency, it returns
         * the user's default currency from PreferencesUtil, translated. The preference lookup runs
         * on every call.
         */
        public String getCurrency(Context mContext) {
            String currency = PreferencesUtil.Companion.getInstance(mContext).getDefaultCurrency().getCodeTranslated(mContext);

            String airlineCompanionCurrency = this.currency;
            if (airlineCompanionCurrency != null) {
                if (airlineCompanionCurrency.
                        toUpperCase(Locale.ENGLISH).
                        equals("SAR")) {
                    airlineCompanionCurrency =
                            mContext.getString(R.string.sar);

                } else {
                    airlineCompanionCurrency = this.currency;
                }
            } else {
                airlineCompanionCurrency = currency;
            }

            return airlineCompanionCurrency;
        }

        /**
         * True only when has_error is exactly "1"; has_error must be non-null.
         */
        public boolean hasError() {
            return has_error.equals("1");
        }

        /**
         * Parses date with SystemLib.dateConverterYearMonthDay, then formats it with
         * dateFormatter6_en in English or dateFormatter6Ar otherwise. The other date getters
         * follow the same pattern with another field or formatter.
         */
        public String getDepDate() {
            String depDateVal = "";
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                depDateVal = SystemLib.dateFormatter6_en.
                        format(SystemLib.dateConverterYearMonthDay(date).getTime());
            } else {
                depDateVal = SystemLib.dateFormatter6Ar(
                        SystemLib.dateConverterYearMonthDay(date).getTime());
            }

            return depDateVal;
        }

        /**
         * Parses date the same way as getDepDate, but formats it with dateFormatter2 or
         * dateFormatter2Ar.
         */
        public String getDepDateMonthDay() {
            String depDateVal = "";
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                depDateVal = SystemLib.dateFormatter2.
                        format(SystemLib.dateConverterYearMonthDay(date).getTime());
            } else {
                depDateVal = SystemLib.dateFormatter2Ar(
                        SystemLib.dateConverterYearMonthDay(date).getTime());
            }

            return depDateVal;
        }


        /**
         * Reads ret_date instead of date, so it needs a return date to be present.
         */
        public String getReturnDate() {
            String depDateVal = "";
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                depDateVal = SystemLib.dateFormatter6_en.
                        format(SystemLib.dateConverterYearMonthDay(ret_date).getTime());
            } else {
                depDateVal = SystemLib.dateFormatter6Ar(
                        SystemLib.dateConverterYearMonthDay(ret_date).getTime());
            }

            return depDateVal;
        }


        public String getReturnDateMonthDay() {
            String depDateVal = "";
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                depDateVal = SystemLib.dateFormatter2.
                        format(SystemLib.dateConverterYearMonthDay(ret_date).getTime());
            } else {
                depDateVal = SystemLib.dateFormatter2Ar(
                        SystemLib.dateConverterYearMonthDay(ret_date).getTime());
            }

            return depDateVal;
        }

        public String airline;
        public String airline_br;

        /**
         * Each status check lower-cases status with Locale.ENGLISH before an exact match, so
         * "PAID" and "paid" both count; status must be non-null.
         */
        public boolean isPaid() {
            return status.toLowerCase(Locale.ENGLISH).equals("paid");
        }

        public boolean isBooked() {
            return status.toLowerCase(Locale.ENGLISH).equals("booked");
        }

        public boolean isError() {
            return status.toLowerCase(Locale.ENGLISH).equals("error");
        }
        public boolean isWaiting() {
            return status.toLowerCase(Locale.ENGLISH).equals("waiting");
        }
        public boolean isCancel() {
            return status.toLowerCase(Locale.ENGLISH).equals("cancel");
        }
        public boolean isHold() {
            return status.toLowerCase(Locale.ENGLISH).equals("hold");
        }


    }

    /**
     * Seat flag plus an untyped list of seat details.
     */
    public class SeatsRec {
        public boolean isSeats;
        public List<Object> seatDetails;
    }

    /**
     * One flight option in the inbound direction, with dates, times and limits on price, stops and
     * duration, all as strings.
     */
    public class InBound {
        public String dep_date;
        public String arr_date;
        public String group;
        public String bookingid;
        public String pref_id;
        public String airline;
        public String available;
        public String flight_no;
        public String arr_time;
        public String dep_time;
        public String status;
        public String is_max_price;
        public String max_stop;
        public String max_price;
        public String max_duration;
        public String date_created;
        public String date_updated;


        /**
         * Takes the first two characters of flight_no as the carrier code, e.g. "XY123" → "XY";
         * flight_no needs at least two characters.
         */
        public String getMarketCode() {

            return flight_no.substring(0, 2);
        }

        public String getDepDate() {
            String depDateVal = "";
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                depDateVal = SystemLib.dateFormatter6_en.
                        format(SystemLib.dateConverterYearMonthDay(dep_date).getTime());
            } else {
                depDateVal = SystemLib.dateFormatter6Ar(
                        SystemLib.dateConverterYearMonthDay(dep_date).getTime());
            }

            return depDateVal;
        }

        public String getArrDate() {
            String depDateVal = "";
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                depDateVal = SystemLib.dateFormatter6_en.
                        format(SystemLib.dateConverterYearMonthDay(arr_date).getTime());
            } else {
                depDateVal = SystemLib.dateFormatter6Ar(
                        SystemLib.dateConverterYearMonthDay(arr_date).getTime());
            }

            return depDateVal;
        }

        /**
         * Removes colons before calling SystemLib.timeConverter, e.g. "14:30" becomes "1430".
         */
        public String getDepTime() {

            return SystemLib.timeConverter(dep_time.replace(":", ""));
        }

        public String getArrTime() {

            return SystemLib.timeConverter(arr_time.replace(":", ""));
        }

        /**
         * Formats dep_date with the year-free formatters, dateFormatterWithoutYear_en or
         * dateFormatterWithoutYearAr.
         */
        public String getDepDateWithoutYear() {
            String depDateVal = "";
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                depDateVal = SystemLib.dateFormatterWithoutYear_en.
                        format(SystemLib.dateConverterYearMonthDay(dep_date).getTime());
            } else {
                depDateVal = SystemLib.dateFormatterWithoutYearAr(
                        SystemLib.dateConverterYearMonthDay(dep_date).getTime());
            }

            return depDateVal;
        }

        public String getArrDateWithoutYear() {
            String depDateVal = "";
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                depDateVal = SystemLib.dateFormatterWithoutYear_en.
                        format(SystemLib.dateConverterYearMonthDay(arr_date).getTime());
            } else {
                depDateVal =
                        SystemLib.dateFormatterWithoutYearAr(
                                SystemLib.dateConverterYearMonthDay(arr_date).getTime());
            }

            return depDateVal;
        }

        /**
         * Leaves the formatting of max_duration to SystemLib.getDurations.
         */
        public String getDurationsFull() {
            return SystemLib.getDurations(max_duration);
        }

    }

    /**
     * Outbound counterpart of InBound with identical fields and helpers; keep the two in step when
     * changing either.
     */
    public class OutBound {
        public String dep_date;
        public String arr_date;
        public String group;
        public String bookingid;
        public String pref_id;
        public String airline;
        public String available;
        public String flight_no;
        public String arr_time;
        public String dep_time;
        public String status;
        public String is_max_price;
        public String max_stop;
        public String max_price;
        public String max_duration;
        public String date_created;
        public String date_updated;

        /**
         * Uses the same carrier-code rule as InBound.getMarketCode: the first two characters of
         * flight_no.
         */
        public String getMarketCode() {

            return flight_no.substring(0, 2);
        }

        public String getDepDate() {
            String depDateVal = "";
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                depDateVal = SystemLib.dateFormatter6_en.
                        format(SystemLib.dateConverterYearMonthDay(dep_date).getTime());
            } else {
                depDateVal =          SystemLib.dateFormatter6Ar(
                        SystemLib.dateConverterYearMonthDay(dep_date).getTime());
            }

            return depDateVal;
        }

        public String getArrDate() {
            String depDateVal = "";
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                depDateVal = SystemLib.dateFormatter6_en.
                        format(SystemLib.dateConverterYearMonthDay(arr_date).getTime());
            } else {
                depDateVal =          SystemLib.dateFormatter6Ar(
                        SystemLib.dateConverterYearMonthDay(arr_date).getTime());
            }

            return depDateVal;
        }

        /**
         * Strips colons from dep_time, e.g. "09:05" → "0905", before passing it to
         * SystemLib.timeConverter.
         */
        public String getDepTime() {

            return SystemLib.timeConverter(dep_time.replace(":", ""));
        }

        public String getArrTime() {
            return SystemLib.timeConverter(arr_time.replace(":", ""));
        }

        public String getDepDateWithoutYear() {
            String depDateVal = "";
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                depDateVal = SystemLib.dateFormatterWithoutYear_en.
                        format(SystemLib.dateConverterYearMonthDay(dep_date).getTime());
            } else {
                depDateVal =          SystemLib.dateFormatterWithoutYearAr(
                        SystemLib.dateConverterYearMonthDay(dep_date).getTime());
            }

            return depDateVal;
        }

        public String getArrDateWithoutYear() {
            String depDateVal = "";
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                depDateVal = SystemLib.dateFormatterWithoutYear_en.
                        format(SystemLib.dateConverterYearMonthDay(arr_date).getTime());
            } else {
                depDateVal =          SystemLib.dateFormatterWithoutYearAr(
                        SystemLib.dateConverterYearMonthDay(arr_date).getTime());
            }

            return depDateVal;
        }

        public String getDurationsFull() {
            return SystemLib.getDurations(max_duration);
        }
    }

    public class Itenerary {
        public List<InBound> inbound;
        public List<OutBound> outbound;
    }

    /**
     * Top-level booking payload returned under data.
     */
    public class Data {

        public BookingDetail bookingDetail;
        public String user;

        /**
         * Kept as Object lists, so this class does not bind their elements to BookingPreference,
         * InBound or OutBound.
         */
        public List<Object> bookingPreference;

        public List<Object> itenerary;
        public String bookingid;
        public ArrayList<Passenger> passengersData;
        public ContactData contactData;
        public String status;
        public int is_3d;
        @SerializedName("3ds_url")
        public String _3ds_url;// 3d secure url

    }
}
