// Stand-in for the app's backend logic: answers the FlyAkeed, cloud and socket-host calls of start-up, the dashboard, the wallet and loyalty lists and details, the bookings and their payments and the passengers screens from the data set in stubs/server/data.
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
import java.time.LocalDateTime;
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
    static final int LOYALTY_PAGE = 15;

    /** One call as a transport hands it on; path is relative to the service's base URL. */
    record Request(String method, String path, Map<String, String> query, Function<String, String> header, Map<String, String> form) {
        String query(String name, String unset) {
            return query.getOrDefault(name, unset);
        }
    }

    record Answer(int status, String json) {
    }

    /** One part of the API beside this class's own calls: null where a call is not its own. */
    interface Part {
        Answer route(Request r, boolean signedIn);
    }

    /** Asked in turn before this class's own calls; each part is added once in the constructor. */
    private final List<Part> parts = new ArrayList<>();
    /** Card payments behind 3-D Secure, for the parts that take one. */
    private final PaymentsPart payments;
    private final BookingPart bookingPart;
    private final BookingsPart bookings;
    /** Told the booking whose status changed (the socket host sends the user refreshDashboard). */
    java.util.function.Consumer<JsonObject> bookingChanged = b -> { };

    private final JsonObject user;
    private final JsonObject settings;
    private final JsonArray airports;
    private final JsonObject loyalty;
    /** The flight search and its sessions (gds/flights), for the other gds parts. */
    final FlightsPart flights;
    /** The user's company accounts, their approval codes and upload rules. */
    final CorporatePart corporate;
    private final List<JsonObject> messages = new ArrayList<>();
    /** The ratings the user gave support's agents, as admin_id:rate. */
    final List<String> careRatings = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Map<String, String> devices = new ConcurrentHashMap<>();
    private final Set<String> guests = ConcurrentHashMap.newKeySet();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Integer> attempts = new ConcurrentHashMap<>();
    private final java.security.SecureRandom random = new java.security.SecureRandom();
    static final int OTP_TRIES = 5;
    /** A guest (a call without a token) gets GUEST_CALLS calls a minute beside signing in; past that the API answers 429. */
    static final int GUEST_CALLS = 120;
    private static final Set<String> SIGN_IN_CALLS = Set.of("POST verify/phone", "POST login/otp");
    private final java.util.ArrayDeque<Long> guestCalls = new java.util.ArrayDeque<>();
    /** Tokens of the user's sessions on other devices, beside the data set's one. */
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    /** Sends a socket event to the signed-in users' sockets (set by the transport). */
    java.util.function.BiConsumer<String, String> push = (event, json) -> { };
    private static final Set<String> SIGNED_IN_CALLS = Set.of("PUT profile/phone", "POST profile/phone", "GET user/notifications",
            "POST user_information", "PUT profile/information", "PUT email/primary", "POST email/primary/verify",
            "POST sync/email", "POST verify/accounts", "POST verify/sync");

    Backend(Path data) throws IOException {
        user = read(data.resolve("user.json")).getAsJsonObject();
        settings = read(data.resolve("settings.json")).getAsJsonObject();
        airports = read(data.resolve("airports.json")).getAsJsonArray();
        loyalty = read(data.resolve("loyalty.json")).getAsJsonObject();
        user.getAsJsonArray("messages").forEach(m -> messages.add(m.getAsJsonObject()));
        parts.add(bookings = new BookingsPart(this));
        parts.add(flights = new FlightsPart(this, data));
        parts.add(new ResultsPart(this, data));
        parts.add(payments = new PaymentsPart(this));
        parts.add(bookingPart = new BookingPart(this, data));
        parts.add(new AccountPart(this));
        parts.add(new SupportPart(this, data));
        parts.add(new CardsPart(this, data));
        parts.add(new LoyaltyPart(this, data));
        parts.add(new ChangesPart(this, data));
        parts.add(corporate = new CorporatePart(this));
    }

    PaymentsPart payments() {
        return payments;
    }

    /** The flight booking and its payment: the payment methods and the user's wallet, for the parts that offer them. */
    BookingPart bookingPart() {
        return bookingPart;
    }

    JsonObject user() {
        return user;
    }

    JsonObject loyalty() {
        return loyalty;
    }

    JsonObject settings() {
        return settings;
    }

    /** The signed-in user's chat, oldest first as kept. */
    List<JsonObject> messages() {
        return messages;
    }

    BookingsPart bookings() {
        return bookings;
    }

    /** A call with no token asks the user to sign in; only a token the server does not know (code 00001) signs the app out. */
    Answer api(Request r) {
        String token = r.header().apply("Authorize");
        if ((token == null || token.isEmpty()) && !SIGN_IN_CALLS.contains(r.method() + " " + r.path()) && !guestMayCall())
            return error(429, "Too many requests: sign in to go on");
        Answer answer = route(r);
        return answer.status() == 401 && (token == null || token.isEmpty()) ? error(401, "Sign in required") : answer;
    }

    private synchronized boolean guestMayCall() {
        long now = System.currentTimeMillis();
        while (!guestCalls.isEmpty() && guestCalls.peekFirst() < now - 60_000) guestCalls.removeFirst();
        if (guestCalls.size() >= GUEST_CALLS) return false;
        guestCalls.addLast(now);
        return true;
    }

    /** The user signs in on another device: that session's token. */
    String signInElsewhere() {
        String token = user.get("token").getAsString() + "-" + UUID.randomUUID();
        sessions.add(token);
        return token;
    }

    private Answer route(Request r) {
        String token = r.header().apply("Authorize");
        boolean signedIn = user.get("token").getAsString().equals(token) || token != null && sessions.contains(token);
        for (Part part : parts) {
            Answer answer = part.route(r, signedIn);
            if (answer != null) return answer;
        }
        if (r.method().equals("GET") && r.path().startsWith("wallet/transactions/"))
            return signedIn ? walletTransaction(r.path().substring("wallet/transactions/".length())) : unauthorized();
        String call = r.method() + " " + r.path();
        if (call.startsWith("GET booking/") && !call.startsWith("GET booking/ticket/"))
            return signedIn ? bookingDetails(r.path().substring("booking/".length())) : unauthorized();
        if (call.startsWith("GET booking/ticket/"))
            return signedIn ? tickets(r.path().substring("booking/ticket/".length())) : unauthorized();
        if (call.startsWith("PUT booking/cancel/corporate/")) {
            if (!signedIn) return unauthorized();
            JsonObject corporate = booking(r.path().substring("booking/cancel/corporate/".length()));
            if (corporate == null || !"corporate".equals(text(corporate, "payment_gateway"))) return error(422, "Not a corporate booking");
            corporate.addProperty("cancel_requested", "1");
            bookingChanged.accept(corporate);
            return ok("data", new JsonObject());
        }
        if (call.startsWith("PUT cancelbooking/"))
            return signedIn ? cancelBooking(r.path().substring("cancelbooking/".length())) : unauthorized();
        if (r.method().equals("DELETE") && r.path().startsWith("passenger/"))
            return signedIn ? deletePassenger(r.path().substring("passenger/".length())) : unauthorized();
        switch (call) {
            case "POST booking/share_link":
                if (!signedIn) return unauthorized();
                if (booking(r.form().get("bookingid")) == null) return error(404, "Booking not found");
                JsonObject link = new JsonObject();
                link.addProperty("share_link", "https://app.example/booking/" + r.form().get("bookingid"));
                return ok("data", link);
            case "POST booking/cancel_paid":
                return signedIn ? cancelPaid(r.form().get("bookingid")) : unauthorized();
            case "GET transaction/credit":
                return signedIn ? transactions(r) : unauthorized();
            case "GET historybooking":
                return signedIn ? history(r) : unauthorized();
            case "POST passenger":
                return signedIn ? addPassenger(r.form()) : unauthorized();
            case "PUT passenger":
                return signedIn ? updatePassenger(r.form()) : unauthorized();
            case "PUT passenger/unlink-request":
                return signedIn ? unlinkRequest(r.form().get("employee_beneficiary_id"), r.form().get("action")) : unauthorized();
            case "GET airlineffp/get":
                return signedIn ? ok("data", settings.get("airline_ffp")) : unauthorized();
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
                // the user's other devices learn of this session; each signs out where the token is not its own
                JsonObject platforms = new JsonObject();
                platforms.addProperty(os, 1);
                JsonObject event = session.deepCopy();
                event.add("platforms", platforms);
                event.addProperty("token", r.header().apply("Authorize"));
                push.accept("device_login_sessions", event.toString());
                return ok("data", session);
            case "GET dashboard":
                return signedIn ? dashboard(r) : unauthorized();
            case "GET activebooking":
                return signedIn ? ok("data", upcoming(r)) : unauthorized();
            case "GET user_information":
                if (!signedIn) return unauthorized();
                // the balance is what the domestic-only and international-only parts leave for any flight
                JsonObject wallets = user.getAsJsonObject("profile").getAsJsonObject("wallets");
                wallets.addProperty("all", FlightsPart.money(Double.parseDouble(text(wallets, "total")) - wallets.get("international").getAsDouble() - wallets.get("local").getAsDouble()));
                return ok("data", user.get("profile"));
            case "GET passenger":
                return signedIn ? passengers(r) : unauthorized();
            case "GET rewards/coupon":
                return signedIn ? coupons() : unauthorized();
            case "GET refer":
                return signedIn ? referral() : unauthorized();
            case "GET wallet/transactions":
                return signedIn ? walletTransactions(r) : unauthorized();
            case "GET miles/subsription_list":
                return signedIn ? subscriptions() : unauthorized();
            case "GET points/history":
                return signedIn ? ok("data", page(newestFirst("points_history"), number(r.query("offset", "0")), LOYALTY_PAGE)) : unauthorized();
            default:
                return account(r, signedIn);
        }
    }

    /** Sign-in by SMS code and the profile's own settings (account screens). */
    private Answer account(Request r, boolean signedIn) {
        Map<String, String> f = r.form();
        JsonObject profile = user.getAsJsonObject("profile");
        String call = r.method() + " " + r.path();
        if (call.startsWith("GET logout/")) {
            if (!signedIn) return unauthorized();
            devices.values().remove(r.path().substring("logout/".length()));
            return ok("data", new JsonObject());
        }
        if (!signedIn && SIGNED_IN_CALLS.contains(call)) return unauthorized();
        switch (call) {
            case "POST verify/phone":
            case "PUT profile/phone":
                String phone = phoneKey(f.get("phone_country"), f.get("phone_no"));
                if (phone == null) return error(422, "phone_country and phone_no are required");
                JsonObject sent = new JsonObject();
                sent.addProperty("userid", text(profile, "userid"));
                sent.addProperty("test", issueCode(phone));
                sent.addProperty("additional", "");
                JsonObject otp = new JsonObject();
                otp.add("otp", sent.get("test"));
                sent.add("additionalData", otp);
                return ok("data", sent);
            case "POST login/otp":
            case "POST profile/phone":
                String key = phoneKey(f.get("phone_country"), f.get("phone_no"));
                Answer wrong = checkCode(key, f.get("code"));
                if (wrong != null) return wrong;
                if (call.equals("POST profile/phone")) {
                    profile.addProperty("phone_country", f.get("phone_country"));
                    profile.addProperty("phone_number", f.get("phone_no"));
                } else if (!key.equals(phoneKey(text(profile, "phone_country"), text(profile, "phone_number")))) {
                    return error(404, "No account uses this number");
                }
                return signedInUser();
            case "GET user/notifications":
                JsonObject notifications = new JsonObject();
                notifications.addProperty("error", false);
                notifications.add("data", user.get("notifications"));
                return new Answer(200, notifications.toString());
            case "POST user_information":
                if (blank(f.get("first_name")) || blank(f.get("last_name"))) return error(422, "first_name and last_name are required");
                profile.addProperty("first_name", f.get("first_name").trim());
                profile.addProperty("last_name", f.get("last_name").trim());
                return ok("data", profile);
            case "PUT profile/information":
                for (String field : List.of("currency", "language", "deduct_point")) {
                    if (f.containsKey(field)) profile.addProperty(field, f.get(field));
                }
                if (f.containsKey("language")) profile.addProperty("preferred_lang", f.get("language"));
                JsonObject updated = new JsonObject();
                updated.addProperty("error", false);
                updated.addProperty("status", "success");
                updated.addProperty("message", "Updated");
                return new Answer(200, updated.toString());
            case "PUT email/primary":
                String email = f.get("email");
                if (blank(email)) return error(422, "email is required");
                JsonObject mailed = new JsonObject();
                mailed.addProperty("error", false);
                mailed.addProperty("msg", "sent");
                JsonObject mailedCode = new JsonObject();
                mailedCode.addProperty("recipientEmail", email);
                mailedCode.addProperty("code", issueCode(email.toLowerCase()));
                JsonArray test = new JsonArray();
                test.add(mailedCode);
                mailed.add("test", test);
                return new Answer(200, mailed.toString());
            case "POST email/primary/verify":
                String newEmail = String.valueOf(f.get("email")).toLowerCase();
                Answer refused = checkCode(newEmail, f.get("code"));
                if (refused != null) return refused;
                profile.addProperty("primary_email", newEmail);
                return ok("code", new com.google.gson.JsonPrimitive(""));
            case "POST sync/email":
                JsonArray found = new JsonArray();
                user.getAsJsonArray("other_accounts").forEach(o -> {
                    if (text(o.getAsJsonObject(), "email").equalsIgnoreCase(String.valueOf(f.get("email")))) found.add(o);
                });
                return ok("data", found);
            case "POST verify/accounts":
                JsonArray unverified = new JsonArray();
                JsonArray sentCodes = new JsonArray();
                for (int i = 0; f.containsKey("sync_account_id[" + i + "]"); i++) {
                    JsonObject other = otherAccount(f.get("sync_account_id[" + i + "]"));
                    if (other == null) continue;
                    unverified.add(other);
                    JsonObject sentCode = new JsonObject();
                    sentCode.add("recipientEmail", other.get("email"));
                    sentCode.addProperty("code", issueCode("sync:" + text(other, "sync_account_id")));
                    sentCodes.add(sentCode);
                }
                JsonObject toVerify = new JsonObject();
                toVerify.add("unverified_sync_accounts", unverified);
                JsonObject verifying = new JsonObject();
                verifying.addProperty("error", false);
                verifying.add("data", toVerify);
                verifying.add("test", sentCodes);
                return new Answer(200, verifying.toString());
            case "POST verify/sync":
                List<JsonObject> linked = new ArrayList<>();
                for (int i = 0; f.containsKey("data[" + i + "][sync_account_id]"); i++) {
                    String id = f.get("data[" + i + "][sync_account_id]");
                    Answer notLinked = checkCode("sync:" + id, f.get("data[" + i + "][code]"));
                    if (notLinked != null) return notLinked;
                    linked.add(otherAccount(id));
                }
                linked.forEach(profile.getAsJsonArray("sync_accounts")::add);
                if (!linked.isEmpty()) profile.addProperty("sync", "0");
                return ok("code", new com.google.gson.JsonPrimitive(""));
            case "POST choose/primary_email":
                for (JsonElement sync : profile.getAsJsonArray("sync_accounts")) {
                    if (text(sync.getAsJsonObject(), "sync_account_id").equals(f.get("sync_account_id"))) {
                        profile.addProperty("primary_email", text(sync.getAsJsonObject(), "email"));
                        profile.addProperty("sync", "1");
                        return ok("data", profile);
                    }
                }
                return error(404, "No such linked account");
            case "POST care_rating/submit":
                if (!signedIn && !guests.contains(r.header().apply("Authorize"))) return unauthorized();
                if (!List.of("poor", "average", "great").contains(String.valueOf(r.form().get("rate")))) return error(422, "rate is required");
                careRatings.add(r.form().get("admin_id") + ":" + r.form().get("rate"));
                return ok("message", new JsonPrimitive("Thank you for your rating"));
            default:
                return error(404, "Not found");
        }
    }

    private JsonObject otherAccount(String syncAccountId) {
        for (JsonElement o : user.getAsJsonArray("other_accounts")) {
            if (text(o.getAsJsonObject(), "sync_account_id").equals(syncAccountId)) return o.getAsJsonObject();
        }
        return null;
    }

    /** A new four-digit code for a phone, address or linked account; SMS and mail are not sent, the code rides in the answer's test field. */
    private String issueCode(String to) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(to, code);
        attempts.remove(to);
        return code;
    }

    String sentCode(String country, String number) {
        return codes.get(phoneKey(country, number));
    }

    /** The code last mailed to an address: for a new primary address, or for the other account that uses it. */
    String mailedCode(String email) {
        for (JsonElement o : user.getAsJsonArray("other_accounts"))
            if (text(o.getAsJsonObject(), "email").equalsIgnoreCase(email)) return codes.get("sync:" + text(o.getAsJsonObject(), "sync_account_id"));
        return codes.get(email.toLowerCase());
    }

    /** Null when the code is the one last issued to that phone or address (it is then used up); five wrong tries lock it. */
    private Answer checkCode(String to, String code) {
        if (to == null || !codes.containsKey(to)) return error(422, "Request a code first");
        if (codes.get(to).equals(code)) {
            codes.remove(to);
            attempts.remove(to);
            return null;
        }
        int tries = attempts.merge(to, 1, Integer::sum);
        if (tries >= OTP_TRIES) codes.remove(to);
        JsonObject body = new JsonObject();
        body.addProperty("error", true);
        body.addProperty("code", "422");
        body.addProperty("error_message", "Invalid verification code");
        body.addProperty("otp_attempt", tries);
        body.addProperty("account_locked", tries >= OTP_TRIES ? 1 : 0);
        return new Answer(422, body.toString());
    }

    private Answer signedInUser() {
        JsonObject profile = user.getAsJsonObject("profile");
        JsonObject signed = new JsonObject();
        for (String field : List.of("userid", "first_name", "last_name", "preferred_lang", "date_created", "phone_country", "phone_number")) {
            signed.add(field, profile.get(field));
        }
        signed.add("email", profile.get("primary_email"));
        signed.addProperty("contact", text(profile, "phone_country") + " " + text(profile, "phone_number"));
        signed.addProperty("phone_verified", "1");
        signed.addProperty("sync", profile.has("sync") ? text(profile, "sync") : "1");
        signed.add("sync_accounts", profile.get("sync_accounts"));
        signed.add("token", user.get("token"));
        JsonObject data = new JsonObject();
        data.add("user", signed);
        data.addProperty("additional", "");
        JsonObject body = new JsonObject();
        body.addProperty("error", false);
        body.addProperty("code", "");
        body.add("data", data);
        return new Answer(200, body.toString());
    }

    /** Country code and number as digits, a national number's leading 0 dropped: "+966" "0500000001" is 966:500000001. */
    private static String phoneKey(String country, String number) {
        if (blank(country) || blank(number)) return null;
        return country.replaceAll("\\D", "") + ":" + number.replaceAll("\\D", "").replaceFirst("^0+", "");
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    Answer cloud(Request r) {
        Answer company = corporate.cloud(r);
        if (company != null) return company;
        Answer attachments = bookings.cloud(r);
        if (attachments != null) return attachments;
        String image = text(settings.getAsJsonObject("banner_popup"), "url");
        if (!image.isEmpty() && (r.method() + " " + r.path()).equals("GET " + image)) return new Answer(200, placeholderPng());
        if (!(r.method() + " " + r.path()).equals("GET content/marketing/getLatestContent")) return error(404, "Not found");
        JsonObject banner = settings.getAsJsonObject("banner_popup").deepCopy();
        // the banner's image is a path on the cloud host
        String cloud = System.getenv("FLYAKEED_CLOUD_URL");
        if (!text(banner, "url").isEmpty()) banner.addProperty("url", (cloud == null ? "http://127.0.0.1:18083/" : cloud) + text(banner, "url"));
        JsonObject body = new JsonObject();
        body.add("banner_popup", banner);
        return new Answer(200, body.toString());
    }

    /** The banner's image and the banks' logos: a plain one-colour PNG (no artwork ships with the data), one char a byte. */
    static String placeholderPng() {
        java.awt.image.BufferedImage png = new java.awt.image.BufferedImage(60, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 60; x++) for (int y = 0; y < 40; y++) png.setRGB(x, y, 0x1565C0);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(png, "png", out);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return new String(out.toByteArray(), java.nio.charset.StandardCharsets.ISO_8859_1);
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
                JsonObject m = message(Map.of("message", "/uploads/" + UUID.randomUUID() + "/" + file, "date_created",
                        java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.now())), token);
                // the chat shows an image, a voice note or a document by its type
                String ext = file.substring(file.lastIndexOf('.') + 1).toLowerCase();
                String mime = r.form().getOrDefault("attachment_type", "");
                m.addProperty("type", mime.startsWith("image/") ? "image" : mime.startsWith("audio/") ? "audio" : ext);
                m.addProperty("mime", mime);
                m.addProperty("original_filename", file);
                m.addProperty("attachment_size", number(r.form().getOrDefault("attachment_size", "0")));
                if (mime.startsWith("audio/")) m.add("audio_info", SupportPart.audioInfo(r.form().getOrDefault("attachment_bytes", "")));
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

    /** Support's status, as `csr_status` and the `login`/`guest` acks (data.csr) report it: this host's support desk is always on. */
    static final Map<String, Object> CSR = Map.of("active", true, "online", true);

    /** socket.io `login`: the user's token signs the socket in; the ack carries the unread count and support's status. */
    Map<String, Object> login(Map<?, ?> data) {
        boolean known = user.get("token").getAsString().equals(data.get("token"));
        Map<String, Object> ack = new LinkedHashMap<>();
        ack.put("error", !known);
        if (known) {
            ack.put("unread", unseen(messages));
            ack.put("data", Map.of("csr", CSR));
        } else ack.put("message", "Invalid token");
        return ack;
    }

    /** A message the user sends (socket.io `message_support`, a reply, an upload): kept for the signed-in user, returned as the host's copy. */
    JsonObject message(Map<?, ?> data, String token) {
        JsonObject m = new JsonObject();
        m.addProperty("_id", UUID.randomUUID().toString());
        // the app keys a guest's messages by its guest token
        String userid = user.get("token").getAsString().equals(token) ? text(user.getAsJsonObject("profile"), "userid") : token;
        m.addProperty("userid", userid);
        m.addProperty("message", String.valueOf(data.get("message")));
        m.addProperty("date_created", String.valueOf(data.get("date_created")));
        m.addProperty("date_updated", String.valueOf(data.get("date_created")));
        m.addProperty("type", "text");
        m.addProperty("status", "delivered");
        JsonObject sender = new JsonObject();
        sender.addProperty("sender_type", "user");
        sender.addProperty("userid", userid);
        m.add("sender", sender);
        if (user.get("token").getAsString().equals(token)) synchronized (messages) { messages.add(m); }
        return m;
    }

    /** Support's agent writes to the user: a csr message of the type given, its action parts (events, extra_data, ...) from fields, kept in the user's history. */
    JsonObject agentMessage(String type, String text, Map<String, ?> fields) {
        String now = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.now());
        JsonObject m = new JsonObject();
        m.addProperty("_id", UUID.randomUUID().toString());
        m.addProperty("userid", text(user.getAsJsonObject("profile"), "userid"));
        m.addProperty("type", type);
        m.addProperty("status", "sent");
        m.addProperty("message", text);
        m.addProperty("date_created", now);
        m.addProperty("date_updated", now);
        m.add("sender", user.get("support_agent"));
        fields.forEach((k, v) -> m.add(k, new com.google.gson.Gson().toJsonTree(v)));
        // an action on a booking carries its travellers, each with the document she flies on for its route, as GET passenger gives them
        if (m.has("extra_data")) m.getAsJsonArray("extra_data").forEach(e -> {
            JsonObject x = e.isJsonObject() ? e.getAsJsonObject() : null, b = x == null ? null : booking(text(x, "bookingid"));
            if (b == null) return;
            JsonArray travellers = new JsonArray();
            travellers(b).forEach(p -> travellers.add(documented(p.getAsJsonObject().deepCopy(), Map.of("from", text(x, "from"), "to", text(x, "to")))));
            x.add("passengers", travellers);
        });
        synchronized (messages) { messages.add(m); }
        return m;
    }

    /** The user picked one of an agent message's actions (the socket event named by the action): that event is marked selected. */
    Map<String, Object> choose(String action, Map<?, ?> data, String token) {
        if (token == null || messagesOf(token) == null) return Map.of("error", true, "message", "Invalid token");
        synchronized (messages) {
            for (JsonObject m : messages) {
                if (!text(m, "_id").equals(String.valueOf(data.get("message_id")))) continue;
                for (String list : List.of("events", "change_request_events"))
                    if (m.has(list)) m.getAsJsonArray(list).forEach(e -> {
                        if (text(e.getAsJsonObject(), "action").equals(action)) e.getAsJsonObject().addProperty("selected", "1");
                    });
                m.addProperty("chosen", action);
                return Map.of("error", false);
            }
        }
        return Map.of("error", true, "message", "No such message");
    }

    /** The back office notifies the user: the notification goes first in the user's inbox, unseen. */
    JsonObject notification(String title, String description, String action) {
        JsonArray inbox = user.getAsJsonArray("notifications");
        JsonObject n = new JsonObject();
        n.addProperty("notification_id", "n" + (inbox.size() + 1));
        n.addProperty("user_notification_id", "un" + UUID.randomUUID());
        n.addProperty("title", title);
        n.addProperty("description", description);
        n.addProperty("type", "text");
        n.addProperty("status", "active");
        n.addProperty("action", action);
        n.addProperty("date_created", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.now()));
        n.addProperty("seen", "0");
        n.addProperty("userid", text(user.getAsJsonObject("profile"), "userid"));
        synchronized (inbox) {
            JsonArray was = inbox.deepCopy();
            while (inbox.size() > 0) inbox.remove(0);
            inbox.add(n);
            inbox.addAll(was);
        }
        return n;
    }

    /** The action the user chose on an agent message, or null. */
    String chosen(String messageId) {
        synchronized (messages) {
            for (JsonObject m : messages) if (text(m, "_id").equals(messageId) && m.has("chosen")) return text(m, "chosen");
        }
        return null;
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
        ack.put("data", Map.of("guest_token", token, "csr", CSR));
        return ack;
    }

    /** Sets the oldest app version the API accepts for an os; returns the one it replaces. */
    String setMinimumVersion(String os, String version) {
        JsonObject minimum = settings.getAsJsonObject("minimum_version");
        String old = minimum.has(os) ? minimum.get(os).getAsString() : null;
        minimum.addProperty(os, version);
        return old;
    }

    private Answer appVersion(String os, String version) {
        JsonElement minimum = settings.getAsJsonObject("minimum_version").get(os);
        if (minimum == null || version == null || version.isEmpty()) return error(422, "os and version are required");
        JsonObject body = new JsonObject();
        body.addProperty("error", false);
        body.addProperty("require_update", compareVersions(version, minimum.getAsString()) < 0 ? 1 : 0);
        return new Answer(200, body.toString());
    }

    private Answer dashboard(Request r) {
        JsonObject body = new JsonObject();
        body.addProperty("error", false);
        body.addProperty("code", "");
        body.addProperty("message", "");
        body.add("upcoming", upcoming(r));
        for (String empty : List.of("history", "favorite", "passengers")) body.add(empty, new JsonArray());
        body.add("hotel_bookings", page(hotelBookings(b -> text(b, "checkout").compareTo(LocalDate.now().toString()) > 0), 0, Integer.MAX_VALUE));
        return new Answer(200, body.toString());
    }

    /** The user's bookings after today, filtered by the dashboard's status groups and sorted as asked, all in one answer (the app asks once). */
    private JsonArray upcoming(Request r) {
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
        return page(upcoming, 0, upcoming.size());
    }

    JsonObject booking(String id) {
        for (JsonElement e : user.getAsJsonArray("bookings"))
            if (text(e.getAsJsonObject(), "bookingid").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** A booking's travellers: those it names, else the user's first passengers, as many as it holds. */
    private JsonArray travellers(JsonObject b) {
        JsonArray travellers = new JsonArray();
        JsonArray passengers = user.getAsJsonArray("passengers");
        for (int i = 0; i < Math.min(number(text(b, "totalpassengers")), passengers.size()); i++) travellers.add(passengers.get(i));
        if (b.has("passenger_ids")) {
            travellers = new JsonArray();
            for (JsonElement p : b.getAsJsonArray("passenger_ids")) if (passenger(p.getAsString()) != null) travellers.add(passenger(p.getAsString()));
        }
        return travellers;
    }

    /** One booking with its travellers and a segment each way. */
    private Answer bookingDetails(String id) {
        JsonObject b = booking(id);
        if (b == null) return error(404, "Booking not found");
        JsonObject data = new JsonObject();
        data.addProperty("bookingid", id);
        JsonObject detail = b.deepCopy();
        // the card a booking is paid with, as the app's model reads it: the saved card itself
        JsonObject card = payments().card(text(b, "purchase_card"));
        if (card != null) detail.add("purchase_card", card);
        else detail.remove("purchase_card");
        JsonObject airline = new JsonObject();
        airline.addProperty("iata", text(b, "airline"));
        JsonArray airlines = new JsonArray();
        airlines.add(airline);
        detail.add("airline", airlines);
        if ("1".equals(text(b, "is_boarding_pass")))
            detail.addProperty("boarding_pass_url", java.util.Objects.requireNonNullElse(System.getenv("FLYAKEED_BASE_URL"), "http://127.0.0.1:18080/") + "boardingpass/" + id);
        data.add("bookingDetail", detail);
        data.add("passengersData", travellers(b));
        for (String paid : List.of("payment_bank_details", "esal_payments")) if (b.has(paid)) data.add(paid, b.get(paid));
        // each gateway's part of the total, as the app's model reads it: the wallet's as booked, the other gateway's the rest
        JsonObject deduction = new JsonObject();
        String[] gateways = text(b, "payment_gateway").split(",");
        double total = Double.parseDouble(text(b, "total")), wallet = b.has("wallet_paid") ? Double.parseDouble(text(b, "wallet_paid")) : text(b, "payment_gateway").equals("wallet") ? total : 0;
        deduction.addProperty("is_split_payment", gateways.length > 1 ? 1 : 0);
        for (String gateway : gateways) {
            if (gateway.isEmpty()) continue;
            JsonObject part = new JsonObject();
            part.addProperty("gateway", gateway);
            part.addProperty("amount", FlightsPart.money(gateway.equals("wallet") ? wallet : total - wallet));
            part.addProperty("status", text(b, "status"));
            deduction.add(gateway, part);
        }
        data.add("payment_deduction_details", deduction);
        JsonObject contact = new JsonObject();
        contact.add("phone1_country", user.getAsJsonObject("profile").get("phone_country"));
        contact.add("phone1_no", user.getAsJsonObject("profile").get("phone_number"));
        contact.add("email", user.getAsJsonObject("profile").get("primary_email"));
        data.add("contactData", contact);
        if (b.has("time_from")) data.add("bookingPreference", preferences(b));
        if (b.has("time_from") && "waiting".equals(text(b, "status"))) {
            // a waiting request's preferences can still be changed, its booking fee paid by card or from the wallet
            JsonObject methods = new JsonObject();
            methods.addProperty("cc", 1);
            methods.addProperty("wallet", 1);
            methods.add("user_wallet", user.getAsJsonObject("profile").get("wallets"));
            detail.addProperty("is_editable", 1);
            detail.add("edit_payment_methods", methods);
        }
        JsonObject itinerary = new JsonObject();
        itinerary.add("outbound", legs(b, false));
        itinerary.add("inbound", "return".equals(text(b, "one_or_ret")) ? legs(b, true) : new JsonArray());
        data.add("itenerary", itinerary);
        return ok("data", data);
    }

    /** A waitlist request's preferences each way, as the booking holds them (ret_ fields for the return). */
    private static JsonObject preferences(JsonObject b) {
        JsonObject preference = new JsonObject();
        for (String way : List.of("outbound", "inbound")) {
            JsonArray legs = new JsonArray();
            boolean back = way.equals("inbound");
            // a one-way request has no inbound preferences at all
            if (back && !"return".equals(text(b, "one_or_ret"))) continue;
            JsonObject leg = new JsonObject();
            leg.add("from", b.get(back ? "to" : "from"));
            leg.add("to", b.get(back ? "from" : "to"));
            leg.add("date", b.get(back ? "ret_date" : "date"));
            for (String field : List.of("time_from", "time_to", "is_time_to_next_day")) leg.add(field, b.get(back ? "ret_" + field : field));
            for (String field : List.of("cabin", "max_duration", "max_price", "max_stop", "preferred_airline")) leg.add(field, b.get(field));
            legs.add(leg);
            preference.add(way, legs);
        }
        return preference;
    }

    /** A paid booking's tickets: one per traveller, numbered from the booking id. */
    private Answer tickets(String id) {
        JsonObject b = booking(id);
        if (b == null) return error(404, "Booking not found");
        JsonArray tickets = new JsonArray();
        if ("paid".equals(text(b, "status"))) {
            JsonArray travellers = JsonParser.parseString(bookingDetails(id).json()).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("passengersData");
            for (int i = 0; i < travellers.size(); i++) {
                JsonObject ticket = travellers.get(i).getAsJsonObject().deepCopy();
                ticket.addProperty("travel_document", id + String.format("%03d", i + 1));
                tickets.add(ticket);
            }
        }
        JsonObject data = new JsonObject();
        data.add("booking_details", b);
        data.add("passenger", tickets);
        return ok("data", data);
    }

    /** A booked flight's legs one way, from the schedule of the search it was booked from (a round trip's return is its last part; a waitlisted flight's are the flights it asked that way, ret_flight_id back), or for the data set's bookings the airline's flight of the schedule that day; a booking without either (a waitlist request) has a leg of its date and route. */
    private JsonArray legs(JsonObject b, boolean back) {
        FlightsPart.Session s = flights.session(text(b, "session_id"));
        boolean asked = b.has("ret_flight_id"), round = "return".equals(text(b, "one_or_ret")) && !asked;
        List<FlightsPart.Scheduled> parts = new ArrayList<>();
        for (String id : text(b, back && asked ? "ret_flight_id" : "flight_id").split(","))
            if (s != null && s.scheduled.containsKey(id)) parts.addAll(s.scheduled.get(id));
        if (parts.isEmpty()) {
            // a booking of the data set: the airline's flight of the schedule on the booked day
            FlightsPart.Scheduled flown = back ? flights.flown(text(b, "to"), text(b, "from"), text(b, "ret_date"), text(b, "airline"))
                : flights.flown(text(b, "from"), text(b, "to"), text(b, "date"), text(b, "airline"));
            if (flown == null) return back ? segment(b, "to", "from", "ret_date") : segment(b, "from", "to", "date");
            parts = List.of(flown);
        }
        JsonArray legs = new JsonArray();
        for (FlightsPart.Scheduled part : back && round ? parts.subList(parts.size() - 1, parts.size()) : round ? parts.subList(0, 1) : parts)
            for (JsonElement e : flights.segments(part)) {
                JsonObject seg = e.getAsJsonObject(), leg = new JsonObject();
                leg.addProperty("date", LocalDate.parse(text(seg, "depDate"), FlightsPart.SHORT_DATE).toString());
                leg.addProperty("arrival_date", LocalDate.parse(text(seg, "arrDate"), FlightsPart.SHORT_DATE).toString());
                leg.add("departure_time", seg.get("depTime"));
                leg.add("arrival_time", seg.get("arrTime"));
                leg.add("departure", seg.get("from"));
                leg.add("arrival", seg.get("to"));
                leg.add("airline", seg.get("marketCode"));
                leg.addProperty("flight_no", text(seg, "marketCode") + text(seg, "flightNumber"));
                leg.add("duration", seg.get("duration"));
                leg.add("airline_br", b.get("airline_br"));
                legs.add(leg);
            }
        return legs;
    }

    private static JsonArray segment(JsonObject b, String from, String to, String date) {
        JsonObject leg = new JsonObject();
        leg.addProperty("date", text(b, date));
        leg.addProperty("departure", text(b, from));
        leg.addProperty("arrival", text(b, to));
        leg.addProperty("airline", text(b, "airline"));
        JsonArray legs = new JsonArray();
        legs.add(leg);
        return legs;
    }

    /** The user's payments: one per paid booking, latest first, 15 a page from offset. */
    private Answer transactions(Request r) {
        List<JsonObject> paid = new ArrayList<>();
        user.getAsJsonArray("bookings").forEach(e -> {
            JsonObject b = e.getAsJsonObject();
            if (!"paid".equals(text(b, "status"))) return;
            JsonObject t = new JsonObject();
            t.addProperty("payment_id", "P" + text(b, "bookingid"));
            t.addProperty("bookingid", text(b, "bookingid"));
            t.addProperty("userid", user.getAsJsonObject("profile").get("userid").getAsString());
            t.addProperty("amount", text(b, "total"));
            t.addProperty("currency", text(b, "currency"));
            t.addProperty("gateway", text(b, "payment_gateway"));
            t.addProperty("status", text(b, "status"));
            t.addProperty("from", text(b, "from"));
            t.addProperty("to", text(b, "to"));
            t.addProperty("one_or_ret", text(b, "one_or_ret"));
            t.addProperty("invoice_no", "INV" + text(b, "bookingid"));
            t.addProperty("invoice_type", "flight");
            t.addProperty("type", "ticket");
            t.addProperty("date_created", text(b, "date_created"));
            paid.add(t);
        });
        paid.sort(Comparator.<JsonObject, String>comparing(t -> text(t, "date_created")).reversed());
        return ok("data", page(paid, number(r.query("offset", "0")), 15));
    }

    /** A paid booking's refund is asked for: it is then for refund. */
    Answer cancelPaid(String id) {
        JsonObject paid = booking(id);
        if (paid == null || !"paid".equals(text(paid, "status"))) return error(422, "Only a paid booking can be refunded");
        paid.addProperty("status", "for_refund");
        paid.addProperty("is_cancel_paid", 1);
        bookingChanged.accept(paid);
        return bookingDetails(id);
    }

    /** Only a booking not yet paid for (pending, on hold or waiting) can be cancelled. */
    private Answer cancelBooking(String id) {
        JsonObject b = booking(id);
        if (b == null) return error(404, "Booking not found");
        if (!List.of("pending", "hold", "waiting").contains(text(b, "status"))) return error(422, "This booking can't be cancelled");
        b.addProperty("status", "cancel");
        bookingChanged.accept(b);
        return ok("data", new JsonObject());
    }

    /** The user's bookings up to today, latest first, paged by offset and limit; with showhotels its hotel stays up to today too. */
    private Answer history(Request r) {
        String today = LocalDate.now().toString();
        List<JsonObject> past = new ArrayList<>();
        user.getAsJsonArray("bookings").forEach(e -> {
            if (text(e.getAsJsonObject(), "date").compareTo(today) <= 0) past.add(e.getAsJsonObject());
        });
        past.sort(Comparator.<JsonObject, String>comparing(b -> text(b, "date")).reversed());
        JsonObject data = new JsonObject();
        data.add("history", page(past, number(r.query("offset", "0")), number(r.query("limit", "15"))));
        List<JsonObject> hotels = new ArrayList<>();
        user.getAsJsonArray("hotel_bookings").forEach(e -> {
            if (text(e.getAsJsonObject(), "checkin").compareTo(today) <= 0) hotels.add(e.getAsJsonObject());
        });
        data.add("hotel_bookings", "true".equals(r.query("showhotels", "")) ? page(hotels, number(r.query("offset", "0")), number(r.query("limit", "15"))) : new JsonArray());
        return ok("data", data);
    }

    /** The hotel reservations (HotelsBackend keeps them in the user's hotel_bookings) that pass, latest first. */
    private List<JsonObject> hotelBookings(java.util.function.Predicate<JsonObject> pass) {
        List<JsonObject> list = new ArrayList<>();
        if (user.has("hotel_bookings")) user.getAsJsonArray("hotel_bookings").forEach(b -> {
            if (pass.test(b.getAsJsonObject())) list.add(0, b.getAsJsonObject());
        });
        return list;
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

    /** All the user's passengers, each with the document she travels on for the route asked; those already used on bookings, most used first, are frequently used. */
    private Answer passengers(Request r) {
        List<JsonObject> used = new ArrayList<>();
        JsonArray list = new JsonArray();
        user.getAsJsonArray("passengers").forEach(p -> list.add(documented(p.getAsJsonObject().deepCopy(), r.query())));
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

    /**
     * The document a traveller flies on: her ID where it was issued in the country of every airport of the route (from, to,
     * from[i], to[i]), else her passport; whichever she has where she lacks the other.
     */
    private JsonObject documented(JsonObject p, Map<String, String> route) {
        boolean home = !text(p, "id_issuing_country").isEmpty() && route.entrySet().stream()
            .filter(e -> e.getKey().matches("(from|to)(\\[\\d+])?") && !e.getValue().isEmpty())
            .allMatch(e -> airports.asList().stream().anyMatch(a -> text(a.getAsJsonObject(), "code").equals(e.getValue())
                && text(a.getAsJsonObject(), "country").equalsIgnoreCase(text(p, "id_issuing_country"))));
        boolean id = !text(p, "id_number").isEmpty() && (home || text(p, "passport_number").isEmpty());
        String number = text(p, id ? "id_number" : "passport_number");
        if (number.isEmpty()) return p;
        p.addProperty("travel_document", number);
        p.addProperty("travel_document_full", number);
        p.addProperty("travel_document_type", id ? (text(p, "id_type").isEmpty() ? "national_id" : text(p, "id_type")) : "passport");
        return p;
    }

    /** The user's coupons that have not expired yet. */
    private Answer coupons() {
        String today = LocalDate.now().toString();
        JsonArray valid = new JsonArray();
        loyalty.getAsJsonArray("coupons").forEach(c -> {
            if (text(c.getAsJsonObject(), "expiration_date").compareTo(today) >= 0) valid.add(c);
        });
        return ok("data", valid);
    }

    /** The user's invites with their counts, the points the successful ones earned, and the user's share link. */
    private Answer referral() {
        JsonArray invites = loyalty.getAsJsonArray("invites");
        int success = 0, pending = 0, points = 0;
        for (JsonElement e : invites) {
            String status = text(e.getAsJsonObject(), "status");
            if (status.equals("success")) {
                success++;
                points += number(text(e.getAsJsonObject(), "points"));
            } else if (status.equals("pending")) pending++;
        }
        JsonObject data = new JsonObject();
        data.add("list", invites);
        data.addProperty("registered", invites.size());
        data.addProperty("success", success);
        data.addProperty("pending", pending);
        data.addProperty("points_earned", points);
        data.addProperty("share_url", text(loyalty, "refer_url") + text(user.getAsJsonObject("profile"), "username"));
        return ok("data", data);
    }

    /** A page of the wallet's transactions, newest first, with the top-up methods the settings enable. */
    private Answer walletTransactions(Request r) {
        JsonObject s = settings.getAsJsonObject("settings");
        JsonObject methods = new JsonObject();
        methods.addProperty("wallet", 0);
        methods.addProperty("cc", 1);
        methods.addProperty("sadad", number(text(s, "enable_sadad")));
        methods.addProperty("bank", number(text(s, "enable_bank")));
        JsonObject body = new JsonObject();
        body.addProperty("error", false);
        body.add("data", page(newestFirst("wallet_transactions").stream().map(Backend::stamped).toList(), number(r.query("offset", "0")), LOYALTY_PAGE));
        body.add("payment_method", methods);
        return new Answer(200, body.toString());
    }

    /** A wallet transaction with its time also in UTC as ISO (date_created_tz), the form the app's row reads its date from. */
    private static JsonObject stamped(JsonObject t) {
        JsonObject row = t.deepCopy();
        if (!text(t, "date_created").isEmpty())
            row.addProperty("date_created_tz", LocalDateTime.parse(text(t, "date_created").replace(' ', 'T')).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")));
        return row;
    }

    private Answer walletTransaction(String paymentId) {
        for (JsonElement e : loyalty.getAsJsonArray("wallet_transactions"))
            if (text(e.getAsJsonObject(), "payment_id").equals(paymentId)) return ok("data", e);
        return error(404, "Transaction not found");
    }

    /** The miles bundles on sale, with the payment methods the settings enable and the user's wallet. */
    private Answer subscriptions() {
        JsonObject s = settings.getAsJsonObject("settings");
        JsonObject methods = new JsonObject();
        methods.addProperty("wallet", number(text(s, "enable_wallet")));
        methods.addProperty("cc", 1);
        methods.addProperty("sadad", number(text(s, "enable_sadad")));
        methods.addProperty("esal", number(text(s, "enable_sadad")));
        methods.addProperty("bank", number(text(s, "enable_bank")));
        methods.add("user_wallet", user.getAsJsonObject("profile").get("wallets"));
        JsonObject data = new JsonObject();
        data.add("subsription_list", loyalty.get("subscriptions"));
        data.add("payment_methods", methods);
        return ok("data", data);
    }

    private List<JsonObject> newestFirst(String key) {
        List<JsonObject> items = new ArrayList<>();
        loyalty.getAsJsonArray(key).forEach(e -> items.add(e.getAsJsonObject()));
        items.sort(Comparator.comparing((JsonObject o) -> text(o, "date_created")).reversed());
        return items;
    }

    /** The app posts one passenger as passenger[0][field]; the new one gets the next id. */
    private Answer addPassenger(Map<String, String> form) {
        JsonObject p = new JsonObject();
        form.forEach((k, v) -> {
            if (k.startsWith("passenger[0][")) p.addProperty(k.substring(13, k.length() - 1), v);
        });
        if (text(p, "first_name").isEmpty() || text(p, "family_name").isEmpty()) return error(422, "first_name and family_name are required");
        memberships(p);
        typed(p);
        JsonArray list = user.getAsJsonArray("passengers");
        int id = 0;
        for (JsonElement e : list) id = Math.max(id, number(text(e.getAsJsonObject(), "passengerid")));
        p.addProperty("passengerid", String.valueOf(id + 1));
        p.addProperty("userid", text(user.getAsJsonObject("profile"), "userid"));
        p.addProperty("status", "active");
        p.addProperty("used_counter", "0");
        list.add(p);
        JsonArray data = new JsonArray();
        data.add(p);
        return ok("data", data);
    }

    private Answer updatePassenger(Map<String, String> form) {
        JsonObject p = passenger(form.getOrDefault("passengerid", ""));
        if (p == null) return error(404, "Passenger not found");
        form.forEach(p::addProperty);
        memberships(p);
        typed(p);
        JsonObject data = new JsonObject();
        data.addProperty("passengerid", text(p, "passengerid"));
        return ok("data", data);
    }

    /** The app sends memberships as "ffp_id|number|status" joined by commas; they are kept as rows named from airline_ffp. */
    private void memberships(JsonObject p) {
        if (!p.has("membership")) return;
        JsonArray rows = new JsonArray();
        for (String line : text(p, "membership").split(",")) {
            String[] f = line.split("\\|");
            if (f.length < 2) continue;
            JsonObject row = new JsonObject();
            settings.getAsJsonArray("airline_ffp").forEach(a -> {
                if (text(a.getAsJsonObject(), "ffp_id").equals(f[0])) a.getAsJsonObject().entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
            });
            row.addProperty("ffp_id", f[0]);
            row.addProperty("id", f[1]);
            row.addProperty("status", f.length > 2 ? f[2] : "1");
            rows.add(row);
        }
        p.add("membership", rows);
    }

    /** The type her date of birth makes on today's date, as HotelsBackend ages guests: under 2 an infant, under 12 a child, else an adult. */
    private static void typed(JsonObject p) {
        if (FlightsPart.date(text(p, "dob")) == null) return;
        long age = java.time.temporal.ChronoUnit.YEARS.between(FlightsPart.date(text(p, "dob")), LocalDate.now());
        p.addProperty("type", age < 2 ? "infant" : age < 12 ? "child" : "adult");
    }

    private Answer deletePassenger(String id) {
        JsonObject p = passenger(id);
        if (p == null) return error(404, "Passenger not found");
        user.getAsJsonArray("passengers").remove(p);
        return ok("data", new JsonObject());
    }

    /** An unlink request is sent, a cancel withdraws it; the company row keeps the flag. */
    private Answer unlinkRequest(String beneficiary, String action) {
        if (!"unlink".equals(action) && !"cancel".equals(action)) return error(422, "action must be unlink or cancel");
        for (JsonElement e : user.getAsJsonArray("passengers")) {
            JsonArray companies = e.getAsJsonObject().getAsJsonArray("companies");
            if (companies == null) continue;
            for (JsonElement c : companies) {
                if (!text(c.getAsJsonObject(), "employee_beneficiary_id").equals(beneficiary)) continue;
                c.getAsJsonObject().addProperty("is_unlink", action.equals("unlink") ? "1" : "0");
                JsonObject body = new JsonObject();
                body.addProperty("error", false);
                body.addProperty("status", action.equals("unlink") ? "sent" : "cancelled");
                return new Answer(200, body.toString());
            }
        }
        return error(404, "Company not found");
    }

    private JsonObject passenger(String id) {
        for (JsonElement e : user.getAsJsonArray("passengers"))
            if (text(e.getAsJsonObject(), "passengerid").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private List<JsonObject> messagesOf(String token) {
        if (user.get("token").getAsString().equals(token)) return new ArrayList<>(messages);
        return guests.contains(token) ? new ArrayList<>() : null;
    }

    private static int unseen(List<JsonObject> messages) {
        return (int) messages.stream().filter(m -> !"user".equals(text(m.getAsJsonObject("sender"), "sender_type")) && !"read".equals(text(m, "status"))).count();
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? number(x[i]) : 0, i < y.length ? number(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    static JsonArray page(List<JsonObject> items, int offset, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(offset, 0); i < Math.min(items.size(), Math.max(offset, 0) + size); i++) out.add(items.get(i));
        return out;
    }

    /** A number in a query or field; anything else is 0. */
    static int number(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static Answer ok(String key, JsonElement value) {
        JsonObject body = new JsonObject();
        body.addProperty("error", false);
        body.add(key, value);
        return new Answer(200, body.toString());
    }

    static Answer error(int status, String message) {
        return error(status, String.valueOf(status), message);
    }

    /** The app signs out on code 00001 (InvalidTokenInterceptor). */
    static Answer unauthorized() {
        return error(401, "00001", "Invalid token");
    }

    static Answer error(int status, String code, String message) {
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
