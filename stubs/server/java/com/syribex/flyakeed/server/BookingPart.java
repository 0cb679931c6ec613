// Stand-in for the API's flight booking and its payment: the chosen flight's price (gds/recommendation; for a change of a booking, also what the change costs on top), fees, vouchers and banks, the booking (gds/book) by card, wallet, SADAD/Esal, bank transfer or the company (CorporatePart), its ticketing (gds/ticket), the Esal bill's cancel and the transfer receipt; bookings join the user's list (stubs/server/data/payments.json holds fees, banks and vouchers).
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
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static com.syribex.flyakeed.server.Backend.Answer;
import static com.syribex.flyakeed.server.Backend.error;
import static com.syribex.flyakeed.server.Backend.number;
import static com.syribex.flyakeed.server.Backend.ok;
import static com.syribex.flyakeed.server.Backend.text;
import static com.syribex.flyakeed.server.FlightsPart.money;

final class BookingPart implements Backend.Part {
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Backend backend;
    private final JsonObject data;
    /** The flight each search session chose (gds/recommendation), with its price for the chosen travellers. */
    final Map<String, Choice> chosen = new ConcurrentHashMap<>();

    record Choice(String flightId, List<String> passengers, double fare, double tax, double serviceFee, String currency) {
        double total() {
            return fare + serviceFee;
        }
    }

    BookingPart(Backend backend, Path dir) throws IOException {
        this.backend = backend;
        this.data = JsonParser.parseString(Files.readString(dir.resolve("payments.json"))).getAsJsonObject();
        // the data set's bookings as new ones are made: the airline's reference, and a pending one due as long from now
        for (JsonElement e : backend.user().getAsJsonArray("bookings")) {
            JsonObject b = e.getAsJsonObject();
            if (!b.has("airline_br") && !text(b, "airline").isEmpty()) b.addProperty("airline_br", reference(text(b, "airline"), text(b, "bookingid")));
            if ("pending".equals(text(b, "status"))) b.addProperty("ticketing_deadline", LocalDateTime.now().plusHours(data.get("hours_to_pay").getAsInt()).format(STAMP));
        }
    }

    @Override
    public Answer route(Backend.Request r, boolean signedIn) {
        String call = r.method() + " " + r.path();
        if (call.matches("GET bank/\\d+\\.png")) return new Answer(200, Backend.placeholderPng());
        if (!List.of("POST gds/recommendation", "POST payment/bookingfee", "GET wallet/banks", "POST voucher/check", "POST gds/book",
                "POST gds/ticket", "POST esal/cancel", "POST gds/bank_reciepts").contains(call)) return null;
        if (!signedIn) return Backend.unauthorized();
        Map<String, String> f = r.form();
        return switch (call) {
            case "POST gds/recommendation" -> recommendation(f);
            case "POST payment/bookingfee" -> bookingFee(f);
            case "GET wallet/banks" -> ok("data", banks(r.header().apply("Host")));
            case "POST voucher/check" -> voucherCheck(f.getOrDefault("code", ""), f.getOrDefault("session_id", ""));
            case "POST gds/book" -> book(f, r.header().apply("Host"));
            case "POST gds/ticket" -> ticket(f);
            case "POST esal/cancel" -> cancelEsal(f.getOrDefault("payment_id", ""));
            default -> receipt(f);
        };
    }

    private JsonObject profile() {
        return backend.user().getAsJsonObject("profile");
    }

    JsonObject wallet() {
        return profile().getAsJsonObject("wallets");
    }

