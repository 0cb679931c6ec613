/*
 * Upgrades an on-device Realm database schema step by step, from version 3 up to the layout the
 * current model classes expect. One migrate method holds a chain of if-blocks, one per source
 * version. Each block edits the schema through the DynamicRealm's RealmSchema and then bumps the
 * local oldVersion so that the next block's test matches. A store at any older supported version
 * therefore runs each later step in order within one call, and several steps rely on classes that
 * earlier steps created. From the version-26 step on, most additions are guarded with hasField or
 * contains, so members a class already has are skipped.
 */
package com.syribex.flyakeed.Realm;

import com.syribex.flyakeed.RealmModels.AudioInfo;
import com.syribex.flyakeed.RealmModels.ChangeRequest;
import com.syribex.flyakeed.RealmModels.ChangeRequestEvents;
import com.syribex.flyakeed.RealmModels.CountryRoute;
import com.syribex.flyakeed.RealmModels.Event;
import com.syribex.flyakeed.RealmModels.HistoryBooking;
import com.syribex.flyakeed.RealmModels.MessageChat;
import com.syribex.flyakeed.RealmModels.PointsHistory;
import com.syribex.flyakeed.RealmModels.Sender;
import com.syribex.flyakeed.RealmModels.TransactionData;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Realm runs this migration when a stored file's schema version is lower than the configured one.
 * It has no fields, so one instance holds no state between calls and can serve any number of
 * migrations.
 */
public class FlyAkeedRealmMigration implements RealmMigration {

    /**
     * oldVersion starts as the file's stored version and is raised locally as blocks run. For
     * example, a file at version 20 skips every block until the version-21 step, then runs 20→21,
     * 21→22 and onward, because each block leaves oldVersion equal to the test of the block after
     * it. A file below 3 matches no block, so its schema is not changed here.
     */
    @Override public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // This is the live, editable schema of the file being migrated. Every create, get and
        // field change below edits it in place, so later blocks in the same call see the classes
        // and fields that earlier blocks added.
        RealmSchema schema = realm.getSchema();

        // Migrate to version 4
        if (oldVersion == 3) {
            // Membership has to exist before the Passenger edits below, because the Passenger
            // membership list is typed by looking Membership up with schema.get. All six
            // Membership fields are nullable Strings.
            schema.create("Membership")
                    .addField("passenger_ffpid", String.class)
                    .addField("ffp_id", String.class)
                    .addField("name", String.class)
                    .addField("id", String.class)
                    .addField("status", String.class)
                    .addField("date_created", String.class);

            // Fields added with String.class are nullable, so existing Passenger rows read null
            // for each of them. sectionIndex uses the primitive long, which makes it a required
            // field that reads 0 on existing rows. The step copies no data: first_name starts out
            // null, and whatever firstname and ref held is dropped along with those columns.
            schema.get("Passenger")
                    .addField("userid", String.class)
                    .addField("first_name", String.class)
                    .addField("preference", String.class)
                    .addField("freq_type", String.class)
                    .addField("dob", String.class)
                    .addField("id_type", String.class)
                    .addField("id_issuing_country", String.class)
                    .addField("country_of_birth", String.class)
                    .addField("id_expiration", String.class)
                    .addField("id_number", String.class)
                    .addField("status", String.class)
                    .addField("passport_number", String.class)
                    .addField("passport_issuing_country", String.class)
                    .addField("passport_expiration", String.class)
                    .addField("passport_only", String.class)
                    .addField("date_created", String.class)
                    .addField("date_updated", String.class)
                    .addField("used_counter", String.class)
                    .addField("sectionIndex", long.class)
                    .addField("sectionLetter", String.class)
                    .removeField("firstname")
                    .removeField("ref")
                    .addRealmListField("membership", schema.get("Membership"));
            // Raising the version here lets the version-5 block below run in the same call for a
            // file that started at 3. Every later step relies on the same hand-off.
            oldVersion++;
        }

        // Migrate to version 5
        if (oldVersion == 4) {
            // OutBound and InBound get the same pair of fields, and later steps add matching
            // fields to both, so the two legs of a trip keep one layout.
            schema.get("OutBound")
                    .addField("airportFrom", String.class)
                    .addField("airportTo", String.class);
            schema.get("InBound")
                    .addField("airportFrom", String.class)
                    .addField("airportTo", String.class);

            // PassengerBooking repeats most Passenger fields and adds booking-side ones such as
            // bpassid, pax and need_assistant. sectionIndex is again a required primitive long.
            // Its membership list reuses the Membership class from the version-4 step, so it
            // depends on that step having run, either earlier in this call or in an earlier
            // migration.
            schema.create("PassengerBooking")
                    .addField("passengerid", String.class)
                    .addField("userid", String.class)
                    .addField("type", String.class)
                    .addField("title", String.class)
                    .addField("first_name", String.class)
                    .addField("family_name", String.class)
                    .addField("nationality", String.class)
                    .addField("preference", String.class)
                    .addField("freq_type", String.class)
                    .addField("alfursan_no", String.class)
                    .addField("dob", String.class)
                    .addField("id_type", String.class)
                    .addField("id_issuing_country", String.class)
                    .addField("country_of_birth", String.class)
                    .addField("id_expiration", String.class)
                    .addField("id_number", String.class)
                    .addField("status", String.class)
                    .addField("need_assistant", String.class)
                    .addField("passport_number", String.class)
                    .addField("passport_issuing_country", String.class)
                    .addField("passport_expiration", String.class)
                    .addField("passport_only", String.class)
                    .addField("date_created", String.class)
                    .addField("date_updated", String.class)
                    .addField("used_counter", String.class)
                    .addField("sectionLetter", String.class)
                    .addField("bpassid", String.class)
                    .addField("pax", String.class)
                    .addField("sectionIndex", long.class)
                    .addRealmListField("membership", schema.get("Membership"));

            // jsonTicketDetails is a nullable String, so bookings saved before version 5 read null
            // for it until something writes a value.
            schema.get("Booking")
                    .addField("jsonTicketDetails", String.class);
            oldVersion++;
        }

