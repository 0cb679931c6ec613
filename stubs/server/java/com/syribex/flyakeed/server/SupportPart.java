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
}
