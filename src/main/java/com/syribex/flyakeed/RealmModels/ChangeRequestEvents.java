/*
 * Realm-persisted record of one event, holding an action, English and Arabic message text, a type,
 * a selected value and token data, all as strings. The realmGet$ and realmSet$ methods of Realm's
 * proxy interface read and write the public fields directly, and the constructor hooks into Realm
 * only for RealmObjectProxy instances.
 */
package com.syribex.flyakeed.RealmModels;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_flyakeed_RealmModels_ChangeRequestEventsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ChangeRequestEvents extends RealmObject
        implements com_syribex_flyakeed_RealmModels_ChangeRequestEventsRealmProxyInterface {

    @Ignore
    public static String TABLE_CHANGE_REQUEST_EVENTS = "ChangeRequestEvents";

    public String action;
    public String message;
    public String message_ar;
    public String type;
    public String selected;
    public String token_data;

    /**
     * realm$injectObjectContext runs only when the instance is a RealmObjectProxy.
     */
    public ChangeRequestEvents() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each realmGet$ accessor returns its field with no conversion or null check.
     */
    @Override
    public String realmGet$action() {
        return action;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    /**
     * message_ar is kept beside message, and no getter here chooses between them by language.
     */
    @Override
    public String realmGet$message_ar() {
        return message_ar;
    }

    @Override
    public String realmGet$selected() {
        return selected;
    }

    @Override
    public String realmGet$token_data() {
        return token_data;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    /**
     * Each realmSet$ method assigns its argument straight to the matching field, with no
     * validation.
     */
    @Override
    public void realmSet$action(String action) {
        this.action = action;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$message_ar(String message_ar) {
        this.message_ar = message_ar;
    }

    @Override
    public void realmSet$selected(String selected) {
        this.selected = selected;
    }

    @Override
    public void realmSet$token_data(String token_data) {
        this.token_data = token_data;
    }

    /**
     * type is a free string, so nothing here restricts which values are accepted.
     */
    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
