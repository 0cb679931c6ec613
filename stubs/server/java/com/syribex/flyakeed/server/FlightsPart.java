// Stand-in for the API's flight search (GDS): POST gds/flights and gds/flexible_dates, and the airports near the device (GET airport), priced from the schedule in stubs/server/data/flights.json; each search is kept in memory as a session for the later gds calls.
package com.syribex.flyakeed.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static com.syribex.flyakeed.server.Backend.Answer;
import static com.syribex.flyakeed.server.Backend.Request;
import static com.syribex.flyakeed.server.Backend.error;
import static com.syribex.flyakeed.server.Backend.number;
import static com.syribex.flyakeed.server.Backend.text;

/**
 * Serves flight search from flights.json: route sends GET airport to nearest, and POST gds/flights
 * and gds/flexible_dates to their builders. find keeps the entries whose first leg leaves the
 * asked airport and whose last leg reaches the other, on a listed weekday not before today. It
 * prices each asked cabin by day factor, passenger shares and currency rate, and marks an entry
 * available when its seats, less those in taken, cover the travellers. flights builds outbounds,
 * inbounds, round-trip pairs or multi-city chains (each leg leaving an hour after the last lands,
 * cheapest twenty kept). Each offer is filed in a new Session, which joins sessions only once the
 * answer is built.
 */
final class FlightsPart implements Backend.Part {
    static final DateTimeFormatter SHORT_DATE = DateTimeFormatter.ofPattern("ddMMyy");
    static final int FLEXIBLE_DAYS = 2;
    static final int MULTI_CITY_RESULTS = 20;
    /** How far an airport counts as near the device (GET airport). */
    static final int NEAR_KM = 700;

    /** One search: the form it came with and every flight it offered (outbounds, inbounds, multi-city itineraries) by flightID. */
    static final class Session {
        final String id;
        final Map<String, String> request;
        final Map<String, JsonObject> flights = new LinkedHashMap<>();
        /** The schedule entries (flights.json "flights") a flightID flies on, with the date each leaves. */
        final Map<String, List<Scheduled>> scheduled = new LinkedHashMap<>();

        Session(String id, Map<String, String> request) {
            this.id = id;
            this.request = Map.copyOf(request);
        }

        int travellers() {
            return number(request.getOrDefault("adult", "1")) + number(request.getOrDefault("child", "0"));
        }
    }

    /** A schedule entry on one date, in one cabin, with the fare for all the travellers of the search (currency of the search). */
    record Scheduled(JsonObject entry, LocalDate date, String cabin, double price, boolean available) {
    }

    private final JsonObject data;
    private final Map<String, JsonObject> airports = new LinkedHashMap<>();
    /** Session id to session; package-private for the other gds parts (anchored search, fare families, booking). */
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Seats taken by bookings, keyed by seatKey. */
    final Map<String, Integer> taken = new ConcurrentHashMap<>();

    private final Backend backend;

    FlightsPart(Backend backend, Path data) throws IOException {
        this.backend = backend;
        this.data = JsonParser.parseString(Files.readString(data.resolve("flights.json"))).getAsJsonObject();
        JsonParser.parseString(Files.readString(data.resolve("airports.json"))).getAsJsonArray()
                .forEach(a -> airports.put(text(a.getAsJsonObject(), "code"), a.getAsJsonObject()));
    }

    Session session(String sessionId) {
        return sessionId == null ? null : sessions.get(sessionId);
    }

    /** A flight (outbound, inbound or itinerary) as the search answered it; null for an unknown session or id. */
    JsonObject flight(String sessionId, String flightId) {
        Session s = session(sessionId);
        return s == null ? null : s.flights.get(flightId);
    }

    /** The branded fare families of a cabin (E, B, F) with what each adds to the fare, in SAR per traveller. */
    JsonArray fareFamilies(String cabin) {
        JsonArray families = data.getAsJsonObject("fare_families").getAsJsonArray(cabin);
        return families == null ? new JsonArray() : families;
    }

    JsonObject airlines() {
        return data.getAsJsonObject("airlines");
    }

    double rate(String currency) {
        JsonElement rate = data.getAsJsonObject("rates").get(currency);
        return rate == null ? 1 : rate.getAsDouble();
    }

