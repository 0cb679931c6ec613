// Stand-in for the paid side of the wallet and loyalty API: buying miles (points/purchase) and topping up the wallet (wallet/purchase) on a saved card behind 3-D Secure; a paid purchase adds to the history and the profile's balance. The Hawks membership (membership, its auto-renew, bank receipt and cancel) is joined by card or bank transfer (banks from stubs/server/data/payments.json) and kept in the profile.
package com.syribex.flyakeed.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

final class LoyaltyPart implements Backend.Part {
    private final Backend backend;
    private final JsonArray banks;
    private final String biller;
    /** Memberships opened so far, for their ids. */
    private int memberships;

    LoyaltyPart(Backend backend, Path data) throws IOException {
        this.backend = backend;
        JsonObject payments = JsonParser.parseString(Files.readString(data.resolve("payments.json"))).getAsJsonObject();
        banks = payments.getAsJsonArray("banks");
        biller = Backend.text(payments, "esal_biller");
    }

    @Override
    public Backend.Answer route(Backend.Request r, boolean signedIn) {
        String call = r.method() + " " + r.path();
        if (call.equals("POST wallet/purchase")) return signedIn ? topUp(r.form(), r.header().apply("Host")) : Backend.unauthorized();
        if (call.equals("POST wallet/purchase/reciepts") || call.startsWith("DELETE wallet/bank_transfer/"))
            return signedIn ? transfer(call, r.form(), r.header().apply("Host")) : Backend.unauthorized();
        if (call.equals("POST membership") || call.equals("PUT membership/auto_renew") || call.equals("POST membership/bank_reciepts")
                || call.startsWith("DELETE membership/cancel/"))
            return signedIn ? membership(call, r.form(), r.header().apply("Host")) : Backend.unauthorized();
        if (call.equals("POST miles/purchase") || call.equals("POST miles/bank_receipts") || call.startsWith("DELETE miles/bank_transfer/")
                || call.startsWith("GET points/history/"))
            return signedIn ? miles(call, r.form(), r.header().apply("Host")) : Backend.unauthorized();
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
                () -> addMiles(bought, "points", "cc", "")));
    }

    /** Paid miles: a history row and a higher balance (paid and total) in the profile's subscription. */
    private void addMiles(JsonObject pack, String paymentType, String gateway, String subscriptionId) {
        JsonObject row = new JsonObject();
        row.addProperty("user_subscriptionid", subscriptionId);
        row.add("subscription_typeid", pack.get("subscription_typeid"));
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

    /**
     * A top-up: by card (a mada card too) the amount is charged behind 3-D Secure and then added to the wallet (paid and
     * total) with a transaction row; by an Esal bill or a bank transfer the row waits for the payment, out of the app.
     */
    private Backend.Answer topUp(Map<String, String> form, String host) {
        String gateway = form.getOrDefault("payment_gateway", "");
        if (!List.of("cc", "esal", "bank").contains(gateway)) return Backend.error(422, "This top-up method is not available");
        double amount;
        try {
            amount = Double.parseDouble(form.getOrDefault("amount", ""));
        } catch (NumberFormatException e) {
            return Backend.error(422, "amount is required");
        }
        if (amount <= 0) return Backend.error(422, "amount is required");
        if (!gateway.equals("cc")) return waitingTopUp(form, String.format(java.util.Locale.ENGLISH, "%.2f", amount), host);
        JsonObject card = backend.payments().card(form.getOrDefault("card_id", ""));
        if (card == null) return Backend.error(404, "Card not found");
        String total = String.format(java.util.Locale.ENGLISH, "%.2f", amount);
        JsonObject data = backend.payments().secure(total, form.get("card_id"), form.getOrDefault("cvc", ""), () -> {
            JsonObject wallets = backend.user().getAsJsonObject("profile").getAsJsonObject("wallets");
            for (String field : new String[]{"paid", "total"})
                wallets.addProperty(field, String.format(java.util.Locale.ENGLISH, "%.2f", Double.parseDouble(Backend.text(wallets, field)) + amount));
            JsonObject row = walletRow(total, "cc");
            row.addProperty("wallet_status", "active");
            JsonObject cc = new JsonObject();
            cc.add("cc_brand", card.get("cc_brand"));
            cc.add("cc_number", card.get("cc_number"));
            row.add("cc_details", cc);
        });
        data.addProperty("is_3ds", 1);
        data.addProperty("total", total);
        data.addProperty("currency", "SAR");
        data.addProperty("payment_gateway", "cc");
        return Backend.ok("data", data);
    }

    /** A bank on the banks list as the API gives it, or null. */
    JsonObject bank(String id) {
        for (JsonElement b : banks)
            if (Backend.text(b.getAsJsonObject(), "bank_id").equals(id)) return b.getAsJsonObject().deepCopy();
        return null;
    }

    /**
     * The Hawks membership: joined once (POST membership) by card behind 3-D Secure, which makes the user a member, or by
     * bank transfer, which keeps it waiting for its receipt (then processing) or its cancel; a member sets its auto-renew.
     */
    private Backend.Answer membership(String call, Map<String, String> f, String host) {
        JsonObject profile = backend.user().getAsJsonObject("profile");
        JsonObject held = profile.has("membership") && profile.get("membership").isJsonObject() ? profile.getAsJsonObject("membership") : null;
        JsonObject transfer = held == null ? null : held.getAsJsonArray("payment_info").get(0).getAsJsonObject().getAsJsonObject("bank_info");
        if (call.equals("PUT membership/auto_renew")) {
            if (held == null || !Backend.text(held, "user_membership_id").equals(f.getOrDefault("user_membership_id", "")) || !"1".equals(Backend.text(held, "is_active")))
                return Backend.error(404, "Membership not found");
            held.addProperty("is_auto_renew", "1".equals(f.get("auto_renew")) ? "1" : "0");
            return Backend.ok("data", held);
        }
        if (call.startsWith("DELETE ") || call.equals("POST membership/bank_reciepts")) {
            String id = call.startsWith("DELETE ") ? call.substring("DELETE membership/cancel/".length()) : f.getOrDefault("bank_transfer_id", "");
            if (transfer == null || !Backend.text(transfer, "bank_transfer_id").equals(id)) return Backend.error(404, "No bank transfer for this membership");
            if (!Backend.text(held, "status").equals("waiting")) return Backend.error(422, "This transfer is already " + Backend.text(held, "status"));
            if (call.startsWith("DELETE ")) {
                profile.remove("membership");
                return Backend.ok("data", transfer);
            }
            if (Backend.number(f.getOrDefault("receipt1_size", "0")) <= 0) return Backend.error(422, "Attach the transfer receipt");
            JsonObject receipt = receipt(transfer.getAsJsonArray("bank_reciepts"), host, Backend.text(transfer, "bank_id"));
            for (JsonObject o : new JsonObject[]{held, transfer, held.getAsJsonArray("payment_info").get(0).getAsJsonObject()}) o.addProperty("status", "processing");
            return Backend.ok("data", receipt);
        }
        if (held != null) return Backend.error(422, "You already have a membership (" + Backend.text(held, "status") + ")");
        JsonObject plan = backend.loyalty().getAsJsonObject("membership");
        String gateway = f.getOrDefault("payment_gateway", "");
        JsonObject m = new JsonObject();
        m.addProperty("user_membership_id", "um" + ++memberships);
        m.add("membership_id", plan.get("membership_id"));
        m.add("membership_name", plan.get("name"));
        m.addProperty("status", "waiting");
        m.addProperty("is_active", "0");
        m.addProperty("date_start", LocalDate.now().toString());
        m.addProperty("date_end", LocalDate.now().plusYears(1).toString());
        m.add("total", plan.get("price"));
        m.addProperty("is_auto_renew", "0");
        m.addProperty("is_split", "0");
        JsonObject pay = new JsonObject();
        pay.addProperty("status", "waiting");
        pay.addProperty("date_created", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        pay.add("amount", plan.get("price"));
        pay.addProperty("gateway", gateway);
        m.add("payment_info", new JsonArray());
        m.getAsJsonArray("payment_info").add(pay);
        if (gateway.equals("cc")) {
            JsonObject card = backend.payments().card(f.getOrDefault("card_id", ""));
            if (card == null) return Backend.error(404, "Card not found");
            JsonObject cc = new JsonObject();
            cc.add("cc_brand", card.get("cc_brand"));
            cc.add("cc_number", card.get("cc_number"));
            pay.add("cc_info", cc);
            JsonObject data = backend.payments().secure(Backend.text(plan, "price"), f.get("card_id"), f.getOrDefault("cvc", ""), () -> {
                for (JsonObject o : new JsonObject[]{m, pay}) o.addProperty("status", "success");
                m.addProperty("is_active", "1");
                profile.add("membership", m);
                profile.addProperty("is_membership", 1);
            });
            m.add("payment_id", data.get("payment_id"));
            pay.add("payment_id", data.get("payment_id"));
            return Backend.ok("data", data);
        }
        if (!gateway.equals("bank")) return Backend.error(422, "This payment method is not available");
        JsonObject bank = bank(f.getOrDefault("bank_id", ""));
        if (bank == null) return Backend.error(404, "Bank not found");
        bank.addProperty("logo", "http://" + host + "/bank/" + Backend.text(bank, "bank_id") + ".png");
        bank.addProperty("bank_transfer_id", "hb" + m.get("user_membership_id").getAsString().substring(2));
        bank.addProperty("status", "waiting");
        bank.add("bank_reciepts", new JsonArray());
        pay.add("bank_info", bank);
        profile.add("membership", m);
        JsonObject data = new JsonObject();
        data.addProperty("status", "waiting");
        data.addProperty("totalAmount", Double.parseDouble(Backend.text(plan, "price")));
        data.add("bank_transfer_id", bank.get("bank_transfer_id"));
        data.add("bank_info", bank);
        data.addProperty("is_3d", 0);
        return Backend.ok("data", data);
    }

    /** The miles purchase's history row by its user_subscriptionid, or null. */
    private JsonObject purchase(String id) {
        for (JsonElement e : backend.loyalty().getAsJsonArray("points_history"))
            if (!id.isEmpty() && Backend.text(e.getAsJsonObject(), "user_subscriptionid").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /**
     * A Miles subscription bought (miles/purchase) by card behind 3-D Secure (the miles added when the page passes), by an
     * Esal bill or by bank transfer (a waiting history row, its receipt then processing, or its cancel); a row's details.
     */
    private Backend.Answer miles(String call, Map<String, String> f, String host) {
        JsonArray history = backend.loyalty().getAsJsonArray("points_history");
        if (call.startsWith("GET ")) {
            JsonObject row = purchase(call.substring("GET points/history/".length()));
            if (row == null) return Backend.error(404, "Subscription not found");
            JsonArray data = new JsonArray();
            data.add(row);
            return Backend.ok("data", data);
        }
        if (!call.equals("POST miles/purchase")) {
            String id = call.startsWith("DELETE ") ? call.substring("DELETE miles/bank_transfer/".length()) : f.getOrDefault("bank_transfer_id", "");
            JsonObject row = null;
            for (JsonElement e : history)
                if (e.getAsJsonObject().has("bank_info") && Backend.text(e.getAsJsonObject().getAsJsonObject("bank_info"), "bank_transfer_id").equals(id)) row = e.getAsJsonObject();
            if (row == null) return Backend.error(404, "No bank transfer for this purchase");
            if (!Backend.text(row, "payment_status").equals("waiting")) return Backend.error(422, "This transfer is already " + Backend.text(row, "payment_status"));
            JsonObject transfer = row.getAsJsonObject("bank_info");
            if (call.startsWith("DELETE ")) {
                for (JsonObject o : new JsonObject[]{row, transfer}) o.addProperty(o == row ? "payment_status" : "status", "cancel");
                return Backend.ok("data", row);
            }
            if (Backend.number(f.getOrDefault("receipt1_size", "0")) <= 0) return Backend.error(422, "Attach the transfer receipt");
            JsonObject receipt = receipt(transfer.getAsJsonArray("bank_transfer_receipts"), host, Backend.text(transfer, "bank_id"));
            row.addProperty("payment_status", "processing");
            transfer.addProperty("status", "processing");
            return Backend.ok("data", receipt);
        }
        JsonObject pack = null;
        for (JsonElement p : backend.loyalty().getAsJsonArray("subscriptions"))
            if (Backend.text(p.getAsJsonObject(), "subscription_typeid").equals(f.getOrDefault("subscription_typeid", ""))) pack = p.getAsJsonObject();
        if (pack == null) return Backend.error(404, "Unknown subscription");
        String gateway = f.getOrDefault("payment_gateway", "");
        String id = "s" + (history.size() + 1);
        JsonObject data = new JsonObject();
        data.addProperty("payment_gateway", gateway);
        data.add("subscription_typeid", pack.get("subscription_typeid"));
        data.add("to_be_added_miles", pack.get("wallet_point"));
        data.addProperty("user_subscriptionid", id);
        data.add("total", pack.get("price"));
        data.add("user_subscription", backend.user().getAsJsonObject("profile").getAsJsonObject("subscription").deepCopy());
        if (gateway.equals("cc")) {
            if (backend.payments().card(f.getOrDefault("card_id", "")) == null) return Backend.error(404, "Card not found");
            JsonObject bought = pack;
            JsonObject secure = backend.payments().secure(Backend.text(pack, "price"), f.get("card_id"), f.getOrDefault("cvc", ""),
                    () -> {
                        addMiles(bought, "akeed_miles", "cc", id);
                        JsonObject cc = new JsonObject();
                        for (String field : new String[]{"cc_brand", "cc_number"}) cc.add(field, backend.payments().card(f.get("card_id")).get(field));
                        purchase(id).add("cc_details", cc);
                    });
            secure.entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
            data.addProperty("is_3ds", 1);
            return Backend.ok("data", data);
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_subscriptionid", id);
        for (String field : new String[]{"subscription_typeid", "wallet_point", "name", "name_ar", "description"}) row.add(field, pack.get(field));
        row.addProperty("type", "add");
        row.addProperty("payment_type", "akeed_miles");
        row.addProperty("gateway", gateway);
        row.addProperty("payment_status", "waiting");
        row.add("amount", pack.get("price"));
        row.addProperty("date_created", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        data.addProperty("status", "waiting");
        if (gateway.equals("esal")) {
            JsonObject bill = bill(id, Backend.text(pack, "price"), "miles");
            row.add("esal_payments", bill);
            data.add("esal_payments", bill);
        } else if (gateway.equals("bank")) {
            JsonObject bank = bank(f.getOrDefault("bank_id", ""));
            if (bank == null) return Backend.error(404, "Bank not found");
            bank.addProperty("bank_transfer_id", "mb" + id.substring(1));
            bank.addProperty("status", "waiting");
            bank.add("bank_transfer_receipts", new JsonArray());
            row.add("bank_info", bank);
            data.add("bank_transfer_id", bank.get("bank_transfer_id"));
        } else return Backend.error(422, "This payment method is not available");
        history.add(row);
        return Backend.ok("data", data);
    }

    /** An Esal (SADAD) bill for a payment of total, payable for a day. */
    private JsonObject bill(String id, String total, String type) {
        JsonObject bill = new JsonObject();
        bill.addProperty("payment_id", "e" + id);
        bill.addProperty("bill_id", String.format("%012d", Math.abs((long) (type + id).hashCode()) % 1_000_000_000_000L));
        bill.addProperty("bill_expiration", LocalDateTime.now().plusDays(1).withNano(0).toString().replace('T', ' '));
        bill.addProperty("esal_biller_name", biller);
        bill.addProperty("total", total);
        bill.addProperty("status", "waiting");
        bill.addProperty("created_at", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        bill.addProperty("type", type);
        bill.addProperty("currency", "SAR");
        return bill;
    }

    /** A wallet transaction row of the user's, kept, waiting for its payment. */
    private JsonObject walletRow(String total, String gateway) {
        JsonObject row = new JsonObject();
        row.addProperty("payment_id", "w" + (backend.loyalty().getAsJsonArray("wallet_transactions").size() + 1));
        row.add("userid", backend.user().getAsJsonObject("profile").get("userid"));
        row.addProperty("amount", total);
        row.addProperty("type", "add");
        row.addProperty("wallet_transaction", "purchase");
        row.addProperty("wallet_status", "waiting");
        row.addProperty("gateway", gateway);
        row.addProperty("currency", "SAR");
        row.addProperty("date_created", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        backend.loyalty().getAsJsonArray("wallet_transactions").add(row);
        return row;
    }

    /** A top-up by an Esal bill (the bill to pay) or by bank transfer (the bank's details, the transfer waiting for its receipt). */
    private Backend.Answer waitingTopUp(Map<String, String> form, String total, String host) {
        JsonObject data = new JsonObject();
        data.addProperty("status", "waiting");
        data.addProperty("amount", total);
        data.addProperty("total", total);
        data.addProperty("currency", "SAR");
        data.addProperty("is_3ds", 0);
        if (form.get("payment_gateway").equals("esal")) {
            JsonObject row = walletRow(total, "esal");
            JsonObject bill = bill(Backend.text(row, "payment_id"), total, "wallet");
            row.add("esal_payments", bill);
            data.add("esal_payments", bill);
            return Backend.ok("data", data);
        }
        JsonObject bank = bank(form.getOrDefault("bank_id", ""));
        if (bank == null) return Backend.error(404, "Bank not found");
        JsonObject row = walletRow(total, "bank");
        row.addProperty("bank_transfer_id", "wb" + Backend.text(row, "payment_id").substring(1));
        for (String field : new String[]{"bank_name:name", "bank_name_ar:name_ar", "holder_name:holder_name", "account_number:account_number", "iban:iban"})
            row.add(field.split(":")[0], bank.get(field.split(":")[1]));
        row.addProperty("logo", "http://" + host + "/bank/" + Backend.text(bank, "bank_id") + ".png");
        row.add("receipts", new JsonArray());
        data.add("bank_transfer_info", transferInfo(row));
        return Backend.ok("data", data);
    }

    /** A waiting top-up's transfer as the purchase answers give it. */
    private static JsonObject transferInfo(JsonObject row) {
        JsonObject info = new JsonObject();
        for (String field : new String[]{"payment_id:payment_id", "amount:amount", "currency:currency", "userid:userid", "bank_holder_name:holder_name",
                "bank_name:bank_name", "bank_name_ar:bank_name_ar", "bank_account_number:account_number", "bank_iban:iban", "bank_logo:logo",
                "date_created:date_created", "status:wallet_status", "bank_transfer_id:bank_transfer_id", "receipts:receipts"})
            info.add(field.split(":")[0], row.get(field.split(":")[1]));
        return info;
    }

    /** A waiting top-up's bank transfer: its receipt sent (then processing) or its cancel. */
    private Backend.Answer transfer(String call, Map<String, String> f, String host) {
        String id = call.startsWith("DELETE ") ? call.substring("DELETE wallet/bank_transfer/".length()) : f.getOrDefault("bank_transfer_id", "");
        JsonObject row = null;
        for (JsonElement e : backend.loyalty().getAsJsonArray("wallet_transactions"))
            if (!id.isEmpty() && Backend.text(e.getAsJsonObject(), "bank_transfer_id").equals(id)) row = e.getAsJsonObject();
        if (row == null) return Backend.error(404, "No bank transfer for this top-up");
        if (!Backend.text(row, "wallet_status").equals("waiting")) return Backend.error(422, "This transfer is already " + Backend.text(row, "wallet_status"));
        if (call.startsWith("DELETE ")) {
            row.addProperty("wallet_status", "cancelled");
            return Backend.ok("data", transferInfo(row));
        }
        if (Backend.number(f.getOrDefault("receipt1_size", "0")) <= 0) return Backend.error(422, "Attach the transfer receipt");
        if (!row.has("receipts")) row.add("receipts", new JsonArray());
        receipt(row.getAsJsonArray("receipts"), host, "1");
        row.addProperty("wallet_status", "processing");
        return Backend.ok("data", transferInfo(row));
    }

    /** A transfer receipt sent: added to [receipts] under review, its picture the bank's logo on this host. */
    private static JsonObject receipt(JsonArray receipts, String host, String bankId) {
        JsonObject receipt = new JsonObject();
        receipt.addProperty("receipt_id", String.valueOf(receipts.size() + 1));
        receipt.addProperty("status", "processing");
        receipt.addProperty("path", "http://" + host + "/bank/" + bankId + ".png");
        receipt.addProperty("date_created", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        receipts.add(receipt);
        return receipt;
    }
}