        // Migrate to version 6
        if (oldVersion == 5) {
            // The class name comes from the CountryRoute constant, so the schema name matches
            // whatever that constant holds. routeID is a primitive int, so it is required and
            // cannot hold null, unlike the String fields beside it. lat and lon are kept as text
            // rather than numbers. The version-46 step later removes routeID.
            schema.create(CountryRoute.TABLE_COUNTRY_ROUTE)
                    .addField("name", String.class)
                    .addField("address", String.class)
                    .addField("state", String.class)
                    .addField("country", String.class)
                    .addField("code", String.class)
                    .addField("lat", String.class)
                    .addField("lon", String.class)
                    .addField("routeID", int.class);
            oldVersion++;
        }

        // Migrate to version 7
        if (oldVersion == 6) {
            // The version-7 step makes no schema change. It only moves oldVersion on so that the
            // version-8 step can match.
            oldVersion++;
        }

        // Migrate to version 8
        if (oldVersion == 7) {
            // Sender is created first because MessageChat's sender list is typed by looking Sender
            // up in the schema. userid and indexMsg are primitives, so they are required. Note
            // that userid is an int here, while most other classes keep userid as a String.
            schema.create(Sender.TABLE_SENDER)
                    .addField("userid", int.class)
                    .addField("ip", String.class)
                    .addField("type", String.class)
                    .addField("image_url", String.class)
                    .addField("email", String.class)
                    .addField("last_name", String.class)
                    .addField("first_name", String.class)
                    .addField("indexMsg", long.class);

            // __v, ticket_id and index are primitives and therefore required; every other field is
            // a nullable String. sender is declared as a list of Sender objects rather than a
            // single link, so one message row can hold any number of Sender entries.
            schema.create(MessageChat.TABLE_MESSAGE_CHAT)
                    .addField("__v", int.class)
                    .addField("ticket_id", int.class)
                    .addField("date_updated", String.class)
                    .addField("date_created", String.class)
                    .addField("message", String.class)
                    .addField("userid", String.class)
                    .addField("_id", String.class)
                    .addField("status", String.class)
                    .addField("type", String.class)
                    .addField("index", long.class)
                    .addRealmListField("sender", schema.get(Sender.TABLE_SENDER));
            oldVersion++;
        }

        // The schema is unchanged from 8 to 9. The block only keeps the chain moving to the
        // version-10 step.
        if (oldVersion == 8) {
            oldVersion++;
        }

        // Migrate to version 10
        if (oldVersion == 9) {
            // Both new fields are nullable Strings, so messages stored before version 10 read null
            // for original_filename and mime.
            schema.get(MessageChat.TABLE_MESSAGE_CHAT)
                    .addField("original_filename", String.class)
                    .addField("mime", String.class);
            oldVersion++;
        }

        // The schema is unchanged from 10 to 11. The block only keeps the chain moving to the
        // version-12 step.
        if (oldVersion == 10) {
            oldVersion++;
        }

        // Migrate to version 12
        if (oldVersion == 11) {
            // Boxed Boolean makes isImage nullable, so existing messages read null rather than
            // false.
            schema.get(MessageChat.TABLE_MESSAGE_CHAT)
                    .addField("isImage", Boolean.class)
                    .addField("guest_id", String.class);
            // With isImage and guest_id in place, the chain moves to the version-13 step.
            oldVersion++;
        }

        // Migrate to version 13
        if (oldVersion == 12) {
            // cabins goes on both legs so that OutBound and InBound stay aligned. On existing rows
            // it reads null.
            schema.get("OutBound")
                    .addField("cabins", String.class);
            schema.get("InBound")
                    .addField("cabins", String.class);
            oldVersion++;
        }

        // Migrate to version 14
        if (oldVersion == 13) {
            // has_thumbnail starts as a nullable Boolean here. The next step turns it into a
            // required field, so a file migrating from 13 or earlier runs both steps back to back
            // in one call.
            schema.get(MessageChat.TABLE_MESSAGE_CHAT)
                    .addField("has_thumbnail", Boolean.class)
                    .addField("thumbnail", String.class);
            oldVersion++;
        }

        // Migrate to version 15
        if (oldVersion == 14) {
            // setNullable with false makes has_thumbnail a required field, so from version 15 on
            // it can no longer hold null. thumbnail stays a nullable String.
            schema.get(MessageChat.TABLE_MESSAGE_CHAT)
                    .setNullable("has_thumbnail", false);
            oldVersion++;
        }
        // Migrate to version 16
        if (oldVersion == 15) {
            // Every HistoryBooking field, including flags such as is_archive, is_favorite and
            // is_expired and the count totalpassengers, is stored as a nullable String. Flags and
            // counts are therefore kept as text, not as booleans or numbers.
            schema.create(HistoryBooking.TABLE_HISTORY_BOOKING)
                    .addField("airline", String.class)
                    .addField("bookingid", String.class)
                    .addField("date", String.class)
                    .addField("from", String.class)
                    .addField("to", String.class)
                    .addField("status", String.class)
                    .addField("one_or_ret", String.class)
                    .addField("is_archive", String.class)
                    .addField("is_expired", String.class)
                    .addField("is_favorite", String.class)
                    .addField("is_hawk", String.class)
                    .addField("is_rebook", String.class)
                    .addField("is_time_to_next_day", String.class)
                    .addField("totalpassengers", String.class);
            oldVersion++;
        }
        // Migrate to version 17
        if (oldVersion == 16) {
            // is_arabic is a boxed Integer, so it is nullable, unlike the required primitive
            // routeID. Existing routes read null for it and for the three Arabic text fields added
            // with it.
            schema.get(CountryRoute.TABLE_COUNTRY_ROUTE)
                    .addField("is_arabic", Integer.class)
                    .addField("name_ar", String.class)
                    .addField("address_ar", String.class)
                    .addField("country_ar", String.class);
            oldVersion++;
        }
        // Migrate to version 18
        if (oldVersion == 17) {
            // sectionIndex here is a boxed, nullable Integer, whereas Passenger and
            // PassengerBooking use a required primitive long under the same name.
            schema.get(CountryRoute.TABLE_COUNTRY_ROUTE)
                    .addField("sectionIndex", Integer.class)
                    .addField("sectionLetter", String.class);
            oldVersion++;
        }
        // Migrate to version 19
        if (oldVersion == 18) {
            // The same four fields (ID, layover and the two Arabic airport names) go to both legs,
            // keeping OutBound and InBound aligned.
            schema.get("OutBound")
                    .addField("ID", String.class)
                    .addField("layover", String.class)
                    .addField("airportFrom_ar", String.class)
                    .addField("airportTo_ar", String.class);
            schema.get("InBound")
                    .addField("ID", String.class)
                    .addField("layover", String.class)
                    .addField("airportFrom_ar", String.class)
                    .addField("airportTo_ar", String.class);
            oldVersion++;
        }
        // Migrate to version 20
        if (oldVersion == 19) {
            // The passenger counts adult, children and infant are stored as text, like the rest of
            // HistoryBooking, and all read null on bookings saved before version 20.
            schema.get(HistoryBooking.TABLE_HISTORY_BOOKING)
                    .addField("ret_date", String.class)
                    .addField("adult", String.class)
                    .addField("children", String.class)
                    .addField("infant", String.class)
                    .addField("has_error", String.class);
            oldVersion++;
        }
        // Migrate to version 21
        if (oldVersion == 20) {
           // Making code the primary key also indexes it and requires every stored CountryRoute to
           // carry a distinct code. This key is removed again in the version-43 step.
           schema.get(CountryRoute.TABLE_COUNTRY_ROUTE)
                    .addPrimaryKey("code");

            oldVersion++;
        }

