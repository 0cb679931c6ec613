/*
 * Persists one flight leg in Realm, holding the airports, flight and fare details, schedule
 * strings, baggage allowance and terminals. Departure and arrival dates and times are private and
 * stored as raw strings. The public getters turn them into display text through SystemLib,
 * choosing between dateFormatterWithoutYear_en and dateFormatterWithoutYearAr from FlyAkeedApp's
 * isEnglish() on each call. getFullCountryNameFrom and getFullCountryNameTo look the from and to
 * codes up in the shared SystemLib.hmCountries map. Every method reads through the realmGet$
 * accessors so a managed proxy can supply the stored values.
 */
package com.syribex.flyakeed.RealmModels;

import com.syribex.flyakeed.Classes.FlyAkeedApp;
import com.syribex.flyakeed.utils.SystemLib;

import io.realm.RealmObject;
import io.realm.com_syribex_flyakeed_RealmModels_SegmentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Segment extends RealmObject implements com_syribex_flyakeed_RealmModels_SegmentRealmProxyInterface {
    public String from;
    public String to;
    public String flightNumber;
    public String farebasis;
    public String cabin;
    /**
     * The four date and time fields are private, so outside code sees only the formatted getters
     * or the raw realmGet$ accessors.
     */
    private String depTime;
    private String arrTime;
    public String operatingCode;
    private String depDate;
    public String equipment;
    private String arrDate;
    public String electronicTicketing;
    /**
     * The int fields default to 0 when unset, while the String fields default to null.
     */
    public int dayOfOperation;
    public int quantity;
    public String effectivePeriod;
    public String marketCode;
    /**
     * baggage is only a number; baggageUnit is stored next to it and nothing here converts between
     * units.
     */
    public int baggage;
    public String baggageUnit;
    public int segmentNumber;
    public String toTerminal;
    public String fromTerminal;
    public String ptc;

    /**
     * On a managed proxy, realm$injectObjectContext runs so the proxy can pick up its object
     * context; a plain new Segment() skips it.
     */
    public Segment() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Parses the raw depDate with SystemLib.dateConverter, then formats the result of getTime()
     * without the year. The English branch calls format on a formatter field, and the other branch
     * calls a SystemLib method. The language is checked on every call, so a language change shows
     * on the next read.
     */
    public String getDepDate() {
        if(FlyAkeedApp.Companion.getInstance().isEnglish()){
            return SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverter(realmGet$depDate()).getTime());
        }
        return SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverter(realmGet$depDate()).getTime());
    }

    /**
     * Returns SystemLib.timeConverter applied to the raw depTime; the stored string is left
     * unchanged.
     */
    public String getDepTime() {
        return SystemLib.timeConverter(realmGet$depTime());
    }

    /**
     * Follows the same parse-then-format steps as getDepDate, on arrDate.
     */
    public String getArrDate() {
        if(FlyAkeedApp.Companion.getInstance().isEnglish()){
            return SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverter(realmGet$arrDate()).getTime());
        }
        return SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverter(realmGet$arrDate()).getTime());
    }

    public String getArrTime() {
        return SystemLib.timeConverter(realmGet$arrTime());
    }

    /**
     * Returns "" when the from code is not a key in SystemLib.hmCountries; otherwise returns that
     * entry's getFullAddress(). Despite its name, the local countryCode holds that address text,
     * not a code.
     */
    public String getFullCountryNameFrom() {
        String countryCode = "";
        if (SystemLib.hmCountries.containsKey(realmGet$from())) {
            countryCode = SystemLib.hmCountries.get(realmGet$from()).getFullAddress();
        }
        return countryCode;
    }

    /**
     * Mirrors getFullCountryNameFrom for the to code; a code missing from the map gives "".
     */
    public String getFullCountryNameTo() {
        String countryCode = "";
        if (SystemLib.hmCountries.containsKey(realmGet$to())) {
            countryCode = SystemLib.hmCountries.get(realmGet$to()).getFullAddress();
        }
        return countryCode;
    }

    /**
     * The realmGet$ accessors return their fields unchanged; in a managed proxy, the override
     * reads the stored columns. getDepDate and the other display getters call these.
     */
    public String realmGet$arrDate() {
        return this.arrDate;
    }

    public String realmGet$arrTime() {
        return this.arrTime;
    }

    public int realmGet$baggage() {
        return this.baggage;
    }

    public String realmGet$baggageUnit() {
        return this.baggageUnit;
    }

    public String realmGet$cabin() {
        return this.cabin;
    }

    public int realmGet$dayOfOperation() {
        return this.dayOfOperation;
    }

    public String realmGet$depDate() {
        return this.depDate;
    }

    public String realmGet$depTime() {
        return this.depTime;
    }

    public String realmGet$effectivePeriod() {
        return this.effectivePeriod;
    }

    public String realmGet$electronicTicketing() {
        return this.electronicTicketing;
    }

    public String realmGet$equipment() {
        return this.equipment;
    }

    public String realmGet$farebasis() {
        return this.farebasis;
    }

    public String realmGet$flightNumber() {
        return this.flightNumber;
    }

    public String realmGet$from() {
        return this.from;
    }

    public String realmGet$fromTerminal() {
        return this.fromTerminal;
    }

    public String realmGet$marketCode() {
        return this.marketCode;
    }

    public String realmGet$operatingCode() {
        return this.operatingCode;
    }

    public String realmGet$ptc() {
        return this.ptc;
    }

    public int realmGet$quantity() {
        return this.quantity;
    }

    public int realmGet$segmentNumber() {
        return this.segmentNumber;
    }

    public String realmGet$to() {
        return this.to;
    }

    public String realmGet$toTerminal() {
        return this.toTerminal;
    }

    /**
     * The realmSet$ accessors assign their argument as is; the date and time setters take raw
     * strings, which the display getters later parse.
     */
    public void realmSet$arrDate(String arrDate) {
        this.arrDate = arrDate;
    }

    public void realmSet$arrTime(String arrTime) {
        this.arrTime = arrTime;
    }

    public void realmSet$baggage(int baggage) {
        this.baggage = baggage;
    }

    public void realmSet$baggageUnit(String baggageUnit) {
        this.baggageUnit = baggageUnit;
    }

    public void realmSet$cabin(String cabin) {
        this.cabin = cabin;
    }

    public void realmSet$dayOfOperation(int dayOfOperation) {
        this.dayOfOperation = dayOfOperation;
    }

    public void realmSet$depDate(String depDate) {
        this.depDate = depDate;
    }

    public void realmSet$depTime(String depTime) {
        this.depTime = depTime;
    }

    public void realmSet$effectivePeriod(String effectivePeriod) {
        this.effectivePeriod = effectivePeriod;
    }

    public void realmSet$electronicTicketing(String electronicTicketing) {
        this.electronicTicketing = electronicTicketing;
    }

    public void realmSet$equipment(String equipment) {
        this.equipment = equipment;
    }

    public void realmSet$farebasis(String farebasis) {
        this.farebasis = farebasis;
    }

    public void realmSet$flightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void realmSet$from(String from) {
        this.from = from;
    }

    public void realmSet$fromTerminal(String fromTerminal) {
        this.fromTerminal = fromTerminal;
    }

    public void realmSet$marketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void realmSet$operatingCode(String operatingCode) {
        this.operatingCode = operatingCode;
    }

    public void realmSet$ptc(String ptc) {
        this.ptc = ptc;
    }

    public void realmSet$quantity(int quantity) {
        this.quantity = quantity;
    }

    public void realmSet$segmentNumber(int segmentNumber) {
        this.segmentNumber = segmentNumber;
    }

    public void realmSet$to(String to) {
        this.to = to;
    }

    public void realmSet$toTerminal(String toTerminal) {
        this.toTerminal = toTerminal;
    }
}
