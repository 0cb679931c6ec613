/*
 * Keeps the app's local SQLite data through Room: it defines 26 tables at schema version 1, can
 * check the tables found on disk against those definitions, and hands out one lazily built DAO per
 * interface. createOpenHelper wires a RoomOpenHelper delegate whose hooks create, drop, validate
 * and open the schema. onOpen stores the live connection in mDatabase and starts the invalidation
 * tracker that createInvalidationTracker built over the same 26 table names. clearAllTables
 * empties every table in one transaction and then compacts the file. The table list appears in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * and all five must change together.
 */
package com.syribex.flyakeed.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.syribex.flyakeed.data.dao.BookingDetailsDao;
import com.syribex.flyakeed.data.dao.BookingDetailsDao_Impl;
import com.syribex.flyakeed.data.dao.ChatStatusDao;
import com.syribex.flyakeed.data.dao.ChatStatusDao_Impl;
import com.syribex.flyakeed.data.dao.CountrySearchDao;
import com.syribex.flyakeed.data.dao.CountrySearchDao_Impl;
import com.syribex.flyakeed.data.dao.CreditCardDao;
import com.syribex.flyakeed.data.dao.CreditCardDao_Impl;
import com.syribex.flyakeed.data.dao.EsalPaymentDetailsDao;
import com.syribex.flyakeed.data.dao.EsalPaymentDetailsDao_Impl;
import com.syribex.flyakeed.data.dao.HistoryBookingsDao;
import com.syribex.flyakeed.data.dao.HistoryBookingsDao_Impl;
import com.syribex.flyakeed.data.dao.HotelBookingHistoryDao;
import com.syribex.flyakeed.data.dao.HotelBookingHistoryDao_Impl;
import com.syribex.flyakeed.data.dao.HotelBookingsDao;
import com.syribex.flyakeed.data.dao.HotelBookingsDao_Impl;
import com.syribex.flyakeed.data.dao.MultiCitySearchDao;
import com.syribex.flyakeed.data.dao.MultiCitySearchDao_Impl;
import com.syribex.flyakeed.data.dao.OneWaySearchDao;
import com.syribex.flyakeed.data.dao.OneWaySearchDao_Impl;
import com.syribex.flyakeed.data.dao.PassengersDao;
import com.syribex.flyakeed.data.dao.PassengersDao_Impl;
import com.syribex.flyakeed.data.dao.RoundTripSearchDao;
import com.syribex.flyakeed.data.dao.RoundTripSearchDao_Impl;
import com.syribex.flyakeed.data.dao.UpcomingBookingsDao;
import com.syribex.flyakeed.data.dao.UpcomingBookingsDao_Impl;
import com.syribex.flyakeed.features.feature_dynamic_pop_up.data.local.dao.BannerDao;
import com.syribex.flyakeed.features.feature_dynamic_pop_up.data.local.dao.BannerDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the abstract AppDatabase by supplying what RoomDatabase asks of a subclass: the open
 * helper, the invalidation tracker, converter and migration metadata, and one getter per DAO. Its
 * own state is only the 14 cached DAO instances; the connection lives in the inherited mDatabase
 * field, which the delegate's onOpen assigns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, null until getCreditCardDao first runs. Volatile so the unsynchronized fast-path
  // read in the getter sees either null or a fully constructed CreditCardDao_Impl, never a
  // half-built one. The same holds for each of the 14 DAO fields below; each is written only by
  // its own getter and never reset, so it lives as long as this database object.
  private volatile CreditCardDao _creditCardDao;

  private volatile PassengersDao _passengersDao;

  private volatile OneWaySearchDao _oneWaySearchDao;

  private volatile RoundTripSearchDao _roundTripSearchDao;

  private volatile MultiCitySearchDao _multiCitySearchDao;

  private volatile CountrySearchDao _countrySearchDao;

  private volatile HotelBookingHistoryDao _hotelBookingHistoryDao;

  private volatile UpcomingBookingsDao _upcomingBookingsDao;

  private volatile HistoryBookingsDao _historyBookingsDao;

  private volatile BookingDetailsDao _bookingDetailsDao;

  private volatile HotelBookingsDao _hotelBookingsDao;

  private volatile BannerDao _bannerDao;

  private volatile EsalPaymentDetailsDao _esalPaymentDetailsDao;

  private volatile ChatStatusDao _chatStatusDao;

  // Builds, but does not open, the SupportSQLiteOpenHelper used for every connection. The
  // RoomOpenHelper callback wraps the anonymous delegate and two identity strings, so create,
  // upgrade and open events from SQLite reach the delegate's hooks. The file itself is opened
  // lazily, on the first getWritableDatabase or getReadableDatabase call, such as the one in
  // clearAllTables.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1. When a file reports another version, RoomOpenHelper
    // runs the migrations registered in config, or, if config allows it, drops and recreates every
    // table through dropAllTables and createAllTables; otherwise opening fails. The first identity
    // string passed to RoomOpenHelper after this delegate must equal the one createAllTables
    // writes into room_master_table; RoomOpenHelper compares the stored value against it and also
    // accepts the second string.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Creates every table for a fresh file, then records the schema identity. Names are wrapped
      // in backticks because some columns, such as from, to and group, are SQL keywords and would
      // not parse bare. IF NOT EXISTS lets the method run over a file that already holds some of
      // these tables without failing; such leftover tables keep their old shape, and only a schema
      // check such as onValidateSchema would notice the difference.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Saved cards keyed by credit_cardid. The key is declared NOT NULL because a TEXT primary
        // key, unlike an INTEGER one, does not alias the rowid, and SQLite would otherwise accept
        // NULL key values. isNotAllowed is the only INTEGER column and stays nullable; the
        // validation entry for it passes notNull false to match.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CreditCards` (`credit_cardid` TEXT NOT NULL, `cc_cvc` TEXT, `cc_number` TEXT, `cc_name` TEXT, `cc_expiration` TEXT, `cc_brand` TEXT, `verified` TEXT, `must_verify` TEXT, `is_primary` TEXT, `token_gateway` TEXT, `isNotAllowed` INTEGER, PRIMARY KEY(`credit_cardid`))");
        // Card columns tied to a booking through booking_id. Unlike CreditCards it uses a
        // surrogate _id with AUTOINCREMENT and leaves credit_cardid nullable, so the same card id
        // can appear in any number of rows. No foreign key ties booking_id to BookingDetails, so
        // deleting a booking row leaves these rows in place unless they are deleted separately.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CreditCardInBookingDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `credit_cardid` TEXT, `cc_cvc` TEXT, `cc_number` TEXT, `cc_name` TEXT, `cc_expiration` TEXT, `cc_brand` TEXT, `verified` TEXT, `must_verify` TEXT, `is_primary` TEXT, `token_gateway` TEXT, `booking_id` TEXT, `isNotAllowed` INTEGER)");
        // Saved passenger profiles keyed by passengerid. Besides the TEXT data it has six INTEGER
        // NOT NULL columns: allowed_to_book and the five flags isSelected, isDisabled, isFrequent,
        // isNew and isAddPassengerButton. None has a default, so an insert that leaves any of them
        // NULL is rejected by SQLite.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Passengers` (`passengerid` TEXT NOT NULL, `userid` TEXT, `type` TEXT, `title` TEXT, `first_name` TEXT, `family_name` TEXT, `email` TEXT, `nationality` TEXT, `preference` TEXT, `freq_type` TEXT, `alfursan_no` TEXT, `dob` TEXT, `id_type` TEXT, `id_issuing_country` TEXT, `country_of_birth` TEXT, `id_expiration` TEXT, `id_number` TEXT, `status` TEXT, `need_assistant` TEXT, `passport_number` TEXT, `passport_issuing_country` TEXT, `passport_expiration` TEXT, `passport_only` TEXT, `date_created` TEXT, `date_updated` TEXT, `used_counter` TEXT, `allowed_to_book` INTEGER NOT NULL, `message_en` TEXT, `message_ar` TEXT, `alert_message_en` TEXT, `alert_message_ar` TEXT, `travel_document` TEXT, `travel_document_full` TEXT, `travel_document_type` TEXT, `age` TEXT, `bpassid` TEXT, `pax` TEXT, `tour_code` TEXT, `isSelected` INTEGER NOT NULL, `isDisabled` INTEGER NOT NULL, `isFrequent` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `isAddPassengerButton` INTEGER NOT NULL, `requirements` TEXT, PRIMARY KEY(`passengerid`))");
        // Membership rows linked to a passenger only by the passengerid text, with a surrogate _id
        // key. The table also has its own column named id, stored as TEXT and separate from the
        // _id key, so queries must not confuse the two.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PassengerMembership` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ffp_id` TEXT, `passengerid` TEXT, `passenger_ffpid` TEXT, `name` TEXT, `id` TEXT, `status` TEXT, `date_created` TEXT, `airline` TEXT, `description` TEXT)");
        // Company links keyed by a surrogate _id. passenger_id, spelled with an underscore unlike
        // passengerid in Passengers, is the only column pointing at a passenger, and nothing
        // checks that the referenced row exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Company` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `merchant_id` TEXT, `passenger_id` TEXT, `commercial_name` TEXT, `employee_beneficiary_id` TEXT, `is_unlink` TEXT, `logo` TEXT, `email` TEXT)");
        // One-way search form keyed by an integer id; an INTEGER column named as the sole PRIMARY
        // KEY becomes an alias of SQLite's rowid. departureDate and returnDate are INTEGER NOT
        // NULL, so dates are stored as numbers, and a one-way search with no return date still has
        // to store some number there rather than NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OneWaySearchEntity` (`id` INTEGER NOT NULL, `countryFrom` TEXT, `countryTo` TEXT, `departureDate` INTEGER NOT NULL, `returnDate` INTEGER NOT NULL, `adults` INTEGER NOT NULL, `children` INTEGER NOT NULL, `infants` INTEGER NOT NULL, `cabinSelected` TEXT, `isCorporateTravel` INTEGER NOT NULL, `corpId` TEXT, `corpSelected` TEXT, `purposeSelected` TEXT, `tagSelected` TEXT, `nBreakdownHeightUI` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same columns, types and constraints as OneWaySearchEntity, in a separate table. A change
        // to one search table's columns is not mirrored in the other; the two validation blocks
        // below each list their columns on their own.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RoundTripSearchEntity` (`id` INTEGER NOT NULL, `countryFrom` TEXT, `countryTo` TEXT, `departureDate` INTEGER NOT NULL, `returnDate` INTEGER NOT NULL, `adults` INTEGER NOT NULL, `children` INTEGER NOT NULL, `infants` INTEGER NOT NULL, `cabinSelected` TEXT, `isCorporateTravel` INTEGER NOT NULL, `corpId` TEXT, `corpSelected` TEXT, `purposeSelected` TEXT, `tagSelected` TEXT, `nBreakdownHeightUI` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keeps the passenger counts and corporate fields of the other search tables but replaces
        // countryFrom, countryTo and both date columns with one nullable TEXT column,
        // flightLegList, so all legs of a multi-city search are held as a single text value per
        // row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MultiCitySearchEntity` (`id` INTEGER NOT NULL, `flightLegList` TEXT, `adults` INTEGER NOT NULL, `children` INTEGER NOT NULL, `infants` INTEGER NOT NULL, `cabinSelected` TEXT, `isCorporateTravel` INTEGER NOT NULL, `corpId` TEXT, `corpSelected` TEXT, `purposeSelected` TEXT, `tagSelected` TEXT, `nBreakdownHeightUI` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Smallest search table: an integer id key plus the two nullable country text columns that
        // the one-way and round-trip tables also carry.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CountrySearchData` (`id` INTEGER NOT NULL, `countryFrom` TEXT, `countryTo` TEXT, PRIMARY KEY(`id`))");
        // Hotel history keyed by bookingid text. hotel_information and payment_details are single
        // TEXT columns, so any structure inside them has to be packed into text before it is
        // stored and unpacked after it is read.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HotelBookingHistory` (`bookingid` TEXT NOT NULL, `status` TEXT, `nights` TEXT, `hotel_information` TEXT, `checkin` TEXT, `checkout` TEXT, `payment_details` TEXT, `corp_logo` TEXT, PRIMARY KEY(`bookingid`))");
        // Booking summaries keyed by bookingid. Every other column except multicity_extra_city is
        // TEXT, including counts, totals and flags such as adult, total or has_error, so ordering
        // them in SQL compares text: '10' sorts before '9'. multicity_extra_city is the one
        // INTEGER column and, like the rest, may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UpcomingBookings` (`bookingid` TEXT NOT NULL, `date` TEXT, `ret_date` TEXT, `from` TEXT, `to` TEXT, `one_or_ret` TEXT, `is_time_to_next_day` TEXT, `totalpassengers` TEXT, `adult` TEXT, `children` TEXT, `infant` TEXT, `rebook_counter` TEXT, `payment_gateway` TEXT, `status` TEXT, `is_favorite` TEXT, `has_credit` TEXT, `is_purchase` TEXT, `airline` TEXT, `is_hawk` TEXT, `is_ticket_buying` TEXT, `has_error` TEXT, `error_no` TEXT, `currency` TEXT, `total` TEXT, `is_ticketable` TEXT, `version` TEXT, `corporate_id` TEXT, `purpose_of_travel_id` TEXT, `purpose_of_travel_name` TEXT, `corp_commercial_name` TEXT, `corp_logo` TEXT, `from_name` TEXT, `to_name` TEXT, `multicity_extra_city` INTEGER, `multicity_destination` TEXT, PRIMARY KEY(`bookingid`))");
        // Shares its first 33 columns with UpcomingBookings in the same order, but ends with
        // error_msg and is_expired where UpcomingBookings has multicity_extra_city and
        // multicity_destination, so a row cannot be copied between the two tables column for
        // column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryBookings` (`bookingid` TEXT NOT NULL, `date` TEXT, `ret_date` TEXT, `from` TEXT, `to` TEXT, `one_or_ret` TEXT, `is_time_to_next_day` TEXT, `totalpassengers` TEXT, `adult` TEXT, `children` TEXT, `infant` TEXT, `rebook_counter` TEXT, `payment_gateway` TEXT, `status` TEXT, `is_favorite` TEXT, `has_credit` TEXT, `is_purchase` TEXT, `airline` TEXT, `is_hawk` TEXT, `is_ticket_buying` TEXT, `has_error` TEXT, `error_no` TEXT, `currency` TEXT, `total` TEXT, `is_ticketable` TEXT, `version` TEXT, `corporate_id` TEXT, `purpose_of_travel_id` TEXT, `purpose_of_travel_name` TEXT, `corp_commercial_name` TEXT, `corp_logo` TEXT, `from_name` TEXT, `to_name` TEXT, `error_msg` TEXT, `is_expired` TEXT, PRIMARY KEY(`bookingid`))");
        // Full detail of one booking keyed by bookingid, with two parallel groups of payment
        // columns, one prefixed wallet_split_ and one prefixed split_, each holding payment id,
        // user id, status, amount, gateway, identity and promo discount. lastUpdated is the only
        // INTEGER column and is NOT NULL, so every insert must give it a value. The child tables
        // below refer back to this row only through booking id text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BookingDetails` (`bookingid` TEXT NOT NULL, `date` TEXT, `ret_date` TEXT, `from` TEXT, `to` TEXT, `one_or_ret` TEXT, `adult` TEXT, `children` TEXT, `infant` TEXT, `cabin` TEXT, `status` TEXT, `currency` TEXT, `total` TEXT, `payment_gateway` TEXT, `version` TEXT, `credit_cardid` TEXT, `bank_id` TEXT, `error_msg` TEXT, `has_error` TEXT, `has_credit` TEXT, `has_change_request` TEXT, `is_favorite` TEXT, `is_hawk` TEXT, `is_ticket_buying` TEXT, `is_expired` TEXT, `is_cancel_paid` TEXT, `is_booking` TEXT, `is_boarding_pass` TEXT, `is_archive` TEXT, `is_editable` TEXT, `boarding_pass_url` TEXT, `rebook_counter` TEXT, `sadad_ref` TEXT, `sadad_deadline` TEXT, `sms_notification` TEXT, `ticketing_deadline` TEXT, `ticketing_deadline_tz` TEXT, `purpose_of_travel_id` TEXT, `purpose_of_travel_name` TEXT, `corp_employee_note` TEXT, `wallet_split_payment_id` TEXT, `wallet_split_userid` TEXT, `wallet_split_status` TEXT, `wallet_split_amount` TEXT, `wallet_split_gateway` TEXT, `wallet_split_identity` TEXT, `wallet_split_promo_discount` TEXT, `split_payment_id` TEXT, `split_userid` TEXT, `split_status` TEXT, `split_amount` TEXT, `split_gateway` TEXT, `split_identity` TEXT, `split_promo_discount` TEXT, `pending_payment_total` TEXT, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`bookingid`))");
        // Flight segments attached to a booking through bookingId, one row each under an
        // AUTOINCREMENT _id. It has 36 columns, one more than InboundFlights: flight_count, a
        // nullable INTEGER that InboundFlights lacks, so code copying rows between the two must
        // drop or fill that value. The column named group only parses because it is quoted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OutboundFlight` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingId` TEXT, `date` TEXT, `departure` TEXT, `arrival` TEXT, `departure_time` TEXT, `arrival_time` TEXT, `airline` TEXT, `flight_no` TEXT, `terminal` TEXT, `terminal_to` TEXT, `stops` TEXT, `duration` TEXT, `cabin` TEXT, `status` TEXT, `price` TEXT, `currency` TEXT, `group` TEXT, `_class` TEXT, `fare_basis` TEXT, `layover` TEXT, `pref_id` TEXT, `arrival_date` TEXT, `flight_count` INTEGER, `operating_code` TEXT, `airline_br` TEXT, `destination` TEXT, `origin` TEXT, `change_request_detail_id` TEXT, `change_request_id` TEXT, `date_created` TEXT, `date_updated` TEXT, `destination_city` TEXT, `origin_city` TEXT, `flight_number` TEXT, `departure_date` TEXT)");
        // Segments with the same columns as OutboundFlight except flight_count. The table name is
        // plural, unlike OutboundFlight, and must be typed exactly this way in the drop, delete,
        // tracker and validation lists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InboundFlights` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingId` TEXT, `date` TEXT, `departure` TEXT, `arrival` TEXT, `departure_time` TEXT, `arrival_time` TEXT, `airline` TEXT, `flight_no` TEXT, `terminal` TEXT, `terminal_to` TEXT, `stops` TEXT, `duration` TEXT, `cabin` TEXT, `status` TEXT, `price` TEXT, `currency` TEXT, `group` TEXT, `_class` TEXT, `fare_basis` TEXT, `layover` TEXT, `pref_id` TEXT, `arrival_date` TEXT, `operating_code` TEXT, `airline_br` TEXT, `destination` TEXT, `origin` TEXT, `change_request_detail_id` TEXT, `change_request_id` TEXT, `date_created` TEXT, `date_updated` TEXT, `destination_city` TEXT, `origin_city` TEXT, `flight_number` TEXT, `departure_date` TEXT)");
        // Per-booking passenger rows: a subset of the Passengers columns plus bookingId, all
        // nullable TEXT, with no link to a Passengers row beyond the passengerid text, so later
        // edits to a saved passenger do not change what is stored here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PassengersOfBookingDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingId` TEXT, `age` TEXT, `alfursan_no` TEXT, `bpassid` TEXT, `dob` TEXT, `family_name` TEXT, `first_name` TEXT, `nationality` TEXT, `need_assistant` TEXT, `passengerid` TEXT, `pax` TEXT, `title` TEXT, `tour_code` TEXT, `travel_document` TEXT, `travel_document_full` TEXT, `travel_document_type` TEXT, `type` TEXT)");
        // Change requests for a booking, linked through the lowercase bookingid column. Every fee,
        // flag and date here is nullable TEXT, so fees such as total_fee must be parsed from text
        // before any arithmetic.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChangeRequestDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingid` TEXT, `change_request_id` TEXT, `user_admin_id` TEXT, `expiry_date` TEXT, `ticket_price_diff` TEXT, `service_fee` TEXT, `airline_fee` TEXT, `ask_user` TEXT, `status` TEXT, `payment_id` TEXT, `payment_method` TEXT, `payment_status` TEXT, `valid_time` TEXT, `valid_type` TEXT, `date_created` TEXT, `date_updated` TEXT, `is_altered` TEXT, `is_inform` TEXT, `is_received` TEXT, `has_payment` TEXT, `total_fee` TEXT, `is_additional_fee` TEXT, `additional_fee` TEXT)");
        // Payment record for a change request. Its booking link is spelled bookingID, a third
        // spelling next to bookingId and bookingid elsewhere, and the validation map below uses
        // this exact spelling as its key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentDetailsChangeRequest` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingID` TEXT, `payment_id` TEXT, `payment_method` TEXT, `token` TEXT, `cc_number` TEXT, `cc_brand` TEXT, `userid` TEXT, `amount` TEXT, `wallet_amount` TEXT, `is_split` TEXT)");
        // Bill records with a surrogate _id. bookingid is not a key here, so one booking can have
        // several rows; booking_sadad_id, payment_id and bill_id are separate text columns, none
        // of them unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EsalPaymentDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `booking_sadad_id` TEXT, `bookingid` TEXT, `userid` TEXT, `payment_id` TEXT, `bill_id` TEXT, `bill_expiration` TEXT, `esal_biller_name` TEXT, `biller_name` TEXT, `total` TEXT, `status` TEXT, `created_at` TEXT, `updated_at` TEXT, `status_message` TEXT, `type` TEXT, `currency` TEXT)");
        // Corporate approval data linked by bookingId. purpose_of_travel_id,
        // purpose_of_travel_name and corp_employee_note repeat columns BookingDetails also holds,
        // so the two copies can disagree if only one is written.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CorporateBookingDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookingId` TEXT, `status` TEXT, `amount` TEXT, `date_approved` TEXT, `date_declined` TEXT, `comments` TEXT, `commercial_name` TEXT, `logo` TEXT, `company_id` TEXT, `purpose_of_travel_id` TEXT, `purpose_of_travel_name` TEXT, `corp_employee_note` TEXT)");
        // One row per policy result on a booking, linked by bookingid, with reason and reason_ar
        // text side by side and flags such as has_passed stored as text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CorporatePolicyBookingDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bcp_id` TEXT, `bookingid` TEXT, `policy` TEXT, `has_passed` TEXT, `reason` TEXT, `reason_ar` TEXT, `is_auto_approved` TEXT, `is_auto_reject` TEXT, `status` TEXT, `created_at` TEXT, `updated_at` TEXT)");
        // Bank transfer data tied to a booking through booking_id, with _ar variants for name and
        // holder_name; account_number and iban are plain nullable text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BankTransferDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bank_transfer_id` TEXT, `bank_id` TEXT, `name` TEXT, `name_ar` TEXT, `logo` TEXT, `holder_name` TEXT, `holder_name_ar` TEXT, `account_number` TEXT, `iban` TEXT, `status` TEXT, `date_created` TEXT, `date_updated` TEXT, `booking_id` TEXT)");
        // Airlines attached to a booking, linked by booking_id; airline_id, iata and both name
        // columns are nullable text and nothing stops duplicates for the same booking.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AirlinesFromBookingDetails` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `booking_id` TEXT, `airline_id` TEXT, `iata` TEXT, `name` TEXT, `name_ar` TEXT)");
        // Hotel bookings keyed by bookingid text. The same bookingid value may also exist in
        // HotelBookingHistory or the flight booking tables, because each table has its own key and
        // nothing links them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HotelBookings` (`bookingid` TEXT NOT NULL, `booking_reference` TEXT, `checkin` TEXT, `checkout` TEXT, `status` TEXT, `supplier_booking_date` TEXT, `supplier_status` TEXT, `supplier_hotel_id` TEXT, `agent_referrence_no` TEXT, `cancelation_date` TEXT, `total_charge` TEXT, `nights` TEXT, `date_created` TEXT, `supplier_hotel_information` TEXT, `hotelName` TEXT, `price` TEXT, `currency` TEXT, `rooms` TEXT, `hotelUrl` TEXT, PRIMARY KEY(`bookingid`))");
        // Banner rows keyed by integer id. hasBeenShownToUser is INTEGER NOT NULL, so the shown
        // flag is stored as a number and cannot be left NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Banner` (`id` INTEGER NOT NULL, `lastUpdate` TEXT, `type` TEXT, `imageUrl` TEXT, `hasBeenShownToUser` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Chat status keyed by integer id; is_chat_send_message_disable is INTEGER NOT NULL, so
        // every row carries a definite numeric flag.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatStatusEntity` (`id` INTEGER NOT NULL, `is_chat_send_message_disable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table, one row holding the schema identity hash. It is not one of the
        // 26 entity tables, so dropAllTables, clearAllTables and the invalidation tracker all
        // leave it alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash under the fixed id 42. INSERT OR REPLACE lets a repeat of
        // createAllTables, such as after dropAllTables, overwrite the row instead of failing on
        // the existing key. The stored string must equal the first hash passed to RoomOpenHelper,
        // or a file created here would fail the identity check when reopened.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9cc9b5c76d4ec25f42a657f6ec93c888')");
      }

      // Drops the 26 entity tables when data is discarded instead of migrated; createAllTables
      // runs afterwards to rebuild them. room_master_table is not dropped; its row is replaced
      // later. Registered callbacks hear onDestructiveMigration only after every drop has run, so
      // they see an empty schema.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `CreditCards`");
        db.execSQL("DROP TABLE IF EXISTS `CreditCardInBookingDetails`");
        db.execSQL("DROP TABLE IF EXISTS `Passengers`");
        db.execSQL("DROP TABLE IF EXISTS `PassengerMembership`");
        db.execSQL("DROP TABLE IF EXISTS `Company`");
        db.execSQL("DROP TABLE IF EXISTS `OneWaySearchEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RoundTripSearchEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MultiCitySearchEntity`");
        db.execSQL("DROP TABLE IF EXISTS `CountrySearchData`");
        db.execSQL("DROP TABLE IF EXISTS `HotelBookingHistory`");
        db.execSQL("DROP TABLE IF EXISTS `UpcomingBookings`");
        db.execSQL("DROP TABLE IF EXISTS `HistoryBookings`");
        db.execSQL("DROP TABLE IF EXISTS `BookingDetails`");
        db.execSQL("DROP TABLE IF EXISTS `OutboundFlight`");
        db.execSQL("DROP TABLE IF EXISTS `InboundFlights`");
        db.execSQL("DROP TABLE IF EXISTS `PassengersOfBookingDetails`");
        db.execSQL("DROP TABLE IF EXISTS `ChangeRequestDetails`");
        db.execSQL("DROP TABLE IF EXISTS `PaymentDetailsChangeRequest`");
        db.execSQL("DROP TABLE IF EXISTS `EsalPaymentDetails`");
        db.execSQL("DROP TABLE IF EXISTS `CorporateBookingDetails`");
        db.execSQL("DROP TABLE IF EXISTS `CorporatePolicyBookingDetails`");
        db.execSQL("DROP TABLE IF EXISTS `BankTransferDetails`");
        db.execSQL("DROP TABLE IF EXISTS `AirlinesFromBookingDetails`");
        db.execSQL("DROP TABLE IF EXISTS `HotelBookings`");
        db.execSQL("DROP TABLE IF EXISTS `Banner`");
        db.execSQL("DROP TABLE IF EXISTS `ChatStatusEntity`");
        // mCallbacks may be null when no callback was registered, hence the check before the loop;
        // the same guard appears in onCreate and onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file and only forwards the event to registered
      // callbacks, in registration order, so a callback can seed rows into tables that already
      // exist.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs each time a connection opens. The order matters: mDatabase is set and the
      // invalidation tracker is initialised before the callbacks, so a callback that reads or
      // writes through this database already has a working connection and its writes are tracked.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        // Attaches the tracker built by createInvalidationTracker to this connection so that
        // observed queries can be told when their tables change.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Called before migrations run. DBUtil.dropFtsSyncTriggers removes Room's full-text sync
      // triggers; none of the CREATE statements here define a full-text table, so for this schema
      // it finds nothing to remove.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to rebuild after migrations: this schema has no views, triggers or full-text
      // tables to recreate.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each table's expected shape with what is on disk, in the same order as
      // createAllTables, and returns at the first mismatch with both descriptions; only when all
      // 26 match does it report success, and RoomOpenHelper turns a failed result into an error.
      // Each TableInfo.Column takes name, SQL type, notNull, primary-key position and default
      // value; position is 1 for the single key column and 0 otherwise. No table declares
      // defaults, foreign keys or indices.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Expected CreditCards columns. Worked example: credit_cardid is TEXT NOT NULL and the
        // PRIMARY KEY in createAllTables, so its spec is TEXT, notNull true, position 1; cc_cvc
        // has no constraint, so false and 0. If these arguments disagree with the CREATE
        // statement, a freshly created file would fail its own check.
        final HashMap<String, TableInfo.Column> _columnsCreditCards = new HashMap<String, TableInfo.Column>(11);
        _columnsCreditCards.put("credit_cardid", new TableInfo.Column("credit_cardid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("cc_cvc", new TableInfo.Column("cc_cvc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("cc_number", new TableInfo.Column("cc_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("cc_name", new TableInfo.Column("cc_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("cc_expiration", new TableInfo.Column("cc_expiration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("cc_brand", new TableInfo.Column("cc_brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("verified", new TableInfo.Column("verified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("must_verify", new TableInfo.Column("must_verify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("is_primary", new TableInfo.Column("is_primary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("token_gateway", new TableInfo.Column("token_gateway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCards.put("isNotAllowed", new TableInfo.Column("isNotAllowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices exist on this table, so both sets stay empty; TableInfo.read
        // finds none either on a table created above, and equality holds. Every other table block
        // repeats this pair of empty sets for the same reason.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreditCards = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreditCards = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreditCards = new TableInfo("CreditCards", _columnsCreditCards, _foreignKeysCreditCards, _indicesCreditCards);
        // Reads the live description of the table from the open file. For a table that does not
        // exist the description has no columns, so equals fails and the message shows an empty
        // Found part.
        final TableInfo _existingCreditCards = TableInfo.read(db, "CreditCards");
        // Returns at the first mismatching table, so later tables are not checked in that call;
        // after fixing one mismatch the next one shows up on the following open.
        if (!_infoCreditCards.equals(_existingCreditCards)) {
          // The message names the table and prints both descriptions, which is the text a
          // developer sees when the file on disk does not match these definitions.
          return new RoomOpenHelper.ValidationResult(false, "CreditCards.\n"
                  + " Expected:\n" + _infoCreditCards + "\n"
                  + " Found:\n" + _existingCreditCards);
        }
        // _id has notNull true and position 1, matching the explicit NOT NULL on the AUTOINCREMENT
        // key; credit_cardid here has notNull false, unlike in CreditCards, because this table
        // declares it without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCreditCardInBookingDetails = new HashMap<String, TableInfo.Column>(13);
        _columnsCreditCardInBookingDetails.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCardInBookingDetails.put("credit_cardid", new TableInfo.Column("credit_cardid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCardInBookingDetails.put("cc_cvc", new TableInfo.Column("cc_cvc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCardInBookingDetails.put("cc_number", new TableInfo.Column("cc_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCardInBookingDetails.put("cc_name", new TableInfo.Column("cc_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCardInBookingDetails.put("cc_expiration", new TableInfo.Column("cc_expiration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCardInBookingDetails.put("cc_brand", new TableInfo.Column("cc_brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCardInBookingDetails.put("verified", new TableInfo.Column("verified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCardInBookingDetails.put("must_verify", new TableInfo.Column("must_verify", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCardInBookingDetails.put("is_primary", new TableInfo.Column("is_primary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCardInBookingDetails.put("token_gateway", new TableInfo.Column("token_gateway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCardInBookingDetails.put("booking_id", new TableInfo.Column("booking_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditCardInBookingDetails.put("isNotAllowed", new TableInfo.Column("isNotAllowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreditCardInBookingDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreditCardInBookingDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreditCardInBookingDetails = new TableInfo("CreditCardInBookingDetails", _columnsCreditCardInBookingDetails, _foreignKeysCreditCardInBookingDetails, _indicesCreditCardInBookingDetails);
        final TableInfo _existingCreditCardInBookingDetails = TableInfo.read(db, "CreditCardInBookingDetails");
        if (!_infoCreditCardInBookingDetails.equals(_existingCreditCardInBookingDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "CreditCardInBookingDetails.\n"
                  + " Expected:\n" + _infoCreditCardInBookingDetails + "\n"
                  + " Found:\n" + _existingCreditCardInBookingDetails);
        }
        // Passengers has 44 entries. Only passengerid, allowed_to_book and the five is-prefixed
        // flags carry notNull true, mirroring the NOT NULL columns in the CREATE statement; every
        // other entry is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsPassengers = new HashMap<String, TableInfo.Column>(44);
        _columnsPassengers.put("passengerid", new TableInfo.Column("passengerid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("userid", new TableInfo.Column("userid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("family_name", new TableInfo.Column("family_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("nationality", new TableInfo.Column("nationality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("preference", new TableInfo.Column("preference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("freq_type", new TableInfo.Column("freq_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("alfursan_no", new TableInfo.Column("alfursan_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("dob", new TableInfo.Column("dob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("id_type", new TableInfo.Column("id_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("id_issuing_country", new TableInfo.Column("id_issuing_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("country_of_birth", new TableInfo.Column("country_of_birth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("id_expiration", new TableInfo.Column("id_expiration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("id_number", new TableInfo.Column("id_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("need_assistant", new TableInfo.Column("need_assistant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("passport_number", new TableInfo.Column("passport_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("passport_issuing_country", new TableInfo.Column("passport_issuing_country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("passport_expiration", new TableInfo.Column("passport_expiration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("passport_only", new TableInfo.Column("passport_only", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("date_created", new TableInfo.Column("date_created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("date_updated", new TableInfo.Column("date_updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("used_counter", new TableInfo.Column("used_counter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // First non-key entry with notNull true. Removing NOT NULL from the CREATE statement
        // without changing this argument would make this table fail validation.
        _columnsPassengers.put("allowed_to_book", new TableInfo.Column("allowed_to_book", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("message_en", new TableInfo.Column("message_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("message_ar", new TableInfo.Column("message_ar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("alert_message_en", new TableInfo.Column("alert_message_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("alert_message_ar", new TableInfo.Column("alert_message_ar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("travel_document", new TableInfo.Column("travel_document", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("travel_document_full", new TableInfo.Column("travel_document_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("travel_document_type", new TableInfo.Column("travel_document_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("age", new TableInfo.Column("age", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("bpassid", new TableInfo.Column("bpassid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("pax", new TableInfo.Column("pax", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("tour_code", new TableInfo.Column("tour_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("isDisabled", new TableInfo.Column("isDisabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("isFrequent", new TableInfo.Column("isFrequent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("isAddPassengerButton", new TableInfo.Column("isAddPassengerButton", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengers.put("requirements", new TableInfo.Column("requirements", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPassengers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPassengers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPassengers = new TableInfo("Passengers", _columnsPassengers, _foreignKeysPassengers, _indicesPassengers);
        final TableInfo _existingPassengers = TableInfo.read(db, "Passengers");
        if (!_infoPassengers.equals(_existingPassengers)) {
          return new RoomOpenHelper.ValidationResult(false, "Passengers.\n"
                  + " Expected:\n" + _infoPassengers + "\n"
                  + " Found:\n" + _existingPassengers);
        }
        // The key entry is _id; the separate id entry is nullable TEXT with position 0, matching
        // the table's own id column, which is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsPassengerMembership = new HashMap<String, TableInfo.Column>(10);
        _columnsPassengerMembership.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerMembership.put("ffp_id", new TableInfo.Column("ffp_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerMembership.put("passengerid", new TableInfo.Column("passengerid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerMembership.put("passenger_ffpid", new TableInfo.Column("passenger_ffpid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerMembership.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerMembership.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerMembership.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerMembership.put("date_created", new TableInfo.Column("date_created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerMembership.put("airline", new TableInfo.Column("airline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengerMembership.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPassengerMembership = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPassengerMembership = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPassengerMembership = new TableInfo("PassengerMembership", _columnsPassengerMembership, _foreignKeysPassengerMembership, _indicesPassengerMembership);
        final TableInfo _existingPassengerMembership = TableInfo.read(db, "PassengerMembership");
        if (!_infoPassengerMembership.equals(_existingPassengerMembership)) {
          return new RoomOpenHelper.ValidationResult(false, "PassengerMembership.\n"
                  + " Expected:\n" + _infoPassengerMembership + "\n"
                  + " Found:\n" + _existingPassengerMembership);
        }
        // Company expects eight columns, all nullable TEXT except the _id key; passenger_id keeps
        // its underscore here to match the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCompany = new HashMap<String, TableInfo.Column>(8);
        _columnsCompany.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("merchant_id", new TableInfo.Column("merchant_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("passenger_id", new TableInfo.Column("passenger_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("commercial_name", new TableInfo.Column("commercial_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("employee_beneficiary_id", new TableInfo.Column("employee_beneficiary_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("is_unlink", new TableInfo.Column("is_unlink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompany = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompany = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompany = new TableInfo("Company", _columnsCompany, _foreignKeysCompany, _indicesCompany);
        final TableInfo _existingCompany = TableInfo.read(db, "Company");
        if (!_infoCompany.equals(_existingCompany)) {
          return new RoomOpenHelper.ValidationResult(false, "Company.\n"
                  + " Expected:\n" + _infoCompany + "\n"
                  + " Found:\n" + _existingCompany);
        }
        // Expected OneWaySearchEntity. Eight entries are INTEGER with notNull true: the id key,
        // both dates, the three passenger counts, isCorporateTravel and nBreakdownHeightUI. The
        // remaining six TEXT entries are nullable.
        final HashMap<String, TableInfo.Column> _columnsOneWaySearchEntity = new HashMap<String, TableInfo.Column>(15);
        _columnsOneWaySearchEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOneWaySearchEntity.put("countryFrom", new TableInfo.Column("countryFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOneWaySearchEntity.put("countryTo", new TableInfo.Column("countryTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOneWaySearchEntity.put("departureDate", new TableInfo.Column("departureDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOneWaySearchEntity.put("returnDate", new TableInfo.Column("returnDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOneWaySearchEntity.put("adults", new TableInfo.Column("adults", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOneWaySearchEntity.put("children", new TableInfo.Column("children", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOneWaySearchEntity.put("infants", new TableInfo.Column("infants", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOneWaySearchEntity.put("cabinSelected", new TableInfo.Column("cabinSelected", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOneWaySearchEntity.put("isCorporateTravel", new TableInfo.Column("isCorporateTravel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOneWaySearchEntity.put("corpId", new TableInfo.Column("corpId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOneWaySearchEntity.put("corpSelected", new TableInfo.Column("corpSelected", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOneWaySearchEntity.put("purposeSelected", new TableInfo.Column("purposeSelected", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOneWaySearchEntity.put("tagSelected", new TableInfo.Column("tagSelected", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOneWaySearchEntity.put("nBreakdownHeightUI", new TableInfo.Column("nBreakdownHeightUI", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOneWaySearchEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOneWaySearchEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOneWaySearchEntity = new TableInfo("OneWaySearchEntity", _columnsOneWaySearchEntity, _foreignKeysOneWaySearchEntity, _indicesOneWaySearchEntity);
        final TableInfo _existingOneWaySearchEntity = TableInfo.read(db, "OneWaySearchEntity");
        if (!_infoOneWaySearchEntity.equals(_existingOneWaySearchEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "OneWaySearchEntity.\n"
                  + " Expected:\n" + _infoOneWaySearchEntity + "\n"
                  + " Found:\n" + _existingOneWaySearchEntity);
        }
        // Same spec list as OneWaySearchEntity under another table name; an edit to this block
        // must follow a change to the RoundTripSearchEntity CREATE statement, not to the one-way
        // table.
        final HashMap<String, TableInfo.Column> _columnsRoundTripSearchEntity = new HashMap<String, TableInfo.Column>(15);
        _columnsRoundTripSearchEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTripSearchEntity.put("countryFrom", new TableInfo.Column("countryFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTripSearchEntity.put("countryTo", new TableInfo.Column("countryTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTripSearchEntity.put("departureDate", new TableInfo.Column("departureDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTripSearchEntity.put("returnDate", new TableInfo.Column("returnDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTripSearchEntity.put("adults", new TableInfo.Column("adults", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTripSearchEntity.put("children", new TableInfo.Column("children", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTripSearchEntity.put("infants", new TableInfo.Column("infants", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTripSearchEntity.put("cabinSelected", new TableInfo.Column("cabinSelected", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTripSearchEntity.put("isCorporateTravel", new TableInfo.Column("isCorporateTravel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTripSearchEntity.put("corpId", new TableInfo.Column("corpId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTripSearchEntity.put("corpSelected", new TableInfo.Column("corpSelected", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTripSearchEntity.put("purposeSelected", new TableInfo.Column("purposeSelected", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTripSearchEntity.put("tagSelected", new TableInfo.Column("tagSelected", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoundTripSearchEntity.put("nBreakdownHeightUI", new TableInfo.Column("nBreakdownHeightUI", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoundTripSearchEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoundTripSearchEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoundTripSearchEntity = new TableInfo("RoundTripSearchEntity", _columnsRoundTripSearchEntity, _foreignKeysRoundTripSearchEntity, _indicesRoundTripSearchEntity);
        final TableInfo _existingRoundTripSearchEntity = TableInfo.read(db, "RoundTripSearchEntity");
        if (!_infoRoundTripSearchEntity.equals(_existingRoundTripSearchEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RoundTripSearchEntity.\n"
                  + " Expected:\n" + _infoRoundTripSearchEntity + "\n"
                  + " Found:\n" + _existingRoundTripSearchEntity);
        }
        // flightLegList is nullable TEXT; the remaining INTEGER entries keep notNull true, as in
        // the other two search tables.
        final HashMap<String, TableInfo.Column> _columnsMultiCitySearchEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsMultiCitySearchEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiCitySearchEntity.put("flightLegList", new TableInfo.Column("flightLegList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiCitySearchEntity.put("adults", new TableInfo.Column("adults", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiCitySearchEntity.put("children", new TableInfo.Column("children", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiCitySearchEntity.put("infants", new TableInfo.Column("infants", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiCitySearchEntity.put("cabinSelected", new TableInfo.Column("cabinSelected", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiCitySearchEntity.put("isCorporateTravel", new TableInfo.Column("isCorporateTravel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiCitySearchEntity.put("corpId", new TableInfo.Column("corpId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiCitySearchEntity.put("corpSelected", new TableInfo.Column("corpSelected", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiCitySearchEntity.put("purposeSelected", new TableInfo.Column("purposeSelected", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiCitySearchEntity.put("tagSelected", new TableInfo.Column("tagSelected", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMultiCitySearchEntity.put("nBreakdownHeightUI", new TableInfo.Column("nBreakdownHeightUI", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMultiCitySearchEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMultiCitySearchEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMultiCitySearchEntity = new TableInfo("MultiCitySearchEntity", _columnsMultiCitySearchEntity, _foreignKeysMultiCitySearchEntity, _indicesMultiCitySearchEntity);
        final TableInfo _existingMultiCitySearchEntity = TableInfo.read(db, "MultiCitySearchEntity");
        if (!_infoMultiCitySearchEntity.equals(_existingMultiCitySearchEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MultiCitySearchEntity.\n"
                  + " Expected:\n" + _infoMultiCitySearchEntity + "\n"
                  + " Found:\n" + _existingMultiCitySearchEntity);
        }
        // Three entries: the integer id key and the two nullable country columns.
        final HashMap<String, TableInfo.Column> _columnsCountrySearchData = new HashMap<String, TableInfo.Column>(3);
        _columnsCountrySearchData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountrySearchData.put("countryFrom", new TableInfo.Column("countryFrom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountrySearchData.put("countryTo", new TableInfo.Column("countryTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountrySearchData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountrySearchData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountrySearchData = new TableInfo("CountrySearchData", _columnsCountrySearchData, _foreignKeysCountrySearchData, _indicesCountrySearchData);
        final TableInfo _existingCountrySearchData = TableInfo.read(db, "CountrySearchData");
        if (!_infoCountrySearchData.equals(_existingCountrySearchData)) {
          return new RoomOpenHelper.ValidationResult(false, "CountrySearchData.\n"
                  + " Expected:\n" + _infoCountrySearchData + "\n"
                  + " Found:\n" + _existingCountrySearchData);
        }
        // Eight entries, the bookingid key plus seven nullable TEXT columns, including the packed
        // hotel_information and payment_details values.
        final HashMap<String, TableInfo.Column> _columnsHotelBookingHistory = new HashMap<String, TableInfo.Column>(8);
        _columnsHotelBookingHistory.put("bookingid", new TableInfo.Column("bookingid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookingHistory.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookingHistory.put("nights", new TableInfo.Column("nights", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookingHistory.put("hotel_information", new TableInfo.Column("hotel_information", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookingHistory.put("checkin", new TableInfo.Column("checkin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookingHistory.put("checkout", new TableInfo.Column("checkout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookingHistory.put("payment_details", new TableInfo.Column("payment_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookingHistory.put("corp_logo", new TableInfo.Column("corp_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHotelBookingHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHotelBookingHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHotelBookingHistory = new TableInfo("HotelBookingHistory", _columnsHotelBookingHistory, _foreignKeysHotelBookingHistory, _indicesHotelBookingHistory);
        final TableInfo _existingHotelBookingHistory = TableInfo.read(db, "HotelBookingHistory");
        if (!_infoHotelBookingHistory.equals(_existingHotelBookingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "HotelBookingHistory.\n"
                  + " Expected:\n" + _infoHotelBookingHistory + "\n"
                  + " Found:\n" + _existingHotelBookingHistory);
        }
        // 35 entries. from and to appear as plain names in the map even though the SQL needed
        // backticks, because the comparison uses column names, not how they were quoted.
        final HashMap<String, TableInfo.Column> _columnsUpcomingBookings = new HashMap<String, TableInfo.Column>(35);
        _columnsUpcomingBookings.put("bookingid", new TableInfo.Column("bookingid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("ret_date", new TableInfo.Column("ret_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("one_or_ret", new TableInfo.Column("one_or_ret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("is_time_to_next_day", new TableInfo.Column("is_time_to_next_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("totalpassengers", new TableInfo.Column("totalpassengers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("adult", new TableInfo.Column("adult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("children", new TableInfo.Column("children", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("infant", new TableInfo.Column("infant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("rebook_counter", new TableInfo.Column("rebook_counter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("payment_gateway", new TableInfo.Column("payment_gateway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("is_favorite", new TableInfo.Column("is_favorite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("has_credit", new TableInfo.Column("has_credit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("is_purchase", new TableInfo.Column("is_purchase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("airline", new TableInfo.Column("airline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("is_hawk", new TableInfo.Column("is_hawk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("is_ticket_buying", new TableInfo.Column("is_ticket_buying", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("has_error", new TableInfo.Column("has_error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("error_no", new TableInfo.Column("error_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("total", new TableInfo.Column("total", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("is_ticketable", new TableInfo.Column("is_ticketable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("corporate_id", new TableInfo.Column("corporate_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("purpose_of_travel_id", new TableInfo.Column("purpose_of_travel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("purpose_of_travel_name", new TableInfo.Column("purpose_of_travel_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("corp_commercial_name", new TableInfo.Column("corp_commercial_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("corp_logo", new TableInfo.Column("corp_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("from_name", new TableInfo.Column("from_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("to_name", new TableInfo.Column("to_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only INTEGER column in UpcomingBookings, nullable, so notNull is false and position
        // 0.
        _columnsUpcomingBookings.put("multicity_extra_city", new TableInfo.Column("multicity_extra_city", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpcomingBookings.put("multicity_destination", new TableInfo.Column("multicity_destination", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpcomingBookings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpcomingBookings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpcomingBookings = new TableInfo("UpcomingBookings", _columnsUpcomingBookings, _foreignKeysUpcomingBookings, _indicesUpcomingBookings);
        final TableInfo _existingUpcomingBookings = TableInfo.read(db, "UpcomingBookings");
        if (!_infoUpcomingBookings.equals(_existingUpcomingBookings)) {
          return new RoomOpenHelper.ValidationResult(false, "UpcomingBookings.\n"
                  + " Expected:\n" + _infoUpcomingBookings + "\n"
                  + " Found:\n" + _existingUpcomingBookings);
        }
        // 35 entries; the last two, error_msg and is_expired, are where this block differs from
        // the UpcomingBookings block above.
        final HashMap<String, TableInfo.Column> _columnsHistoryBookings = new HashMap<String, TableInfo.Column>(35);
        _columnsHistoryBookings.put("bookingid", new TableInfo.Column("bookingid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("ret_date", new TableInfo.Column("ret_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("one_or_ret", new TableInfo.Column("one_or_ret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("is_time_to_next_day", new TableInfo.Column("is_time_to_next_day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("totalpassengers", new TableInfo.Column("totalpassengers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("adult", new TableInfo.Column("adult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("children", new TableInfo.Column("children", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("infant", new TableInfo.Column("infant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("rebook_counter", new TableInfo.Column("rebook_counter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("payment_gateway", new TableInfo.Column("payment_gateway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("is_favorite", new TableInfo.Column("is_favorite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("has_credit", new TableInfo.Column("has_credit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("is_purchase", new TableInfo.Column("is_purchase", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("airline", new TableInfo.Column("airline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("is_hawk", new TableInfo.Column("is_hawk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("is_ticket_buying", new TableInfo.Column("is_ticket_buying", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("has_error", new TableInfo.Column("has_error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("error_no", new TableInfo.Column("error_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("total", new TableInfo.Column("total", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("is_ticketable", new TableInfo.Column("is_ticketable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("corporate_id", new TableInfo.Column("corporate_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("purpose_of_travel_id", new TableInfo.Column("purpose_of_travel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("purpose_of_travel_name", new TableInfo.Column("purpose_of_travel_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("corp_commercial_name", new TableInfo.Column("corp_commercial_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("corp_logo", new TableInfo.Column("corp_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("from_name", new TableInfo.Column("from_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("to_name", new TableInfo.Column("to_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("error_msg", new TableInfo.Column("error_msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryBookings.put("is_expired", new TableInfo.Column("is_expired", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryBookings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryBookings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryBookings = new TableInfo("HistoryBookings", _columnsHistoryBookings, _foreignKeysHistoryBookings, _indicesHistoryBookings);
        final TableInfo _existingHistoryBookings = TableInfo.read(db, "HistoryBookings");
        if (!_infoHistoryBookings.equals(_existingHistoryBookings)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryBookings.\n"
                  + " Expected:\n" + _infoHistoryBookings + "\n"
                  + " Found:\n" + _existingHistoryBookings);
        }
        // Expected BookingDetails. bookingid is the key, and lastUpdated at the end is the only
        // other entry with notNull true; both payment groups are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsBookingDetails = new HashMap<String, TableInfo.Column>(55);
        _columnsBookingDetails.put("bookingid", new TableInfo.Column("bookingid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("ret_date", new TableInfo.Column("ret_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("from", new TableInfo.Column("from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("to", new TableInfo.Column("to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("one_or_ret", new TableInfo.Column("one_or_ret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("adult", new TableInfo.Column("adult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("children", new TableInfo.Column("children", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("infant", new TableInfo.Column("infant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("cabin", new TableInfo.Column("cabin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("total", new TableInfo.Column("total", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("payment_gateway", new TableInfo.Column("payment_gateway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("credit_cardid", new TableInfo.Column("credit_cardid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("bank_id", new TableInfo.Column("bank_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("error_msg", new TableInfo.Column("error_msg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("has_error", new TableInfo.Column("has_error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("has_credit", new TableInfo.Column("has_credit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("has_change_request", new TableInfo.Column("has_change_request", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("is_favorite", new TableInfo.Column("is_favorite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("is_hawk", new TableInfo.Column("is_hawk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("is_ticket_buying", new TableInfo.Column("is_ticket_buying", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("is_expired", new TableInfo.Column("is_expired", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("is_cancel_paid", new TableInfo.Column("is_cancel_paid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("is_booking", new TableInfo.Column("is_booking", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("is_boarding_pass", new TableInfo.Column("is_boarding_pass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("is_archive", new TableInfo.Column("is_archive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("is_editable", new TableInfo.Column("is_editable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("boarding_pass_url", new TableInfo.Column("boarding_pass_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("rebook_counter", new TableInfo.Column("rebook_counter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("sadad_ref", new TableInfo.Column("sadad_ref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("sadad_deadline", new TableInfo.Column("sadad_deadline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("sms_notification", new TableInfo.Column("sms_notification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("ticketing_deadline", new TableInfo.Column("ticketing_deadline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("ticketing_deadline_tz", new TableInfo.Column("ticketing_deadline_tz", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("purpose_of_travel_id", new TableInfo.Column("purpose_of_travel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("purpose_of_travel_name", new TableInfo.Column("purpose_of_travel_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("corp_employee_note", new TableInfo.Column("corp_employee_note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("wallet_split_payment_id", new TableInfo.Column("wallet_split_payment_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("wallet_split_userid", new TableInfo.Column("wallet_split_userid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("wallet_split_status", new TableInfo.Column("wallet_split_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("wallet_split_amount", new TableInfo.Column("wallet_split_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("wallet_split_gateway", new TableInfo.Column("wallet_split_gateway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("wallet_split_identity", new TableInfo.Column("wallet_split_identity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("wallet_split_promo_discount", new TableInfo.Column("wallet_split_promo_discount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("split_payment_id", new TableInfo.Column("split_payment_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("split_userid", new TableInfo.Column("split_userid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("split_status", new TableInfo.Column("split_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("split_amount", new TableInfo.Column("split_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("split_gateway", new TableInfo.Column("split_gateway", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("split_identity", new TableInfo.Column("split_identity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("split_promo_discount", new TableInfo.Column("split_promo_discount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookingDetails.put("pending_payment_total", new TableInfo.Column("pending_payment_total", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only INTEGER NOT NULL column in BookingDetails; rows written without it are rejected
        // by SQLite, and this entry must keep notNull true to match.
        _columnsBookingDetails.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookingDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookingDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookingDetails = new TableInfo("BookingDetails", _columnsBookingDetails, _foreignKeysBookingDetails, _indicesBookingDetails);
        final TableInfo _existingBookingDetails = TableInfo.read(db, "BookingDetails");
        if (!_infoBookingDetails.equals(_existingBookingDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "BookingDetails.\n"
                  + " Expected:\n" + _infoBookingDetails + "\n"
                  + " Found:\n" + _existingBookingDetails);
        }
        // 36 entries; the flight_count entry is what separates this block from the InboundFlights
        // one below.
        final HashMap<String, TableInfo.Column> _columnsOutboundFlight = new HashMap<String, TableInfo.Column>(36);
        _columnsOutboundFlight.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("bookingId", new TableInfo.Column("bookingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("departure", new TableInfo.Column("departure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("arrival", new TableInfo.Column("arrival", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("departure_time", new TableInfo.Column("departure_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("arrival_time", new TableInfo.Column("arrival_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("airline", new TableInfo.Column("airline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("flight_no", new TableInfo.Column("flight_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("terminal", new TableInfo.Column("terminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("terminal_to", new TableInfo.Column("terminal_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("stops", new TableInfo.Column("stops", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("cabin", new TableInfo.Column("cabin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("_class", new TableInfo.Column("_class", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("fare_basis", new TableInfo.Column("fare_basis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("layover", new TableInfo.Column("layover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("pref_id", new TableInfo.Column("pref_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("arrival_date", new TableInfo.Column("arrival_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable INTEGER, present only in OutboundFlight.
        _columnsOutboundFlight.put("flight_count", new TableInfo.Column("flight_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("operating_code", new TableInfo.Column("operating_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("airline_br", new TableInfo.Column("airline_br", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("destination", new TableInfo.Column("destination", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("origin", new TableInfo.Column("origin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("change_request_detail_id", new TableInfo.Column("change_request_detail_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("change_request_id", new TableInfo.Column("change_request_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("date_created", new TableInfo.Column("date_created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("date_updated", new TableInfo.Column("date_updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("destination_city", new TableInfo.Column("destination_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("origin_city", new TableInfo.Column("origin_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("flight_number", new TableInfo.Column("flight_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOutboundFlight.put("departure_date", new TableInfo.Column("departure_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutboundFlight = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOutboundFlight = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutboundFlight = new TableInfo("OutboundFlight", _columnsOutboundFlight, _foreignKeysOutboundFlight, _indicesOutboundFlight);
        final TableInfo _existingOutboundFlight = TableInfo.read(db, "OutboundFlight");
        if (!_infoOutboundFlight.equals(_existingOutboundFlight)) {
          return new RoomOpenHelper.ValidationResult(false, "OutboundFlight.\n"
                  + " Expected:\n" + _infoOutboundFlight + "\n"
                  + " Found:\n" + _existingOutboundFlight);
        }
        // 35 entries, the OutboundFlight list without flight_count, so arrival_date is followed
        // directly by operating_code.
        final HashMap<String, TableInfo.Column> _columnsInboundFlights = new HashMap<String, TableInfo.Column>(35);
        _columnsInboundFlights.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("bookingId", new TableInfo.Column("bookingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("departure", new TableInfo.Column("departure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("arrival", new TableInfo.Column("arrival", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("departure_time", new TableInfo.Column("departure_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("arrival_time", new TableInfo.Column("arrival_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("airline", new TableInfo.Column("airline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("flight_no", new TableInfo.Column("flight_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("terminal", new TableInfo.Column("terminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("terminal_to", new TableInfo.Column("terminal_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("stops", new TableInfo.Column("stops", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("cabin", new TableInfo.Column("cabin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("_class", new TableInfo.Column("_class", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("fare_basis", new TableInfo.Column("fare_basis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("layover", new TableInfo.Column("layover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("pref_id", new TableInfo.Column("pref_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("arrival_date", new TableInfo.Column("arrival_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("operating_code", new TableInfo.Column("operating_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("airline_br", new TableInfo.Column("airline_br", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("destination", new TableInfo.Column("destination", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("origin", new TableInfo.Column("origin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("change_request_detail_id", new TableInfo.Column("change_request_detail_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("change_request_id", new TableInfo.Column("change_request_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("date_created", new TableInfo.Column("date_created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("date_updated", new TableInfo.Column("date_updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("destination_city", new TableInfo.Column("destination_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("origin_city", new TableInfo.Column("origin_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("flight_number", new TableInfo.Column("flight_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInboundFlights.put("departure_date", new TableInfo.Column("departure_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInboundFlights = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInboundFlights = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInboundFlights = new TableInfo("InboundFlights", _columnsInboundFlights, _foreignKeysInboundFlights, _indicesInboundFlights);
        final TableInfo _existingInboundFlights = TableInfo.read(db, "InboundFlights");
        if (!_infoInboundFlights.equals(_existingInboundFlights)) {
          return new RoomOpenHelper.ValidationResult(false, "InboundFlights.\n"
                  + " Expected:\n" + _infoInboundFlights + "\n"
                  + " Found:\n" + _existingInboundFlights);
        }
        // 18 entries: the _id key, the bookingId link and a subset of passenger columns, all
        // nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsPassengersOfBookingDetails = new HashMap<String, TableInfo.Column>(18);
        _columnsPassengersOfBookingDetails.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("bookingId", new TableInfo.Column("bookingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("age", new TableInfo.Column("age", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("alfursan_no", new TableInfo.Column("alfursan_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("bpassid", new TableInfo.Column("bpassid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("dob", new TableInfo.Column("dob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("family_name", new TableInfo.Column("family_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("nationality", new TableInfo.Column("nationality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("need_assistant", new TableInfo.Column("need_assistant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("passengerid", new TableInfo.Column("passengerid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("pax", new TableInfo.Column("pax", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("tour_code", new TableInfo.Column("tour_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("travel_document", new TableInfo.Column("travel_document", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("travel_document_full", new TableInfo.Column("travel_document_full", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("travel_document_type", new TableInfo.Column("travel_document_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassengersOfBookingDetails.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPassengersOfBookingDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPassengersOfBookingDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPassengersOfBookingDetails = new TableInfo("PassengersOfBookingDetails", _columnsPassengersOfBookingDetails, _foreignKeysPassengersOfBookingDetails, _indicesPassengersOfBookingDetails);
        final TableInfo _existingPassengersOfBookingDetails = TableInfo.read(db, "PassengersOfBookingDetails");
        if (!_infoPassengersOfBookingDetails.equals(_existingPassengersOfBookingDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "PassengersOfBookingDetails.\n"
                  + " Expected:\n" + _infoPassengersOfBookingDetails + "\n"
                  + " Found:\n" + _existingPassengersOfBookingDetails);
        }
        // 24 entries, all nullable TEXT apart from the _id key, including every fee and flag.
        final HashMap<String, TableInfo.Column> _columnsChangeRequestDetails = new HashMap<String, TableInfo.Column>(24);
        _columnsChangeRequestDetails.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("bookingid", new TableInfo.Column("bookingid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("change_request_id", new TableInfo.Column("change_request_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("user_admin_id", new TableInfo.Column("user_admin_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("expiry_date", new TableInfo.Column("expiry_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("ticket_price_diff", new TableInfo.Column("ticket_price_diff", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("service_fee", new TableInfo.Column("service_fee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("airline_fee", new TableInfo.Column("airline_fee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("ask_user", new TableInfo.Column("ask_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("payment_id", new TableInfo.Column("payment_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("payment_method", new TableInfo.Column("payment_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("payment_status", new TableInfo.Column("payment_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("valid_time", new TableInfo.Column("valid_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("valid_type", new TableInfo.Column("valid_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("date_created", new TableInfo.Column("date_created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("date_updated", new TableInfo.Column("date_updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("is_altered", new TableInfo.Column("is_altered", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("is_inform", new TableInfo.Column("is_inform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("is_received", new TableInfo.Column("is_received", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("has_payment", new TableInfo.Column("has_payment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("total_fee", new TableInfo.Column("total_fee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("is_additional_fee", new TableInfo.Column("is_additional_fee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeRequestDetails.put("additional_fee", new TableInfo.Column("additional_fee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChangeRequestDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChangeRequestDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChangeRequestDetails = new TableInfo("ChangeRequestDetails", _columnsChangeRequestDetails, _foreignKeysChangeRequestDetails, _indicesChangeRequestDetails);
        final TableInfo _existingChangeRequestDetails = TableInfo.read(db, "ChangeRequestDetails");
        if (!_infoChangeRequestDetails.equals(_existingChangeRequestDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "ChangeRequestDetails.\n"
                  + " Expected:\n" + _infoChangeRequestDetails + "\n"
                  + " Found:\n" + _existingChangeRequestDetails);
        }
        // The bookingID entry must keep its capital ID: the map compares column names as exact
        // strings, and TableInfo.read reports them as declared.
        final HashMap<String, TableInfo.Column> _columnsPaymentDetailsChangeRequest = new HashMap<String, TableInfo.Column>(11);
        _columnsPaymentDetailsChangeRequest.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentDetailsChangeRequest.put("bookingID", new TableInfo.Column("bookingID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentDetailsChangeRequest.put("payment_id", new TableInfo.Column("payment_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentDetailsChangeRequest.put("payment_method", new TableInfo.Column("payment_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentDetailsChangeRequest.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentDetailsChangeRequest.put("cc_number", new TableInfo.Column("cc_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentDetailsChangeRequest.put("cc_brand", new TableInfo.Column("cc_brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentDetailsChangeRequest.put("userid", new TableInfo.Column("userid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentDetailsChangeRequest.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentDetailsChangeRequest.put("wallet_amount", new TableInfo.Column("wallet_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentDetailsChangeRequest.put("is_split", new TableInfo.Column("is_split", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentDetailsChangeRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentDetailsChangeRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentDetailsChangeRequest = new TableInfo("PaymentDetailsChangeRequest", _columnsPaymentDetailsChangeRequest, _foreignKeysPaymentDetailsChangeRequest, _indicesPaymentDetailsChangeRequest);
        final TableInfo _existingPaymentDetailsChangeRequest = TableInfo.read(db, "PaymentDetailsChangeRequest");
        if (!_infoPaymentDetailsChangeRequest.equals(_existingPaymentDetailsChangeRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "PaymentDetailsChangeRequest.\n"
                  + " Expected:\n" + _infoPaymentDetailsChangeRequest + "\n"
                  + " Found:\n" + _existingPaymentDetailsChangeRequest);
        }
        // 16 entries; bookingid here is nullable and not a key, matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsEsalPaymentDetails = new HashMap<String, TableInfo.Column>(16);
        _columnsEsalPaymentDetails.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("booking_sadad_id", new TableInfo.Column("booking_sadad_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("bookingid", new TableInfo.Column("bookingid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("userid", new TableInfo.Column("userid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("payment_id", new TableInfo.Column("payment_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("bill_id", new TableInfo.Column("bill_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("bill_expiration", new TableInfo.Column("bill_expiration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("esal_biller_name", new TableInfo.Column("esal_biller_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("biller_name", new TableInfo.Column("biller_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("total", new TableInfo.Column("total", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("status_message", new TableInfo.Column("status_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEsalPaymentDetails.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEsalPaymentDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEsalPaymentDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEsalPaymentDetails = new TableInfo("EsalPaymentDetails", _columnsEsalPaymentDetails, _foreignKeysEsalPaymentDetails, _indicesEsalPaymentDetails);
        final TableInfo _existingEsalPaymentDetails = TableInfo.read(db, "EsalPaymentDetails");
        if (!_infoEsalPaymentDetails.equals(_existingEsalPaymentDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "EsalPaymentDetails.\n"
                  + " Expected:\n" + _infoEsalPaymentDetails + "\n"
                  + " Found:\n" + _existingEsalPaymentDetails);
        }
        // 13 entries linked by bookingId, all nullable TEXT apart from the _id key.
        final HashMap<String, TableInfo.Column> _columnsCorporateBookingDetails = new HashMap<String, TableInfo.Column>(13);
        _columnsCorporateBookingDetails.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateBookingDetails.put("bookingId", new TableInfo.Column("bookingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateBookingDetails.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateBookingDetails.put("amount", new TableInfo.Column("amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateBookingDetails.put("date_approved", new TableInfo.Column("date_approved", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateBookingDetails.put("date_declined", new TableInfo.Column("date_declined", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateBookingDetails.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateBookingDetails.put("commercial_name", new TableInfo.Column("commercial_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateBookingDetails.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateBookingDetails.put("company_id", new TableInfo.Column("company_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateBookingDetails.put("purpose_of_travel_id", new TableInfo.Column("purpose_of_travel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateBookingDetails.put("purpose_of_travel_name", new TableInfo.Column("purpose_of_travel_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporateBookingDetails.put("corp_employee_note", new TableInfo.Column("corp_employee_note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCorporateBookingDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCorporateBookingDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCorporateBookingDetails = new TableInfo("CorporateBookingDetails", _columnsCorporateBookingDetails, _foreignKeysCorporateBookingDetails, _indicesCorporateBookingDetails);
        final TableInfo _existingCorporateBookingDetails = TableInfo.read(db, "CorporateBookingDetails");
        if (!_infoCorporateBookingDetails.equals(_existingCorporateBookingDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "CorporateBookingDetails.\n"
                  + " Expected:\n" + _infoCorporateBookingDetails + "\n"
                  + " Found:\n" + _existingCorporateBookingDetails);
        }
        // 12 entries, including bcp_id and the reason and reason_ar pair, all nullable TEXT apart
        // from _id.
        final HashMap<String, TableInfo.Column> _columnsCorporatePolicyBookingDetails = new HashMap<String, TableInfo.Column>(12);
        _columnsCorporatePolicyBookingDetails.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporatePolicyBookingDetails.put("bcp_id", new TableInfo.Column("bcp_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporatePolicyBookingDetails.put("bookingid", new TableInfo.Column("bookingid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporatePolicyBookingDetails.put("policy", new TableInfo.Column("policy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporatePolicyBookingDetails.put("has_passed", new TableInfo.Column("has_passed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporatePolicyBookingDetails.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporatePolicyBookingDetails.put("reason_ar", new TableInfo.Column("reason_ar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporatePolicyBookingDetails.put("is_auto_approved", new TableInfo.Column("is_auto_approved", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporatePolicyBookingDetails.put("is_auto_reject", new TableInfo.Column("is_auto_reject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporatePolicyBookingDetails.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporatePolicyBookingDetails.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCorporatePolicyBookingDetails.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCorporatePolicyBookingDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCorporatePolicyBookingDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCorporatePolicyBookingDetails = new TableInfo("CorporatePolicyBookingDetails", _columnsCorporatePolicyBookingDetails, _foreignKeysCorporatePolicyBookingDetails, _indicesCorporatePolicyBookingDetails);
        final TableInfo _existingCorporatePolicyBookingDetails = TableInfo.read(db, "CorporatePolicyBookingDetails");
        if (!_infoCorporatePolicyBookingDetails.equals(_existingCorporatePolicyBookingDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "CorporatePolicyBookingDetails.\n"
                  + " Expected:\n" + _infoCorporatePolicyBookingDetails + "\n"
                  + " Found:\n" + _existingCorporatePolicyBookingDetails);
        }
        // 14 entries; booking_id comes last here, matching its place in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsBankTransferDetails = new HashMap<String, TableInfo.Column>(14);
        _columnsBankTransferDetails.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("bank_transfer_id", new TableInfo.Column("bank_transfer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("bank_id", new TableInfo.Column("bank_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("name_ar", new TableInfo.Column("name_ar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("holder_name", new TableInfo.Column("holder_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("holder_name_ar", new TableInfo.Column("holder_name_ar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("account_number", new TableInfo.Column("account_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("iban", new TableInfo.Column("iban", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("date_created", new TableInfo.Column("date_created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("date_updated", new TableInfo.Column("date_updated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBankTransferDetails.put("booking_id", new TableInfo.Column("booking_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBankTransferDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBankTransferDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBankTransferDetails = new TableInfo("BankTransferDetails", _columnsBankTransferDetails, _foreignKeysBankTransferDetails, _indicesBankTransferDetails);
        final TableInfo _existingBankTransferDetails = TableInfo.read(db, "BankTransferDetails");
        if (!_infoBankTransferDetails.equals(_existingBankTransferDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "BankTransferDetails.\n"
                  + " Expected:\n" + _infoBankTransferDetails + "\n"
                  + " Found:\n" + _existingBankTransferDetails);
        }
        // Six entries: _id, booking_id, airline_id, iata, name and name_ar.
        final HashMap<String, TableInfo.Column> _columnsAirlinesFromBookingDetails = new HashMap<String, TableInfo.Column>(6);
        _columnsAirlinesFromBookingDetails.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlinesFromBookingDetails.put("booking_id", new TableInfo.Column("booking_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlinesFromBookingDetails.put("airline_id", new TableInfo.Column("airline_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlinesFromBookingDetails.put("iata", new TableInfo.Column("iata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlinesFromBookingDetails.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAirlinesFromBookingDetails.put("name_ar", new TableInfo.Column("name_ar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirlinesFromBookingDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirlinesFromBookingDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAirlinesFromBookingDetails = new TableInfo("AirlinesFromBookingDetails", _columnsAirlinesFromBookingDetails, _foreignKeysAirlinesFromBookingDetails, _indicesAirlinesFromBookingDetails);
        final TableInfo _existingAirlinesFromBookingDetails = TableInfo.read(db, "AirlinesFromBookingDetails");
        if (!_infoAirlinesFromBookingDetails.equals(_existingAirlinesFromBookingDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "AirlinesFromBookingDetails.\n"
                  + " Expected:\n" + _infoAirlinesFromBookingDetails + "\n"
                  + " Found:\n" + _existingAirlinesFromBookingDetails);
        }
        // 19 entries keyed by bookingid; agent_referrence_no keeps the spelling used in the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsHotelBookings = new HashMap<String, TableInfo.Column>(19);
        _columnsHotelBookings.put("bookingid", new TableInfo.Column("bookingid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("booking_reference", new TableInfo.Column("booking_reference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("checkin", new TableInfo.Column("checkin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("checkout", new TableInfo.Column("checkout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("supplier_booking_date", new TableInfo.Column("supplier_booking_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("supplier_status", new TableInfo.Column("supplier_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("supplier_hotel_id", new TableInfo.Column("supplier_hotel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("agent_referrence_no", new TableInfo.Column("agent_referrence_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("cancelation_date", new TableInfo.Column("cancelation_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("total_charge", new TableInfo.Column("total_charge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("nights", new TableInfo.Column("nights", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("date_created", new TableInfo.Column("date_created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("supplier_hotel_information", new TableInfo.Column("supplier_hotel_information", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("hotelName", new TableInfo.Column("hotelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("rooms", new TableInfo.Column("rooms", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookings.put("hotelUrl", new TableInfo.Column("hotelUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHotelBookings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHotelBookings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHotelBookings = new TableInfo("HotelBookings", _columnsHotelBookings, _foreignKeysHotelBookings, _indicesHotelBookings);
        final TableInfo _existingHotelBookings = TableInfo.read(db, "HotelBookings");
        if (!_infoHotelBookings.equals(_existingHotelBookings)) {
          return new RoomOpenHelper.ValidationResult(false, "HotelBookings.\n"
                  + " Expected:\n" + _infoHotelBookings + "\n"
                  + " Found:\n" + _existingHotelBookings);
        }
        // Five entries; hasBeenShownToUser carries notNull true to match INTEGER NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsBanner = new HashMap<String, TableInfo.Column>(5);
        _columnsBanner.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("lastUpdate", new TableInfo.Column("lastUpdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("hasBeenShownToUser", new TableInfo.Column("hasBeenShownToUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBanner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBanner = new TableInfo("Banner", _columnsBanner, _foreignKeysBanner, _indicesBanner);
        final TableInfo _existingBanner = TableInfo.read(db, "Banner");
        if (!_infoBanner.equals(_existingBanner)) {
          return new RoomOpenHelper.ValidationResult(false, "Banner.\n"
                  + " Expected:\n" + _infoBanner + "\n"
                  + " Found:\n" + _existingBanner);
        }
        // Two entries, both INTEGER with notNull true, the id key and the chat flag.
        final HashMap<String, TableInfo.Column> _columnsChatStatusEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsChatStatusEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatStatusEntity.put("is_chat_send_message_disable", new TableInfo.Column("is_chat_send_message_disable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatStatusEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatStatusEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatStatusEntity = new TableInfo("ChatStatusEntity", _columnsChatStatusEntity, _foreignKeysChatStatusEntity, _indicesChatStatusEntity);
        final TableInfo _existingChatStatusEntity = TableInfo.read(db, "ChatStatusEntity");
        if (!_infoChatStatusEntity.equals(_existingChatStatusEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatStatusEntity.\n"
                  + " Expected:\n" + _infoChatStatusEntity + "\n"
                  + " Found:\n" + _existingChatStatusEntity);
        }
        // Reached only when all 26 tables matched; the message is null because there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9cc9b5c76d4ec25f42a657f6ec93c888", "ea05b67214fb15f0a01e6447ff99f258");
    // Builds the helper configuration from the app context, the file name in config and the
    // RoomOpenHelper callback; the factory in config picks the concrete helper. A null name, as
    // used for in-memory builds, keeps the database in memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Creates the tracker over all 26 entity tables; observers can only watch tables named here.
  // Both maps are empty because this schema has no full-text shadow tables and no views.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CreditCards","CreditCardInBookingDetails","Passengers","PassengerMembership","Company","OneWaySearchEntity","RoundTripSearchEntity","MultiCitySearchEntity","CountrySearchData","HotelBookingHistory","UpcomingBookings","HistoryBookings","BookingDetails","OutboundFlight","InboundFlights","PassengersOfBookingDetails","ChangeRequestDetails","PaymentDetailsChangeRequest","EsalPaymentDetails","CorporateBookingDetails","CorporatePolicyBookingDetails","BankTransferDetails","AirlinesFromBookingDetails","HotelBookings","Banner","ChatStatusEntity");
  }

  // Deletes every row from all 26 entity tables in one transaction, then compacts the file.
  // assertNotMainThread throws on the main thread unless main-thread queries were allowed. No
  // table has foreign keys, so the DELETE order is free. room_master_table is untouched, and
  // DELETE does not reset the AUTOINCREMENT counters kept in sqlite_sequence, so new _id values
  // continue above the highest ever used.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Gets the writable connection, which opens the file and runs createAllTables or migrations
    // first if this is the first access.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starts the transaction through the RoomDatabase wrappers rather than on _db, so the
      // invalidation tracker can report these deletes to observers once the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CreditCards`");
      _db.execSQL("DELETE FROM `CreditCardInBookingDetails`");
      _db.execSQL("DELETE FROM `Passengers`");
      _db.execSQL("DELETE FROM `PassengerMembership`");
      _db.execSQL("DELETE FROM `Company`");
      _db.execSQL("DELETE FROM `OneWaySearchEntity`");
      _db.execSQL("DELETE FROM `RoundTripSearchEntity`");
      _db.execSQL("DELETE FROM `MultiCitySearchEntity`");
      _db.execSQL("DELETE FROM `CountrySearchData`");
      _db.execSQL("DELETE FROM `HotelBookingHistory`");
      _db.execSQL("DELETE FROM `UpcomingBookings`");
      _db.execSQL("DELETE FROM `HistoryBookings`");
      _db.execSQL("DELETE FROM `BookingDetails`");
      _db.execSQL("DELETE FROM `OutboundFlight`");
      _db.execSQL("DELETE FROM `InboundFlights`");
      _db.execSQL("DELETE FROM `PassengersOfBookingDetails`");
      _db.execSQL("DELETE FROM `ChangeRequestDetails`");
      _db.execSQL("DELETE FROM `PaymentDetailsChangeRequest`");
      _db.execSQL("DELETE FROM `EsalPaymentDetails`");
      _db.execSQL("DELETE FROM `CorporateBookingDetails`");
      _db.execSQL("DELETE FROM `CorporatePolicyBookingDetails`");
      _db.execSQL("DELETE FROM `BankTransferDetails`");
      _db.execSQL("DELETE FROM `AirlinesFromBookingDetails`");
      _db.execSQL("DELETE FROM `HotelBookings`");
      _db.execSQL("DELETE FROM `Banner`");
      _db.execSQL("DELETE FROM `ChatStatusEntity`");
      // Marks success only after all 26 deletes ran; if any execSQL throws, endTransaction in
      // finally rolls everything back, so the tables are never left half cleared.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, commit or rollback, before any cleanup statement runs.
      super.endTransaction();
      // Forces a full WAL checkpoint so the deletes reach the main file before VACUUM; the
      // returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller still holds an
      // outer transaction; in that case the freed space is not reclaimed by this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the 14 DAO interfaces to the converter classes its implementation reports
  // needing, which RoomDatabase uses to match converter instances supplied when the database was
  // built. A new DAO needs an entry here as well as a field and a getter.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CreditCardDao.class, CreditCardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PassengersDao.class, PassengersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OneWaySearchDao.class, OneWaySearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoundTripSearchDao.class, RoundTripSearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MultiCitySearchDao.class, MultiCitySearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountrySearchDao.class, CountrySearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HotelBookingHistoryDao.class, HotelBookingHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UpcomingBookingsDao.class, UpcomingBookingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryBookingsDao.class, HistoryBookingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookingDetailsDao.class, BookingDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HotelBookingsDao.class, HotelBookingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BannerDao.class, BannerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EsalPaymentDetailsDao.class, EsalPaymentDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatStatusDao.class, ChatStatusDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: no auto-migration specs are declared for this schema.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so no auto-migrations are provided; version changes go through the
  // migrations in config or the drop-and-recreate path. Arrays.asList over an empty array gives a
  // fixed-size list that rejects add and remove.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Lazily creates one CreditCardDao_Impl per database object using double-checked locking: the
  // unlocked read returns the cached DAO on every call after the first, and the second null check
  // inside the lock stops two threads that both saw null from building two instances. Every getter
  // locks this same object, so first-time creation of different DAOs is serialized.
  @Override
  public CreditCardDao getCreditCardDao() {
    if (_creditCardDao != null) {
      return _creditCardDao;
    } else {
      // Entered only while the field was still null on the unlocked read.
      synchronized(this) {
        // Re-check: another thread may have created the DAO between the unlocked read and getting
        // the lock.
        if(_creditCardDao == null) {
          // The implementation receives this database, so every DAO runs through the same open
          // helper and invalidation tracker.
          _creditCardDao = new CreditCardDao_Impl(this);
        }
        // Returned inside the lock, so the caller gets either the instance just stored or the one
        // another thread stored first.
        return _creditCardDao;
      }
    }
  }

  // Same lazy, locked creation for PassengersDao; after the first call the cached _passengersDao
  // is returned without locking.
  @Override
  public PassengersDao getPassengersDao() {
    if (_passengersDao != null) {
      return _passengersDao;
    } else {
      synchronized(this) {
        if(_passengersDao == null) {
          _passengersDao = new PassengersDao_Impl(this);
        }
        return _passengersDao;
      }
    }
  }

  // Same pattern for OneWaySearchDao, cached in _oneWaySearchDao.
  @Override
  public OneWaySearchDao getOneWaySearchDao() {
    if (_oneWaySearchDao != null) {
      return _oneWaySearchDao;
    } else {
      synchronized(this) {
        if(_oneWaySearchDao == null) {
          _oneWaySearchDao = new OneWaySearchDao_Impl(this);
        }
        return _oneWaySearchDao;
      }
    }
  }

  // Same pattern for RoundTripSearchDao, cached in _roundTripSearchDao.
  @Override
  public RoundTripSearchDao getRoundTripSearchDao() {
    if (_roundTripSearchDao != null) {
      return _roundTripSearchDao;
    } else {
      synchronized(this) {
        if(_roundTripSearchDao == null) {
          _roundTripSearchDao = new RoundTripSearchDao_Impl(this);
        }
        return _roundTripSearchDao;
      }
    }
  }

  // Same pattern for MultiCitySearchDao, cached in _multiCitySearchDao.
  @Override
  public MultiCitySearchDao getMultiCitySearchDao() {
    if (_multiCitySearchDao != null) {
      return _multiCitySearchDao;
    } else {
      synchronized(this) {
        if(_multiCitySearchDao == null) {
          _multiCitySearchDao = new MultiCitySearchDao_Impl(this);
        }
        return _multiCitySearchDao;
      }
    }
  }

  // Same pattern for CountrySearchDao, cached in _countrySearchDao.
  @Override
  public CountrySearchDao getCountrySearchDao() {
    if (_countrySearchDao != null) {
      return _countrySearchDao;
    } else {
      synchronized(this) {
        if(_countrySearchDao == null) {
          _countrySearchDao = new CountrySearchDao_Impl(this);
        }
        return _countrySearchDao;
      }
    }
  }

  // Same pattern for HotelBookingHistoryDao, cached in _hotelBookingHistoryDao.
  @Override
  public HotelBookingHistoryDao getHotelBookingHistoryDao() {
    if (_hotelBookingHistoryDao != null) {
      return _hotelBookingHistoryDao;
    } else {
      synchronized(this) {
        if(_hotelBookingHistoryDao == null) {
          _hotelBookingHistoryDao = new HotelBookingHistoryDao_Impl(this);
        }
        return _hotelBookingHistoryDao;
      }
    }
  }

  // Same pattern for UpcomingBookingsDao, cached in _upcomingBookingsDao.
  @Override
  public UpcomingBookingsDao getUpcomingBookingsDao() {
    if (_upcomingBookingsDao != null) {
      return _upcomingBookingsDao;
    } else {
      synchronized(this) {
        if(_upcomingBookingsDao == null) {
          _upcomingBookingsDao = new UpcomingBookingsDao_Impl(this);
        }
        return _upcomingBookingsDao;
      }
    }
  }

  // Same pattern for HistoryBookingsDao, cached in _historyBookingsDao.
  @Override
  public HistoryBookingsDao getHistoryBookingsDao() {
    if (_historyBookingsDao != null) {
      return _historyBookingsDao;
    } else {
      synchronized(this) {
        if(_historyBookingsDao == null) {
          _historyBookingsDao = new HistoryBookingsDao_Impl(this);
        }
        return _historyBookingsDao;
      }
    }
  }

  // Same pattern for BookingDetailsDao, cached in _bookingDetailsDao.
  @Override
  public BookingDetailsDao getBookingDetailsDao() {
    if (_bookingDetailsDao != null) {
      return _bookingDetailsDao;
    } else {
      synchronized(this) {
        if(_bookingDetailsDao == null) {
          _bookingDetailsDao = new BookingDetailsDao_Impl(this);
        }
        return _bookingDetailsDao;
      }
    }
  }

  // Same pattern for HotelBookingsDao, cached in _hotelBookingsDao.
  @Override
  public HotelBookingsDao getHotelBookingsDao() {
    if (_hotelBookingsDao != null) {
      return _hotelBookingsDao;
    } else {
      synchronized(this) {
        if(_hotelBookingsDao == null) {
          _hotelBookingsDao = new HotelBookingsDao_Impl(this);
        }
        return _hotelBookingsDao;
      }
    }
  }

  // Same pattern for BannerDao, whose interface and implementation live in a feature package
  // rather than the shared dao package; cached in _bannerDao.
  @Override
  public BannerDao getBannerDao() {
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      synchronized(this) {
        if(_bannerDao == null) {
          _bannerDao = new BannerDao_Impl(this);
        }
        return _bannerDao;
      }
    }
  }

  // Same pattern for EsalPaymentDetailsDao, cached in _esalPaymentDetailsDao.
  @Override
  public EsalPaymentDetailsDao getEsalPaymentDetailsDao() {
    if (_esalPaymentDetailsDao != null) {
      return _esalPaymentDetailsDao;
    } else {
      synchronized(this) {
        if(_esalPaymentDetailsDao == null) {
          _esalPaymentDetailsDao = new EsalPaymentDetailsDao_Impl(this);
        }
        return _esalPaymentDetailsDao;
      }
    }
  }

  // Same pattern for ChatStatusDao, cached in _chatStatusDao; it is the last of the 14 getters,
  // each matching one entry in getRequiredTypeConverters.
  @Override
  public ChatStatusDao getChatStatusDao() {
    if (_chatStatusDao != null) {
      return _chatStatusDao;
    } else {
      synchronized(this) {
        if(_chatStatusDao == null) {
          _chatStatusDao = new ChatStatusDao_Impl(this);
        }
        return _chatStatusDao;
      }
    }
  }
}
