/*
 * Persisted frequent-flyer membership record stored by Realm, holding identifiers, a display name,
 * a creation date and a status, all as strings. Every field is read and written only through its
 * realmGet$/realmSet$ accessor pair.
 */
package com.syribex.flyakeed.RealmModels;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_flyakeed_RealmModels_MembershipRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Each persisted field has a matching realmGet$/realmSet$ pair, as the proxy interface requires.
 */
public class Membership extends RealmObject implements com_syribex_flyakeed_RealmModels_MembershipRealmProxyInterface {

    public String id;
    public String ffp_id;
    public String passenger_ffpid;
    public String name;
    public String date_created;
    public String status;

    @Ignore
    public static final String MEMBERSHIP_TABLE = "Membership";

    /**
     * A managed proxy is attached to its Realm context here; a plain instance keeps using its own
     * fields.
     */
    public Membership() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Plain accessors, overridden on managed proxies so that values come from the database.
     */
    public String realmGet$date_created() {
        return date_created;
    }

    public String realmGet$ffp_id() {
        return ffp_id;
    }

    public String realmGet$id() {
        return id;
    }

    public String realmGet$name() {
        return name;
    }

    public String realmGet$passenger_ffpid() {
        return passenger_ffpid;
    }

    public String realmGet$status() {
        return status;
    }

    public void realmSet$date_created(String str) {
        date_created = str;
    }

    public void realmSet$ffp_id(String str) {
        ffp_id = str;
    }

    public void realmSet$id(String str) {
        id = str;
    }

    public void realmSet$name(String str) {
        name = str;
    }

    public void realmSet$passenger_ffpid(String str) {
        passenger_ffpid = str;
    }

    public void realmSet$status(String str) {
        status = str;
    }
}
