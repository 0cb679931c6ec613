// Stand-in for the app's backend logic: answers the FlyAkeed, cloud and socket-host calls of start-up and the dashboard from the data set in stubs/server/data.
package com.syribex.flyakeed.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class Backend {
    static final int DASHBOARD_PAGE = 10;

    /** One call as a transport hands it on; path is relative to the service's base URL. */
    record Request(String method, String path, Map<String, String> query, Function<String, String> header, Map<String, String> form) {
        String query(String name, String unset) {
            return query.getOrDefault(name, unset);
        }
    }

    record Answer(int status, String json) {
    }

    private final JsonObject user;
    private final JsonObject settings;
    private final JsonArray airports;
    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<String, String> devices = new ConcurrentHashMap<>();
    private final Set<String> guests = ConcurrentHashMap.newKeySet();

    Backend(Path data) throws IOException {
        user = read(data.resolve("user.json")).getAsJsonObject();
        settings = read(data.resolve("settings.json")).getAsJsonObject();
        airports = read(data.resolve("airports.json")).getAsJsonArray();
        user.getAsJsonArray("messages").forEach(m -> messages.add(m.getAsJsonObject()));
    }

    Answer api(Request r) {
        boolean signedIn = user.get("token").getAsString().equals(r.header().apply("Authorize"));
        switch (r.method() + " " + r.path()) {
            case "POST appversion/check":
                return appVersion(r.form().get("os"), r.form().get("version"));
            case "GET airport/exclude":
                JsonArray codes = new JsonArray();
                airports.forEach(a -> {
                    if (a.getAsJsonObject().has("excluded")) codes.add(a.getAsJsonObject().get("code"));
                });
                return ok("data", codes);
            case "GET settings":
                return ok("data", settings.get("settings"));
            case "POST device":
                String key = r.form().get("device_key");
                if (key == null || key.isEmpty()) return error(422, "device_key is required");
                JsonObject device = new JsonObject();
                device.addProperty("id", devices.computeIfAbsent(key, k -> UUID.randomUUID().toString()));
                device.addProperty("device_key", key);
                return ok("data", device);
            case "GET login/device_session":
                if (!signedIn) return unauthorized();
                String os = r.header().apply("os");
                if (os == null || os.isEmpty()) return error(422, "os is required");
                JsonObject session = new JsonObject();
                session.addProperty("os", os);
                session.addProperty("userid", user.getAsJsonObject("profile").get("userid").getAsString());
                return ok("data", session);
            case "GET dashboard":
                return signedIn ? dashboard(r) : unauthorized();
            case "GET user_information":
                return signedIn ? ok("data", user.get("profile")) : unauthorized();
            case "GET passenger":
                return signedIn ? passengers() : unauthorized();
            case "GET user/notifications":
                return signedIn ? ok("data", user.get("notifications")) : unauthorized();
            case "POST care_rating/submit":
                if (!signedIn && !guests.contains(r.header().apply("Authorize"))) return unauthorized();
                if (!List.of("poor", "average", "great").contains(String.valueOf(r.form().get("rate")))) return error(422, "rate is required");
                return ok("message", new JsonPrimitive("Thank you for your rating"));
            default:
                return error(404, "Not found");
        }
    }

    Answer cloud(Request r) {
        if (!(r.method() + " " + r.path()).equals("GET content/marketing/getLatestContent")) return error(404, "Not found");
        JsonObject body = new JsonObject();
        body.add("banner_popup", settings.get("banner_popup"));
        return new Answer(200, body.toString());
    }

    /** REST on the socket host: the chat messages of the user or guest whose token comes in Authorize. */
    Answer socketRest(Request r) {
        String token = r.header().apply("Authorize");
        List<JsonObject> own = messagesOf(token);
        switch (r.method() + " " + r.path()) {
            case "GET api/messages":
                break;
            case "POST api/message/csr":
                if (own == null) return unauthorized();
                if (r.form().getOrDefault("message", "").isEmpty()) return error(422, "message is required");
                return ok("data", message(r.form(), token));
            case "POST api/message":
                if (own == null) return unauthorized();
                String file = r.form().get("attachment");
                if (file == null || file.isEmpty()) return error(422, "attachment is required");
                JsonObject m = message(Map.of("message", "/uploads/" + UUID.randomUUID() + "/" + file, "date_created", java.time.Instant.now().toString()), token);
                m.addProperty("original_filename", file);
                m.addProperty("attachment_size", number(r.form().getOrDefault("attachment_size", "0")));
                return new Answer(200, m.toString());
            default:
                return error(404, "Not found");
        }
        if (own == null) return unauthorized();
        Comparator<JsonObject> byDate = Comparator.comparing(m -> text(m, "date_created"));
        own.sort("asc".equals(r.query("sort", "desc")) ? byDate : byDate.reversed());
        JsonObject data = new JsonObject();
        data.add("messages", page(own, number(r.query("offset", "0")), number(r.query("limit", "15"))));
        data.addProperty("count", own.size());
        data.addProperty("unseen", unseen(own));
        data.addProperty("is_chat_send_message_disable", 0);
        return ok("data", data);
    }

    /** socket.io `login`: the user's token signs the socket in; the ack carries the unread count. */
    Map<String, Object> login(Map<?, ?> data) {
        boolean known = user.get("token").getAsString().equals(data.get("token"));
        Map<String, Object> ack = new LinkedHashMap<>();
        ack.put("error", !known);
        if (known) ack.put("unread", unseen(messages));
        else ack.put("message", "Invalid token");
        return ack;
    }

    /** A message the user sends (socket.io `message_support`, a reply, an upload): kept for the signed-in user, returned as the host's copy. */
    JsonObject message(Map<?, ?> data, String token) {
        JsonObject m = new JsonObject();
        m.addProperty("_id", UUID.randomUUID().toString());
        m.addProperty("message", String.valueOf(data.get("message")));
        m.addProperty("date_created", String.valueOf(data.get("date_created")));
        m.addProperty("date_updated", String.valueOf(data.get("date_created")));
        m.addProperty("type", "user");
        m.addProperty("status", "delivered");
        JsonObject sender = new JsonObject();
        sender.addProperty("sender_type", "user");
        m.add("sender", sender);
        if (user.get("token").getAsString().equals(token)) synchronized (messages) { messages.add(m); }
        return m;
    }

    /** socket.io `seen_notification`: the user's notifications with the given ids are marked seen. */
    Map<String, Object> seen(Map<?, ?> data, String token) {
        if (!user.get("token").getAsString().equals(token)) return Map.of("error", true, "message", "Invalid token");
        Object ids = data.get("user_notification_id");
        user.getAsJsonArray("notifications").forEach(n -> {
            if (ids instanceof List<?> list && list.contains(text(n.getAsJsonObject(), "user_notification_id"))) n.getAsJsonObject().addProperty("seen", "1");
        });
        return Map.of("error", false);
    }

    /** socket.io `guest`: a guest token this server gave keeps; any other gets a new one. */
    Map<String, Object> guest(Map<?, ?> data) {
        String token = String.valueOf(data.get("guest_token"));
        if (!guests.contains(token)) {
            token = "guest-" + UUID.randomUUID();
            guests.add(token);
        }
        Map<String, Object> ack = new LinkedHashMap<>();
        ack.put("error", false);
        ack.put("data", Map.of("guest_token", token));
        return ack;
    }

    private Answer appVersion(String os, String version) {
        JsonElement minimum = settings.getAsJsonObject("minimum_version").get(os);
        if (minimum == null || version == null || version.isEmpty()) return error(422, "os and version are required");
        JsonObject body = new JsonObject();
        body.addProperty("error", false);
        body.addProperty("require_update", compareVersions(version, minimum.getAsString()) < 0 ? 1 : 0);
        return new Answer(200, body.toString());
    }

    /** The user's bookings after today, filtered by the dashboard's status groups, sorted and paged as asked. */
    private Answer dashboard(Request r) {
        String today = LocalDate.now().toString();
        String filter = r.query("filter", "all");
        Comparator<JsonObject> byDate = Comparator.comparing(b -> text(b, "date"));
        Comparator<JsonObject> order = switch (r.query("sort", "null")) {
            case "departure" -> Comparator.<JsonObject, String>comparing(b -> text(b, "from_name")).thenComparing(byDate);
            case "destination" -> Comparator.<JsonObject, String>comparing(b -> text(b, "to_name")).thenComparing(byDate);
            default -> byDate;
        };
        List<JsonObject> upcoming = new ArrayList<>();
        user.getAsJsonArray("bookings").forEach(e -> {
            JsonObject b = e.getAsJsonObject();
            if (text(b, "date").compareTo(today) > 0 && inFilter(b, filter)) upcoming.add(b);
        });
        upcoming.sort(order);
        JsonObject body = new JsonObject();
        body.addProperty("error", false);
        body.addProperty("code", "");
        body.addProperty("message", "");
        body.add("upcoming", page(upcoming, number(r.query("offset", "0")), DASHBOARD_PAGE));
        for (String empty : List.of("history", "favorite", "passengers", "hotel_bookings")) body.add(empty, new JsonArray());
        return new Answer(200, body.toString());
    }

    /** The filter names of the dashboard's filter screen, grouped as the booking's shown status. */
    private static boolean inFilter(JsonObject b, String filter) {
        String status = text(b, "status");
        boolean hasError = "1".equals(text(b, "has_error"));
        return switch (filter) {
            case "booked" -> status.equals("paid");
            case "waiting" -> List.of("waiting", "hold", "processing", "ticketed").contains(status) || status.equals("booked") && !hasError;
            case "error" -> hasError && List.of("booked", "hold", "draft", "waiting").contains(status);
            case "pending", "processing", "cancel" -> status.equals(filter);
            default -> true;
        };
    }

    /** All the user's passengers; those already used on bookings, most used first, are frequently used. */
    private Answer passengers() {
        List<JsonObject> used = new ArrayList<>();
        JsonArray list = user.getAsJsonArray("passengers");
        list.forEach(p -> {
            if (number(text(p.getAsJsonObject(), "used_counter")) > 0) used.add(p.getAsJsonObject());
        });
        used.sort(Comparator.comparingInt((JsonObject p) -> number(text(p, "used_counter"))).reversed());
        JsonObject data = new JsonObject();
        data.add("frequently_used", page(used, 0, used.size()));
        data.add("new", new JsonArray());
        data.add("list", list);
        return ok("data", data);
    }

    private List<JsonObject> messagesOf(String token) {
        if (user.get("token").getAsString().equals(token)) return new ArrayList<>(messages);
        return guests.contains(token) ? new ArrayList<>() : null;
    }

    private static int unseen(List<JsonObject> messages) {
        return (int) messages.stream().filter(m -> !"user".equals(text(m, "type")) && !"read".equals(text(m, "status"))).count();
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? number(x[i]) : 0, i < y.length ? number(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static JsonArray page(List<JsonObject> items, int offset, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(offset, 0); i < Math.min(items.size(), Math.max(offset, 0) + size); i++) out.add(items.get(i));
        return out;
    }

    /** A number in a query or field; anything else (the app sends offset "false" for the first page) is 0. */
    private static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Answer ok(String key, JsonElement value) {
        JsonObject body = new JsonObject();
        body.addProperty("error", false);
        body.add(key, value);
        return new Answer(200, body.toString());
    }

    static Answer error(int status, String message) {
        return error(status, String.valueOf(status), message);
    }

    /** The app signs out on code 00001 (InvalidTokenInterceptor). */
    private static Answer unauthorized() {
        return error(401, "00001", "Invalid token");
    }

    private static Answer error(int status, String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", true);
        body.addProperty("code", code);
        body.addProperty("message", message);
        body.addProperty("error_message", message);
        return new Answer(status, body.toString());
    }

    private static JsonElement read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file));
    }
}
