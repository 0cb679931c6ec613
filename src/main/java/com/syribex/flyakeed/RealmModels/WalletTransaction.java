/*
 * Represents one wallet transaction as a Realm object; every stored value is a String, including
 * amount, the date fields, and the adult, children and infant values. Each realmGet$/realmSet$
 * pair reads or writes the public field of the same name. getFormattedAmount is the only place
 * that converts amount to a number: it parses the text and passes the result to the shared
 * toPriceFormat extension function.
 */
package com.syribex.flyakeed.RealmModels;

import android.text.TextUtils;

import com.syribex.flyakeed.utils.ExtensionFunctionsKt;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_flyakeed_RealmModels_WalletTransactionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class WalletTransaction extends RealmObject
        implements com_syribex_flyakeed_RealmModels_WalletTransactionRealmProxyInterface {

    @Ignore
    public static final String TABLE_WALLET_TRANSACTION = "WalletTransaction";

    /**
     * Context injection runs only when this object is a RealmObjectProxy; a plain instance created
     * with new stays unmanaged.
     */
    public WalletTransaction() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$bookingid() {
        return bookingid;
    }

    @Override
    public void realmSet$bookingid(String bookingid) {
        this.bookingid = bookingid;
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
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$wallet_transaction() {
        return wallet_transaction;
    }

    @Override
    public void realmSet$wallet_transaction(String wallet_transaction) {
        this.wallet_transaction = wallet_transaction;
    }

    /**
     * The setter stores amount as given, with no check that it is numeric. Bad text is only
     * noticed when getFormattedAmount parses it.
     */
    @Override
    public String realmGet$amount() {
        return amount;
    }

    @Override
    public void realmSet$amount(String amount) {
        this.amount = amount;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    @Override
    public String realmGet$from() {
        return from;
    }

    @Override
    public void realmSet$from(String from) {
        this.from = from;
    }

    @Override
    public String realmGet$to() {
        return to;
    }

    @Override
    public void realmSet$to(String to) {
        this.to = to;
    }

    @Override
    public String realmGet$is_free() {
        return is_free;
    }

    @Override
    public void realmSet$is_free(String is_free) {
        this.is_free = is_free;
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
    public String realmGet$wallet_status() {
        return wallet_status;
    }

    @Override
    public void realmSet$wallet_status(String wallet_status) {
        this.wallet_status = wallet_status;
    }

    @Override
    public String realmGet$gateway_status() {
        return gateway_status;
    }

    @Override
    public void realmSet$gateway_status(String gateway_status) {
        this.gateway_status = gateway_status;
    }

    @Override
    public String realmGet$bank_name() {
        return bank_name;
    }

    @Override
    public void realmSet$bank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    @Override
    public String realmGet$bank_transfer_id() {
        return bank_transfer_id;
    }

    @Override
    public void realmSet$bank_transfer_id(String bank_transfer_id) {
        this.bank_transfer_id = bank_transfer_id;
    }

    @Override
    public String realmGet$campaignid() {
        return campaignid;
    }

    @Override
    public void realmSet$campaignid(String campaignid) {
        this.campaignid = campaignid;
    }

    @Override
    public String realmGet$expiration_date() {
        return expiration_date;
    }

    @Override
    public void realmSet$expiration_date(String expiration_date) {
        this.expiration_date = expiration_date;
    }

    @Override
    public String realmGet$payment_id() {
        return payment_id;
    }

    @Override
    public void realmSet$payment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    @Override
    public String realmGet$campaign_name() {
        return campaign_name;
    }

    @Override
    public void realmSet$campaign_name(String campaign_name) {
        this.campaign_name = campaign_name;
    }

    @Override
    public String realmGet$payment_type() {
        return payment_type;
    }

    @Override
    public void realmSet$payment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    @Override
    public String realmGet$gateway() {
        return gateway;
    }

    @Override
    public void realmSet$gateway(String gateway) {
        this.gateway = gateway;
    }

    @Override
    public String realmGet$flight_type() {
        return flight_type;
    }

    @Override
    public void realmSet$flight_type(String flight_type) {
        this.flight_type = flight_type;
    }

    /**
     * bank_name_ar is stored beside bank_name, but nothing in this class chooses between the two.
     */
    @Override
    public String realmGet$bank_name_ar() {
        return bank_name_ar;
    }

    @Override
    public void realmSet$bank_name_ar(String bank_name_ar) {
        this.bank_name_ar = bank_name_ar;
    }

    @Override
    public String realmGet$airline_br() {
        return airline_br;
    }

    @Override
    public void realmSet$airline_br(String airline_br) {
        this.airline_br = airline_br;
    }

    @Override
    public String realmGet$booking_flight_type() {
        return booking_flight_type;
    }

    @Override
    public void realmSet$booking_flight_type(String booking_flight_type) {
        this.booking_flight_type = booking_flight_type;
    }

    /**
     * adult, children and infant are kept as text, and no code in this class converts them to
     * numbers.
     */
    @Override
    public String realmGet$adult() {
        return adult;
    }

    @Override
    public void realmSet$adult(String adult) {
        this.adult = adult;
    }

    @Override
    public String realmGet$children() {
        return children;
    }

    @Override
    public void realmSet$children(String children) {
        this.children = children;
    }

    @Override
    public String realmGet$infant() {
        return infant;
    }

    @Override
    public void realmSet$infant(String infant) {
        this.infant = infant;
    }

    /**
     * date_created_tz is stored separately from date_created, and this class never converts one
     * into the other.
     */
    @Override
    public String realmGet$date_created_tz() {
        return date_created_tz;
    }

    @Override
    public void realmSet$date_created_tz(String date_created_tz) {
        this.date_created_tz = date_created_tz;
    }

    @Override
    public String realmGet$remarks() {
        return remarks;
    }

    @Override
    public void realmSet$remarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * A null or empty amount is formatted as 0.0 without parsing. Any other text goes through
     * Double.valueOf, which accepts surrounding whitespace and forms like "150.50" or "1e3". It
     * throws NumberFormatException for text such as "abc", "1,000" or a string of only spaces, and
     * the exception is not caught here. For example, "150.5" becomes 150.5 and is handed to
     * toPriceFormat.
     */
    public String getFormattedAmount() {
        return ExtensionFunctionsKt.toPriceFormat(!TextUtils.isEmpty(this.realmGet$amount())
                ? Double.valueOf(this.realmGet$amount()).doubleValue() : 0.0);
    }

    /**
     * Every field is a String and reads null until set, so each getter here can return null unless
     * the row was filled in.
     */
    public String wallet_transaction;
    public String userid;
    public String type;
    public String amount;
    public String currency;
    public String payment_id;
    public String from;
    public String to;
    public String is_free;
    public String date_created;
    public String date_created_tz;
    public String expiration_date;
    public String wallet_status;
    public String gateway_status;
    public String bank_name;
    public String bank_name_ar;
    public String bank_transfer_id;
    public String campaignid;
    public String campaign_name;
    public String payment_type;
    public String gateway;
    public String flight_type;
    public String bookingid;
    public String airline_br;
    public String booking_flight_type;
    public String adult;
    public String children;
    public String infant;
    public String remarks;
}
