/*
 * Holds one flight leg as a Realm object whose fields are mostly raw strings, and turns them into
 * display or request text. The date and time getters choose between two families of fields (date,
 * departure_time, arrival_time versus dep_date, dep_time, arr_date, arr_time), parse the chosen
 * string as year-month-day and format it with SystemLib formatters picked by the app's language.
 * The price, duration, cabin, market-code and booking-reference getters parse their field or fall
 * back to a placeholder. The country-name getters check the in-memory SystemLib.hmCountries map
 * before querying RealmLib, and every helper reads fields through the realmGet$ accessors at the
 * bottom.
 */
package com.syribex.flyakeed.RealmModels;

import android.content.Context;
import android.text.TextUtils;

import com.syribex.flyakeed.Classes.FlyAkeedApp;
import com.syribex.flyakeed.R;
import com.syribex.flyakeed.Realm.RealmLib;
import com.syribex.flyakeed.utils.ExtensionFunctionsKt;
import com.syribex.flyakeed.utils.SystemLib;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_flyakeed_RealmModels_OutBoundRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Locale;

/**
 * Each stored field has a realmGet$/realmSet$ pair required by the implemented interface. The
 * pairs read and write the field directly, with no checks.
 */
public class OutBound extends RealmObject implements com_syribex_flyakeed_RealmModels_OutBoundRealmProxyInterface {

    public String outBoundID;
    public String inBoundID;

    @Ignore
    public static final String OUTBOUND_TABLE = "OutBound";

    public String ID;
    public String flightID;
    public String _class;
    /**
     * Kept as text; getPrice parses it with Double.valueOf, so it must hold a decimal number or
     * price formatting fails.
     */
    public String price;
    public String currency;
    public String airline;
    public String airline_br;
    public String departure;
    public String arrival;
    public String dep_date;
    public String dep_time;
    public String arr_date;
    public String arr_time;
    public String duration;
    public String flight_no;
    public String cabins;
    public String stops;
    public String layover;
    public String is_max_price;
    public String airportFrom;
    public String airportTo;
    public String airportFrom_ar;
    public String airportTo_ar;
    public String group;
    public String terminal;
    public String terminal_to;
    public String flight_number;
    public String origin_city;
    public String destination_city;
    /**
     * A separate boolean flag; getCabin reads the cabins string, not this field.
     */
    private boolean cabin;
    public String max_price;
    public String max_duration;
    public String available;
    public String fromTerminal;
    public String toTerminal;
    /**
     * Typed list of Segment; realmSet$segments casts an untyped RealmList into it without checking
     * elements.
     */
    private RealmList<Segment> segments;
    public String origin;
    public String destination;
    public String status;
    public String marketCode;
    public String fare_basis;
    public String dayOfOperation;
    /**
     * When non-null, this field takes precedence over dep_date in the departure getters. In the
     * arrival getters it is a fallback when arr_date is empty.
     */
    public String date;
    /**
     * When non-null, takes precedence over dep_time in getDepTime; arrival_time plays the same
     * role over arr_time.
     */
    public String departure_time;
    public String arrival_time;
    public String arrival_date;
    public String bookingid;
    public String pref_id;
    public String cabin_equivalent;
    public String max_stop;
    public String date_updated;
    public String date_created;
    public String change_request_detail_id;
    public String change_request_id;
    public String operating_code;
    public String electronicTicketing;