    static String seatKey(JsonObject entry, LocalDate date, String cabin) {
        return flightNumbers(entry) + "|" + date + "|" + cabin;
    }

    /** Books seats on every schedule entry of a flight of a session. */
    void takeSeats(Session s, String flightId, int count) {
        for (Scheduled f : s.scheduled.getOrDefault(flightId, List.of())) taken.merge(seatKey(f.entry(), f.date(), f.cabin()), count, Integer::sum);
    }

    int seatsLeft(JsonObject entry, LocalDate date, String cabin) {
        JsonElement seats = entry.getAsJsonObject("seats").get(cabin);
        return (seats == null ? 0 : seats.getAsInt()) - taken.getOrDefault(seatKey(entry, date, cabin), 0);
    }

    @Override
    public Answer route(Request r, boolean signedIn) {
        if (r.method().equals("GET") && r.path().equals("airport")) return nearest(r.query("lat", ""), r.query("lon", ""));
        if (!r.method().equals("POST")) return null;
        return switch (r.path()) {
            case "gds/flights" -> flights(r.form());
            case "gds/flexible_dates" -> flexibleDates(r.form());
            default -> null;
        };
    }

    /** GET airport?lat&lon: the airports of the data set within NEAR_KM of the device, nearest first, in the app's NearestAirportsResponse form. */
    private Answer nearest(String lat, String lon) {
        double la, lo;
        try {
            la = Double.parseDouble(lat);
            lo = Double.parseDouble(lon);
        } catch (NumberFormatException e) {
            return error(422, "lat and lon are required");
        }
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject a : airports.values()) {
            double km = km(la, lo, a.get("lat").getAsDouble(), a.get("lon").getAsDouble());
            if (km > NEAR_KM) continue;
            JsonObject names = new JsonObject();
            names.add("name", a.get("name"));
            names.add("address", a.get("city"));
            names.add("country", a.get("country"));
            JsonObject n = new JsonObject();
            n.add("code", a.get("code"));
            n.addProperty("kmfromyou", String.valueOf(Math.round(km)));
            n.add("en", names);
            n.add("ar", names);
            n.addProperty("lat", a.get("lat").getAsString());
            n.addProperty("lon", a.get("lon").getAsString());
            n.addProperty("is_arabic", "0");
            n.addProperty("type", "airport");
            n.add("city_code", a.get("code"));
            near.add(n);
        }
        near.sort(Comparator.comparingDouble(n -> Double.parseDouble(text(n, "kmfromyou"))));
        JsonArray list = new JsonArray();
        near.forEach(list::add);
        JsonObject body = new JsonObject();
        body.addProperty("error", false);
        body.addProperty("ithasNearAirport", list.isEmpty() ? 0 : 1);
        body.add("data", list);
        return new Answer(200, body.toString());
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** The schedule's flights from one airport to another on a date, in the asked cabins, priced for the search's travellers. */
    List<Scheduled> find(String from, String to, LocalDate date, List<String> cabins, Map<String, String> f) {
        List<Scheduled> found = new ArrayList<>();
        if (date == null || date.isBefore(LocalDate.now())) return found;
        int travellers = number(f.getOrDefault("adult", "1")) + number(f.getOrDefault("child", "0"));
        JsonObject share = data.getAsJsonObject("passenger_share");
        double people = number(f.getOrDefault("adult", "1")) * share.get("adult").getAsDouble()
                + number(f.getOrDefault("child", "0")) * share.get("child").getAsDouble()
                + number(f.getOrDefault("infant", "0")) * share.get("infant").getAsDouble();
        double rate = rate(currency(f));
        for (JsonElement e : data.getAsJsonArray("flights")) {
            JsonObject entry = e.getAsJsonObject();
            JsonArray legs = entry.getAsJsonArray("legs");
            if (!text(legs.get(0).getAsJsonObject(), "from").equals(from) || !text(legs.get(legs.size() - 1).getAsJsonObject(), "to").equals(to)) continue;
            if (!text(entry, "days").contains(String.valueOf(date.getDayOfWeek().getValue()))) continue;
            for (String cabin : cabins) {
                JsonElement fare = entry.getAsJsonObject("fares").get(cabin);
                if (fare == null) continue;
                JsonElement busy = data.getAsJsonObject("day_factor").get(String.valueOf(date.getDayOfWeek().getValue()));
                double price = Math.round(fare.getAsDouble() * (busy == null ? 1 : busy.getAsDouble()) * people * rate * 100) / 100.0;
                found.add(new Scheduled(entry, date, cabin, price, seatsLeft(entry, date, cabin) >= Math.max(travellers, 1)));
            }
        }
        found.sort(Comparator.comparingDouble(Scheduled::price));
        return found;
    }

