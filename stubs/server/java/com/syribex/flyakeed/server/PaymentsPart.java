// Stand-in for the card gateway's side of the FlyAkeed API: the 3-D Secure page the app opens in its WebView, card verification (creditcard/verify) and the page's event log (fort/3ds_url_render); other parts open a card payment with secure().
package com.syribex.flyakeed.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class PaymentsPart implements Backend.Part {
    /** The page the app's WebView ends on; the app compares the rendered page with exactly these. */
    static final String SUCCESS = "<html><head><title></title></head><body><div id=\"success\"></div></body></html>";
    static final String FAILED = "<html><head><title></title></head><body><div id=\"failed\"></div></body></html>";

    /** One card payment waiting for its 3-D Secure page; status becomes success or failed when the page is opened. */
    static final class Payment {
        final String id, amount, cardId, cvc;
        final Runnable onSuccess;
        String status = "waiting";
        final List<String> events = new ArrayList<>();

        Payment(String amount, String cardId, String cvc, Runnable onSuccess) {
            this.id = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            this.amount = amount;
            this.cardId = cardId;
            this.cvc = cvc;
            this.onSuccess = onSuccess;
        }
    }

    private final Backend backend;
    private final Map<String, Payment> payments = new ConcurrentHashMap<>();
    private final String base;

    PaymentsPart(Backend backend) {
        this.backend = backend;
        String url = System.getenv("FLYAKEED_BASE_URL");
        base = url == null ? "http://127.0.0.1:18080/" : url;
    }

    /**
     * Opens a card payment of amount on the user's saved card: the answer's fields (payment_id, credit_cardid, 3ds_url,
     * is_3d 1, status waiting) go into the caller's data; onSuccess runs once, when the page finds the card good.
     */
    JsonObject secure(String amount, String cardId, String cvc, Runnable onSuccess) {
        Payment p = new Payment(amount, cardId, cvc, onSuccess);
        payments.put(p.id, p);
        JsonObject data = new JsonObject();
        data.addProperty("payment_id", p.id);
        data.addProperty("credit_cardid", cardId);
        data.addProperty("3ds_url", base + "3ds/" + p.id);
        data.addProperty("is_3d", 1);
        data.addProperty("status", "waiting");
        data.addProperty("amount", amount);
        return data;
    }

    /** The payment's status: waiting until its page is opened, then success or failed; null for an unknown id. */
    String status(String paymentId) {
        Payment p = payments.get(paymentId);
        return p == null ? null : p.status;
    }

    /** A saved card of the user (the profile's cc_list, as GET user_information gives it), or null. */
    JsonObject card(String id) {
        JsonElement list = backend.user().getAsJsonObject("profile").get("cc_list");
        if (list == null || !list.isJsonArray()) return null;
        for (JsonElement c : list.getAsJsonArray())
            if (Backend.text(c.getAsJsonObject(), "credit_cardid").equals(id)) return c.getAsJsonObject();
        return null;
    }

    @Override
    public Backend.Answer route(Backend.Request r, boolean signedIn) {
        String call = r.method() + " " + r.path();
        if (call.startsWith("GET 3ds/")) return page(r.path().substring("3ds/".length()));
        switch (call) {
            case "POST creditcard/verify":
                return signedIn ? verify(r.form().get("card_id"), r.form().getOrDefault("card_security_code", "")) : Backend.unauthorized();
            case "POST fort/3ds_url_render":
                Payment p = payments.get(r.form().getOrDefault("payment_id", ""));
                if (p == null) return Backend.error(404, "Payment not found");
                p.events.add(r.form().getOrDefault("event", ""));
                JsonObject logged = new JsonObject();
                logged.addProperty("error", false);
                logged.addProperty("msg", "Logged " + r.form().get("event") + " for " + p.id);
                return new Backend.Answer(200, logged.toString());
            default:
                return null;
        }
    }

    /** A verified card passes at once; another is charged 1.00 behind 3-D Secure and is verified when that passes. */
    private Backend.Answer verify(String cardId, String cvc) {
        JsonObject card = card(cardId);
        if (card == null) return Backend.error(404, "Card not found");
        if ("1".equals(Backend.text(card, "verified"))) {
            JsonObject data = new JsonObject();
            data.addProperty("status", "success");
            data.addProperty("credit_cardid", cardId);
            data.addProperty("is_3d", 0);
            return Backend.ok("data", data);
        }
        return Backend.ok("data", secure("1.00", cardId, cvc, () -> {
            card.addProperty("verified", "1");
            card.addProperty("must_verify", "0");
        }));
    }

    /** The issuer's 3-D Secure page: decided once, on first opening, from the card and the CVV the payment was opened with. */
    private Backend.Answer page(String id) {
        Payment p = payments.get(id);
        if (p == null) return new Backend.Answer(404, FAILED);
        synchronized (p) {
            if (p.status.equals("waiting")) {
                p.status = authorized(card(p.cardId), p.cvc) ? "success" : "failed";
                if (p.status.equals("success") && p.onSuccess != null) p.onSuccess.run();
            }
        }
        return new Backend.Answer(200, p.status.equals("success") ? SUCCESS : FAILED);
    }

    /** The issuer accepts a card on file that has not expired (cc_expiration YYMM, as the app reads it and the tokenization form takes it) with a CVV of its brand's length that matches the card's own where it holds one. */
    static boolean authorized(JsonObject card, String cvc) {
        if (card == null || cvc == null || !cvc.matches("\\d{" + ("amex".equalsIgnoreCase(Backend.text(card, "cc_brand")) ? 4 : 3) + "}")) return false;
        String expiry = Backend.text(card, "cc_expiration");
        if (!expiry.matches("\\d{2}(0[1-9]|1[0-2])") || YearMonth.of(2000 + Backend.number(expiry.substring(0, 2)), Backend.number(expiry.substring(2))).isBefore(YearMonth.now())) return false;
        String own = Backend.text(card, "cc_cvc");
        return own.isEmpty() || own.equals(cvc);
    }
}