    /**
     * Only instances that are RealmObjectProxy subclasses get realm$injectObjectContext called. An
     * object built with plain new skips it and just holds its own fields.
     */
    public OutBound() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds "currency + space + formatted price". Any exception, such as getPrice failing on a
     * null or non-numeric price, is caught, printed, and turned into "". A null currency is not
     * caught: string concatenation prints it as "null".
     */
    public String getFullPrice() {
        try {
            return realmGet$currency() + " " + (ExtensionFunctionsKt.toPriceFormat(getPrice()));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Uses date whenever it is non-null, even if it is empty, and only otherwise uses dep_date.
     * The chosen string is parsed as year-month-day and formatted with dateFormatter2 in English
     * or dateFormatter2Ar otherwise. Parse failures are not caught here.
     */
    public String getDepDate() {
        String dateStr = "";
        if (realmGet$date() != null) {
            dateStr = realmGet$date();
        } else {
            dateStr = realmGet$dep_date();
        }
        if (FlyAkeedApp.Companion.getInstance().isEnglish())
            return SystemLib.dateFormatter2.format(SystemLib.dateConverterYearMonthDay(dateStr).getTime());
        else return SystemLib.dateFormatter2Ar(SystemLib.dateConverterYearMonthDay(dateStr).getTime());
    }

    /**
     * When date is non-null it wins over arr_date, except that arr_date, when set, supplies the
     * arrival day.
     */
    public String getArrDate() {
        // If date is non-null and arr_date is non-empty, arr_date is used; if arr_date is null or
        // empty, date is used. If date is null, arr_date is used as is, even when empty.
        String dateStr = "";
        if (realmGet$date() != null) {
            dateStr = !TextUtils.isEmpty(realmGet$arr_date()) ? realmGet$arr_date() : realmGet$date();
        } else {
            dateStr = realmGet$arr_date();
        }
        if (FlyAkeedApp.Companion.getInstance().isEnglish())
            return SystemLib.dateFormatter2.format(SystemLib.dateConverterYearMonthDay(dateStr).getTime());
        else return SystemLib.dateFormatter2Ar(SystemLib.dateConverterYearMonthDay(dateStr).getTime());
    }

    /**
     * Chooses the source string exactly as getArrDate does, but always formats with
     * apiDateFormatter whatever the app language, so the output does not change with the UI
     * locale.
     */
    public String getArrDateApi() {
        String dateStr = "";
        if (realmGet$date() != null) {
            dateStr = !TextUtils.isEmpty(realmGet$arr_date()) ? realmGet$arr_date() : realmGet$date();
        } else {
            dateStr = realmGet$arr_date();
        }
        return SystemLib.apiDateFormatter.format(SystemLib.dateConverterYearMonthDay(dateStr).getTime());
    }

    /**
     * Picks departure_time if non-null, else dep_time. Colons are stripped before
     * SystemLib.timeConverter, so "14:30" is passed as "1430". If both fields are null, the
     * replace call throws a NullPointerException.
     */
    public String getDepTime() {
        String timeStr = "";
        if (realmGet$departure_time() != null) {
            timeStr = realmGet$departure_time();
        } else {
            timeStr = realmGet$dep_time();
        }
        timeStr = timeStr.replace(":", "");
        return SystemLib.timeConverter(timeStr);
    }

    /**
     * Same selection and colon stripping as getDepTime, using arrival_time first and arr_time as
     * the fallback. For example, "09:05" reaches timeConverter as "0905".
     */
    public String getArrTime() {
        String timeStr = "";
        if (realmGet$arrival_time() != null) {
            timeStr = realmGet$arrival_time();
        } else {
            timeStr = realmGet$arr_time();
        }
        timeStr = timeStr.replace(":", "");
        return SystemLib.timeConverter(timeStr);
    }

    /**
     * Same source choice as getDepDate (date if non-null, else dep_date), formatted without the
     * year: dateFormatterWithoutYear_en in English, dateFormatterWithoutYearAr otherwise.
     */
    public String getDepDateWithoutYear() {
        String dateStr = "";
        if (realmGet$date() != null) {
            dateStr = realmGet$date();
        } else {
            dateStr = realmGet$dep_date();
        }
        if (FlyAkeedApp.Companion.getInstance().isEnglish())
            return SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverterYearMonthDay(dateStr).getTime());
        else return SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(dateStr).getTime());
    }

    /**
     * Same source choice as getArrDate, including preferring a non-empty arr_date when date is
     * set, formatted with the year-less English or Arabic formatter.
     */
    public String getArrDateWithoutYear() {
        String dateStr = "";
        if (realmGet$date() != null) {
            dateStr = !TextUtils.isEmpty(realmGet$arr_date()) ? realmGet$arr_date() : realmGet$date();
        } else {
            dateStr = realmGet$arr_date();
        }
        if (FlyAkeedApp.Companion.getInstance().isEnglish())
            return SystemLib.dateFormatterWithoutYear_en.format(SystemLib.dateConverterYearMonthDay(dateStr).getTime());
        else return SystemLib.dateFormatterWithoutYearAr(SystemLib.dateConverterYearMonthDay(dateStr).getTime());
    }

    /**
     * Passes the raw layover string straight to SystemLib.getDurations, with no null or empty
     * check here.
     */
    public String getLayOverDuration() {
        return SystemLib.getDurations(realmGet$layover());
    }

