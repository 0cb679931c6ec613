/*
 * Defines the persisted record for one inbound (return) flight leg, stored by Realm, with display
 * helpers that turn the raw string fields into text for the screen. Each helper reads its fields
 * through the realmGet$ accessors, so it works both on a detached instance and on a
 * database-backed proxy. Several helpers choose between two fields that hold the same kind of
 * value (date vs dep_date, departure_time vs dep_time, duration vs max_duration), and the first
 * one that is non-null wins. Formatting itself is delegated to SystemLib, and country names come
 * from SystemLib.hmCountries first and from RealmLib second.
 */
package com.syribex.flyakeed.RealmModels;

import android.content.Context;
import android.text.TextUtils;

import com.syribex.flyakeed.Classes.FlyAkeedApp;
import com.syribex.flyakeed.R;
import com.syribex.flyakeed.Realm.RealmLib;
import com.syribex.flyakeed.utils.SystemLib;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_flyakeed_RealmModels_InBoundRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Implementing the proxy interface requires one realmGet$/realmSet$ pair for each persisted field;
 * the helper methods below read fields only through these.
 */
public class InBound extends RealmObject implements com_syribex_flyakeed_RealmModels_InBoundRealmProxyInterface {

    @Ignore
    public static final String INBOUND_TABLE = "InBound";

    public String origin;
    public String origin_city;
    public String departure;
    public String departure_time;
    public String operating_code;
    public String dep_date;
    public String dep_time;
    public String price;
    /**
     * Numeric price used alongside the string price field; no method here converts one into the
     * other.
     */
    public double computedPrice;
    public String max_price;
    public String destination;
    public String destination_city;
    public String arrival;
    public String arrival_time;
    public String airportTo;
    public String airportTo_ar;
    public String arrival_date;
    public String arr_date;
    public String arr_time;
    public String flight_number;
    public String flight_no;
    public String airline;
    public String airline_br;
    public String cabin_equivalent;
    public String duration;
    public String max_duration;
    public String max_stop;
    public String terminal;
    public String terminal_to;
    public String currency;
    public String airportFrom;
    public String airportFrom_ar;
    public String fare_basis;
    public String available;
    public String pref_id;
    public String is_max_price;
    public String _class;
    public String cabins;
    public String change_request_detail_id;
    public String change_request_id;
    public String bookingid;
    public String date;
    public String electronicTicketing;
    public String ID;
    public String date_created;
    public String date_updated;
    public String stops;
    public String status;

    public int dayOfOperation;
    public int isAvailable;
    /**
     * Private and exposed only through realmGet$cabin/realmSet$cabin; getCabin reads the cabins
     * string, not this flag.
     */
    private boolean cabin;

    public String marketCode;
    public String fromTerminal;
    public String toTerminal;
    public String layover;
    public String flightID;
    public String inBoundID;
    public double totalPrice;
    public String group;

    /**
     * Ordered list of Segment records linked to this leg, reached through
     * realmGet$segments/realmSet$segments.
     */
    private RealmList<Segment> segments;

    /**
     * When Realm creates a managed proxy subclass, this call attaches the object to its Realm
     * context so that the overridden accessors read from and write to the database; a plain
     * instance skips it and keeps using its own fields.
     */
    public InBound() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    /**
     * Null and empty are treated alike: both yield the placeholder "--", so callers always get a
     * non-null string.
     */
    public String getAirlineBR() {

        if (!TextUtils.isEmpty(realmGet$airline_br()))
            return realmGet$airline_br();
        else return "--";
    }

    /**
     * The value is split on ":" and the second piece is kept, so "XY:ABC123" gives "ABC123";
     * "A:B:C" gives "B". Without a colon the whole value is returned, including the "--"
     * placeholder from getAirlineBR.
     */
    public String getAirlineBookingReference() {
        String airlineBooking = getAirlineBR();
        String[] bookingIds = airlineBooking.split(":");
        if (bookingIds != null && bookingIds.length > 1) {
            airlineBooking = bookingIds[1];
        }
        return airlineBooking;
    }


    /**
     * Returns an empty string when cabins is null or empty. Otherwise the value is trimmed and
     * lowercased, so " FALSE " counts as "false" and maps to the economy string resource; any
     * other value goes through SystemLib.getCabinType. Every result is then passed through
     * SystemLib.toTitleCase.
     */
    public String getCabin(Context mContext) {
        String cabin = "";
        if (!TextUtils.isEmpty(realmGet$cabins())) {
            cabin = realmGet$cabins().trim().toLowerCase();
            if (cabin.equals("false")) {
                cabin = mContext.getString(R.string.economy);
            } else {
                cabin = SystemLib.getCabinType(cabin, mContext);
            }
        }

        return SystemLib.toTitleCase(cabin);
    }

