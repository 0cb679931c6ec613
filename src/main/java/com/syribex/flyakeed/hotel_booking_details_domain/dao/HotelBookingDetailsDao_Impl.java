/*
 * Saves and loads hotel booking detail rows in a Room database for suspend callers. Writes go
 * through an insertion adapter, which turns the Information and CancellationPolicy objects into
 * strings with a type converter. Reads turn those strings back into objects with the same
 * converter. Both the insert and the query wrap their work in a Callable and pass it to
 * CoroutinesRoom.execute, which delivers the result through the Continuation argument. The
 * converter is fetched from the database once, on first use, and then shared by the write and read
 * paths.
 */
package com.syribex.flyakeed.hotel_booking_details_domain.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syribex.flyakeed.datasource.cache.converters.HotelBookingDetailsConverter;
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.CancellationPolicy;
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.Information;
import com.syribex.flyakeed.hotel_booking_details_domain.model.entity.HotelBookingDetailsEntity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HotelBookingDetailsDao_Impl implements HotelBookingDetailsDao {
  // The database that every statement and transaction runs against; it is also where the type
  // converter comes from.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; each insert binds one entity to the
  // compiled statement.
  private final EntityInsertionAdapter<HotelBookingDetailsEntity> __insertionAdapterOfHotelBookingDetailsEntity;

  // Null until its first use; getHotelBookingDetailsConverter fills it, so the write and read
  // paths share one converter instance.
  private HotelBookingDetailsConverter __hotelBookingDetailsConverter;

  public HotelBookingDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHotelBookingDetailsEntity = new EntityInsertionAdapter<HotelBookingDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting an entity whose bookingId already matches a row
        // overwrites that row instead of failing. The column order here fixes bind indexes 1 to 4
        // below.
        return "INSERT OR REPLACE INTO `HotelBookingDetailsEntity` (`bookingId`,`information`,`cancellationPolicy`,`lastUpdated`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HotelBookingDetailsEntity value) {
        stmt.bindLong(1, value.getBookingId());
        // A null from the converter is bound as SQL NULL, because bindString does not accept null.
        final String _tmp = getHotelBookingDetailsConverter().toInformation(value.getInformation());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = getHotelBookingDetailsConverter().toCancellationPolicy(value.getCancellationPolicy());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // lastUpdated is stored as the raw long, with no conversion.
        stmt.bindLong(4, value.getLastUpdated());
      }
    };
  }

  @Override
  public Object insertHotelInformationDetails(final HotelBookingDetailsEntity value,
      Continuation<? super Unit> p1) {
    // The true flag tells CoroutinesRoom that this block opens a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, and the endTransaction call in
        // finally then rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfHotelBookingDetailsEntity.insert(value);
          __db.setTransactionSuccessful();
          // Unit is what the suspend caller receives; the method returns Object so that Java code
          // can see it as a suspend function.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object getHotelInformationDetails(final int id, Continuation<? super HotelBookingDetailsEntity> p1) {
    final String _sql = "SELECT * FROM HotelBookingDetailsEntity WHERE bookingId = ?";
    // Takes a pooled statement with one argument slot; it must be released, which the finally
    // block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument indexes start at 1, and the int id is widened to long for binding.
    _statement.bindLong(_argIndex, id);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HotelBookingDetailsEntity>() {
      @Override
      public HotelBookingDetailsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the column is missing, rather than reading from a wrong index.
          final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
          final int _cursorIndexOfInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "information");
          final int _cursorIndexOfCancellationPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationPolicy");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final HotelBookingDetailsEntity _result;
          // Only the first row is mapped, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpBookingId;
            _tmpBookingId = _cursor.getInt(_cursorIndexOfBookingId);
            final String _tmp;
            // A NULL column reaches the converter as null, the mirror of the null binding on
            // insert.
            if (_cursor.isNull(_cursorIndexOfInformation)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfInformation);
            }
            final Information _tmpInformation;
            _tmpInformation = getHotelBookingDetailsConverter().fromInformation(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCancellationPolicy)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCancellationPolicy);
            }
            final CancellationPolicy _tmpCancellationPolicy;
            _tmpCancellationPolicy = getHotelBookingDetailsConverter().fromCancellationPolicy(_tmp_1);
            final long _tmpLastUpdated;
            _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            _result = new HotelBookingDetailsEntity(_tmpBookingId,_tmpInformation,_tmpCancellationPolicy,_tmpLastUpdated);
          } else {
            // When no row has this bookingId, the caller gets null.
            _result = null;
          }
          return _result;
        } finally {
          // Runs even when mapping throws, so the cursor is always closed and the pooled statement
          // is always returned.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Names the converter class this DAO needs from the database.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(HotelBookingDetailsConverter.class);
  }

  // Synchronized so that concurrent first calls cannot both see null and both fetch the converter;
  // later calls just return the cached field.
  private synchronized HotelBookingDetailsConverter getHotelBookingDetailsConverter() {
    if (__hotelBookingDetailsConverter == null) {
      __hotelBookingDetailsConverter = __db.getTypeConverter(HotelBookingDetailsConverter.class);
    }
    return __hotelBookingDetailsConverter;
  }
}
