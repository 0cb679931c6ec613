/*
 * Declares the Realm getter and setter pairs for a stored guest record, one pair per field. Every
 * field but age is a String, so an unset value reads back as null.
 */
package io.realm;

public interface com_syribex_flyakeed_RealmModels_GuestRealmProxyInterface {

    public String realmGet$passengerid();
    public void realmSet$passengerid(String value);
    /**
     * age is a boxed Integer, not an int, so a guest can be stored with no age and realmGet$age
     * can return null. Code that unboxes it has to check for null first.
     */
    public Integer realmGet$age();
    public void realmSet$age(Integer value);
    public String realmGet$birthdate();
    public void realmSet$birthdate(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$firstname();
    public void realmSet$firstname(String value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    public String realmGet$lastname();
    public void realmSet$lastname(String value);
    public String realmGet$nationality();
    public void realmSet$nationality(String value);
    public String realmGet$residence();
    public void realmSet$residence(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
