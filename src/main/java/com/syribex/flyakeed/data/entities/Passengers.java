/*
 * Holds one saved passenger as mutable fields, almost all of them strings, filled through a
 * 44-argument constructor and read or changed through plain getters and setters. The six list
 * fields are not constructor arguments. They start as empty ArrayLists, have only getters, and are
 * filled in place by whoever holds the object. sectionString is set only through its setter. The
 * derived methods read these fields without storing anything: the full name, the initials, and
 * whether the required or alert_fields lists hold entries.
 */
package com.syribex.flyakeed.data.entities;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A saved passenger: the Room table Passengers of PassengersDao_Impl and the item of the passengers
 * API. The lists below are not columns; the repository refills them after a read.
 */
public final class Passengers {
    private String passengerid;
    private String userid;
    private String type;
    private String title;
    private String first_name;
    private String family_name;
    private String email;
    private String nationality;
    private String preference;
    private String freq_type;
    private String alfursan_no;
    private String dob;
    private String id_type;
    private String id_issuing_country;
    private String country_of_birth;
    private String id_expiration;
    private String id_number;
    private String status;
    /**
     * need_assistant and passport_only hold flag-like values as Strings. No method here converts
     * them, so callers compare the raw text.
     */
    private String need_assistant;
    private String passport_number;
    private String passport_issuing_country;
    private String passport_expiration;
    private String passport_only;
    private String date_created;
    private String date_updated;
    private String used_counter;
    /**
     * This is the only boolean among the data fields. The five flags from isSelected on are the
     * other booleans, and every remaining field is a String or a list.
     */
    private boolean allowed_to_book;
    private String message_en;
    private String message_ar;
    private String alert_message_en;
    private String alert_message_ar;
    /**
     * travel_document, travel_document_full and travel_document_type are stored beside the
     * passport and id fields. Nothing here derives one from another.
     */
    private String travel_document;
    private String travel_document_full;
    private String travel_document_type;
    /**
     * age is stored as given beside dob, and nothing here computes one from the other.
     */
    private String age;
    private String bpassid;
    private String pax;
    private String tour_code;
    /**
     * These five flags are set only by the constructor and their setters. Nothing in this class
     * derives them from the data fields.
     */
    private boolean isSelected;
    private boolean isDisabled;
    private boolean isFrequent;
    private boolean isNew;
    private boolean isAddPassengerButton;
    private String requirements;
    /**
     * These initializers run only when the constructor runs. An object created without it, as Gson
     * does for a class that lacks a no-argument constructor, keeps these lists null, which the has
     * methods below allow for.
     */
    private ArrayList<String> required = new ArrayList<>();
    private ArrayList<String> required_fields = new ArrayList<>();
    private ArrayList<String> invalid_fields = new ArrayList<>();
    private ArrayList<String> alert_fields = new ArrayList<>();
    private ArrayList<Company> companies = new ArrayList<>();
    private ArrayList<PassengerMembership> membership = new ArrayList<>();
    /**
     * Not a constructor argument, so it stays null until setSectionString is called.
     */
    private String sectionString;

    /**
     * Arguments are positional and 38 of them are Strings, so swapping two adjacent strings still
     * compiles and stores the values in the wrong fields. Every caller must follow this exact
     * order. The booleans sit at positions 27 and 39 to 43.
     */
    public Passengers(String passengerid, String userid, String type, String title, String first_name, String family_name, String email, String nationality, String preference, String freq_type, String alfursan_no, String dob, String id_type, String id_issuing_country, String country_of_birth, String id_expiration, String id_number, String status, String need_assistant, String passport_number, String passport_issuing_country, String passport_expiration, String passport_only, String date_created, String date_updated, String used_counter, boolean allowed_to_book, String message_en, String message_ar, String alert_message_en, String alert_message_ar, String travel_document, String travel_document_full, String travel_document_type, String age, String bpassid, String pax, String tour_code, boolean isSelected, boolean isDisabled, boolean isFrequent, boolean isNew, boolean isAddPassengerButton, String requirements) {
        this.passengerid = passengerid;
        this.userid = userid;
        this.type = type;
        this.title = title;
        this.first_name = first_name;
        this.family_name = family_name;
        this.email = email;
        this.nationality = nationality;
        this.preference = preference;
        this.freq_type = freq_type;
        this.alfursan_no = alfursan_no;
        this.dob = dob;
        this.id_type = id_type;
        this.id_issuing_country = id_issuing_country;
        this.country_of_birth = country_of_birth;
        this.id_expiration = id_expiration;
        this.id_number = id_number;
        this.status = status;
        this.need_assistant = need_assistant;
        this.passport_number = passport_number;
        this.passport_issuing_country = passport_issuing_country;
        this.passport_expiration = passport_expiration;
        this.passport_only = passport_only;
        this.date_created = date_created;
        this.date_updated = date_updated;
        this.used_counter = used_counter;
        this.allowed_to_book = allowed_to_book;
        this.message_en = message_en;
        this.message_ar = message_ar;
        this.alert_message_en = alert_message_en;
        this.alert_message_ar = alert_message_ar;
        this.travel_document = travel_document;
        this.travel_document_full = travel_document_full;
        this.travel_document_type = travel_document_type;
        this.age = age;
        this.bpassid = bpassid;
        this.pax = pax;
        this.tour_code = tour_code;
        this.isSelected = isSelected;
        this.isDisabled = isDisabled;
        this.isFrequent = isFrequent;
        this.isNew = isNew;
        this.isAddPassengerButton = isAddPassengerButton;
        this.requirements = requirements;
    }

