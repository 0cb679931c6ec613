/*
 * Saves and loads FlightBookingDetailsEntity rows in a Room database, one row per booking keyed
 * for lookup by bookingId. The insert runs INSERT OR REPLACE inside a transaction. It binds two
 * nullable text columns, two numeric columns, and thirteen nested objects that
 * FlightBookingDetailsConverter turns into strings. The read runs the same converter in the
 * reverse direction to rebuild the entity. Both methods hand their work to CoroutinesRoom.execute
 * with the caller's Continuation, and both reach the converter through one lazily filled,
 * synchronized field.
 */
package com.syribex.flyakeed.flight_booking_details_domain.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syribex.flyakeed.datasource.cache.converters.FlightBookingDetailsConverter;
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.BookingCorpPolicy;
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.BookingDetail;
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.BookingPolicy;
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.BookingPreference;
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.ContactData;
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.CorporateDetails;
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.EsalPayments;
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.Hotels;
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.Itenerary;
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.PassengersData;
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.PaymentBankDetails;
import com.syribex.flyakeed.flight_booking_details_domain.model.domain.flight_booking_details.PaymentDeductionDetails;
import com.syribex.flyakeed.flight_booking_details_domain.model.entity.FlightBookingDetailsEntity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FlightBookingDetailsDao_Impl implements FlightBookingDetailsDao {
  // Database used for transactions, queries and the type-converter lookup.
  private final RoomDatabase __db;

  // Built once in the constructor. Holds the insert SQL and the column binding for a single
  // entity.
  private final EntityInsertionAdapter<FlightBookingDetailsEntity> __insertionAdapterOfFlightBookingDetailsEntity;

  // Null until __flightBookingDetailsConverter first runs. It is not final because it is filled
  // lazily, so always go through that method rather than this field.
  private FlightBookingDetailsConverter __flightBookingDetailsConverter;

  // The converter is not fetched here. The adapter's bind method asks for it only when an insert
  // actually runs.
  public FlightBookingDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlightBookingDetailsEntity = new EntityInsertionAdapter<FlightBookingDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing row on a primary or unique key
        // replaces it instead of failing, so saving the same booking again overwrites it. The 17
        // placeholders follow the column list, and bind uses the same 1-based indexes, e.g.
        // bookingId is the 8th column and lastUpdated the 17th.
        return "INSERT OR REPLACE INTO `FlightBookingDetailsEntity` (`user`,`googleApiKey`,`bookingPreference`,`bookingDetail`,`passengersData`,`itenerary`,`contactData`,`bookingId`,`passengerSeats`,`bookingPolicies`,`paymentBankDetails`,`corporateDetails`,`esalPayments`,`paymentDeductionDetails`,`bookingCorpPolicy`,`hotels`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlightBookingDetailsEntity value) {
        // Each nullable value is tested first so that a Java null is stored as SQL NULL through
        // bindNull.
        if (value.getUser() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUser());
        }
        if (value.getGoogleApiKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGoogleApiKey());
        }
        // Object columns are stored as the converter's string form. If a to-method returns null,
        // the column gets SQL NULL, and on reading the matching from-method receives that null.
        final String _tmp = __flightBookingDetailsConverter().toBookingPreference(value.getBookingPreference());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = __flightBookingDetailsConverter().toBookingDetail(value.getBookingDetail());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2 = __flightBookingDetailsConverter().toPassengersDataList(value.getPassengersData());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3 = __flightBookingDetailsConverter().toItenerary(value.getItenerary());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4 = __flightBookingDetailsConverter().toContactData(value.getContactData());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        // bookingId and lastUpdated are bound with bindLong and have no null branch. bookingId is
        // the value getFlightBookingDetails later filters on.
        stmt.bindLong(8, value.getBookingId());
        // passengerSeats, bookingPolicies and bookingCorpPolicy are lists, so each is stored as a
        // single string per row rather than as separate rows.
        final String _tmp_5 = __flightBookingDetailsConverter().toPassengerSeatsList(value.getPassengerSeats());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_5);
        }
        final String _tmp_6 = __flightBookingDetailsConverter().toBookingPolicyList(value.getBookingPolicies());
        if (_tmp_6 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_6);
        }
        final String _tmp_7 = __flightBookingDetailsConverter().toPaymentBankDetails(value.getPaymentBankDetails());
        if (_tmp_7 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_7);
        }
        final String _tmp_8 = __flightBookingDetailsConverter().toCorporateDetails(value.getCorporateDetails());
        if (_tmp_8 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_8);
        }
        final String _tmp_9 = __flightBookingDetailsConverter().toEsalPayments(value.getEsalPayments());
        if (_tmp_9 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_9);
        }
        final String _tmp_10 = __flightBookingDetailsConverter().toPaymentDeductionDetails(value.getPaymentDeductionDetails());
        if (_tmp_10 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_10);
        }
        final String _tmp_11 = __flightBookingDetailsConverter().toBookingCorpPolicyList(value.getBookingCorpPolicy());
        if (_tmp_11 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_11);
        }
        final String _tmp_12 = __flightBookingDetailsConverter().toHotels(value.getHotels());
        if (_tmp_12 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_12);
        }
        stmt.bindLong(17, value.getLastUpdated());
      }
    };
  }

  // Returns whatever CoroutinesRoom.execute returns for the continuation, so Kotlin callers see it
  // as a suspending call that completes with Unit.
  @Override
  public Object insertFlightBookingDetails(final FlightBookingDetailsEntity value,
      final Continuation<? super Unit> continuation) {
    // The true argument tells CoroutinesRoom the block writes and needs a transaction. The
    // Callable's result or exception resumes the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful must run before endTransaction for the insert to commit. If
        // insert or a converter throws, finally ends the transaction unmarked, so the write is
        // rolled back and the exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFlightBookingDetailsEntity.insert(value);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value a Unit-returning suspend call completes with.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Completes with the matching entity, or with null when no row has this bookingId.
  @Override
  public Object getFlightBookingDetails(final int id,
      final Continuation<? super FlightBookingDetailsEntity> continuation) {
    final String _sql = "SELECT * FROM FlightBookingDetailsEntity WHERE bookingId = ?";
    // The 1 is the number of ? arguments. The statement comes from a shared pool and is handed
    // back by release in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Arguments are 1-based, matching the single placeholder in _sql.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Created so that cancelling the calling coroutine can cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument marks this as a read that runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<FlightBookingDetailsEntity>() {
      @Override
      public FlightBookingDetailsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before reading the row, so the physical
          // column order does not matter. A missing column makes getColumnIndexOrThrow throw
          // instead of reading the wrong cell.
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfGoogleApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "googleApiKey");
          final int _cursorIndexOfBookingPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingPreference");
          final int _cursorIndexOfBookingDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingDetail");
          final int _cursorIndexOfPassengersData = CursorUtil.getColumnIndexOrThrow(_cursor, "passengersData");
          final int _cursorIndexOfItenerary = CursorUtil.getColumnIndexOrThrow(_cursor, "itenerary");
          final int _cursorIndexOfContactData = CursorUtil.getColumnIndexOrThrow(_cursor, "contactData");
          final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
          final int _cursorIndexOfPassengerSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerSeats");
          final int _cursorIndexOfBookingPolicies = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingPolicies");
          final int _cursorIndexOfPaymentBankDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentBankDetails");
          final int _cursorIndexOfCorporateDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "corporateDetails");
          final int _cursorIndexOfEsalPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "esalPayments");
          final int _cursorIndexOfPaymentDeductionDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDeductionDetails");
          final int _cursorIndexOfBookingCorpPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingCorpPolicy");
          final int _cursorIndexOfHotels = CursorUtil.getColumnIndexOrThrow(_cursor, "hotels");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final FlightBookingDetailsEntity _result;
          // Only the first row is read. If the query matched nothing, moveToFirst is false and
          // _result becomes null instead of an exception being thrown.
          if(_cursor.moveToFirst()) {
            final String _tmpUser;
            // Plain text columns check isNull first so that SQL NULL becomes Java null.
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmpUser = null;
            } else {
              _tmpUser = _cursor.getString(_cursorIndexOfUser);
            }
            final String _tmpGoogleApiKey;
            if (_cursor.isNull(_cursorIndexOfGoogleApiKey)) {
              _tmpGoogleApiKey = null;
            } else {
              _tmpGoogleApiKey = _cursor.getString(_cursorIndexOfGoogleApiKey);
            }
            // Each object column is read as text and passed, possibly null, to the converter's
            // from-method to rebuild the typed value. For example, a NULL bookingPreference cell
            // reaches fromBookingPreference as null.
            final BookingPreference _tmpBookingPreference;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBookingPreference)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBookingPreference);
            }
            _tmpBookingPreference = __flightBookingDetailsConverter().fromBookingPreference(_tmp);
            final BookingDetail _tmpBookingDetail;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBookingDetail)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBookingDetail);
            }
            _tmpBookingDetail = __flightBookingDetailsConverter().fromBookingDetail(_tmp_1);
            final List<PassengersData> _tmpPassengersData;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPassengersData)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPassengersData);
            }
            _tmpPassengersData = __flightBookingDetailsConverter().fromPassengersDataList(_tmp_2);
            final Itenerary _tmpItenerary;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfItenerary)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfItenerary);
            }
            _tmpItenerary = __flightBookingDetailsConverter().fromItenerary(_tmp_3);
            final ContactData _tmpContactData;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfContactData)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfContactData);
            }
            _tmpContactData = __flightBookingDetailsConverter().fromContactData(_tmp_4);
            final int _tmpBookingId;
            // Read with getInt and no isNull check, matching the int id that the query was
            // filtered by.
            _tmpBookingId = _cursor.getInt(_cursorIndexOfBookingId);
            // Typed as List<Object>, so the element type is whatever fromPassengerSeatsList
            // produces.
            final List<Object> _tmpPassengerSeats;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPassengerSeats)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPassengerSeats);
            }
            _tmpPassengerSeats = __flightBookingDetailsConverter().fromPassengerSeatsList(_tmp_5);
            final List<BookingPolicy> _tmpBookingPolicies;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfBookingPolicies)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfBookingPolicies);
            }
            _tmpBookingPolicies = __flightBookingDetailsConverter().fromBookingPolicyList(_tmp_6);
            final PaymentBankDetails _tmpPaymentBankDetails;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPaymentBankDetails)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPaymentBankDetails);
            }
            _tmpPaymentBankDetails = __flightBookingDetailsConverter().fromPaymentBankDetails(_tmp_7);
            final CorporateDetails _tmpCorporateDetails;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCorporateDetails)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCorporateDetails);
            }
            _tmpCorporateDetails = __flightBookingDetailsConverter().fromCorporateDetails(_tmp_8);
            final EsalPayments _tmpEsalPayments;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfEsalPayments)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfEsalPayments);
            }
            _tmpEsalPayments = __flightBookingDetailsConverter().fromEsalPayments(_tmp_9);
            final PaymentDeductionDetails _tmpPaymentDeductionDetails;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfPaymentDeductionDetails)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfPaymentDeductionDetails);
            }
            _tmpPaymentDeductionDetails = __flightBookingDetailsConverter().fromPaymentDeductionDetails(_tmp_10);
            final List<BookingCorpPolicy> _tmpBookingCorpPolicy;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfBookingCorpPolicy)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfBookingCorpPolicy);
            }
            _tmpBookingCorpPolicy = __flightBookingDetailsConverter().fromBookingCorpPolicyList(_tmp_11);
            final Hotels _tmpHotels;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfHotels)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfHotels);
            }
            _tmpHotels = __flightBookingDetailsConverter().fromHotels(_tmp_12);
            final long _tmpLastUpdated;
            // Read as a long with no null check, mirroring the bindLong used when the row was
            // written.
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            // Arguments are passed in the same order as the INSERT column list: user first and
            // lastUpdated last.
            _result = new FlightBookingDetailsEntity(_tmpUser,_tmpGoogleApiKey,_tmpBookingPreference,_tmpBookingDetail,_tmpPassengersData,_tmpItenerary,_tmpContactData,_tmpBookingId,_tmpPassengerSeats,_tmpBookingPolicies,_tmpPaymentBankDetails,_tmpCorporateDetails,_tmpEsalPayments,_tmpPaymentDeductionDetails,_tmpBookingCorpPolicy,_tmpHotels,_tmpLastUpdated);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs even when a column lookup or converter throws, so the cursor is always closed and
          // the pooled statement always returned.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Lists the converter classes this DAO fetches from the database through getTypeConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(FlightBookingDetailsConverter.class);
  }

  // synchronized so that the insert and read paths, which can run on different threads, fetch and
  // cache one converter instance. Every bind and read step calls this method, so the first use
  // from either path fills the field.
  private synchronized FlightBookingDetailsConverter __flightBookingDetailsConverter() {
    if (__flightBookingDetailsConverter == null) {
      __flightBookingDetailsConverter = __db.getTypeConverter(FlightBookingDetailsConverter.class);
    }
    return __flightBookingDetailsConverter;
  }
}