    /**
     * Formats the raw layover value with the same SystemLib.getDurations routine that
     * getDurationsFull uses.
     */
    public String getLayOverDuration() {
        return SystemLib.getDurations(realmGet$layover());
    }

    /**
     * Looks the arrival code up in the in-memory SystemLib.hmCountries map first and queries
     * RealmLib.getRouteByCode only on a miss. It returns "" when neither source knows the code.
     * The RealmLib instance is created even when the map hit makes it unnecessary.
     */
    public String getFullCountryNameTo(Context mContext) {
        RealmLib realmLib = new RealmLib(mContext);
        String strCountry = "";
        if (SystemLib.hmCountries.containsKey(realmGet$arrival())) {
            strCountry = SystemLib.hmCountries.get(realmGet$arrival()).getFullAddress();
        } else {
            CountryRoute route = realmLib.getRouteByCode(realmGet$arrival());
            if (route != null) {
                strCountry = route.getFullAddress();
            }
        }
        return strCountry;
    }

    /**
     * Same lookup as getFullCountryNameTo, keyed by the departure code instead of the arrival
     * code.
     */
    public String getFullCountryNameFrom(Context mContext) {
        RealmLib realmLib = new RealmLib(mContext);
        String strCountry = "";
        if (SystemLib.hmCountries.containsKey(realmGet$departure())) {
            strCountry = SystemLib.hmCountries.get(realmGet$departure()).getFullAddress();
        } else {
            CountryRoute route = realmLib.getRouteByCode(realmGet$departure());
            if (route != null) {
                strCountry = route.getFullAddress();
            }
        }
        return strCountry;
    }

    /**
     * Derived from flight_no rather than the marketCode field: "SV1020" gives "SV". flight_no must
     * be non-null and at least two characters long, or substring throws.
     */
    public String getMarketCode() {
        return realmGet$flight_no().substring(0, 2);
    }

    /**
     * The shared date field takes priority and dep_date is used only when date is null. The chosen
     * string is parsed by SystemLib.dateConverterYearMonthDay and re-formatted with
     * SystemLib.dateFormatter2.
     */
    public String getDepDate() {

        String date = "";
        if (realmGet$date() != null) {
            date = realmGet$date();
        } else {
            date = realmGet$dep_date();
        }

        return SystemLib.dateFormatter2.format(SystemLib.dateConverterYearMonthDay(date).getTime());
    }

    /**
     * Because date is checked first, this returns the same text as getDepDate whenever date is
     * set; arr_date matters only when date is null, and arrival_date is never consulted.
     */
    public String getArrDate() {

        String date = "";
        if (realmGet$date() != null) {
            date = realmGet$date();
        } else {
            date = realmGet$arr_date();
        }
        return SystemLib.dateFormatter2.format(SystemLib.dateConverterYearMonthDay(date).getTime());
    }

    /**
     * departure_time wins over dep_time. Colons are removed before conversion, so "14:30" reaches
     * SystemLib.timeConverter as "1430". If both fields are null, replace throws.
     */
    public String getDepTime() {
        String time = "";
        if (realmGet$departure_time() != null) {
            time = realmGet$departure_time();
        } else {
            time = realmGet$dep_time();
        }
        time = time.replace(":", "");
        return SystemLib.timeConverter(time);
    }

    /**
     * Same rule as getDepTime: arrival_time first, then arr_time, and "09:05" becomes "0905"
     * before SystemLib.timeConverter.
     */
    public String getArrTime() {
        String time = "";
        if (realmGet$arrival_time() != null) {
            time = realmGet$arrival_time();
        } else {
            time = realmGet$arr_time();
        }
        time = time.replace(":", "");
        return SystemLib.timeConverter(time);
    }


