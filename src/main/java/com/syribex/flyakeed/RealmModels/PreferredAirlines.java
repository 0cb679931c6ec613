/*
 * Persists one preferred airline in Realm as four strings (name, name_ar, iata, airline_id), each
 * with a plain realmGet$/realmSet$ pair.
 */
package com.syribex.flyakeed.RealmModels;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_flyakeed_RealmModels_PreferredAirlinesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PreferredAirlines extends RealmObject
        implements com_syribex_flyakeed_RealmModels_PreferredAirlinesRealmProxyInterface {

    /**
     * TABLE_PREF_AIRLINES is equal to the simple class name.
     */
    @Ignore
    public static final String TABLE_PREF_AIRLINES = "PreferredAirlines";

    public String name;
    public String name_ar;
    public String iata;
    public String airline_id;

    /**
     * The proxy check lets a managed instance inject its object context; a plain instance starts
     * with all four fields null.
     */
    public PreferredAirlines() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String realmGet$airline_id() {
        return this.airline_id;
    }

    public String realmGet$iata() {
        return this.iata;
    }

    public String realmGet$name() {
        return this.name;
    }

    public String realmGet$name_ar() {
        return this.name_ar;
    }

    public void realmSet$airline_id(String airline_id) {
        this.airline_id = airline_id;
    }

    public void realmSet$iata(String iata) {
        this.iata = iata;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$name_ar(String name_ar) {
        this.name_ar = name_ar;
    }
}
