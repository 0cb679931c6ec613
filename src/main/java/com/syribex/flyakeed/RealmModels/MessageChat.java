/*
 * Holds one chat message as a Realm-persisted record. It stores identifiers, text in two
 * languages, attachment and thumbnail details, sender, audio, event and change-request lists, and
 * payment and esal_* details as public fields. Each field has a realmGet$/realmSet$ accessor pair
 * that simply reads or writes it. The constructor starts isImage and isSending at false through
 * those setters. getTimeStampDate is the one method with real logic: it turns the date_created
 * string into a Date and falls back to the current time, so callers always get a non-null instant
 * to compare or sort by.
 */
package com.syribex.flyakeed.RealmModels;

import android.text.TextUtils;

import com.syribex.flyakeed.utils.Logging;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_syribex_flyakeed_RealmModels_MessageChatRealmProxyInterface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.SimpleTimeZone;

/**
 * Every method the implemented proxy interface declares must have a body here, so the accessor
 * names and types below have to match that interface exactly; adding a persisted field means
 * adding a matching realmGet$/realmSet$ pair.
 */
public class MessageChat extends RealmObject implements com_syribex_flyakeed_RealmModels_MessageChatRealmProxyInterface {
    /**
     * Primitive flag, false until some caller sets it; nothing in this class derives it from
     * date_created.
     */
    public boolean isTodayChat;

    /**
     * Starts at 0 on a new object; only its accessor pair reads or writes it here.
     */
    public long index;

    public String _id;
    public String userid;
    /**
     * The int fields here and on __v start at 0, so an unset value cannot be told apart from a
     * real 0.
     */
    public int ticket_id;
    public String original_filename;
    public int __v;
    /**
     * Kept as the raw string; getTimeStampDate is the only code here that interprets it, and it
     * expects the yyyy-MM-dd'T'HH:mm:ss.SSS'Z' shape.
     */
    public String date_created;
    public String type;
    public String mime;
    public String guest_id;
    public String bookingid;
    public String message;

    public String message_ar;

    public String date_updated;
    public String device_interface;
    public String action;
    public String change_request_id;
    public String change_request_message_id;
    /**
     * The constructor creates none of the RealmList fields, so on a freshly built object each of
     * them is null until a setter assigns one; callers must null-check before iterating.
     */
    public RealmList<ChangeRequest> change_request_data;
    public RealmList<Sender> sender;
    public RealmList<AudioInfo> audioInfos;

    public String thumbnail;
    public boolean has_thumbnail;
    /**
     * Unlike the other flags this is a boxed Boolean and can hold null; the constructor sets it to
     * false so new objects start with a definite value.
     */
    public Boolean isSending;
    public boolean isImage;
    /**
     * Kept as text; any numeric use needs the caller to parse it.
     */
    public String attachment_size;
    public String event;
    public RealmList<Event> events;
    public RealmList<ChangeRequestEvents> change_request_events;
    public String booking_sadad_id;
    public String payment_id;
    /**
     * number_of_pages, total and fees are all strings, so sums or comparisons require parsing
     * first, and a non-numeric value will fail there rather than here.
     */
    public String number_of_pages;
    public String currency;
    public String total;
    public String fees;

    public String esal_type;
    public String esal_bill_expiration;
    public String esal_bill_id;
    public String status;
    public String esal_status;
    public String esal_created_at;
    public String esal_biller_name;
    public String esal_status_message;
    public String esal_updated_at;

    // Esal Cash reference
    public String pending_id;

    // follow esal report
    public String messageIdToCompleteEsal;
    // has there been a successful esal in follow up reporting (null, true or false)
    public String is_esal_completed;

    /**
     * Being static, this value belongs to the class rather than to any stored record; it equals
     * the class's simple name.
     */
    @Ignore
    public static String TABLE_MESSAGE_CHAT = "MessageChat";

    /**
     * Writes go through the accessors rather than straight to the fields, keeping them on the same
     * path as every other setter.
     */
    public MessageChat() {
        realmSet$isImage(false);
        realmSet$isSending(false);
    }

    /**
     * Three outcomes. An empty or null date_created returns the current time. A string matching
     * the pattern returns that instant read as UTC. A string that fails to parse logs the message
     * id and text and also returns the current time.
     */
    public Date getTimeStampDate() {
        // Created before parsing so that both the empty case and the failure case fall back to the
        // moment of the call.
        Date date = new Date();
        // A new formatter on each call avoids sharing one SimpleDateFormat between threads, since
        // that class keeps mutable parse state.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // The 'Z' in the pattern is a quoted literal, not a zone marker, so the zone comes from
        // this UTC calendar; the digits are read as UTC whatever the device's own zone is.
        dateFormatter.setCalendar(new GregorianCalendar(new SimpleTimeZone(0, "UTC")));
        try {
            // TextUtils.isEmpty is true for both null and "", so neither reaches the parser.
            if (!TextUtils.isEmpty(realmGet$date_created())) {
                // A string missing the milliseconds part or the literal T does not match the
                // pattern, which throws and lands in the catch below.
                date = dateFormatter.parse(realmGet$date_created()); // parse date
            }
        } catch (Exception e) {
            // Catching Exception keeps a bad timestamp from crashing the caller; the result is
            // then the fallback time from the first line.
            e.printStackTrace();
            // simple handling avoid app crash
            Logging.INSTANCE.e("Error in date", realmGet$_id() + ": " + realmGet$message());
        }
        return date;
    }

