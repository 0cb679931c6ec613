/*
 * Models a server reply that lists user notifications and turns each entry's raw string fields
 * into display values on demand. The Data getters read the app-wide language flag on every call to
 * choose English or Arabic text. They map the free-form type and action strings to enums and turn
 * the creation timestamp into a relative "time ago" label. The getters only read fields, so they
 * can be called in any order once the fields are set.
 */
package com.syribex.flyakeed.ApiModels;

import android.content.Context;
import android.text.TextUtils;

import com.syribex.flyakeed.Classes.FlyAkeedApp;
import com.syribex.flyakeed.R;
import com.syribex.flyakeed.utils.SystemLib;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;

public class Notifications {

    public boolean error;
    public Object meta;
    /**
     * Starts as an empty list, so callers can iterate it without a null check unless a null is
     * assigned explicitly.
     */
    public List<Data> data = new ArrayList<>();
    
    /**
     * One notification entry. Every value is kept as the string received, and the methods below
     * interpret it.
     */
    public class Data {

        public String notification_id;
        public String user_notification_id;
        public String title;
        public String title_ar;
        public String description;
        public String description_ar;
        public String type;
        public String status;
        public String action;
        public String data;
        public String has_show_schedule;
        public String show_schedule_date;
        public String is_all;
        public String date_created;
        public String seen;
        public String userid;
        /**
         * Package-private, unlike the other fields. Outside code reads it through getImageUrl,
         * which turns a missing value into an empty string.
         */
        String image;

