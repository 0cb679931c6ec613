/*
 * Stores one traveller's personal details as a Realm object, with the GUEST_ID constant naming the
 * passengerid column used to find a guest. Every persisted field except age is a string. age is a
 * boxed Integer, so it can be null. Values are exposed through the realmGet$/realmSet$ pairs that
 * the Realm proxy interface declares.
 */
package com.syribex.flyakeed.RealmModels;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_flyakeed_RealmModels_GuestRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Guest extends RealmObject implements com_syribex_flyakeed_RealmModels_GuestRealmProxyInterface {

    @Ignore
    public static final String TABLE_GUESTS = "Guest";

    /**
     * Must match the passengerid field name exactly, or queries built from this constant find no
     * column.
     */
    @Ignore
    public static final String GUEST_ID = "passengerid";

    public String passengerid;

    /**
     * No default is set, so code that unboxes age must handle null first.
     */
    public Integer age;
    /**
     * birthdate is kept as a plain string, and this class checks no date format.
     */
    public String birthdate;
    public String email;
    public String firstname;
    public String  gender;
    public String  lastname;
    public String  nationality;
    public String  residence;
    public String  title;
    public String  type;

    /**
     * Injects the Realm object context only for a RealmObjectProxy instance. An unmanaged Guest
     * keeps its data in the public fields.
     */
    public Guest() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Integer realmGet$age() {
        return this.age;
    }

    public String realmGet$birthdate() {
        return this.birthdate;
    }

    public String realmGet$email() {
        return this.email;
    }

    public String realmGet$firstname() {
        return this.firstname;
    }

    public String realmGet$gender() {
        return this.gender;
    }

    public String realmGet$lastname() {
        return this.lastname;
    }

    public String realmGet$nationality() {
        return this.nationality;
    }

    public String realmGet$passengerid() {
        return this.passengerid;
    }

    public String realmGet$residence() {
        return this.residence;
    }

    public String realmGet$title() {
        return this.title;
    }

    public String realmGet$type() {
        return this.type;
    }

    public void realmSet$age(Integer age) {
        this.age = age;
    }

    public void realmSet$birthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void realmSet$email(String email) {
        this.email = email;
    }

    public void realmSet$firstname(String firstname) {
        this.firstname = firstname;
    }

    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    public void realmSet$lastname(String lastname) {
        this.lastname = lastname;
    }

    public void realmSet$nationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * Writes the column that GUEST_ID names.
     */
    public void realmSet$passengerid(String passengerid) {
        this.passengerid = passengerid;
    }

    public void realmSet$residence(String residence) {
        this.residence = residence;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public void realmSet$type(String type) {
        this.type = type;
    }
}