    public String getPassengerid() {
        return passengerid;
    }

    public void setPassengerid(String passengerid) {
        this.passengerid = passengerid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getFamily_name() {
        return family_name;
    }

    public void setFamily_name(String family_name) {
        this.family_name = family_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getPreference() {
        return preference;
    }

    public void setPreference(String preference) {
        this.preference = preference;
    }

    public String getFreq_type() {
        return freq_type;
    }

    public void setFreq_type(String freq_type) {
        this.freq_type = freq_type;
    }

    public String getAlfursan_no() {
        return alfursan_no;
    }

    public void setAlfursan_no(String alfursan_no) {
        this.alfursan_no = alfursan_no;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getId_type() {
        return id_type;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public String getId_issuing_country() {
        return id_issuing_country;
    }

    public void setId_issuing_country(String id_issuing_country) {
        this.id_issuing_country = id_issuing_country;
    }

    public String getCountry_of_birth() {
        return country_of_birth;
    }

    public void setCountry_of_birth(String country_of_birth) {
        this.country_of_birth = country_of_birth;
    }

    public String getId_expiration() {
        return id_expiration;
    }

    public void setId_expiration(String id_expiration) {
        this.id_expiration = id_expiration;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNeed_assistant() {
        return need_assistant;
    }

    public void setNeed_assistant(String need_assistant) {
        this.need_assistant = need_assistant;
    }

    public String getPassport_number() {
        return passport_number;
    }

    public void setPassport_number(String passport_number) {
        this.passport_number = passport_number;
    }

    public String getPassport_issuing_country() {
        return passport_issuing_country;
    }

    public void setPassport_issuing_country(String passport_issuing_country) {
        this.passport_issuing_country = passport_issuing_country;
    }

    public String getPassport_expiration() {
        return passport_expiration;
    }

    public void setPassport_expiration(String passport_expiration) {
        this.passport_expiration = passport_expiration;
    }

    public String getPassport_only() {
        return passport_only;
    }

    public void setPassport_only(String passport_only) {
        this.passport_only = passport_only;
    }

    public String getDate_created() {
        return date_created;
    }

    public void setDate_created(String date_created) {
        this.date_created = date_created;
    }

    public String getDate_updated() {
        return date_updated;
    }

    public void setDate_updated(String date_updated) {
        this.date_updated = date_updated;
    }

    public String getUsed_counter() {
        return used_counter;
    }

    public void setUsed_counter(String used_counter) {
        this.used_counter = used_counter;
    }

    /**
     * Uses the get prefix on a boolean, so Kotlin sees it as the property allowed_to_book.
     */
    public boolean getAllowed_to_book() {
        return allowed_to_book;
    }

    public void setAllowed_to_book(boolean allowed_to_book) {
        this.allowed_to_book = allowed_to_book;
    }

    public String getMessage_en() {
        return message_en;
    }

    public void setMessage_en(String message_en) {
        this.message_en = message_en;
    }

    public String getMessage_ar() {
        return message_ar;
    }

    public void setMessage_ar(String message_ar) {
        this.message_ar = message_ar;
    }

    public String getAlert_message_en() {
        return alert_message_en;
    }

    public void setAlert_message_en(String alert_message_en) {
        this.alert_message_en = alert_message_en;
    }

    public String getAlert_message_ar() {
        return alert_message_ar;
    }

    public void setAlert_message_ar(String alert_message_ar) {
        this.alert_message_ar = alert_message_ar;
    }

    public String getTravel_document() {
        return travel_document;
    }

    public void setTravel_document(String travel_document) {
        this.travel_document = travel_document;
    }

    public String getTravel_document_full() {
        return travel_document_full;
    }

    public void setTravel_document_full(String travel_document_full) {
        this.travel_document_full = travel_document_full;
    }

    public String getTravel_document_type() {
        return travel_document_type;
    }

    public void setTravel_document_type(String travel_document_type) {
        this.travel_document_type = travel_document_type;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBpassid() {
        return bpassid;
    }

    public void setBpassid(String bpassid) {
        this.bpassid = bpassid;
    }

    public String getPax() {
        return pax;
    }

    public void setPax(String pax) {
        this.pax = pax;
    }

    public String getTour_code() {
        return tour_code;
    }

    public void setTour_code(String tour_code) {
        this.tour_code = tour_code;
    }

    /**
     * Kotlin exposes this getter together with setSelected as one property named isSelected.
     * isDisabled, isFrequent, isNew and isAddPassengerButton follow the same pattern.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public void setDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    public boolean isFrequent() {
        return isFrequent;
    }

    public void setFrequent(boolean isFrequent) {
        this.isFrequent = isFrequent;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isAddPassengerButton() {
        return isAddPassengerButton;
    }

    public void setAddPassengerButton(boolean isAddPassengerButton) {
        this.isAddPassengerButton = isAddPassengerButton;
    }

    public String getRequirements() {
        return requirements;
    }

    /**
     * requirements is a single String kept apart from the required list, and hasRequirements does
     * not look at it.
     */
    public void setRequirements(String requirements) {
        this.requirements = requirements;
    }

    /**
     * Returns the same field as isFrequent(). Together with getNew and getAddPassengerButton
     * below, it also gives Kotlin properties named frequent, new and addPassengerButton that read
     * the same fields. isSelected and isDisabled have no such twin.
     */
    public boolean getFrequent() {
        return isFrequent;
    }

    public boolean getNew() {
        return isNew;
    }

    public boolean getAddPassengerButton() {
        return isAddPassengerButton;
    }

    /**
     * Returns the live list rather than a copy, and there is no setter. Callers therefore fill or
     * clear it in place, and the change is seen through this object. The same holds for the other
     * list getters below.
     */
    public ArrayList<String> getRequired() {
        return required;
    }

    public ArrayList<String> getRequired_fields() {
        return required_fields;
    }

    public ArrayList<String> getInvalid_fields() {
        return invalid_fields;
    }

    public ArrayList<String> getAlert_fields() {
        return alert_fields;
    }

    public ArrayList<Company> getCompanies() {
        return companies;
    }

    public ArrayList<PassengerMembership> getMembership() {
        return membership;
    }

    public String getSectionString() {
        return sectionString;
    }

    public void setSectionString(String sectionString) {
        this.sectionString = sectionString;
    }

    /**
     * Joins the two names with one space using Java string concatenation. A null part appears as
     * the text "null", and an empty part leaves a leading or trailing space.
     */
    public String getCompleteName() {
        return first_name + " " + family_name;
    }

    /** A list left null by Gson counts as empty. */
    public boolean hasRequirements() {
        // Reads only required. Entries in required_fields or invalid_fields alone leave this
        // false.
        return required != null && required.size() > 0;
    }

    /**
     * True only when alert_fields has at least one entry.
     */
    public boolean hasAlertWarning() {
        return alert_fields != null && alert_fields.size() > 0;
    }

    /**
     * Concatenates one upper-cased letter from each name, so "ab" and "cd" give "AC". A null or
     * empty name adds nothing, so a first name "ab" with no family name gives "A".
     */
    public String getInitials() {
        return initial(first_name) + initial(family_name);
    }

    private static String initial(String name) {
        // Locale.ENGLISH keeps the result independent of the device language. A Turkish locale,
        // for example, would turn "i" into a dotted capital İ.
        return name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase(Locale.ENGLISH);
    }
}