        // migrate to version 22
        if (oldVersion == 21) {
            // UserNotification is a new class whose seventeen fields are all nullable Strings,
            // including the seen flag, is_all and the scheduling fields. It is created with no
            // links to other classes.
            schema.create("UserNotification")
                    .addField("notification_id", String.class)
                    .addField("user_notification_id", String.class)
                    .addField("userid", String.class)
                    .addField("title", String.class)
                    .addField("title_ar", String.class)
                    .addField("description", String.class)
                    .addField("description_ar", String.class)
                    .addField("data", String.class)
                    .addField("image", String.class)
                    .addField("action", String.class)
                    .addField("type", String.class)
                    .addField("status", String.class)
                    .addField("date_created", String.class)
                    .addField("is_all", String.class)
                    .addField("has_show_schedule", String.class)
                    .addField("show_schedule_date", String.class)
                    .addField("seen", String.class);
            oldVersion++;
        }

        // migrate to version 23
        if (oldVersion == 22) {
            // AudioInfo is created before the MessageChat edits because the audioInfos list is
            // typed by looking the class up by name. duration is a primitive double, so it is
            // required, while the other measurements such as bit_rate, size and nb_streams are
            // kept as text.
            schema.create(AudioInfo.TABLE_AUDIO)
                    .addField("duration_formatted", String.class)
                    .addField("probe_score", String.class)
                    .addField("bit_rate", String.class)
                    .addField("size", String.class)
                    .addField("duration", double.class)
                    .addField("start_time", String.class)
                    .addField("format_long_name", String.class)
                    .addField("format_name", String.class)
                    .addField("nb_programs", String.class)
                    .addField("nb_streams", String.class);

            // isTodayChat is a primitive boolean, so it is required and existing messages read
            // false for it. isImage and the later isSending are boxed Booleans, so they can read
            // null instead.
            schema.get(MessageChat.TABLE_MESSAGE_CHAT)
                    .addField("pending_id", String.class)
                    .addField("device_interface", String.class)
                    .addField("isTodayChat", boolean.class)
                    .addRealmListField("audioInfos", schema.get(AudioInfo.TABLE_AUDIO));
            oldVersion++;
        }

        // migrate to version 24
        if (oldVersion == 23) {
            // WalletTransaction is created here with seventeen nullable String fields. The
            // version-25 and version-38 steps extend it, so their edits depend on this step having
            // run first.
            schema.create("WalletTransaction")
                    .addField("payment_id", String.class)
                    .addField("userid", String.class)
                    .addField("amount", String.class)
                    .addField("gateway", String.class)
                    .addField("gateway_status", String.class)
                    .addField("payment_type", String.class)
                    .addField("date_created", String.class)
                    .addField("type", String.class)
                    .addField("remarks", String.class)
                    .addField("wallet_status", String.class)
                    .addField("wallet_transaction", String.class)
                    .addField("is_free", String.class)
                    .addField("bank_name", String.class)
                    .addField("bookingid", String.class)
                    .addField("from", String.class)
                    .addField("to", String.class)
                    .addField("airline_br", String.class);
            oldVersion++;
        }

        // migrate to version 25
        if (oldVersion == 24) {
            // date_created_tz sits next to the existing date_created. Rows saved before version 25
            // read null for it.
            schema.get("WalletTransaction")
                    .addField("date_created_tz", String.class);
            oldVersion++;
        }

