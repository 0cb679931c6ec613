/*
 * Models a cancellation-charge reply and turns its raw strings into display values. AllowCancel is
 * read case-insensitively as a yes flag. Each Policy keeps its date range in unit_value as two
 * pipe-separated parts, which the getters split, parse with SystemLib's API date format and
 * reformat in English or Arabic depending on the app language. Charge amounts are parsed from
 * charge_value and shown with a SAR suffix.
 */
package com.syribex.flyakeed.HotelsApiModels;

import android.text.TextUtils;

import com.syribex.flyakeed.Classes.FlyAkeedApp;
import com.syribex.flyakeed.utils.SystemLib;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CancellationChargeResponse {
    public int statusCode;
    public Data data;

    public class Data {
        public String AllowCancel;
        public CancellationData data;

        /**
         * Null or empty AllowCancel gives false; "Yes", "YES" or "yes" give true, and any other
         * text gives false.
         */
        public boolean isAllowedToCancel() {
            return !TextUtils.isEmpty(AllowCancel) ? TextUtils.equals(AllowCancel.toLowerCase(Locale.ENGLISH), "yes") : false;
        }
    }

    public class CancellationData {
        public HotelPolicies hotel_policies;
        public CancellationChecker cancellation_checker;
    }

    public class HotelPolicies {
        public ArrayList<Policy> policies = new ArrayList<>();
    }

    public class Policy {
        public String charge_type;
        public String description;
        public String drop_time;
        public String charge_value;
        public String time_unit;
        public String unit_value;

        public String getStartDate() {
            // Example: unit_value "A|B" gives start "A"; a value with no pipe returns the whole
            // string as the start.
            if (!TextUtils.isEmpty(unit_value))
                return unit_value.split("\\|")[0];

            return "";
        }

        public String getEndDate() {
            if (!TextUtils.isEmpty(unit_value)) {
                // split takes a regex, so the pipe is escaped; with "A|B" parts[1] is "B", and a
                // value without a pipe yields an empty end date.
                String[] parts = unit_value.split("\\|");
                return parts.length > 1 ? parts[1] : "";
            }

            return "";
        }

        public String getStartDateFormatted() {
            String startDate = getStartDate();
            String formattedDate = "";

            if (!TextUtils.isEmpty(startDate)) {
                try {
                    // A parse failure is only printed, leaving formattedDate empty, so callers get
                    // "" rather than an exception.
                    Date date = SystemLib.apiDateFormatter.parse(startDate);

                    if (date != null) {
                        // The language is checked on every call through the app singleton, so
                        // output follows the current language setting.
                        formattedDate = FlyAkeedApp.Companion.getInstance().isEnglish() ? SystemLib.dateFormatter8_en.format(date) : SystemLib.dateFormatter8Ar(date);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return formattedDate;
        }

        public String getEndDateFormatted() {
            String endDate = getEndDate();
            String formattedDate = "";

            if (!TextUtils.isEmpty(endDate)) {
                try {
                    Date date = SystemLib.apiDateFormatter.parse(endDate);

                    if (date != null) {
                        formattedDate = FlyAkeedApp.Companion.getInstance().isEnglish() ? SystemLib.dateFormatter8_en.format(date) : SystemLib.dateFormatter8Ar(date);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return formattedDate;
        }

        public double getCancellationChargeAmount() {
            // Null or empty charge_value yields 0; non-numeric text makes Double.valueOf throw
            // NumberFormatException.
            return !TextUtils.isEmpty(charge_value) ? Double.valueOf(charge_value) : 0D;
        }

        public String getCancellationFeeFormatted() {
            // The amount passes through priceFormatHotels and the literal " SAR" is appended
            // whatever the app language is.
            return SystemLib.priceFormatHotels.format(getCancellationChargeAmount()) + " SAR";
        }
    }

    public class CancellationChecker {
        public int days_before_fees;
        public boolean free;
        public String deadline;
    }
}
