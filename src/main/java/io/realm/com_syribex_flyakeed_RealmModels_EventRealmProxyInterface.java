/*
 * Declares the accessor pairs that a Realm proxy of the event model implements: each realmGet$
 * reads one stored field and each realmSet$ writes it. All seven fields are Strings, so any of
 * them can read back as null.
 */
package io.realm;

public interface com_syribex_flyakeed_RealmModels_EventRealmProxyInterface {

    public String realmGet$action();
    public void realmSet$action(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public String realmGet$message_ar();
    public void realmSet$message_ar(String value);
    public String realmGet$token_data();
    public void realmSet$token_data(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$selected();
    public void realmSet$selected(String value);
}