        // migrate to version 26
        if (oldVersion == 25) {
            // From this step on, most additions first check hasField, so a field the class already
            // carries is skipped rather than added a second time. Whether or not Passenger and
            // Booking already had these columns, they end the step with all of them.
            RealmObjectSchema passengerSchema = schema.get("Passenger");
            RealmObjectSchema bookingSchema = schema.get("Booking");

            // Only email and tour_code go on Passenger. Every guarded addition after them in this
            // step goes on Booking.
            if(!passengerSchema.hasField("email")){
                passengerSchema.addField("email", String.class);
            }
            if(!passengerSchema.hasField("tour_code")){
                passengerSchema.addField("tour_code", String.class);
            }

            if(!bookingSchema.hasField("cabin")){
                bookingSchema.addField("cabin", String.class);
            }
            if(!bookingSchema.hasField("payment_gateway")){
                bookingSchema.addField("payment_gateway", String.class);
            }
            if(!bookingSchema.hasField("ticketing_deadline")){
                bookingSchema.addField("ticketing_deadline", String.class);
            }
            if(!bookingSchema.hasField("ticketing_deadline_tz")){
                bookingSchema.addField("ticketing_deadline_tz", String.class);
            }
            // bank_id, max_stop, version and the corporate fields are all nullable Strings, so
            // bookings stored before version 26 read null for each.
            if(!bookingSchema.hasField("bank_id")){
                bookingSchema.addField("bank_id", String.class);
            }
            if(!bookingSchema.hasField("max_stop")){
                bookingSchema.addField("max_stop", String.class);
            }
            if(!bookingSchema.hasField("version")){
                bookingSchema.addField("version", String.class);
            }
            if(!bookingSchema.hasField("corp_status")){
                bookingSchema.addField("corp_status", String.class);
            }
            if(!bookingSchema.hasField("corp_amount")){
                bookingSchema.addField("corp_amount", String.class);
            }
            if(!bookingSchema.hasField("date_approved")){
                bookingSchema.addField("date_approved", String.class);
            }
            if(!bookingSchema.hasField("date_declined")){
                bookingSchema.addField("date_declined", String.class);
            }
            if(!bookingSchema.hasField("comments")){
                bookingSchema.addField("comments", String.class);
            }
            if(!bookingSchema.hasField("commercial_name")){
                bookingSchema.addField("commercial_name", String.class);
            }
            if(!bookingSchema.hasField("logo")){
                bookingSchema.addField("logo", String.class);
            }
            if(!bookingSchema.hasField("company_id")){
                bookingSchema.addField("company_id", String.class);
            }
            // The step finishes by advancing to 26. The next block, 26 to 27, changes nothing and
            // only hands on to the version-28 step.
            oldVersion++;
        }
        // The schema is unchanged from 26 to 27. The block only keeps the chain moving to the
        // version-28 step.
        if (oldVersion == 26) {
            oldVersion++;
        }
        // migrate to version 28
        if (oldVersion == 27) {
            // The nine bank_ fields describe a bank on the booking record itself, as flat text
            // columns rather than a link to a separate class.
            RealmObjectSchema bookingSchema = schema.get("Booking");
            if(!bookingSchema.hasField("bank_name")){
                bookingSchema.addField("bank_name", String.class);
            }
            if(!bookingSchema.hasField("bank_name_ar")){
                bookingSchema.addField("bank_name_ar", String.class);
            }
            if(!bookingSchema.hasField("bank_logo")){
                bookingSchema.addField("bank_logo", String.class);
            }
            if(!bookingSchema.hasField("bank_holder_name")){
                bookingSchema.addField("bank_holder_name", String.class);
            }
            if(!bookingSchema.hasField("bank_account_number")){
                bookingSchema.addField("bank_account_number", String.class);
            }
            if(!bookingSchema.hasField("bank_iban")){
                bookingSchema.addField("bank_iban", String.class);
            }
            if(!bookingSchema.hasField("bank_status")){
                bookingSchema.addField("bank_status", String.class);
            }
            if(!bookingSchema.hasField("bank_date_created")){
                bookingSchema.addField("bank_date_created", String.class);
            }
            if(!bookingSchema.hasField("bank_date_updated")){
                bookingSchema.addField("bank_date_updated", String.class);
            }
            oldVersion++;
        }
        // Like the other empty steps, this block only advances oldVersion from 28 to 29 so that
        // the version-30 step can match.
        if (oldVersion == 28) {
            oldVersion++;
        }
        // migrate to version 30
        if (oldVersion == 29) {
            // This step adds two parallel sets of payment fields and several search preferences to
            // Booking, each guarded with hasField.
            RealmObjectSchema bookingSchema = schema.get("Booking");

            if(!bookingSchema.hasField("split_payment_id")){
                bookingSchema.addField("split_payment_id", String.class);
            }
            if(!bookingSchema.hasField("split_userid")){
                bookingSchema.addField("split_userid", String.class);
            }
            if(!bookingSchema.hasField("split_status")){
                bookingSchema.addField("split_status", String.class);
            }
            if(!bookingSchema.hasField("split_amount")){
                bookingSchema.addField("split_amount", String.class);
            }
            if(!bookingSchema.hasField("split_gateway")){
                bookingSchema.addField("split_gateway", String.class);
            }
            if(!bookingSchema.hasField("split_identity")){
                bookingSchema.addField("split_identity", String.class);
            }
            if(!bookingSchema.hasField("split_promo_discount")){
                bookingSchema.addField("split_promo_discount", String.class);
            }

            // The walletsplit_ fields mirror the split_ fields one for one, so a booking can hold
            // two separate sets of split-payment details side by side.
            if(!bookingSchema.hasField("walletsplit_payment_id")){
                bookingSchema.addField("walletsplit_payment_id", String.class);
            }
            if(!bookingSchema.hasField("walletsplit_userid")){
                bookingSchema.addField("walletsplit_userid", String.class);
            }
            if(!bookingSchema.hasField("walletsplit_status")){
                bookingSchema.addField("walletsplit_status", String.class);
            }
            if(!bookingSchema.hasField("walletsplit_amount")){
                bookingSchema.addField("walletsplit_amount", String.class);
            }
            if(!bookingSchema.hasField("walletsplit_gateway")){
                bookingSchema.addField("walletsplit_gateway", String.class);
            }
            if(!bookingSchema.hasField("walletsplit_identity")){
                bookingSchema.addField("walletsplit_identity", String.class);
            }
            if(!bookingSchema.hasField("walletsplit_promo_discount")){
                bookingSchema.addField("walletsplit_promo_discount", String.class);
            }
            if(!bookingSchema.hasField("max_price")){
                bookingSchema.addField("max_price", String.class);
            }

            if(!bookingSchema.hasField("is_editable")){
                bookingSchema.addField("is_editable", String.class);
            }
            if(!bookingSchema.hasField("edit_payment_method")){
                bookingSchema.addField("edit_payment_method", String.class);
            }
            if(!bookingSchema.hasField("booking_preferences")){
                bookingSchema.addField("booking_preferences", String.class);
            }
            if(!bookingSchema.hasField("max_duration")){
                bookingSchema.addField("max_duration", String.class);
            }
            // max_stop was already added in the version-26 step, so on a file that came through
            // that step this guard finds the field and skips it.
            if(!bookingSchema.hasField("max_stop")){
                bookingSchema.addField("max_stop", String.class);
            }
            oldVersion++;
        }
        // migrate to version 31
        if (oldVersion == 30) {
            // The class name comes from a getter on TransactionData's companion object, read
            // through Companion from Java. The version-47 step uses the same getter to find the
            // class again.
            schema.create(TransactionData.Companion.getTRANSACTIONS_TABLE())
                    .addField("payment_id", String.class)
                    .addField("userid", String.class)
                    .addField("date_created", String.class)
                    .addField("amount", String.class)
                    .addField("type", String.class)
                    .addField("currency", String.class)
                    .addField("gateway", String.class)
                    .addField("status", String.class)
                    .addField("subsription_status", String.class)
                    .addField("num_of_flight", String.class)
                    .addField("wallet_point", String.class)
                    .addField("subscription_name", String.class)
                    .addField("bookingid", String.class)
                    .addField("from", String.class)
                    .addField("to", String.class)
                    .addField("one_or_ret", String.class);

            oldVersion++;
        }
        // migrate to version 32
        if (oldVersion == 31) {
            // The HistoryBooking additions are guarded with hasField. Amounts and error numbers
            // such as total and error_no are again stored as text.
            RealmObjectSchema historyBookingSchema = schema.get(HistoryBooking.TABLE_HISTORY_BOOKING);
            if(!historyBookingSchema.hasField("version")){
                historyBookingSchema.addField("version", String.class);
            }
            if(!historyBookingSchema.hasField("to_name")){
                historyBookingSchema.addField("to_name", String.class);
            }
            if(!historyBookingSchema.hasField("from_name")){
                historyBookingSchema.addField("from_name", String.class);
            }
            if(!historyBookingSchema.hasField("currency")){
                historyBookingSchema.addField("currency", String.class);
            }
            if(!historyBookingSchema.hasField("error_msg")){
                historyBookingSchema.addField("error_msg", String.class);
            }
            if(!historyBookingSchema.hasField("error_no")){
                historyBookingSchema.addField("error_no", String.class);
            }
            if(!historyBookingSchema.hasField("total")){
                historyBookingSchema.addField("total", String.class);
            }
            oldVersion++;
        }
        // migrate to version 33
        if (oldVersion == 32) {
            // schema.create returns the newly made PointsHistory class, so each hasField check in
            // this block finds nothing and every field is added. The version-44 step later extends
            // this class and deletes its objects.
            RealmObjectSchema pointsHistorySchema = schema.create(PointsHistory.Companion.getTABLE_POINTS_HISTORY());
            if(!pointsHistorySchema.hasField("user_subscriptionid")){
                pointsHistorySchema.addField("user_subscriptionid", String.class);
            }
            if(!pointsHistorySchema.hasField("subscription_typeid")){
                pointsHistorySchema.addField("subscription_typeid", String.class);
            }
            if(!pointsHistorySchema.hasField("start_date")){
                pointsHistorySchema.addField("start_date", String.class);
            }
            if(!pointsHistorySchema.hasField("end_date")){
                pointsHistorySchema.addField("end_date", String.class);
            }
            if(!pointsHistorySchema.hasField("until_date")){
                pointsHistorySchema.addField("until_date", String.class);
            }
            if(!pointsHistorySchema.hasField("used_flight")){
                pointsHistorySchema.addField("used_flight", String.class);
            }
            if(!pointsHistorySchema.hasField("remaining_flight")){
                pointsHistorySchema.addField("remaining_flight", String.class);
            }
            if(!pointsHistorySchema.hasField("wallet_point")){
                pointsHistorySchema.addField("wallet_point", String.class);
            }
            if(!pointsHistorySchema.hasField("group")){
                pointsHistorySchema.addField("group", String.class);
            }
            if(!pointsHistorySchema.hasField("type")){
                pointsHistorySchema.addField("type", String.class);
            }
            if(!pointsHistorySchema.hasField("date_created")){
                pointsHistorySchema.addField("date_created", String.class);
            }
            if(!pointsHistorySchema.hasField("num_of_flight")){
                pointsHistorySchema.addField("num_of_flight", String.class);
            }
            if(!pointsHistorySchema.hasField("name")){
                pointsHistorySchema.addField("name", String.class);
            }
            if(!pointsHistorySchema.hasField("name_ar")){
                pointsHistorySchema.addField("name_ar", String.class);
            }
            if(!pointsHistorySchema.hasField("description")){
                pointsHistorySchema.addField("description", String.class);
            }
            if(!pointsHistorySchema.hasField("description_ar")){
                pointsHistorySchema.addField("description_ar", String.class);
            }
            oldVersion++;
        }
        // migrate to version 34
        if (oldVersion == 33) {
            RealmObjectSchema messageChatSchema = schema.get(MessageChat.TABLE_MESSAGE_CHAT);
            // The Event class is built first, and its returned schema object is passed straight to
            // addRealmListField further down instead of being looked up again by name.
            RealmObjectSchema eventSchema = schema.create(Event.TABLE_EVENT)
                    .addField("action", String.class)
                    .addField("type", String.class)
                    .addField("message", String.class)
                    .addField("message_ar", String.class)
                    .addField("selected", String.class)
                    .addField("token", String.class);

            // fees, bookingid, currency and message_ar are nullable Strings, so existing messages
            // read null for them.
            if(!messageChatSchema.hasField("fees")){
                messageChatSchema.addField("fees", String.class);
            }
            if(!messageChatSchema.hasField("bookingid")){
                messageChatSchema.addField("bookingid", String.class);
            }
            if(!messageChatSchema.hasField("currency")){
                messageChatSchema.addField("currency", String.class);
            }
            if(!messageChatSchema.hasField("message_ar")){
                messageChatSchema.addField("message_ar", String.class);
            }
            // events links each message to a list of Event objects created in this same step, so
            // this step runs only after Event has been made just above.
            if(!messageChatSchema.hasField("events")){
                messageChatSchema.addRealmListField("events", eventSchema);
            }
            oldVersion++;
        }
        // migrate to version 35
        if (oldVersion == 34) {
            // Two consecutive blocks test oldVersion == 34. This first block adds the
            // boarding-pass fields to Booking but does not change oldVersion, so the next block
            // still matches and completes the 34 to 35 step.
            RealmObjectSchema bookingSchema = schema.get("Booking");

            if(!bookingSchema.hasField("is_cancel_paid")){
                bookingSchema.addField("is_cancel_paid", String.class);
            }
            if(!bookingSchema.hasField("is_boarding_pass")){
                bookingSchema.addField("is_boarding_pass", String.class);
            }
            if(!bookingSchema.hasField("boarding_pass_url")){
                bookingSchema.addField("boarding_pass_url", String.class);
            }
            if(!bookingSchema.hasField("boarding_pass_remaining_in_minutes")){
                bookingSchema.addField("boarding_pass_remaining_in_minutes", String.class);
            }
        }
        // migrate to version 35
        if (oldVersion == 34) {
            // This is the second half of the 34 to 35 step. Only this half increments oldVersion,
            // so whenever the first half runs, this one runs right after it.
            RealmObjectSchema outBoundSchema = schema.get("OutBound");
            RealmObjectSchema inBoundSchema = schema.get("InBound");

            if(!outBoundSchema.hasField("airline_br")){
                outBoundSchema.addField("airline_br", String.class);
            }
            if(!inBoundSchema.hasField("airline_br")){
                inBoundSchema.addField("airline_br", String.class);
            }
            oldVersion++;
        }
        // migrate to version 36
        if (oldVersion == 35) {
            // CorpPolicyOffline is created before the Booking edits because the
            // booking_corp_policy list is typed by looking the class up by name. All its fields,
            // including has_passed and the auto flags, are nullable Strings.
            schema.create("CorpPolicyOffline")
                    .addField("bcp_id", String.class)
                    .addField("bookingid", String.class)
                    .addField("policy", String.class)
                    .addField("has_passed", String.class)
                    .addField("reason", String.class)
                    .addField("reason_ar", String.class)
                    .addField("is_auto_approved", String.class)
                    .addField("is_auto_reject", String.class)
                    .addField("status", String.class)
                    .addField("created_at", String.class)
                    .addField("updated_at", String.class);
            RealmObjectSchema bookingSchema = schema.get("Booking");

            if(!bookingSchema.hasField("purpose_of_travel_id")){
                bookingSchema.addField("purpose_of_travel_id", String.class);
            }
            if(!bookingSchema.hasField("purpose_of_travel_name")){
                bookingSchema.addField("purpose_of_travel_name", String.class);
            }
            if(!bookingSchema.hasField("corp_employee_note")){
                bookingSchema.addField("corp_employee_note", String.class);
            }
            if(!bookingSchema.hasField("booking_corp_policy")){
                // The hasField guard means that a Booking which already has booking_corp_policy
                // keeps its existing definition, whatever list type it has.
                bookingSchema.addRealmListField("booking_corp_policy", schema.get("CorpPolicyOffline"));
            }
            oldVersion++;
        }
        // migrate to version 37
        if (oldVersion == 36) {
            // The version-37 step makes no schema change and only advances oldVersion so that the
            // version-38 step can match.
            oldVersion++;
        }
        // migrate to version 38
        if (oldVersion == 37) {
            // PreferredAirlines must exist before Booking's preferredAirlines list is added below,
            // since that list is typed by looking the class up in the schema.
            schema.create("PreferredAirlines")
                    .addField("airline_id", String.class)
                    .addField("iata", String.class)
                    .addField("name", String.class)
                    .addField("name_ar", String.class);
            RealmObjectSchema bookingSchema = schema.get("Booking");

            if (!bookingSchema.hasField("preferredAirlines")) {
                bookingSchema.addRealmListField("preferredAirlines", schema.get("PreferredAirlines"));
            }
            if (!bookingSchema.hasField("payment_deduction_details")) {
                bookingSchema.addField("payment_deduction_details", String.class);
            }

            // This step also widens WalletTransaction, the class created in the version-24 step,
            // with campaign, passenger-count and bank fields, each added only if missing.
            RealmObjectSchema walletTransactionSchema = schema.get("WalletTransaction");
            if (!walletTransactionSchema.hasField("expiration_date")) {
                walletTransactionSchema.addField("expiration_date", String.class);
            }
            if (!walletTransactionSchema.hasField("flight_type")) {
                walletTransactionSchema.addField("flight_type", String.class);
            }
            if (!walletTransactionSchema.hasField("currency")) {
                walletTransactionSchema.addField("currency", String.class);
            }
            if (!walletTransactionSchema.hasField("adult")) {
                walletTransactionSchema.addField("adult", String.class);
            }
            if (!walletTransactionSchema.hasField("children")) {
                walletTransactionSchema.addField("children", String.class);
            }
            if (!walletTransactionSchema.hasField("infant")) {
                walletTransactionSchema.addField("infant", String.class);
            }
            if (!walletTransactionSchema.hasField("campaignid")) {
                walletTransactionSchema.addField("campaignid", String.class);
            }
            if (!walletTransactionSchema.hasField("campaign_name")) {
                walletTransactionSchema.addField("campaign_name", String.class);
            }
            if (!walletTransactionSchema.hasField("bank_name_ar")) {
                walletTransactionSchema.addField("bank_name_ar", String.class);
            }
            if (!walletTransactionSchema.hasField("booking_flight_type")) {
                walletTransactionSchema.addField("booking_flight_type", String.class);
            }
            if (!walletTransactionSchema.hasField("bank_transfer_id")) {
                walletTransactionSchema.addField("bank_transfer_id", String.class);
            }
            oldVersion++;
        }
        // migrate to version 39
        if (oldVersion == 38) {
            // age is a boxed Integer, so it can be null; every other Guest field is a nullable
            // String. No other class in this migration links to Guest.
            schema.create("Guest")
                    .addField("passengerid", String.class)
                    .addField("title", String.class)
                    .addField("firstname", String.class)
                    .addField("lastname", String.class)
                    .addField("type", String.class)
                    .addField("email", String.class)
                    .addField("gender", String.class)
                    .addField("nationality", String.class)
                    .addField("residence", String.class)
                    .addField("birthdate", String.class)
                    .addField("age", Integer.class);
            oldVersion++;
        }
        // The schema is unchanged from 39 to 40. The block only keeps the chain moving to the
        // version-41 step.
        if (oldVersion == 39) {
            oldVersion++;
        }
        // migrate to version 41
        if (oldVersion == 40) {
            // esalPaymentDetails is a single nullable String on Booking, added only if missing.
            RealmObjectSchema bookingSchema = schema.get("Booking");

            if(!bookingSchema.hasField("esalPaymentDetails")) {
                bookingSchema.addField("esalPaymentDetails", String.class);
            }
            oldVersion++;
        }
        // migrate to version 42
        if (oldVersion == 41) {
            // isSending is a boxed Boolean, so existing messages read null for it rather than
            // false.
            RealmObjectSchema messageChatSchema = schema.get(MessageChat.TABLE_MESSAGE_CHAT);
            if(!messageChatSchema.hasField("isSending")) {
                messageChatSchema.addField("isSending", Boolean.class);
            }

            // Sender gains message_id as a nullable String, so Sender rows stored before version
            // 42 read null for it.
            RealmObjectSchema senderSchema = schema.get(Sender.TABLE_SENDER);
            if(!senderSchema.hasField("message_id")) {
                senderSchema.addField("message_id", String.class);
            }
            oldVersion++;
        }
        // migrate to version 43
        if (oldVersion == 42) {
            // CountryRoute gains airport and city identifiers, all as nullable Strings, each added
            // only if missing, before the class's primary key is removed.
            RealmObjectSchema countryRouteSchema = schema.get(CountryRoute.TABLE_COUNTRY_ROUTE);
            if(!countryRouteSchema.hasField("airport_id")) {
                countryRouteSchema.addField("airport_id", String.class);
            }
            if(!countryRouteSchema.hasField("type")) {
                countryRouteSchema.addField("type", String.class);
            }
            if(!countryRouteSchema.hasField("is_sub")) {
                countryRouteSchema.addField("is_sub", String.class);
            }
            if(!countryRouteSchema.hasField("city_id")) {
                countryRouteSchema.addField("city_id", String.class);
            }
            if(!countryRouteSchema.hasField("city_code")) {
                countryRouteSchema.addField("city_code", String.class);
            }
            // Removing the key added in the version-21 step also lifts the uniqueness rule on
            // code, so from version 43 on several routes may share one code value.
            countryRouteSchema.removePrimaryKey();
            oldVersion++;
        }
        // migrate to version 44
        if (oldVersion == 43) {
            RealmObjectSchema messageChatSchema = schema.get(MessageChat.TABLE_MESSAGE_CHAT);
            if(!messageChatSchema.hasField("attachment_size")) {
                messageChatSchema.addField("attachment_size", String.class);
            }

            if(!messageChatSchema.hasField("number_of_pages")) {
                messageChatSchema.addField("number_of_pages", String.class);
            }
            // The new PointsHistory payment fields are added before the class's objects are
            // deleted. The class therefore leaves this step with its full layout and no stored
            // objects.
            RealmObjectSchema pointsHistorySchema = schema.get(PointsHistory.Companion.getTABLE_POINTS_HISTORY());
            if(!pointsHistorySchema.hasField("payment_id")) {
                pointsHistorySchema.addField("payment_id", String.class);
            }if(!pointsHistorySchema.hasField("gateway")) {
                pointsHistorySchema.addField("gateway", String.class);
            }if(!pointsHistorySchema.hasField("payment_status")) {
                pointsHistorySchema.addField("payment_status", String.class);
            }if(!pointsHistorySchema.hasField("payment_type")) {
                pointsHistorySchema.addField("payment_type", String.class);
            }if(!pointsHistorySchema.hasField("identity")) {
                pointsHistorySchema.addField("identity", String.class);
            }if(!pointsHistorySchema.hasField("token")) {
                pointsHistorySchema.addField("token", String.class);
            }if(!pointsHistorySchema.hasField("amount")) {
                pointsHistorySchema.addField("amount", String.class);
            }if(!pointsHistorySchema.hasField("from")) {
                pointsHistorySchema.addField("from", String.class);
            }if(!pointsHistorySchema.hasField("to")) {
                pointsHistorySchema.addField("to", String.class);
            }if(!pointsHistorySchema.hasField("status")) {
                pointsHistorySchema.addField("status", String.class);
            }
            // clear older data
            realm.delete(PointsHistory.Companion.getTABLE_POINTS_HISTORY());
            oldVersion++;
        }
        // migrate to version 45
        if (oldVersion == 44) {
            // OutBound and InBound each receive the same twelve guarded fields, from terminal_to
            // to flight_number, so the two leg classes keep one layout.
            RealmObjectSchema outBoundSchema = schema.get("OutBound");
            if(!outBoundSchema.hasField("terminal_to")) {
                outBoundSchema.addField("terminal_to", String.class);
            }
            if(!outBoundSchema.hasField("_class")) {
                outBoundSchema.addField("_class", String.class);
            }
            if(!outBoundSchema.hasField("fare_basis")) {
                outBoundSchema.addField("fare_basis", String.class);
            }
            if(!outBoundSchema.hasField("arrival_date")) {
                outBoundSchema.addField("arrival_date", String.class);
            }
            if(!outBoundSchema.hasField("operating_code")) {
                outBoundSchema.addField("operating_code", String.class);
            }
            if(!outBoundSchema.hasField("destination")) {
                outBoundSchema.addField("destination", String.class);
            }
            if(!outBoundSchema.hasField("origin")) {
                outBoundSchema.addField("origin", String.class);
            }
            if(!outBoundSchema.hasField("change_request_detail_id")) {
                outBoundSchema.addField("change_request_detail_id", String.class);
            }
            if(!outBoundSchema.hasField("change_request_id")) {
                outBoundSchema.addField("change_request_id", String.class);
            }
            if(!outBoundSchema.hasField("destination_city")) {
                outBoundSchema.addField("destination_city", String.class);
            }
            if(!outBoundSchema.hasField("origin_city")) {
                outBoundSchema.addField("origin_city", String.class);
            }
            if(!outBoundSchema.hasField("flight_number")) {
                outBoundSchema.addField("flight_number", String.class);
            }

            // This is the InBound half of the same twelve-field addition. It mirrors the OutBound
            // list above field for field.
            RealmObjectSchema inBoundSchema = schema.get("InBound");
            if(!inBoundSchema.hasField("terminal_to")) {
                inBoundSchema.addField("terminal_to", String.class);
            }
            if(!inBoundSchema.hasField("_class")) {
                inBoundSchema.addField("_class", String.class);
            }
            if(!inBoundSchema.hasField("fare_basis")) {
                inBoundSchema.addField("fare_basis", String.class);
            }
            if(!inBoundSchema.hasField("arrival_date")) {
                inBoundSchema.addField("arrival_date", String.class);
            }
            if(!inBoundSchema.hasField("operating_code")) {
                inBoundSchema.addField("operating_code", String.class);
            }
            if(!inBoundSchema.hasField("destination")) {
                inBoundSchema.addField("destination", String.class);
            }
            if(!inBoundSchema.hasField("origin")) {
                inBoundSchema.addField("origin", String.class);
            }
            if(!inBoundSchema.hasField("change_request_detail_id")) {
                inBoundSchema.addField("change_request_detail_id", String.class);
            }
            if(!inBoundSchema.hasField("change_request_id")) {
                inBoundSchema.addField("change_request_id", String.class);
            }
            if(!inBoundSchema.hasField("destination_city")) {
                inBoundSchema.addField("destination_city", String.class);
            }
            if(!inBoundSchema.hasField("origin_city")) {
                inBoundSchema.addField("origin_city", String.class);
            }
            if(!inBoundSchema.hasField("flight_number")) {
                inBoundSchema.addField("flight_number", String.class);
            }

            // contains keeps ChangeRequest from being created twice. Its passengers, outbound and
            // inbound lists reuse the existing Passenger, OutBound and InBound classes, so a
            // change request stores its legs with the fields just added above.
            if(!schema.contains(ChangeRequest.TABLE_CHANGEREQUEST)) {
                schema.create(ChangeRequest.TABLE_CHANGEREQUEST)
                        .addField("expiry_date", String.class)
                        .addRealmListField("passengers", schema.get("Passenger"))
                        .addRealmListField("outbound", schema.get("OutBound"))
                        .addRealmListField("inbound", schema.get("InBound"))
                        .addField("duration", String.class)
                        .addField("value", String.class)
                        .addField("ask_user", String.class)
                        .addField("service_fee", String.class)
                        .addField("airline_fee", String.class)
                        .addField("ticket_price_diff", String.class)
                        .addField("bookingid", String.class)
                        .addField("booking_ref", String.class)
                        .addField("payment_id", String.class)
                        .addField("payment_method", String.class)
                        .addField("payment_status", String.class)
                        .addField("user_admin_id", String.class)
                        .addField("change_request_id", String.class)
                        .addField("date_created", String.class)
                        .addField("date_updated", String.class)
                        .addField("total", String.class)
                        .addField("currency", String.class)
                        .addField("valid_type", String.class)
                        .addField("is_completed", String.class)
                        .addField("status", String.class);
            }

            // ChangeRequestEvents is created only if absent. It mirrors most of Event's fields but
            // names its token field token_data.
            if(!schema.contains(ChangeRequestEvents.TABLE_CHANGE_REQUEST_EVENTS)) {
                schema.create(ChangeRequestEvents.TABLE_CHANGE_REQUEST_EVENTS)
                        .addField("token_data", String.class)
                        .addField("selected", String.class)
                        .addField("action", String.class)
                        .addField("type", String.class)
                        .addField("message_ar", String.class)
                        .addField("message", String.class);
            }

            // The change-request list fields are added only after both change-request classes
            // exist, since each list is typed by looking its class up in the schema.
            RealmObjectSchema messageChatSchema = schema.get(MessageChat.TABLE_MESSAGE_CHAT);
            if(!messageChatSchema.hasField("change_request_data")) {
                messageChatSchema.addRealmListField("change_request_data", schema.get(ChangeRequest.TABLE_CHANGEREQUEST));
            }
            if(!messageChatSchema.hasField("change_request_events")) {
                messageChatSchema.addRealmListField("change_request_events", schema.get(ChangeRequestEvents.TABLE_CHANGE_REQUEST_EVENTS));
            }
            if(!messageChatSchema.hasField("action")) {
                messageChatSchema.addField("action", String.class);
            }
            if(!messageChatSchema.hasField("total")) {
                messageChatSchema.addField("total", String.class);
            }
            if(!messageChatSchema.hasField("change_request_id")) {
                messageChatSchema.addField("change_request_id", String.class);
            }
            if(!messageChatSchema.hasField("payment_id")) {
                messageChatSchema.addField("payment_id", String.class);
            }
            if(!messageChatSchema.hasField("event")) {
                messageChatSchema.addField("event", String.class);
            }
            if(!messageChatSchema.hasField("booking_sadad_id")) {
                messageChatSchema.addField("booking_sadad_id", String.class);
            }
            if(!messageChatSchema.hasField("esal_bill_id")) {
                messageChatSchema.addField("esal_bill_id", String.class);
            }
            if(!messageChatSchema.hasField("esal_bill_expiration")) {
                messageChatSchema.addField("esal_bill_expiration", String.class);
            }
            if(!messageChatSchema.hasField("esal_status")) {
                messageChatSchema.addField("esal_status", String.class);
            }
            if(!messageChatSchema.hasField("esal_created_at")) {
                messageChatSchema.addField("esal_created_at", String.class);
            }
            if(!messageChatSchema.hasField("esal_updated_at")) {
                messageChatSchema.addField("esal_updated_at", String.class);
            }
            if(!messageChatSchema.hasField("esal_status_message")) {
                messageChatSchema.addField("esal_status_message", String.class);
            }
            if(!messageChatSchema.hasField("esal_type")) {
                messageChatSchema.addField("esal_type", String.class);
            }
            if(!messageChatSchema.hasField("esal_biller_name")) {
                messageChatSchema.addField("esal_biller_name", String.class);
            }
            if(!messageChatSchema.hasField("is_esal_completed")) {
                messageChatSchema.addField("is_esal_completed", String.class);
            }
            if(!messageChatSchema.hasField("messageIdToCompleteEsal")) {
                messageChatSchema.addField("messageIdToCompleteEsal", String.class);
            }
            if(!messageChatSchema.hasField("change_request_message_id")) {
                messageChatSchema.addField("change_request_message_id", String.class);
            }
            // has_change_request is a nullable String flag on Booking, so bookings saved before
            // version 45 read null for it.
            RealmObjectSchema bookingSchema = schema.get("Booking");
            if(!bookingSchema.hasField("has_change_request")) {
                bookingSchema.addField("has_change_request", String.class);
            }
            oldVersion++;
        }
        // migrate to version 46
        if (oldVersion == 45) {
            // Removing routeID drops the required int column set up when CountryRoute was created
            // in the version-6 step, along with every value stored in it.
            RealmObjectSchema countryRouteSchema = schema.get(CountryRoute.TABLE_COUNTRY_ROUTE);
            countryRouteSchema.removeField("routeID");
            oldVersion++;
        }
        // migrate to version 47
        if (oldVersion == 46) {
            // Unlike most recent steps, these two additions have no hasField check. They therefore
            // rely on the transactions class not already having invoice_no or invoice_type.
            RealmObjectSchema transactionDataSchema = schema.get(TransactionData.Companion.getTRANSACTIONS_TABLE());
            transactionDataSchema.addField("invoice_no", String.class);
            transactionDataSchema.addField("invoice_type", String.class);
        }
    }
}
