/*
 * Keeps one past booking as a Realm object of string fields and maps its status text to a display
 * label and a text colour. getStatus lowercases status with Locale.ENGLISH, and each status
 * predicate compares that result with fixed words, so status must be non-null before any of them
 * is called. getFrontEndStatus and getFrontEndTextColorStatus run those predicates in order and
 * need an Android Context to resolve string and colour resources. The trip type comes from
 * one_or_ret, which is compared case-sensitively with "return".
 */
package com.syribex.flyakeed.RealmModels;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.syribex.flyakeed.R;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_flyakeed_RealmModels_HistoryBookingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Locale;

public class HistoryBooking extends RealmObject
        implements com_syribex_flyakeed_RealmModels_HistoryBookingRealmProxyInterface {

    @Ignore
    public static String TABLE_HISTORY_BOOKING = "HistoryBooking";

    /**
     * Every persisted value is held as a string, including the passenger counts adult, children
     * and infant and the amount total.
     */
    public String bookingid;
    public String adult;
    public String airline;
    public String children;
    public String currency;
    public String date;
    public String error_msg;
    public String error_no;
    public String from;
    public String has_error;
    public String infant;
    public String is_archive;
    public String is_expired;
    public String is_favorite;
    public String is_hawk;
    public String is_rebook;
    public String is_time_to_next_day;
    public String one_or_ret;
    public String ret_date;
    public String status;
    public String to;
    public String total;
    public String totalpassengers;
    public String version;
    public String from_name;
    public String to_name;

    public HistoryBooking() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Case-sensitive and not lowercased, unlike the status checks. "return" gives true, "Return"
     * or any other text gives false, and a null one_or_ret throws NullPointerException.
     */
    public boolean isRoundTrip() {
        return realmGet$one_or_ret().equals("return");
    }

    /**
     * Groups two raw statuses. "booked" and "expired" both count as expired, so a booked entry
     * gets the expired label and the grey colour.
     */
    public boolean isExpired() {
        return getStatus().equals("booked") || getStatus().equals("expired");
    }

    public boolean isCancelled() {
        return getStatus().equals("cancel");
    }

    public boolean isWaiting() {
        return getStatus().equals("waiting");
    }

    public boolean isPaid() {
        return getStatus().equals("paid");
    }

    public boolean isRefunded() {
        return getStatus().equals("refunded");
    }

    /**
     * Four raw statuses, "draft", "voided", "error" and "for_refund", are all reported as error.
     * Each predicate compares the same single string with different words, so at most one status
     * group matches any booking.
     */
    public boolean isError() {
        return getStatus().equals("draft") || getStatus().equals("voided") || getStatus().equals("error") || getStatus().equals("for_refund");
    }

    /**
     * Lowercases with Locale.ENGLISH, so "PAID" becomes "paid" under any device locale. A null
     * status throws NullPointerException, and every status predicate and both front-end methods
     * pass through here.
     */
    public String getStatus() {
        return realmGet$status().toLowerCase(Locale.ENGLISH);
    }
    /**
     * Starts from the lowercased raw status and replaces it with a localised label only for the
     * expired, cancelled and error groups. Since at most one group matches, the order of the
     * checks does not change the result. For example, "PAID" returns "paid", while "voided"
     * returns the R.string.error text.
     */
    public String getFrontEndStatus (Context mContext) {
        String  frontEndStatus = getStatus();

        if(isExpired()){
            frontEndStatus = mContext.getString(R.string.expired);
        }

        if(isCancelled()){
            frontEndStatus = mContext.getString(R.string.cancelled);
        }

        if(isError()){
            frontEndStatus = mContext.getString(R.string.error);
        }

        return frontEndStatus;
    }

    /**
     * Maps "paid" to colorAccentDark, "waiting" or "cancel" to colorTertiaryDark, "booked",
     * "expired" or "refunded" to flyakeed_gray, and the four error statuses to dark_red. Any other
     * status keeps 0, which as an ARGB colour int is fully transparent.
     */
    public int getFrontEndTextColorStatus (Context mContext) {
        int textFrontEndStatusColor = 0;

        if(isPaid()){
            textFrontEndStatusColor = ContextCompat.getColor(mContext,R.color.colorAccentDark);
        }

        if(isWaiting() || isCancelled()){
            textFrontEndStatusColor = ContextCompat.getColor(mContext,R.color.colorTertiaryDark);
        }

        if(isExpired() || isRefunded()){
            textFrontEndStatusColor = ContextCompat.getColor(mContext, R.color.flyakeed_gray);
        }

        if(isError()){
            textFrontEndStatusColor = ContextCompat.getColor(mContext,R.color.dark_red);
        }

        return textFrontEndStatusColor;
    }

    public String realmGet$adult() {
        return this.adult;
    }

    public String realmGet$airline() {
        return this.airline;
    }

    public String realmGet$bookingid() {
        return this.bookingid;
    }

    public String realmGet$children() {
        return this.children;
    }

    public String realmGet$currency() {
        return this.currency;
    }

    public String realmGet$date() {
        return this.date;
    }

    public String realmGet$error_msg() {
        return this.error_msg;
    }

    public String realmGet$error_no() {
        return this.error_no;
    }

    public String realmGet$from() {
        return this.from;
    }

    public String realmGet$from_name() {
        return this.from_name;
    }

    public String realmGet$has_error() {
        return this.has_error;
    }

    public String realmGet$infant() {
        return this.infant;
    }

    public String realmGet$is_archive() {
        return this.is_archive;
    }

    public String realmGet$is_expired() {
        return this.is_expired;
    }

    public String realmGet$is_favorite() {
        return this.is_favorite;
    }

    public String realmGet$is_hawk() {
        return this.is_hawk;
    }

    public String realmGet$is_rebook() {
        return this.is_rebook;
    }

    public String realmGet$is_time_to_next_day() {
        return this.is_time_to_next_day;
    }

    public String realmGet$one_or_ret() {
        return this.one_or_ret;
    }

    public String realmGet$ret_date() {
        return this.ret_date;
    }

    /**
     * Returns the stored casing unchanged. The status predicates read getStatus instead, which
     * lowercases it.
     */
    public String realmGet$status() {
        return this.status;
    }

    public String realmGet$to() {
        return this.to;
    }

    public String realmGet$to_name() {
        return this.to_name;
    }

    public String realmGet$total() {
        return this.total;
    }

    public String realmGet$totalpassengers() {
        return this.totalpassengers;
    }

    public String realmGet$version() {
        return this.version;
    }

    public void realmSet$adult(String adult) {
        this.adult = adult;
    }

    public void realmSet$airline(String airline) {
        this.airline = airline;
    }

    public void realmSet$bookingid(String bookingid) {
        this.bookingid = bookingid;
    }

    public void realmSet$children(String children) {
        this.children = children;
    }

    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    public void realmSet$date(String date) {
        this.date = date;
    }

    public void realmSet$error_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void realmSet$error_no(String error_no) {
        this.error_no = error_no;
    }

    public void realmSet$from(String from) {
        this.from = from;
    }

    public void realmSet$from_name(String from_name) {
        this.from_name = from_name;
    }

    public void realmSet$has_error(String has_error) {
        this.has_error = has_error;
    }

    public void realmSet$infant(String infant) {
        this.infant = infant;
    }

    public void realmSet$is_archive(String is_archive) {
        this.is_archive = is_archive;
    }

    public void realmSet$is_expired(String is_expired) {
        this.is_expired = is_expired;
    }

    public void realmSet$is_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void realmSet$is_hawk(String is_hawk) {
        this.is_hawk = is_hawk;
    }

    public void realmSet$is_rebook(String is_rebook) {
        this.is_rebook = is_rebook;
    }

    public void realmSet$is_time_to_next_day(String is_time_to_next_day) {
        this.is_time_to_next_day = is_time_to_next_day;
    }

    public void realmSet$one_or_ret(String one_or_ret) {
        this.one_or_ret = one_or_ret;
    }

    public void realmSet$ret_date(String ret_date) {
        this.ret_date = ret_date;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    public void realmSet$to(String to) {
        this.to = to;
    }

    public void realmSet$to_name(String to_name) {
        this.to_name = to_name;
    }

    public void realmSet$total(String total) {
        this.total = total;
    }

    public void realmSet$totalpassengers(String totalpassengers) {
        this.totalpassengers = totalpassengers;
    }

    public void realmSet$version(String version) {
        this.version = version;
    }
}
