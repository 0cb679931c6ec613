// Stand-in for the API's calls after a flight search: gds/anchored_search (the returns that fit a chosen departure), gds/farefamily (the branded fares of a leg) and airport/details, computed from the searches FlightsPart keeps and the schedule in stubs/server/data.
package com.syribex.flyakeed.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.syribex.flyakeed.server.Backend.Answer;
import static com.syribex.flyakeed.server.Backend.Request;
import static com.syribex.flyakeed.server.Backend.error;
import static com.syribex.flyakeed.server.Backend.number;
import static com.syribex.flyakeed.server.Backend.ok;
import static com.syribex.flyakeed.server.Backend.text;

/**
 * Answers three POST calls and returns null for any other method or path. Anchored search takes
 * the outbound id before the first underscore in flight_id, looks it up in the session that
 * FlightsPart keeps, searches the reverse route on the session's ret_date, and pairs the outbound
 * with each available return that flights.after accepts. Fare families price the asked leg as the
 * leg's price plus each family's add times the currency rate times the travellers (at least one),
 * and split that sum into a base of sum/1.15 plus taxes. Airport details copy each known airport's
 * English name and city under both en and ar.
 */
final class ResultsPart implements Backend.Part {
    /** The GDS booking classes the app reads a fare family's cabin by (economy M/Y/W, business C, first F). */
    private static final Map<String, String> CABIN_CODES = Map.of("E", "Y", "B", "C", "F", "F");

    private final FlightsPart flights;
    private final Map<String, JsonObject> airports = new LinkedHashMap<>();

    ResultsPart(Backend backend, Path data) throws IOException {
        flights = backend.flights;
        JsonParser.parseString(Files.readString(data.resolve("airports.json"))).getAsJsonArray()
                .forEach(a -> airports.put(text(a.getAsJsonObject(), "code"), a.getAsJsonObject()));
    }

    @Override
    public Answer route(Request r, boolean signedIn) {
        if (!r.method().equals("POST")) return null;
        return switch (r.path()) {
            case "gds/anchored_search" -> anchoredSearch(r.form());
            case "gds/farefamily" -> fareFamily(r.form());
            case "airport/details" -> airportDetails(r.form().getOrDefault("airline_code", ""));
            default -> null;
        };
    }

    /** flight_id is a round trip (outbound_inbound) of the session: every return on the asked return date that leaves after that outbound lands, priced with it. */
    private Answer anchoredSearch(Map<String, String> f) {
        FlightsPart.Session s = flights.session(f.get("session_id"));
        String outId = f.getOrDefault("flight_id", "").split("_")[0];
        List<FlightsPart.Scheduled> out = s == null ? null : s.scheduled.get(outId);
        if (out == null) return error(404, "Flight not found in this search");
        JsonObject outbound = s.flights.get(outId).deepCopy();
        JsonArray inBounds = new JsonArray();
        Map<String, String> q = s.request;
        List<FlightsPart.Scheduled> back = flights.find(q.get("to"), q.get("from"), FlightsPart.date(q.get("ret_date")), FlightsPart.cabins(q), q);
        for (int i = 0; i < back.size(); i++) {
            FlightsPart.Scheduled b = back.get(i);
            if (!b.available() || !flights.after(out.get(0), b)) continue;
            inBounds.add(flights.paired(s, outId, out.get(0), flights.inbound(s, "I" + (i + 1), b), b));
        }
        outbound.add("inBounds", inBounds);
        JsonArray render = new JsonArray();
        render.add(outbound);
        JsonObject found = new JsonObject();
        found.add("render", render);
        JsonObject data = new JsonObject();
        data.add("flights", found);
        data.addProperty("duplicates_count", 0);
        return ok("data", data);
    }

