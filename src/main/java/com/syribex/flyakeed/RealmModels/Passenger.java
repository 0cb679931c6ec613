/*
 * Persists a passenger profile in Realm: name, contact, identity and passport details,
 * memberships, preferences and two grouping fields. Fields marked @Ignore stay out of the
 * database, and the in-memory required list is what hasRequirements checks. The derived values,
 * the complete name and the initials, call the realmGet$ accessors instead of reading fields
 * directly, so a Realm-managed proxy can supply the stored values. Each persisted field has a
 * plain realmGet$/realmSet$ pair that reads or assigns it.
 */
package com.syribex.flyakeed.RealmModels;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_flyakeed_RealmModels_PassengerRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Because this class implements the proxy interface, a Realm-managed subclass can override every
 * realmGet$/realmSet$ accessor; code in this class that calls them works the same on a managed
 * object and on a plain in-memory instance.
 */
public class Passenger extends RealmObject implements com_syribex_flyakeed_RealmModels_PassengerRealmProxyInterface {
    /**
     * PASSENGER_TABLE is equal to the simple class name.
     */
    @Ignore
    public static final String PASSENGER_TABLE = "Passenger";
    /**
     * Holds the same text as the passengerid field's name, so code that needs that field name as a
     * string can use this constant.
     */
    @Ignore
    public static final String PASSENGER_ID = "passengerid";

    public String status;
    public String type;
    public String passengerid;
    public String userid;
    public String title;
    public String first_name;
    public String family_name;
    @Ignore
    public List<String> required;


    public String pax;

    //info
    public String dob;
    /**
     * Date values such as dob, passport_expiration and id_expiration are kept as plain strings;
     * this class neither parses nor checks their format.
     */
    public String email;
    public String nationality;
    public String country_of_birth;
    public String passport_number;
    public String passport_issuing_country;
    public String passport_expiration;
    public String id_type;
    public String id_number;
    public String id_issuing_country;
    public String id_expiration;
    public String freq_type;
    public String passport_only;
    public String tour_code;
    //membership
    public RealmList<Membership> membership;
    //preference
    public String need_assistant;
    public String preference;
    public String used_counter;
    public String date_updated;
    public String date_created;
    public String alfursan_no;
    public String bpassid;

    /**
     * Nothing in this class computes sectionLetter or sectionIndex; they hold whatever a caller
     * set through the setters.
     */
    public String sectionLetter;
    public long sectionIndex;

    /**
     * On a managed proxy instance, realm$injectObjectContext runs first so the proxy can pick up
     * its object context; a plain new Passenger() skips that branch. Both paths leave required as
     * an empty list, so hasRequirements returns false until entries are added.
     */
    public Passenger() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        required = new ArrayList<>();
    }

    /**
     * Joins the two names with one space and does no trimming or null check: a first_name of "Ann"
     * with a null family_name gives "Ann null", because Java string concatenation writes null as
     * the text "null".
     */
    public String getCompleteName() {
        return realmGet$first_name() + " " + realmGet$family_name();
    }

    /**
     * Reads only the ignored in-memory list and never the database; true when at least one
     * requirement has been added.
     */
    public boolean hasRequirements() {
        return required.size() > 0;
    }

    /**
     * First letter of each name, upper-cased: "ann" and "lee" give "AL". A null or empty
     * name adds no letter. Locale.ENGLISH keeps the result
     * independent of the device locale.
     */
    public String getInitials() {
        return initial(realmGet$first_name()) + initial(realmGet$family_name());
    }

    /**
     * Returns at most one character, e.g. initial("lee") is "L", initial("") and initial(null) are
     * "".
     */
    private static String initial(String name) {
        return name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase(Locale.ENGLISH);
    }

    /**
     * Each realmGet$ accessor in this class returns its field as is; in a managed proxy, the
     * override reads the stored column instead.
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

    public String realmGet$email() {
        return this.email;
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
     * Returns the field's list itself rather than a copy, so changes made through the result
     * change this object's memberships.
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
     * sectionIndex is a primitive long, so an unset value reads as 0, while the unset String
     * fields read as null.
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

    public String realmGet$tour_code() {
        return this.tour_code;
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
     * Each realmSet$ accessor assigns its field with no validation or trimming, and accepts null
     * for every String and for membership.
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

    public void realmSet$email(String email) {
        this.email = email;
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

    public void realmSet$tour_code(String tour_code) {
        this.tour_code = tour_code;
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
}
