// Stand-in for the API's changes to a booking: another payment method for a pending booking (gds/change_payment), another flight for a ticketed one (gds/change_flight) and the fees of a change request the support desk raised (change/request/payment_methods, change/request/pay); stubs/server/data/changes.json holds the change requests.
package com.syribex.flyakeed.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import static com.syribex.flyakeed.server.Backend.Answer;
import static com.syribex.flyakeed.server.Backend.error;
import static com.syribex.flyakeed.server.Backend.ok;
import static com.syribex.flyakeed.server.Backend.text;
import static com.syribex.flyakeed.server.FlightsPart.money;

final class ChangesPart implements Backend.Part {
    private final Backend backend;
    private final JsonArray requests;

    ChangesPart(Backend backend, Path dir) throws IOException {
        this.backend = backend;
        requests = JsonParser.parseString(Files.readString(dir.resolve("changes.json"))).getAsJsonObject().getAsJsonArray("change_requests");
    }

    @Override
    public Answer route(Backend.Request r, boolean signedIn) {
        String call = r.method() + " " + r.path();
        if (!List.of("POST gds/change_payment", "POST change/request/payment_methods", "POST change/request/pay", "POST gds/change_flight").contains(call)) return null;
        if (!signedIn) return Backend.unauthorized();
        Map<String, String> f = r.form();
        return switch (call) {
            case "POST gds/change_payment" -> changePayment(f, r.header().apply("Host"));
            case "POST change/request/payment_methods" -> methods(f.getOrDefault("change_request_id", ""));
            case "POST gds/change_flight" -> changeFlight(f);
            default -> payRequest(f, r.header().apply("Host"));
        };
    }

