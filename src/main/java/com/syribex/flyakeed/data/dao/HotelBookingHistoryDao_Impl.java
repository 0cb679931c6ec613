/*
 * Stores hotel booking history records in one SQLite table through Room and reads them back as
 * objects. Writes go through an insertion adapter that binds eight columns. It turns the nested
 * hotel information and payment details into JSON strings through a type converter, and reads
 * parse those JSON columns back into objects. Each operation is a suspending call that completes
 * through the given Continuation. Every write runs inside a transaction, so a failure leaves the
 * table unchanged. The write and read paths share one converter instance, which is fetched from
 * the database on first use and then cached.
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

import com.syribex.flyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.HotelBookingHistory;
import com.syribex.flyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.HotelInformation;
import com.syribex.flyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.PaymentDetails;
import com.syribex.flyakeed.data.converter.AppDatabaseConverters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HotelBookingHistoryDao_Impl implements HotelBookingHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HotelBookingHistory> __insertionAdapterOfHotelBookingHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHotelBookingHistory;

  // Null until the first call to __appDatabaseConverters(), which fills it, so the database lookup
  // happens once per DAO instance.
  private AppDatabaseConverters __appDatabaseConverters;

  public HotelBookingHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row that breaks a uniqueness constraint replaces the existing row
    // instead of failing the insert.
    this.__insertionAdapterOfHotelBookingHistory = new EntityInsertionAdapter<HotelBookingHistory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `HotelBookingHistory` (`bookingid`,`status`,`nights`,`hotel_information`,`checkin`,`checkout`,`payment_details`,`corp_logo`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HotelBookingHistory value) {
        // Placeholders are 1-based and must follow the column order in the query above. Each field
        // is checked for null first, so a missing value is stored as SQL NULL.
        if (value.getBookingid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookingid());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
        if (value.getNights() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNights());
        }
        // The converter serialises the hotel information to a JSON string. A null result is stored
        // as NULL, and on read fromHotelInformationJson then receives null.
        final String _tmp = __appDatabaseConverters().toHotelInformationJson(value.getHotel_information());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getCheckin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCheckin());
        }
        if (value.getCheckout() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCheckout());
        }
        final String _tmp_1 = __appDatabaseConverters().toPaymentDetailsJson(value.getPayment_details());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        if (value.getCorp_logo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCorp_logo());
        }
      }
    };
    // Compiled once and shared; deleteAllHotelBookingHistory borrows it with acquire and hands it
    // back with release.
    this.__preparedStmtOfDeleteAllHotelBookingHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HotelBookingHistory";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. If any bind or insert throws, endTransaction runs
  // without setTransactionSuccessful and every row of this call is rolled back. An empty list
  // commits an empty transaction.
  @Override
  public Object saveHotelBookingHistory(final List<HotelBookingHistory> hotelHistory,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHotelBookingHistory.insert(hotelHistory);
          // This must be reached before endTransaction in the finally block. When an exception
          // skips it, the transaction rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the interface's default body inside withTransaction, so whatever that body does commits
  // or rolls back as one unit.
  @Override
  public Object deleteAndInsertHistoryBookings(final List<HotelBookingHistory> bookings,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> HotelBookingHistoryDao.DefaultImpls.deleteAndInsertHistoryBookings(HotelBookingHistoryDao_Impl.this, bookings, __cont), continuation);
  }

  @Override
  public Object deleteAllHotelBookingHistory(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts. It is released in finally after
        // endTransaction, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHotelBookingHistory.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllHotelBookingHistory.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reads every row without a transaction. The cancellation signal lets Room abort the query if
  // the calling coroutine is cancelled. An empty table yields an empty list.
  @Override
  public Object getHotelBookingHistory(
      final Continuation<? super List<HotelBookingHistory>> continuation) {
    final String _sql = "SELECT * FROM HotelBookingHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HotelBookingHistory>>() {
      @Override
      public List<HotelBookingHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name once, before the loop. getColumnIndexOrThrow throws if
          // the table lacks any of the eight columns.
          final int _cursorIndexOfBookingid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
          final int _cursorIndexOfHotelInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_information");
          final int _cursorIndexOfCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin");
          final int _cursorIndexOfCheckout = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout");
          final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_details");
          final int _cursorIndexOfCorpLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "corp_logo");
          // The row count is only the initial capacity, so the list starts at the right size.
          final List<HotelBookingHistory> _result = new ArrayList<HotelBookingHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HotelBookingHistory _item;
            final String _tmpBookingid;
            // isNull is checked before getString, so a SQL NULL becomes Java null in every string
            // field.
            if (_cursor.isNull(_cursorIndexOfBookingid)) {
              _tmpBookingid = null;
            } else {
              _tmpBookingid = _cursor.getString(_cursorIndexOfBookingid);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpNights;
            if (_cursor.isNull(_cursorIndexOfNights)) {
              _tmpNights = null;
            } else {
              _tmpNights = _cursor.getString(_cursorIndexOfNights);
            }
            final HotelInformation _tmpHotel_information;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfHotelInformation)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfHotelInformation);
            }
            // Parses the stored JSON back into HotelInformation. When the column was NULL it
            // receives null, mirroring the write path.
            _tmpHotel_information = __appDatabaseConverters().fromHotelInformationJson(_tmp);
            final String _tmpCheckin;
            if (_cursor.isNull(_cursorIndexOfCheckin)) {
              _tmpCheckin = null;
            } else {
              _tmpCheckin = _cursor.getString(_cursorIndexOfCheckin);
            }
            final String _tmpCheckout;
            if (_cursor.isNull(_cursorIndexOfCheckout)) {
              _tmpCheckout = null;
            } else {
              _tmpCheckout = _cursor.getString(_cursorIndexOfCheckout);
            }
            final PaymentDetails _tmpPayment_details;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPaymentDetails)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPaymentDetails);
            }
            // Same pattern for payment details: JSON text from column 7 back into a PaymentDetails
            // object.
            _tmpPayment_details = __appDatabaseConverters().fromPaymentDetailsJson(_tmp_1);
            final String _tmpCorp_logo;
            if (_cursor.isNull(_cursorIndexOfCorpLogo)) {
              _tmpCorp_logo = null;
            } else {
              _tmpCorp_logo = _cursor.getString(_cursorIndexOfCorpLogo);
            }
            // Arguments must follow the constructor's parameter order, which matches the column
            // order used by the insert.
            _item = new HotelBookingHistory(_tmpBookingid,_tmpStatus,_tmpNights,_tmpHotel_information,_tmpCheckin,_tmpCheckout,_tmpPayment_details,_tmpCorp_logo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen in finally, so both run even
          // if a converter throws partway through the rows.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Names the single converter class this DAO fetches through getTypeConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(AppDatabaseConverters.class);
  }

  // Synchronized so that concurrent writer and reader threads cannot both run the lazy lookup at
  // once. After the first call it returns the cached instance.
  private synchronized AppDatabaseConverters __appDatabaseConverters() {
    if (__appDatabaseConverters == null) {
      __appDatabaseConverters = __db.getTypeConverter(AppDatabaseConverters.class);
    }
    return __appDatabaseConverters;
  }
}