    /** The schedule's economy flight of an airline from one airport to another on a day (a booking of the data set); null where it has none. */
    Scheduled flown(String from, String to, String day, String airline) {
        LocalDate date = date(day);
        if (date == null) return null;
        for (JsonElement e : data.getAsJsonArray("flights")) {
            JsonArray legs = e.getAsJsonObject().getAsJsonArray("legs");
            JsonObject first = legs.get(0).getAsJsonObject();
            if (text(first, "from").equals(from) && text(legs.get(legs.size() - 1).getAsJsonObject(), "to").equals(to) && text(first, "airline").equals(airline)
                    && text(e.getAsJsonObject(), "days").contains(String.valueOf(date.getDayOfWeek().getValue())))
                return new Scheduled(e.getAsJsonObject(), date, "E", 0, true);
        }
        return null;
    }

    private Answer flights(Map<String, String> f) {
        String trip = f.getOrDefault("trip_type", "O");
        List<String> cabins = cabins(f);
        Session s = new Session(UUID.randomUUID().toString(), f);
        JsonObject found = new JsonObject();
        JsonArray render = new JsonArray();
        JsonArray keys = new JsonArray();
        JsonArray unavailableOut = new JsonArray();
        JsonArray unavailableIn = new JsonArray();
        List<String> airportsSeen = new ArrayList<>();
        if (trip.equals("M")) {
            List<List<Scheduled>> legs = new ArrayList<>();
            for (int i = 0; f.containsKey("from[" + i + "]"); i++) {
                legs.add(find(f.get("from[" + i + "]"), f.get("to[" + i + "]"), date(f.get("date[" + i + "]")), cabins, f));
                airportsSeen.add(f.get("from[" + i + "]"));
                airportsSeen.add(f.get("to[" + i + "]"));
                if (legs.get(i).stream().noneMatch(Scheduled::available)) return noFlights(i + 1);
            }
            if (legs.isEmpty()) return noFlights(1);
            List<List<Scheduled>> itineraries = new ArrayList<>();
            itineraries.add(new ArrayList<>());
            for (List<Scheduled> leg : legs) {
                List<List<Scheduled>> longer = new ArrayList<>();
                for (List<Scheduled> it : itineraries)
                    for (Scheduled option : leg) {
                        if (!option.available() || !it.isEmpty() && !after(it.get(it.size() - 1), option)) continue;
                        List<Scheduled> next = new ArrayList<>(it);
                        next.add(option);
                        longer.add(next);
                    }
                itineraries = longer;
            }
            itineraries.sort(Comparator.comparingDouble(it -> it.stream().mapToDouble(Scheduled::price).sum()));
            for (List<Scheduled> it : itineraries.subList(0, Math.min(MULTI_CITY_RESULTS, itineraries.size()))) {
                String id = "M" + (render.size() + 1);
                render.add(bound(s, id, it, "M"));
            }
            if (render.isEmpty()) return noFlights(legs.size());
        } else {
            String from = f.getOrDefault("from", ""), to = f.getOrDefault("to", "");
            airportsSeen.add(from);
            airportsSeen.add(to);
            List<Scheduled> out = find(from, to, date(f.get("date")), cabins, f);
            List<Scheduled> back = trip.equals("R") ? find(to, from, date(f.get("ret_date")), cabins, f) : List.of();
            if (out.isEmpty()) return noFlights(1);
            if (trip.equals("R") && back.isEmpty()) return noFlights(2);
            List<JsonObject> inbounds = new ArrayList<>();
            for (Scheduled b : back) {
                JsonObject in = inbound(s, "I" + (inbounds.size() + 1), b);
                inbounds.add(in);
                if (!b.available()) unavailableIn.add(in);
            }
            for (Scheduled o : out) {
                String id = "O" + (render.size() + 1);
                JsonObject outbound = bound(s, id, List.of(o), trip);
                JsonArray paired = new JsonArray();
                double cheapest = Double.MAX_VALUE;
                for (int i = 0; i < back.size(); i++) {
                    if (!back.get(i).available() || !after(o, back.get(i))) continue;
                    JsonObject in = paired(s, id, o, inbounds.get(i), back.get(i));
                    double total = o.price() + back.get(i).price();
                    paired.add(in);
                    cheapest = Math.min(cheapest, total);
                }
                if (trip.equals("R")) {
                    if (paired.isEmpty()) continue;
                    outbound.add("inBounds", paired);
                    outbound.addProperty("price", money(o.available() ? cheapest : o.price()));
                }
                if (o.available()) {
                    for (JsonElement in : paired) {
                        String inId = text(in.getAsJsonObject(), "inbound_flight_id");
                        boolean listed = false;
                        for (JsonElement k : keys) listed |= text(k.getAsJsonObject(), "inBoundID").equals(inId);
                        if (listed) continue;
                        JsonObject key = new JsonObject();
                        key.addProperty("inBoundID", inId);
                        JsonObject indexes = new JsonObject();
                        indexes.addProperty("renderIndex", render.size());
                        key.add("indexes", indexes);
                        keys.add(key);
                    }
                } else unavailableOut.add(outbound);
                render.add(outbound);
            }
            if (render.isEmpty()) return noFlights(2);
        }
        backend.corporate.flag(render, f);
        double cheapest = Double.MAX_VALUE;
        for (JsonElement o : render)
            if (o.getAsJsonObject().get("isAvailable").getAsInt() == 1) cheapest = Math.min(cheapest, Double.parseDouble(text(o.getAsJsonObject(), "price")));
        if (cheapest == Double.MAX_VALUE) cheapest = 0;
        JsonObject flights = new JsonObject();
        flights.addProperty("cheapest_price", money(cheapest));
        flights.addProperty("error", false);
        flights.add("render", render);
        String previous = f.getOrDefault("outbound_id", "");
        if (!previous.isEmpty()) {
            // another return date for a departure chosen in an earlier search: that departure, offered again, is marked
            Session before = session(f.get("session_id"));
            List<Scheduled> chosen = before == null ? null : before.scheduled.get(previous);
            boolean available = false;
            for (JsonElement o : render) {
                Scheduled again = s.scheduled.get(text(o.getAsJsonObject(), "flightID")).get(0);
                if (chosen == null || !seatKey(again.entry(), again.date(), again.cabin()).equals(seatKey(chosen.get(0).entry(), chosen.get(0).date(), chosen.get(0).cabin()))) continue;
                o.getAsJsonObject().addProperty("prev_selected", "1");
                available |= o.getAsJsonObject().get("isAvailable").getAsInt() == 1;
            }
            flights.addProperty("prevSelectedAvailable", available ? "1" : "0");
        }
        flights.add("inBoundIndexKeys", keys);
        flights.addProperty("is_cached", "0");
        JsonObject unavailable = new JsonObject();
        unavailable.add("outBound", unavailableOut);
        unavailable.add("inBound", unavailableIn);
        found.add("flights", flights);
        found.add("unavailable_flights", unavailable);
        found.add("allAvailableInbounds", new JsonArray()); // the app fills it from inBoundIndexKeys (Gson sets no field the answer lacks)
        found.addProperty("cheapest_price", money(cheapest));
        found.addProperty("flight_type", airportsSeen.stream().allMatch(a -> airports.containsKey(a) && "SA".equals(text(airports.get(a), "country"))) ? "domestic" : "international");
        JsonArray cabinList = new JsonArray();
        cabins.forEach(cabinList::add);
        found.add("cabins", cabinList);
        found.add("airlines", airlines());
        sessions.put(s.id, s);
        JsonObject body = new JsonObject();
        body.addProperty("error", false);
        body.addProperty("code", "");
        body.addProperty("sessionID", s.id);
        body.add("data", found);
        return new Answer(200, body.toString());
    }

