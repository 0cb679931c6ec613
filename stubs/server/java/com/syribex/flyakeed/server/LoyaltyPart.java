// Stand-in for the paid side of the wallet and loyalty API: buying miles (points/purchase) and topping up the wallet (wallet/purchase) on a saved card behind 3-D Secure; a paid purchase adds to the history and the profile's balance.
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
        if (call.equals("POST wallet/purchase")) return signedIn ? topUp(r.form()) : Backend.unauthorized();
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

    /** A top-up by card: the amount is charged behind 3-D Secure and then added to the wallet (paid and total) with a transaction row. */
    private Backend.Answer topUp(java.util.Map<String, String> form) {
        if (!"cc".equals(form.get("payment_gateway"))) return Backend.error(422, "This top-up method is not available");
        double amount;
        try {
            amount = Double.parseDouble(form.getOrDefault("amount", ""));
        } catch (NumberFormatException e) {
            return Backend.error(422, "amount is required");
        }
        if (amount <= 0) return Backend.error(422, "amount is required");
        JsonObject card = backend.payments().card(form.getOrDefault("card_id", ""));
        if (card == null) return Backend.error(404, "Card not found");
        String total = String.format(java.util.Locale.ENGLISH, "%.2f", amount);
        JsonObject data = backend.payments().secure(total, form.get("card_id"), form.getOrDefault("cvc", ""), () -> {
            JsonObject wallets = backend.user().getAsJsonObject("profile").getAsJsonObject("wallets");
            for (String field : new String[]{"paid", "total"})
                wallets.addProperty(field, String.format(java.util.Locale.ENGLISH, "%.2f", Double.parseDouble(Backend.text(wallets, field)) + amount));
            JsonObject row = new JsonObject();
            row.addProperty("payment_id", "w" + (backend.loyalty().getAsJsonArray("wallet_transactions").size() + 1));
            row.add("userid", backend.user().getAsJsonObject("profile").get("userid"));
            row.addProperty("amount", total);
            row.addProperty("type", "add");
            row.addProperty("wallet_transaction", "purchase");
            row.addProperty("wallet_status", "active");
            row.addProperty("gateway", "cc");
            row.addProperty("currency", "SAR");
            row.addProperty("date_created", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            JsonObject cc = new JsonObject();
            cc.add("cc_brand", card.get("cc_brand"));
            cc.add("cc_number", card.get("cc_number"));
            row.add("cc_details", cc);
            backend.loyalty().getAsJsonArray("wallet_transactions").add(row);
        });
        data.addProperty("is_3ds", 1);
        data.addProperty("total", total);
        data.addProperty("currency", "SAR");
        data.addProperty("payment_gateway", "cc");
        return Backend.ok("data", data);
    }
}
