/*
 * Models a searchable place, such as an airport or a city, in Realm with default and Arabic
 * variants of its name, address and country, plus getters that choose between them by language.
 * Two language checks are mixed. getAddress and getFullAddress test isEnglish(), while getCountry,
 * getAirportName and getFullAirportName compare getDefaultLang() with "ar". getAddress can also
 * fall back to the Arabic address of the entry stored under the same code in
 * SystemLib.hmCountries. The @Ignore members cityAirports and isCurrentLocationButton are
 * in-memory state only, and isCityAndHasAirports depends on callers filling cityAirports.
 */
package com.syribex.flyakeed.RealmModels;

import android.text.TextUtils;

import com.syribex.flyakeed.Classes.FlyAkeedApp;
import com.syribex.flyakeed.utils.SystemLib;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_flyakeed_RealmModels_CountryRouteRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Locale;

public class CountryRoute extends RealmObject
        implements com_syribex_flyakeed_RealmModels_CountryRouteRealmProxyInterface {
    @Ignore
    public static String TABLE_COUNTRY_ROUTE = "CountryRoute";
    public String code;
    public String type;
    public String airport_id;
    /**
     * is_arabic is a boxed Integer. isArabic unboxes it, so it must be set before that call.
     */
    public Integer is_arabic;
    public String address;
    public String address_ar;
    public String country;
    public String country_ar;
    public String name;
    public String name_ar;
    public String state;
    public String city_id;
    public String city_code;
    public String is_sub;
    public Integer sectionIndex;
    public String sectionLetter;
    public String lat;
    public String lon;

    /**
     * The six name, address and country fields in both languages start as "", so the getters see
     * null there only if a setter later writes null. cityAirports starts empty so that
     * isCityAndHasAirports can call size() without a null check.
     */
    public CountryRoute() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$name("");
        realmSet$address("");
        realmSet$country("");
        realmSet$name_ar("");
        realmSet$address_ar("");
        realmSet$country_ar("");
        cityAirports = new ArrayList<>();
    }

    /**
     * Throws NullPointerException when is_arabic is null, because the Integer is unboxed for the
     * comparison. Any value other than 1 gives false.
     */
    public boolean isArabic() {
        return realmGet$is_arabic() == 1;
    }

    /**
     * Not persisted. The constructor resets it to an empty list on every instance, so it holds
     * only what callers add after construction.
     */
    @Ignore
    public ArrayList<CountryRoute> cityAirports;

    @Ignore
    public boolean isCurrentLocationButton = false;

    /**
     * Lowercases type with Locale.ENGLISH so the device locale cannot change the match. For
     * example, type "City" with two airports gives true, with none gives false, and a null or ""
     * type gives false.
     */
    public boolean isCityAndHasAirports() {
        if (!TextUtils.isEmpty(realmGet$type())) {
            return TextUtils.equals(realmGet$type().toLowerCase(Locale.ENGLISH), "city") && cityAirports.size() > 0;
        }
        return false;
    }

    /**
     * Takes address_ar when it is non-empty. Otherwise it looks up SystemLib.hmCountries by code
     * and uses that entry's address_ar, which may itself be null or empty. Finally it overrides
     * every choice with address whenever the app is English, so the map lookup matters only for
     * non-English users. For example, address "Riyadh", an empty address_ar and a map hit give the
     * map entry's Arabic address.
     */
    public String getAddress() {
        String  addressVal = realmGet$address();
        if (!TextUtils.isEmpty(realmGet$address_ar())) {
            addressVal = realmGet$address_ar();
        } else {
            if (SystemLib.hmCountries != null) {
                CountryRoute aCountry = SystemLib.hmCountries.get(realmGet$code());
                if (aCountry != null) {
                    addressVal = aCountry.realmGet$address_ar();
                }
            }
        }


        if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
            addressVal = realmGet$address();
        }

        return addressVal;
    }

    /**
     * Makes the same language choice as getAddress but without the map fallback, then appends ", "
     * and getCountry(). The two halves use different language checks, and a null address is
     * concatenated as "null".
     */
    public String getFullAddress() {
        String  mAddress = realmGet$address();
        if (realmGet$address_ar() != null && !realmGet$address_ar().equals("")) {
            mAddress = realmGet$address_ar();
        }
        if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
            mAddress = realmGet$address();
        }

        return mAddress + ", " + getCountry();
    }

    /**
     * Takes country_ar when it is non-empty, then reverts to country unless the default language
     * is exactly "ar". Arabic is returned only when both conditions hold.
     */
    public String getCountry() {
        String  countryVal = realmGet$country();
        if (realmGet$country_ar() != null && !realmGet$country_ar().equals("")) {
            countryVal = realmGet$country_ar();
        }

        if (!FlyAkeedApp.Companion.getInstance().getDefaultLang().equals("ar")) {
            countryVal = realmGet$country();
        }

        return countryVal;
    }

    /**
     * Uses name_ar only when the language is "ar" and name_ar is non-empty. Otherwise it returns
     * name.
     */
    public String getAirportName() {
        String  airportName = realmGet$name();
        if (FlyAkeedApp.Companion.getInstance().getDefaultLang().equals("ar") && realmGet$name_ar() != null && !realmGet$name_ar().equals("")) {
            airportName = realmGet$name_ar();
        }
        return airportName;
    }

    /**
     * Builds "address (name)" in one language. For "ar", it uses address_ar if non-empty, else
     * address, then adds name_ar in parentheses when name_ar is non-null, so an empty name_ar
     * yields "X ()". Otherwise it uses address if non-null, else address_ar, then adds name when
     * non-null. For example, address "Jeddah" and name "Main" give "Jeddah (Main)".
     */
    public String getFullAirportName() {
        String  fullAirportName;
        if (FlyAkeedApp.Companion.getInstance().getDefaultLang().equals("ar")) {
            fullAirportName = realmGet$address();
            if (realmGet$address_ar() != null && !realmGet$address_ar().equals("")) {
                fullAirportName = realmGet$address_ar();
            }

            if (realmGet$name_ar() != null) {
                fullAirportName += " (" + realmGet$name_ar() + ")";
            }
        } else {
            if (realmGet$address() != null) {
                fullAirportName = realmGet$address();
            } else {
                fullAirportName = realmGet$address_ar();
            }

            if (realmGet$name() != null) {
                fullAirportName += " (" + realmGet$name() + ")";
            }
        }
        return fullAirportName;
    }

    public String realmGet$address() {
        return this.address;
    }

    public String realmGet$address_ar() {
        return this.address_ar;
    }

    public String realmGet$airport_id() {
        return this.airport_id;
    }

    public String realmGet$city_code() {
        return this.city_code;
    }

    public String realmGet$city_id() {
        return this.city_id;
    }

    public String realmGet$code() {
        return this.code;
    }

    public String realmGet$country() {
        return this.country;
    }

    public String realmGet$country_ar() {
        return this.country_ar;
    }

    public Integer realmGet$is_arabic() {
        return this.is_arabic;

    }

    public String realmGet$is_sub() {
        return this.is_sub;
    }

    public String realmGet$lat() {
        return this.lat;
    }

    public String realmGet$lon() {
        return this.lon;
    }

    public String realmGet$name() {
        return this.name;
    }

    public String realmGet$name_ar() {
        return this.name_ar;
    }

    /**
     * sectionIndex is a boxed Integer with no constructor default, so it stays null until it is
     * set.
     */
    public Integer realmGet$sectionIndex() {
        return this.sectionIndex;
    }

    public String realmGet$sectionLetter() {
        return this.sectionLetter;
    }

    public String realmGet$state() {
        return this.state;
    }

    public String realmGet$type() {
        return this.type;
    }

    public void realmSet$address(String address) {
        this.address = address;
    }

    public void realmSet$address_ar(String address_ar) {
        this.address_ar = address_ar;
    }

    public void realmSet$airport_id(String airport_id) {
        this.airport_id = airport_id;
    }

    public void realmSet$city_code(String city_code) {
        this.city_code = city_code;
    }

    public void realmSet$city_id(String city_id) {
        this.city_id = city_id;
    }

    public void realmSet$code(String code) {
        this.code = code;
    }

    public void realmSet$country(String country) {
        this.country = country;
    }

    public void realmSet$country_ar(String country_ar) {
        this.country_ar = country_ar;
    }

    public void realmSet$is_arabic(Integer is_arabic) {
        this.is_arabic = is_arabic;
    }

    public void realmSet$is_sub(String is_sub) {
        this.is_sub = is_sub;
    }

    public void realmSet$lat(String lat) {
        this.lat = lat;
    }

    public void realmSet$lon(String lon) {
        this.lon = lon;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$name_ar(String name_ar) {
        this.name_ar = name_ar;
    }

    public void realmSet$sectionIndex(Integer sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public void realmSet$sectionLetter(String sectionLetter) {
        this.sectionLetter = sectionLetter;
    }

    public void realmSet$state(String state) {
        this.state = state;
    }

    public void realmSet$type(String type) {
        this.type = type;
    }
}
