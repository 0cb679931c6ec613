/*
 * Models a stored user notification as a Realm object and turns its raw string fields into values
 * that can be shown. getNotifType and getNotifAction match the free-text type and action against
 * fixed lowercase strings and return NOTIFICATION_TYPE and NOTIFICATION_ACTION values.
 * getNotificationTitle and getNotificationDesc choose between the plain and *_ar text.
 * getDateCreatedDuration turns date_created into a relative "ago" label. The text and date methods
 * call FlyAkeedApp.Companion.getInstance().isEnglish() on every call, so their output follows the
 * language setting at that moment rather than when the row was stored.
 */
package com.syribex.flyakeed.RealmModels;

import android.content.Context;
import android.text.TextUtils;

import com.syribex.flyakeed.Classes.FlyAkeedApp;
import com.syribex.flyakeed.R;
import com.syribex.flyakeed.utils.SystemLib;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_flyakeed_RealmModels_UserNotificationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.text.ParseException;
import java.util.Date;
import java.util.Locale;

public class UserNotification extends RealmObject
        implements com_syribex_flyakeed_RealmModels_UserNotificationRealmProxyInterface {

    @Ignore
    public static final String TABLE_NOTIFICATIONS = "UserNotification";

    /**
     * Context injection happens only for RealmObjectProxy instances; an instance made with plain
     * new remains unmanaged.
     */
    public UserNotification() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$user_notification_id() {
        return user_notification_id;
    }

    @Override
    public void realmSet$user_notification_id(String user_notification_id) {
        this.user_notification_id = user_notification_id;
    }

    @Override
    public String realmGet$notification_id() {
        return notification_id;
    }

    @Override
    public void realmSet$notification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    @Override
    public String realmGet$userid() {
        return userid;
    }

    @Override
    public void realmSet$userid(String userid) {
        this.userid = userid;
    }

    @Override
    public String realmGet$date_created() {
        return date_created;
    }

    @Override
    public void realmSet$date_created(String date_created) {
        this.date_created = date_created;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$title_ar() {
        return title_ar;
    }

    @Override
    public void realmSet$title_ar(String title_ar) {
        this.title_ar = title_ar;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public String realmGet$description_ar() {
        return description_ar;
    }

    @Override
    public void realmSet$description_ar(String description_ar) {
        this.description_ar = description_ar;
    }

    @Override
    public String realmGet$seen() {
        return seen;
    }

    @Override
    public void realmSet$seen(String seen) {
        this.seen = seen;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public String realmGet$action() {
        return action;
    }

    @Override
    public void realmSet$action(String action) {
        this.action = action;
    }

    @Override
    public String realmGet$data() {
        return data;
    }

    @Override
    public void realmSet$data(String data) {
        this.data = data;
    }

    @Override
    public String realmGet$is_all() {
        return is_all;
    }

    @Override
    public void realmSet$is_all(String is_all) {
        this.is_all = is_all;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public String realmGet$show_schedule_date() {
        return show_schedule_date;
    }

    @Override
    public void realmSet$show_schedule_date(String show_schedule_date) {
        this.show_schedule_date = show_schedule_date;
    }

    @Override
    public String realmGet$has_show_schedule() {
        return has_show_schedule;
    }

    @Override
    public void realmSet$has_show_schedule(String has_show_schedule) {
        this.has_show_schedule = has_show_schedule;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    /**
     * Maps the stored type to a notification type, defaulting to BOOKING.
     *
     * @return the {@link com.syribex.flyakeed.ApiModels.Notifications.NOTIFICATION_TYPE}
     */
    public com.syribex.flyakeed.ApiModels.Notifications.NOTIFICATION_TYPE getNotifType() {
        // BOOKING is the starting value, so a null or empty type, and any text not listed in the
        // switch, also yields BOOKING. Only "user_promo" and "rewards" change the result.
        com.syribex.flyakeed.ApiModels.Notifications.NOTIFICATION_TYPE notification_type = com.syribex.flyakeed.ApiModels.Notifications.NOTIFICATION_TYPE.BOOKING;

        if (!TextUtils.isEmpty(this.realmGet$type())) {
            switch (realmGet$type().toLowerCase(Locale.ENGLISH)) {
                case "user_promo":
                    notification_type = com.syribex.flyakeed.ApiModels.Notifications.NOTIFICATION_TYPE.USER_PROMO;
                    break;
                case "rewards":
                    notification_type = com.syribex.flyakeed.ApiModels.Notifications.NOTIFICATION_TYPE.REWARDS;
                    break;
                case "booking":
                    notification_type = com.syribex.flyakeed.ApiModels.Notifications.NOTIFICATION_TYPE.BOOKING;
                    break;
            }
        }
        return notification_type;
    }

    public com.syribex.flyakeed.ApiModels.Notifications.NOTIFICATION_ACTION getNotifAction() {
        // Unlike getNotifType there is no default here. A null or empty action, or any text
        // outside the six listed strings, returns null, so every caller has to handle a null
        // result.
        com.syribex.flyakeed.ApiModels.Notifications.NOTIFICATION_ACTION notification_action = null;

        if (!TextUtils.isEmpty(this.realmGet$action())) {
            // The same English-locale lowercasing as the type switch is used here, so "Close_App"
            // matches "close_app".
            switch (realmGet$action().toLowerCase(Locale.ENGLISH)) {
                case "promos":
                    notification_action = com.syribex.flyakeed.ApiModels.Notifications.NOTIFICATION_ACTION.PROMOS;
                    break;
                case "close_modal":
                    notification_action = com.syribex.flyakeed.ApiModels.Notifications.NOTIFICATION_ACTION.CLOSE_MODAL;
                    break;
                case "close_app":
                    notification_action = com.syribex.flyakeed.ApiModels.Notifications.NOTIFICATION_ACTION.CLOSE_APP;
                    break;
                case "search_page":
                    notification_action = com.syribex.flyakeed.ApiModels.Notifications.NOTIFICATION_ACTION.SEARCH_PAGE;
                    break;
                case "app_store":
                    notification_action = com.syribex.flyakeed.ApiModels.Notifications.NOTIFICATION_ACTION.APP_STORE;
                    break;
                case "dashboard":
                    notification_action = com.syribex.flyakeed.ApiModels.Notifications.NOTIFICATION_ACTION.DASHBOARD;
                    break;
            }
        }
        return notification_action;
    }

    /**
     * In English mode only title is consulted, and an empty title gives "". Otherwise title_ar is
     * preferred and title is the fallback, so a notification with only a plain title still shows
     * text. The chosen text is passed through SystemLib.toTitleCase before it is returned.
     */
    public String getNotificationTitle() {
        if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
            if (!TextUtils.isEmpty(this.realmGet$title())) {
                return SystemLib.toTitleCase(this.realmGet$title());
            }
        } else {
            if (!TextUtils.isEmpty(this.realmGet$title_ar())) {
                return SystemLib.toTitleCase(this.realmGet$title_ar());
            } else if (!TextUtils.isEmpty(this.realmGet$title())) {
                return SystemLib.toTitleCase(this.realmGet$title());
            }
        }
        // Reached when the text for the current language and any fallback are both null or empty,
        // so callers get "" rather than null in that case.
        return "";
    }

    /**
     * Uses the same language selection and fallback order as getNotificationTitle, applied to
     * description and description_ar.
     */
    public String getNotificationDesc() {
        if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
            if (!TextUtils.isEmpty(this.realmGet$description())) {
                return SystemLib.toTitleCase(this.realmGet$description());
            }
        } else {
            if (!TextUtils.isEmpty(this.realmGet$description_ar())) {
                return SystemLib.toTitleCase(this.realmGet$description_ar());
            } else if (!TextUtils.isEmpty(this.realmGet$description())) {
                return SystemLib.toTitleCase(this.realmGet$description());
            }
        }
        return "";
    }

    /**
     * Compares date_created with the current time and builds the label from the ago and
     * yesterday_at string resources looked up through mContext.
     */
    public String getDateCreatedDuration(Context mContext) {
        Date current_date = new Date();
        // created_date starts as a fresh Date taken just after current_date. If parsing fails, the
        // difference is therefore zero or a few negative milliseconds, and the method ends by
        // returning "".
        Date created_date = new Date();
        try {
            // date_created is trimmed before parsing, so surrounding whitespace does not break the
            // format. A null date_created throws NullPointerException from trim, and the
            // ParseException catch does not handle it.
            created_date = SystemLib.apiDateTimeFormatter.parse(this.realmGet$date_created().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // These resources are concatenated with no added spacing, so any space between yesterdayAt
        // and the number must come from the resource text itself.
        String ago = mContext.getString(R.string.ago);
        String yesterdayAt = mContext.getString(R.string.yesterday_at);
        // calculate difference in milliseconds
        long difference = current_date.getTime() - created_date.getTime();

        // The difference is split into whole days, then the remaining hours, then the remaining
        // minutes. For example, 26h 5m is 93,900,000 ms: that gives 1 day with 7,500,000 ms left
        // over, which is 2 hours with 300,000 ms left over, which is 5 minutes.
        long differenceDates = difference / (24 * 60 * 60 * 1000);

        // calculate difference in hours
        long differenceHours = difference % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);

        // calculate difference in minutes
        long differenceMinutes = difference % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) / (60 * 1000);

        // calculate difference in seconds
        long differenceSeconds = difference % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) % (60 * 1000) / 1000;

        // The English and non-English branches test the same cases in the same order. They differ
        // only in the unit suffixes and in the word joining the day count to the rest.
        if (FlyAkeedApp.Companion.getInstance().isEnglish()) {

            // The first three checks cover differences under one day: minutes only, whole hours
            // only, or hours with minutes. For example, 45 minutes returns "45m " followed by ago.
            if (differenceMinutes > 0 && differenceHours == 0 && differenceDates == 0) {
                return String.valueOf(differenceMinutes) + "m " + ago;
            }

            if (differenceMinutes == 0 && differenceHours > 0 && differenceDates == 0) {
                return String.valueOf(differenceHours) + "h " + ago;
            }

            // The previous check already returned for a zero minute part, so this branch in
            // practice handles hours with nonzero minutes. For example, 3h 20m returns "3h 20m "
            // plus ago.
            if (differenceMinutes >= 0 && differenceHours > 0 && differenceDates == 0) {
                return String.valueOf(differenceHours) + "h " + String.valueOf(differenceMinutes) + "m " + ago;
            }

            // An exact multiple of a day, with zero hours and minutes, shows the number of days
            // only.
            if (differenceDates > 0) {
                // Exactly one whole day plus a remainder is prefixed with yesterdayAt. With the
                // 26h 5m example this returns yesterdayAt + "2h 5m " + ago.
                if (differenceDates == 1) {
                    if (differenceMinutes > 0 && differenceHours == 0) {
                        return yesterdayAt + String.valueOf(differenceMinutes) + "m " + ago;
                    }

                    if (differenceMinutes == 0 && differenceHours > 0) {
                        return yesterdayAt + String.valueOf(differenceHours) + "h " + ago;
                    }

                    if (differenceMinutes >= 0 && differenceHours > 0) {
                        return yesterdayAt + String.valueOf(differenceHours) + "h " + String.valueOf(differenceMinutes) + "m " + ago;
                    }
                } else {
                    // Two or more days put the remainder after " days and ". For example, 2 days
                    // 4h returns "2 days and 4h " + ago.
                    if (differenceMinutes > 0 && differenceHours == 0) {
                        return String.valueOf(differenceDates) + " days and " + String.valueOf(differenceMinutes) + "m " + ago;
                    }

                    if (differenceMinutes == 0 && differenceHours > 0) {
                        return String.valueOf(differenceDates) + " days and " + String.valueOf(differenceHours) + "h " + ago;
                    }

                    if (differenceMinutes >= 0 && differenceHours > 0) {
                        return String.valueOf(differenceDates) + " days and " + String.valueOf(differenceHours) + "h " + String.valueOf(differenceMinutes) + "m " + ago;
                    }
                }
                // For an exact 48 hours this returns "2 days " + ago.
                return String.valueOf(differenceDates) + " days " + ago;
            }
        } else {

            // Mirrors the English under-a-day cases, with the non-English unit suffixes in place
            // of "m" and "h".
            if (differenceMinutes > 0 && differenceHours == 0 && differenceDates == 0) {
                return String.valueOf(differenceMinutes) + "د " + ago;
            }

            if (differenceMinutes == 0 && differenceHours > 0 && differenceDates == 0) {
                return String.valueOf(differenceHours) + "س " + ago;
            }

            if (differenceMinutes >= 0 && differenceHours > 0 && differenceDates == 0) {
                return String.valueOf(differenceHours) + "س " + String.valueOf(differenceMinutes) + "د " + ago;
            }

            // Same day handling as the English branch: one day is prefixed with yesterdayAt, and
            // more days keep the count.
            if (differenceDates > 0) {
                if (differenceDates == 1) {
                    if (differenceMinutes > 0 && differenceHours == 0) {
                        return yesterdayAt + String.valueOf(differenceMinutes) + "د " + ago;
                    }

                    if (differenceMinutes == 0 && differenceHours > 0) {
                        return yesterdayAt + String.valueOf(differenceHours) + "س " + ago;
                    }

                    if (differenceMinutes >= 0 && differenceHours > 0) {
                        return yesterdayAt + String.valueOf(differenceHours) + "س " + String.valueOf(differenceMinutes) + "د " + ago;
                    }
                } else {
                    // Two or more days join the count and the remainder with " days و " instead of
                    // " days and ".
                    if (differenceMinutes > 0 && differenceHours == 0) {
                        return String.valueOf(differenceDates) + " days و " + String.valueOf(differenceMinutes) + "د " + ago;
                    }

                    if (differenceMinutes == 0 && differenceHours > 0) {
                        return String.valueOf(differenceDates) + " days و " + String.valueOf(differenceHours) + "س " + ago;
                    }

                    if (differenceMinutes >= 0 && differenceHours > 0) {
                        return String.valueOf(differenceDates) + " days و " + String.valueOf(differenceHours) + "س " + String.valueOf(differenceMinutes) + "د " + ago;
                    }
                }
                // Same whole-day fallback as the English branch, still using the word " days ".
                return String.valueOf(differenceDates) + " days " + ago;
            }
        }

        // Reached for differences under a minute and for negative differences.
        return "";
    }

    /**
     * All values are kept as Strings. date_created is parsed with SystemLib.apiDateTimeFormatter
     * on each call to getDateCreatedDuration, and type and action are matched as text only when
     * the enum getters run.
     */
    public String user_notification_id;
    public String notification_id;
    public String userid;
    public String date_created;
    public String type;
    public String title;
    public String title_ar;
    public String description;
    public String description_ar;
    public String seen;
    public String image;
    public String action;
    public String data;
    public String is_all;
    public String status;
    public String show_schedule_date;
    public String has_show_schedule;
}
