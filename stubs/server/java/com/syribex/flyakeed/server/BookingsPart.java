// Stand-in for the bookings part of the FlyAkeed API and of the cloud API: boarding passes, company booking attachments, transaction details and invoices, waitlist requests and their edits, on the user's bookings in stubs/server/data/user.json.
package com.syribex.flyakeed.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static com.syribex.flyakeed.server.Backend.error;
import static com.syribex.flyakeed.server.Backend.ok;
import static com.syribex.flyakeed.server.Backend.text;
import static com.syribex.flyakeed.server.Backend.unauthorized;

final class BookingsPart implements Backend.Part {
    static final String PAID_CANCEL = "action::paid_cancel::initiate";
    private final Backend backend;
    /** The tokens of the refund options support offered in the chat, and the booking each names. */
    private final Map<String, String> offered = new ConcurrentHashMap<>();

    BookingsPart(Backend backend) {
        this.backend = backend;
    }

    @Override
    public Backend.Answer route(Backend.Request r, boolean signedIn) {
        if (r.method().equals("GET") && r.path().startsWith("boardingpass/")) {
            JsonObject b = backend.booking(r.path().substring("boardingpass/".length()));
            if (b == null || !"1".equals(text(b, "is_boarding_pass"))) return error(404, "No boarding pass");
            return new Backend.Answer(200, "<html><body><h1>Boarding pass</h1><p>Booking " + text(b, "bookingid") + ": "
                    + text(b, "from") + " - " + text(b, "to") + ", " + text(b, "date") + "</p></body></html>");
        }
        String call = r.method() + " " + r.path();
        if (call.equals("POST airport/airline_list")) return airlines(r.form().getOrDefault("from", ""), r.form().getOrDefault("to", ""));
        if (call.equals("PUT booking")) return signedIn ? editRequest(r) : unauthorized();
        if (call.equals("POST booking")) return signedIn ? newRequest(r) : unauthorized();
        if (!r.method().equals("GET") || !r.path().matches("(transactions/invoice|invoice)/flight/[^/]+")) return null;
        if (!signedIn) return unauthorized();
        JsonObject invoice = flightInvoice(backend.booking(r.path().substring(r.path().lastIndexOf('/') + 1)));
        if (invoice == null) return error(404, "Invoice not found");
        return r.path().startsWith("invoice/") ? new Backend.Answer(200, pdf(invoice)) : ok("data", invoice);
    }

    /** The airlines whose scheduled flights go from one airport to the other (stubs/server/data/flights.json). */
    private Backend.Answer airlines(String from, String to) {
        JsonObject names = backend.flights.airlines();
        JsonArray list = new JsonArray();
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        for (JsonElement e : com.google.gson.JsonParser.parseString(read("flights.json")).getAsJsonObject().getAsJsonArray("flights")) {
            JsonArray legs = e.getAsJsonObject().getAsJsonArray("legs");
            if (text(legs.get(0).getAsJsonObject(), "from").equals(from) && text(legs.get(legs.size() - 1).getAsJsonObject(), "to").equals(to))
                seen.add(text(legs.get(0).getAsJsonObject(), "airline"));
        }
        for (String code : seen) {
            JsonObject airline = new JsonObject();
            airline.addProperty("iata", code);
            airline.addProperty("code", code);
            airline.addProperty("name", names.has(code) ? text(names.getAsJsonObject(code), "en") : code);
            airline.addProperty("name_ar", names.has(code) ? text(names.getAsJsonObject(code), "ar") : code);
            list.add(airline);
        }
        return ok("data", list);
    }

