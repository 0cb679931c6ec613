/*
 * Realm-persisted contact record with an email, phone number and phone country, all strings. The
 * realmGet$ and realmSet$ methods of Realm's proxy interface read and write the public fields
 * directly, and the constructor hooks into Realm only for RealmObjectProxy instances.
 */
package com.syribex.flyakeed.RealmModels;

import io.realm.RealmObject;
import io.realm.com_syribex_flyakeed_RealmModels_ContactInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ContactInfo extends RealmObject implements com_syribex_flyakeed_RealmModels_ContactInfoRealmProxyInterface {

    public String email;
    public String phone1_no;
    public String phone1_country;
    /**
     * PHONE_COUNTRY and PHONE_NO spell out the names of the phone1_country and phone1_no fields,
     * so renaming either field means updating its constant too.
     */
    public static final String PHONE_COUNTRY = "phone1_country";
    public static final String PHONE_NO = "phone1_no";

    /**
     * realm$injectObjectContext runs only when the instance is a RealmObjectProxy.
     */
    public ContactInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each realmGet$ accessor returns its field with no conversion or null check.
     */
    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$phone1_country() {
        return phone1_country;
    }

    @Override
    public String realmGet$phone1_no() {
        return phone1_no;
    }

    /**
     * Each realmSet$ method assigns its argument straight to the matching field, with no format
     * check on email or phone values.
     */
    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$phone1_country(String phone1_country) {
        this.phone1_country = phone1_country;
    }

    @Override
    public void realmSet$phone1_no(String phone1_no) {
        this.phone1_no = phone1_no;
    }
}
