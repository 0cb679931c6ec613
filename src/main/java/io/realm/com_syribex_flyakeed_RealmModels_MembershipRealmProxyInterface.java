/*
 * Declares the Realm getter and setter pairs for a membership record. All six fields are Strings,
 * id and date_created included, so each may read back as null.
 */
package io.realm;

public interface com_syribex_flyakeed_RealmModels_MembershipRealmProxyInterface {

    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$ffp_id();
    public void realmSet$ffp_id(String value);
    public String realmGet$passenger_ffpid();
    public void realmSet$passenger_ffpid(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$date_created();
    public void realmSet$date_created(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
}