    /** An outbound (or a multi-city itinerary): its schedule entries' legs as segments, each multi-city leg's first segment numbered by flight_count. */
    private JsonObject bound(Session s, String id, List<Scheduled> parts, String trip) {
        JsonArray segments = new JsonArray();
        double price = 0;
        boolean available = true;
        for (int p = 0; p < parts.size(); p++) {
            JsonArray legs = segments(parts.get(p));
            if (trip.equals("M")) legs.get(0).getAsJsonObject().addProperty("flight_count", p + 1);
            legs.forEach(segments::add);
            price += parts.get(p).price();
            available &= parts.get(p).available();
        }
        JsonObject first = segments.get(0).getAsJsonObject(), last = segments.get(segments.size() - 1).getAsJsonObject();
        Scheduled main = parts.get(0);
        JsonObject o = new JsonObject();
        o.addProperty("flightType", trip);
        o.addProperty("flightID", id);
        o.addProperty("outBoundID", id);
        o.addProperty("depDate", text(first, "depDate"));
        o.addProperty("depTime", text(first, "depTime"));
        o.addProperty("arrDate", text(last, "arrDate"));
        o.addProperty("arrTime", text(last, "arrTime"));
        for (String k : List.of("from", "fromTerminal", "marketCode", "operatingCode", "flightNumber", "equipment")) o.add(k, first.get(k));
        o.add("to", last.get("to"));
        o.add("toTerminal", last.get("toTerminal"));
        o.addProperty("cabin", main.cabin());
        o.addProperty("price", money(price));
        o.addProperty("currency", currency(s.request));
        o.add("segments", segments);
        o.addProperty("duration", hhmm(minutes(main.entry())));
        o.addProperty("stops", String.valueOf(main.entry().getAsJsonArray("legs").size() - 1));
        o.addProperty("isAvailable", available ? 1 : 0);
        o.addProperty("isCodeShare", "0");
        o.addProperty("dayOfOperation", main.date().getDayOfWeek().getValue());
        o.addProperty("electronicTicketing", "Y");
        names(o, text(o, "from"), "from");
        names(o, text(o, "to"), "to");
        o.addProperty("waiting_count", "0");
        o.addProperty("has_promo", 0);
        o.add("inBounds", new JsonArray());
        o.add("recommendation", recommendation(s, id, parts, price));
        s.flights.put(id, o);
        s.scheduled.put(id, parts);
        return o;
    }

