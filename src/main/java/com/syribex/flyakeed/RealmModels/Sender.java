/*
 * Holds one message sender's details (user id, email, type, IP, first and last name, image URL)
 * together with a message id and a numeric message index, as a Realm object. Each
 * realmGet$/realmSet$ pair reads or writes the public field of the same name declared at the end
 * of the class. On a plain instance built with new, the accessors and the fields therefore always
 * agree.
 */
package com.syribex.flyakeed.RealmModels;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_flyakeed_RealmModels_SenderRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Sender extends RealmObject implements com_syribex_flyakeed_RealmModels_SenderRealmProxyInterface {

    @Ignore
    public static String TABLE_SENDER = "Sender";

    /**
     * The object context is injected only when this instance is also a RealmObjectProxy; an
     * instance created with plain new skips the call and stays unmanaged.
     */
    public Sender() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$ip() {
        return ip;
    }

    @Override
    public void realmSet$ip(String ip) {
        this.ip = ip;
    }

    @Override
    public String realmGet$first_name() {
        return first_name;
    }

    @Override
    public void realmSet$first_name(String first_name) {
        this.first_name = first_name;
    }

    @Override
    public String realmGet$last_name() {
        return last_name;
    }

    @Override
    public void realmSet$last_name(String last_name) {
        this.last_name = last_name;
    }

    @Override
    public String realmGet$image_url() {
        return image_url;
    }

    @Override
    public void realmSet$image_url(String image_url) {
        this.image_url = image_url;
    }

    @Override
    public String realmGet$userid() {
        return userid;
    }

    @Override
    public void realmSet$userid(String userid) {
        this.userid = userid;
    }

    @Override
    public String realmGet$message_id() {
        return message_id;
    }

    @Override
    public void realmSet$message_id(String message_id) {
        this.message_id = message_id;
    }

    @Override
    public long realmGet$indexMsg() {
        return indexMsg;
    }

    @Override
    public void realmSet$indexMsg(long indexMsg) {
        this.indexMsg = indexMsg;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    /**
     * Every stored value is a String except indexMsg. Because indexMsg is a primitive long, it
     * reads 0 rather than null until it is set.
     */
    public String message_id;

    public long indexMsg;

    public String userid;

    public String email;

    public String type;

    public String ip;

    public String first_name;

    public String last_name;

    public String image_url;
}
