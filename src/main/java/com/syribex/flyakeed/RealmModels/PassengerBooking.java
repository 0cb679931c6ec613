/*
 * Persists the passenger data attached to a booking in Realm. Its columns match Passenger's,
 * except that email and tour_code are absent and travel_document, travel_document_type and
 * travel_document_full are added. As in Passenger, the @Ignore required list lives only in memory
 * and drives hasRequirements. The complete name is built from title-cased parts through
 * SystemLib.toTitleCase. The initials come from the first character of each name part. Both
 * derived values call the realmGet$ accessors so that a managed proxy supplies the stored values.
 */
package com.syribex.flyakeed.RealmModels;

import com.syribex.flyakeed.utils.SystemLib;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implementing the proxy interface lets a Realm-managed subclass override the realmGet$/realmSet$
 * accessors; code in this class that calls them works the same on managed and unmanaged instances.
 */
public class PassengerBooking extends RealmObject
        implements com_syribex_flyakeed_RealmModels_PassengerBookingRealmProxyInterface {
    /**
     * PASSENGER_BOOKING_TABLE is equal to the simple class name.
     */
    @Ignore
    public static final String PASSENGER_BOOKING_TABLE = "PassengerBooking";
    /**
     * Holds the same text as Passenger.PASSENGER_ID, "passengerid", which is also the name of this
     * class's passengerid field.
     */
    @Ignore
    public static final String PASSENGER_BOOKING_ID = "passengerid";

    public String status;
    public String type;
    public String passengerid;
    public String userid;
    public String title;
    public String first_name;
    public String family_name;

    public String pax;

    //info
    public String dob;
    public String nationality;
    public String country_of_birth;
    public String passport_number;
    public String passport_issuing_country;
    /**
     * Expiration dates and dob are stored as raw strings; no parsing or format check happens in
     * this class.
     */
    public String passport_expiration;
    public String id_type;
    public String id_number;
    public String id_issuing_country;
    public String id_expiration;
    public String freq_type;
    public String passport_only;
    //membership
    public RealmList<Membership> membership;
    //preference
    public String need_assistant;
    public String preference;
    public String used_counter;
    public String date_updated;
    public String date_created;
    public String alfursan_no;
    /**
     * Nothing in this class links the three travel_document fields to the passport or id fields;
     * each holds only what its setter was given.
     */
    public String travel_document;
    public String travel_document_type;
    public String travel_document_full;
    public String bpassid;
    @Ignore
    public List<String> required;

    /**
     * No method here derives sectionLetter or sectionIndex; callers set them directly.
     */
    public String sectionLetter;
    public long sectionIndex;

    /**
     * The realm$injectObjectContext call runs only when this instance is a managed proxy. required
     * is set afterwards on every path, so hasRequirements never sees the field unset right after
     * construction.
     */
    public PassengerBooking() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        required = new ArrayList<>();
    }

    /**
     * Unlike Passenger.getCompleteName, this passes each part separately through
     * SystemLib.toTitleCase and only then joins them with a single space. The exact casing and
     * null handling therefore depend on that helper.
     */
    public String getCompleteName() {
        return SystemLib.toTitleCase(realmGet$first_name()) + " " + SystemLib.toTitleCase(realmGet$family_name());
    }

    /**
     * Checks only the in-memory list: true once at least one requirement has been added, false for
     * a freshly constructed or freshly loaded object.
     */
    public boolean hasRequirements() {
        return required.size() > 0;
    }

    /**
     * Same rule as Passenger: "ann" and "lee" give "AL". A null or empty first or family name
     * adds no letter. Locale.ENGLISH keeps the upper-casing
     * independent of the device locale.
     */
    public String getInitials() {
        return initial(realmGet$first_name()) + initial(realmGet$family_name());
    }

    /**
     * Same logic as Passenger.initial; keeping the two alike makes both models produce the same
     * initials for the same names, e.g. "ann" and "lee" give "AL".
     */
    private static String initial(String name) {
        return name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase(Locale.ENGLISH);
    }

    /**
     * The realmGet$ accessors here return their fields directly; in a managed proxy, the override
     * reads the stored columns.
     */
    public String realmGet$alfursan_no() {
        return this.alfursan_no;
    }
    public String realmGet$bpassid() {
        return this.bpassid;
    }


    public String realmGet$country_of_birth() {
        return this.country_of_birth;
    }

    public String realmGet$date_created() {
        return this.date_created;
    }

    public String realmGet$date_updated() {
        return this.date_updated;
    }

    public String realmGet$dob() {
        return this.dob;
    }

    public String realmGet$family_name() {
        return this.family_name;
    }

    public String realmGet$first_name() {
        return this.first_name;
    }

    public String realmGet$freq_type() {
        return this.freq_type;
    }

    public String realmGet$id_expiration() {
        return this.id_expiration;
    }

    public String realmGet$id_issuing_country() {
        return this.id_issuing_country;
    }

    public String realmGet$id_number() {
        return this.id_number;
    }

    public String realmGet$id_type() {
        return this.id_type;
    }

    /**
     * Returns the field's list itself, so changes made through the returned list affect this
     * object.
     */
    public RealmList realmGet$membership() {
        return this.membership;
    }

    public String realmGet$nationality() {
        return this.nationality;
    }

    public String realmGet$need_assistant() {
        return this.need_assistant;
    }

    public String realmGet$passengerid() {
        return this.passengerid;
    }

    public String realmGet$passport_expiration() {
        return this.passport_expiration;
    }

    public String realmGet$passport_issuing_country() {
        return this.passport_issuing_country;
    }

    public String realmGet$passport_number() {
        return this.passport_number;
    }

    public String realmGet$passport_only() {
        return this.passport_only;
    }

    public String realmGet$pax() {
        return this.pax;
    }

    public String realmGet$preference() {
        return this.preference;
    }

    /**
     * A primitive long, so an unset value reads as 0 rather than null.
     */
    public long realmGet$sectionIndex() {
        return this.sectionIndex;
    }

    public String realmGet$sectionLetter() {
        return this.sectionLetter;
    }

    public String realmGet$status() {
        return this.status;
    }

    public String realmGet$title() {
        return this.title;
    }

    public String realmGet$type() {
        return this.type;
    }

    public String realmGet$used_counter() {
        return this.used_counter;
    }

    public String realmGet$userid() {
        return this.userid;
    }

    /**
     * The realmSet$ accessors assign their argument unchanged, with no validation; null is
     * accepted for every String and for membership.
     */
    public void realmSet$alfursan_no(String alfursan_no) {
        this.alfursan_no = alfursan_no;
    }
    public void realmSet$bpassid(String bpassid) {
        this.bpassid = bpassid;
    }

    public void realmSet$country_of_birth(String country_of_birth) {
        this.country_of_birth = country_of_birth;
    }

    public void realmSet$date_created(String date_created) {
        this.date_created = date_created;
    }

    public void realmSet$date_updated(String date_updated) {
        this.date_updated = date_updated;
    }

    public void realmSet$dob(String dob) {
        this.dob = dob;
    }


    public void realmSet$family_name(String family_name) {
        this.family_name = family_name;
    }

    public void realmSet$first_name(String first_name) {
        this.first_name = first_name;
    }

    public void realmSet$freq_type(String freq_type) {
        this.freq_type = freq_type;
    }

    public void realmSet$id_expiration(String id_expiration) {
        this.id_expiration = id_expiration;
    }

    public void realmSet$id_issuing_country(String id_issuing_country) {
        this.id_issuing_country = id_issuing_country;
    }

    public void realmSet$id_number(String id_number) {
        this.id_number = id_number;
    }

    public void realmSet$id_type(String id_type) {
        this.id_type = id_type;
    }

    public void realmSet$membership(RealmList membership) {
        this.membership = membership;
    }

    public void realmSet$nationality(String nationality) {
        this.nationality = nationality;
    }

    public void realmSet$need_assistant(String need_assistant) {
        this.need_assistant = need_assistant;
    }

    public void realmSet$passengerid(String passengerid) {
        this.passengerid = passengerid;
    }

    public void realmSet$passport_expiration(String passport_expiration) {
        this.passport_expiration = passport_expiration;
    }

    public void realmSet$passport_issuing_country(String passport_issuing_country) {
        this.passport_issuing_country = passport_issuing_country;
    }

    public void realmSet$passport_number(String passport_number) {
        this.passport_number = passport_number;
    }

    public void realmSet$passport_only(String passport_only) {
        this.passport_only = passport_only;
    }

    public void realmSet$pax(String pax) {
        this.pax = pax;
    }

    public void realmSet$preference(String preference) {
        this.preference = preference;
    }

    public void realmSet$sectionIndex(long sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public void realmSet$sectionLetter(String sectionLetter) {
        this.sectionLetter = sectionLetter;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public void realmSet$type(String type) {
        this.type = type;
    }

    public void realmSet$used_counter(String used_counter) {
        this.used_counter = used_counter;
    }

    public void realmSet$userid(String userid) {
        this.userid = userid;
    }

    /**
     * The travel_document accessors sit after the alphabetical block but follow the same plain
     * read and assign pattern as the others.
     */
    public String realmGet$travel_document() {
        return this.travel_document;
    }

    public String realmGet$travel_document_type() {
        return this.travel_document_type;
    }

    public void realmSet$travel_document(String travel_document) {
        this.travel_document = travel_document;
    }

    public void realmSet$travel_document_type(String travel_document_type) {
        this.travel_document_type = travel_document_type;
    }

    /**
     * travel_document_full is read and written independently of travel_document and
     * travel_document_type; setting one does not update the others.
     */
    public String realmGet$travel_document_full() {
        return this.travel_document_full;
    }

    public void realmSet$travel_document_full(String travel_document_full) {
        this.travel_document_full = travel_document_full;
    }
}