    /** A return flight in the form of the app's InBound (dates ddMMyy, times HHmm), its id led by its flight number and '~' (the app shows that part); its price is its own until paired with an outbound. */
    JsonObject inbound(Session s, String id, Scheduled b) {
        JsonArray segments = segments(b);
        JsonObject first = segments.get(0).getAsJsonObject(), last = segments.get(segments.size() - 1).getAsJsonObject();
        id = text(first, "marketCode") + text(first, "flightNumber") + "~" + id;
        JsonObject in = new JsonObject();
        in.addProperty("inbound_flight_id", id);
        for (String[] k : new String[][]{{"dep_date", "depDate"}, {"dep_time", "depTime"}, {"dep_from", "from"}, {"marketing_flight", "marketCode"},
                {"operating_carrier_code", "operatingCode"}, {"flight_number", "flightNumber"}, {"dep_terminal", "fromTerminal"}, {"equipment", "equipment"}})
            in.add(k[0], first.get(k[1]));
        for (String[] k : new String[][]{{"arr_date", "arrDate"}, {"arr_time", "arrTime"}, {"arr_to", "to"}, {"arr_terminal", "toTerminal"}}) in.add(k[0], last.get(k[1]));
        in.addProperty("CabinClass", b.cabin());
        in.addProperty("CabinClassEquivalent", b.cabin());
        in.addProperty("price", money(b.price()));
        in.addProperty("currency", currency(s.request));
        in.addProperty("duration", hhmm(minutes(b.entry())));
        in.addProperty("stops", String.valueOf(segments.size() - 1));
        in.addProperty("available", b.available() ? 1 : 0);
        in.addProperty("ElectronicTicketing", "Y");
        in.addProperty("dayOfOperation", b.date().getDayOfWeek().getValue());
        in.add("segments", segments);
        s.flights.put(id, in);
        s.scheduled.put(id, List.of(b));
        return in;
    }

