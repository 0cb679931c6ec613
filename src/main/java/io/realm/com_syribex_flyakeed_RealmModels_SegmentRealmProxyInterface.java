/*
 * Declares the Realm accessor pairs for one flight segment record: route, times, dates, cabin,
 * fare and baggage data, each read through realmGet$ and written through realmSet$. Most fields
 * are Strings and may be null. The four int fields are never null.
 */
package io.realm;

public interface com_syribex_flyakeed_RealmModels_SegmentRealmProxyInterface {

    public String realmGet$from();
    public void realmSet$from(String value);
    public String realmGet$to();
    public void realmSet$to(String value);
    public String realmGet$flightNumber();
    public void realmSet$flightNumber(String value);
    public String realmGet$farebasis();
    public void realmSet$farebasis(String value);
    public String realmGet$cabin();
    public void realmSet$cabin(String value);
    public String realmGet$depTime();
    public void realmSet$depTime(String value);
    public String realmGet$arrTime();
    public void realmSet$arrTime(String value);
    public String realmGet$operatingCode();
    public void realmSet$operatingCode(String value);
    public String realmGet$depDate();
    public void realmSet$depDate(String value);
    public String realmGet$equipment();
    public void realmSet$equipment(String value);
    public String realmGet$arrDate();
    public void realmSet$arrDate(String value);
    public String realmGet$electronicTicketing();
    public void realmSet$electronicTicketing(String value);
    /**
     * dayOfOperation, quantity, baggage and segmentNumber are primitive ints. They cannot hold
     * null, so an unset value reads as 0 rather than as absent.
     */
    public int realmGet$dayOfOperation();
    public void realmSet$dayOfOperation(int value);
    public int realmGet$quantity();
    public void realmSet$quantity(int value);
    public String realmGet$effectivePeriod();
    public void realmSet$effectivePeriod(String value);
    public String realmGet$marketCode();
    public void realmSet$marketCode(String value);
    /**
     * baggage keeps only the number. Its unit is a separate String in baggageUnit, so the two have
     * to be read together.
     */
    public int realmGet$baggage();
    public void realmSet$baggage(int value);
    public String realmGet$baggageUnit();
    public void realmSet$baggageUnit(String value);
    public int realmGet$segmentNumber();
    public void realmSet$segmentNumber(int value);
    public String realmGet$toTerminal();
    public void realmSet$toTerminal(String value);
    public String realmGet$fromTerminal();
    public void realmSet$fromTerminal(String value);
    public String realmGet$ptc();
    public void realmSet$ptc(String value);
}