    @Override
    public boolean realmGet$isTodayChat() {
        return isTodayChat;
    }

    @Override
    public void realmSet$isTodayChat(boolean isTodayChat) {
        this.isTodayChat = isTodayChat;
    }

    @Override
    public long realmGet$index() {
        return index;
    }

    @Override
    public void realmSet$index(long index) {
        this.index = index;
    }

    /**
     * Returned as stored; getTimeStampDate uses it only to label its error log.
     */
    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public void realmSet$_id(String id) {
        this._id = id;
    }

    @Override
    public String realmGet$userid() {
        return userid;
    }

    @Override
    public void realmSet$userid(String userid) {
        this.userid = userid;
    }

    @Override
    public int realmGet$ticket_id() {
        return ticket_id;
    }

    @Override
    public void realmSet$ticket_id(int ticket_id) {
        this.ticket_id = ticket_id;
    }

    @Override
    public String realmGet$original_filename() {
        return original_filename;
    }

    @Override
    public void realmSet$original_filename(String original_filename) {
        this.original_filename = original_filename;
    }

    @Override
    public int realmGet$__v() {
        return __v;
    }

    @Override
    public void realmSet$__v(int __v) {
        this.__v = __v;
    }

    @Override
    public String realmGet$date_created() {
        return date_created;
    }