    /**
     * A non-null duration decides the result on its own. An empty duration returns "" even when
     * max_duration is set. Only a null duration lets a non-empty max_duration be formatted
     * instead.
     */
    public String getDurationsFull() {
        // max_duration is only used when no duration is set at all
        if (realmGet$duration() != null) {
            return realmGet$duration().equals("") ? "" : SystemLib.getDurations(realmGet$duration());
        } else {
            if (realmGet$max_duration() != null && !realmGet$max_duration().equals("")) {
                return SystemLib.getDurations(realmGet$max_duration());
            }
        }
        return "";
    }

    /**
     * Double.valueOf throws NumberFormatException for non-numeric text and NullPointerException
     * for null. Callers other than getFullPrice must handle both.
     */
    public double getPrice() {
        return Double.valueOf(realmGet$price());
    }

    /**
     * Returns marketCode when it is non-empty. Otherwise it returns the first two characters of
     * flight_no (for example "XY123" gives "XY"), or "" when flight_no is null. A flight_no
     * shorter than two characters throws StringIndexOutOfBoundsException.
     */
    public String getMarketCode() {
        return !TextUtils.isEmpty(realmGet$marketCode()) ? realmGet$marketCode() : realmGet$flight_no() != null ? realmGet$flight_no().substring(0, 2) : "";
    }

    /**
     * Looks up the departure code in SystemLib.hmCountries first, and on a miss queries
     * RealmLib.getRouteByCode. Returns "" when neither source knows the code. A RealmLib is
     * constructed on every call, even when the map lookup succeeds.
     */
    public String getFullCountryNameFrom(Context mContext) {
        RealmLib realmLib = new RealmLib(mContext);
        String fullCountryName = "";
        if (SystemLib.hmCountries.containsKey(realmGet$departure())) {
            fullCountryName = SystemLib.hmCountries.get(realmGet$departure()).getFullAddress();
        } else {
            CountryRoute countryRoute = realmLib.getRouteByCode(realmGet$departure());
            if (countryRoute != null) {
                fullCountryName = countryRoute.getFullAddress();
            }
        }
        return fullCountryName;
    }

    /**
     * Mirror of getFullCountryNameFrom for the arrival code: map lookup first, then RealmLib, with
     * "" when both miss.
     */
    public String getFullCountryNameTo(Context mContext) {
        RealmLib realmLib = new RealmLib((mContext));
        String fullCountryName = "";
        if (SystemLib.hmCountries.containsKey(realmGet$arrival())) {
            fullCountryName = SystemLib.hmCountries.get(realmGet$arrival()).getFullAddress();
        } else {
            CountryRoute countryRoute = realmLib.getRouteByCode(realmGet$arrival());
            if (countryRoute != null) {
                fullCountryName = countryRoute.getFullAddress();
            }
        }
        return fullCountryName;
    }

    /**
     * cabins is trimmed and lowercased with Locale.ENGLISH, so the comparison does not depend on
     * the device locale. For example, " FALSE " becomes "false" and maps to the economy string
     * resource. Any other value goes to SystemLib.getCabinType. Null or empty cabins leaves cabin
     * as "", which is still passed through toTitleCase.
     */
    public String getCabin(Context mContext) {
        String cabin = "";
        if (!TextUtils.isEmpty(realmGet$cabins())) {
            cabin = realmGet$cabins().trim().toLowerCase(Locale.ENGLISH);
            if (cabin.equals("false")) {
                cabin = mContext.getString(R.string.economy);
            } else {
                cabin = SystemLib.getCabinType(cabin, mContext);
            }
        }
        return SystemLib.toTitleCase(cabin);
    }

    /**
     * "--" is the placeholder shown when airline_br is null or empty, and
     * getAirlineBookingReference falls back to it.
     */
    public String getAirlineBR() {
        return !TextUtils.isEmpty(realmGet$airline_br()) ? realmGet$airline_br() : "--";
    }

    /**
     * Splits on ":" and keeps only the second piece when there is more than one. "XY:ABC123" gives
     * "ABC123" and "A:B:C" gives "B". Input without a colon, including the "--" placeholder, is
     * returned unchanged. Because split drops trailing empty strings, "XY:" yields a single
     * element, so the whole "XY:" string is returned.
     */
    public String getAirlineBookingReference() {
        String bookingReference = getAirlineBR();
        String[] brArray = bookingReference.split(":");
        if (brArray != null && brArray.length > 1) {
            bookingReference = brArray[1];
        }
        return bookingReference;
    }


    /**
     * From here on, each getter returns its backing field and each setter overwrites it. None of
     * them validate, trim or copy the value.
     */
    public String realmGet$ID() {
        return this.ID;
    }

