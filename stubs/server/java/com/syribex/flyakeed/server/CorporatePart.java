// Stand-in for the API's company (business trip) pieces: the user's company accounts (corp_accounts in stubs/server/data/user.json, with purposes, tags, travel policy and upload rules), the company's approval code (gds/otp; hotels check theirs with send/check), and the cloud API's upload rules and uploads of a company booking.
package com.syribex.flyakeed.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import static com.syribex.flyakeed.server.Backend.Answer;
import static com.syribex.flyakeed.server.Backend.error;
import static com.syribex.flyakeed.server.Backend.ok;
import static com.syribex.flyakeed.server.Backend.number;
import static com.syribex.flyakeed.server.Backend.text;
import static com.syribex.flyakeed.server.FlightsPart.money;

final class CorporatePart implements Backend.Part {
    private final Backend backend;
    private final Random random = new Random();
    /** The approval code of each reference (a flight search session, a hotel quote), its wrong tries, and the references approved. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Integer> tries = new ConcurrentHashMap<>();
    private final Map<String, Boolean> approved = new ConcurrentHashMap<>();
    private volatile String lastCode;

    CorporatePart(Backend backend) {
        this.backend = backend;
    }

    @Override
    public Answer route(Backend.Request r, boolean signedIn) {
        String call = r.method() + " " + r.path();
        if (!call.equals("POST gds/otp")) return null;
        if (!signedIn) return Backend.unauthorized();
        // the flight's approval: the search session (header session) whose booking asked for it
        int wrong = check(r.header().apply("session"), r.form().getOrDefault("otp", ""));
        JsonObject body = new JsonObject();
        body.addProperty("error", wrong > 0);
        body.addProperty("otp_result", wrong == 0 ? 1 : 0);
        if (wrong == 0) return new Answer(200, body.toString());
        body.addProperty("code", "422");
        body.addProperty("error_message", "Invalid verification code");
        body.addProperty("otp_attempt", wrong);
        body.addProperty("account_locked", wrong >= Backend.OTP_TRIES ? 1 : 0);
        return new Answer(422, body.toString());
    }

    /** The user's company account with that id, or null. */
    JsonObject account(String corpId) {
        for (JsonElement e : backend.user().getAsJsonObject("profile").getAsJsonArray("corp_accounts"))
            if (text(e.getAsJsonObject(), "corp_id").equals(corpId)) return e.getAsJsonObject();
        return null;
    }

    /** The address the company's approval codes are mailed to: the employee's primary address. */
    String email() {
        return text(backend.user().getAsJsonObject("profile"), "primary_email");
    }

