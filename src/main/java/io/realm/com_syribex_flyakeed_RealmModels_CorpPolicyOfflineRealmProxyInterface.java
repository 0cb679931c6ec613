/*
 * Getter and setter pairs that Realm uses for a stored corporate-policy record on a booking. Each
 * field is a string, including ids, status, reasons in two languages and timestamps.
 */
package io.realm;

public interface com_syribex_flyakeed_RealmModels_CorpPolicyOfflineRealmProxyInterface {

    public String realmGet$bcp_id();
    public void realmSet$bcp_id(String value);
    public String realmGet$bookingid();
    public void realmSet$bookingid(String value);
    public String realmGet$policy();
    public void realmSet$policy(String value);
    public String realmGet$reason();
    public void realmSet$reason(String value);
    public String realmGet$reason_ar();
    public void realmSet$reason_ar(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    /**
     * The auto-reject, auto-approved and passed flags are strings rather than booleans, so callers
     * compare their text.
     */
    public String realmGet$is_auto_reject();
    public void realmSet$is_auto_reject(String value);
    public String realmGet$is_auto_approved();
    public void realmSet$is_auto_approved(String value);
    public String realmGet$has_passed();
    public void realmSet$has_passed(String value);
    /**
     * Timestamps stay as strings; this interface does no date parsing.
     */
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
}