    public void realmSet$ID(String value) {
        this.ID = value;
    }

    public String realmGet$_class() {
        return this._class;
    }

    public void realmSet$_class(String value) {
        this._class = value;
    }

    public String realmGet$airline() {
        return this.airline;
    }

    public void realmSet$airline(String value) {
        this.airline = value;
    }

    public String realmGet$airline_br() {
        return this.airline_br;
    }

    public void realmSet$airline_br(String value) {
        this.airline_br = value;
    }

    public String realmGet$airportFrom() {
        return this.airportFrom;
    }

    public void realmSet$airportFrom(String value) {
        this.airportFrom = value;
    }

    public String realmGet$airportFrom_ar() {
        return this.airportFrom_ar;
    }

    public void realmSet$airportFrom_ar(String value) {
        this.airportFrom_ar = value;
    }

    public String realmGet$airportTo() {
        return this.airportTo;
    }

    public void realmSet$airportTo(String value) {
        this.airportTo = value;
    }

    public String realmGet$airportTo_ar() {
        return this.airportTo_ar;
    }

    public void realmSet$airportTo_ar(String value) {
        this.airportTo_ar = value;
    }

    public String realmGet$arr_date() {
        return this.arr_date;
    }

    public void realmSet$arr_date(String value) {
        this.arr_date = value;
    }

    public String realmGet$arr_time() {
        return this.arr_time;
    }

    public void realmSet$arr_time(String value) {
        this.arr_time = value;
    }

    public String realmGet$arrival() {
        return this.arrival;
    }

    public void realmSet$arrival(String value) {
        this.arrival = value;
    }

    public String realmGet$arrival_date() {
        return this.arrival_date;
    }

    public void realmSet$arrival_date(String value) {
        this.arrival_date = value;
    }

    public String realmGet$arrival_time() {
        return this.arrival_time;
    }

    public void realmSet$arrival_time(String value) {
        this.arrival_time = value;
    }

    public String realmGet$available() {
        return this.available;
    }

    public void realmSet$available(String value) {
        this.available = value;
    }

    public String realmGet$bookingid() {
        return this.bookingid;
    }

    public void realmSet$bookingid(String value) {
        this.bookingid = value;
    }


    /**
     * Accessor pair for the private boolean cabin flag, which defaults to false until set.
     */
    public boolean realmGet$cabin() {
        return this.cabin;
    }

    public void realmSet$cabin(boolean value) {
        this.cabin = value;
    }

    public String realmGet$cabin_equivalent() {
        return this.cabin_equivalent;
    }

    public void realmSet$cabin_equivalent(String value) {
        this.cabin_equivalent = value;
    }

    public String realmGet$cabins() {
        return this.cabins;
    }

    public void realmSet$cabins(String value) {
        this.cabins = value;
    }

    public String realmGet$change_request_detail_id() {
        return this.change_request_detail_id;
    }

    public void realmSet$change_request_detail_id(String value) {
        this.change_request_detail_id = value;
    }

    public String realmGet$change_request_id() {
        return this.change_request_id;
    }

    public void realmSet$change_request_id(String value) {
        this.change_request_id = value;
    }

    public String realmGet$currency() {
        return this.currency;
    }

    public void realmSet$currency(String value) {
        this.currency = value;
    }

    public String realmGet$date() {
        return this.date;
    }

    public void realmSet$date(String value) {
        this.date = value;
    }

    public String realmGet$date_created() {
        return this.date_created;
    }

    public void realmSet$date_created(String value) {
        this.date_created = value;
    }

    public String realmGet$date_updated() {
        return this.date_updated;
    }

    public void realmSet$date_updated(String value) {
        this.date_updated = value;
    }

    public String realmGet$dayOfOperation() {
        return this.dayOfOperation;
    }

    public void realmSet$dayOfOperation(String value) {
        this.dayOfOperation = value;
    }

    public String realmGet$dep_date() {
        return this.dep_date;
    }

    public void realmSet$dep_date(String value) {
        this.dep_date = value;
    }

    public String realmGet$dep_time() {
        return this.dep_time;
    }

    public void realmSet$dep_time(String value) {
        this.dep_time = value;
    }

    public String realmGet$departure() {
        return this.departure;
    }

    public void realmSet$departure(String value) {
        this.departure = value;
    }

    public String realmGet$departure_time() {
        return this.departure_time;
    }

    public void realmSet$departure_time(String value) {
        this.departure_time = value;
    }

