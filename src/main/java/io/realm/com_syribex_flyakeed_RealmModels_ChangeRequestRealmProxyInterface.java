/*
 * Lists the accessor pairs Realm uses for each persisted field of a change request, with one
 * getter and one setter per field and matching types. Every scalar field is a String, including
 * fees, totals, dates and status values, and three fields are RealmList relations to the
 * Passenger, InBound and OutBound models.
 */
package io.realm;

import com.syribex.flyakeed.RealmModels.InBound;
import com.syribex.flyakeed.RealmModels.OutBound;
import com.syribex.flyakeed.RealmModels.Passenger;

public interface com_syribex_flyakeed_RealmModels_ChangeRequestRealmProxyInterface {

    public String realmGet$date_created();
    public void realmSet$date_created(String value);
    public String realmGet$date_updated();
    public void realmSet$date_updated(String value);
    public String realmGet$valid_type();
    public void realmSet$valid_type(String value);
    public String realmGet$change_request_id();
    public void realmSet$change_request_id(String value);
    public String realmGet$user_admin_id();
    public void realmSet$user_admin_id(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$payment_status();
    public void realmSet$payment_status(String value);
    public String realmGet$payment_method();
    public void realmSet$payment_method(String value);
    public String realmGet$expiry_date();
    public void realmSet$expiry_date(String value);
    /**
     * ticket_price_diff, airline_fee, service_fee, value and total are separate strings, and
     * nothing here keeps total equal to any sum of the others.
     */
    public String realmGet$ticket_price_diff();
    public void realmSet$ticket_price_diff(String value);
    public String realmGet$airline_fee();
    public void realmSet$airline_fee(String value);
    public String realmGet$service_fee();
    public void realmSet$service_fee(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
    public String realmGet$total();
    public void realmSet$total(String value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    /**
     * On a managed change request these lists are live, and editing them or calling a setter needs
     * an open write transaction.
     */
    public RealmList<Passenger> realmGet$passengers();
    public void realmSet$passengers(RealmList<Passenger> value);
    public RealmList<InBound> realmGet$inbound();
    public void realmSet$inbound(RealmList<InBound> value);
    public RealmList<OutBound> realmGet$outbound();
    public void realmSet$outbound(RealmList<OutBound> value);
    public String realmGet$booking_ref();
    public void realmSet$booking_ref(String value);
    public String realmGet$payment_id();
    public void realmSet$payment_id(String value);
    /**
     * status, payment_status and change_request_status are three independent strings, and
     * bookingid below is plain text rather than a link to another model.
     */
    public String realmGet$change_request_status();
    public void realmSet$change_request_status(String value);
    public String realmGet$is_completed();
    public void realmSet$is_completed(String value);
    public String realmGet$ask_user();
    public void realmSet$ask_user(String value);
    public String realmGet$bookingid();
    public void realmSet$bookingid(String value);
    public String realmGet$duration();
    public void realmSet$duration(String value);
}