    /** A return offered with an outbound: its outbound_flights is the round trip itself (id outbound_inbound, both fares, one recommendation), kept in the session. */
    JsonObject paired(Session s, String outId, Scheduled o, JsonObject inbound, Scheduled b) {
        JsonObject in = inbound.deepCopy(), trip = new JsonObject();
        String id = outId + "_" + text(inbound, "inbound_flight_id");
        trip.addProperty("AirBkgOptionJsonObj", id);
        trip.addProperty("OriginalPrice", money(o.price() + b.price()));
        trip.addProperty("Currency", currency(s.request));
        trip.add("recommendation", bound(s, id, List.of(o, b), "R").get("recommendation"));
        in.add("outbound_flights", trip);
        return in;
    }

    /** The legs of a schedule entry on its date as the app's segments (dates ddMMyy, times HHmm). */
    JsonArray segments(Scheduled f) {
        JsonArray out = new JsonArray();
        LocalDateTime previousArrival = null;
        JsonArray legs = f.entry().getAsJsonArray("legs");
        for (int i = 0; i < legs.size(); i++) {
            JsonObject leg = legs.get(i).getAsJsonObject();
            LocalDateTime dep = LocalDateTime.of(f.date(), time(text(leg, "dep")));
            while (previousArrival != null && dep.isBefore(previousArrival)) dep = dep.plusDays(1);
            LocalDateTime arr = dep.plusMinutes(duration(text(leg, "duration")));
            JsonObject seg = new JsonObject();
            seg.addProperty("ptc", "ADT");
            seg.addProperty("depDate", dep.format(SHORT_DATE));
            seg.addProperty("depTime", text(leg, "dep"));
            seg.addProperty("arrDate", arr.format(SHORT_DATE));
            seg.addProperty("arrTime", String.format("%02d%02d", arr.getHour(), arr.getMinute()));
            seg.add("from", leg.get("from"));
            seg.add("to", leg.get("to"));
            seg.add("marketCode", leg.get("airline"));
            seg.add("operatingCode", leg.get("airline"));
            seg.addProperty("isCodeShare", "0");
            seg.addProperty("farebasis", f.cabin() + "OW" + text(leg, "airline"));
            seg.add("duration", leg.get("duration"));
            seg.add("flightNumber", leg.get("number"));
            seg.addProperty("cabin", f.cabin());
            seg.addProperty("quantity", Math.max(seatsLeft(f.entry(), f.date(), f.cabin()), 0));
            seg.add("equipment", leg.get("equipment"));
            seg.addProperty("fromTerminal", "1");
            seg.addProperty("toTerminal", "1");
            seg.addProperty("electronicTicketing", "Y");
            JsonObject family = fareFamilies(f.cabin()).isEmpty() ? null : fareFamilies(f.cabin()).get(0).getAsJsonObject();
            seg.addProperty("baggage", family == null ? 0 : family.get("baggage").getAsInt());
            seg.addProperty("baggageUnit", "KG");
            seg.addProperty("stops", "0");
            seg.addProperty("segmentNumber", i + 1);
            seg.addProperty("dayOfOperation", dep.getDayOfWeek().getValue());
            seg.add("inFlightSrv", new JsonArray());
            out.add(seg);
            previousArrival = arr;
        }
        return out;
    }

