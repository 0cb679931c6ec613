/*
 * Getter and setter pairs that Realm uses to read and write a contact's email, phone number and
 * phone country fields.
 */
package io.realm;

public interface com_syribex_flyakeed_RealmModels_ContactInfoRealmProxyInterface {

    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$phone1_no();
    public void realmSet$phone1_no(String value);
    public String realmGet$phone1_country();
    public void realmSet$phone1_country(String value);
}
