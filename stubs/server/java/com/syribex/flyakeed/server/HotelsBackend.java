// Stand-in for the hotels API: city search, nationality, hotel search with pages, filter and sort, hotel information, room options and their cancellation policies (codes hotel|category|checkin|checkout|rooms), the user's profile and guests (from user.json), reservations paid by wallet, card or company (the company's approval code from CorporatePart; kept in the user's hotel_bookings, which Backend lists on the dashboard) and their details, and the hotel site's pages, from stubs/server/data.
package com.syribex.flyakeed.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class HotelsBackend {
    static final int PAGE = 6;

    private final JsonObject data;
    /** Each search's hotels, by the cid (also the session id) it answered with. */
    private final Map<String, List<JsonObject>> searches = new ConcurrentHashMap<>();

    private final String token;
    private final JsonObject profile;
    private final List<JsonObject> guests = new ArrayList<>();

    private final JsonObject user;
    private final Backend backend;

    HotelsBackend(Backend backend, Path dir) throws IOException {
        data = JsonParser.parseString(Files.readString(dir.resolve("hotels.json"))).getAsJsonObject();
        this.backend = backend;
        user = backend.user();
        if (!user.has("hotel_bookings")) user.add("hotel_bookings", new JsonArray());
        token = user.get("token").getAsString();
        profile = user.getAsJsonObject("profile");
        for (JsonElement p : user.getAsJsonArray("passengers")) {
            JsonObject passenger = p.getAsJsonObject();
            JsonObject guest = new JsonObject();
            guest.add("passengerid", passenger.get("passengerid"));
            guest.add("title", passenger.get("title"));
            guest.add("firstname", passenger.get("first_name"));
            guest.add("lastname", passenger.get("family_name"));
            guest.add("email", passenger.get("email"));
            guest.add("nationality", passenger.get("nationality"));
            guest.add("birthdate", passenger.get("dob"));
            withAge(guest);
            guests.add(guest);
        }
    }

    Backend.Answer api(Backend.Request r) {
        Map<String, String> form = r.form();
        if (r.path().startsWith("fa_api/") && !token.equals(r.header().apply("Authorize"))) return Backend.error(401, "Invalid token");
        if (r.method().equals("GET") && r.path().matches("(en|ar)(/dashboard)?")) return portal(r);
        switch (r.method() + " " + r.path()) {
            case "GET fa_api/user_information":
                return ok(profile);
            case "GET fa_api/flyakeed/hotel/get/guest":
                JsonArray list = new JsonArray();
                guests.forEach(list::add);
                return ok(list);
            case "POST fa_api/flyakeed/hotel/add/guest":
                if (form.getOrDefault("firstname", "").isEmpty() || form.getOrDefault("lastname", "").isEmpty() || form.getOrDefault("birthdate", "").isEmpty()) {
                    return Backend.error(422, "firstname, lastname and birthdate are required");
                }
                JsonObject guest = new JsonObject();
                guest.addProperty("passengerid", String.valueOf(600 + guests.size()));
                guests.add(guest);
                update(guest, form);
                JsonObject added = new JsonObject();
                added.addProperty("error", false);
                added.add("passengerid", guest.get("passengerid"));
                added.add("data", guest);
                return ok(added);
            case "PUT fa_api/flyakeed/hotel/update/guest":
                for (JsonObject known : guests) {
                    if (known.get("passengerid").getAsString().equals(form.get("passengerid"))) return ok(update(known, form));
                }
                return Backend.error(404, "Unknown guest");
            case "POST search/city":
                String keyword = form.getOrDefault("keyword", "").toLowerCase(Locale.ENGLISH);
                JsonArray cities = new JsonArray();
                data.getAsJsonArray("cities").forEach(c -> {
                    JsonObject en = c.getAsJsonObject().getAsJsonObject("en");
                    if (en.get("name").getAsString().toLowerCase(Locale.ENGLISH).contains(keyword)
                            || en.get("country").getAsString().toLowerCase(Locale.ENGLISH).contains(keyword)) cities.add(c);
                });
                return ok(cities);
            case "POST get/nationality":
                JsonObject nationality = new JsonObject();
                nationality.add("nationality", data.get("nationality"));
                nationality.add("residence", data.get("nationality"));
                return ok(nationality);
            case "POST search/hotel":
                return search(form);
            case "POST get/page":
                List<JsonObject> found = searches.get(form.getOrDefault("cid", ""));
                if (found == null) return Backend.error(404, "Unknown search");
                int page = Integer.parseInt(form.getOrDefault("page", "1"));
                return ok(page(found, page));
            case "POST filter":
                return filter(form);
            case "POST get/static/information":
                JsonObject hotel = hotel(form.get("code"));
                return hotel == null ? Backend.error(404, "Unknown hotel") : ok(information(hotel, r));
            case "POST information":
                return rooms(form, r);
            case "POST reservation":
                return token.equals(r.header().apply("Authorize")) ? reserve(form) : Backend.error(401, "Invalid token");
            case "POST fa_api/flyakeed/hotel/fa_otp":
                // the employee's approval code for the room's quote (code) that the company was asked to pay
                int wrong = backend.corporate.check(form.getOrDefault("code", ""), form.getOrDefault("otp", ""));
                JsonObject otp = new JsonObject();
                otp.addProperty(wrong == 0 ? "otp_result" : "otp_attempt", wrong == 0 ? 1 : wrong);
                if (wrong > 0) otp.addProperty("account_locked", wrong >= Backend.OTP_TRIES ? 1 : 0);
                JsonObject checked = new JsonObject();
                checked.addProperty("error", wrong > 0);
                if (wrong > 0) checked.addProperty("code", "422");
                checked.add("data", otp);
                return new Backend.Answer(wrong == 0 ? 200 : 422, checked.toString());
            case "POST get/booking/details":
                JsonObject booking = reservation(form.get("bookingid"));
                if (booking == null) return Backend.error(404, "Booking not found");
                JsonObject details = new JsonObject();
                details.add("information", booking);
                details.add("cancellation_policy", policy(booking.get("code").getAsString()));
                return ok(details);
            case "POST cancellation/policy":
                return ok(policy(form.getOrDefault("code", "")));
            case "POST api/cancellation/policies":
                JsonArray policies = new JsonArray();
                for (String code : form.getOrDefault("codes", "").split("\n")) {
                    if (!code.isEmpty()) policies.add(policy(code));
                }
                return ok(policies);
            default:
                return Backend.error(404, "Not found");
        }
    }

    /** The hotel deals site: each city's lowest nightly rate, or (dashboard, for the token in auth) the user's hotel bookings. */
    private Backend.Answer portal(Backend.Request r) {
        String lang = r.path().substring(0, 2);
        StringBuilder html = new StringBuilder("<html lang=\"" + lang + "\"><body>");
        if (r.path().endsWith("/dashboard")) {
            if (!token.equals(r.query("auth", ""))) return new Backend.Answer(401, "<html><body><h1>Sign in to see your hotel bookings</h1></body></html>");
            html.append("<h1>My hotel bookings</h1><ul>");
            for (JsonElement e : user.getAsJsonArray("hotel_bookings")) {
                JsonObject b = e.getAsJsonObject();
                html.append("<li>").append(b.getAsJsonObject("hotel_information").get("hotel_name").getAsString()).append(", ").append(b.get("checkin").getAsString())
                        .append(" to ").append(b.get("checkout").getAsString()).append(": ").append(b.get("status").getAsString()).append("</li>");
            }
        } else {
            html.append("<h1>Hotel deals</h1><ul>");
            for (JsonElement c : data.getAsJsonArray("cities")) {
                JsonObject city = c.getAsJsonObject();
                data.getAsJsonArray("hotels").asList().stream().map(JsonElement::getAsJsonObject)
                        .filter(h -> h.get("city").getAsString().equals(city.get("cityId").getAsString()))
                        .mapToDouble(h -> h.get("rate").getAsDouble()).min()
                        .ifPresent(rate -> html.append("<li>").append(city.getAsJsonObject(lang).get("name").getAsString())
                                .append(String.format(Locale.ENGLISH, ": from %.0f SAR a night</li>", rate)));
            }
        }
        return new Backend.Answer(200, html.append("</ul></body></html>").toString());
    }

    private Backend.Answer search(Map<String, String> form) {
        long nights;
        try {
            nights = ChronoUnit.DAYS.between(LocalDate.parse(form.getOrDefault("checkin", "")), LocalDate.parse(form.getOrDefault("checkout", "")));
        } catch (DateTimeParseException e) {
            return Backend.error(422, "checkin and checkout are required");
        }
        if (nights < 1) return Backend.error(422, "checkout must be after checkin");
        JsonObject city = null;
        for (JsonElement c : data.getAsJsonArray("cities")) {
            if (c.getAsJsonObject().get("cityId").getAsString().equals(form.get("city"))) city = c.getAsJsonObject();
        }
        if (city == null) return Backend.error(422, "Unknown city");
        String currency = form.getOrDefault("currency", "SAR");
        double rate = backend.flights.rate(currency);
        int rooms = form.getOrDefault("pax[]", "").split("\n").length;
        List<JsonObject> hotels = new ArrayList<>();
        for (JsonElement h : data.getAsJsonArray("hotels")) {
            JsonObject hotel = h.getAsJsonObject().deepCopy();
            if (!hotel.get("city").getAsString().equals(city.get("cityId").getAsString())) continue;
            hotel.addProperty("price", Math.round(hotel.get("rate").getAsDouble() * nights * rooms * rate * 100) / 100.0);
            hotel.addProperty("currency", currency);
            hotel.addProperty("hotelId", hotel.get("code").getAsString());
            hotels.add(hotel);
        }
        hotels.sort(Comparator.comparingDouble(h -> h.get("price").getAsDouble()));
        String cid = UUID.randomUUID().toString();
        searches.put(cid, hotels);

        JsonObject settings = new JsonObject();
        settings.addProperty("cityCode", city.get("cityId").getAsString());
        settings.addProperty("countryCode", city.get("countryCode").getAsString());
        settings.addProperty("priceMin", hotels.isEmpty() ? 0 : hotels.get(0).get("price").getAsDouble());
        settings.addProperty("priceMax", hotels.isEmpty() ? 0 : hotels.get(hotels.size() - 1).get("price").getAsDouble());
        settings.addProperty("resultCount", hotels.size());
        JsonObject pagination = new JsonObject();
        pagination.addProperty("cid", cid);
        pagination.addProperty("pages", String.valueOf((hotels.size() + PAGE - 1) / PAGE));
        pagination.addProperty("session", cid);
        JsonObject result = new JsonObject();
        result.add("settings", settings);
        result.add("hotels", page(hotels, 1));
        result.add("pagination", pagination);
        JsonObject body = body(result);
        if (hotels.isEmpty()) body.addProperty("message", "no_hotels_found");
        return new Backend.Answer(200, body.toString());
    }

    /** The session's hotels within "min|max", of the stars given, whose name holds the name given, in the sort asked for. */
    private Backend.Answer filter(Map<String, String> form) {
        List<JsonObject> found = searches.get(form.getOrDefault("session_id", ""));
        if (found == null) return Backend.error(404, "Unknown session");
        String[] price = form.getOrDefault("price", "").split("\\|");
        double min = price.length == 2 ? Double.parseDouble(price[0]) : 0;
        double max = price.length == 2 ? Double.parseDouble(price[1]) : Double.MAX_VALUE;
        String name = form.getOrDefault("name", "").toLowerCase(Locale.ENGLISH);
        List<String> stars = List.of(form.getOrDefault("star", "").split("\n"));
        List<JsonObject> hotels = new ArrayList<>();
        for (JsonObject hotel : found) {
            double p = hotel.get("price").getAsDouble();
            if (p >= min && p <= max && hotel.getAsJsonObject("en").get("name").getAsString().contains(name)
                    && (!form.containsKey("star") || stars.contains(hotel.get("star").getAsString()))) hotels.add(hotel);
        }
        String sort = form.getOrDefault("sort", "price_asc");
        Comparator<JsonObject> order = switch (sort.substring(0, sort.indexOf('_'))) {
            case "star" -> Comparator.comparingInt(h -> h.get("star").getAsInt());
            case "name" -> Comparator.comparing(h -> h.getAsJsonObject("en").get("name").getAsString());
            default -> Comparator.comparingDouble(h -> h.get("price").getAsDouble());
        };
        hotels.sort(sort.endsWith("_desc") ? order.reversed() : order);
        JsonArray list = new JsonArray();
        hotels.forEach(list::add);
        JsonObject body = new JsonObject();
        body.addProperty("error", false);
        body.add("data", list);
        return new Backend.Answer(200, body.toString());
    }

    private static JsonObject update(JsonObject guest, Map<String, String> form) {
        for (String field : new String[]{"title", "firstname", "lastname", "email", "nationality", "residence", "birthdate"}) {
            if (form.containsKey(field)) guest.addProperty(field, form.get(field));
        }
        return withAge(guest);
    }

    /** Age in years on today's date; under 2 an infant, under 12 a child, else an adult. */
    private static JsonObject withAge(JsonObject guest) {
        int age = (int) ChronoUnit.YEARS.between(LocalDate.parse(guest.get("birthdate").getAsString()), LocalDate.now());
        guest.addProperty("age", age);
        guest.addProperty("type", age < 2 ? "infant" : age < 12 ? "child" : "adult");
        return guest;
    }

    private JsonObject hotel(String code) {
        for (JsonElement h : data.getAsJsonArray("hotels")) {
            if (h.getAsJsonObject().get("code").getAsString().equals(code)) return h.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject information(JsonObject hotel, Backend.Request r) {
        JsonObject information = new JsonObject();
        information.addProperty("hotelId", hotel.get("code").getAsString());
        for (String lang : new String[]{"en", "ar"}) {
            JsonObject text = new JsonObject();
            text.add("hotelName", hotel.getAsJsonObject(lang).get("name"));
            text.add("address", hotel.getAsJsonObject(lang).get("address"));
            text.addProperty("description", hotel.getAsJsonObject(lang).get("name").getAsString() + ", " + hotel.getAsJsonObject(lang).get("address").getAsString());
            information.add(lang, text);
        }
        information.add("stars", hotel.get("star"));
        information.add("rating", hotel.get("rating"));
        information.add("lat", hotel.get("lat"));
        information.add("lon", hotel.get("lon"));
        information.add("images", photos(hotel, r));
        return information;
    }

    /** The hotel's room options for the stay, one category each, priced for the nights and the guests of the pax given. */
    private Backend.Answer rooms(Map<String, String> form, Backend.Request request) {
        JsonObject hotel = hotel(form.get("code"));
        if (hotel == null) return Backend.error(404, "Unknown hotel");
        long nights;
        try {
            nights = ChronoUnit.DAYS.between(LocalDate.parse(form.getOrDefault("checkin", "")), LocalDate.parse(form.getOrDefault("checkout", "")));
        } catch (DateTimeParseException e) {
            return Backend.error(422, "checkin and checkout are required");
        }
        String[] paxList = form.getOrDefault("pax[]", "1|").split("\n");
        JsonArray categories = new JsonArray();
        JsonArray selection = new JsonArray();
        for (JsonElement r : hotel.getAsJsonArray("rooms")) {
            JsonObject room = r.getAsJsonObject();
            String category = room.get("category").getAsString();
            JsonArray roomsOut = new JsonArray();
            for (String pax : paxList) {
                String[] guests = pax.split("\\|", -1);
                JsonObject paxOut = new JsonObject();
                paxOut.addProperty("adults", guests[0]);
                paxOut.addProperty("children", String.valueOf(guests.length > 1 && !guests[1].isEmpty() ? guests[1].split(",").length : 0));
                JsonObject roomOut = new JsonObject();
                roomOut.addProperty("room_category", category);
                roomOut.addProperty("room_type", category);
                roomOut.add("meal_type", room.get("meal_type"));
                roomOut.add("pax", paxOut);
                roomsOut.add(roomOut);
            }
            JsonObject option = new JsonObject();
            option.addProperty("code", String.join("|", hotel.get("code").getAsString(), category, form.get("checkin"), form.get("checkout"), String.valueOf(paxList.length)));
            option.addProperty("price", String.valueOf(Math.round(room.get("rate").getAsDouble() * nights * paxList.length * backend.flights.rate(form.getOrDefault("currency", "SAR")) * 100) / 100.0));
            option.addProperty("currency", form.getOrDefault("currency", "SAR"));
            option.add("rooms", roomsOut);
            JsonArray list = new JsonArray();
            list.add(option);
            JsonObject group = new JsonObject();
            group.addProperty("category", category);
            group.add("list", list);
            selection.add(group);
            categories.add(category);
        }
        JsonObject result = new JsonObject();
        result.add("information", information(hotel, request));
        result.add("images", photos(hotel, request));
        result.add("categories", categories);
        result.add("selection", selection);
        return ok(result);
    }

    /**
     * A room option is free to cancel until its room's free_cancellation_days before check-in; after that
     * (or with no free days, from booking) cancelling costs its whole price.
     */
    private JsonObject policy(String code) {
        String[] parts = code.split("\\|");
        JsonObject policy = new JsonObject();
        policy.addProperty("code", code);
        policy.addProperty("selectionCode", code);
        JsonObject hotel = parts.length == 5 ? hotel(parts[0]) : null;
        policy.addProperty("bookable", hotel != null);
        // the user's companies set no hotel policies here, so none is unmet
        JsonObject corporate = new JsonObject();
        corporate.add("unmetPolicies", new JsonArray());
        policy.add("corpPolicies", corporate);
        policy.add("rateComments", new JsonArray());
        if (hotel == null) return policy;
        for (JsonElement r : hotel.getAsJsonArray("rooms")) {
            JsonObject room = r.getAsJsonObject();
            if (!room.get("category").getAsString().equals(parts[1])) continue;
            LocalDate checkIn = LocalDate.parse(parts[2]);
            JsonObject free = new JsonObject();
            free.addProperty("isFree", room.has("free_cancellation_days"));
            String chargedFrom = LocalDate.now().toString();
            if (room.has("free_cancellation_days")) {
                chargedFrom = checkIn.minusDays(room.get("free_cancellation_days").getAsLong()).toString();
                free.addProperty("date", chargedFrom);
            }
            policy.add("freeCancellation", free);
            JsonObject charge = new JsonObject();
            charge.addProperty("description", "Cancellation charge");
            charge.addProperty("startDate", chargedFrom);
            charge.addProperty("endDate", parts[2]);
            charge.addProperty("chargeValue", room.get("rate").getAsDouble()
                    * ChronoUnit.DAYS.between(checkIn, LocalDate.parse(parts[3])) * Integer.parseInt(parts[4]));
            charge.addProperty("chargeCurrency", "SAR");
            charge.addProperty("chargeType", "amount");
            JsonArray charges = new JsonArray();
            charges.add(charge);
            policy.add("policies", charges);
        }
        return policy;
    }

    /** The hotel's photos, numbered, under this host's photo/ path. */
    private static JsonArray photos(JsonObject hotel, Backend.Request r) {
        JsonArray photos = new JsonArray();
        for (int i = 1; i <= hotel.get("photos").getAsInt(); i++) photos.add("http://" + r.header().apply("Host") + "/photo/" + hotel.get("code").getAsString() + "-" + i + ".jpg");
        return photos;
    }

    private JsonObject reservation(String id) {
        for (JsonElement b : user.getAsJsonArray("hotel_bookings")) {
            if (b.getAsJsonObject().get("bookingid").getAsString().equals(id)) return b.getAsJsonObject();
        }
        return null;
    }

    /**
     * Books the room option of the policy code for the guests given: by wallet when it holds the price (booked at
     * once) or by a saved card (booked when its 3-D Secure page passes); any other way stays pending.
     */
    private Backend.Answer reserve(Map<String, String> form) {
        JsonObject policy = policy(form.getOrDefault("code", ""));
        if (!policy.get("bookable").getAsBoolean() || !policy.has("policies")) return Backend.error(422, "This room is no longer available");
        String[] code = form.get("code").split("\\|");
        JsonObject hotel = hotel(code[0]);
        JsonObject room = null;
        for (JsonElement e : hotel.getAsJsonArray("rooms")) {
            if (e.getAsJsonObject().get("category").getAsString().equals(code[1])) room = e.getAsJsonObject();
        }
        JsonArray chosen = new JsonArray();
        // one entry a room: its adults' ids, then after a bar its children's ("a1,a2|c1")
        String[] perRoom = form.getOrDefault("guestid[]", "").split("\n");
        for (int no = 0; no < perRoom.length; no++) for (String id : perRoom[no].split("[|,]")) {
            JsonObject guest = guests.stream().filter(g -> g.get("passengerid").getAsString().equals(id)).findFirst().orElse(null);
            if (guest == null) return Backend.error(422, "Choose a guest for each room");
            JsonObject g = new JsonObject();
            g.add("passengerid", guest.get("passengerid"));
            g.add("title", guest.get("title"));
            g.add("first_name", guest.get("firstname"));
            g.add("family_name", guest.get("lastname"));
            g.add("nationality", guest.get("nationality"));
            g.add("type", guest.get("type"));
            g.addProperty("room_no", no + 1);
            chosen.add(g);
        }
        double price = policy.getAsJsonArray("policies").get(0).getAsJsonObject().get("chargeValue").getAsDouble();
        String method = form.getOrDefault("payment_method", "");
        JsonObject wallets = profile.getAsJsonObject("wallets");
        if (method.equals("wallet") && wallets.get("total").getAsDouble() < price) return Backend.error(422, "Your wallet does not hold the price of this stay");
        if (method.startsWith("cc") && backend.payments().card(form.getOrDefault("cardid", "")) == null) return Backend.error(422, "Choose a saved card");
        // paid by one of the user's companies: a request to it once the employee's approval code for the quote is entered (code 1108 and a mailed code until then)
        JsonObject company = method.equals("corporate") ? backend.corporate.account(form.getOrDefault("corp_id", "")) : null;
        if (method.equals("corporate") && company == null) return Backend.error(422, "Reselect your company for business payment");
        if (company != null && !backend.corporate.approved(form.get("code"))) {
            JsonObject approval = new JsonObject();
            approval.addProperty("code", "1108");
            approval.addProperty("email", backend.corporate.email());
            backend.corporate.send(form.get("code"));
            return ok(approval);
        }

        JsonObject booking = new JsonObject();
        String id = String.valueOf(7001 + user.getAsJsonArray("hotel_bookings").size());
        booking.addProperty("bookingid", id);
        booking.addProperty("booking_reference", "HTL" + id);
        booking.addProperty("confirmation_number", "C" + id);
        booking.addProperty("code", form.get("code"));
        // a company's stay is its employee's request: it waits for the company
        booking.addProperty("status", method.equals("wallet") ? "booked" : "pending");
        if (company != null) {
            JsonObject corp = new JsonObject();
            corp.add("commercial_name", company.get("commercial_name"));
            corp.add("logo", company.get("logo"));
            corp.addProperty("approval_status", "pending");
            corp.add("unmet_policies", new JsonArray()); // none, as the quote's corpPolicies
            for (String field : new String[]{"employee_note", "purpose_of_travel_id", "purpose_of_travel_name"}) corp.addProperty(field, form.getOrDefault(field, ""));
            booking.add("corp_details", corp);
        }
        booking.addProperty("checkin", code[2]);
        booking.addProperty("checkout", code[3]);
        long nights = ChronoUnit.DAYS.between(LocalDate.parse(code[2]), LocalDate.parse(code[3]));
        booking.addProperty("nights", String.valueOf(nights));
        booking.addProperty("noOfNights", (int) nights);
        booking.addProperty("date_created", LocalDate.now().toString());
        booking.addProperty("dateBooked", LocalDate.now().toString());
        JsonObject info = new JsonObject();
        String name = hotel.getAsJsonObject("en").get("name").getAsString();
        info.addProperty("HotelName", name);
        info.addProperty("hotel_name", name);
        info.add("hotelAddress", hotel.getAsJsonObject("en").get("address"));
        info.add("address", hotel.getAsJsonObject("en").get("address"));
        for (String field : new String[]{"lat", "lon", "rating"}) info.add(field, hotel.get(field));
        info.add("stars", hotel.get("star"));
        info.addProperty("CityId", form.getOrDefault("cityId", hotel.get("city").getAsString()));
        info.addProperty("CountryName", form.getOrDefault("countryName", ""));
        booking.add("hotel_information", info);
        JsonObject payment = new JsonObject();
        payment.addProperty("amount", String.valueOf(price));
        payment.addProperty("currency", "SAR");
        payment.addProperty("payment_gateway", company != null ? "corp" : method);
        payment.addProperty("status", booking.get("status").getAsString());
        JsonObject card = method.startsWith("cc") ? backend.payments().card(form.getOrDefault("cardid", "")) : null, cardDetails = new JsonObject();
        if (card != null) for (String field : new String[]{"credit_cardid", "cc_brand", "cc_number"}) cardDetails.add(field, card.get(field));
        if (card != null) payment.add("card_details", cardDetails);
        booking.add("payment_details", payment);
        JsonObject total = new JsonObject();
        for (String field : new String[]{"amount", "subTotal", "total_amount"}) total.addProperty(field, price);
        total.addProperty("vat_amount", 0);
        total.addProperty("service_fee_amount", 0);
        booking.add("price_config", total);
        JsonArray rooms = new JsonArray();
        for (int i = 0; i < Integer.parseInt(code[4]); i++) {
            JsonObject detail = new JsonObject();
            detail.addProperty("num_of_rooms", 1);
            detail.addProperty("room_type", code[1]);
            detail.addProperty("room_category", code[1]);
            detail.add("meal_basis", room.get("meal_type"));
            int no = i + 1;
            detail.addProperty("num_of_adults", chosen.asList().stream().filter(g -> g.getAsJsonObject().get("room_no").getAsInt() == no && !"child".equals(g.getAsJsonObject().get("type").getAsString())).count());
            detail.addProperty("num_of_child", chosen.asList().stream().filter(g -> g.getAsJsonObject().get("room_no").getAsInt() == no && "child".equals(g.getAsJsonObject().get("type").getAsString())).count());
            rooms.add(detail);
        }
        booking.add("room_details", rooms);
        info.add("RoomDetail", rooms);
        booking.add("RoomDetail", rooms);
        booking.add("guest", chosen);
        // the fields the history list reads
        booking.addProperty("hotelName", name);
        booking.addProperty("price", String.valueOf(price));
        booking.addProperty("currency", "SAR");
        booking.addProperty("rooms", String.valueOf(rooms.size()));
        user.getAsJsonArray("hotel_bookings").add(booking);

        JsonObject answer = new JsonObject();
        answer.addProperty("bookingid", id);
        if (method.equals("wallet")) {
            wallets.addProperty("total", String.format(Locale.ENGLISH, "%.2f", wallets.get("total").getAsDouble() - price));
            JsonObject paid = new JsonObject();
            paid.addProperty("paymentID", "P" + id);
            answer.add("payment_details", paid);
        } else if (method.startsWith("cc")) {
            // booked once the card passes its 3-D Secure page
            backend.payments().secure(String.valueOf(price), form.get("cardid"), form.getOrDefault("cvc", ""), () -> {
                booking.addProperty("status", "booked");
                payment.addProperty("status", "paid");
            }).entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
        }
        return ok(answer);
    }

    private static JsonArray page(List<JsonObject> hotels, int page) {
        JsonArray list = new JsonArray();
        hotels.stream().skip((long) (page - 1) * PAGE).limit(PAGE).forEach(list::add);
        return list;
    }

    private static JsonObject body(JsonElement value) {
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", 200);
        body.add("data", value);
        return body;
    }

    private static Backend.Answer ok(JsonElement value) {
        return new Backend.Answer(200, body(value).toString());
    }
}
