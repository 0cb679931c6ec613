/*
 * Holds a single PolicyData cancellation policy reply and adds display helpers on nested classes.
 * getMessage swaps the no_hotels_found code for its localised string. FreeCancellation and Policy
 * parse API dates with SystemLib's formatter and reformat them in English or Arabic according to
 * the app language, falling back to the raw text when the date is empty or cannot be parsed.
 * Policy also builds price labels and localises the SAR currency code.
 */
package com.syribex.flyakeed.HotelsApiModels;

import android.content.Context;
import android.text.TextUtils;

import com.syribex.flyakeed.Classes.FlyAkeedApp;
import com.syribex.flyakeed.HotelsApiModels.policy.PolicyData;
import com.syribex.flyakeed.R;
import com.syribex.flyakeed.utils.SystemLib;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CancellationPolicy {
    public int statusCode;
    public String error = "";
    private String message;
    public PolicyData data;

    public String getMessage(Context mContext) {
        String message = this.message;

        if (!TextUtils.isEmpty(message) && this.message.toLowerCase(Locale.ENGLISH).equals("no_hotels_found")) {
            message = mContext.getString(R.string.no_hotels_found);
        }

        return message;
    }

    public class Data {
        public ArrayList<Policy> policies = new ArrayList<>();
        public String importantNote;
        public Object tariffNode;
        public boolean bookable;
        public String code;
        public FreeCancellation freeCancellation;
    }

    public class FreeCancellation {
        public String date;
        public boolean isFree;

        public String getCancellationDateFormatted() {
            // Starts from the raw date, so an empty value or a ParseException returns the
            // unformatted string instead of a blank.
            String date = this.date;

            if (!TextUtils.isEmpty(date)) {
                try {
                    Date parsedDate = SystemLib.apiDateFormatter.parse(this.date);

                    if (parsedDate != null) {
                        date = FlyAkeedApp.Companion.getInstance().isEnglish() ? SystemLib.dateFormatter8_en.format(parsedDate) : SystemLib.dateFormatter8Ar(parsedDate);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return date;
        }
    }

    public class Policy {
        public String startDate;
        public String endDate;
        public double chargeValue;
        public String chargeType;
        public String chargeCurrency;
        public String description;

        public String getPriceFormatted(Context mContext) {
            // Example: chargeValue 200 with currency "SAR" gives the priceFormatHotels text for
            // 200, a space, then the localised sar string.
            return SystemLib.priceFormatHotels.format(chargeValue) + " " + getCurrency(mContext);
        }

        public String getCurrency(Context mContext) {
            String currency = chargeCurrency;

            // Only the code sar, in any case, is localised; other codes are returned as sent, and
            // a null currency stays null.
            if (!TextUtils.isEmpty(currency) && TextUtils.equals(chargeCurrency.toLowerCase(Locale.ENGLISH), "sar")) {
                currency = mContext.getString(R.string.sar);
            }

            return currency;
        }

        public String getStartDateFormatted() {
            String startDateFormatted = startDate;

            if (!TextUtils.isEmpty(startDate)) {
                try {
                    Date date = SystemLib.apiDateFormatter.parse(startDate);

                    if (date != null) {
                        startDateFormatted = FlyAkeedApp.Companion.getInstance().isEnglish() ? SystemLib.dateFormatter8_en.format(date) : SystemLib.dateFormatter8Ar(date);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return startDateFormatted;
        }

        public boolean isFixedChargeType() {
            // True only when chargeType is fixed in any letter case; null, empty or any other
            // value gives false.
            return !TextUtils.isEmpty(chargeType) && TextUtils.equals(chargeType.toLowerCase(Locale.ENGLISH), "fixed");
        }
    }
}