    private List<String> passengers(Map<String, String> f) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; f.containsKey("passengers[" + i + "]"); i++) ids.add(f.get("passengers[" + i + "]"));
        return ids;
    }

    /** The payment methods the settings enable; the wallet only while it holds a balance. */
    JsonObject paymentMethods() {
        JsonObject s = backend.settings().getAsJsonObject("settings");
        JsonObject methods = new JsonObject();
        methods.addProperty("cc", 1);
        methods.addProperty("sadad", number(text(s, "enable_sadad")));
        methods.addProperty("esal", number(text(s, "enable_sadad")));
        methods.addProperty("bank", number(text(s, "enable_bank")));
        methods.addProperty("corp", backend.corporate.accounts().isEmpty() ? 0 : 1);
        methods.add("corp_list", backend.corporate.accounts());
        methods.addProperty("wallet", number(text(s, "enable_wallet")) == 1 && balance() > 0 ? 1 : 0);
        methods.add("user_wallet", wallet());
        return methods;
    }

    double balance() {
        return Double.parseDouble(text(wallet(), "total").isEmpty() ? "0" : text(wallet(), "total"));
    }

    /** The chosen flight of a search, priced for the chosen travellers: they must be the search's travellers, one each. */
    private Answer recommendation(Map<String, String> f) {
        String sessionId = f.getOrDefault("session_id", "");
        FlightsPart.Session s = backend.flights.session(sessionId);
        JsonObject flight = backend.flights.flight(sessionId, f.getOrDefault("flight_id", ""));
        if (s == null || flight == null) return error(404, "620", "This flight is no longer available");
        List<String> travellers = passengers(f);
        int asked = number(s.request.getOrDefault("adult", "0")) + number(s.request.getOrDefault("child", "0")) + number(s.request.getOrDefault("infant", "0"));
        if (travellers.size() != asked) return error(422, "Select " + asked + " passengers for this flight");
        double fare = 0;
        boolean available = true;
        List<FlightsPart.Scheduled> parts = s.scheduled.get(f.get("flight_id"));
        List<JsonObject> families = families(parts, f.getOrDefault("fare_family", ""));
        for (int i = 0; i < parts.size(); i++) {
            // what the family adds is per traveller, in SAR (as gds/farefamily priced it)
            fare += parts.get(i).price() + (families.get(i) == null ? 0 : families.get(i).get("add").getAsDouble() * backend.flights.rate(text(flight, "currency")) * s.travellers());
            available &= parts.get(i).available();
        }
        fare = Math.round(fare * 100) / 100.0;
        double tax = Math.round(fare * 15 / 115 * 100) / 100.0;
        double service = data.get("service_fee").getAsDouble() * s.travellers();
        Choice choice = new Choice(f.get("flight_id"), travellers, fare, tax, service, text(flight, "currency"));
        chosen.put(sessionId, choice);
        JsonObject details = new JsonObject();
        details.addProperty("fareSum", choice.total());
        details.addProperty("taxes", tax);
        details.addProperty("baseFare", Math.round((fare - tax) * 100) / 100.0);
        details.addProperty("serviceFee", service);
        details.addProperty("currency", choice.currency());
        details.addProperty("fareCurrency", choice.currency());
        JsonObject pricing = new JsonObject();
        pricing.add("fareDetails", details);
        pricing.add("perPaxTypeFare", perPaxTypeFares(s, flight, parts, families));
        JsonObject info = new JsonObject();
        info.add("outBound", flight);
        JsonObject answer = new JsonObject();
        answer.add("flightInfoPricing", pricing);
        answer.add("flightInfo", info);
        answer.add("payment_methods", paymentMethods());
        backend.corporate.policies(answer.getAsJsonObject("payment_methods"), f, choice.total(), parts.get(0).cabin(), parts.get(0).date());
        answer.addProperty("seats_availability", available ? 1 : 0);
        answer.addProperty("is_price_change", 0);
        answer.add("fareCheckRules", fareRules(parts, families));
        JsonObject booked = backend.booking(f.getOrDefault("bookingid", ""));
        if (booked != null) {
            // a change of that booking: what the change request will ask on top (ChangesPart counts it the same)
            JsonObject change = new JsonObject();
            change.addProperty("price_diff", money(ChangesPart.fee(choice, booked)));
            answer.add("change_request_info", change);
        }
        return ok("data", answer);
    }

    /** The fare family each part of a flight is booked in: the one the app chose for it (fare_family "1-ESV", or "1-ESV,2-EFX" each way), else its cabin's first (the one the search price is for). */
    private List<JsonObject> families(List<FlightsPart.Scheduled> parts, String chosen) {
        List<JsonObject> families = new ArrayList<>();
        for (int i = 0; i < parts.size(); i++) {
            JsonArray offered = backend.flights.fareFamilies(parts.get(i).cabin());
            families.add(offered.isEmpty() ? null : offered.get(0).getAsJsonObject());
            for (JsonElement e : offered) if (List.of(chosen.split(",")).contains((i + 1) + "-" + text(e.getAsJsonObject(), "code"))) families.set(i, e.getAsJsonObject());
        }
        return families;
    }

    /** Each traveller type of the search with the flight's segments and the baggage their part's fare family allows (infants: none). */
    private JsonArray perPaxTypeFares(FlightsPart.Session s, JsonObject flight, List<FlightsPart.Scheduled> parts, List<JsonObject> families) {
        List<JsonObject> bySegment = new ArrayList<>();
        for (int i = 0; i < parts.size(); i++) for (JsonElement leg : parts.get(i).entry().getAsJsonArray("legs")) bySegment.add(families.get(i));
        JsonArray fares = new JsonArray();
        for (String[] type : new String[][] {{"ADT", "adult"}, {"CHD", "child"}, {"INF", "infant"}}) {
            int count = number(s.request.getOrDefault(type[1], "0"));
            if (count == 0) continue;
            JsonArray segments = new JsonArray();
            for (JsonElement e : flight.getAsJsonArray("segments")) {
                JsonObject seg = new JsonObject(), family = bySegment.get(segments.size());
                for (String k : List.of("segmentNumber", "cabin", "farebasis", "marketCode", "from", "to", "flightNumber", "baggageUnit")) seg.add(k, e.getAsJsonObject().get(k));
                int kg = family == null || type[0].equals("INF") ? 0 : family.get("baggage").getAsInt();
                seg.addProperty("ptc", type[0]);
                seg.addProperty("baggage", String.valueOf(kg));
                seg.addProperty("baggageRule", type[0] + ": " + (kg > 0 ? kg + " KG checked, " : "no checked bag, ") + (family == null ? "" : text(family, "carry_on")) + " cabin bag");
                segments.add(seg);
            }
            JsonObject fare = new JsonObject();
            fare.addProperty("ptc", type[0]);
            fare.addProperty("paxCount", String.valueOf(count));
            fare.add("segments", segments);
            fares.add(fare);
        }
        return fares;
    }

    /** Each part's fare family's cancellation and change rules, for the part's flight numbers. */
    private JsonArray fareRules(List<FlightsPart.Scheduled> parts, List<JsonObject> families) {
        JsonArray rules = new JsonArray();
        for (int i = 0; i < parts.size(); i++) {
            JsonObject family = families.get(i);
            if (family == null) continue;
            JsonArray numbers = new JsonArray();
            parts.get(i).entry().getAsJsonArray("legs").forEach(e -> numbers.add(text(e.getAsJsonObject(), "airline") + text(e.getAsJsonObject(), "number")));
            JsonObject rule = new JsonObject();
            rule.addProperty("fareRule", text(family, "name") + "|Cancellation: " + text(family, "cancellation") + "|Changes: " + text(family, "changeable")
                    + "|" + (family.get("refundable").getAsBoolean() ? "Refundable" : "Non-refundable"));
            rule.add("flightList", numbers);
            rules.add(rule);
        }
        return rules;
    }

    /** The confirmation fee (only where the settings enable fees) and the payment methods with the user's wallet. */
    private Answer bookingFee(Map<String, String> f) {
        boolean fees = "1".equals(text(backend.settings().getAsJsonObject("settings"), "enable_fees"));
        JsonObject fee = new JsonObject();
        fee.addProperty("booking_fees", money(fees ? data.get("booking_fee").getAsDouble() : 0));
        fee.addProperty("cc_fee", 0);
        fee.addProperty("is_point", "0");
        fee.addProperty("corp", 0);
        fee.addProperty("valid_voucher", 0);
        fee.addProperty("trip_type", f.getOrDefault("flight_type", ""));
        fee.add("payment_methods", paymentMethods());
        fee.getAsJsonObject("payment_methods").add("user_wallet", userWallet(fee.getAsJsonObject("payment_methods").get("wallet").getAsInt() == 1, tripPrice(f)));
        fee.add("user_wallet", wallet());
        return ok("data", fee);
    }

    /** The user's wallet; a top-up is asked for (is_topup) while the wallet pays and holds less than the budget for all the travellers. */
    JsonObject userWallet(boolean walletPays, double budget) {
        JsonObject w = wallet().deepCopy();
        w.addProperty("is_topup", walletPays && balance() < budget ? 1 : 0);
        return w;
    }

    /** The asked trip's cheapest fares on the schedule (full flights too: a waitlist waits on them), each of the pass_count travellers at an adult's fare. */
    private double tripPrice(Map<String, String> f) {
        Map<String, String> people = Map.of("adult", f.getOrDefault("pass_count", "1"), "currency", f.getOrDefault("currency", "SAR"));
        double total = 0;
        for (String[] leg : "R".equals(f.get("flight_type")) ? new String[][] {{"from", "to", "dep_date"}, {"to", "from", "ret_date"}} : new String[][] {{"from", "to", "dep_date"}}) {
            List<FlightsPart.Scheduled> found = backend.flights.find(f.get(leg[0]), f.get(leg[1]), FlightsPart.date(f.getOrDefault(leg[2], "")), FlightsPart.cabins(f), people);
            total += found.isEmpty() ? 0 : found.get(0).price();
        }
        return total;
    }

    /** A voucher's discount on the session's chosen flight; null when the code is unknown, expired or the price is under its minimum. */
    private Double discount(String code, Choice choice) {
        if (choice == null) return null;
        for (JsonElement e : data.getAsJsonArray("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (!text(v, "code").equalsIgnoreCase(code.trim())) continue;
            if (text(v, "sale_end").compareTo(LocalDate.now().toString()) < 0) return null;
            if (choice.total() < v.get("min_purchase").getAsDouble()) return null;
            double off = v.get("discount").getAsDouble();
            if (text(v, "discount_type").equals("PERCENT")) off = Math.min(choice.total() * off / 100, v.get("max_discount").getAsDouble());
            return Math.round(off * 100) / 100.0;
        }
        return null;
    }

    private Answer voucherCheck(String code, String sessionId) {
        Double off = discount(code, chosen.get(sessionId));
        if (off == null) return error(422, "Invalid voucher code");
        JsonObject voucher = new JsonObject();
        voucher.addProperty("discount", off);
        voucher.addProperty("code", code.trim().toUpperCase());
        JsonObject body = new JsonObject();
        body.add("data", voucher);
        return ok("data", body);
    }

    /**
     * Books the session's chosen flight for its travellers (a round trip's pair, where the search keeps one, as one
     * flight whose last part is the return). cc: the card pays behind 3-D Secure (waiting until it
     * passes); wallet: the balance pays all; cc,wallet: the balance pays its part and the card the rest, both when
     * the card passes; esal: a bill to pay (pending); bank: a transfer to make to the chosen bank (waiting).
     */
    private Answer book(Map<String, String> f, String host) {
        if ("1".equals(f.get("wait"))) return waitlist(f);
        String sessionId = f.getOrDefault("session_id", "");
        Choice choice = chosen.get(sessionId);
        FlightsPart.Session s = backend.flights.session(sessionId);
        if (choice == null || s == null || !choice.flightId().equals(f.get("outbound_flightID"))) return error(404, "620", "Select the flight again");
        if (!choice.passengers().equals(passengers(f))) return error(422, "The travellers differ from the reviewed ones");
        String gateway = f.getOrDefault("payment_gateway", "cc");
        double total = choice.total();
        String code = f.getOrDefault("voucher_code", "");
        if (!code.isEmpty()) {
            Double off = discount(code, choice);
            if (off == null) return error(422, "Invalid voucher code");
            total -= off;
        }
        double walletPart = gateway.contains("wallet") ? Math.min(balance(), total) : 0;
        if (gateway.equals("wallet") && walletPart < total) return error(422, "Your wallet balance is not enough for this booking");
        JsonObject bank = null;
        if (gateway.equals("bank")) {
            for (JsonElement e : banks(host))
                if (text(e.getAsJsonObject(), "bank_id").equals(f.get("bank_id"))) bank = e.getAsJsonObject();
            if (bank == null) return error(422, "Choose a bank to transfer to");
        }
        JsonObject card = null;
        if (gateway.startsWith("cc")) {
            card = backend.payments().card(f.getOrDefault("purchase_card", ""));
            if (card == null) return error(422, "Choose a card to pay with");
        }

        JsonObject flight = backend.flights.flight(sessionId, choice.flightId());
        List<FlightsPart.Scheduled> parts = s.scheduled.get(choice.flightId());
        FlightsPart.Scheduled first = parts.get(0);
        boolean round = "R".equals(s.request.get("trip_type")) && parts.size() > 1;
        JsonObject b = new JsonObject();
        String id = String.valueOf(nextBookingId());
        String deadline = LocalDateTime.now().plusHours(data.get("hours_to_pay").getAsInt()).format(STAMP);
        b.addProperty("bookingid", id);
        b.addProperty("date", first.date().toString());
        b.addProperty("ret_date", round ? parts.get(parts.size() - 1).date().toString() : "");
        b.addProperty("from", text(flight, "from"));
        String to = FlightsPart.destination(flight, parts, round);
        b.addProperty("to", to);
        b.addProperty("from_name", text(flight, "fromName"));
        b.addProperty("to_name", round ? backend.flights.city(to) : text(flight, "toName"));
        b.addProperty("one_or_ret", round ? "return" : "oneway");
        b.addProperty("totalpassengers", String.valueOf(choice.passengers().size()));
        b.addProperty("adult", s.request.getOrDefault("adult", "0"));
        b.addProperty("children", s.request.getOrDefault("child", "0"));
        b.addProperty("infant", s.request.getOrDefault("infant", "0"));
        b.addProperty("has_error", "0");
        b.addProperty("payment_gateway", gateway);
        if (walletPart > 0) b.addProperty("wallet_paid", money(walletPart));
        b.addProperty("airline", text(flight, "marketCode"));
        b.addProperty("cabin", first.cabin());
        b.addProperty("currency", choice.currency());
        b.addProperty("total", money(total));
        b.addProperty("ticketing_deadline", deadline);
        b.addProperty("session_id", sessionId);
        b.addProperty("flight_id", choice.flightId());
        b.addProperty("airline_br", reference(text(flight, "marketCode"), id));
        JsonArray travellers = new JsonArray();
        choice.passengers().forEach(travellers::add);
        b.add("passenger_ids", travellers);

        JsonObject answer = new JsonObject();
        answer.addProperty("bookingid", id);
        answer.addProperty("payment_gateway", gateway);
        answer.addProperty("total", total);
        answer.addProperty("ticketing_deadline", deadline);
        answer.addProperty("is_3d", 0);
        if (gateway.startsWith("cc")) {
            b.addProperty("status", "pending");
            double fromWallet = walletPart;
            JsonObject secure = backend.payments().secure(money(total - walletPart), text(card, "credit_cardid"), f.getOrDefault("cvc", ""), () -> {
                deduct(fromWallet);
                b.addProperty("paid_amount", b.get("total").getAsString());
            });
            b.add("payment_id", secure.get("payment_id"));
            b.add("purchase_card", card.get("credit_cardid"));
            secure.entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
            answer.addProperty("status", "waiting");
        } else if (gateway.equals("wallet")) {
            deduct(walletPart);
            b.addProperty("paid_amount", money(total));
            b.addProperty("status", "pending");
            answer.addProperty("status", "success");
        } else if (gateway.equals("esal")) {
            JsonObject bill = new JsonObject();
            bill.addProperty("_id", number(id));
            bill.addProperty("booking_sadad_id", id);
            bill.addProperty("bookingid", id);
            bill.addProperty("userid", text(profile(), "userid"));
            bill.addProperty("payment_id", "E" + id);
            bill.addProperty("bill_id", String.format("%012d", Long.parseLong(id) * 7919 % 1_000_000_000_000L));
            bill.addProperty("bill_expiration", deadline);
            bill.add("esal_biller_name", data.get("esal_biller"));
            bill.addProperty("total", money(total));
            bill.addProperty("status", "waiting");
            bill.addProperty("created_at", LocalDateTime.now().format(STAMP));
            bill.addProperty("type", "flight");
            bill.addProperty("currency", choice.currency());
            b.addProperty("status", "pending");
            b.addProperty("sadad_ref", text(bill, "bill_id"));
            b.addProperty("sadad_deadline", deadline);
            b.add("esal_payments", bill);
            answer.add("esal_payments", bill);
            answer.addProperty("status", "pending");
        } else if (gateway.equals("bank")) {
            bank.addProperty("bank_transfer_id", "T" + id);
            bank.addProperty("booking_id", id);
            bank.addProperty("status", "waiting");
            bank.add("bank_reciepts", new JsonArray());
            b.addProperty("bank_id", text(bank, "bank_id"));
            b.addProperty("status", "waiting");
            b.add("payment_bank_details", bank);
            answer.add("bank_info", bank);
            answer.addProperty("status", "success");
        } else if (gateway.equals("corporate")) {
            Answer asked = backend.corporate.book(f, b);
            if (asked != null) return asked;
            answer.addProperty("status", "success");
        } else {
            return error(422, "Unknown payment method " + gateway);
        }
        backend.flights.takeSeats(s, choice.flightId(), s.travellers());
        backend.user().getAsJsonArray("bookings").add(b);
        return ok("data", answer);
    }

    /**
     * wait=1: a request to book the session's full flights (comma-separated ids each way) once a seat frees, at most max_price
     * a ticket (0: any price); nothing is charged yet, the booking waits with the card or gateway that will pay.
     */
    private Answer waitlist(Map<String, String> f) {
        FlightsPart.Session s = backend.flights.session(f.getOrDefault("session_id", ""));
        if (s == null) return error(404, "620", "Search again");
        List<String> travellers = passengers(f);
        if (travellers.isEmpty()) return error(422, "Select the travellers");
        List<FlightsPart.Scheduled> out = new ArrayList<>(), back = new ArrayList<>();
        for (String[] way : new String[][] {{"outbound_flightID", "o"}, {"inbound_flightID", "i"}})
            for (String id : f.getOrDefault(way[0], "").split(",")) {
                if (id.isEmpty()) continue;
                if (!s.scheduled.containsKey(id)) return error(404, "620", "Select the flight again");
                (way[1].equals("o") ? out : back).add(s.scheduled.get(id).get(0));
            }
        if (out.isEmpty()) return error(404, "620", "Select the flight again");
        double maxPrice = f.getOrDefault("max_price", "0").isEmpty() ? 0 : Double.parseDouble(f.getOrDefault("max_price", "0"));
        if (maxPrice < 0) return error(422, "Enter a valid max price");
        String gateway = f.getOrDefault("payment_gateway", "cc");
        if (gateway.startsWith("cc") && backend.payments().card(f.getOrDefault("purchase_card", "")) == null) return error(422, "Choose a card to pay with");
        JsonObject first = out.get(0).entry().getAsJsonArray("legs").get(0).getAsJsonObject();
        JsonArray legs = out.get(0).entry().getAsJsonArray("legs");
        JsonObject b = waiting(travellers, s.request, maxPrice);
        String id = text(b, "bookingid");
        b.addProperty("date", out.get(0).date().toString());
        b.addProperty("ret_date", back.isEmpty() ? "" : back.get(0).date().toString());
        b.addProperty("from", text(first, "from"));
        b.addProperty("to", text(legs.get(legs.size() - 1).getAsJsonObject(), "to"));
        b.addProperty("one_or_ret", "R".equals(s.request.get("trip_type")) ? "return" : "oneway");
        b.addProperty("payment_gateway", gateway);
        b.addProperty("purchase_card", f.getOrDefault("purchase_card", ""));
        b.addProperty("airline", text(first, "airline"));
        b.addProperty("cabin", out.get(0).cabin());
        b.addProperty("currency", s.request.getOrDefault("currency", "SAR"));
        b.addProperty("total", money(maxPrice * travellers.size()));
        b.addProperty("session_id", s.id);
        b.addProperty("flight_id", f.get("outbound_flightID"));
        b.addProperty("ret_flight_id", f.getOrDefault("inbound_flightID", ""));
        JsonObject answer = new JsonObject();
        answer.addProperty("bookingid", id);
        answer.addProperty("payment_gateway", gateway);
        answer.addProperty("total", maxPrice * travellers.size());
        answer.addProperty("is_3d", 0);
        answer.addProperty("status", "waiting");
        return ok("data", answer);
    }

    /**
     * A new booking in the user's list, waiting for a seat at most maxPrice a ticket (0: any), for the travellers and their
     * counts (adult, child, infant) as a search or a request gives them.
     */
    JsonObject waiting(List<String> travellers, Map<String, String> counts, double maxPrice) {
        JsonObject b = new JsonObject();
        b.addProperty("bookingid", String.valueOf(nextBookingId()));
        b.addProperty("date_created", LocalDateTime.now().format(STAMP));
        b.addProperty("totalpassengers", String.valueOf(travellers.size()));
        b.addProperty("adult", counts.getOrDefault("adult", "0"));
        b.addProperty("children", counts.getOrDefault("child", "0"));
        b.addProperty("infant", counts.getOrDefault("infant", "0"));
        b.addProperty("status", "waiting");
        b.addProperty("has_error", "0");
        b.addProperty("max_price", money(maxPrice));
        b.addProperty("is_max_price", maxPrice > 0 ? "1" : "0");
        JsonArray ids = new JsonArray();
        travellers.forEach(ids::add);
        b.add("passenger_ids", ids);
        backend.user().getAsJsonArray("bookings").add(b);
        return b;
    }

    /** The airline's booking reference (PNR), made from the booking id. */
    static String reference(String airline, String id) {
        return airline + ":" + Long.toString(Long.parseLong(id) * 7919, 36).toUpperCase();
    }

    private int nextBookingId() {
        int id = 90000;
        for (JsonElement e : backend.user().getAsJsonArray("bookings")) id = Math.max(id, number(text(e.getAsJsonObject(), "bookingid")));
        return id + 1;
    }

    /** Takes an amount from the wallet: its free credit first, then the paid. */
    private void deduct(double amount) {
        if (amount <= 0) return;
        JsonObject w = wallet();
        double free = Double.parseDouble(text(w, "free")), paid = Double.parseDouble(text(w, "paid"));
        double fromFree = Math.min(free, amount);
        w.addProperty("free", money(free - fromFree));
        w.addProperty("paid", money(paid - (amount - fromFree)));
        w.addProperty("total", money(free - fromFree + paid - (amount - fromFree)));
    }

    /** Issues the tickets of a booking that is paid in full; the booking is then paid. */
    private Answer ticket(Map<String, String> f) {
        JsonObject b = backend.booking(f.getOrDefault("bookingid", ""));
        if (b == null) return error(404, "Booking not found");
        if (!"paid".equals(text(b, "status")) && !text(b, "paid_amount").equals(text(b, "total")))
            return error(402, "The booking is not paid yet");
        b.addProperty("status", "paid");
        JsonObject answer = new JsonObject();
        answer.addProperty("bookingid", text(b, "bookingid"));
        answer.addProperty("status", "success");
        answer.add("payment_gateway", b.get("payment_gateway"));
        answer.addProperty("total", Double.parseDouble(text(b, "total")));
        return ok("data", answer);
    }

    /** Cancels an unpaid Esal bill of a booking, and the booking with it; another part's bill (null here) is left to that part. */
    private Answer cancelEsal(String paymentId) {
        for (JsonElement e : backend.user().getAsJsonArray("bookings")) {
            JsonObject bill = e.getAsJsonObject().getAsJsonObject("esal_payments");
            if (bill == null || !text(bill, "payment_id").equals(paymentId)) continue;
            if (!"waiting".equals(text(bill, "status"))) return error(422, "This bill can no longer be cancelled");
            bill.addProperty("status", "cancelled");
            e.getAsJsonObject().addProperty("status", "cancelled");
            return ok("data", bill);
        }
        return null;
    }

    /** A transfer receipt for a booking waiting for its bank transfer: kept on the booking's bank details, which then wait for review. */
    private Answer receipt(Map<String, String> f) {
        JsonObject b = backend.booking(f.getOrDefault("bookingid", ""));
        if (b == null || !b.has("payment_bank_details")) return error(404, "No bank transfer for this booking");
        List<String> files = new ArrayList<>();
        f.forEach((k, v) -> {
            if (f.containsKey(k + "_size") && number(f.get(k + "_size")) > 0) files.add(v);
        });
        if (files.isEmpty()) return error(422, "Attach the transfer receipt");
        JsonObject bank = b.getAsJsonObject("payment_bank_details");
        for (String file : files) {
            JsonObject receipt = new JsonObject();
            receipt.addProperty("receipt_id", String.valueOf(bank.getAsJsonArray("bank_reciepts").size() + 1));
            receipt.addProperty("status", "processing");
            receipt.addProperty("path", "/uploads/receipts/" + text(b, "bookingid") + "/" + file);
            receipt.addProperty("date_created", LocalDateTime.now().format(STAMP));
            bank.getAsJsonArray("bank_reciepts").add(receipt);
        }
        bank.addProperty("status", "processing");
        b.addProperty("status", "processing");
        return ok("data", bank);
    }

    /** The banks with their logos on this host (bank/{id}.png). */
    JsonArray banks(String host) {
        JsonArray banks = data.getAsJsonArray("banks").deepCopy();
        banks.forEach(b -> b.getAsJsonObject().addProperty("logo", "http://" + host + "/bank/" + Backend.text(b.getAsJsonObject(), "bank_id") + ".png"));
        return banks;
    }
}
