/*
 * Realm record of a booking change request: ids, status and payment fields, fee and total amounts
 * held as strings, outbound and inbound legs and passengers as RealmLists. serviceFee and
 * airlineFees parse the fee strings through the realmGet$ accessors and fall back to 0 when a
 * value is null, empty or not a number; getTotalFees adds the two. The realmGet$ and realmSet$
 * methods of Realm's proxy interface read and write the public fields directly, and the
 * constructor hooks into Realm only for RealmObjectProxy instances.
 */
package com.syribex.flyakeed.RealmModels;

import android.text.TextUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_flyakeed_RealmModels_ChangeRequestRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ChangeRequest extends RealmObject
        implements com_syribex_flyakeed_RealmModels_ChangeRequestRealmProxyInterface {

    @Ignore
    public static String TABLE_CHANGEREQUEST = "ChangeRequestData";

    public String change_request_id;
    public String value;
    public String booking_ref;
    /**
     * The two RealmList fields and passengers are not initialized here, so they can be null until
     * set.
     */
    public RealmList<OutBound> outbound;
    public RealmList<InBound> inbound;
    public String status;
    public String change_request_status;
    public String expiry_date;
    public String payment_status;
    public String payment_id;
    public String payment_method;
    public String ask_user;
    public String total;
    public String valid_type;
    public String bookingid;
    public String date_created;
    public String date_updated;

    /**
     * Stored as text, so callers compare strings rather than booleans.
     */
    public String is_completed;

    public String service_fee;

    public String airline_fee;

    public String ticket_price_diff;

    public String duration;

    public String user_admin_id;

    public String currency;

    //Passenger List
    public RealmList<Passenger> passengers;

    /**
     * realm$injectObjectContext runs only when the instance is a RealmObjectProxy.
     */
    public ChangeRequest() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads service_fee through realmGet$service_fee() rather than the field, the same accessor
     * path the proxy interface defines. "12.5" gives 12.5; null or "" skip parsing and give 0.
     */
    public double serviceFee(){
        double fee = 0d;
        if(!TextUtils.isEmpty(realmGet$service_fee())){
            try{
                // Double.valueOf trims surrounding whitespace, so " 10 " gives 10.0; text such as
                // "1,000" or "abc" throws and the empty catch leaves fee at 0.
                fee = Double.valueOf(realmGet$service_fee());
            }catch (Exception ex){}
        }
        return fee;
    }
    /**
     * Same parsing rules as serviceFee, applied to airline_fee.
     */
    public double airlineFees(){
        double fee = 0d;
        if(!TextUtils.isEmpty(realmGet$airline_fee())){
            try{
                fee = Double.valueOf(realmGet$airline_fee());
            }catch (Exception ex){}
        }
        return fee;
    }
    /**
     * For service_fee "15" and airline_fee "" the result is 15.0 + 0.0 = 15.0; a bad string counts
     * as 0 rather than failing the sum.
     */
    public double getTotalFees(){
        return serviceFee() + airlineFees();
    }

    /**
     * Each realmGet$ accessor returns its field with no conversion or null check.
     */
    @Override
    public String realmGet$airline_fee() {
        return airline_fee;
    }

    @Override
    public String realmGet$ask_user() {
        return ask_user;
    }

    @Override
    public String realmGet$booking_ref() {
        return booking_ref;
    }

    @Override
    public String realmGet$bookingid() {
        return bookingid;
    }

    @Override
    public String realmGet$change_request_id() {
        return change_request_id;
    }

    @Override
    public String realmGet$change_request_status() {
        return change_request_status;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public String realmGet$date_created() {
        return date_created;
    }

    @Override
    public String realmGet$date_updated() {
        return date_updated;
    }

    @Override
    public String realmGet$duration() {
        return duration;
    }

    @Override
    public String realmGet$expiry_date() {
        return expiry_date;
    }

    /**
     * The list getters return a raw RealmList, so element types are not checked at compile time.
     */
    @Override
    public RealmList realmGet$inbound() {
        return inbound;
    }

    @Override
    public String realmGet$is_completed() {
        return is_completed;
    }

    @Override
    public RealmList realmGet$outbound() {
        return outbound;
    }

    @Override
    public RealmList realmGet$passengers() {
        return passengers;
    }

    @Override
    public String realmGet$payment_id() {
        return payment_id;
    }

    @Override
    public String realmGet$payment_method() {
        return payment_method;
    }

    @Override
    public String realmGet$payment_status() {
        return payment_status;
    }

    @Override
    public String realmGet$service_fee() {
        return service_fee;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$ticket_price_diff() {
        return ticket_price_diff;
    }

    @Override
    public String realmGet$total() {
        return total;
    }

    @Override
    public String realmGet$user_admin_id() {
        return user_admin_id;
    }

    @Override
    public String realmGet$valid_type() {
        return valid_type;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    /**
     * Each realmSet$ method assigns its argument straight to the matching field, with no
     * validation.
     */
    @Override
    public void realmSet$airline_fee(String airline_fee) {
        this.airline_fee = airline_fee;
    }

    @Override
    public void realmSet$ask_user(String ask_user) {
        this.ask_user = ask_user;
    }

    @Override
    public void realmSet$booking_ref(String booking_ref) {
        this.booking_ref = booking_ref;
    }

    @Override
    public void realmSet$bookingid(String bookingid) {
        this.bookingid = bookingid;
    }

    @Override
    public void realmSet$change_request_id(String change_request_id) {
        this.change_request_id = change_request_id;
    }

    @Override
    public void realmSet$change_request_status(String change_request_status) {
        this.change_request_status = change_request_status;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    @Override
    public void realmSet$date_created(String date_created) {
        this.date_created = date_created;
    }

    @Override
    public void realmSet$date_updated(String date_updated) {
        this.date_updated = date_updated;
    }

    @Override
    public void realmSet$duration(String duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$expiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    /**
     * Replaces the list reference itself rather than copying elements into the existing list.
     */
    @Override
    public void realmSet$inbound(RealmList inbound) {
        this.inbound = inbound;
    }

    @Override
    public void realmSet$is_completed(String is_completed) {
        this.is_completed = is_completed;
    }

    @Override
    public void realmSet$outbound(RealmList outbound) {
        this.outbound = outbound;
    }

    /**
     * The passengers list is swapped by reference like inbound and outbound.
     */
    @Override
    public void realmSet$passengers(RealmList passengers) {
        this.passengers = passengers;
    }

    @Override
    public void realmSet$payment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    @Override
    public void realmSet$payment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    @Override
    public void realmSet$payment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    @Override
    public void realmSet$service_fee(String service_fee) {
        this.service_fee = service_fee;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$ticket_price_diff(String ticket_price_diff) {
        this.ticket_price_diff = ticket_price_diff;
    }

    @Override
    public void realmSet$total(String total) {
        this.total = total;
    }

    @Override
    public void realmSet$user_admin_id(String user_admin_id) {
        this.user_admin_id = user_admin_id;
    }

    @Override
    public void realmSet$valid_type(String valid_type) {
        this.valid_type = valid_type;
    }

    /**
     * value is stored as given, with no parsing.
     */
    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