    @Override
    public void realmSet$date_created(String date_created) {
        this.date_created = date_created;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$mime() {
        return mime;
    }

    @Override
    public void realmSet$mime(String mime) {
        this.mime = mime;
    }

    @Override
    public String realmGet$guest_id() {
        return guest_id;
    }

    @Override
    public void realmSet$guest_id(String guest_id) {
        this.guest_id = guest_id;
    }

    @Override
    public String realmGet$bookingid() {
        return bookingid;
    }

    @Override
    public void realmSet$bookingid(String bookingid) {
        this.bookingid = bookingid;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public String realmGet$message_ar() {
        return message_ar;
    }

    @Override
    public void realmSet$message_ar(String messageAr) {
        this.message_ar = messageAr;
    }

    @Override
    public String realmGet$date_updated() {
        return date_updated;
    }

    @Override
    public void realmSet$date_updated(String date_updated) {
        this.date_updated = date_updated;
    }

    @Override
    public String realmGet$device_interface() {
        return device_interface;
    }

    @Override
    public void realmSet$device_interface(String device_interface) {
        this.device_interface = device_interface;
    }

    @Override
    public String realmGet$action() {
        return action;
    }

    @Override
    public void realmSet$action(String action) {
        this.action = action;
    }

    @Override
    public String realmGet$change_request_message_id() {
        return change_request_message_id;
    }

    @Override
    public void realmSet$change_request_message_id(String change_request_message_id) {
        this.change_request_message_id = change_request_message_id;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through the result alter
     * this object's list; the same holds for the other RealmList getters.
     */
    @Override
    public RealmList<ChangeRequest> realmGet$change_request_data() {
        return change_request_data;
    }

    @Override
    public void realmSet$change_request_data(RealmList<ChangeRequest> change_request_data) {
        this.change_request_data = change_request_data;
    }

    @Override
    public RealmList<Sender> realmGet$sender() {
        return sender;
    }

    @Override
    public void realmSet$sender(RealmList<Sender> sender) {
        this.sender = sender;
    }

    @Override
    public RealmList<AudioInfo> realmGet$audioInfos () {return audioInfos;}

    @Override
    public void realmSet$audioInfos(RealmList<AudioInfo> audioInfos) {this.audioInfos = audioInfos;}

    /**
     * May return null if a caller passed null to the setter, despite the constructor's false
     * default; unboxing the result directly would then throw.
     */
    @Override
    public Boolean realmGet$isSending() {
        return isSending;
    }

    @Override
    public void realmSet$isSending(Boolean isSending) {
        this.isSending = isSending;
    }

    /**
     * Primitive, so it never returns null; it is false unless a setter changed it.
     */
    @Override
    public boolean realmGet$isImage() {
        return isImage;
    }

    @Override
    public void realmSet$isImage(boolean isImage) {
        this.isImage = isImage;
    }

    @Override
    public String realmGet$attachment_size() {
        return attachment_size;
    }

    @Override
    public void realmSet$attachment_size(String attachment_size) {
        this.attachment_size = attachment_size;
    }

    @Override
    public boolean realmGet$has_thumbnail() {
        return has_thumbnail;
    }

    @Override
    public void realmSet$has_thumbnail(boolean has_thumbnail) {
        this.has_thumbnail = has_thumbnail;
    }

    /**
     * Read together with has_thumbnail, but neither accessor checks the other, so the flag and the
     * string can disagree.
     */
    @Override
    public String realmGet$thumbnail() {
        return thumbnail;
    }

    @Override
    public void realmSet$thumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public String realmGet$event() {
        return event;
    }

    @Override
    public void realmSet$event(String event) {
        this.event = event;
    }

    @Override
    public RealmList<Event> realmGet$events() {
        return events;
    }

    @Override
    public void realmSet$events(RealmList<Event> events) {
        this.events = events;
    }

    @Override
    public String realmGet$booking_sadad_id () {
        return booking_sadad_id;
    }

    @Override
    public void realmSet$booking_sadad_id(String booking_sadad_id) {
        this.booking_sadad_id = booking_sadad_id;
    }

    @Override
    public String realmGet$payment_id () {
        return payment_id;
    }

    @Override
    public void realmSet$payment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    @Override
    public String realmGet$number_of_pages () {
        return number_of_pages;
    }

    @Override
    public void realmSet$number_of_pages(String number_of_pages) {
        this.number_of_pages = number_of_pages;
    }

    @Override
    public String realmGet$currency () {
        return currency;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    @Override
    public String realmGet$total () {
        return total;
    }

    @Override
    public void realmSet$total(String total) {
        this.total = total;
    }

    @Override
    public String realmGet$fees () {
        return fees;
    }

    /**
     * The parameter is named total but the value goes into fees; the total field is left
     * untouched.
     */
    @Override
    public void realmSet$fees(String total) {
        this.fees = total;
    }

    /**
     * These change_request_id accessors sit apart from the other change-request ones but behave
     * the same way: a plain read and write of the field.
     */
    @Override
    public String realmGet$change_request_id() {
        return change_request_id;
    }

    @Override
    public void realmSet$change_request_id(String change_request_id) {
        this.change_request_id = change_request_id;
    }

    @Override
    public RealmList<ChangeRequestEvents> realmGet$change_request_events() {
        return change_request_events;
    }

    @Override
    public void realmSet$change_request_events(RealmList<ChangeRequestEvents> change_request_events) {
        this.change_request_events = change_request_events;
    }

    @Override
    public String realmGet$esal_type() {
        return esal_type;
    }

    @Override
    public void realmSet$esal_type(String esal_type) {
        this.esal_type = esal_type;
    }

    @Override
    public String realmGet$esal_bill_expiration() {
        return esal_bill_expiration;
    }

    @Override
    public void realmSet$esal_bill_expiration(String esal_bill_expiration) {
        this.esal_bill_expiration = esal_bill_expiration;
    }

    @Override
    public String realmGet$esal_bill_id() {
        return esal_bill_id;
    }

    @Override
    public void realmSet$esal_bill_id(String esal_bill_id) {
        this.esal_bill_id = esal_bill_id;
    }

    @Override
    public String realmGet$esal_status () {
        return esal_status;
    }

    @Override
    public void realmSet$esal_status(String esal_status) {
        this.esal_status = esal_status;
    }

    @Override
    public String realmGet$esal_created_at () {
        return esal_created_at;
    }

    @Override
    public void realmSet$esal_created_at(String esal_created_at) {
        this.esal_created_at = esal_created_at;
    }

    @Override
    public String realmGet$esal_biller_name() {
        return esal_biller_name;
    }

    @Override
    public void realmSet$esal_biller_name(String esal_biller_name) {
        this.esal_biller_name = esal_biller_name;
    }

    @Override
    public String realmGet$esal_status_message() {
        return esal_status_message;
    }

    @Override
    public void realmSet$esal_status_message(String esal_status_message) {
        this.esal_status_message = esal_status_message;
    }

    @Override
    public String realmGet$esal_updated_at() {
        return esal_updated_at;
    }

    @Override
    public void realmSet$esal_updated_at(String esal_updated_at) {
        this.esal_updated_at = esal_updated_at;
    }

    @Override
    public String realmGet$pending_id() {
        return pending_id;
    }

    /**
     * Plain single-line setter; no check that a pending id and an esal_bill_id are not both set.
     */
    @Override
    public void realmSet$pending_id(String pending_id) {this.pending_id = pending_id;}

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public String realmGet$messageIdToCompleteEsal() {
        return messageIdToCompleteEsal;
    }

    @Override
    public void realmSet$messageIdToCompleteEsal(String messageIdToCompleteEsal) {
        this.messageIdToCompleteEsal = messageIdToCompleteEsal;
    }

    /**
     * The three-way state is held as a String, so callers compare text instead of treating it as a
     * boolean, and null must be handled separately from either value.
     */
    @Override
    public String realmGet$is_esal_completed() {
        return is_esal_completed;
    }

    /**
     * Stores whatever text it is given; nothing here limits it to the values named in the field's
     * comment.
     */
    @Override
    public void realmSet$is_esal_completed(String is_esal_completed) {
        this.is_esal_completed = is_esal_completed;
    }
}
