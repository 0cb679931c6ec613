/*
 * Getter and setter pairs that Realm uses for a stored route place: its code, type, airport, city
 * and country data, English and Arabic names and addresses, section fields for grouped lists and
 * coordinates. Each field has one getter and one setter.
 */
package io.realm;

public interface com_syribex_flyakeed_RealmModels_CountryRouteRealmProxyInterface {

    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$airport_id();
    public void realmSet$airport_id(String value);
    /**
     * is_arabic is a boxed Integer rather than an int, so it can hold null.
     */
    public Integer realmGet$is_arabic();
    public void realmSet$is_arabic(Integer value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$address_ar();
    public void realmSet$address_ar(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$country_ar();
    public void realmSet$country_ar(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$name_ar();
    public void realmSet$name_ar(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$city_id();
    public void realmSet$city_id(String value);
    public String realmGet$city_code();
    public void realmSet$city_code(String value);
    /**
     * is_sub is a string, while is_arabic is an Integer, so the two flags are read differently.
     */
    public String realmGet$is_sub();
    public void realmSet$is_sub(String value);
    /**
     * sectionIndex is also a boxed Integer and may be null, unlike a primitive index.
     */
    public Integer realmGet$sectionIndex();
    public void realmSet$sectionIndex(Integer value);
    public String realmGet$sectionLetter();
    public void realmSet$sectionLetter(String value);
    /**
     * Latitude and longitude are strings; numeric use needs parsing by the caller.
     */
    public String realmGet$lat();
    public void realmSet$lat(String value);
    public String realmGet$lon();
    public void realmSet$lon(String value);
}
