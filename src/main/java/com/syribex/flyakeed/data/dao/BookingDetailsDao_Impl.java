/*
 * Implements BookingDetailsDao over one RoomDatabase for twelve booking tables. The constructor
 * prepares an INSERT OR REPLACE adapter per entity and a reusable DELETE statement for each
 * clear-all or per-booking delete, and the suspend methods run them through CoroutinesRoom. Each
 * save and each delete opens its own write transaction, so a thrown error leaves its table
 * unchanged. Reads run without a transaction, find columns by name and build entities field by
 * field. A null booking id is bound as NULL, which SQL equality never matches, and
 * saveAllBookingDetails wraps the interface's default body in one withTransaction.
 */
package com.syribex.flyakeed.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syribex.flyakeed.data.entities.AirlinesFromBookingDetails;
import com.syribex.flyakeed.data.entities.BankTransferDetails;
import com.syribex.flyakeed.data.entities.BookingDetails;
import com.syribex.flyakeed.data.entities.ChangeRequestDetails;
import com.syribex.flyakeed.data.entities.CorporateBookingDetails;
import com.syribex.flyakeed.data.entities.CorporatePolicyBookingDetails;
import com.syribex.flyakeed.data.entities.CreditCardInBookingDetails;
import com.syribex.flyakeed.data.entities.EsalPaymentDetails;
import com.syribex.flyakeed.data.entities.InboundFlights;
import com.syribex.flyakeed.data.entities.OutboundFlight;
import com.syribex.flyakeed.data.entities.PassengersOfBookingDetails;
import com.syribex.flyakeed.data.entities.PaymentDetailsChangeRequest;
import com.syribex.flyakeed.network.responses.BookingDetailsResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookingDetailsDao_Impl implements BookingDetailsDao {
  // Every adapter, statement and query below is bound to this one database, and every transaction
  // in this class begins and ends on it.
  private final RoomDatabase __db;

  // Insert adapters, one per entity table. Each supplies its INSERT OR REPLACE text and a bind
  // method that copies the entity's getters into the ? slots, and insert reuses that compiled
  // statement for every row of a list.
  private final EntityInsertionAdapter<OutboundFlight> __insertionAdapterOfOutboundFlight;

  // Kept separate from the outbound adapter because its column list is one shorter, with no
  // flight_count, which shifts every later position by one.
  private final EntityInsertionAdapter<InboundFlights> __insertionAdapterOfInboundFlights;

  // Writes passenger rows, each linked to its booking through the bookingId column.
  private final EntityInsertionAdapter<PassengersOfBookingDetails> __insertionAdapterOfPassengersOfBookingDetails;

  // Writes the booking header row; unlike the other adapters, its statement has no _id column and
  // starts with bookingid, bound as given.
  private final EntityInsertionAdapter<BookingDetails> __insertionAdapterOfBookingDetails;

  // Writes a booking's card row, which links back through booking_id rather than bookingId.
  private final EntityInsertionAdapter<CreditCardInBookingDetails> __insertionAdapterOfCreditCardInBookingDetails;

  // Writes change request rows, linked through the lowercase bookingid column.
  private final EntityInsertionAdapter<ChangeRequestDetails> __insertionAdapterOfChangeRequestDetails;

  // Writes change request payment rows, whose booking link is the column spelled bookingID.
  private final EntityInsertionAdapter<PaymentDetailsChangeRequest> __insertionAdapterOfPaymentDetailsChangeRequest;

  // Writes EsalPaymentDetails rows, linked through lowercase bookingid.
  private final EntityInsertionAdapter<EsalPaymentDetails> __insertionAdapterOfEsalPaymentDetails;

  // Writes corporate approval data, linked through bookingId.
  private final EntityInsertionAdapter<CorporateBookingDetails> __insertionAdapterOfCorporateBookingDetails;

  // Writes a booking's corporate policy rows; saveCorporatePoliciesOfBooking passes a whole list
  // through it.
  private final EntityInsertionAdapter<CorporatePolicyBookingDetails> __insertionAdapterOfCorporatePolicyBookingDetails;

  // Writes BankTransferDetails rows, whose booking link booking_id is the last of the fourteen
  // columns.
  private final EntityInsertionAdapter<BankTransferDetails> __insertionAdapterOfBankTransferDetails;

  // Writes the airlines of a booking as a list, linked through booking_id.
  private final EntityInsertionAdapter<AirlinesFromBookingDetails> __insertionAdapterOfAirlinesFromBookingDetails;

  // Reusable DELETE statements. acquire hands one out and release gives it back, so repeated
  // deletes share a compiled statement instead of preparing new SQL each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOutboundFlight;

  // Clear-all statements like this one take no argument and empty their table for every booking at
  // once.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPassengersOfBookingDetails;

  // Per-booking statements like this one carry one ? for the booking id, which is bound on each
  // call before the statement runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOutboundFlightsFromBooking;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInboundFlights;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInboundFlightsFromBooking;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPassengersFromBooking;

  // Empties the header table; the child tables each have their own clear-all statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBookingDetails;

  // Per-booking card delete, filtered on booking_id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCreditCardsFromBooking;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCreditCardInBookingDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChangeRequestDetailsFromBooking;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChangeRequestDetails;

  // Per-booking delete for change request payments, filtered on bookingID.
  private final SharedSQLiteStatement __preparedStmtOfDeletePaymentDetailsOfChangeRequestFromBooking;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPaymentDetailsChangeRequest;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEsalPaymentsFromBooking;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEsalPaymentDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCorporateBookingDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCorporateBookingDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCorporatePolicyBookingDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCorporatePolicyBookingDetails;

  // Per-booking bank transfer delete, filtered on booking_id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBankTransferDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBankTransferDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAirlinesFromBookingDetails;

  // The last statement field, the clear-all for airlines.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAirlinesFromBookingDetails;

  // Creates every adapter and statement against __db. Each createQuery only supplies SQL text,
  // which is used when that adapter or statement is first put to work, so no query runs during
  // construction.
  public BookingDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Outbound legs are saved per booking; bookingId at position 2 is the value the per-booking
    // select and delete below filter on.
    this.__insertionAdapterOfOutboundFlight = new EntityInsertionAdapter<OutboundFlight>(__db) {
      @Override
      public String createQuery() {
        // Thirty-six columns and thirty-six placeholders. nullif(?, 0) turns a bound _id of 0 into
        // NULL, so an entity never given an id is not stored under key 0. OR REPLACE makes SQLite
        // delete any existing row that clashes with the new one on a unique or primary key and
        // then insert. Saving legs again with the same clashing key therefore overwrites them
        // instead of failing.
        return "INSERT OR REPLACE INTO `OutboundFlight` (`_id`,`bookingId`,`date`,`departure`,`arrival`,`departure_time`,`arrival_time`,`airline`,`flight_no`,`terminal`,`terminal_to`,`stops`,`duration`,`cabin`,`status`,`price`,`currency`,`group`,`_class`,`fare_basis`,`layover`,`pref_id`,`arrival_date`,`flight_count`,`operating_code`,`airline_br`,`destination`,`origin`,`change_request_detail_id`,`change_request_id`,`date_created`,`date_updated`,`destination_city`,`origin_city`,`flight_number`,`departure_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions here must match the column list above one for one. If a column were added to the
      // SQL but not here, every later value would land one column off without any error; for
      // instance departure_date would be written into flight_number.
      @Override
      public void bind(SupportSQLiteStatement stmt, OutboundFlight value) {
        // Bound without a null test because _id is a primitive long. A value of 0 is stored as
        // NULL through the nullif above; any other value is stored as given.
        stmt.bindLong(1, value.get_id());
        // Every nullable text column follows this shape: a null getter result becomes SQL NULL
        // through bindNull, so bindString only ever receives a real string.
        if (value.getBookingId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookingId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getDeparture() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeparture());
        }
        if (value.getArrival() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArrival());
        }
        if (value.getDeparture_time() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeparture_time());
        }
        if (value.getArrival_time() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getArrival_time());
        }
        if (value.getAirline() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAirline());
        }
        if (value.getFlight_no() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFlight_no());
        }
        if (value.getTerminal() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTerminal());
        }
        if (value.getTerminal_to() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTerminal_to());
        }
        if (value.getStops() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStops());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDuration());
        }
        if (value.getCabin() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCabin());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStatus());
        }
        // price is bound as text, so whatever string the entity holds is stored unchanged and
        // comes back unchanged from getOutboundsByBookingId; no number parsing happens in this
        // class.
        if (value.getPrice() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPrice());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCurrency());
        }
        if (value.getGroup() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGroup());
        }
        if (value.get_class() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.get_class());
        }
        if (value.getFare_basis() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFare_basis());
        }
        if (value.getLayover() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLayover());
        }
        if (value.getPref_id() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPref_id());
        }
        if (value.getArrival_date() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getArrival_date());
        }
        // flight_count is the only numeric nullable column of this table. A non-null Integer is
        // unboxed into bindLong, so 2 is stored as the integer 2 and later read back with getInt;
        // null still goes through bindNull.
        if (value.getFlight_count() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getFlight_count());
        }
        // From here on, positions sit one higher than in the InboundFlights adapter, which lacks
        // flight_count. operating_code is 25 here but 24 there, and departure_date is 36 here but
        // 35 there.
        if (value.getOperating_code() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getOperating_code());
        }
        if (value.getAirline_br() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAirline_br());
        }
        if (value.getDestination() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDestination());
        }
        if (value.getOrigin() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getOrigin());
        }
        // change_request_detail_id and change_request_id are plain strings here; this adapter
        // neither reads nor checks the ChangeRequestDetails table.
        if (value.getChange_request_detail_id() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getChange_request_detail_id());
        }
        if (value.getChange_request_id() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getChange_request_id());
        }
        if (value.getDate_created() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDate_created());
        }
        if (value.getDate_updated() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDate_updated());
        }
        if (value.getDestination_city() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDestination_city());
        }
        if (value.getOrigin_city() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getOrigin_city());
        }
        if (value.getFlight_number() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getFlight_number());
        }
        // Position 36, the last placeholder; a new column would follow as 37 in both the SQL list
        // and this method.
        if (value.getDeparture_date() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getDeparture_date());
        }
      }
    };
    // Same entity shape as OutboundFlight without flight_count. These rows are kept in their own
    // table and are filtered by bookingId in the same way.
    this.__insertionAdapterOfInboundFlights = new EntityInsertionAdapter<InboundFlights>(__db) {
      @Override
      public String createQuery() {
        // Thirty-five columns: the outbound list minus flight_count. nullif on _id and OR REPLACE
        // behave exactly as in the outbound adapter.
        return "INSERT OR REPLACE INTO `InboundFlights` (`_id`,`bookingId`,`date`,`departure`,`arrival`,`departure_time`,`arrival_time`,`airline`,`flight_no`,`terminal`,`terminal_to`,`stops`,`duration`,`cabin`,`status`,`price`,`currency`,`group`,`_class`,`fare_basis`,`layover`,`pref_id`,`arrival_date`,`operating_code`,`airline_br`,`destination`,`origin`,`change_request_detail_id`,`change_request_id`,`date_created`,`date_updated`,`destination_city`,`origin_city`,`flight_number`,`departure_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Matches the outbound bind through position 23; after that every index is one lower because
      // no flight_count is bound.
      @Override
      public void bind(SupportSQLiteStatement stmt, InboundFlights value) {
        // Primitive _id again, so no null test; only 0 is changed to NULL, by the SQL.
        stmt.bindLong(1, value.get_id());
        if (value.getBookingId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookingId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getDeparture() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeparture());
        }
        if (value.getArrival() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArrival());
        }
        if (value.getDeparture_time() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeparture_time());
        }
        if (value.getArrival_time() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getArrival_time());
        }
        if (value.getAirline() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAirline());
        }
        if (value.getFlight_no() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFlight_no());
        }
        if (value.getTerminal() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTerminal());
        }
        if (value.getTerminal_to() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTerminal_to());
        }
        if (value.getStops() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStops());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDuration());
        }
        if (value.getCabin() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCabin());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStatus());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPrice());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCurrency());
        }
        if (value.getGroup() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGroup());
        }
        if (value.get_class() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.get_class());
        }
        if (value.getFare_basis() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFare_basis());
        }
        if (value.getLayover() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLayover());
        }
        if (value.getPref_id() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPref_id());
        }
        // arrival_date at 23 is the last position this layout shares with the outbound one.
        if (value.getArrival_date() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getArrival_date());
        }
        // operating_code at 24 takes the slot that flight_count holds in the outbound adapter.
        if (value.getOperating_code() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOperating_code());
        }
        if (value.getAirline_br() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getAirline_br());
        }
        if (value.getDestination() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDestination());
        }
        if (value.getOrigin() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getOrigin());
        }
        if (value.getChange_request_detail_id() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getChange_request_detail_id());
        }
        if (value.getChange_request_id() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getChange_request_id());
        }
        if (value.getDate_created() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getDate_created());
        }
        if (value.getDate_updated() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getDate_updated());
        }
        if (value.getDestination_city() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getDestination_city());
        }
        if (value.getOrigin_city() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getOrigin_city());
        }
        if (value.getFlight_number() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getFlight_number());
        }
        // departure_date closes the list at 35.
        if (value.getDeparture_date() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getDeparture_date());
        }
      }
    };
    // Passenger rows carry their booking link in bookingId, which getPassengersByBookingId and
    // deleteAllPassengersFromBooking match on.
    this.__insertionAdapterOfPassengersOfBookingDetails = new EntityInsertionAdapter<PassengersOfBookingDetails>(__db) {
      @Override
      public String createQuery() {
        // Eighteen columns with the same nullif(?, 0) on _id, so a passenger built with _id 0 is
        // written with NULL there rather than a fixed key of 0.
        return "INSERT OR REPLACE INTO `PassengersOfBookingDetails` (`_id`,`bookingId`,`age`,`alfursan_no`,`bpassid`,`dob`,`family_name`,`first_name`,`nationality`,`need_assistant`,`passengerid`,`pax`,`title`,`tour_code`,`travel_document`,`travel_document_full`,`travel_document_type`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the seventeen text columns after _id in list order. age and pax are text here too,
      // so values the entity holds as strings stay strings in the table.
      @Override
      public void bind(SupportSQLiteStatement stmt, PassengersOfBookingDetails value) {
        // _id is a primitive long and is bound without a null check.
        stmt.bindLong(1, value.get_id());
        if (value.getBookingId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookingId());
        }
        if (value.getAge() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAge());
        }
        if (value.getAlfursan_no() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAlfursan_no());
        }
        if (value.getBpassid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBpassid());
        }
        if (value.getDob() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDob());
        }
        if (value.getFamily_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFamily_name());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFirst_name());
        }
        if (value.getNationality() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNationality());
        }
        // need_assistant is bound as text; no true/false conversion happens, and the entity's
        // string is stored as is.
        if (value.getNeed_assistant() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNeed_assistant());
        }
        if (value.getPassengerid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPassengerid());
        }
        if (value.getPax() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPax());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTitle());
        }
        if (value.getTour_code() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTour_code());
        }
        // travel_document, travel_document_full and travel_document_type are three separate text
        // columns, each bound on its own.
        if (value.getTravel_document() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTravel_document());
        }
        if (value.getTravel_document_full() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTravel_document_full());
        }
        if (value.getTravel_document_type() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTravel_document_type());
        }
        // type is the eighteenth and last value.
        if (value.getType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getType());
        }
      }
    };
    // The booking header: one row per booking rather than a list, saved by saveBookingDetails and
    // read back by getBookingDetailsByBookingId.
    this.__insertionAdapterOfBookingDetails = new EntityInsertionAdapter<BookingDetails>(__db) {
      @Override
      public String createQuery() {
        // Fifty-six columns and no _id, so there is no nullif here: bookingid is bound at position
        // 1 exactly as the entity holds it. OR REPLACE replaces an existing row only when the new
        // one clashes with it on a unique or primary key of this table.
        return "INSERT OR REPLACE INTO `BookingDetails` (`bookingid`,`date`,`ret_date`,`from`,`to`,`one_or_ret`,`adult`,`children`,`infant`,`cabin`,`status`,`currency`,`total`,`payment_gateway`,`version`,`credit_cardid`,`bank_id`,`error_msg`,`has_error`,`has_credit`,`has_change_request`,`is_favorite`,`is_hawk`,`is_ticket_buying`,`is_expired`,`is_cancel_paid`,`is_booking`,`is_boarding_pass`,`is_archive`,`is_editable`,`boarding_pass_url`,`rebook_counter`,`sadad_ref`,`sadad_deadline`,`sms_notification`,`ticketing_deadline`,`ticketing_deadline_tz`,`purpose_of_travel_id`,`purpose_of_travel_name`,`corp_employee_note`,`wallet_split_payment_id`,`wallet_split_userid`,`wallet_split_status`,`wallet_split_amount`,`wallet_split_gateway`,`wallet_split_identity`,`wallet_split_promo_discount`,`split_payment_id`,`split_userid`,`split_status`,`split_amount`,`split_gateway`,`split_identity`,`split_promo_discount`,`pending_payment_total`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 55 are nullable strings bound in list order; only lastUpdated at 56 is
      // numeric.
      @Override
      public void bind(SupportSQLiteStatement stmt, BookingDetails value) {
        // A null bookingid is stored as NULL. Such a row can never be found again by
        // getBookingDetailsByBookingId, because WHERE bookingid = ? never matches NULL.
        if (value.getBookingid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookingid());
        }
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getRet_date() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRet_date());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFrom());
        }
        if (value.getTo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTo());
        }
        if (value.getOne_or_ret() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOne_or_ret());
        }
        // adult, children and infant are bound as text, so passenger counts stay in whatever
        // string form the entity holds them.
        if (value.getAdult() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAdult());
        }
        if (value.getChildren() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChildren());
        }
        if (value.getInfant() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInfant());
        }
        if (value.getCabin() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCabin());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCurrency());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTotal());
        }
        if (value.getPayment_gateway() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPayment_gateway());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getVersion());
        }
        if (value.getCredit_cardid() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCredit_cardid());
        }
        if (value.getBank_id() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBank_id());
        }
        if (value.getError_msg() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getError_msg());
        }
        // The has_ and is_ flag columns, positions 19 to 30, are strings as well. The exact text
        // is stored and read back with no boolean conversion in either direction.
        if (value.getHas_error() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getHas_error());
        }
        if (value.getHas_credit() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getHas_credit());
        }
        if (value.getHas_change_request() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getHas_change_request());
        }
        if (value.is_favorite() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.is_favorite());
        }
        if (value.is_hawk() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.is_hawk());
        }
        if (value.is_ticket_buying() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.is_ticket_buying());
        }
        if (value.is_expired() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.is_expired());
        }
        if (value.is_cancel_paid() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.is_cancel_paid());
        }
        if (value.is_booking() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.is_booking());
        }
        if (value.is_boarding_pass() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.is_boarding_pass());
        }
        if (value.is_archive() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.is_archive());
        }
        if (value.is_editable() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.is_editable());
        }
        // boarding_pass_url at 31 is an ordinary text column; nothing here checks its form.
        if (value.getBoarding_pass_url() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getBoarding_pass_url());
        }
        if (value.getRebook_counter() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getRebook_counter());
        }
        if (value.getSadad_ref() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getSadad_ref());
        }
        if (value.getSadad_deadline() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getSadad_deadline());
        }
        if (value.getSms_notification() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSms_notification());
        }
        if (value.getTicketing_deadline() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getTicketing_deadline());
        }
        if (value.getTicketing_deadline_tz() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getTicketing_deadline_tz());
        }
        if (value.getPurpose_of_travel_id() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getPurpose_of_travel_id());
        }
        if (value.getPurpose_of_travel_name() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getPurpose_of_travel_name());
        }
        if (value.getCorp_employee_note() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getCorp_employee_note());
        }
        // Positions 41 to 47 hold the wallet_split_ group and 48 to 54 the split_ group. The two
        // groups are parallel, each value going into its own column, and neither is derived from
        // the other here.
        if (value.getWallet_split_payment_id() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getWallet_split_payment_id());
        }
        if (value.getWallet_split_userid() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getWallet_split_userid());
        }
        if (value.getWallet_split_status() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getWallet_split_status());
        }
        if (value.getWallet_split_amount() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getWallet_split_amount());
        }
        if (value.getWallet_split_gateway() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getWallet_split_gateway());
        }
        if (value.getWallet_split_identity() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getWallet_split_identity());
        }
        if (value.getWallet_split_promo_discount() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getWallet_split_promo_discount());
        }
        if (value.getSplit_payment_id() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getSplit_payment_id());
        }
        if (value.getSplit_userid() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getSplit_userid());
        }
        if (value.getSplit_status() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getSplit_status());
        }
        if (value.getSplit_amount() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getSplit_amount());
        }
        if (value.getSplit_gateway() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getSplit_gateway());
        }
        if (value.getSplit_identity() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getSplit_identity());
        }
        if (value.getSplit_promo_discount() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getSplit_promo_discount());
        }
        // pending_payment_total at 55 is the last nullable string.
        if (value.getPending_payment_total() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getPending_payment_total());
        }
        // lastUpdated is a primitive long, so it is always bound and never NULL from this adapter;
        // getBookingDetailsByBookingId reads it back with getLong.
        stmt.bindLong(56, value.getLastUpdated());
      }
    };
    // One card row for a booking; its link is booking_id at position 12, the column
    // deleteAllCreditCardsFromBooking filters on.
    this.__insertionAdapterOfCreditCardInBookingDetails = new EntityInsertionAdapter<CreditCardInBookingDetails>(__db) {
      @Override
      public String createQuery() {
        // Thirteen columns with nullif on _id, as in the other list-style tables.
        return "INSERT OR REPLACE INTO `CreditCardInBookingDetails` (`_id`,`credit_cardid`,`cc_cvc`,`cc_number`,`cc_name`,`cc_expiration`,`cc_brand`,`verified`,`must_verify`,`is_primary`,`token_gateway`,`booking_id`,`isNotAllowed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreditCardInBookingDetails value) {
        // _id bound directly; only 0 is turned into NULL, by the SQL.
        stmt.bindLong(1, value.get_id());
        if (value.getCredit_cardid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCredit_cardid());
        }
        if (value.getCc_cvc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCc_cvc());
        }
        if (value.getCc_number() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCc_number());
        }
        if (value.getCc_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCc_name());
        }
        if (value.getCc_expiration() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCc_expiration());
        }
        if (value.getCc_brand() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCc_brand());
        }
        if (value.getVerified() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVerified());
        }
        if (value.getMust_verify() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMust_verify());
        }
        // is_primary, like verified and must_verify, is stored as the entity's string.
        if (value.is_primary() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.is_primary());
        }
        if (value.getToken_gateway() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getToken_gateway());
        }
        if (value.getBooking_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBooking_id());
        }
        // isNotAllowed is a nullable Boolean, the only boolean column among these twelve adapters.
        // true becomes 1, false becomes 0 and null stays null, so the column ends up holding 1, 0
        // or NULL.
        final Integer _tmp_13 = value.isNotAllowed() == null ? null : (value.isNotAllowed() ? 1 : 0);
        // A null Boolean therefore reaches bindNull rather than being stored as 0, which keeps
        // unknown apart from false.
        if (_tmp_13 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_13);
        }
      }
    };
    // Change request rows link to a booking through lowercase bookingid, which
    // deleteChangeRequestDetailsFromBooking filters on.
    this.__insertionAdapterOfChangeRequestDetails = new EntityInsertionAdapter<ChangeRequestDetails>(__db) {
      @Override
      public String createQuery() {
        // Twenty-four columns with nullif on _id; change_request_id at 3 is bound as a plain
        // string like any other value.
        return "INSERT OR REPLACE INTO `ChangeRequestDetails` (`_id`,`bookingid`,`change_request_id`,`user_admin_id`,`expiry_date`,`ticket_price_diff`,`service_fee`,`airline_fee`,`ask_user`,`status`,`payment_id`,`payment_method`,`payment_status`,`valid_time`,`valid_type`,`date_created`,`date_updated`,`is_altered`,`is_inform`,`is_received`,`has_payment`,`total_fee`,`is_additional_fee`,`additional_fee`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChangeRequestDetails value) {
        // Primitive _id, bound without a null check.
        stmt.bindLong(1, value.get_id());
        if (value.getBookingid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookingid());
        }
        if (value.getChange_request_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChange_request_id());
        }
        if (value.getUser_admin_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUser_admin_id());
        }
        if (value.getExpiry_date() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExpiry_date());
        }
        // ticket_price_diff and the fee columns after it are text, so amounts are stored exactly
        // as the entity's strings and any arithmetic on them happens outside this class.
        if (value.getTicket_price_diff() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTicket_price_diff());
        }
        if (value.getService_fee() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getService_fee());
        }
        if (value.getAirline_fee() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAirline_fee());
        }
        if (value.getAsk_user() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAsk_user());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        if (value.getPayment_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPayment_id());
        }
        if (value.getPayment_method() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPayment_method());
        }
        if (value.getPayment_status() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPayment_status());
        }
        if (value.getValid_time() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getValid_time());
        }
        if (value.getValid_type() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getValid_type());
        }
        if (value.getDate_created() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDate_created());
        }
        if (value.getDate_updated() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDate_updated());
        }
        // is_altered, is_inform, is_received and is_additional_fee are strings here as well.
        if (value.is_altered() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.is_altered());
        }
        if (value.is_inform() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.is_inform());
        }
        if (value.is_received() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.is_received());
        }
        if (value.getHas_payment() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getHas_payment());
        }
        if (value.getTotal_fee() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTotal_fee());
        }
        if (value.is_additional_fee() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.is_additional_fee());
        }
        // additional_fee closes the list at 24.
        if (value.getAdditional_fee() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getAdditional_fee());
        }
      }
    };
    // Change request payment rows link to a booking through bookingID, with a capital ID. SQLite
    // matches column names without regard to case, so the per-booking delete reaches it.
    this.__insertionAdapterOfPaymentDetailsChangeRequest = new EntityInsertionAdapter<PaymentDetailsChangeRequest>(__db) {
      @Override
      public String createQuery() {
        // Eleven columns with nullif on _id.
        return "INSERT OR REPLACE INTO `PaymentDetailsChangeRequest` (`_id`,`bookingID`,`payment_id`,`payment_method`,`token`,`cc_number`,`cc_brand`,`userid`,`amount`,`wallet_amount`,`is_split`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentDetailsChangeRequest value) {
        // Primitive _id, bound as is.
        stmt.bindLong(1, value.get_id());
        if (value.getBookingID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookingID());
        }
        if (value.getPayment_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPayment_id());
        }
        if (value.getPayment_method() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPayment_method());
        }
        if (value.getToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getToken());
        }
        if (value.getCc_number() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCc_number());
        }
        if (value.getCc_brand() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCc_brand());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserid());
        }
        // amount and wallet_amount are separate text columns; this adapter neither adds nor
        // compares them.
        if (value.getAmount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAmount());
        }
        if (value.getWallet_amount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWallet_amount());
        }
        // is_split is stored as the entity's string, the eleventh and last value.
        if (value.is_split() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.is_split());
        }
      }
    };
    // Esal payment rows link through lowercase bookingid; getEsalPaymentDetails returns at most
    // one of them per booking.
    this.__insertionAdapterOfEsalPaymentDetails = new EntityInsertionAdapter<EsalPaymentDetails>(__db) {
      @Override
      public String createQuery() {
        // Sixteen columns with nullif on _id. booking_sadad_id at position 2 is an ordinary text
        // value and is not the link the per-booking queries use.
        return "INSERT OR REPLACE INTO `EsalPaymentDetails` (`_id`,`booking_sadad_id`,`bookingid`,`userid`,`payment_id`,`bill_id`,`bill_expiration`,`esal_biller_name`,`biller_name`,`total`,`status`,`created_at`,`updated_at`,`status_message`,`type`,`currency`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EsalPaymentDetails value) {
        // Primitive _id, bound without a null test.
        stmt.bindLong(1, value.get_id());
        if (value.getBooking_sadad_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBooking_sadad_id());
        }
        if (value.getBookingid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookingid());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserid());
        }
        if (value.getPayment_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPayment_id());
        }
        if (value.getBill_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBill_id());
        }
        // bill_expiration is text; no date parsing happens in this adapter.
        if (value.getBill_expiration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBill_expiration());
        }
        if (value.getEsal_biller_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEsal_biller_name());
        }
        if (value.getBiller_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBiller_name());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTotal());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdated_at());
        }
        if (value.getStatus_message() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus_message());
        }
        if (value.getType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getType());
        }
        // currency closes the list at 16.
        if (value.getCurrency() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCurrency());
        }
      }
    };
    // Corporate approval data for a booking, linked through bookingId and read back by
    // getCorporateDetailsByBookingId.
    this.__insertionAdapterOfCorporateBookingDetails = new EntityInsertionAdapter<CorporateBookingDetails>(__db) {
      @Override
      public String createQuery() {
        // Thirteen columns with nullif on _id.
        return "INSERT OR REPLACE INTO `CorporateBookingDetails` (`_id`,`bookingId`,`status`,`amount`,`date_approved`,`date_declined`,`comments`,`commercial_name`,`logo`,`company_id`,`purpose_of_travel_id`,`purpose_of_travel_name`,`corp_employee_note`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CorporateBookingDetails value) {
        // Primitive _id, bound as is.
        stmt.bindLong(1, value.get_id());
        if (value.getBookingId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookingId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAmount());
        }
        if (value.getDate_approved() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate_approved());
        }
        if (value.getDate_declined() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate_declined());
        }
        if (value.getComments() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getComments());
        }
        if (value.getCommercial_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCommercial_name());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLogo());
        }
        if (value.getCompany_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCompany_id());
        }
        // purpose_of_travel_id, purpose_of_travel_name and corp_employee_note also exist on
        // BookingDetails. This adapter writes its own copies, and neither table is updated from
        // the other here.
        if (value.getPurpose_of_travel_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPurpose_of_travel_id());
        }
        if (value.getPurpose_of_travel_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPurpose_of_travel_name());
        }
        if (value.getCorp_employee_note() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCorp_employee_note());
        }
      }
    };
    // Policy check rows, saved as a list and linked through lowercase bookingid.
    this.__insertionAdapterOfCorporatePolicyBookingDetails = new EntityInsertionAdapter<CorporatePolicyBookingDetails>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns with nullif on _id; bcp_id at position 2 is an ordinary text value.
        return "INSERT OR REPLACE INTO `CorporatePolicyBookingDetails` (`_id`,`bcp_id`,`bookingid`,`policy`,`has_passed`,`reason`,`reason_ar`,`is_auto_approved`,`is_auto_reject`,`status`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CorporatePolicyBookingDetails value) {
        // Primitive _id, bound without a null test.
        stmt.bindLong(1, value.get_id());
        if (value.getBcp_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBcp_id());
        }
        if (value.getBookingid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookingid());
        }
        if (value.getPolicy() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPolicy());
        }
        // has_passed, is_auto_approved and is_auto_reject are strings, not booleans, and are
        // stored exactly as given.
        if (value.getHas_passed() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHas_passed());
        }
        if (value.getReason() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReason());
        }
        if (value.getReason_ar() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReason_ar());
        }
        if (value.is_auto_approved() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.is_auto_approved());
        }
        if (value.is_auto_reject() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.is_auto_reject());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUpdated_at());
        }
      }
    };
    // Bank transfer data for a booking. Here the booking link booking_id is the last column, 14,
    // rather than the second.
    this.__insertionAdapterOfBankTransferDetails = new EntityInsertionAdapter<BankTransferDetails>(__db) {
      @Override
      public String createQuery() {
        // Fourteen columns with nullif on _id.
        return "INSERT OR REPLACE INTO `BankTransferDetails` (`_id`,`bank_transfer_id`,`bank_id`,`name`,`name_ar`,`logo`,`holder_name`,`holder_name_ar`,`account_number`,`iban`,`status`,`date_created`,`date_updated`,`booking_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BankTransferDetails value) {
        // Primitive _id, bound as is.
        stmt.bindLong(1, value.get_id());
        if (value.getBank_transfer_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBank_transfer_id());
        }
        if (value.getBank_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBank_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getName_ar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName_ar());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLogo());
        }
        if (value.getHolder_name() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHolder_name());
        }
        if (value.getHolder_name_ar() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHolder_name_ar());
        }
        if (value.getAccount_number() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAccount_number());
        }
        if (value.getIban() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIban());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getDate_created() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDate_created());
        }
        if (value.getDate_updated() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDate_updated());
        }
        // booking_id at position 14 is the value that getBankTransferDetailsByBookingId and
        // deleteBankTransferDetails compare against.
        if (value.getBooking_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBooking_id());
        }
      }
    };
    // Airlines of a booking, saved as a list through saveAirlinesOfBookingDetails.
    this.__insertionAdapterOfAirlinesFromBookingDetails = new EntityInsertionAdapter<AirlinesFromBookingDetails>(__db) {
      @Override
      public String createQuery() {
        // Six columns: nullif on _id, then booking_id, airline_id, iata and the two name columns.
        return "INSERT OR REPLACE INTO `AirlinesFromBookingDetails` (`_id`,`booking_id`,`airline_id`,`iata`,`name`,`name_ar`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AirlinesFromBookingDetails value) {
        // Primitive _id, bound without a null test.
        stmt.bindLong(1, value.get_id());
        if (value.getBooking_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBooking_id());
        }
        if (value.getAirline_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAirline_id());
        }
        if (value.getIata() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIata());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        // name_ar is the sixth and last value.
        if (value.getName_ar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName_ar());
        }
      }
    };
    // Clear-all statements take no argument and empty the whole table for every booking; this one
    // serves deleteAllOutboundFlight.
    this.__preparedStmtOfDeleteAllOutboundFlight = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OutboundFlight";
        return _query;
      }
    };
    // Serves deleteAllPassengersOfBookingDetails and removes every passenger row of every booking.
    this.__preparedStmtOfDeleteAllPassengersOfBookingDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PassengersOfBookingDetails";
        return _query;
      }
    };
    // Per-booking form. Its single ? is bound at index 1 by deleteAllOutboundFlightsFromBooking,
    // and it filters on the same bookingId column the outbound adapter writes at position 2.
    this.__preparedStmtOfDeleteAllOutboundFlightsFromBooking = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OutboundFlight WHERE bookingId = ?";
        return _query;
      }
    };
    // Serves deleteAllInboundFlights and empties the inbound table.
    this.__preparedStmtOfDeleteAllInboundFlights = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InboundFlights";
        return _query;
      }
    };
    // Per-booking delete for InboundFlights, filtered on bookingId as written at position 2 by its
    // adapter.
    this.__preparedStmtOfDeleteAllInboundFlightsFromBooking = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InboundFlights WHERE bookingId = ?";
        return _query;
      }
    };
    // Per-booking delete for passengers, on the same bookingId column the passenger adapter
    // writes.
    this.__preparedStmtOfDeleteAllPassengersFromBooking = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PassengersOfBookingDetails WHERE bookingId = ?";
        return _query;
      }
    };
    // Empties BookingDetails; the child tables are cleared only by their own statements.
    this.__preparedStmtOfDeleteAllBookingDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BookingDetails";
        return _query;
      }
    };
    // Per-booking delete for cards, filtered on booking_id, the column written at position 12.
    this.__preparedStmtOfDeleteAllCreditCardsFromBooking = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CreditCardInBookingDetails WHERE booking_id = ?";
        return _query;
      }
    };
    // Clear-all form for the card table.
    this.__preparedStmtOfDeleteAllCreditCardInBookingDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CreditCardInBookingDetails";
        return _query;
      }
    };
    // Per-booking delete for change requests, filtered on lowercase bookingid.
    this.__preparedStmtOfDeleteChangeRequestDetailsFromBooking = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChangeRequestDetails WHERE bookingid = ?";
        return _query;
      }
    };
    // Clear-all form for change requests.
    this.__preparedStmtOfDeleteAllChangeRequestDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ChangeRequestDetails";
        return _query;
      }
    };
    // Per-booking delete filtered on bookingID; column names in SQLite are not case-sensitive, so
    // this reaches the same column however it is spelled.
    this.__preparedStmtOfDeletePaymentDetailsOfChangeRequestFromBooking = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PaymentDetailsChangeRequest WHERE bookingID = ?";
        return _query;
      }
    };
    // Clear-all form for change request payments.
    this.__preparedStmtOfDeleteAllPaymentDetailsChangeRequest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PaymentDetailsChangeRequest";
        return _query;
      }
    };
    // Per-booking delete for Esal rows, filtered on bookingid and not on booking_sadad_id.
    this.__preparedStmtOfDeleteEsalPaymentsFromBooking = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EsalPaymentDetails WHERE bookingid = ?";
        return _query;
      }
    };
    // Clear-all form for Esal rows.
    this.__preparedStmtOfDeleteAllEsalPaymentDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EsalPaymentDetails";
        return _query;
      }
    };
    // Per-booking delete for corporate details, filtered on bookingId.
    this.__preparedStmtOfDeleteCorporateBookingDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CorporateBookingDetails WHERE bookingId = ?";
        return _query;
      }
    };
    // Clear-all form for corporate details.
    this.__preparedStmtOfDeleteAllCorporateBookingDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CorporateBookingDetails";
        return _query;
      }
    };
    // Per-booking delete for policy rows, filtered on bookingid; every policy row of the booking
    // goes in one statement.
    this.__preparedStmtOfDeleteCorporatePolicyBookingDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CorporatePolicyBookingDetails WHERE bookingid = ?";
        return _query;
      }
    };
    // Clear-all form for policy rows.
    this.__preparedStmtOfDeleteAllCorporatePolicyBookingDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CorporatePolicyBookingDetails";
        return _query;
      }
    };
    // Per-booking delete for bank transfers, filtered on booking_id, their last column.
    this.__preparedStmtOfDeleteBankTransferDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BankTransferDetails WHERE booking_id = ?";
        return _query;
      }
    };
    // Clear-all form for bank transfers.
    this.__preparedStmtOfDeleteAllBankTransferDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BankTransferDetails";
        return _query;
      }
    };
    // Per-booking delete for airlines, filtered on booking_id.
    this.__preparedStmtOfDeleteAirlinesFromBookingDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AirlinesFromBookingDetails WHERE booking_id = ?";
        return _query;
      }
    };
    // Clear-all form for airlines and the last statement the constructor prepares.
    this.__preparedStmtOfDeleteAllAirlinesFromBookingDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AirlinesFromBookingDetails";
        return _query;
      }
    };
  }

  // Saves a list of outbound legs. An empty list inserts nothing and still commits an empty
  // transaction.
  @Override
  public Object saveOutboundFlightsOfBooking(final List<OutboundFlight> outboundFlights, final Continuation<? super Unit> continuation) {
    // The true flag marks a write. CoroutinesRoom runs the callable on the database's transaction
    // dispatcher, or directly when the calling coroutine already holds a Room transaction, as
    // inside saveAllBookingDetails; the caller suspends until it returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All rows of the list go in within one transaction, so either every leg is stored or, if
        // one insert throws, none of them are.
        __db.beginTransaction();
        try {
          // insert walks the list, binds each entity through the adapter's bind and executes the
          // shared INSERT OR REPLACE once per row.
          __insertionAdapterOfOutboundFlight.insert(outboundFlights);
          // Reached only when every insert has succeeded; without this call, endTransaction rolls
          // the whole list back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure alike, so the transaction is always closed; an
          // exception from insert still reaches the caller after the rollback.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Same as saveOutboundFlightsOfBooking, but the rows go into the InboundFlights table through
  // the 35-column adapter.
  @Override
  public Object saveInboundFlightsOfBooking(final List<InboundFlights> inboundFlights, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction for the whole inbound list; a failure part-way leaves none of its rows
          // stored.
          __insertionAdapterOfInboundFlights.insert(inboundFlights);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Saves a booking's passengers as one list in one transaction.
  @Override
  public Object savePassengersOfBooking(final List<PassengersOfBookingDetails> passengers, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A passenger whose _id is 0 is written with NULL for _id through the adapter's nullif,
          // so several new passengers in one list do not collide on 0.
          __insertionAdapterOfPassengersOfBookingDetails.insert(passengers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Saves the single booking header row.
  @Override
  public Object saveBookingDetails(final BookingDetails bookingDetails, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // One row; if it clashes on a key with an existing row, OR REPLACE deletes the old row
          // first, so the header ends up fully replaced rather than merged.
          __insertionAdapterOfBookingDetails.insert(bookingDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Saves one card row per call.
  @Override
  public Object saveCreditCardUsedInBooking(final CreditCardInBookingDetails creditCard, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // isNotAllowed is turned into 1, 0 or NULL inside the adapter's bind before the row is
          // written.
          __insertionAdapterOfCreditCardInBookingDetails.insert(creditCard);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Saves one change request row in its own transaction.
  @Override
  public Object saveChangeRequestDetails(final ChangeRequestDetails changeRequestDetails, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Only the ChangeRequestDetails table is touched; its payment rows are saved separately
          // by savePaymentDetailsChangeRequest.
          __insertionAdapterOfChangeRequestDetails.insert(changeRequestDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Saves one change request payment row, linked by its bookingID value.
  @Override
  public Object savePaymentDetailsChangeRequest(final PaymentDetailsChangeRequest paymentDetailsChangeRequest, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPaymentDetailsChangeRequest.insert(paymentDetailsChangeRequest);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Saves one Esal row; getEsalPaymentDetails later returns only one such row per booking.
  @Override
  public Object saveEsalPaymentDetails(final EsalPaymentDetails esalPaymentDetails, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEsalPaymentDetails.insert(esalPaymentDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Saves one corporate details row for a booking.
  @Override
  public Object saveCorporateBookingDetails(final CorporateBookingDetails corporateBookingDetails, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCorporateBookingDetails.insert(corporateBookingDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Saves a list of policy rows, all within one transaction.
  @Override
  public Object saveCorporatePoliciesOfBooking(final List<CorporatePolicyBookingDetails> listCorporatePolicyBookingDetails, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A throw on any policy row rolls back the rows already inserted from this list.
          __insertionAdapterOfCorporatePolicyBookingDetails.insert(listCorporatePolicyBookingDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Saves one bank transfer row.
  @Override
  public Object saveBankTransferDetails(final BankTransferDetails bankTransferDetails, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBankTransferDetails.insert(bankTransferDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Saves a list of airlines; the last of the save methods.
  @Override
  public Object saveAirlinesOfBookingDetails(final List<AirlinesFromBookingDetails> airlines, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAirlinesFromBookingDetails.insert(airlines);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns every outbound leg whose bookingId equals the argument, in whatever order SQLite
  // yields them, since the query has no ORDER BY. No match gives an empty list, never null.
  @Override
  public Object getOutboundsByBookingId(final String bookingId, final Continuation<? super List<OutboundFlight>> continuation) {
    // SELECT * works here because each column is later found by name, not by its place in the
    // result.
    final String _sql = "SELECT * FROM OutboundFlight WHERE bookingId = ?";
    // Takes a query object from Room's pool sized for one argument. The release in the finally
    // block below hands it back, so it must not be used once the read is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null bookingId is bound as NULL. bookingId = NULL is never true in SQL, so such a call
    // returns an empty list rather than the legs whose bookingId is NULL.
    if (bookingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingId);
    }
    // The signal is handed to CoroutinesRoom.execute, which ties it to the calling coroutine so
    // the read can be cancelled along with it.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a plain read: no transaction is opened, and the callable runs on Room's query
    // dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OutboundFlight>>() {
      @Override
      public List<OutboundFlight> call() throws Exception {
        // Runs the bound query and returns a cursor positioned before the first row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name once, before the loop. getColumnIndexOrThrow
          // throws if a name is missing, so a table lacking one of these columns fails here
          // instead of filling wrong fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
          final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
          final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_time");
          final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_time");
          final int _cursorIndexOfAirline = CursorUtil.getColumnIndexOrThrow(_cursor, "airline");
          final int _cursorIndexOfFlightNo = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_no");
          final int _cursorIndexOfTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "terminal");
          final int _cursorIndexOfTerminalTo = CursorUtil.getColumnIndexOrThrow(_cursor, "terminal_to");
          final int _cursorIndexOfStops = CursorUtil.getColumnIndexOrThrow(_cursor, "stops");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "cabin");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
          final int _cursorIndexOfClass = CursorUtil.getColumnIndexOrThrow(_cursor, "_class");
          final int _cursorIndexOfFareBasis = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_basis");
          final int _cursorIndexOfLayover = CursorUtil.getColumnIndexOrThrow(_cursor, "layover");
          final int _cursorIndexOfPrefId = CursorUtil.getColumnIndexOrThrow(_cursor, "pref_id");
          final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_date");
          final int _cursorIndexOfFlightCount = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_count");
          final int _cursorIndexOfOperatingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "operating_code");
          final int _cursorIndexOfAirlineBr = CursorUtil.getColumnIndexOrThrow(_cursor, "airline_br");
          final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfChangeRequestDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "change_request_detail_id");
          final int _cursorIndexOfChangeRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "change_request_id");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
          final int _cursorIndexOfDestinationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_city");
          final int _cursorIndexOfOriginCity = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_city");
          final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_number");
          final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_date");
          // Presized to the cursor's row count, so the list does not grow while it is filled.
          final List<OutboundFlight> _result = new ArrayList<OutboundFlight>(_cursor.getCount());
          // moveToNext from the before-first position visits each row once and returns false after
          // the last one; with zero rows the body never runs.
          while(_cursor.moveToNext()) {
            final OutboundFlight _item;
            final long _tmp_id;
            // _id is read with getLong and no null test, matching the primitive long field.
            _tmp_id = _cursor.getLong(_cursorIndexOfId);
            final String _tmpBookingId;
            // Each nullable text field is checked with isNull first, so a NULL column gives a null
            // field.
            if (_cursor.isNull(_cursorIndexOfBookingId)) {
              _tmpBookingId = null;
            } else {
              _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpDeparture;
            if (_cursor.isNull(_cursorIndexOfDeparture)) {
              _tmpDeparture = null;
            } else {
              _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
            }
            final String _tmpArrival;
            if (_cursor.isNull(_cursorIndexOfArrival)) {
              _tmpArrival = null;
            } else {
              _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
            }
            final String _tmpDeparture_time;
            if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
              _tmpDeparture_time = null;
            } else {
              _tmpDeparture_time = _cursor.getString(_cursorIndexOfDepartureTime);
            }
            final String _tmpArrival_time;
            if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
              _tmpArrival_time = null;
            } else {
              _tmpArrival_time = _cursor.getString(_cursorIndexOfArrivalTime);
            }
            final String _tmpAirline;
            if (_cursor.isNull(_cursorIndexOfAirline)) {
              _tmpAirline = null;
            } else {
              _tmpAirline = _cursor.getString(_cursorIndexOfAirline);
            }
            final String _tmpFlight_no;
            if (_cursor.isNull(_cursorIndexOfFlightNo)) {
              _tmpFlight_no = null;
            } else {
              _tmpFlight_no = _cursor.getString(_cursorIndexOfFlightNo);
            }
            final String _tmpTerminal;
            if (_cursor.isNull(_cursorIndexOfTerminal)) {
              _tmpTerminal = null;
            } else {
              _tmpTerminal = _cursor.getString(_cursorIndexOfTerminal);
            }
            final String _tmpTerminal_to;
            if (_cursor.isNull(_cursorIndexOfTerminalTo)) {
              _tmpTerminal_to = null;
            } else {
              _tmpTerminal_to = _cursor.getString(_cursorIndexOfTerminalTo);
            }
            final String _tmpStops;
            if (_cursor.isNull(_cursorIndexOfStops)) {
              _tmpStops = null;
            } else {
              _tmpStops = _cursor.getString(_cursorIndexOfStops);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpCabin;
            if (_cursor.isNull(_cursorIndexOfCabin)) {
              _tmpCabin = null;
            } else {
              _tmpCabin = _cursor.getString(_cursorIndexOfCabin);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmpGroup;
            if (_cursor.isNull(_cursorIndexOfGroup)) {
              _tmpGroup = null;
            } else {
              _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
            }
            final String _tmp_class;
            if (_cursor.isNull(_cursorIndexOfClass)) {
              _tmp_class = null;
            } else {
              _tmp_class = _cursor.getString(_cursorIndexOfClass);
            }
            final String _tmpFare_basis;
            if (_cursor.isNull(_cursorIndexOfFareBasis)) {
              _tmpFare_basis = null;
            } else {
              _tmpFare_basis = _cursor.getString(_cursorIndexOfFareBasis);
            }
            final String _tmpLayover;
            if (_cursor.isNull(_cursorIndexOfLayover)) {
              _tmpLayover = null;
            } else {
              _tmpLayover = _cursor.getString(_cursorIndexOfLayover);
            }
            final String _tmpPref_id;
            if (_cursor.isNull(_cursorIndexOfPrefId)) {
              _tmpPref_id = null;
            } else {
              _tmpPref_id = _cursor.getString(_cursorIndexOfPrefId);
            }
            final String _tmpArrival_date;
            if (_cursor.isNull(_cursorIndexOfArrivalDate)) {
              _tmpArrival_date = null;
            } else {
              _tmpArrival_date = _cursor.getString(_cursorIndexOfArrivalDate);
            }
            // flight_count is read with getInt into a nullable Integer; NULL stays null, matching
            // how the adapter bound it.
            final Integer _tmpFlight_count;
            if (_cursor.isNull(_cursorIndexOfFlightCount)) {
              _tmpFlight_count = null;
            } else {
              _tmpFlight_count = _cursor.getInt(_cursorIndexOfFlightCount);
            }
            final String _tmpOperating_code;
            if (_cursor.isNull(_cursorIndexOfOperatingCode)) {
              _tmpOperating_code = null;
            } else {
              _tmpOperating_code = _cursor.getString(_cursorIndexOfOperatingCode);
            }
            final String _tmpAirline_br;
            if (_cursor.isNull(_cursorIndexOfAirlineBr)) {
              _tmpAirline_br = null;
            } else {
              _tmpAirline_br = _cursor.getString(_cursorIndexOfAirlineBr);
            }
            final String _tmpDestination;
            if (_cursor.isNull(_cursorIndexOfDestination)) {
              _tmpDestination = null;
            } else {
              _tmpDestination = _cursor.getString(_cursorIndexOfDestination);
            }
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            final String _tmpChange_request_detail_id;
            if (_cursor.isNull(_cursorIndexOfChangeRequestDetailId)) {
              _tmpChange_request_detail_id = null;
            } else {
              _tmpChange_request_detail_id = _cursor.getString(_cursorIndexOfChangeRequestDetailId);
            }
            final String _tmpChange_request_id;
            if (_cursor.isNull(_cursorIndexOfChangeRequestId)) {
              _tmpChange_request_id = null;
            } else {
              _tmpChange_request_id = _cursor.getString(_cursorIndexOfChangeRequestId);
            }
            final String _tmpDate_created;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDate_created = null;
            } else {
              _tmpDate_created = _cursor.getString(_cursorIndexOfDateCreated);
            }
            final String _tmpDate_updated;
            if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
              _tmpDate_updated = null;
            } else {
              _tmpDate_updated = _cursor.getString(_cursorIndexOfDateUpdated);
            }
            final String _tmpDestination_city;
            if (_cursor.isNull(_cursorIndexOfDestinationCity)) {
              _tmpDestination_city = null;
            } else {
              _tmpDestination_city = _cursor.getString(_cursorIndexOfDestinationCity);
            }
            final String _tmpOrigin_city;
            if (_cursor.isNull(_cursorIndexOfOriginCity)) {
              _tmpOrigin_city = null;
            } else {
              _tmpOrigin_city = _cursor.getString(_cursorIndexOfOriginCity);
            }
            final String _tmpFlight_number;
            if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
              _tmpFlight_number = null;
            } else {
              _tmpFlight_number = _cursor.getString(_cursorIndexOfFlightNumber);
            }
            final String _tmpDeparture_date;
            if (_cursor.isNull(_cursorIndexOfDepartureDate)) {
              _tmpDeparture_date = null;
            } else {
              _tmpDeparture_date = _cursor.getString(_cursorIndexOfDepartureDate);
            }
            // The 36 constructor arguments follow the entity's field order. That order is
            // independent of the cursor's column order, which is reached only through the indexes
            // looked up above.
            _item = new OutboundFlight(_tmp_id,_tmpBookingId,_tmpDate,_tmpDeparture,_tmpArrival,_tmpDeparture_time,_tmpArrival_time,_tmpAirline,_tmpFlight_no,_tmpTerminal,_tmpTerminal_to,_tmpStops,_tmpDuration,_tmpCabin,_tmpStatus,_tmpPrice,_tmpCurrency,_tmpGroup,_tmp_class,_tmpFare_basis,_tmpLayover,_tmpPref_id,_tmpArrival_date,_tmpFlight_count,_tmpOperating_code,_tmpAirline_br,_tmpDestination,_tmpOrigin,_tmpChange_request_detail_id,_tmpChange_request_id,_tmpDate_created,_tmpDate_updated,_tmpDestination_city,_tmpOrigin_city,_tmpFlight_number,_tmpDeparture_date);
            _result.add(_item);
          }
          // The list is returned only after the loop; the finally block still closes the cursor
          // and releases the query before the caller gets it.
          return _result;
        } finally {
          // Cursor closing and query release happen even when mapping a row throws, and the pooled
          // query is released only once the cursor is done with it.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Same as getOutboundsByBookingId, but for InboundFlights, which has no flight_count to read.
  @Override
  public Object getInboundsByBookingId(final String bookingId, final Continuation<? super List<InboundFlights>> continuation) {
    // Filters on bookingId, the column the inbound adapter writes at position 2.
    final String _sql = "SELECT * FROM InboundFlights WHERE bookingId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL and matches no rows, giving an empty list.
    if (bookingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingId);
    }
    // The signal lets the calling coroutine's cancellation reach this read, as in the outbound
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InboundFlights>>() {
      @Override
      public List<InboundFlights> call() throws Exception {
        // Opens the cursor on the pooled query bound above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
          final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
          final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_time");
          final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_time");
          final int _cursorIndexOfAirline = CursorUtil.getColumnIndexOrThrow(_cursor, "airline");
          final int _cursorIndexOfFlightNo = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_no");
          final int _cursorIndexOfTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "terminal");
          final int _cursorIndexOfTerminalTo = CursorUtil.getColumnIndexOrThrow(_cursor, "terminal_to");
          final int _cursorIndexOfStops = CursorUtil.getColumnIndexOrThrow(_cursor, "stops");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "cabin");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
          final int _cursorIndexOfClass = CursorUtil.getColumnIndexOrThrow(_cursor, "_class");
          final int _cursorIndexOfFareBasis = CursorUtil.getColumnIndexOrThrow(_cursor, "fare_basis");
          final int _cursorIndexOfLayover = CursorUtil.getColumnIndexOrThrow(_cursor, "layover");
          final int _cursorIndexOfPrefId = CursorUtil.getColumnIndexOrThrow(_cursor, "pref_id");
          final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_date");
          // operating_code comes straight after arrival_date here; no flight_count column is
          // looked up, and asking for one would throw.
          final int _cursorIndexOfOperatingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "operating_code");
          final int _cursorIndexOfAirlineBr = CursorUtil.getColumnIndexOrThrow(_cursor, "airline_br");
          final int _cursorIndexOfDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfChangeRequestDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "change_request_detail_id");
          final int _cursorIndexOfChangeRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "change_request_id");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
          final int _cursorIndexOfDestinationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_city");
          final int _cursorIndexOfOriginCity = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_city");
          final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_number");
          final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_date");
          // Presized to the number of matching legs.
          final List<InboundFlights> _result = new ArrayList<InboundFlights>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InboundFlights _item;
            final long _tmp_id;
            _tmp_id = _cursor.getLong(_cursorIndexOfId);
            final String _tmpBookingId;
            if (_cursor.isNull(_cursorIndexOfBookingId)) {
              _tmpBookingId = null;
            } else {
              _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpDeparture;
            if (_cursor.isNull(_cursorIndexOfDeparture)) {
              _tmpDeparture = null;
            } else {
              _tmpDeparture = _cursor.getString(_cursorIndexOfDeparture);
            }
            final String _tmpArrival;
            if (_cursor.isNull(_cursorIndexOfArrival)) {
              _tmpArrival = null;
            } else {
              _tmpArrival = _cursor.getString(_cursorIndexOfArrival);
            }
            final String _tmpDeparture_time;
            if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
              _tmpDeparture_time = null;
            } else {
              _tmpDeparture_time = _cursor.getString(_cursorIndexOfDepartureTime);
            }
            final String _tmpArrival_time;
            if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
              _tmpArrival_time = null;
            } else {
              _tmpArrival_time = _cursor.getString(_cursorIndexOfArrivalTime);
            }
            final String _tmpAirline;
            if (_cursor.isNull(_cursorIndexOfAirline)) {
              _tmpAirline = null;
            } else {
              _tmpAirline = _cursor.getString(_cursorIndexOfAirline);
            }
            final String _tmpFlight_no;
            if (_cursor.isNull(_cursorIndexOfFlightNo)) {
              _tmpFlight_no = null;
            } else {
              _tmpFlight_no = _cursor.getString(_cursorIndexOfFlightNo);
            }
            final String _tmpTerminal;
            if (_cursor.isNull(_cursorIndexOfTerminal)) {
              _tmpTerminal = null;
            } else {
              _tmpTerminal = _cursor.getString(_cursorIndexOfTerminal);
            }
            final String _tmpTerminal_to;
            if (_cursor.isNull(_cursorIndexOfTerminalTo)) {
              _tmpTerminal_to = null;
            } else {
              _tmpTerminal_to = _cursor.getString(_cursorIndexOfTerminalTo);
            }
            final String _tmpStops;
            if (_cursor.isNull(_cursorIndexOfStops)) {
              _tmpStops = null;
            } else {
              _tmpStops = _cursor.getString(_cursorIndexOfStops);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpCabin;
            if (_cursor.isNull(_cursorIndexOfCabin)) {
              _tmpCabin = null;
            } else {
              _tmpCabin = _cursor.getString(_cursorIndexOfCabin);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmpGroup;
            if (_cursor.isNull(_cursorIndexOfGroup)) {
              _tmpGroup = null;
            } else {
              _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
            }
            final String _tmp_class;
            if (_cursor.isNull(_cursorIndexOfClass)) {
              _tmp_class = null;
            } else {
              _tmp_class = _cursor.getString(_cursorIndexOfClass);
            }
            final String _tmpFare_basis;
            if (_cursor.isNull(_cursorIndexOfFareBasis)) {
              _tmpFare_basis = null;
            } else {
              _tmpFare_basis = _cursor.getString(_cursorIndexOfFareBasis);
            }
            final String _tmpLayover;
            if (_cursor.isNull(_cursorIndexOfLayover)) {
              _tmpLayover = null;
            } else {
              _tmpLayover = _cursor.getString(_cursorIndexOfLayover);
            }
            final String _tmpPref_id;
            if (_cursor.isNull(_cursorIndexOfPrefId)) {
              _tmpPref_id = null;
            } else {
              _tmpPref_id = _cursor.getString(_cursorIndexOfPrefId);
            }
            final String _tmpArrival_date;
            if (_cursor.isNull(_cursorIndexOfArrivalDate)) {
              _tmpArrival_date = null;
            } else {
              _tmpArrival_date = _cursor.getString(_cursorIndexOfArrivalDate);
            }
            final String _tmpOperating_code;
            if (_cursor.isNull(_cursorIndexOfOperatingCode)) {
              _tmpOperating_code = null;
            } else {
              _tmpOperating_code = _cursor.getString(_cursorIndexOfOperatingCode);
            }
            final String _tmpAirline_br;
            if (_cursor.isNull(_cursorIndexOfAirlineBr)) {
              _tmpAirline_br = null;
            } else {
              _tmpAirline_br = _cursor.getString(_cursorIndexOfAirlineBr);
            }
            final String _tmpDestination;
            if (_cursor.isNull(_cursorIndexOfDestination)) {
              _tmpDestination = null;
            } else {
              _tmpDestination = _cursor.getString(_cursorIndexOfDestination);
            }
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            final String _tmpChange_request_detail_id;
            if (_cursor.isNull(_cursorIndexOfChangeRequestDetailId)) {
              _tmpChange_request_detail_id = null;
            } else {
              _tmpChange_request_detail_id = _cursor.getString(_cursorIndexOfChangeRequestDetailId);
            }
            final String _tmpChange_request_id;
            if (_cursor.isNull(_cursorIndexOfChangeRequestId)) {
              _tmpChange_request_id = null;
            } else {
              _tmpChange_request_id = _cursor.getString(_cursorIndexOfChangeRequestId);
            }
            final String _tmpDate_created;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDate_created = null;
            } else {
              _tmpDate_created = _cursor.getString(_cursorIndexOfDateCreated);
            }
            final String _tmpDate_updated;
            if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
              _tmpDate_updated = null;
            } else {
              _tmpDate_updated = _cursor.getString(_cursorIndexOfDateUpdated);
            }
            final String _tmpDestination_city;
            if (_cursor.isNull(_cursorIndexOfDestinationCity)) {
              _tmpDestination_city = null;
            } else {
              _tmpDestination_city = _cursor.getString(_cursorIndexOfDestinationCity);
            }
            final String _tmpOrigin_city;
            if (_cursor.isNull(_cursorIndexOfOriginCity)) {
              _tmpOrigin_city = null;
            } else {
              _tmpOrigin_city = _cursor.getString(_cursorIndexOfOriginCity);
            }
            final String _tmpFlight_number;
            if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
              _tmpFlight_number = null;
            } else {
              _tmpFlight_number = _cursor.getString(_cursorIndexOfFlightNumber);
            }
            final String _tmpDeparture_date;
            if (_cursor.isNull(_cursorIndexOfDepartureDate)) {
              _tmpDeparture_date = null;
            } else {
              _tmpDeparture_date = _cursor.getString(_cursorIndexOfDepartureDate);
            }
            // 35 constructor arguments: the outbound order without flight_count.
            _item = new InboundFlights(_tmp_id,_tmpBookingId,_tmpDate,_tmpDeparture,_tmpArrival,_tmpDeparture_time,_tmpArrival_time,_tmpAirline,_tmpFlight_no,_tmpTerminal,_tmpTerminal_to,_tmpStops,_tmpDuration,_tmpCabin,_tmpStatus,_tmpPrice,_tmpCurrency,_tmpGroup,_tmp_class,_tmpFare_basis,_tmpLayover,_tmpPref_id,_tmpArrival_date,_tmpOperating_code,_tmpAirline_br,_tmpDestination,_tmpOrigin,_tmpChange_request_detail_id,_tmpChange_request_id,_tmpDate_created,_tmpDate_updated,_tmpDestination_city,_tmpOrigin_city,_tmpFlight_number,_tmpDeparture_date);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and returns the pooled query even if a row fails to map.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns every passenger of the booking; an empty list when none match or when bookingId is
  // null.
  @Override
  public Object getPassengersByBookingId(final String bookingId, final Continuation<? super List<PassengersOfBookingDetails>> continuation) {
    // Filters on bookingId, the column the passenger adapter writes at position 2.
    final String _sql = "SELECT * FROM PassengersOfBookingDetails WHERE bookingId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PassengersOfBookingDetails>>() {
      @Override
      public List<PassengersOfBookingDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All 18 columns are looked up by name before any row is read; a missing one throws
          // before the loop.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfAlfursanNo = CursorUtil.getColumnIndexOrThrow(_cursor, "alfursan_no");
          final int _cursorIndexOfBpassid = CursorUtil.getColumnIndexOrThrow(_cursor, "bpassid");
          final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "family_name");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfNationality = CursorUtil.getColumnIndexOrThrow(_cursor, "nationality");
          final int _cursorIndexOfNeedAssistant = CursorUtil.getColumnIndexOrThrow(_cursor, "need_assistant");
          final int _cursorIndexOfPassengerid = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerid");
          final int _cursorIndexOfPax = CursorUtil.getColumnIndexOrThrow(_cursor, "pax");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTourCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_code");
          final int _cursorIndexOfTravelDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_document");
          final int _cursorIndexOfTravelDocumentFull = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_document_full");
          final int _cursorIndexOfTravelDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_document_type");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Presized to the number of passengers found.
          final List<PassengersOfBookingDetails> _result = new ArrayList<PassengersOfBookingDetails>(_cursor.getCount());
          // One PassengersOfBookingDetails per row, in the order SQLite returns them.
          while(_cursor.moveToNext()) {
            final PassengersOfBookingDetails _item;
            final long _tmp_id;
            _tmp_id = _cursor.getLong(_cursorIndexOfId);
            final String _tmpBookingId;
            if (_cursor.isNull(_cursorIndexOfBookingId)) {
              _tmpBookingId = null;
            } else {
              _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
            }
            final String _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getString(_cursorIndexOfAge);
            }
            final String _tmpAlfursan_no;
            if (_cursor.isNull(_cursorIndexOfAlfursanNo)) {
              _tmpAlfursan_no = null;
            } else {
              _tmpAlfursan_no = _cursor.getString(_cursorIndexOfAlfursanNo);
            }
            final String _tmpBpassid;
            if (_cursor.isNull(_cursorIndexOfBpassid)) {
              _tmpBpassid = null;
            } else {
              _tmpBpassid = _cursor.getString(_cursorIndexOfBpassid);
            }
            final String _tmpDob;
            if (_cursor.isNull(_cursorIndexOfDob)) {
              _tmpDob = null;
            } else {
              _tmpDob = _cursor.getString(_cursorIndexOfDob);
            }
            final String _tmpFamily_name;
            if (_cursor.isNull(_cursorIndexOfFamilyName)) {
              _tmpFamily_name = null;
            } else {
              _tmpFamily_name = _cursor.getString(_cursorIndexOfFamilyName);
            }
            final String _tmpFirst_name;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirst_name = null;
            } else {
              _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpNationality;
            if (_cursor.isNull(_cursorIndexOfNationality)) {
              _tmpNationality = null;
            } else {
              _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
            }
            final String _tmpNeed_assistant;
            if (_cursor.isNull(_cursorIndexOfNeedAssistant)) {
              _tmpNeed_assistant = null;
            } else {
              _tmpNeed_assistant = _cursor.getString(_cursorIndexOfNeedAssistant);
            }
            final String _tmpPassengerid;
            if (_cursor.isNull(_cursorIndexOfPassengerid)) {
              _tmpPassengerid = null;
            } else {
              _tmpPassengerid = _cursor.getString(_cursorIndexOfPassengerid);
            }
            final String _tmpPax;
            if (_cursor.isNull(_cursorIndexOfPax)) {
              _tmpPax = null;
            } else {
              _tmpPax = _cursor.getString(_cursorIndexOfPax);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpTour_code;
            if (_cursor.isNull(_cursorIndexOfTourCode)) {
              _tmpTour_code = null;
            } else {
              _tmpTour_code = _cursor.getString(_cursorIndexOfTourCode);
            }
            final String _tmpTravel_document;
            if (_cursor.isNull(_cursorIndexOfTravelDocument)) {
              _tmpTravel_document = null;
            } else {
              _tmpTravel_document = _cursor.getString(_cursorIndexOfTravelDocument);
            }
            final String _tmpTravel_document_full;
            if (_cursor.isNull(_cursorIndexOfTravelDocumentFull)) {
              _tmpTravel_document_full = null;
            } else {
              _tmpTravel_document_full = _cursor.getString(_cursorIndexOfTravelDocumentFull);
            }
            final String _tmpTravel_document_type;
            if (_cursor.isNull(_cursorIndexOfTravelDocumentType)) {
              _tmpTravel_document_type = null;
            } else {
              _tmpTravel_document_type = _cursor.getString(_cursorIndexOfTravelDocumentType);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            // 18 arguments in the entity's field order, _id first.
            _item = new PassengersOfBookingDetails(_tmp_id,_tmpBookingId,_tmpAge,_tmpAlfursan_no,_tmpBpassid,_tmpDob,_tmpFamily_name,_tmpFirst_name,_tmpNationality,_tmpNeed_assistant,_tmpPassengerid,_tmpPax,_tmpTitle,_tmpTour_code,_tmpTravel_document,_tmpTravel_document_full,_tmpTravel_document_type,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor closed and query released on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the single header row for a booking, or null when no row matches.
  @Override
  public Object getBookingDetailsByBookingId(final String booking_id, final Continuation<? super BookingDetails> continuation) {
    // Filters on lowercase bookingid, the column the adapter writes at position 1.
    final String _sql = "SELECT * FROM BookingDetails WHERE bookingid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null booking_id binds NULL, so no row matches and the result is null.
    if (booking_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, booking_id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A read without a transaction, cancellable through the signal created above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BookingDetails>() {
      @Override
      public BookingDetails call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All 56 columns are looked up before the first row is read; a missing one throws.
          final int _cursorIndexOfBookingid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfRetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ret_date");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfOneOrRet = CursorUtil.getColumnIndexOrThrow(_cursor, "one_or_ret");
          final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "adult");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final int _cursorIndexOfInfant = CursorUtil.getColumnIndexOrThrow(_cursor, "infant");
          final int _cursorIndexOfCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "cabin");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfPaymentGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_gateway");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfCreditCardid = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_cardid");
          final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "error_msg");
          final int _cursorIndexOfHasError = CursorUtil.getColumnIndexOrThrow(_cursor, "has_error");
          final int _cursorIndexOfHasCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "has_credit");
          final int _cursorIndexOfHasChangeRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "has_change_request");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfIsHawk = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hawk");
          final int _cursorIndexOfIsTicketBuying = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ticket_buying");
          final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expired");
          final int _cursorIndexOfIsCancelPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cancel_paid");
          final int _cursorIndexOfIsBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "is_booking");
          final int _cursorIndexOfIsBoardingPass = CursorUtil.getColumnIndexOrThrow(_cursor, "is_boarding_pass");
          final int _cursorIndexOfIsArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_archive");
          final int _cursorIndexOfIsEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_editable");
          final int _cursorIndexOfBoardingPassUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "boarding_pass_url");
          final int _cursorIndexOfRebookCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "rebook_counter");
          final int _cursorIndexOfSadadRef = CursorUtil.getColumnIndexOrThrow(_cursor, "sadad_ref");
          final int _cursorIndexOfSadadDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "sadad_deadline");
          final int _cursorIndexOfSmsNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_notification");
          final int _cursorIndexOfTicketingDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketing_deadline");
          final int _cursorIndexOfTicketingDeadlineTz = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketing_deadline_tz");
          final int _cursorIndexOfPurposeOfTravelId = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_of_travel_id");
          final int _cursorIndexOfPurposeOfTravelName = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_of_travel_name");
          final int _cursorIndexOfCorpEmployeeNote = CursorUtil.getColumnIndexOrThrow(_cursor, "corp_employee_note");
          final int _cursorIndexOfWalletSplitPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "wallet_split_payment_id");
          final int _cursorIndexOfWalletSplitUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "wallet_split_userid");
          final int _cursorIndexOfWalletSplitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "wallet_split_status");
          final int _cursorIndexOfWalletSplitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "wallet_split_amount");
          final int _cursorIndexOfWalletSplitGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "wallet_split_gateway");
          final int _cursorIndexOfWalletSplitIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "wallet_split_identity");
          final int _cursorIndexOfWalletSplitPromoDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "wallet_split_promo_discount");
          final int _cursorIndexOfSplitPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "split_payment_id");
          final int _cursorIndexOfSplitUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "split_userid");
          final int _cursorIndexOfSplitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "split_status");
          final int _cursorIndexOfSplitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "split_amount");
          final int _cursorIndexOfSplitGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "split_gateway");
          final int _cursorIndexOfSplitIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "split_identity");
          final int _cursorIndexOfSplitPromoDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "split_promo_discount");
          final int _cursorIndexOfPendingPaymentTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "pending_payment_total");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final BookingDetails _result;
          // Only the first row is read. moveToFirst returns false on an empty result, which gives
          // null; if several rows share the id, the one SQLite returns first is taken, and without
          // ORDER BY the query does not fix which.
          if(_cursor.moveToFirst()) {
            final String _tmpBookingid;
            if (_cursor.isNull(_cursorIndexOfBookingid)) {
              _tmpBookingid = null;
            } else {
              _tmpBookingid = _cursor.getString(_cursorIndexOfBookingid);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpRet_date;
            if (_cursor.isNull(_cursorIndexOfRetDate)) {
              _tmpRet_date = null;
            } else {
              _tmpRet_date = _cursor.getString(_cursorIndexOfRetDate);
            }
            final String _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            }
            final String _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = _cursor.getString(_cursorIndexOfTo);
            }
            final String _tmpOne_or_ret;
            if (_cursor.isNull(_cursorIndexOfOneOrRet)) {
              _tmpOne_or_ret = null;
            } else {
              _tmpOne_or_ret = _cursor.getString(_cursorIndexOfOneOrRet);
            }
            final String _tmpAdult;
            if (_cursor.isNull(_cursorIndexOfAdult)) {
              _tmpAdult = null;
            } else {
              _tmpAdult = _cursor.getString(_cursorIndexOfAdult);
            }
            final String _tmpChildren;
            if (_cursor.isNull(_cursorIndexOfChildren)) {
              _tmpChildren = null;
            } else {
              _tmpChildren = _cursor.getString(_cursorIndexOfChildren);
            }
            final String _tmpInfant;
            if (_cursor.isNull(_cursorIndexOfInfant)) {
              _tmpInfant = null;
            } else {
              _tmpInfant = _cursor.getString(_cursorIndexOfInfant);
            }
            final String _tmpCabin;
            if (_cursor.isNull(_cursorIndexOfCabin)) {
              _tmpCabin = null;
            } else {
              _tmpCabin = _cursor.getString(_cursorIndexOfCabin);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getString(_cursorIndexOfTotal);
            }
            final String _tmpPayment_gateway;
            if (_cursor.isNull(_cursorIndexOfPaymentGateway)) {
              _tmpPayment_gateway = null;
            } else {
              _tmpPayment_gateway = _cursor.getString(_cursorIndexOfPaymentGateway);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final String _tmpCredit_cardid;
            if (_cursor.isNull(_cursorIndexOfCreditCardid)) {
              _tmpCredit_cardid = null;
            } else {
              _tmpCredit_cardid = _cursor.getString(_cursorIndexOfCreditCardid);
            }
            final String _tmpBank_id;
            if (_cursor.isNull(_cursorIndexOfBankId)) {
              _tmpBank_id = null;
            } else {
              _tmpBank_id = _cursor.getString(_cursorIndexOfBankId);
            }
            final String _tmpError_msg;
            if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
              _tmpError_msg = null;
            } else {
              _tmpError_msg = _cursor.getString(_cursorIndexOfErrorMsg);
            }
            // The flag columns are read back with getString as the same text the adapter stored;
            // no boolean parsing happens here either.
            final String _tmpHas_error;
            if (_cursor.isNull(_cursorIndexOfHasError)) {
              _tmpHas_error = null;
            } else {
              _tmpHas_error = _cursor.getString(_cursorIndexOfHasError);
            }
            final String _tmpHas_credit;
            if (_cursor.isNull(_cursorIndexOfHasCredit)) {
              _tmpHas_credit = null;
            } else {
              _tmpHas_credit = _cursor.getString(_cursorIndexOfHasCredit);
            }
            final String _tmpHas_change_request;
            if (_cursor.isNull(_cursorIndexOfHasChangeRequest)) {
              _tmpHas_change_request = null;
            } else {
              _tmpHas_change_request = _cursor.getString(_cursorIndexOfHasChangeRequest);
            }
            final String _tmpIs_favorite;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmpIs_favorite = null;
            } else {
              _tmpIs_favorite = _cursor.getString(_cursorIndexOfIsFavorite);
            }
            final String _tmpIs_hawk;
            if (_cursor.isNull(_cursorIndexOfIsHawk)) {
              _tmpIs_hawk = null;
            } else {
              _tmpIs_hawk = _cursor.getString(_cursorIndexOfIsHawk);
            }
            final String _tmpIs_ticket_buying;
            if (_cursor.isNull(_cursorIndexOfIsTicketBuying)) {
              _tmpIs_ticket_buying = null;
            } else {
              _tmpIs_ticket_buying = _cursor.getString(_cursorIndexOfIsTicketBuying);
            }
            final String _tmpIs_expired;
            if (_cursor.isNull(_cursorIndexOfIsExpired)) {
              _tmpIs_expired = null;
            } else {
              _tmpIs_expired = _cursor.getString(_cursorIndexOfIsExpired);
            }
            final String _tmpIs_cancel_paid;
            if (_cursor.isNull(_cursorIndexOfIsCancelPaid)) {
              _tmpIs_cancel_paid = null;
            } else {
              _tmpIs_cancel_paid = _cursor.getString(_cursorIndexOfIsCancelPaid);
            }
            final String _tmpIs_booking;
            if (_cursor.isNull(_cursorIndexOfIsBooking)) {
              _tmpIs_booking = null;
            } else {
              _tmpIs_booking = _cursor.getString(_cursorIndexOfIsBooking);
            }
            final String _tmpIs_boarding_pass;
            if (_cursor.isNull(_cursorIndexOfIsBoardingPass)) {
              _tmpIs_boarding_pass = null;
            } else {
              _tmpIs_boarding_pass = _cursor.getString(_cursorIndexOfIsBoardingPass);
            }
            final String _tmpIs_archive;
            if (_cursor.isNull(_cursorIndexOfIsArchive)) {
              _tmpIs_archive = null;
            } else {
              _tmpIs_archive = _cursor.getString(_cursorIndexOfIsArchive);
            }
            final String _tmpIs_editable;
            if (_cursor.isNull(_cursorIndexOfIsEditable)) {
              _tmpIs_editable = null;
            } else {
              _tmpIs_editable = _cursor.getString(_cursorIndexOfIsEditable);
            }
            final String _tmpBoarding_pass_url;
            if (_cursor.isNull(_cursorIndexOfBoardingPassUrl)) {
              _tmpBoarding_pass_url = null;
            } else {
              _tmpBoarding_pass_url = _cursor.getString(_cursorIndexOfBoardingPassUrl);
            }
            final String _tmpRebook_counter;
            if (_cursor.isNull(_cursorIndexOfRebookCounter)) {
              _tmpRebook_counter = null;
            } else {
              _tmpRebook_counter = _cursor.getString(_cursorIndexOfRebookCounter);
            }
            final String _tmpSadad_ref;
            if (_cursor.isNull(_cursorIndexOfSadadRef)) {
              _tmpSadad_ref = null;
            } else {
              _tmpSadad_ref = _cursor.getString(_cursorIndexOfSadadRef);
            }
            final String _tmpSadad_deadline;
            if (_cursor.isNull(_cursorIndexOfSadadDeadline)) {
              _tmpSadad_deadline = null;
            } else {
              _tmpSadad_deadline = _cursor.getString(_cursorIndexOfSadadDeadline);
            }
            final String _tmpSms_notification;
            if (_cursor.isNull(_cursorIndexOfSmsNotification)) {
              _tmpSms_notification = null;
            } else {
              _tmpSms_notification = _cursor.getString(_cursorIndexOfSmsNotification);
            }
            final String _tmpTicketing_deadline;
            if (_cursor.isNull(_cursorIndexOfTicketingDeadline)) {
              _tmpTicketing_deadline = null;
            } else {
              _tmpTicketing_deadline = _cursor.getString(_cursorIndexOfTicketingDeadline);
            }
            final String _tmpTicketing_deadline_tz;
            if (_cursor.isNull(_cursorIndexOfTicketingDeadlineTz)) {
              _tmpTicketing_deadline_tz = null;
            } else {
              _tmpTicketing_deadline_tz = _cursor.getString(_cursorIndexOfTicketingDeadlineTz);
            }
            final String _tmpPurpose_of_travel_id;
            if (_cursor.isNull(_cursorIndexOfPurposeOfTravelId)) {
              _tmpPurpose_of_travel_id = null;
            } else {
              _tmpPurpose_of_travel_id = _cursor.getString(_cursorIndexOfPurposeOfTravelId);
            }
            final String _tmpPurpose_of_travel_name;
            if (_cursor.isNull(_cursorIndexOfPurposeOfTravelName)) {
              _tmpPurpose_of_travel_name = null;
            } else {
              _tmpPurpose_of_travel_name = _cursor.getString(_cursorIndexOfPurposeOfTravelName);
            }
            final String _tmpCorp_employee_note;
            if (_cursor.isNull(_cursorIndexOfCorpEmployeeNote)) {
              _tmpCorp_employee_note = null;
            } else {
              _tmpCorp_employee_note = _cursor.getString(_cursorIndexOfCorpEmployeeNote);
            }
            // The wallet_split_ and split_ groups are read column by column, each into its own
            // field, with no sums or checks between them.
            final String _tmpWallet_split_payment_id;
            if (_cursor.isNull(_cursorIndexOfWalletSplitPaymentId)) {
              _tmpWallet_split_payment_id = null;
            } else {
              _tmpWallet_split_payment_id = _cursor.getString(_cursorIndexOfWalletSplitPaymentId);
            }
            final String _tmpWallet_split_userid;
            if (_cursor.isNull(_cursorIndexOfWalletSplitUserid)) {
              _tmpWallet_split_userid = null;
            } else {
              _tmpWallet_split_userid = _cursor.getString(_cursorIndexOfWalletSplitUserid);
            }
            final String _tmpWallet_split_status;
            if (_cursor.isNull(_cursorIndexOfWalletSplitStatus)) {
              _tmpWallet_split_status = null;
            } else {
              _tmpWallet_split_status = _cursor.getString(_cursorIndexOfWalletSplitStatus);
            }
            final String _tmpWallet_split_amount;
            if (_cursor.isNull(_cursorIndexOfWalletSplitAmount)) {
              _tmpWallet_split_amount = null;
            } else {
              _tmpWallet_split_amount = _cursor.getString(_cursorIndexOfWalletSplitAmount);
            }
            final String _tmpWallet_split_gateway;
            if (_cursor.isNull(_cursorIndexOfWalletSplitGateway)) {
              _tmpWallet_split_gateway = null;
            } else {
              _tmpWallet_split_gateway = _cursor.getString(_cursorIndexOfWalletSplitGateway);
            }
            final String _tmpWallet_split_identity;
            if (_cursor.isNull(_cursorIndexOfWalletSplitIdentity)) {
              _tmpWallet_split_identity = null;
            } else {
              _tmpWallet_split_identity = _cursor.getString(_cursorIndexOfWalletSplitIdentity);
            }
            final String _tmpWallet_split_promo_discount;
            if (_cursor.isNull(_cursorIndexOfWalletSplitPromoDiscount)) {
              _tmpWallet_split_promo_discount = null;
            } else {
              _tmpWallet_split_promo_discount = _cursor.getString(_cursorIndexOfWalletSplitPromoDiscount);
            }
            final String _tmpSplit_payment_id;
            if (_cursor.isNull(_cursorIndexOfSplitPaymentId)) {
              _tmpSplit_payment_id = null;
            } else {
              _tmpSplit_payment_id = _cursor.getString(_cursorIndexOfSplitPaymentId);
            }
            final String _tmpSplit_userid;
            if (_cursor.isNull(_cursorIndexOfSplitUserid)) {
              _tmpSplit_userid = null;
            } else {
              _tmpSplit_userid = _cursor.getString(_cursorIndexOfSplitUserid);
            }
            final String _tmpSplit_status;
            if (_cursor.isNull(_cursorIndexOfSplitStatus)) {
              _tmpSplit_status = null;
            } else {
              _tmpSplit_status = _cursor.getString(_cursorIndexOfSplitStatus);
            }
            final String _tmpSplit_amount;
            if (_cursor.isNull(_cursorIndexOfSplitAmount)) {
              _tmpSplit_amount = null;
            } else {
              _tmpSplit_amount = _cursor.getString(_cursorIndexOfSplitAmount);
            }
            final String _tmpSplit_gateway;
            if (_cursor.isNull(_cursorIndexOfSplitGateway)) {
              _tmpSplit_gateway = null;
            } else {
              _tmpSplit_gateway = _cursor.getString(_cursorIndexOfSplitGateway);
            }
            final String _tmpSplit_identity;
            if (_cursor.isNull(_cursorIndexOfSplitIdentity)) {
              _tmpSplit_identity = null;
            } else {
              _tmpSplit_identity = _cursor.getString(_cursorIndexOfSplitIdentity);
            }
            final String _tmpSplit_promo_discount;
            if (_cursor.isNull(_cursorIndexOfSplitPromoDiscount)) {
              _tmpSplit_promo_discount = null;
            } else {
              _tmpSplit_promo_discount = _cursor.getString(_cursorIndexOfSplitPromoDiscount);
            }
            final String _tmpPending_payment_total;
            if (_cursor.isNull(_cursorIndexOfPendingPaymentTotal)) {
              _tmpPending_payment_total = null;
            } else {
              _tmpPending_payment_total = _cursor.getString(_cursorIndexOfPendingPaymentTotal);
            }
            // lastUpdated is read with getLong into a primitive, with no null test, matching the
            // always-bound value on the write side.
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            // 56 arguments with lastUpdated last, the same positions the adapter binds.
            _result = new BookingDetails(_tmpBookingid,_tmpDate,_tmpRet_date,_tmpFrom,_tmpTo,_tmpOne_or_ret,_tmpAdult,_tmpChildren,_tmpInfant,_tmpCabin,_tmpStatus,_tmpCurrency,_tmpTotal,_tmpPayment_gateway,_tmpVersion,_tmpCredit_cardid,_tmpBank_id,_tmpError_msg,_tmpHas_error,_tmpHas_credit,_tmpHas_change_request,_tmpIs_favorite,_tmpIs_hawk,_tmpIs_ticket_buying,_tmpIs_expired,_tmpIs_cancel_paid,_tmpIs_booking,_tmpIs_boarding_pass,_tmpIs_archive,_tmpIs_editable,_tmpBoarding_pass_url,_tmpRebook_counter,_tmpSadad_ref,_tmpSadad_deadline,_tmpSms_notification,_tmpTicketing_deadline,_tmpTicketing_deadline_tz,_tmpPurpose_of_travel_id,_tmpPurpose_of_travel_name,_tmpCorp_employee_note,_tmpWallet_split_payment_id,_tmpWallet_split_userid,_tmpWallet_split_status,_tmpWallet_split_amount,_tmpWallet_split_gateway,_tmpWallet_split_identity,_tmpWallet_split_promo_discount,_tmpSplit_payment_id,_tmpSplit_userid,_tmpSplit_status,_tmpSplit_amount,_tmpSplit_gateway,_tmpSplit_identity,_tmpSplit_promo_discount,_tmpPending_payment_total,_tmpLastUpdated);
          } else {
            // No row for this id: null is returned instead of throwing.
            _result = null;
          }
          return _result;
        } finally {
          // Cursor and pooled query are released on both the found and the not-found path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns one Esal row for the booking or null; the first-row rule of
  // getBookingDetailsByBookingId applies when several exist.
  @Override
  public Object getEsalPaymentDetails(final String bookingId, final Continuation<? super EsalPaymentDetails> continuation) {
    // Filters on lowercase bookingid, not on booking_sadad_id.
    final String _sql = "SELECT * FROM EsalPaymentDetails WHERE bookingid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null bookingId binds NULL, so the result is null.
    if (bookingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EsalPaymentDetails>() {
      @Override
      public EsalPaymentDetails call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All 16 columns are looked up by name first; a missing one throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfBookingSadadId = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_sadad_id");
          final int _cursorIndexOfBookingid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingid");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
          final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_id");
          final int _cursorIndexOfBillExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "bill_expiration");
          final int _cursorIndexOfEsalBillerName = CursorUtil.getColumnIndexOrThrow(_cursor, "esal_biller_name");
          final int _cursorIndexOfBillerName = CursorUtil.getColumnIndexOrThrow(_cursor, "biller_name");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "status_message");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final EsalPaymentDetails _result;
          // An empty result gives null; otherwise only the first row is mapped and any further
          // rows are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmp_id;
            // _id read as a primitive long with no null test.
            _tmp_id = _cursor.getLong(_cursorIndexOfId);
            final String _tmpBooking_sadad_id;
            if (_cursor.isNull(_cursorIndexOfBookingSadadId)) {
              _tmpBooking_sadad_id = null;
            } else {
              _tmpBooking_sadad_id = _cursor.getString(_cursorIndexOfBookingSadadId);
            }
            final String _tmpBookingid;
            if (_cursor.isNull(_cursorIndexOfBookingid)) {
              _tmpBookingid = null;
            } else {
              _tmpBookingid = _cursor.getString(_cursorIndexOfBookingid);
            }
            final String _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
            }
            final String _tmpPayment_id;
            if (_cursor.isNull(_cursorIndexOfPaymentId)) {
              _tmpPayment_id = null;
            } else {
              _tmpPayment_id = _cursor.getString(_cursorIndexOfPaymentId);
            }
            final String _tmpBill_id;
            if (_cursor.isNull(_cursorIndexOfBillId)) {
              _tmpBill_id = null;
            } else {
              _tmpBill_id = _cursor.getString(_cursorIndexOfBillId);
            }
            final String _tmpBill_expiration;
            if (_cursor.isNull(_cursorIndexOfBillExpiration)) {
              _tmpBill_expiration = null;
            } else {
              _tmpBill_expiration = _cursor.getString(_cursorIndexOfBillExpiration);
            }
            final String _tmpEsal_biller_name;
            if (_cursor.isNull(_cursorIndexOfEsalBillerName)) {
              _tmpEsal_biller_name = null;
            } else {
              _tmpEsal_biller_name = _cursor.getString(_cursorIndexOfEsalBillerName);
            }
            final String _tmpBiller_name;
            if (_cursor.isNull(_cursorIndexOfBillerName)) {
              _tmpBiller_name = null;
            } else {
              _tmpBiller_name = _cursor.getString(_cursorIndexOfBillerName);
            }
            final String _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getString(_cursorIndexOfTotal);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpStatus_message;
            if (_cursor.isNull(_cursorIndexOfStatusMessage)) {
              _tmpStatus_message = null;
            } else {
              _tmpStatus_message = _cursor.getString(_cursorIndexOfStatusMessage);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            // 16 arguments in the entity's field order.
            _result = new EsalPaymentDetails(_tmp_id,_tmpBooking_sadad_id,_tmpBookingid,_tmpUserid,_tmpPayment_id,_tmpBill_id,_tmpBill_expiration,_tmpEsal_biller_name,_tmpBiller_name,_tmpTotal,_tmpStatus,_tmpCreated_at,_tmpUpdated_at,_tmpStatus_message,_tmpType,_tmpCurrency);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cursor and query are released on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the corporate details row for a booking, or null when there is none.
  @Override
  public Object getCorporateDetailsByBookingId(final String bookingId, final Continuation<? super CorporateBookingDetails> continuation) {
    // Filters on bookingId, as written by the corporate adapter at position 2.
    final String _sql = "SELECT * FROM CorporateBookingDetails WHERE bookingId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id matches nothing, so the result is null.
    if (bookingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CorporateBookingDetails>() {
      @Override
      public CorporateBookingDetails call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // 13 columns looked up by name before reading.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfDateApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "date_approved");
          final int _cursorIndexOfDateDeclined = CursorUtil.getColumnIndexOrThrow(_cursor, "date_declined");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfCommercialName = CursorUtil.getColumnIndexOrThrow(_cursor, "commercial_name");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
          final int _cursorIndexOfPurposeOfTravelId = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_of_travel_id");
          final int _cursorIndexOfPurposeOfTravelName = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_of_travel_name");
          final int _cursorIndexOfCorpEmployeeNote = CursorUtil.getColumnIndexOrThrow(_cursor, "corp_employee_note");
          final CorporateBookingDetails _result;
          // First matching row only; an empty result yields null.
          if(_cursor.moveToFirst()) {
            final long _tmp_id;
            _tmp_id = _cursor.getLong(_cursorIndexOfId);
            final String _tmpBookingId;
            if (_cursor.isNull(_cursorIndexOfBookingId)) {
              _tmpBookingId = null;
            } else {
              _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            }
            final String _tmpDate_approved;
            if (_cursor.isNull(_cursorIndexOfDateApproved)) {
              _tmpDate_approved = null;
            } else {
              _tmpDate_approved = _cursor.getString(_cursorIndexOfDateApproved);
            }
            final String _tmpDate_declined;
            if (_cursor.isNull(_cursorIndexOfDateDeclined)) {
              _tmpDate_declined = null;
            } else {
              _tmpDate_declined = _cursor.getString(_cursorIndexOfDateDeclined);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final String _tmpCommercial_name;
            if (_cursor.isNull(_cursorIndexOfCommercialName)) {
              _tmpCommercial_name = null;
            } else {
              _tmpCommercial_name = _cursor.getString(_cursorIndexOfCommercialName);
            }
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final String _tmpCompany_id;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompany_id = null;
            } else {
              _tmpCompany_id = _cursor.getString(_cursorIndexOfCompanyId);
            }
            final String _tmpPurpose_of_travel_id;
            if (_cursor.isNull(_cursorIndexOfPurposeOfTravelId)) {
              _tmpPurpose_of_travel_id = null;
            } else {
              _tmpPurpose_of_travel_id = _cursor.getString(_cursorIndexOfPurposeOfTravelId);
            }
            final String _tmpPurpose_of_travel_name;
            if (_cursor.isNull(_cursorIndexOfPurposeOfTravelName)) {
              _tmpPurpose_of_travel_name = null;
            } else {
              _tmpPurpose_of_travel_name = _cursor.getString(_cursorIndexOfPurposeOfTravelName);
            }
            final String _tmpCorp_employee_note;
            if (_cursor.isNull(_cursorIndexOfCorpEmployeeNote)) {
              _tmpCorp_employee_note = null;
            } else {
              _tmpCorp_employee_note = _cursor.getString(_cursorIndexOfCorpEmployeeNote);
            }
            // 13 arguments in the entity's order, _id first.
            _result = new CorporateBookingDetails(_tmp_id,_tmpBookingId,_tmpStatus,_tmpAmount,_tmpDate_approved,_tmpDate_declined,_tmpComments,_tmpCommercial_name,_tmpLogo,_tmpCompany_id,_tmpPurpose_of_travel_id,_tmpPurpose_of_travel_name,_tmpCorp_employee_note);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Released on every path, including when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the bank transfer row for a booking, or null when there is none.
  @Override
  public Object getBankTransferDetailsByBookingId(final String bookingId, final Continuation<? super BankTransferDetails> continuation) {
    // Filters on booking_id, the last column of this table.
    final String _sql = "SELECT * FROM BankTransferDetails WHERE booking_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL and matches no row.
    if (bookingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BankTransferDetails>() {
      @Override
      public BankTransferDetails call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfBankTransferId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_transfer_id");
          final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ar");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "holder_name");
          final int _cursorIndexOfHolderNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "holder_name_ar");
          final int _cursorIndexOfAccountNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "account_number");
          final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
          // booking_id is looked up last, matching its place in the adapter.
          final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_id");
          final BankTransferDetails _result;
          // First matching row only; no match gives null.
          if(_cursor.moveToFirst()) {
            final long _tmp_id;
            _tmp_id = _cursor.getLong(_cursorIndexOfId);
            final String _tmpBank_transfer_id;
            if (_cursor.isNull(_cursorIndexOfBankTransferId)) {
              _tmpBank_transfer_id = null;
            } else {
              _tmpBank_transfer_id = _cursor.getString(_cursorIndexOfBankTransferId);
            }
            final String _tmpBank_id;
            if (_cursor.isNull(_cursorIndexOfBankId)) {
              _tmpBank_id = null;
            } else {
              _tmpBank_id = _cursor.getString(_cursorIndexOfBankId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpName_ar;
            if (_cursor.isNull(_cursorIndexOfNameAr)) {
              _tmpName_ar = null;
            } else {
              _tmpName_ar = _cursor.getString(_cursorIndexOfNameAr);
            }
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final String _tmpHolder_name;
            if (_cursor.isNull(_cursorIndexOfHolderName)) {
              _tmpHolder_name = null;
            } else {
              _tmpHolder_name = _cursor.getString(_cursorIndexOfHolderName);
            }
            final String _tmpHolder_name_ar;
            if (_cursor.isNull(_cursorIndexOfHolderNameAr)) {
              _tmpHolder_name_ar = null;
            } else {
              _tmpHolder_name_ar = _cursor.getString(_cursorIndexOfHolderNameAr);
            }
            final String _tmpAccount_number;
            if (_cursor.isNull(_cursorIndexOfAccountNumber)) {
              _tmpAccount_number = null;
            } else {
              _tmpAccount_number = _cursor.getString(_cursorIndexOfAccountNumber);
            }
            final String _tmpIban;
            if (_cursor.isNull(_cursorIndexOfIban)) {
              _tmpIban = null;
            } else {
              _tmpIban = _cursor.getString(_cursorIndexOfIban);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpDate_created;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDate_created = null;
            } else {
              _tmpDate_created = _cursor.getString(_cursorIndexOfDateCreated);
            }
            final String _tmpDate_updated;
            if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
              _tmpDate_updated = null;
            } else {
              _tmpDate_updated = _cursor.getString(_cursorIndexOfDateUpdated);
            }
            final String _tmpBooking_id;
            if (_cursor.isNull(_cursorIndexOfBookingId)) {
              _tmpBooking_id = null;
            } else {
              _tmpBooking_id = _cursor.getString(_cursorIndexOfBookingId);
            }
            // 14 arguments, with booking_id last as in the table.
            _result = new BankTransferDetails(_tmp_id,_tmpBank_transfer_id,_tmpBank_id,_tmpName,_tmpName_ar,_tmpLogo,_tmpHolder_name,_tmpHolder_name_ar,_tmpAccount_number,_tmpIban,_tmpStatus,_tmpDate_created,_tmpDate_updated,_tmpBooking_id);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cursor and pooled query released on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns every policy row of the booking as a list; unlike the single-row reads, all matching
  // rows are kept.
  @Override
  public Object getCorporatePoliciesByBookingId(final String bookingId, final Continuation<? super List<CorporatePolicyBookingDetails>> continuation) {
    // Filters on lowercase bookingid.
    final String _sql = "SELECT * FROM CorporatePolicyBookingDetails WHERE bookingid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id gives an empty list, not null.
    if (bookingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CorporatePolicyBookingDetails>>() {
      @Override
      public List<CorporatePolicyBookingDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // 12 columns looked up by name before the loop.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfBcpId = CursorUtil.getColumnIndexOrThrow(_cursor, "bcp_id");
          final int _cursorIndexOfBookingid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingid");
          final int _cursorIndexOfPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "policy");
          final int _cursorIndexOfHasPassed = CursorUtil.getColumnIndexOrThrow(_cursor, "has_passed");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfReasonAr = CursorUtil.getColumnIndexOrThrow(_cursor, "reason_ar");
          final int _cursorIndexOfIsAutoApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "is_auto_approved");
          final int _cursorIndexOfIsAutoReject = CursorUtil.getColumnIndexOrThrow(_cursor, "is_auto_reject");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Presized to the number of policy rows found.
          final List<CorporatePolicyBookingDetails> _result = new ArrayList<CorporatePolicyBookingDetails>(_cursor.getCount());
          // Visits each row once; zero rows leave the list empty.
          while(_cursor.moveToNext()) {
            final CorporatePolicyBookingDetails _item;
            final long _tmp_id;
            _tmp_id = _cursor.getLong(_cursorIndexOfId);
            final String _tmpBcp_id;
            if (_cursor.isNull(_cursorIndexOfBcpId)) {
              _tmpBcp_id = null;
            } else {
              _tmpBcp_id = _cursor.getString(_cursorIndexOfBcpId);
            }
            final String _tmpBookingid;
            if (_cursor.isNull(_cursorIndexOfBookingid)) {
              _tmpBookingid = null;
            } else {
              _tmpBookingid = _cursor.getString(_cursorIndexOfBookingid);
            }
            final String _tmpPolicy;
            if (_cursor.isNull(_cursorIndexOfPolicy)) {
              _tmpPolicy = null;
            } else {
              _tmpPolicy = _cursor.getString(_cursorIndexOfPolicy);
            }
            final String _tmpHas_passed;
            if (_cursor.isNull(_cursorIndexOfHasPassed)) {
              _tmpHas_passed = null;
            } else {
              _tmpHas_passed = _cursor.getString(_cursorIndexOfHasPassed);
            }
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            final String _tmpReason_ar;
            if (_cursor.isNull(_cursorIndexOfReasonAr)) {
              _tmpReason_ar = null;
            } else {
              _tmpReason_ar = _cursor.getString(_cursorIndexOfReasonAr);
            }
            final String _tmpIs_auto_approved;
            if (_cursor.isNull(_cursorIndexOfIsAutoApproved)) {
              _tmpIs_auto_approved = null;
            } else {
              _tmpIs_auto_approved = _cursor.getString(_cursorIndexOfIsAutoApproved);
            }
            final String _tmpIs_auto_reject;
            if (_cursor.isNull(_cursorIndexOfIsAutoReject)) {
              _tmpIs_auto_reject = null;
            } else {
              _tmpIs_auto_reject = _cursor.getString(_cursorIndexOfIsAutoReject);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            // 12 arguments in the entity's order.
            _item = new CorporatePolicyBookingDetails(_tmp_id,_tmpBcp_id,_tmpBookingid,_tmpPolicy,_tmpHas_passed,_tmpReason,_tmpReason_ar,_tmpIs_auto_approved,_tmpIs_auto_reject,_tmpStatus,_tmpCreated_at,_tmpUpdated_at);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor closed and query released on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns every airline of the booking; an empty list when none match or when bookingId is null.
  @Override
  public Object getAirlinesByBookingId(final String bookingId, final Continuation<? super List<AirlinesFromBookingDetails>> continuation) {
    // Filters on booking_id, the column the airlines adapter writes at position 2.
    final String _sql = "SELECT * FROM AirlinesFromBookingDetails WHERE booking_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingId);
    }
    // Cancellation signal for this read, as in the other queries.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AirlinesFromBookingDetails>>() {
      @Override
      public List<AirlinesFromBookingDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // 6 columns looked up by name.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_id");
          final int _cursorIndexOfAirlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "airline_id");
          final int _cursorIndexOfIata = CursorUtil.getColumnIndexOrThrow(_cursor, "iata");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ar");
          // Presized to the number of airline rows.
          final List<AirlinesFromBookingDetails> _result = new ArrayList<AirlinesFromBookingDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AirlinesFromBookingDetails _item;
            final long _tmp_id;
            _tmp_id = _cursor.getLong(_cursorIndexOfId);
            final String _tmpBooking_id;
            if (_cursor.isNull(_cursorIndexOfBookingId)) {
              _tmpBooking_id = null;
            } else {
              _tmpBooking_id = _cursor.getString(_cursorIndexOfBookingId);
            }
            final String _tmpAirline_id;
            if (_cursor.isNull(_cursorIndexOfAirlineId)) {
              _tmpAirline_id = null;
            } else {
              _tmpAirline_id = _cursor.getString(_cursorIndexOfAirlineId);
            }
            final String _tmpIata;
            if (_cursor.isNull(_cursorIndexOfIata)) {
              _tmpIata = null;
            } else {
              _tmpIata = _cursor.getString(_cursorIndexOfIata);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpName_ar;
            if (_cursor.isNull(_cursorIndexOfNameAr)) {
              _tmpName_ar = null;
            } else {
              _tmpName_ar = _cursor.getString(_cursorIndexOfNameAr);
            }
            // 6 arguments: _id, booking_id, airline_id, iata, name, name_ar.
            _item = new AirlinesFromBookingDetails(_tmp_id,_tmpBooking_id,_tmpAirline_id,_tmpIata,_tmpName,_tmpName_ar);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor closed and pooled query released on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Delegates to the default body declared on BookingDetailsDao and passes this instance, so every
  // save, delete or read that body calls runs through the methods of this class.
  @Override
  public Object saveAllBookingDetails(final BookingDetailsResponse bookingDetailsResponse,
      final Continuation<? super Unit> continuation) {
    // withTransaction opens one transaction around the whole body. The nested beginTransaction
    // calls of the individual saves and deletes join it, a failure in any of them marks the whole
    // transaction as failed, and nothing is committed until the body returns. Their
    // CoroutinesRoom.execute calls run directly because the coroutine already holds the
    // transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> BookingDetailsDao.DefaultImpls.saveAllBookingDetails(BookingDetailsDao_Impl.this, bookingDetailsResponse, __cont), continuation);
  }

  // Removes every outbound leg of every booking; the number of deleted rows is discarded and Unit
  // is returned.
  @Override
  public Object deleteAllOutboundFlight(final Continuation<? super Unit> continuation) {
    // A write, so true: it runs on the transaction dispatcher, or inline within an outer Room
    // transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction begins; the finally block returns it whether or not the
        // delete succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOutboundFlight.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete reports the number of removed rows, which is ignored here; an
          // empty table simply gives 0.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Commits only if setTransactionSuccessful ran, otherwise rolls back, and then hands the
          // statement back for reuse.
          __db.endTransaction();
          __preparedStmtOfDeleteAllOutboundFlight.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes every passenger row of every booking, in its own transaction.
  @Override
  public Object deleteAllPassengersOfBookingDetails(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPassengersOfBookingDetails.acquire();
        __db.beginTransaction();
        try {
          // Deletes across all bookings; there is no WHERE clause to bind.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllPassengersOfBookingDetails.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes the outbound legs of one booking only; an id with no legs deletes nothing and is not
  // an error.
  @Override
  public Object deleteAllOutboundFlightsFromBooking(final String bookingId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOutboundFlightsFromBooking.acquire();
        int _argIndex = 1;
        // The argument is bound on every call before running. A null id binds NULL, and since
        // bookingId = NULL never matches, zero rows are deleted.
        if (bookingId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bookingId);
        }
        // The delete runs in its own transaction, so it commits or rolls back as a unit.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction, then releases the statement so the next call can reuse it.
          __db.endTransaction();
          __preparedStmtOfDeleteAllOutboundFlightsFromBooking.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes every inbound leg of every booking.
  @Override
  public Object deleteAllInboundFlights(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInboundFlights.acquire();
        __db.beginTransaction();
        try {
          // No argument to bind; the whole InboundFlights table is emptied.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllInboundFlights.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes the inbound legs of one booking.
  @Override
  public Object deleteAllInboundFlightsFromBooking(final String bookingId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInboundFlightsFromBooking.acquire();
        int _argIndex = 1;
        // A null id binds NULL and deletes nothing, as with the outbound variant.
        if (bookingId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bookingId);
        }
        __db.beginTransaction();
        try {
          // Only rows whose bookingId equals the bound value are removed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllInboundFlightsFromBooking.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes the passengers of one booking, matched on bookingId.
  @Override
  public Object deleteAllPassengersFromBooking(final String bookingId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPassengersFromBooking.acquire();
        int _argIndex = 1;
        // A null id deletes no passengers.
        if (bookingId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bookingId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllPassengersFromBooking.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties BookingDetails for every booking; the related tables are left untouched by this call.
  @Override
  public Object deleteAllBookingDetails(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBookingDetails.acquire();
        __db.beginTransaction();
        try {
          // The header rows go, while their flights, passengers and payments stay until their own
          // deletes run.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllBookingDetails.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes the card rows of one booking, matched on booking_id.
  @Override
  public Object deleteAllCreditCardsFromBooking(final String bookingId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCreditCardsFromBooking.acquire();
        int _argIndex = 1;
        // A null id binds NULL and removes nothing.
        if (bookingId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bookingId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllCreditCardsFromBooking.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties the card table for every booking.
  @Override
  public Object deleteAllCreditCardInBookingDetails(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCreditCardInBookingDetails.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllCreditCardInBookingDetails.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes the change request rows of one booking, matched on bookingid; the change request
  // payment rows are removed separately by deletePaymentDetailsOfChangeRequestFromBooking.
  @Override
  public Object deleteChangeRequestDetailsFromBooking(final String bookingId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChangeRequestDetailsFromBooking.acquire();
        int _argIndex = 1;
        // A null id deletes no change requests.
        if (bookingId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bookingId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteChangeRequestDetailsFromBooking.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties the change request table.
  @Override
  public Object deleteAllChangeRequestDetails(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChangeRequestDetails.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllChangeRequestDetails.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes the change request payment rows of one booking, matched on bookingID.
  @Override
  public Object deletePaymentDetailsOfChangeRequestFromBooking(final String bookingID, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePaymentDetailsOfChangeRequestFromBooking.acquire();
        int _argIndex = 1;
        // A null bookingID binds NULL and removes nothing.
        if (bookingID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bookingID);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePaymentDetailsOfChangeRequestFromBooking.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties the change request payment table.
  @Override
  public Object deleteAllPaymentDetailsChangeRequest(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPaymentDetailsChangeRequest.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllPaymentDetailsChangeRequest.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes the Esal rows of one booking, matched on bookingid.
  @Override
  public Object deleteEsalPaymentsFromBooking(final String bookingId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEsalPaymentsFromBooking.acquire();
        int _argIndex = 1;
        // A null id deletes nothing.
        if (bookingId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bookingId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteEsalPaymentsFromBooking.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties the Esal table for every booking.
  @Override
  public Object deleteAllEsalPaymentDetails(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEsalPaymentDetails.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllEsalPaymentDetails.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes the corporate details of one booking, matched on bookingId.
  @Override
  public Object deleteCorporateBookingDetails(final String bookingId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCorporateBookingDetails.acquire();
        int _argIndex = 1;
        // A null id deletes nothing.
        if (bookingId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bookingId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCorporateBookingDetails.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties the corporate details table.
  @Override
  public Object deleteAllCorporateBookingDetails(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCorporateBookingDetails.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllCorporateBookingDetails.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes all policy rows of one booking in a single statement.
  @Override
  public Object deleteCorporatePolicyBookingDetails(final String bookingId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCorporatePolicyBookingDetails.acquire();
        int _argIndex = 1;
        // A null id binds NULL and removes no policy rows.
        if (bookingId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bookingId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCorporatePolicyBookingDetails.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties the policy table for every booking.
  @Override
  public Object deleteAllCorporatePolicyBookingDetails(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCorporatePolicyBookingDetails.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllCorporatePolicyBookingDetails.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes the bank transfer row of one booking, matched on booking_id.
  @Override
  public Object deleteBankTransferDetails(final String bookingId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBankTransferDetails.acquire();
        int _argIndex = 1;
        // A null id deletes nothing.
        if (bookingId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bookingId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteBankTransferDetails.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties the bank transfer table.
  @Override
  public Object deleteAllBankTransferDetails(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBankTransferDetails.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllBankTransferDetails.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes the airlines of one booking, matched on booking_id.
  @Override
  public Object deleteAirlinesFromBookingDetails(final String bookingId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAirlinesFromBookingDetails.acquire();
        int _argIndex = 1;
        // A null id binds NULL and deletes no airlines.
        if (bookingId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bookingId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAirlinesFromBookingDetails.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties the airlines table; the last of the clear-all deletes.
  @Override
  public Object deleteAllAirlinesFromBookingDetails(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAirlinesFromBookingDetails.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllAirlinesFromBookingDetails.release(_stmt);
        }
      }
    }, continuation);
  }

  // No column in this class goes through a type converter: every value is bound and read as text
  // or as an integer, including isNotAllowed as 1 or 0. The list of converter classes this DAO
  // needs is therefore empty, and the JSON converters of AppDatabaseConverters play no part here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