    /**
     * Uses the same date/dep_date choice as getDepDate, but the output format depends on the app
     * language. FlyAkeedApp.isEnglish selects dateFormatterWithoutYear_en, and any other language
     * goes to SystemLib.dateFormatterWithoutYearAr.
     */
    public String getDepDateWithoutYear() {
        String date = "";
        if (realmGet$date() != null) {
            date = realmGet$date();
        } else {
            date = realmGet$dep_date();
        }
        if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
            return SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverterYearMonthDay(date).getTime());
        } else {
            return SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(date).getTime());
        }
    }

    /**
     * Arrival counterpart of getDepDateWithoutYear, falling back to arr_date only when date is
     * null.
     */
    public String getArrDateWithoutYear() {
        String date = "";
        if (realmGet$date() != null) {
            date = realmGet$date();
        } else {
            date = realmGet$arr_date();
        }
        if (FlyAkeedApp.Companion.getInstance().isEnglish()) {
            return SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverterYearMonthDay(date).getTime());
        } else {
            return SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(date).getTime());
        }
    }

    /**
     * max_duration is consulted only when duration is null. An empty duration returns "" even if
     * max_duration is set, and "" is also returned when both are null or empty.
     */
    public String getDurationsFull() {
        String duration = "";

        if (realmGet$duration() != null) {
            if (!realmGet$duration().equals("")) {
                duration = SystemLib.getDurations(realmGet$duration());
            }
        } else {
            if (realmGet$max_duration() != null) {
                if (!realmGet$max_duration().equals("")) {
                    duration = SystemLib.getDurations(realmGet$max_duration());
                }
            }
        }

        return duration;
    }

    /**
     * From here down, each accessor simply returns or assigns its field. On a managed proxy Realm
     * overrides these methods, which is why the helpers above call realmGet$ instead of reading
     * fields directly.
     */
    public String realmGet$ID() {
        return ID;
    }

    public String realmGet$_class() {
        return _class;
    }

    public String realmGet$airline() {
        return airline;
    }

    public String realmGet$airline_br() {
        return airline_br;
    }

    public String realmGet$airportFrom() {
        return airportFrom;
    }

    public String realmGet$airportFrom_ar() {
        return airportFrom_ar;
    }

    public String realmGet$airportTo() {
        return airportTo;
    }

    public String realmGet$airportTo_ar() {
        return airportTo_ar;
    }

    public String realmGet$arr_date() {
        return arr_date;
    }

    public String realmGet$arr_time() {
        return arr_time;
    }

    public String realmGet$arrival() {
        return arrival;
    }

    public String realmGet$arrival_date() {
        return arrival_date;
    }

    public String realmGet$arrival_time() {
        return arrival_time;
    }

    public String realmGet$available() {
        return available;
    }

    public String realmGet$bookingid() {
        return bookingid;
    }

    /**
     * Boolean flag, separate from the cabins string that getCabin formats.
     */
    public boolean realmGet$cabin() {
        return cabin;
    }

    public String realmGet$cabin_equivalent() {
        return cabin_equivalent;
    }

    public String realmGet$cabins() {
        return cabins;
    }

    public String realmGet$change_request_detail_id() {
        return change_request_detail_id;
    }

    public String realmGet$change_request_id() {
        return change_request_id;
    }

    public double realmGet$computedPrice() {
        return computedPrice;
    }

    public String realmGet$currency() {
        return currency;
    }

    public String realmGet$date() {
        return date;
    }

    public String realmGet$date_created() {
        return date_created;
    }

    public String realmGet$date_updated() {
        return date_updated;
    }

    public int realmGet$dayOfOperation() {
        return dayOfOperation;
    }

    public String realmGet$dep_date() {
        return dep_date;
    }

    public String realmGet$dep_time() {
        return dep_time;
    }

    public String realmGet$departure() {
        return departure;
    }

    public String realmGet$departure_time() {
        return departure_time;
    }

    public String realmGet$destination() {
        return destination;
    }

    public String realmGet$destination_city() {
        return destination_city;
    }

    public String realmGet$duration() {
        return duration;
    }

    public String realmGet$electronicTicketing() {
        return electronicTicketing;
    }

    public String realmGet$fare_basis() {
        return fare_basis;
    }

    public String realmGet$flightID() {
        return flightID;
    }

    public String realmGet$flight_no() {
        return flight_no;
    }

    public String realmGet$flight_number() {
        return flight_number;
    }

    public String realmGet$fromTerminal() {
        return fromTerminal;
    }

    public String realmGet$group() {
        return group;
    }

    public String realmGet$inBoundID() {
        return inBoundID;
    }

    public int realmGet$isAvailable() {
        return isAvailable;
    }

    public String realmGet$is_max_price() {
        return is_max_price;
    }

    public String realmGet$layover() {
        return layover;
    }

    public String realmGet$marketCode() {
        return marketCode;
    }

    public String realmGet$max_duration() {
        return max_duration;
    }

    public String realmGet$max_price() {
        return max_price;
    }

    public String realmGet$max_stop() {
        return max_stop;
    }

    public String realmGet$operating_code() {
        return operating_code;
    }

    public String realmGet$origin() {
        return origin;
    }

    public String realmGet$origin_city() {
        return origin_city;
    }

    public String realmGet$pref_id() {
        return pref_id;
    }

    public String realmGet$price() {
        return price;
    }

    /**
     * The list is returned and stored as a raw RealmList, while the field is declared
     * RealmList<Segment>, so element types are not checked at these two points.
     */
    public RealmList realmGet$segments() {
        return segments;
    }

    public String realmGet$status() {
        return status;
    }

    public String realmGet$stops() {
        return stops;
    }

    public String realmGet$terminal() {
        return terminal;
    }

    public String realmGet$terminal_to() {
        return terminal_to;
    }

    public String realmGet$toTerminal() {
        return toTerminal;
    }

    public double realmGet$totalPrice() {
        return totalPrice;
    }

    /**
     * Setters only assign the field. Nothing here validates input, so null and empty values are
     * stored as given.
     */
    public void realmSet$ID(String str) {
        ID = str;
    }

    public void realmSet$_class(String str) {
        _class = str;
    }

    public void realmSet$airline(String str) {
        airline = str;
    }

    public void realmSet$airline_br(String str) {
        airline_br = str;
    }

    public void realmSet$airportFrom(String str) {
        airportFrom = str;
    }

    public void realmSet$airportFrom_ar(String str) {
        airportFrom_ar = str;
    }

    public void realmSet$airportTo(String str) {
        airportTo = str;
    }

    public void realmSet$airportTo_ar(String str) {
        airportTo_ar = str;
    }

    public void realmSet$arr_date(String str) {
        arr_date = str;
    }

    public void realmSet$arr_time(String str) {
        arr_time = str;
    }

    public void realmSet$arrival(String str) {
        arrival = str;
    }

    public void realmSet$arrival_date(String str) {
        arrival_date = str;
    }

    public void realmSet$arrival_time(String str) {
        arrival_time = str;
    }

    public void realmSet$available(String str) {
        available = str;
    }

    public void realmSet$bookingid(String str) {
        bookingid = str;
    }

    /**
     * Sets only the boolean flag; cabins, which drives getCabin, is unchanged.
     */
    public void realmSet$cabin(boolean isCabin) {
        cabin = isCabin;
    }

    public void realmSet$cabin_equivalent(String str) {
        cabin_equivalent = str;
    }

    public void realmSet$cabins(String str) {
        cabins = str;
    }

    public void realmSet$change_request_detail_id(String str) {
        change_request_detail_id = str;
    }

    public void realmSet$change_request_id(String str) {
        change_request_id = str;
    }

    public void realmSet$computedPrice(double value) {
        computedPrice = value;
    }

    public void realmSet$currency(String str) {
        currency = str;
    }

    public void realmSet$date(String str) {
        date = str;
    }

    public void realmSet$date_created(String str) {
        date_created = str;
    }

    public void realmSet$date_updated(String str) {
        date_updated = str;
    }

    public void realmSet$dayOfOperation(int value) {
        dayOfOperation = value;
    }

    public void realmSet$dep_date(String str) {
        dep_date = str;
    }

    public void realmSet$dep_time(String str) {
        dep_time = str;
    }

    public void realmSet$departure(String str) {
        departure = str;
    }

    public void realmSet$departure_time(String str) {
        departure_time = str;
    }

    public void realmSet$destination(String str) {
        destination = str;
    }

    public void realmSet$destination_city(String str) {
        destination_city = str;
    }

    public void realmSet$duration(String str) {
        duration = str;
    }

    public void realmSet$electronicTicketing(String str) {
        electronicTicketing = str;
    }

    public void realmSet$fare_basis(String str) {
        fare_basis = str;
    }

    public void realmSet$flightID(String str) {
        flightID = str;
    }

    public void realmSet$flight_no(String str) {
        flight_no = str;
    }

    public void realmSet$flight_number(String str) {
        flight_number = str;
    }

    public void realmSet$fromTerminal(String str) {
        fromTerminal = str;
    }

    public void realmSet$group(String str) {
        group = str;
    }

    public void realmSet$inBoundID(String str) {
        inBoundID = str;
    }

    public void realmSet$isAvailable(int value) {
        isAvailable = value;
    }

    public void realmSet$is_max_price(String str) {
        is_max_price = str;
    }

    public void realmSet$layover(String str) {
        layover = str;
    }

    public void realmSet$marketCode(String str) {
        marketCode = str;
    }

    public void realmSet$max_duration(String str) {
        max_duration = str;
    }

    public void realmSet$max_price(String str) {
        max_price = str;
    }

    public void realmSet$max_stop(String str) {
        max_stop = str;
    }

    public void realmSet$operating_code(String str) {
        operating_code = str;
    }

    public void realmSet$origin(String str) {
        origin = str;
    }

    public void realmSet$origin_city(String str) {
        origin_city = str;
    }

    public void realmSet$pref_id(String str) {
        pref_id = str;
    }

    public void realmSet$price(String str) {
        price = str;
    }

    /**
     * Replaces the whole segment list reference rather than adding to the existing list.
     */
    public void realmSet$segments(RealmList realmList) {
        segments = realmList;
    }

    public void realmSet$status(String str) {
        status = str;
    }

    public void realmSet$stops(String str) {
        stops = str;
    }

    public void realmSet$terminal(String str) {
        terminal = str;
    }

    public void realmSet$terminal_to(String str) {
        terminal_to = str;
    }

    public void realmSet$toTerminal(String str) {
        toTerminal = str;
    }

    public void realmSet$totalPrice(double value) {
        totalPrice = value;
    }
}
