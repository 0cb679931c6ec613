// Stand-in for the saved-cards side of the FlyAkeed API and the card gateway's tokenization form: the user's cards (the profile's cc_list), the default card, deleting one, and adding one through the form the app posts from its hidden WebView.
package com.syribex.flyakeed.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class CardsPart implements Backend.Part {
    /** The fields the gateway's form takes beside the signed ones. */
    private static final Set<String> CARD_FIELDS = Set.of("card_number", "expiry_date", "card_holder_name", "signature");

    private final Backend backend;
    private final JsonObject gateway;
    private final String base;
    /** Merchant references handed out by creditcard/tokenization and not yet used by the form. */
    private final Set<String> references = ConcurrentHashMap.newKeySet();

    CardsPart(Backend backend, Path data) throws IOException {
        this.backend = backend;
        gateway = com.google.gson.JsonParser.parseString(Files.readString(data.resolve("cards.json"))).getAsJsonObject();
        String url = System.getenv("FLYAKEED_BASE_URL");
        base = url == null ? "http://127.0.0.1:18080/" : url;
    }

    private JsonArray cards() {
        return backend.user().getAsJsonObject("profile").getAsJsonArray("cc_list");
    }

    @Override
    public Backend.Answer route(Backend.Request r, boolean signedIn) {
        String call = r.method() + " " + r.path();
        if (call.equals("POST creditcard/tokenization/form")) return store(r.form());
        if (!call.startsWith("GET creditcard") && !call.startsWith("PUT creditcard/primary") && !call.startsWith("DELETE creditcard/")) return null;
        if (!signedIn) return Backend.unauthorized();
        switch (call) {
            case "GET creditcard":
                return Backend.ok("data", cards());
            case "GET creditcard/latest":
                List<JsonObject> newest = new ArrayList<>();
                cards().forEach(c -> newest.add(c.getAsJsonObject()));
                newest.sort((a, b) -> Backend.text(b, "date_created").compareTo(Backend.text(a, "date_created")));
                return Backend.ok("data", Backend.page(newest, 0, newest.size()));
            case "GET creditcard/tokenization":
                return tokenization();
            case "PUT creditcard/primary":
                JsonObject primary = card(r.form().getOrDefault("card_id", ""));
                if (primary == null) return Backend.error(404, "Card not found");
                cards().forEach(c -> c.getAsJsonObject().addProperty("is_primary", c == primary ? "1" : "0"));
                return Backend.ok("data", primary);
            default:
                if (!r.method().equals("DELETE")) return null;
                JsonObject gone = card(r.path().substring("creditcard/".length()));
                if (gone == null) return Backend.error(404, "Card not found");
                cards().remove(gone);
                // the default passes to the first card left
                if ("1".equals(Backend.text(gone, "is_primary")) && !cards().isEmpty()) cards().get(0).getAsJsonObject().addProperty("is_primary", "1");
                return Backend.ok("data", new JsonObject());
        }
    }

    private JsonObject card(String id) {
        for (JsonElement c : cards())
            if (Backend.text(c.getAsJsonObject(), "credit_cardid").equals(id)) return c.getAsJsonObject();
        return null;
    }

    /** The signed fields the app posts to service_url with the card; the reference is good for one form. */
    private Backend.Answer tokenization() {
        String reference = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        references.add(reference);
        Map<String, String> fields = new TreeMap<>();
        fields.put("service_command", Backend.text(gateway, "service_command"));
        fields.put("access_code", Backend.text(gateway, "access_code"));
        fields.put("merchant_identifier", Backend.text(gateway, "merchant_identifier"));
        fields.put("merchant_reference", reference);
        fields.put("currency", Backend.text(gateway, "currency"));
        fields.put("merchant_extra", Backend.text(backend.user().getAsJsonObject("profile"), "userid"));
        fields.put("language", Backend.text(backend.user().getAsJsonObject("profile"), "language"));
        fields.put("return_url", base + "creditcard/tokenization/return");
        JsonObject data = new JsonObject();
        fields.forEach(data::addProperty);
        data.addProperty("signature", sign(fields));
        data.addProperty("service_url", base + "creditcard/tokenization/form");
        data.add("mada_bins", gateway.get("mada_bins"));
        return Backend.ok("data", data);
    }

    /** The gateway's form: a signed request with a good card number, expiry and holder stores the card. */
    private Backend.Answer store(Map<String, String> form) {
        Map<String, String> signed = new TreeMap<>(form);
        signed.keySet().removeAll(CARD_FIELDS);
        if (!references.contains(form.getOrDefault("merchant_reference", "")) || !sign(signed).equals(form.get("signature"))) return page("Signature mismatch");
        String number = form.getOrDefault("card_number", "").replace(" ", "");
        String expiry = form.getOrDefault("expiry_date", "");
        String holder = form.getOrDefault("card_holder_name", "").trim();
        if (!number.matches("\\d{15,16}") || !luhn(number)) return page("Invalid card number");
        if (!expiry.matches("\\d{2}(0[1-9]|1[0-2])") || YearMonth.of(2000 + Backend.number(expiry.substring(0, 2)), Backend.number(expiry.substring(2))).isBefore(YearMonth.now())) return page("Invalid expiry date");
        if (holder.isEmpty()) return page("Invalid card holder name");
        references.remove(form.get("merchant_reference"));
        int id = 0;
        for (JsonElement c : cards()) id = Math.max(id, Backend.number(Backend.text(c.getAsJsonObject(), "credit_cardid")));
        boolean mada = false;
        for (JsonElement bin : gateway.getAsJsonArray("mada_bins")) mada |= number.startsWith(bin.getAsString());
        JsonObject card = new JsonObject();
        card.addProperty("credit_cardid", String.valueOf(id + 1));
        card.addProperty("cc_number", number.substring(0, 6) + "*".repeat(number.length() - 10) + number.substring(number.length() - 4));
        card.addProperty("cc_name", holder.toUpperCase());
        card.addProperty("cc_expiration", expiry);
        card.addProperty("cc_brand", mada ? "mada" : number.startsWith("4") ? "visa" : number.startsWith("5") ? "mastercard" : number.startsWith("3") ? "amex" : "visa");
        // a mada card needs no 3-D Secure check; another is verified by its first one
        card.addProperty("verified", mada ? "1" : "0");
        card.addProperty("must_verify", mada ? "0" : "1");
        card.addProperty("is_primary", cards().isEmpty() ? "1" : "0");
        card.addProperty("token_gateway", "payfort");
        card.addProperty("date_created", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        cards().add(card);
        return new Backend.Answer(200, PaymentsPart.SUCCESS);
    }

    private static Backend.Answer page(String message) {
        return new Backend.Answer(200, "<html><head><title></title></head><body><div id=\"failed\">" + message + "</div></body></html>");
    }

    /** SHA-256 of the phrase, the fields as name=value in name order, and the phrase again. */
    private String sign(Map<String, String> fields) {
        StringBuilder text = new StringBuilder(Backend.text(gateway, "sha_phrase"));
        new TreeMap<>(fields).forEach((k, v) -> text.append(k).append('=').append(v));
        text.append(Backend.text(gateway, "sha_phrase"));
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }
}