        /**
         * Only the exact string "1" counts as seen. Null, empty, "true" and "01" all give false.
         */
        public boolean isSeen (){
            if(!TextUtils.isEmpty(seen)){
                if(TextUtils.equals(seen ,"1" )) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Falls back to BOOKING for a null, empty or unrecognised type, so it never returns null.
         * The fixed English locale makes the lower-casing case-insensitive in the same way on
         * every device, so "User_Promo" maps to USER_PROMO.
         */
        public NOTIFICATION_TYPE getNotifType (){
            NOTIFICATION_TYPE result = NOTIFICATION_TYPE.BOOKING;
            if(!TextUtils.isEmpty(type)){
                switch (type.toLowerCase(Locale.ENGLISH)){
                    case "booking":
                        result = NOTIFICATION_TYPE.BOOKING;
                        break;
                    case "user_promo":
                        result = NOTIFICATION_TYPE.USER_PROMO;
                        break;
                    case "rewards":
                        result = NOTIFICATION_TYPE.REWARDS;

                        break;
                }
            }
            return result;
        }

        /**
         * In English mode only title is used. Otherwise title_ar is preferred and title is the
         * fallback. The result is never null: it is "" when no usable text exists.
         */
        public String getNotificationTitle (){
            if(FlyAkeedApp.Companion.getInstance().isEnglish()){
                if(!TextUtils.isEmpty(title)){
                    return SystemLib.toTitleCase(title);
                }
            } else {
                if(!TextUtils.isEmpty(title_ar)){
                    return SystemLib.toTitleCase(title_ar);
                } else {
                    if(!TextUtils.isEmpty(title)){
                        return SystemLib.toTitleCase(title);
                    }
                }
            }
            return "";
        }

        /**
         * Uses the same language and fallback rule as getNotificationTitle, applied to description
         * and description_ar.
         */
        public String getNotificationDesc (){
            if(FlyAkeedApp.Companion.getInstance().isEnglish()){
                if(!TextUtils.isEmpty(description)){
                    return SystemLib.toTitleCase(description);
                }
            } else {
                if(!TextUtils.isEmpty(description_ar)){
                    return SystemLib.toTitleCase(description_ar);
                } else {
                    if(!TextUtils.isEmpty(description)){
                        return SystemLib.toTitleCase(description);
                    }
                }
            }
            return "";
        }

        /**
         * Parses date_created and splits the time elapsed since then into whole days, hours and
         * minutes to build the label. date_created must not be null: trim() would throw, and the
         * ParseException catch does not cover that.
         */
        public String getDateCreatedDuration(Context mContext){
            Date now = new Date();
            // Starts at roughly the current time, so a timestamp that fails to parse leaves the
            // difference near zero and the label becomes "just now".
            Date purchaseCheckoutDate = new Date();

            try {
                // Expects millisecond precision and a literal Z, so a timestamp without
                // milliseconds fails to parse. The UTC calendar makes the parser read the time as
                // zero offset, not device time.
                SimpleDateFormat inputDf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                inputDf.setCalendar(new GregorianCalendar(new SimpleTimeZone(0, "UTC")));

                purchaseCheckoutDate = inputDf.parse(date_created.trim());

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The names do not match the resources: hour holds the R.string.ago text used as a
            // suffix, and ago holds the R.string.yesterday_at text used as a prefix for entries
            // exactly one day old.
            String hour = mContext.getString(R.string.ago);
            String ago = mContext.getString(R.string.yesterday_at);
            String day = mContext.getString(R.string.day);
            String days = mContext.getString(R.string.days);
            String month = mContext.getString(R.string.month);
            String months = mContext.getString(R.string.months);

            // Worked example: diff = 97,520,000 ms gives days1 = 1, then 11,120,000 ms left gives
            // hours = 3, then 320,000 ms gives minutes = 5 and seconds = 20. A future timestamp
            // makes diff negative. Then no positive branch matches, and the label falls through to
            // "just now".
            long diff = now.getTime() - purchaseCheckoutDate.getTime();
            // The int products stay within int range (the largest is 86,400,000) before being
            // widened for the long arithmetic.
            long days1 = diff / (24 * 60 * 60 * 1000);
            diff -= days1 * (24 * 60 * 60 * 1000);
            long hours = diff / (60 * 60 * 1000);
            diff -= hours * (60 * 60 * 1000);
            long minutes = diff / (60 * 1000);
            diff -= minutes * (60 * 1000);

            long seconds = diff / 1000;
            String finalValue = "";
            if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
                // The branch order matters. The third condition can only match once the second has
                // failed, so it covers hours and minutes both above zero. Example: 0 d 3 h 5 m
                // gives "3h 5m " plus the ago suffix.
                if (minutes > 0 && hours == 0 && days1 == 0) {
                    finalValue = String.valueOf(minutes) + "m "
                            + hour;

                } else if (minutes == 0 && hours > 0 && days1 == 0) {
                    finalValue = String.valueOf(hours) + "h "
                            + hour;
                } else if (minutes >= 0 && hours > 0 && days1 == 0) {
                    finalValue = String.valueOf(hours) + "h "
                            + String.valueOf(minutes) + "m "
                            + hour;

                } else if (days1 > 0) {
                    // For exactly one day, the yesterday_at prefix leads the hours and minutes.
                    // When both are zero, the label falls back to "1", the day word and the
                    // suffix.
                    if (days1 == 1) {
                        if(minutes > 0 && hours == 0){
                            finalValue = ago
                                    + String.valueOf(minutes) + "m "
                                    +  hour;
                        } else if (minutes == 0 && hours > 0){

                            finalValue = ago
                                    + String.valueOf(hours) + "h "
                                    + hour;
                        } else if (minutes >= 0 && hours > 0){

                            finalValue = ago
                                    + String.valueOf(hours) + "h "
                                    + String.valueOf(minutes) + "m "
                                    + hour;
                        }

                        else finalValue = String.valueOf(days1) + " " + day + " " + hour;
                    }
                    else {
                        // For two or more days, the connector "and" is written inline. Example: 3
                        // d 0 h 7 m gives "3 <days> and 7m <ago>".
                        if (minutes > 0 && hours == 0) {
                            finalValue = String.valueOf(days1) + " " + days + " and "
                                    + String.valueOf(minutes) + "m "
                                    + hour;
                        } else if (minutes == 0 && hours > 0) {
                            finalValue = String.valueOf(days1) + " " + days + " and "
                                    + String.valueOf(hours) + "h "
                                    + hour;
                        } else if (minutes >= 0 && hours > 0) {

                            finalValue = String.valueOf(days1) + " " + days + " and "
                                    + String.valueOf(hours) + "h "
                                    + String.valueOf(minutes) + "m "
                                    + hour;
                        } else finalValue = String.valueOf(days1) + " " + days + " " + hour;
                    }

                }

            } else {
                // Mirrors the English branch case for case, swapping in inline Arabic unit
                // suffixes and connector. Any change to the English branch conditions should be
                // made here too.
                if (minutes > 0 && hours == 0 && days1 == 0) {
                    finalValue = String.valueOf(minutes) + "د "
                            + hour;

                } else if (minutes == 0 && hours > 0 && days1 == 0) {
                    finalValue = String.valueOf(hours) + "س "
                            + hour;
                } else if (minutes >= 0 && hours > 0 && days1 == 0) {
                    finalValue = String.valueOf(hours) + "س "
                            + String.valueOf(minutes) + "د "
                            + hour;

                } else if (days1 > 0) {
                    if (days1 == 1) {
                        if(minutes > 0 && hours == 0){
                            finalValue = ago
                                    + String.valueOf(minutes) + "د "
                                    + hour;
                        } else if (minutes == 0 && hours > 0){

                            finalValue = ago
                                    + String.valueOf(hours) + "س "
                                    + hour;
                        } else if (minutes >= 0 && hours > 0){

                            finalValue = ago
                                    + String.valueOf(hours) + "س "
                                    + String.valueOf(minutes) + "د "
                                    + hour;
                        }

                        else finalValue = String.valueOf(days1) + " " + day + " " + hour;
                    }
                    else {
                        if (minutes > 0 && hours == 0) {
                            finalValue = String.valueOf(days1) + " " + days + " و "
                                    + String.valueOf(minutes) + "د "
                                    + hour;
                        } else if (minutes == 0 && hours > 0) {
                            finalValue = String.valueOf(days1) + " " + days + " و "
                                    + String.valueOf(hours) + "س "
                                    + hour;
                        } else if (minutes >= 0 && hours > 0) {

                            finalValue = String.valueOf(days1) + " " + days + " و "
                                    + String.valueOf(hours) + "س "
                                    + String.valueOf(minutes) + "د "
                                    + hour;
                        } else finalValue = String.valueOf(days1) + " " + days + " " + hour;
                    }


                }
            }
            // An empty label covers less than one minute, a parse failure and a future timestamp.
            if(TextUtils.isEmpty(finalValue)){
                return mContext.getString(R.string.just_now);
            }
            return finalValue;
        }

        /**
         * Unlike getNotifType, returns null for a missing or unknown action, so callers must check
         * for null. Only the six constants matched here can come from this method.
         */
        public NOTIFICATION_ACTION getNotifAction (){
            if(!TextUtils.isEmpty(action)){
                switch (action.toLowerCase(Locale.ENGLISH)){
                    case "dashboard":
                        return NOTIFICATION_ACTION.DASHBOARD;
                    case "promos":
                        return NOTIFICATION_ACTION.PROMOS;
                    case "search_page":
                        return NOTIFICATION_ACTION.SEARCH_PAGE;
                    case "close_app":
                        return NOTIFICATION_ACTION.CLOSE_APP;
                    case "close_modal":
                        return NOTIFICATION_ACTION.CLOSE_MODAL;
                    case "app_store":
                        return  NOTIFICATION_ACTION.APP_STORE;

                }
            }
            return null;
        }

        /**
         * Never returns null. A missing image gives an empty string.
         */
        public String getImageUrl(){
            return !TextUtils.isEmpty(image) ? image : "" ;
        }
    }

    /**
     * getNotifAction produces only DASHBOARD, SEARCH_PAGE, PROMOS, CLOSE_MODAL, APP_STORE and
     * CLOSE_APP. That method never returns the other constants.
     */
    public enum NOTIFICATION_ACTION{
        DASHBOARD,
        SEARCH_PAGE,
        PROMOS,
        CLOSE_MODAL,
        APP_STORE,
        CLOSE_APP,
        CHAT,
        BOOKING,
        REGISTERED,
        PROFILE,
        BOARDING_PASS,
        AUTO_SEARCH_FLIGHT_REDIRECTION,
        WAITLIST_REDIRECTION,
        HOTEL_SEARCH_REDIRECTION,
        WAITLIST_EXPIRING,
        WAITLIST_PRICE_CHANGED,
        PASSENGER_LIST;
    }
    /**
     * BOOKING also serves as getNotifType's default for unknown types.
     */
    public enum  NOTIFICATION_TYPE{
        BOOKING,
        USER_PROMO,
        REWARDS
    }
}
