// Stand-in for the paid side of the wallet and loyalty API: buying miles (points/purchase) on a saved card behind 3-D Secure; a paid purchase adds to the points history and the profile's balance.
package com.syribex.flyakeed.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;

final class LoyaltyPart implements Backend.Part {
    private final Backend backend;

    LoyaltyPart(Backend backend) {
        this.backend = backend;
    }

    @Override
    public Backend.Answer route(Backend.Request r, boolean signedIn) {
        String call = r.method() + " " + r.path();
        if (!call.equals("POST points/purchase")) return null;
        if (!signedIn) return Backend.unauthorized();
        JsonObject pack = null;
        for (JsonElement p : backend.loyalty().getAsJsonArray("points_packs"))
            if (Backend.text(p.getAsJsonObject(), "type").equals(r.form().getOrDefault("type", ""))) pack = p.getAsJsonObject();
        if (pack == null) return Backend.error(404, "Unknown miles pack");
        String cardId = r.form().getOrDefault("card_id", "");
        if (backend.payments().card(cardId) == null) return Backend.error(404, "Card not found");
        JsonObject bought = pack;
        return Backend.ok("data", backend.payments().secure(Backend.text(pack, "price"), cardId, r.form().getOrDefault("cvc", ""),
                () -> addMiles(bought, "points", "cc")));
    }

    /** Paid miles: a history row and a higher balance (paid and total) in the profile's subscription. */
    private void addMiles(JsonObject pack, String paymentType, String gateway) {
        JsonObject row = new JsonObject();
        row.addProperty("user_subscriptionid", "");
        row.add("wallet_point", pack.get("wallet_point"));
        row.addProperty("type", "add");
        row.addProperty("payment_type", paymentType);
        row.addProperty("gateway", gateway);
        row.addProperty("payment_status", "success");
        row.add("amount", pack.get("price"));
        row.add("name", pack.get("name"));
        row.addProperty("date_created", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        backend.loyalty().getAsJsonArray("points_history").add(row);
        JsonObject balance = backend.user().getAsJsonObject("profile").getAsJsonObject("subscription");
        int miles = Backend.number(Backend.text(pack, "wallet_point"));
        for (String field : new String[]{"wallet_point", "paid", "total"})
            balance.addProperty(field, String.valueOf(Backend.number(Backend.text(balance, field)) + miles));
    }
}
