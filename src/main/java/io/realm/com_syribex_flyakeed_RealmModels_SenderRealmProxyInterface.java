/*
 * Declares the Realm accessor pairs for a message sender record, one getter and setter per stored
 * field. Every field is a nullable String except indexMsg.
 */
package io.realm;

public interface com_syribex_flyakeed_RealmModels_SenderRealmProxyInterface {

    public String realmGet$message_id();
    public void realmSet$message_id(String value);
    /**
     * indexMsg is a primitive long, so it reads as 0 when it has never been set.
     */
    public long realmGet$indexMsg();
    public void realmSet$indexMsg(long value);
    public String realmGet$userid();
    public void realmSet$userid(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$ip();
    public void realmSet$ip(String value);
    public String realmGet$first_name();
    public void realmSet$first_name(String value);
    public String realmGet$last_name();
    public void realmSet$last_name(String value);
    public String realmGet$image_url();
    public void realmSet$image_url(String value);
}