    private static String read(String file) {
        try {
            return java.nio.file.Files.readString(java.nio.file.Path.of("stubs/server/data", file));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * POST booking: a waitlist request from the preferences screen, for the route, date and travellers, within the time
     * ranges, airlines, cabins, stops, duration and max price a ticket (0: any) sent; it waits unpaid and is answered as its details.
     */
    private Backend.Answer newRequest(Backend.Request r) {
        Map<String, String> f = r.form();
        java.util.List<String> travellers = f.keySet().stream().filter(k -> k.startsWith("passengers[")).sorted().map(f::get).toList();
        if (travellers.isEmpty()) return error(422, "Select the travellers");
        JsonObject b = backend.bookingPart().waiting(travellers, f, Double.parseDouble(f.getOrDefault("max_price", "0")));
        String id = text(b, "bookingid");
        for (String field : new String[]{"from", "to", "date", "currency"}) b.addProperty(field, f.getOrDefault(field, ""));
        keepPreferences(b, f);
        b.addProperty("ret_date", f.getOrDefault("ret_date", ""));
        b.addProperty("one_or_ret", f.containsKey("ret_date") ? "return" : "oneway");
        b.addProperty("payment_gateway", "");
        b.addProperty("total", "0");
        b.addProperty("version", "2");
        b.addProperty("voucher_code", "");
        // the airlines as the details read them: each code with its airline ("Any" names none)
        JsonObject preferred = new JsonObject(), names = backend.flights.airlines();
        for (String code : f.getOrDefault("preferred_airline", "").split(",")) {
            if (!names.has(code)) continue;
            JsonObject airline = new JsonObject();
            airline.addProperty("iata", code);
            airline.addProperty("airline_id", code);
            airline.add("name", names.getAsJsonObject(code).get("en"));
            airline.add("name_ar", names.getAsJsonObject(code).get("ar"));
            JsonArray entries = new JsonArray();
            entries.add(airline);
            preferred.add(code, entries);
        }
        b.addProperty("airline", preferred.keySet().stream().findFirst().orElse(""));
        b.add("preferred_airline", preferred);
        JsonObject details = com.google.gson.JsonParser.parseString(backend.api(new Backend.Request("GET", "booking/" + id, Map.of(), r.header(), Map.of())).json())
                .getAsJsonObject().getAsJsonObject("data");
        // no flight is chosen yet: the request's itinerary is an empty list
        details.add("itenerary", new JsonArray());
        return ok("data", details);
    }

    /** PUT booking: a waitlist request's new preferences, its booking fee paid from the wallet (wallet gateways) or the chosen card. */
    private Backend.Answer editRequest(Backend.Request r) {
        Map<String, String> f = r.form();
        JsonObject b = backend.booking(f.getOrDefault("bookingid", ""));
        if (b == null || !"waiting".equals(text(b, "status"))) return error(422, "Only a waiting request can be edited");
        String gateway = f.getOrDefault("payment_gateway", "");
        if (gateway.isEmpty() || (gateway.contains("cc") && f.getOrDefault("purchase_card", "").isEmpty())) return error(422, "Choose how to pay the booking fee");
        Backend.Answer feeAnswer = backend.api(new Backend.Request("POST", "payment/bookingfee", Map.of(), r.header(), Map.of("bookingid", text(b, "bookingid"))));
        double fee = com.google.gson.JsonParser.parseString(feeAnswer.json()).getAsJsonObject().getAsJsonObject("data").get("booking_fees").getAsDouble();
        JsonObject wallet = backend.user().getAsJsonObject("profile").getAsJsonObject("wallets");
        double balance = Double.parseDouble(text(wallet, "total"));
        if (gateway.equals("wallet") && balance < fee) return error(422, "Your wallet does not cover the booking fee");
        if (gateway.contains("wallet")) wallet.addProperty("total", String.format("%.2f", Math.max(0, balance - fee)));
        for (String field : new String[]{"max_price", "preferred_airline", "voucher_code", "payment_gateway", "purchase_card"})
            if (f.containsKey(field)) b.addProperty(field, f.get(field));
        keepPreferences(b, f);
        b.addProperty("booking_fees", String.format("%.2f", fee));
        JsonObject methods = new JsonObject();
        // the wallet pays the request when a seat frees
        double budget = Double.parseDouble(f.getOrDefault("max_price", "0")) * Math.max(1, Backend.number(text(b, "totalpassengers")));
        methods.add("user_wallet", backend.bookingPart().userWallet(gateway.contains("wallet"), budget));
        JsonObject data = new JsonObject();
        data.addProperty("bookingid", text(b, "bookingid"));
        data.add("payment_methods", methods);
        return ok("data", data);
    }

    /** A waitlist request's preferences as posted: the time ranges each way, cabin, stops and the longest trip (ms). */
    private static void keepPreferences(JsonObject b, Map<String, String> f) {
        for (String field : new String[]{"time_from", "time_to", "is_time_to_next_day", "ret_time_from", "ret_time_to", "ret_is_time_to_next_day", "cabin", "max_stop"})
            if (f.containsKey(field)) b.addProperty(field, f.get(field));
        JsonArray duration = new JsonArray();
        duration.add(f.getOrDefault("max_duration", "0"));
        b.add("max_duration", duration);
    }

    /** A paid flight booking's tax invoice: a ticket per traveller, the total split evenly, VAT (15 %) included. */
    private JsonObject flightInvoice(JsonObject b) {
        if (b == null || !java.util.List.of("paid", "for_refund").contains(text(b, "status"))) return null;
        JsonObject profile = backend.user().getAsJsonObject("profile");
        double total = Double.parseDouble(text(b, "total"));
        double exclusive = Math.round(total / 1.15 * 100) / 100.0;
        JsonObject invoice = new JsonObject();
        invoice.addProperty("userid", text(profile, "userid"));
        for (String field : new String[]{"bookingid", "from", "to", "date", "adult", "children", "infant", "date_created"}) invoice.addProperty(field, text(b, field));
        invoice.addProperty("trip_type", text(b, "one_or_ret"));
        invoice.addProperty("control_number", text(b, "airline_br"));
        invoice.addProperty("confirmed_date", text(b, "date_created"));
        invoice.addProperty("payment_type", text(b, "payment_gateway"));
        invoice.addProperty("invoice_no", "INV" + text(b, "bookingid"));
        invoice.addProperty("type", "ticket");
        invoice.addProperty("timezone", "AST");
        invoice.addProperty("voucher_code", "");
        invoice.addProperty("has_full_breakdown", true);
        JsonObject qr = new JsonObject();
        qr.addProperty("msg", "No QR code");
        invoice.add("qrCode", qr);
        JsonArray passengers = backend.user().getAsJsonArray("passengers");
        int count = Math.max(1, Math.min(Backend.number(text(b, "totalpassengers")), passengers.size()));
        JsonArray tickets = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject p = passengers.get(i).getAsJsonObject(), ticket = new JsonObject();
            ticket.addProperty("ticket_no", text(b, "bookingid") + String.format("%03d", i + 1));
            ticket.addProperty("title", text(p, "title"));
            ticket.addProperty("first_name", text(p, "first_name"));
            ticket.addProperty("last_name", text(p, "family_name"));
            ticket.addProperty("type", text(p, "type"));
            ticket.addProperty("total", String.format("%.2f", total / count));
            ticket.addProperty("currency", text(b, "currency"));
            tickets.add(ticket);
        }
        invoice.add("tickets", tickets);
        JsonObject payment = new JsonObject();
        payment.addProperty("service_fee", "0.00");
        payment.addProperty("discount", "0.00");
        payment.addProperty("sub_total", String.format("%.2f", total));
        payment.addProperty("total", total);
        payment.addProperty("currency", text(b, "currency"));
        payment.addProperty("total_amount_vat_exclusive", exclusive);
        payment.addProperty("total_tax_with_markup_vat", Math.round((total - exclusive) * 100) / 100.0);
        invoice.add("payment_details", payment);
        return invoice;
    }

    /** The invoice as a one-page PDF of text lines. */
    private static String pdf(JsonObject invoice) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
        JsonObject payment = invoice.getAsJsonObject("payment_details");
        java.util.List<String> lines = new java.util.ArrayList<>(java.util.List.of("Simplified tax invoice " + text(invoice, "invoice_no"),
                "Booking " + text(invoice, "bookingid") + ": " + text(invoice, "from") + " - " + text(invoice, "to") + ", " + text(invoice, "date")));
        invoice.getAsJsonArray("tickets").forEach(t -> lines.add("ETKT-" + text(t.getAsJsonObject(), "ticket_no") + " " + text(t.getAsJsonObject(), "first_name")
                + " " + text(t.getAsJsonObject(), "last_name") + " " + text(t.getAsJsonObject(), "total")));
        lines.add("VAT 15%: " + text(payment, "total_tax_with_markup_vat") + "  Total: " + text(payment, "total") + " " + text(payment, "currency"));
        lines.forEach(line -> text.append(" (").append(line.replaceAll("[()\\\\]", "")).append(") '"));
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        return out.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n").toString();
    }

