/*
 * Stores one country-search pair in the CountrySearchData table at id 1, holding a nullable origin
 * string and a nullable destination string, with save, delete and read operations. Save passes the
 * entity to an INSERT OR REPLACE adapter. Delete runs a shared prepared DELETE that is fixed to id
 * 1. Read selects id 1 and maps the columns back, keeping any NULL as null. Each operation is a
 * suspending call through CoroutinesRoom, and the two writes each run inside an explicit
 * transaction. Delete and read act only on id 1, so they see saved data only when it was stored
 * with that id.
 */
package com.syribex.flyakeed.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syribex.flyakeed.data.entities.CountrySearchData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CountrySearchDao_Impl implements CountrySearchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CountrySearchData> __insertionAdapterOfCountrySearchData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCountrySearchData;

  public CountrySearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused. The bind order is id, countryFrom, countryTo, matching the
    // placeholders in the INSERT text.
    this.__insertionAdapterOfCountrySearchData = new EntityInsertionAdapter<CountrySearchData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CountrySearchData` (`id`,`countryFrom`,`countryTo`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountrySearchData value) {
        stmt.bindLong(1, value.getId());
        // A null string is bound as SQL NULL instead of being passed to bindString. The read path
        // turns NULL back into null, so a missing country survives a save and read.
        if (value.getCountryFrom() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountryFrom());
        }
        if (value.getCountryTo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountryTo());
        }
      }
    };
    // The DELETE is compiled once and handed out through acquire. Each acquire must be paired with
    // a release so the statement can be reused by the next delete.
    this.__preparedStmtOfDeleteCountrySearchData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CountrySearchData WHERE id = 1";
        return _query;
      }
    };
  }

  @Override
  public Object saveCountrySearchData(final CountrySearchData countrySearchData, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // OR REPLACE makes saving over an existing id replace both strings in that row, so a
          // second save is not rejected.
          __insertionAdapterOfCountrySearchData.insert(countrySearchData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteCountrySearchData(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts. It is released in the finally
        // block after endTransaction, so it is returned to the shared slot even if the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCountrySearchData.acquire();
        __db.beginTransaction();
        try {
          // When no row with id 1 exists, the delete affects zero rows and still completes
          // normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCountrySearchData.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getCountrySearchData(final Continuation<? super CountrySearchData> continuation) {
    // The query is pinned to id 1, matching the delete. A row saved under any other id is
    // invisible here.
    final String _sql = "SELECT * FROM CountrySearchData WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CountrySearchData>() {
      @Override
      public CountrySearchData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCountryFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "countryFrom");
          final int _cursorIndexOfCountryTo = CursorUtil.getColumnIndexOrThrow(_cursor, "countryTo");
          final CountrySearchData _result;
          // An empty cursor means nothing is saved under id 1, and the caller receives null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCountryFrom;
            // Checking isNull before getString keeps a stored NULL as null and distinct from any
            // string value.
            if (_cursor.isNull(_cursorIndexOfCountryFrom)) {
              _tmpCountryFrom = null;
            } else {
              _tmpCountryFrom = _cursor.getString(_cursorIndexOfCountryFrom);
            }
            final String _tmpCountryTo;
            if (_cursor.isNull(_cursorIndexOfCountryTo)) {
              _tmpCountryTo = null;
            } else {
              _tmpCountryTo = _cursor.getString(_cursorIndexOfCountryTo);
            }
            _result = new CountrySearchData(_tmpId,_tmpCountryFrom,_tmpCountryTo);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query object is released in finally, so both are freed
          // even when a column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No converters are needed because the columns are an integer and two strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
