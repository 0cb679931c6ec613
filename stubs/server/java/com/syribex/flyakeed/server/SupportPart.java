// Stand-in for the backend's support and info calls: the privacy policy and terms pages (monitoring/*) and the app rating after a booking (rating/submit).
package com.syribex.flyakeed.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

final class SupportPart implements Backend.Part {
    private final Backend backend;
    private final JsonObject pages;

    SupportPart(Backend backend, Path data) throws IOException {
        this.backend = backend;
        pages = JsonParser.parseString(Files.readString(data.resolve("support.json"))).getAsJsonObject();
    }

    @Override
    public Backend.Answer route(Backend.Request r, boolean signedIn) {
        switch (r.method() + " " + r.path()) {
            case "GET monitoring/policy":
            case "GET monitoring/terms_conditions":
                JsonArray page = new JsonArray();
                page.add(pages.get(r.path().substring("monitoring/".length())));
                return Backend.ok("data", page);
            case "POST rating/submit":
                int rating = Backend.number(r.form().getOrDefault("rating", ""));
                if (rating < 0 || rating > 10 || !r.form().getOrDefault("rating", "").matches("\\d+")) return Backend.error(422, "rating must be 0 to 10");
                if (backend.booking(r.form().get("bookingid")) == null) return Backend.error(404, "Booking not found");
                JsonObject kept = new JsonObject();
                for (String field : List.of("bookingid", "rating", "platform", "user_reason")) kept.addProperty(field, r.form().get(field));
                if (!backend.user().has("app_ratings")) backend.user().add("app_ratings", new JsonArray());
                backend.user().getAsJsonArray("app_ratings").add(kept);
                return Backend.ok("message", new com.google.gson.JsonPrimitive("Thank you for your rating"));
            default:
                return null;
        }
    }

    /** What the backend's probe tells of an uploaded voice note (one char a byte): its size, and its length from the MPEG-4 movie header (mvhd). */
    static JsonObject audioInfo(String file) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(file.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        int h = file.indexOf("mvhd");
        boolean v1 = h >= 0 && b.get(h + 4) == 1;
        double seconds = h < 0 ? 0 : (v1 ? b.getLong(h + 28) : b.getInt(h + 20) & 0xFFFFFFFFL) / (double) b.getInt(h + (v1 ? 24 : 16));
        JsonObject info = new JsonObject();
        info.addProperty("format_name", "mov,mp4,m4a,3gp,3g2,mj2");
        info.addProperty("size", String.valueOf(file.length()));
        info.addProperty("duration", seconds);
        info.addProperty("duration_formatted", String.format(java.util.Locale.ROOT, "%02d:%02d:%05.2f", (int) seconds / 3600, (int) seconds / 60 % 60, seconds % 60));
        return info;
    }
}
