/*
 * Lists the accessor pairs through which Realm reads and writes every persisted field of the
 * booking model, one realmGet$ and one realmSet$ per field with matching types. Most fields are
 * plain strings, including ones holding amounts, counts and yes/no values. Four are booleans, one
 * is a single ContactInfo link and six are RealmList relations to other models. On a managed
 * object the setters write to the database, so Realm requires them to run inside a write
 * transaction and throws otherwise.
 */
package io.realm;

import com.syribex.flyakeed.RealmModels.ContactInfo;
import com.syribex.flyakeed.RealmModels.CorpPolicyOffline;
import com.syribex.flyakeed.RealmModels.InBound;
import com.syribex.flyakeed.RealmModels.OutBound;
import com.syribex.flyakeed.RealmModels.PassengerBooking;
import com.syribex.flyakeed.RealmModels.PreferredAirlines;
import com.syribex.flyakeed.RealmModels.TicketDetail;

public interface com_syribex_flyakeed_RealmModels_BookingRealmProxyInterface {

    /**
     * bookingid is a String like every other id in this interface, so matching on it is a text
     * comparison.
     */
    public String realmGet$bookingid();
    public void realmSet$bookingid(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$version();
    public void realmSet$version(String value);
    /**
     * date and ret_date are plain text, and any conversion to a date type is left to callers.
     */
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$ret_date();
    public void realmSet$ret_date(String value);
    public String realmGet$commercial_name();
    public void realmSet$commercial_name(String value);
    public String realmGet$airline_br();
    public void realmSet$airline_br(String value);
    public String realmGet$from();
    public void realmSet$from(String value);
    public String realmGet$to();
    public void realmSet$to(String value);
    public String realmGet$bank_name();
    public void realmSet$bank_name(String value);
    public String realmGet$bank_id();
    public void realmSet$bank_id(String value);
    public String realmGet$cabin();
    public void realmSet$cabin(String value);
    /**
     * one_or_ret is a String while isRoundTrip below is a boolean, so the two are read and written
     * separately and nothing here keeps them in agreement.
     */
    public String realmGet$one_or_ret();
    public void realmSet$one_or_ret(String value);
    /**
     * currency and total are separate strings, so total carries no currency of its own and callers
     * must parse it before any arithmetic.
     */
    public String realmGet$currency();
    public void realmSet$currency(String value);
    public String realmGet$total();
    public void realmSet$total(String value);
    /**
     * jsonTicketDetails holds text, while ticketDetails further down is a RealmList of
     * TicketDetail; the interface keeps both and derives neither from the other.
     */
    public String realmGet$jsonTicketDetails();
    public void realmSet$jsonTicketDetails(String value);
    /**
     * On a managed booking the returned list is live, so adding to it or removing from it changes
     * stored data and also needs a write transaction.
     */
    public RealmList<InBound> realmGet$inBounds();
    public void realmSet$inBounds(RealmList<InBound> value);
    public RealmList<OutBound> realmGet$outBounds();
    public void realmSet$outBounds(RealmList<OutBound> value);
    public RealmList<PassengerBooking> realmGet$passengers();
    public void realmSet$passengers(RealmList<PassengerBooking> value);
    /**
     * contactInfo is a single link to one ContactInfo object and reads as null when nothing is
     * linked.
     */
    public ContactInfo realmGet$contactInfo();
    public void realmSet$contactInfo(ContactInfo value);
    public RealmList<PreferredAirlines> realmGet$preferredAirlines();
    public void realmSet$preferredAirlines(RealmList<PreferredAirlines> value);
    /**
     * These four flags are primitive booleans, so unlike the String flags below they always read
     * as true or false and never as null.
     */
    public boolean realmGet$isAvailable();
    public void realmSet$isAvailable(boolean value);
    public boolean realmGet$isRoundTrip();
    public void realmSet$isRoundTrip(boolean value);
    public boolean realmGet$isSeats();
    public void realmSet$isSeats(boolean value);
    public String realmGet$rebook_counter();
    public void realmSet$rebook_counter(String value);
    public RealmList<TicketDetail> realmGet$ticketDetails();
    public void realmSet$ticketDetails(RealmList<TicketDetail> value);
    public boolean realmGet$isTicketed();
    public void realmSet$isTicketed(boolean value);
    public String realmGet$airline();
    public void realmSet$airline(String value);
    public String realmGet$adult();
    public void realmSet$adult(String value);
    public String realmGet$children();
    public void realmSet$children(String value);
    public String realmGet$infant();
    public void realmSet$infant(String value);
    public String realmGet$logo();
    public void realmSet$logo(String value);
    /**
     * has_credit and the later has_ and is_ fields are Strings, so callers compare text rather
     * than test a boolean and must allow for null.
     */
    public String realmGet$has_credit();
    public void realmSet$has_credit(String value);
    /**
     * The deadline and its time zone are kept as two strings; combining them into one point in
     * time is left to the caller.
     */
    public String realmGet$ticketing_deadline();
    public void realmSet$ticketing_deadline(String value);
    public String realmGet$ticketing_deadline_tz();
    public void realmSet$ticketing_deadline_tz(String value);
    public String realmGet$sadad_ref();
    public void realmSet$sadad_ref(String value);
    public String realmGet$sadad_deadline();
    public void realmSet$sadad_deadline(String value);
    public String realmGet$comments();
    public void realmSet$comments(String value);
    public String realmGet$is_boarding_pass();
    public void realmSet$is_boarding_pass(String value);
    public String realmGet$boarding_pass_url();
    public void realmSet$boarding_pass_url(String value);
    public String realmGet$boarding_pass_remaining_in_minutes();
    public void realmSet$boarding_pass_remaining_in_minutes(String value);
    public String realmGet$has_error();
    public void realmSet$has_error(String value);
    public String realmGet$error_msg();
    public void realmSet$error_msg(String value);
    public String realmGet$is_hawk();
    public void realmSet$is_hawk(String value);
    public String realmGet$edit_payment_method();
    public void realmSet$edit_payment_method(String value);
    public String realmGet$payment_gateway();
    public void realmSet$payment_gateway(String value);
    /**
     * Each split_ field has a walletsplit_ twin of the same type, giving two parallel groups of
     * user id, payment id, amount, promo discount, gateway, identity and status that are set
     * independently.
     */
    public String realmGet$split_userid();
    public void realmSet$split_userid(String value);
    public String realmGet$walletsplit_userid();
    public void realmSet$walletsplit_userid(String value);
    public String realmGet$split_payment_id();
    public void realmSet$split_payment_id(String value);
    public String realmGet$walletsplit_payment_id();
    public void realmSet$walletsplit_payment_id(String value);
    public String realmGet$split_amount();
    public void realmSet$split_amount(String value);
    public String realmGet$walletsplit_amount();
    public void realmSet$walletsplit_amount(String value);
    public String realmGet$split_promo_discount();
    public void realmSet$split_promo_discount(String value);
    public String realmGet$walletsplit_promo_discount();
    public void realmSet$walletsplit_promo_discount(String value);
    public String realmGet$split_gateway();
    public void realmSet$split_gateway(String value);
    public String realmGet$walletsplit_gateway();
    public void realmSet$walletsplit_gateway(String value);
    public String realmGet$split_identity();
    public void realmSet$split_identity(String value);
    public String realmGet$walletsplit_identity();
    public void realmSet$walletsplit_identity(String value);
    public String realmGet$split_status();
    public void realmSet$split_status(String value);
    public String realmGet$walletsplit_status();
    public void realmSet$walletsplit_status(String value);
    /**
     * booking_corp_policy is a RealmList of CorpPolicyOffline and, like the other lists, is read
     * and set as a whole through this pair.
     */
    public RealmList<CorpPolicyOffline> realmGet$booking_corp_policy();
    public void realmSet$booking_corp_policy(RealmList<CorpPolicyOffline> value);
    public String realmGet$company_id();
    public void realmSet$company_id(String value);
    public String realmGet$corp_amount();
    public void realmSet$corp_amount(String value);
    public String realmGet$is_expired();
    public void realmSet$is_expired(String value);
    public String realmGet$purpose_of_travel_name();
    public void realmSet$purpose_of_travel_name(String value);
    public String realmGet$purpose_of_travel_id();
    public void realmSet$purpose_of_travel_id(String value);
    public String realmGet$corp_employee_note();
    public void realmSet$corp_employee_note(String value);
    /**
     * cc_brand, cc_expiration, cc_number and cc_name are four independent strings, and no format
     * is enforced at this level.
     */
    public String realmGet$cc_brand();
    public void realmSet$cc_brand(String value);
    public String realmGet$cc_expiration();
    public void realmSet$cc_expiration(String value);
    public String realmGet$cc_number();
    public void realmSet$cc_number(String value);
    public String realmGet$cc_name();
    public void realmSet$cc_name(String value);
    public String realmGet$is_editable();
    public void realmSet$is_editable(String value);
    /**
     * These bank_ fields sit apart from bank_name and bank_id near the top, so a change to the
     * bank details may touch both places.
     */
    public String realmGet$bank_iban();
    public void realmSet$bank_iban(String value);
    public String realmGet$bank_date_created();
    public void realmSet$bank_date_created(String value);
    public String realmGet$bank_date_updated();
    public void realmSet$bank_date_updated(String value);
    public String realmGet$bank_status();
    public void realmSet$bank_status(String value);
    public String realmGet$bank_logo();
    public void realmSet$bank_logo(String value);
    public String realmGet$bank_account_number();
    public void realmSet$bank_account_number(String value);
    public String realmGet$bank_name_ar();
    public void realmSet$bank_name_ar(String value);
    public String realmGet$bank_holder_name();
    public void realmSet$bank_holder_name(String value);
    /**
     * esalPaymentDetails and payment_deduction_details are single strings, so Realm queries can
     * match only their text, not any parts inside them.
     */
    public String realmGet$esalPaymentDetails();
    public void realmSet$esalPaymentDetails(String value);
    public String realmGet$is_ticket_buying();
    public void realmSet$is_ticket_buying(String value);
    public String realmGet$is_time_to_next_day();
    public void realmSet$is_time_to_next_day(String value);
    public String realmGet$is_archive();
    public void realmSet$is_archive(String value);
    public String realmGet$booking_preferences();
    public void realmSet$booking_preferences(String value);
    public String realmGet$corp_status();
    public void realmSet$corp_status(String value);
    public String realmGet$date_declined();
    public void realmSet$date_declined(String value);
    public String realmGet$date_approved();
    public void realmSet$date_approved(String value);
    public String realmGet$is_purchase();
    public void realmSet$is_purchase(String value);
    public String realmGet$is_cancel_paid();
    public void realmSet$is_cancel_paid(String value);
    public String realmGet$payment_deduction_details();
    public void realmSet$payment_deduction_details(String value);
    /**
     * max_price, max_duration and max_stop are strings, so a Realm query cannot compare them as
     * numbers.
     */
    public String realmGet$max_price();
    public void realmSet$max_price(String value);
    public String realmGet$max_duration();
    public void realmSet$max_duration(String value);
    public String realmGet$max_stop();
    public void realmSet$max_stop(String value);
    public String realmGet$fare_rules();
    public void realmSet$fare_rules(String value);
    public String realmGet$has_change_request();
    public void realmSet$has_change_request(String value);
    public String realmGet$sms_notification();
    public void realmSet$sms_notification(String value);
    /**
     * totalpassengers is a separate string and is not tied to the size of the passengers list.
     */
    public String realmGet$totalpassengers();
    public void realmSet$totalpassengers(String value);
    public String realmGet$is_favorite();
    public void realmSet$is_favorite(String value);
    public String realmGet$is_booking();
    public void realmSet$is_booking(String value);
}
