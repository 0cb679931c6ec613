/*
 * Holds a hotel rate's booking and cancellation policy data and turns its raw values into display
 * text. Each Policy entry carries a charge amount, currency, type and API date strings; its
 * getters format the amount with SystemLib.priceFormatHotels, replace a "sar" currency code with
 * the app's localized string, and reparse dates into an English or Arabic display form chosen from
 * the app language at call time. FreeCancellation applies the same date conversion to its single
 * date. Policy and FreeCancellation are non-static inner classes, so each instance needs an
 * enclosing PolicyData.
 */
package com.syribex.flyakeed.HotelsApiModels.policy;

import android.content.Context;
import android.text.TextUtils;

import com.syribex.flyakeed.Classes.FlyAkeedApp;
import com.syribex.flyakeed.R;
import com.syribex.flyakeed.utils.SystemLib;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PolicyData {

    public CorpPolicies corpPolicies;
    public FreeCancellation freeCancellation;

    public ArrayList<Policy> policies = new ArrayList<>();
    public boolean bookable;
    public String ContractComment;
    public List<String> rateComments;
    public String importantNote;
    public String code;
    public String selectionCode;
    public Object tariffNode;

    public class Policy{
        public String description;
        public String startDate;
        public String endDate;
        public double chargeValue;
        public String chargeCurrency;
        public String chargeType;

        /**
         * Joins the formatted amount and the display currency with one space, so a null
         * chargeCurrency ends the text with "null".
         */
        public String getPriceFormatted(Context mContext){
            return SystemLib.priceFormatHotels.format(chargeValue) + " " + getCurrency(mContext);
        }

        public String getCurrency(Context mContext) {
            String currency = chargeCurrency;
            // Lowercasing with Locale.ENGLISH keeps the match independent of the device locale;
            // any code other than "sar", in any letter case, and null or empty codes are returned
            // unchanged.
            if(!TextUtils.isEmpty(chargeCurrency) && TextUtils.equals(chargeCurrency.toLowerCase(Locale.ENGLISH), "sar")){
                currency = mContext.getString(R.string.sar);
            }
            return currency;
        }

        /**
         * Returns startDate as it is when it is null, empty or fails to parse; otherwise the
         * English or Arabic display format is picked from the app language on every call.
         */
        public String getStartDateFormatted(){
            String date = startDate;
            // With no braces, this if guards the whole try block, so an empty date never reaches
            // the parser.
            if(!TextUtils.isEmpty(startDate))
            try{
                Date d = SystemLib.apiDateFormatter.parse(startDate);
                if(d!=null){
                    if(FlyAkeedApp.Companion.getInstance().isEnglish())
                        date = SystemLib.dateFormatter8_en.format(d);
                    else
                        date = SystemLib.dateFormatter8Ar(d);
                }

            }catch (ParseException ex){
                ex.printStackTrace();
            }
            return date;
        }
        public String getEndDateFormatted(){
            String date = endDate;
            if(!TextUtils.isEmpty(endDate))
                try{
                    Date d = SystemLib.apiDateFormatter.parse(endDate);
                    if(d!=null) {
                        if (FlyAkeedApp.Companion.getInstance().isEnglish())
                            date = SystemLib.dateFormatter8_en.format(d);
                        else
                            date = SystemLib.dateFormatter8Ar(d);
                    }

                }catch (ParseException ex){
                    ex.printStackTrace();
                }
            return date;
        }
        /**
         * True only for "fixed" in any letter case; null or empty chargeType gives false.
         */
        public boolean isFixedChargeType(){
            return !TextUtils.isEmpty(chargeType) && TextUtils.equals(chargeType.toLowerCase(Locale.ENGLISH), "fixed");
        }
    }

    public class FreeCancellation{
        public boolean isFree;
        public String date;
        /**
         * The local variable shadows the field, so this.date names the raw API value and date
         * holds the result.
         */
        public String getCancellationDateFormatted(){
            String date = this.date;
            if(!TextUtils.isEmpty(this.date))
                try{
                    Date d = SystemLib.apiDateFormatter.parse(this.date);
                    if(d!=null){
                        if(FlyAkeedApp.Companion.getInstance().isEnglish())
                            date = SystemLib.dateFormatter8_en.format(d);
                        else
                            date = SystemLib.dateFormatter8Ar(d);
                    }

                }catch (ParseException ex){
                    ex.printStackTrace();
                }
            return date;
        }
    }
}
