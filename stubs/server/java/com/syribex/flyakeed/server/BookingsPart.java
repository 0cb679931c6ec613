// Stand-in for the bookings part of the FlyAkeed API and of the cloud API: boarding passes, company booking attachments, transaction details and invoices, waitlist edits, on the user's bookings in stubs/server/data/user.json.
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
        return null;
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

    /** Support offers, in the user's chat, to cancel a paid booking for a refund: an option message whose yes names the booking by a token. */
    JsonObject offerPaidCancel(String bookingId) {
        String token = UUID.randomUUID().toString();
        offered.put(token, bookingId);
        JsonObject m = new JsonObject();
        m.addProperty("_id", UUID.randomUUID().toString());
        m.addProperty("type", "option");
        m.addProperty("status", "sent");
        m.addProperty("message", "Do you want to cancel booking " + bookingId + " and ask for a refund?");
        m.addProperty("date_created", java.time.Instant.now().toString());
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
        m.add("events", events);
        JsonObject sender = new JsonObject();
        sender.addProperty("sender_type", "csr");
        m.add("sender", sender);
        synchronized (backend.messages()) { backend.messages().add(m); }
        return m;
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