    public String realmGet$destination() {
        return this.destination;
    }

    public void realmSet$destination(String value) {
        this.destination = value;
    }

    public String realmGet$destination_city() {
        return this.destination_city;
    }

    public void realmSet$destination_city(String value) {
        this.destination_city = value;
    }

    public String realmGet$duration() {
        return this.duration;
    }

    public void realmSet$duration(String value) {
        this.duration = value;
    }

    public String realmGet$electronicTicketing() {
        return this.electronicTicketing;
    }

    public void realmSet$electronicTicketing(String value) {
        this.electronicTicketing = value;
    }

    public String realmGet$fare_basis() {
        return this.fare_basis;
    }

    public void realmSet$fare_basis(String value) {
        this.fare_basis = value;
    }

    public String realmGet$flightID() {
        return this.flightID;
    }

    public void realmSet$flightID(String value) {
        this.flightID = value;
    }

    public String realmGet$flight_no() {
        return this.flight_no;
    }

    public void realmSet$flight_no(String value) {
        this.flight_no = value;
    }

    public String realmGet$flight_number() {
        return this.flight_number;
    }

    public void realmSet$flight_number(String value) {
        this.flight_number = value;
    }

    public String realmGet$fromTerminal() {
        return this.fromTerminal;
    }

    public void realmSet$fromTerminal(String value) {
        this.fromTerminal = value;
    }

    public String realmGet$group() {
        return this.group;
    }

    public void realmSet$group(String value) {
        this.group = value;
    }

    public String realmGet$inBoundID() {
        return this.inBoundID;
    }

    public void realmSet$inBoundID(String value) {
        this.inBoundID = value;
    }

    public String realmGet$is_max_price() {
        return this.is_max_price;
    }

    public void realmSet$is_max_price(String value) {
        this.is_max_price = value;
    }

    public String realmGet$layover() {
        return this.layover;
    }

    public void realmSet$layover(String value) {
        this.layover = value;
    }

    public String realmGet$marketCode() {
        return this.marketCode;
    }

    public void realmSet$marketCode(String value) {
        this.marketCode = value;
    }

    public String realmGet$max_duration() {
        return this.max_duration;
    }

    public void realmSet$max_duration(String value) {
        this.max_duration = value;
    }

    public String realmGet$max_price() {
        return this.max_price;
    }

    public void realmSet$max_price(String value) {
        this.max_price = value;
    }

    public String realmGet$max_stop() {
        return this.max_stop;
    }

    public void realmSet$max_stop(String value) {
        this.max_stop = value;
    }

    public String realmGet$operating_code() {
        return this.operating_code;
    }

    public void realmSet$operating_code(String value) {
        this.operating_code = value;
    }

    public String realmGet$origin() {
        return this.origin;
    }

    public void realmSet$origin(String value) {
        this.origin = value;
    }

    public String realmGet$origin_city() {
        return this.origin_city;
    }

    public void realmSet$origin_city(String value) {
        this.origin_city = value;
    }

    public String realmGet$outBoundID() {
        return this.outBoundID;
    }

    public void realmSet$outBoundID(String value) {
        this.outBoundID = value;
    }

    public String realmGet$pref_id() {
        return this.pref_id;
    }

    public void realmSet$pref_id(String value) {
        this.pref_id = value;
    }

    public String realmGet$price() {
        return this.price;
    }

    public void realmSet$price(String value) {
        this.price = value;
    }

    /**
     * Returns the list untyped. The matching setter casts without checking elements, so a list
     * holding another type would only fail when an element is read as Segment.
     */
    public RealmList realmGet$segments() {
        return this.segments;
    }

    public void realmSet$segments(RealmList value) {
        this.segments = (RealmList<Segment>) value;
    }

    public String realmGet$status() {
        return this.status;
    }

    public void realmSet$status(String value) {
        this.status = value;
    }

    public String realmGet$stops() {
        return this.stops;
    }

    public void realmSet$stops(String value) {
        this.stops = value;
    }

    public String realmGet$terminal() {
        return this.terminal;
    }

    public void realmSet$terminal(String value) {
        this.terminal = value;
    }

    public String realmGet$terminal_to() {
        return this.terminal_to;
    }

    public void realmSet$terminal_to(String value) {
        this.terminal_to = value;
    }

    public String realmGet$toTerminal() {
        return this.toTerminal;
    }

    public void realmSet$toTerminal(String value) {
        this.toTerminal = value;
    }

}