    /** The fare families of one leg (flight_index 1 departure, 2 return) of a flight of the session, each priced for its travellers; fareCombo pairs every departure option with every return option. */
    private Answer fareFamily(Map<String, String> f) {
        FlightsPart.Session s = flights.session(f.get("session_id"));
        List<FlightsPart.Scheduled> legs = s == null ? null : s.scheduled.get(f.getOrDefault("flight_id", ""));
        int index = number(f.getOrDefault("flight_index", "1"));
        if (legs == null || index < 1 || index > legs.size()) return error(404, "Flight not found in this search");
        String currency = s.request.getOrDefault("currency", "SAR");
        double perTraveller = flights.rate(currency) * Math.max(s.travellers(), 1);
        JsonObject families = new JsonObject();
        JsonArray combos = new JsonArray();
        for (int leg = 1; leg <= legs.size(); leg++) {
            FlightsPart.Scheduled part = legs.get(leg - 1);
            for (JsonElement e : flights.fareFamilies(part.cabin())) {
                JsonObject family = e.getAsJsonObject();
                if (leg == index) families.add(leg + "-" + text(family, "code"), fareClass(part, family, part.price() + family.get("add").getAsDouble() * perTraveller, currency, s.travellers()));
                if (leg == 1 && legs.size() > 1)
                    for (JsonElement back : flights.fareFamilies(legs.get(1).cabin())) {
                        JsonObject combo = new JsonObject();
                        combo.addProperty("1", "1-" + text(family, "code"));
                        combo.addProperty("2", "2-" + text(back.getAsJsonObject(), "code"));
                        combos.add(combo);
                    }
            }
        }
        JsonObject data = new JsonObject();
        data.add("fareFamily", families);
        data.add("fareCombo", combos);
        return ok("data", data);
    }

    private static JsonObject fareClass(FlightsPart.Scheduled leg, JsonObject family, double sum, String currency, int travellers) {
        JsonObject details = new JsonObject();
        details.addProperty("baseFare", FlightsPart.money(sum / 1.15));
        details.addProperty("taxes", Math.round((sum - sum / 1.15) * 100) / 100.0);
        details.addProperty("fareSum", FlightsPart.money(sum));
        details.addProperty("fareCurrency", currency);
        JsonArray segments = new JsonArray();
        JsonArray route = new JsonArray();
        int n = 0;
        for (JsonElement l : leg.entry().getAsJsonArray("legs")) {
            JsonObject seg = new JsonObject();
            seg.addProperty("sequenceNumber", String.valueOf(++n));
            seg.addProperty("baggage", family.get("baggage").getAsString());
            seg.addProperty("baggageUnit", "KG");
            seg.addProperty("baggageCode", "W");
            seg.addProperty("cabin", CABIN_CODES.get(leg.cabin()));
            seg.addProperty("rbd", CABIN_CODES.get(leg.cabin()));
            seg.addProperty("farebasis", text(family, "code") + text(l.getAsJsonObject(), "airline"));
            segments.add(seg);
            route.add(text(l.getAsJsonObject(), "from") + "-" + text(l.getAsJsonObject(), "to"));
        }
        JsonObject ptc = new JsonObject();
        ptc.addProperty("PTC", "ADT");
        ptc.addProperty("paxCount", travellers);
        ptc.add("segments", segments);
        ptc.add("segmentReference", new JsonArray());
        ptc.add("fareDetails", details);
        JsonArray ptcs = new JsonArray();
        ptcs.add(ptc);
        JsonObject fees = new JsonObject();
        fees.add("carryOnBaggage", one(text(family, "carry_on")));
        fees.add("seatType", one(text(family, "seat_selection")));
        fees.add("checkedInLuggage", one(family.get("baggage").getAsInt() == 0 ? "Not included" : family.get("baggage").getAsInt() + " kg"));
        fees.add("changeableStatus", one(text(family, "changeable")));
        fees.add("refundableStatus", one(text(family, "cancellation")));
        JsonObject c = new JsonObject();
        c.add("PTC", ptcs);
        c.add("route", route);
        c.addProperty("carrier", text(leg.entry().getAsJsonArray("legs").get(0).getAsJsonObject(), "airline"));
        c.add("fareDetails", details);
        c.add("fareTextDetails", one(text(family, "name")));
        c.add("fareObFeesDetails", fees);
        c.add("fareTextWarning", new JsonArray());
        return c;
    }

    private static JsonArray one(String value) {
        JsonArray a = new JsonArray();
        a.add(value);
        return a;
    }

    /** The airports of the comma-separated codes, by code, each with its name and city in each language the app reads (the data set has English names only). */
    private Answer airportDetails(String codes) {
        JsonObject data = new JsonObject();
        for (String code : codes.split(",")) {
            JsonObject a = airports.get(code.trim().toUpperCase());
            if (a == null) continue;
            JsonObject names = new JsonObject();
            names.add("name", a.get("name"));
            names.add("city", a.get("city"));
            JsonObject byLang = new JsonObject();
            byLang.add("en", names);
            byLang.add("ar", names);
            data.add(code.trim().toUpperCase(), byLang);
        }
        return ok("data", data);
    }
}