    private JsonObject recommendation(Session s, String id, List<Scheduled> parts, double price) {
        JsonObject fare = new JsonObject();
        JsonArray rbd = new JsonArray(), seats = new JsonArray(), basis = new JsonArray(), cabin = new JsonArray();
        for (Scheduled p : parts)
            for (JsonElement seg : segments(p)) {
                rbd.add(p.cabin());
                seats.add(String.valueOf(Math.max(seatsLeft(p.entry(), p.date(), p.cabin()), 0)));
                basis.add(seg.getAsJsonObject().get("farebasis"));
                cabin.add(p.cabin());
            }
        fare.add("rbd", rbd);
        fare.add("seats", seats);
        fare.add("fareBasis", basis);
        fare.add("fareCabin", cabin);
        fare.add("fareCabinMarket", cabin);
        fare.add("fareType", new JsonArray());
        fare.addProperty("isAirlineFareFamily", fareFamilies(parts.get(0).cabin()).size() > 1);
        JsonObject r = new JsonObject();
        r.addProperty("supplier", "GDS");
        r.addProperty("recommendationID", s.id + ":" + id);
        r.addProperty("currency", currency(s.request));
        r.addProperty("price", money(price));
        r.addProperty("taxPrice", money(price * data.get("tax_share").getAsDouble() / (1 + data.get("tax_share").getAsDouble())));
        JsonObject family = fareFamilies(parts.get(0).cabin()).isEmpty() ? null : fareFamilies(parts.get(0).cabin()).get(0).getAsJsonObject();
        r.addProperty("isRefundable", family != null && family.get("refundable").getAsBoolean() ? "1" : "0");
        r.add("outBoundFare", fare);
        return r;
    }

    /**
     * The cheapest available fare of each of the five days (keys yyyy-MM-dd) that the app's strip reads: the departure's
     * centred on the asked date, or from today where that would start before today; a return's centred on its date. A day
     * with none, or that cannot be flown (before today or the departure, after the return), is its entry with no price.
     */
    private Answer flexibleDates(Map<String, String> f) {
        LocalDate date = date(f.get("date"));
        if (date == null) return error(422, "date is required");
        boolean round = "R".equals(f.get("trip_type"));
        LocalDate ret = round ? date(f.get("ret_date")) : null;
        if (round && ret == null) return error(422, "ret_date is required");
        String from = f.getOrDefault("from", ""), to = f.getOrDefault("to", "");
        List<String> cabins = cabins(f);
        Double backCheapest = round ? cheapest(find(to, from, ret, cabins, f)) : Double.valueOf(0);
        Double outCheapest = cheapest(find(from, to, date, cabins, f));
        JsonObject outbound = new JsonObject(), inbound = new JsonObject();
        LocalDate start = date.minusDays(FLEXIBLE_DAYS).isBefore(LocalDate.now()) ? LocalDate.now() : date.minusDays(FLEXIBLE_DAYS);
        for (int d = 0; d <= 2 * FLEXIBLE_DAYS; d++) {
            LocalDate day = start.plusDays(d);
            List<Scheduled> options = round && day.isAfter(ret) ? List.of() : find(from, to, day, cabins, f);
            Double price = cheapest(options);
            outbound.add(day.toString(), price == null || backCheapest == null ? noFare(day, round, f) : cell(options, price + backCheapest, round, f));
            if (!round) continue;
            LocalDate back = ret.plusDays(d - FLEXIBLE_DAYS);
            List<Scheduled> returns = back.isBefore(date) ? List.of() : find(to, from, back, cabins, f);
            Double backPrice = cheapest(returns);
            inbound.add(back.toString(), backPrice == null || outCheapest == null ? noFare(back, true, f) : cell(returns, backPrice + outCheapest, true, f));
        }
        JsonObject found = new JsonObject();
        found.add("outbound", outbound);
        found.add("inbound", inbound);
        return Backend.ok("data", found);
    }

    private JsonObject cell(List<Scheduled> options, double price, boolean round, Map<String, String> f) {
        Scheduled best = options.stream().filter(Scheduled::available).findFirst().orElseThrow();
        JsonObject c = new JsonObject();
        c.addProperty("outBoundID", flightNumbers(best.entry()));
        c.addProperty("depTime", text(best.entry().getAsJsonArray("legs").get(0).getAsJsonObject(), "dep"));
        c.addProperty("depDate", best.date().format(SHORT_DATE));
        c.addProperty("isRoundTrip", round);
        c.addProperty("isAvailable", 1);
        c.addProperty("price", money(price));
        c.addProperty("currency", currency(f));
        return c;
    }

