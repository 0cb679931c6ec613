/*
 * Stores one one-way flight search form as the row with id 1 in the OneWaySearchEntity table. It
 * offers a whole-row insert-or-replace, a delete, a Flow that re-reads the full row whenever the
 * table changes, and suspend getters and setters for single columns. Every query and update is
 * keyed on id = 1, so all methods share that one row as common state. The setters only UPDATE, so
 * they change nothing until a row with id 1 has been written, for example by saveOneWaySearchData
 * with an entity whose id is 1. Object-valued columns (corporate account, purpose, tag) are stored
 * as JSON text and go through AppDatabaseConverters in both directions.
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

import com.syribex.flyakeed.ApiModels.Tag;
import com.syribex.flyakeed.ApiModels.UserProfile;
import com.syribex.flyakeed.data.converter.AppDatabaseConverters;
import com.syribex.flyakeed.data.entities.OneWaySearchEntity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements OneWaySearchDao on a RoomDatabase. Every fixed-key write has one reusable statement
 * object built once in the constructor. Each read builds a fresh RoomSQLiteQuery per call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OneWaySearchDao_Impl implements OneWaySearchDao {
  // Database that runs every statement, transaction and query here. Type converters are also
  // fetched from it.
  private final RoomDatabase __db;

  // Writes a whole entity with INSERT OR REPLACE, so inserting an entity whose id already exists
  // overwrites that row's other columns instead of failing.
  private final EntityInsertionAdapter<OneWaySearchEntity> __insertionAdapterOfOneWaySearchEntity;

  // Each SharedSQLiteStatement field holds one fixed SQL text with at most one ? parameter.
  // Callers acquire it, bind it, execute it and release it so it can be reused by later calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOneWaySearchData;

  // Single-column UPDATE statements like this one all end in WHERE id = 1, so none of them can
  // create the row or touch any other row.
  private final SharedSQLiteStatement __preparedStmtOfSetAdultSelected;

  private final SharedSQLiteStatement __preparedStmtOfSetChildSelected;

  private final SharedSQLiteStatement __preparedStmtOfSetInfantSelected;

  private final SharedSQLiteStatement __preparedStmtOfSetCabinType;

  private final SharedSQLiteStatement __preparedStmtOfSetPurposeSelected;

  private final SharedSQLiteStatement __preparedStmtOfSetCorpSelected;

  private final SharedSQLiteStatement __preparedStmtOfSetCorporateTravel;

  private final SharedSQLiteStatement __preparedStmtOfSetBreakdownHeightUI;

  private final SharedSQLiteStatement __preparedStmtOfSetCountryFrom;

  private final SharedSQLiteStatement __preparedStmtOfSetCountryTo;

  private final SharedSQLiteStatement __preparedStmtOfSetReturnDateLong;

  private final SharedSQLiteStatement __preparedStmtOfSetDepartureDateLong;

  // Cache for the type converter instance. It stays null until __appDatabaseConverters() first
  // asks the database for it.
  private AppDatabaseConverters __appDatabaseConverters;

  // Only builds the insertion adapter and the shared statements from their SQL text; no SQL runs
  // in the constructor.
  public OneWaySearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOneWaySearchEntity = new EntityInsertionAdapter<OneWaySearchEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list order fixes the bind indexes 1 to 15 used in bind below. A column added,
        // removed or moved here must be changed in both places, or values land in the wrong
        // columns.
        return "INSERT OR REPLACE INTO `OneWaySearchEntity` (`id`,`countryFrom`,`countryTo`,`departureDate`,`returnDate`,`adults`,`children`,`infants`,`cabinSelected`,`isCorporateTravel`,`corpId`,`corpSelected`,`purposeSelected`,`tagSelected`,`nBreakdownHeightUI`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OneWaySearchEntity value) {
        // The id is written exactly as the entity carries it. Only a row with id 1 is seen by the
        // getters, setters, delete and Flow in this class.
        stmt.bindLong(1, value.getId());
        // Nullable text columns bind SQL NULL for a null field, because bindString is not given
        // null here.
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
        // Dates and the three passenger counts are bound as plain integers with no null case,
        // since the getters return primitive values.
        stmt.bindLong(4, value.getDepartureDate());
        stmt.bindLong(5, value.getReturnDate());
        stmt.bindLong(6, value.getAdults());
        stmt.bindLong(7, value.getChildren());
        stmt.bindLong(8, value.getInfants());
        if (value.getCabinSelected() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCabinSelected());
        }
        // The boolean is stored as 1 or 0. The readers below treat any nonzero integer as true.
        final int _tmp_10 = value.isCorporateTravel() ? 1 : 0;
        stmt.bindLong(10, _tmp_10);
        if (value.getCorpId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCorpId());
        }
        // The corporate account is turned into JSON text by the converter, and a null string from
        // it is stored as SQL NULL. The same pattern follows for purpose and tag.
        final String _tmp_12 = __appDatabaseConverters().toCorpAccountJson(value.getCorpSelected());
        if (_tmp_12 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_12);
        }
        final String _tmp_13 = __appDatabaseConverters().toPurposeTypeJson(value.getPurposeSelected());
        if (_tmp_13 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_13);
        }
        final String _tmp_14 = __appDatabaseConverters().toTagJson(value.getTagSelected());
        if (_tmp_14 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_14);
        }
        // The last bind index, 15, must match the fifteenth name in the column list above.
        stmt.bindLong(15, value.getNBreakdownHeightUI());
      }
    };
    // Removes only the row with id 1. Once it runs, every getter returns null and the Flow emits
    // null until the row is saved again.
    this.__preparedStmtOfDeleteOneWaySearchData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Fixed SQL with no parameters, so executeUpdateDelete needs no binding first.
        final String _query = "DELETE FROM OneWaySearchEntity WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetAdultSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OneWaySearchEntity SET adults = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetChildSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OneWaySearchEntity SET children = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetInfantSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OneWaySearchEntity SET infants = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetCabinType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OneWaySearchEntity SET cabinSelected = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetPurposeSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OneWaySearchEntity SET purposeSelected = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetCorpSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OneWaySearchEntity SET corpSelected = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetCorporateTravel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OneWaySearchEntity SET isCorporateTravel = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetBreakdownHeightUI = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OneWaySearchEntity SET nBreakdownHeightUI = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetCountryFrom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OneWaySearchEntity SET countryFrom = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetCountryTo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OneWaySearchEntity SET countryTo = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetReturnDateLong = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OneWaySearchEntity SET returnDate = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetDepartureDateLong = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OneWaySearchEntity SET departureDate = ? WHERE id = 1";
        return _query;
      }
    };
  }

  @Override
  public Object saveOneWaySearchData(final OneWaySearchEntity oneWayData, final Continuation<? super Unit> continuation) {
    // The true flag makes CoroutinesRoom run the Callable as a write for the suspending caller.
    // The returned Object is either the suspension marker or Unit, as with any Kotlin suspend
    // function called from Java.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
        // block rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOneWaySearchEntity.insert(oneWayData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteOneWaySearchData(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the finally
        // block after endTransaction. That returns it for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOneWaySearchData.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOneWaySearchData.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<OneWaySearchEntity> getOneWaySearchData() {
    // The query has no bind arguments, which is why the acquired RoomSQLiteQuery is created with 0
    // parameters.
    final String _sql = "SELECT * FROM OneWaySearchEntity WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow watches the OneWaySearchEntity table and re-runs call() after each write to it that
    // the database reports. So every save, delete or setter above leads to a fresh emission, which
    // is null when no row with id 1 exists.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"OneWaySearchEntity"}, new Callable<OneWaySearchEntity>() {
      @Override
      public OneWaySearchEntity call() throws Exception {
        // The false argument means the cursor is not wrapped for a transaction, and null means no
        // cancellation signal; stopping collection of the Flow is what ends the work.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the order of columns in SELECT * does not
          // matter. A renamed or missing column throws here instead of reading the wrong value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCountryFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "countryFrom");
          final int _cursorIndexOfCountryTo = CursorUtil.getColumnIndexOrThrow(_cursor, "countryTo");
          final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
          final int _cursorIndexOfReturnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "returnDate");
          final int _cursorIndexOfAdults = CursorUtil.getColumnIndexOrThrow(_cursor, "adults");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final int _cursorIndexOfInfants = CursorUtil.getColumnIndexOrThrow(_cursor, "infants");
          final int _cursorIndexOfCabinSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinSelected");
          final int _cursorIndexOfIsCorporateTravel = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorporateTravel");
          final int _cursorIndexOfCorpId = CursorUtil.getColumnIndexOrThrow(_cursor, "corpId");
          final int _cursorIndexOfCorpSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "corpSelected");
          final int _cursorIndexOfPurposeSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "purposeSelected");
          final int _cursorIndexOfTagSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "tagSelected");
          final int _cursorIndexOfNBreakdownHeightUI = CursorUtil.getColumnIndexOrThrow(_cursor, "nBreakdownHeightUI");
          final OneWaySearchEntity _result;
          // Only the first row of the result is read. An empty result gives null and skips every
          // column read and converter call.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCountryFrom;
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
            final long _tmpDepartureDate;
            // Dates and counts are read with getLong and getInt, which give primitives. A NULL in
            // these columns cannot be told apart from the number read for it.
            _tmpDepartureDate = _cursor.getLong(_cursorIndexOfDepartureDate);
            final long _tmpReturnDate;
            _tmpReturnDate = _cursor.getLong(_cursorIndexOfReturnDate);
            final int _tmpAdults;
            _tmpAdults = _cursor.getInt(_cursorIndexOfAdults);
            final int _tmpChildren;
            _tmpChildren = _cursor.getInt(_cursorIndexOfChildren);
            final int _tmpInfants;
            _tmpInfants = _cursor.getInt(_cursorIndexOfInfants);
            final String _tmpCabinSelected;
            if (_cursor.isNull(_cursorIndexOfCabinSelected)) {
              _tmpCabinSelected = null;
            } else {
              _tmpCabinSelected = _cursor.getString(_cursorIndexOfCabinSelected);
            }
            final boolean _tmpIsCorporateTravel;
            final int _tmp_tmpIsCorporateTravel;
            _tmp_tmpIsCorporateTravel = _cursor.getInt(_cursorIndexOfIsCorporateTravel);
            // Any nonzero stored value becomes true; for example, a stored 2 reads as true and 0
            // reads as false.
            _tmpIsCorporateTravel = _tmp_tmpIsCorporateTravel != 0;
            final String _tmpCorpId;
            if (_cursor.isNull(_cursorIndexOfCorpId)) {
              _tmpCorpId = null;
            } else {
              _tmpCorpId = _cursor.getString(_cursorIndexOfCorpId);
            }
            final String _tmp_tmpCorpSelectedJson;
            if (_cursor.isNull(_cursorIndexOfCorpSelected)) {
              _tmp_tmpCorpSelectedJson = null;
            } else {
              _tmp_tmpCorpSelectedJson = _cursor.getString(_cursorIndexOfCorpSelected);
            }
            // A NULL column passes null to fromCorpAccountJson. Whatever the converter returns for
            // null becomes the entity field. Purpose and tag below follow the same path.
            final UserProfile.CorpAccount _tmpCorpSelected = __appDatabaseConverters().fromCorpAccountJson(_tmp_tmpCorpSelectedJson);
            final String _tmp_tmpPurposeSelectedJson;
            if (_cursor.isNull(_cursorIndexOfPurposeSelected)) {
              _tmp_tmpPurposeSelectedJson = null;
            } else {
              _tmp_tmpPurposeSelectedJson = _cursor.getString(_cursorIndexOfPurposeSelected);
            }
            final UserProfile.PurposeType _tmpPurposeSelected = __appDatabaseConverters().fromPurposeTypeJson(_tmp_tmpPurposeSelectedJson);
            final String _tmp_tmpTagSelectedJson;
            if (_cursor.isNull(_cursorIndexOfTagSelected)) {
              _tmp_tmpTagSelectedJson = null;
            } else {
              _tmp_tmpTagSelectedJson = _cursor.getString(_cursorIndexOfTagSelected);
            }
            final Tag _tmpTagSelected = __appDatabaseConverters().fromTagJson(_tmp_tmpTagSelectedJson);
            final int _tmpNBreakdownHeightUI;
            _tmpNBreakdownHeightUI = _cursor.getInt(_cursorIndexOfNBreakdownHeightUI);
            // Arguments are passed in the entity constructor's parameter order, which must stay
            // aligned with the fifteen values read above.
            _result = new OneWaySearchEntity(_tmpId,_tmpCountryFrom,_tmpCountryTo,_tmpDepartureDate,_tmpReturnDate,_tmpAdults,_tmpChildren,_tmpInfants,_tmpCabinSelected,_tmpIsCorporateTravel,_tmpCorpId,_tmpCorpSelected,_tmpPurposeSelected,_tmpTagSelected,_tmpNBreakdownHeightUI);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same query object serves every re-run of call() for the life of the Flow. It cannot be
      // released after each read, so it is released only when this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Gives null in two cases: when no row with id 1 exists, and when the adults column is NULL. A
  // caller cannot tell these apart from the result.
  @Override
  public Object getAdults(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT adults FROM OneWaySearchEntity WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets cancelling the calling coroutine abort the running query. The
    // false flag marks this as a read with no transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // Boxing into Integer is what lets a NULL column surface as null instead of 0.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This one-shot query is released right after use, in the finally block, whether or not
          // the read threw.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Binds the new count to the single ? parameter. If no row with id 1 exists, zero rows change
  // and no error is raised. For example, setAdultSelected(2) before any save leaves getAdults
  // returning null.
  @Override
  public Object setAdultSelected(final int value, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetAdultSelected.acquire();
        int _argIndex = 1;
        // The int is widened to long for binding; no range check is made, so a negative count is
        // stored as given.
        _stmt.bindLong(_argIndex, value);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetAdultSelected.release(_stmt);
        }
      }
    }, continuation);
  }

  // Same read path as getAdults, for the children column; null for both a missing row and a NULL
  // value.
  @Override
  public Object getChildren(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT children FROM OneWaySearchEntity WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Overwrites the children count of row 1 inside a transaction that rolls back if the update
  // throws.
  @Override
  public Object setChildSelected(final int value, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetChildSelected.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, value);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetChildSelected.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reads the infants column of row 1 with the same null rules as the other count getters.
  @Override
  public Object getInfants(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT infants FROM OneWaySearchEntity WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Overwrites the infants count of row 1; with no such row this is a no-op.
  @Override
  public Object setInfantSelected(final int value, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetInfantSelected.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, value);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetInfantSelected.release(_stmt);
        }
      }
    }, continuation);
  }

  // The column text is returned as is, with null for both a missing row and a NULL value.
  @Override
  public Object getCabinSelected(final Continuation<? super String> continuation) {
    final String _sql = "SELECT cabinSelected FROM OneWaySearchEntity WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // A null cabinType binds SQL NULL, which clears the stored cabin instead of leaving the old
  // value.
  @Override
  public Object setCabinType(final String cabinType, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetCabinType.acquire();
        int _argIndex = 1;
        if (cabinType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cabinType);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetCabinType.release(_stmt);
        }
      }
    }, continuation);
  }

  // When the row exists, the stored text (or null for a NULL column) goes through
  // fromPurposeTypeJson. When no row exists, null is returned without calling the converter.
  @Override
  public Object getPurposeSelected(final Continuation<? super UserProfile.PurposeType> continuation) {
    final String _sql = "SELECT purposeSelected FROM OneWaySearchEntity WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserProfile.PurposeType>() {
      @Override
      public UserProfile.PurposeType call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final UserProfile.PurposeType _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = __appDatabaseConverters().fromPurposeTypeJson(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The purpose is encoded with toPurposeTypeJson before binding, so the stored text matches what
  // the Flow and getPurposeSelected decode. A null encoding stores SQL NULL.
  @Override
  public Object setPurposeSelected(final UserProfile.PurposeType purposeSelected, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetPurposeSelected.acquire();
        int _argIndex = 1;
        final String _tmp_purposeSelected = __appDatabaseConverters().toPurposeTypeJson(purposeSelected);
        if (_tmp_purposeSelected == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_purposeSelected);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetPurposeSelected.release(_stmt);
        }
      }
    }, continuation);
  }

  // This class has no single-column setter for corpId; the value changes only when a whole entity
  // is saved through saveOneWaySearchData.
  @Override
  public Object getCorpId(final Continuation<? super String> continuation) {
    final String _sql = "SELECT corpId FROM OneWaySearchEntity WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Decodes the corpSelected JSON text with fromCorpAccountJson when the row exists, and returns
  // null without decoding when it does not.
  @Override
  public Object getCorpSelected(final Continuation<? super UserProfile.CorpAccount> continuation) {
    final String _sql = "SELECT corpSelected FROM OneWaySearchEntity WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserProfile.CorpAccount>() {
      @Override
      public UserProfile.CorpAccount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final UserProfile.CorpAccount _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = __appDatabaseConverters().fromCorpAccountJson(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The account is encoded with toCorpAccountJson, the same conversion the insertion adapter uses
  // for column 12, so single-column writes and whole-row writes store the same format.
  @Override
  public Object setCorpSelected(final UserProfile.CorpAccount corpSelected, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetCorpSelected.acquire();
        int _argIndex = 1;
        final String _tmp_corpSelected = __appDatabaseConverters().toCorpAccountJson(corpSelected);
        if (_tmp_corpSelected == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_corpSelected);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetCorpSelected.release(_stmt);
        }
      }
    }, continuation);
  }

  // Has three outcomes. It returns null when no row exists or the column is NULL, and otherwise
  // true for any nonzero value and false for 0. For example, a stored 1 gives true.
  @Override
  public Object getIsCorporateTravel(final Continuation<? super Boolean> continuation) {
    final String _sql = "SELECT isCorporateTravel FROM OneWaySearchEntity WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // The boxed Integer is checked for null before comparing, so a NULL column yields null
            // instead of throwing on unboxing.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Stores true as 1 and false as 0, the same encoding the insertion adapter uses for column 10.
  @Override
  public Object setCorporateTravel(final boolean isCorporateTravel, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetCorporateTravel.acquire();
        int _argIndex = 1;
        final int _tmp_isCorporateTravel = isCorporateTravel ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_isCorporateTravel);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetCorporateTravel.release(_stmt);
        }
      }
    }, continuation);
  }

  // There is no single-column getter for nBreakdownHeightUI here; the value written is seen
  // through getOneWaySearchData.
  @Override
  public Object setBreakdownHeightUI(final int value, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetBreakdownHeightUI.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, value);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetBreakdownHeightUI.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns the countryFrom text of row 1, or null for a missing row or NULL column.
  @Override
  public Object getCountryFrom(final Continuation<? super String> continuation) {
    final String _sql = "SELECT countryFrom FROM OneWaySearchEntity WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // A null countryFrom clears the column to SQL NULL rather than skipping the update.
  @Override
  public Object setCountryFrom(final String countryFrom, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetCountryFrom.acquire();
        int _argIndex = 1;
        if (countryFrom == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, countryFrom);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetCountryFrom.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns the countryTo text of row 1, or null for a missing row or NULL column.
  @Override
  public Object getCountryTo(final Continuation<? super String> continuation) {
    final String _sql = "SELECT countryTo FROM OneWaySearchEntity WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // A null countryTo clears the column to SQL NULL rather than skipping the update.
  @Override
  public Object setCountryTo(final String countryTo, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetCountryTo.acquire();
        int _argIndex = 1;
        if (countryTo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, countryTo);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetCountryTo.release(_stmt);
        }
      }
    }, continuation);
  }

  // The return date is read as a boxed Long, so a missing row or NULL column gives null instead of
  // 0.
  @Override
  public Object getReturnDateLong(final Continuation<? super Long> continuation) {
    final String _sql = "SELECT returnDate FROM OneWaySearchEntity WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Binds the long as it is given. With no row for id 1, nothing changes and no error is reported.
  @Override
  public Object setReturnDateLong(final long returnDate, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetReturnDateLong.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, returnDate);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetReturnDateLong.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reads the departure date as a boxed Long with the same null rules as getReturnDateLong.
  @Override
  public Object getDepartureDateLong(final Continuation<? super Long> continuation) {
    final String _sql = "SELECT departureDate FROM OneWaySearchEntity WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Writes the departure date of row 1 inside a transaction. The statement is released in finally
  // so later calls can reuse it.
  @Override
  public Object setDepartureDateLong(final long departureDate, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetDepartureDateLong.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, departureDate);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetDepartureDateLong.release(_stmt);
        }
      }
    }, continuation);
  }

  // Names the converter class this DAO needs, so the database can supply an instance that
  // __appDatabaseConverters() later fetches with getTypeConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(AppDatabaseConverters.class);
  }

  // Fetches the converter from the database on first use and keeps it. The method is synchronized
  // so calls from different threads share one lookup and see the cached instance.
  private synchronized AppDatabaseConverters __appDatabaseConverters() {
    if (__appDatabaseConverters == null) {
      __appDatabaseConverters = __db.getTypeConverter(AppDatabaseConverters.class);
    }
    return __appDatabaseConverters;
  }
}