    /** Mails a new approval code for a reference to the employee (no mail is sent); it replaces the reference's last code. */
    String send(String ref) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(ref, code);
        tries.remove(ref);
        approved.remove(ref);
        return lastCode = code;
    }

    /** 0 when the code is the reference's (it is then used up and the reference approved), else the wrong tries so far; OTP_TRIES of them lock it. */
    int check(String ref, String code) {
        if (code != null && code.equals(codes.get(ref))) {
            codes.remove(ref);
            tries.remove(ref);
            approved.put(ref, true);
            return 0;
        }
        int n = tries.merge(ref, 1, Integer::sum);
        if (n >= Backend.OTP_TRIES) codes.remove(ref);
        return n;
    }

    /** True once, after a right code for the reference: the approval is used up by the booking it was asked for. */
    boolean approved(String ref) {
        return approved.remove(ref) != null;
    }

    /** The approval code last mailed to the employee. */
    String lastCode() {
        return lastCode;
    }

    /** The user's company accounts as the payment methods list them (corp_list). */
    JsonArray accounts() {
        return backend.user().getAsJsonObject("profile").getAsJsonArray("corp_accounts").deepCopy();
    }

    /** The company's travel policy on a flight: a reason for each rule it breaks (a cabin it does not allow is refused, the rest need approval); empty when it passes. */
    JsonArray reasons(JsonObject company, double fare, String cabin, LocalDate date) {
        JsonObject policy = company.getAsJsonObject("travel_policy");
        JsonArray reasons = new JsonArray();
        if (!policy.getAsJsonArray("cabins").toString().contains("\"" + cabin + "\""))
            reasons.add(reason("cabin", true, "This cabin is not allowed by " + text(company, "commercial_name"), "هذه الدرجة غير مسموحة"));
        if (fare > policy.get("max_fare").getAsDouble())
            reasons.add(reason("price", false, "The fare is over the limit of " + money(policy.get("max_fare").getAsDouble()) + " SAR", "السعر أعلى من الحد"));
        if (ChronoUnit.DAYS.between(LocalDate.now(), date) < policy.get("min_days_ahead").getAsInt())
            reasons.add(reason("advance", false, "Book at least " + policy.get("min_days_ahead").getAsInt() + " days before the flight", "احجز مبكرا"));
        return reasons;
    }

    private static JsonObject reason(String policy, boolean reject, String text, String textAr) {
        JsonObject r = new JsonObject();
        r.addProperty("policy", policy);
        r.addProperty("hasPassed", false);
        r.addProperty("isAutoApprove", false);
        r.addProperty("isAutoReject", reject);
        r.addProperty("reason", text);
        r.addProperty("reasonAr", textAr);
        return r;
    }

    private static boolean refused(JsonArray reasons) {
        for (JsonElement e : reasons) if (e.getAsJsonObject().get("isAutoReject").getAsBoolean()) return true;
        return false;
    }

    /** A business search's results (gds/flights with corp_id): each flight flagged where it breaks the company's policy. */
    void flag(JsonArray render, Map<String, String> f) {
        JsonObject company = account(f.getOrDefault("corp_id", ""));
        if (company == null) return;
        for (JsonElement e : render) {
            JsonObject o = e.getAsJsonObject();
            JsonArray reasons = reasons(company, Double.parseDouble(text(o, "price")), text(o, "cabin"), LocalDate.parse(text(o, "depDate"), FlightsPart.SHORT_DATE));
            o.addProperty("isOutOfPolicy", !reasons.isEmpty());
            o.add("reason", reasons);
            o.addProperty("forApproval", !reasons.isEmpty() && !refused(reasons));
            o.addProperty("approver", text(company.getAsJsonObject("travel_policy"), "approver"));
        }
    }

    /** The payment methods of a business booking's price (gds/recommendation with corp_id): the chosen company's policy results on the flight. */
    void policies(JsonObject methods, Map<String, String> f, double fare, String cabin, LocalDate date) {
        for (JsonElement e : methods.getAsJsonArray("corp_list")) {
            JsonObject company = e.getAsJsonObject();
            if (!text(company, "corp_id").equals(f.getOrDefault("corp_id", ""))) continue;
            JsonArray reasons = reasons(account(text(company, "corp_id")), fare, cabin, date);
            JsonObject result = new JsonObject();
            result.addProperty("passed", reasons.isEmpty());
            result.add("reason", reasons);
            result.addProperty("forApproval", !reasons.isEmpty() && !refused(reasons));
            result.addProperty("approver", text(company.getAsJsonObject("travel_policy"), "approver"));
            JsonArray outbound = new JsonArray();
            outbound.add(result);
            JsonObject data = new JsonObject();
            data.addProperty("policy_company_name", text(company, "commercial_name"));
            data.addProperty("policy_set_restriction", false);
            data.addProperty("policy_request_limit_message", "");
            data.addProperty("policy_request_limit_message_ar", "");
            data.add("policy_outBound_result", outbound);
            JsonObject results = new JsonObject();
            results.add("data", data);
            company.add("policies_result", results);
        }
    }

    /**
     * A booking paid by the company (gds/book, payment_gateway=corporate): one of the user's companies, a purpose of its own
     * (with one of its tags where it has tags, as "tag|purpose"), a flight its policy does not refuse, then the employee's
     * approval code for the search session: until a right code approves it, the answer is code 1108 and a code is mailed
     * (is_resend_otp: a new one). Null once approved: the booking [b] then waits for the company, with its company fields.
     */
    Answer book(Map<String, String> f, JsonObject b) {
        JsonObject company = account(f.getOrDefault("corp_id", ""));
        if (company == null) return error(422, "Reselect your company for business payment");
        String[] ids = f.getOrDefault("purpose_of_travel_id", "").split("\\|");
        String purposeId = ids[ids.length - 1];
        if (!contains(company.getAsJsonArray("business_purpose_type"), "_id", purposeId)) return error(422, "Choose the purpose of travel");
        if (!company.getAsJsonArray("tags").isEmpty() && (ids.length < 2 || !contains(company.getAsJsonArray("tags"), "id", ids[0])))
            return error(422, "Choose a tag for this trip");
        JsonArray reasons = reasons(company, Double.parseDouble(text(b, "total")), text(b, "cabin"), LocalDate.parse(text(b, "date")));
        if (refused(reasons)) return error(422, text(company, "commercial_name") + "'s travel policy does not allow this flight");
        String session = f.getOrDefault("session_id", "");
        if ("1".equals(f.get("is_resend_otp")) || !approved(session)) {
            JsonObject body = new JsonObject();
            body.addProperty("error", false);
            body.addProperty("code", "1108");
            body.addProperty("message", "Enter the code sent to " + email());
            body.addProperty("email", email());
            body.addProperty("test", send(session));
            return new Answer(200, body.toString());
        }
        b.addProperty("status", "pending");
        b.addProperty("corporate_id", text(company, "corp_id"));
        b.addProperty("corp_commercial_name", text(company, "commercial_name"));
        b.addProperty("purpose_of_travel_id", f.get("purpose_of_travel_id"));
        b.addProperty("purpose_of_travel_name", f.getOrDefault("purpose_of_travel_name", ""));
        b.addProperty("corp_employee_note", f.getOrDefault("employee_note", ""));
        b.addProperty("is_out_of_policy", reasons.isEmpty() ? "0" : "1");
        b.add("attachments", new JsonArray());
        return null;
    }

    private static boolean contains(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (text(e.getAsJsonObject(), key).equals(value)) return true;
        return false;
    }

    /** A file for a company booking (attachment/upload): kept on the booking if the company's upload rules allow it. */
    private Answer upload(Map<String, String> f) {
        JsonObject b = backend.booking(f.getOrDefault("referenceID", ""));
        JsonObject company = account(f.getOrDefault("companyID", ""));
        if (b == null || company == null || !text(b, "corporate_id").equals(text(company, "corp_id"))) return error(404, "Booking not found");
        String name = f.getOrDefault("files", "");
        if (name.isEmpty()) return error(422, "Attach a file");
        JsonObject rules = new JsonObject();
        for (JsonElement e : company.getAsJsonObject("upload_config").getAsJsonArray("uploadParameters"))
            rules.add(text(e.getAsJsonObject(), "parameterName"), e.getAsJsonObject().get("value"));
        JsonArray files = b.getAsJsonArray("attachments");
        if (files.size() >= rules.get("fileCount").getAsInt()) return error(422, "Only " + rules.get("fileCount").getAsInt() + " files are allowed");
        if (number(f.getOrDefault("files_size", "0")) > rules.get("fileSize").getAsInt() * 1024) return error(422, "The file is too large");
        String type = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        if (!rules.getAsJsonArray("fileTypes").toString().contains("\"" + type + "\"")) return error(422, "This file type is not allowed");
        JsonObject a = new JsonObject();
        a.addProperty("uploadID", 500 + files.size() + number(text(b, "bookingid")) % 1000 * 10);
        a.addProperty("fileName", name);
        a.addProperty("fileType", type.equals("pdf") ? "application/pdf" : "image/" + (type.equals("jpg") ? "jpeg" : type));
        a.addProperty("employeeID", f.getOrDefault("employeeID", ""));
        a.addProperty("companyID", text(company, "corp_id"));
        a.addProperty("status", "active");
        a.addProperty("createdAt", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        a.addProperty("uploadModule", f.getOrDefault("uploadModule", ""));
        a.addProperty("s3Reference", "corp/" + text(company, "corp_id") + "/" + text(b, "bookingid") + "/" + name);
        a.addProperty("content", f.getOrDefault("files_data", ""));
        files.add(a);
        return ok("data", a);
    }

    /** The cloud API's upload rules of a company (attachment/get?companyID&isGetConfig) and uploads (attachment/upload); null for other calls. */
    Answer cloud(Backend.Request r) {
        String call = r.method() + " " + r.path();
        if (!call.equals("POST attachment/upload") && !(call.equals("GET attachment/get") && !r.query("companyID", "").isEmpty())) return null;
        if (!text(backend.user(), "token").equals(r.header().apply("authorize"))) return Backend.unauthorized();
        if (call.equals("POST attachment/upload")) return upload(r.form());
        JsonObject company = account(r.query("companyID", ""));
        if (company == null) return error(404, "Company not found");
        JsonObject config = company.getAsJsonObject("upload_config").deepCopy();
        config.addProperty("companyID", text(company, "corp_id"));
        config.addProperty("conpanyName", text(company, "commercial_name"));
        return ok("data", config);
    }
}
