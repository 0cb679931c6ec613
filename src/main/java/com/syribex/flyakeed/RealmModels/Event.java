/*
 * Holds one event record in Realm as seven string fields, among them action, type, a default and
 * an Arabic message, token, token_data and selected. Each field is read and written through a
 * realmGet$/realmSet$ pair from its proxy interface. The class has no logic of its own. The
 * constructor only injects the Realm object context when the instance is a RealmObjectProxy.
 */
package com.syribex.flyakeed.RealmModels;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_flyakeed_RealmModels_EventRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Event extends RealmObject implements com_syribex_flyakeed_RealmModels_EventRealmProxyInterface {
    @Ignore
    public static String TABLE_EVENT = "Event";

    /**
     * No field gets a default, so an Event built with new has every field null until a setter
     * fills it.
     */
    public String action;
    public String message;
    public String message_ar;
    public String token_data;
    public String token;
    public String type;
    public String selected;

    public Event() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String realmGet$action() {
        return this.action;
    }

    public String realmGet$message() {
        return this.message;
    }

    public String realmGet$message_ar() {
        return this.message_ar;
    }

    public String realmGet$selected() {
        return this.selected;
    }

    public String realmGet$token() {
        return this.token;
    }

    public String realmGet$token_data() {
        return this.token_data;
    }

    public String realmGet$type() {
        return this.type;
    }

    public void realmSet$action(String action) {
        this.action = action;
    }

    public void realmSet$message(String message) {
        this.message = message;
    }

    public void realmSet$message_ar(String message_ar) {
        this.message_ar = message_ar;
    }

    public void realmSet$selected(String selected) {
        this.selected = selected;
    }

    public void realmSet$token(String token) {
        this.token = token;
    }

    public void realmSet$token_data(String token_data) {
        this.token_data = token_data;
    }

    public void realmSet$type(String type) {
        this.type = type;
    }
}
