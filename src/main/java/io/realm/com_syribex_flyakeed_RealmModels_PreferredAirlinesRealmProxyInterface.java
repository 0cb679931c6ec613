/*
 * Declares Realm getter and setter pairs for a preferred airline's four String fields, and any of
 * them may be null.
 */
package io.realm;

public interface com_syribex_flyakeed_RealmModels_PreferredAirlinesRealmProxyInterface {

    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$name_ar();
    public void realmSet$name_ar(String value);
    public String realmGet$iata();
    public void realmSet$iata(String value);
    public String realmGet$airline_id();
    public void realmSet$airline_id(String value);
}