    /** The cloud API's attachments of a company booking (referenceID is the booking id); null for other calls. */
    Backend.Answer cloud(Backend.Request r) {
        String call = r.method() + " " + r.path();
        if (!call.equals("GET attachment/get") && !call.equals("GET attachment/download")) return null;
        if (!text(backend.user(), "token").equals(r.header().apply("authorize"))) return unauthorized();
        JsonObject b = backend.booking(r.query("referenceID", ""));
        if (b == null || !"corporate".equals(text(b, "payment_gateway"))) return error(404, "Booking not found");
        JsonArray files = b.has("attachments") ? b.getAsJsonArray("attachments") : new JsonArray();
        if (call.equals("GET attachment/get")) {
            JsonArray list = new JsonArray();
            for (JsonElement e : files) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.addProperty("referenceID", text(b, "bookingid"));
                a.addProperty("fileSize", text(a, "content").length());
                a.remove("content");
                list.add(a);
            }
            return ok("data", list);
        }
        for (JsonElement e : files) {
            if (text(e.getAsJsonObject(), "s3Reference").equals(r.query("s3Reference", "")))
                return ok("data", new JsonPrimitive(Base64.getEncoder().encodeToString(text(e.getAsJsonObject(), "content").getBytes(StandardCharsets.UTF_8))));
        }
        return error(404, "Attachment not found");
    }

    /** The events of support's offer to cancel a paid booking for a refund (an option message): its yes names the booking by a token. */
    JsonArray paidCancelEvents(String bookingId) {
        String token = UUID.randomUUID().toString();
        offered.put(token, bookingId);
        JsonArray events = new JsonArray();
        for (String[] e : new String[][]{{"positive", PAID_CANCEL, "Yes, cancel it"}, {"negative", "action::paid_cancel::decline", "No"}}) {
            JsonObject event = new JsonObject();
            event.addProperty("type", e[0]);
            event.addProperty("action", e[1]);
            event.addProperty("message", e[2]);
            event.addProperty("selected", "0");
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            event.add("data", data);
            events.add(event);
        }
        return events;
    }

    /** socket.io action::paid_cancel::initiate: the option's token names the booking, which is cancelled as booking/cancel_paid does; the option is marked chosen. */
    Map<String, Object> paidCancelChosen(Map<?, ?> data, String socketToken) {
        if (!text(backend.user(), "token").equals(socketToken)) return Map.of("error", true, "message", "Invalid token");
        String bookingId = offered.remove(String.valueOf(data.get("token")));
        if (bookingId == null) return Map.of("error", true, "message", "This option is no longer available");
        for (JsonObject m : backend.messages()) {
            if (m.get("_id").getAsString().equals(String.valueOf(data.get("message_id"))) && m.has("events"))
                m.getAsJsonArray("events").get(0).getAsJsonObject().addProperty("selected", "1");
        }
        Backend.Answer answer = backend.cancelPaid(bookingId);
        return answer.status() == 200 ? Map.of("error", false, "message", "Your request to cancel booking " + bookingId + " was sent")
                : Map.of("error", true, "message", com.google.gson.JsonParser.parseString(answer.json()).getAsJsonObject().get("message").getAsString());
    }
}