    /** A change request by its id or by the token its chat message carries; null when unknown. */
    private JsonObject request(String key, String value) {
        for (JsonElement e : requests) if (text(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** The methods the settings enable (the wallet while it holds a balance); with a change request's id, for its fees. */
    private Answer methods(String changeRequestId) {
        JsonObject cr = request("change_request_id", changeRequestId);
        if (!changeRequestId.isEmpty() && cr == null) return error(404, "Change request not found");
        if (cr != null && !"pending".equals(text(cr, "status"))) return error(422, "This change request is already paid");
        JsonObject m = backend.bookingPart().paymentMethods();
        if (cr != null) {
            m.add("personal_total_change_fee", cr.get("total"));
            JsonObject b = backend.booking(text(cr, "bookingid"));
            if (b != null) m.add("flight_price", b.get("total"));
        }
        return ok("data", m);
    }

    /** Takes an amount from the wallet: its free credit first, then the paid. */
    private void deduct(double amount) {
        JsonObject w = backend.bookingPart().wallet();
        double free = Double.parseDouble(text(w, "free")), paid = Double.parseDouble(text(w, "paid"));
        double fromFree = Math.min(free, amount);
        w.addProperty("free", money(free - fromFree));
        w.addProperty("paid", money(paid - (amount - fromFree)));
        w.addProperty("total", money(free - fromFree + paid - (amount - fromFree)));
    }

    /** The chosen bank of those GET wallet/banks lists (with its logo on this host) as a transfer to make for reference id, or null. */
    private JsonObject bank(String bankId, String id, String host) {
        for (JsonElement e : backend.bookingPart().banks(host))
            if (text(e.getAsJsonObject(), "bank_id").equals(bankId)) {
                JsonObject bank = e.getAsJsonObject();
                bank.addProperty("bank_transfer_id", "T" + id);
                bank.addProperty("booking_id", id);
                bank.addProperty("status", "waiting");
                bank.add("bank_reciepts", new JsonArray());
                return bank;
            }
        return null;
    }

    /**
     * A pending booking is to be paid another way. cc: the card pays behind 3-D Secure (the app then has it ticketed);
     * wallet: the balance pays it all; bank: a transfer to the chosen bank (waiting); esal: a bill to pay.
     */
    private Answer changePayment(Map<String, String> f, String host) {
        JsonObject b = backend.booking(f.getOrDefault("bookingid", ""));
        if (b == null) return error(404, "Booking not found");
        if (!List.of("pending", "hold").contains(text(b, "status"))) return error(422, "Only an unpaid booking can change its payment method");
        String gateway = f.getOrDefault("payment_gateway", "");
        String id = text(b, "bookingid");
        double total = Double.parseDouble(text(b, "total"));
        JsonObject answer = new JsonObject();
        answer.addProperty("bookingid", id);
        answer.addProperty("payment_gateway", gateway);
        answer.addProperty("total", money(total));
        answer.add("ticketing_deadline", b.get("ticketing_deadline"));
        answer.addProperty("session_id", text(b, "session_id"));
        answer.addProperty("is_3d", "0");
        switch (gateway) {
            case "cc" -> {
                JsonObject card = backend.payments().card(f.getOrDefault("card_id", ""));
                if (card == null) return error(422, "Choose a card to pay with");
                JsonObject secure = backend.payments().secure(money(total), text(card, "credit_cardid"), f.getOrDefault("cvc", ""), () -> {
                    b.addProperty("payment_gateway", "cc");
                    b.addProperty("paid_amount", b.get("total").getAsString());
                });
                secure.entrySet().forEach(e -> answer.addProperty(e.getKey(), e.getValue().getAsString()));
            }
            case "wallet" -> {
                if (backend.bookingPart().balance() < total) return error(422, "Your wallet balance is not enough for this booking");
                deduct(total);
                b.addProperty("payment_gateway", "wallet");
                b.addProperty("paid_amount", money(total));
                answer.addProperty("status", "success");
            }
            case "bank" -> {
                JsonObject bank = bank(f.getOrDefault("bank_id", ""), id, host);
                if (bank == null) return error(422, "Choose a bank to transfer to");
                b.addProperty("payment_gateway", "bank");
                b.addProperty("bank_id", text(bank, "bank_id"));
                b.addProperty("status", "waiting");
                b.add("payment_bank_details", bank);
                answer.add("bank_info", bank);
                answer.addProperty("status", "success");
            }
            default -> {
                return error(422, "Unknown payment method " + gateway);
            }
        }
        backend.bookingChanged.accept(b);
        return ok("data", answer);
    }

    /** The fees of the change request whose token the chat message carried, paid by card (behind 3-D Secure), wallet or bank transfer. */
    private Answer payRequest(Map<String, String> f, String host) {
        JsonObject cr = request("token", f.getOrDefault("token", ""));
        if (cr == null) return error(404, "Change request not found");
        if (!"pending".equals(text(cr, "status"))) return error(422, "This change request is already paid");
        String gateway = f.getOrDefault("payment_gateway", "");
        double total = Double.parseDouble(text(cr, "total"));
        JsonObject answer = new JsonObject();
        answer.addProperty("total", money(total));
        answer.addProperty("payment_gateway", gateway);
        answer.addProperty("paid_wallet", "0");
        answer.addProperty("is_3ds", 0);
        switch (gateway) {
            case "cc" -> {
                JsonObject card = backend.payments().card(f.getOrDefault("card_id", ""));
                if (card == null) return error(422, "Choose a card to pay with");
                JsonObject secure = backend.payments().secure(money(total), text(card, "credit_cardid"), f.getOrDefault("cvc", ""), () -> {
                    cr.addProperty("status", "paid");
                    cr.addProperty("payment_gateway", "cc");
                });
                secure.entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
                answer.addProperty("is_3ds", 1);
            }
            case "wallet" -> {
                if (backend.bookingPart().balance() < total) return error(422, "Your wallet balance is not enough for these fees");
                deduct(total);
                cr.addProperty("status", "paid");
                cr.addProperty("payment_gateway", "wallet");
                answer.addProperty("paid_wallet", money(total));
                answer.addProperty("total", "0");
                answer.addProperty("status", "success");
            }
            case "bank" -> {
                JsonObject bank = bank(f.getOrDefault("bank_id", ""), text(cr, "change_request_id"), host);
                if (bank == null) return error(422, "Choose a bank to transfer to");
                cr.addProperty("status", "waiting");
                cr.addProperty("payment_gateway", "bank");
                cr.add("payment_bank_details", bank);
                answer.addProperty("status", "success");
            }
            default -> {
                return error(422, "Unknown payment method " + gateway);
            }
        }
        return ok("data", answer);
    }

    /** What moving a booking to a session's chosen flight costs: its fare as gds/recommendation priced it (with the chosen plans' add-ons) above what the booking cost (nothing when it costs less). */
    static double fee(BookingPart.Choice choice, JsonObject booking) {
        return Math.max(0, choice.fare() - Double.parseDouble(text(booking, "total")));
    }

    /**
     * A ticketed booking is to move to a flight of a search: a new change request (pending until the desk asks for
     * its fees) for the fare gds/recommendation gave the session (with the chosen plans' add-ons) above what the booking cost.
     */
    private Answer changeFlight(Map<String, String> f) {
        JsonObject b = backend.booking(f.getOrDefault("bookingid", ""));
        if (b == null) return error(404, "Booking not found");
        if (!"paid".equals(text(b, "status"))) return error(422, "Only a ticketed booking can change its flight");
        String sessionId = f.getOrDefault("session_id", "");
        FlightsPart.Session s = backend.flights.session(sessionId);
        for (String leg : List.of("outbound_flightID", "inbound_flightID")) {
            // a round trip chosen as a pair holds both ways under the one id the app sends for each
            if (!f.containsKey(leg) || leg.startsWith("in") && f.get(leg).equals(f.get("outbound_flightID"))) continue;
            if (s == null || backend.flights.flight(sessionId, f.get(leg)) == null) return error(404, "620", "Select the flight again");
        }
        if (s == null) return error(404, "620", "Select the flight again");
        JsonObject flight = backend.flights.flight(sessionId, f.get("outbound_flightID"));
        double diff = fee(backend.bookingPart().chosen.get(sessionId), b);
        JsonObject cr = new JsonObject();
        cr.addProperty("change_request_id", "CR" + (501 + requests.size()));
        cr.addProperty("bookingid", text(b, "bookingid"));
        cr.addProperty("token", java.util.UUID.randomUUID().toString());
        cr.addProperty("total", money(diff));
        cr.add("currency", b.get("currency"));
        cr.addProperty("status", "pending");
        cr.addProperty("from", text(flight, "from"));
        List<FlightsPart.Scheduled> parts = s.scheduled.get(f.get("outbound_flightID"));
        cr.addProperty("to", FlightsPart.destination(flight, parts, f.containsKey("inbound_flightID") && parts.size() > 1));
        cr.addProperty("date", parts.get(0).date().toString());
        cr.addProperty("one_or_ret", f.containsKey("inbound_flightID") ? "return" : "oneway");
        requests.add(cr);
        JsonObject info = new JsonObject();
        for (String field : List.of("change_request_id", "bookingid", "status")) info.add(field, cr.get(field));
        info.addProperty("ticket_price_diff", (int) Math.round(diff));
        JsonObject flightInfo = new JsonObject();
        for (String field : List.of("from", "to", "date", "one_or_ret")) flightInfo.add(field, cr.get(field));
        JsonObject answer = new JsonObject();
        answer.add("change_flight_info", info);
        answer.add("flight_info", flightInfo);
        return ok("data", answer);
    }
}