    /** A day with nothing to fly: its date, no price. */
    private JsonObject noFare(LocalDate day, boolean round, Map<String, String> f) {
        JsonObject c = new JsonObject();
        c.addProperty("depDate", day.format(SHORT_DATE));
        c.addProperty("isRoundTrip", round);
        c.addProperty("isAvailable", 0);
        c.addProperty("currency", currency(f));
        return c;
    }

    private static Double cheapest(List<Scheduled> options) {
        return options.stream().filter(Scheduled::available).map(Scheduled::price).min(Double::compare).orElse(null);
    }

    /** The app reads code 620 as "no flights" (no-flights animation, QuickPreference's NO_FLIGHTS_FOUND). */
    private static Answer noFlights(int segment) {
        return error(404, "620", "No itinerary found for requested segment " + segment);
    }

    /** A later flight leaves at least an hour after the earlier one lands. */
    boolean after(Scheduled earlier, Scheduled later) {
        return !departure(later).isBefore(departure(earlier).plusMinutes(minutes(earlier.entry()) + 60));
    }

    private static LocalDateTime departure(Scheduled f) {
        return LocalDateTime.of(f.date(), time(text(f.entry().getAsJsonArray("legs").get(0).getAsJsonObject(), "dep")));
    }

    /** Minutes from the first leg's departure to the last leg's arrival. */
    private static int minutes(JsonObject entry) {
        JsonArray legs = entry.getAsJsonArray("legs");
        LocalDateTime start = null, end = null;
        for (JsonElement l : legs) {
            LocalDateTime dep = LocalDateTime.of(LocalDate.EPOCH, time(text(l.getAsJsonObject(), "dep")));
            if (start == null) start = dep;
            while (end != null && dep.isBefore(end)) dep = dep.plusDays(1);
            end = dep.plusMinutes(duration(text(l.getAsJsonObject(), "duration")));
        }
        return (int) java.time.Duration.between(start, end).toMinutes();
    }

    /** An airport's city, or its code where the data set lacks it. */
    String city(String code) {
        return airports.containsKey(code) ? text(airports.get(code), "city") : code;
    }

    private void names(JsonObject o, String code, String side) {
        JsonObject a = airports.get(code);
        if (a == null) return;
        o.add(side + "Name", a.get("city"));
        o.add(side + "Address", a.get("name"));
        o.add(side + "Country", a.get("country"));
    }

    /** Where a chosen flight goes: a round trip's ends back home, so its destination is where the return leaves from. */
    static String destination(JsonObject flight, List<Scheduled> parts, boolean round) {
        return round ? text(parts.get(parts.size() - 1).entry().getAsJsonArray("legs").get(0).getAsJsonObject(), "from") : text(flight, "to");
    }

    static String flightNumbers(JsonObject entry) {
        StringBuilder b = new StringBuilder();
        for (JsonElement l : entry.getAsJsonArray("legs")) b.append(b.length() == 0 ? "" : "-").append(text(l.getAsJsonObject(), "airline")).append(text(l.getAsJsonObject(), "number"));
        return b.toString();
    }

    /** cabin[] holds one cabin letter (E, B, F) or several joined by commas; none asks for economy. */
    static List<String> cabins(Map<String, String> f) {
        List<String> cabins = new ArrayList<>();
        for (String c : f.getOrDefault("cabin[]", f.getOrDefault("cabin", "")).split(",")) if (!c.isBlank()) cabins.add(c.trim().toUpperCase());
        return cabins.isEmpty() ? List.of("E") : cabins;
    }

    private String currency(Map<String, String> f) {
        String c = f.getOrDefault("currency", "SAR");
        return data.getAsJsonObject("rates").has(c) ? c : "SAR";
    }

    static LocalDate date(String value) {
        try {
            return LocalDate.parse(value);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static LocalTime time(String hhmm) {
        return LocalTime.of(Integer.parseInt(hhmm.substring(0, 2)), Integer.parseInt(hhmm.substring(2, 4)));
    }

    private static int duration(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(2, 4));
    }

    private static String hhmm(int minutes) {
        return String.format("%02d%02d", minutes / 60, minutes % 60);
    }

    static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }
}
