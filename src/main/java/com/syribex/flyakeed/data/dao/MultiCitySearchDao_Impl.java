/*
 * Persists one multi-city flight search as the single row of MultiCitySearchEntity with id 1. It
 * offers whole-row save, delete and read, plus single-column getters and setters for passenger
 * counts, cabin, corporate flags, purpose, break-down height and the flight-leg list. Structured
 * fields (the leg list, the corporate account, the purpose and the tag) are stored as JSON text
 * through AppDatabaseConverters, which is fetched lazily from the database and cached for all
 * calls. Every UPDATE, DELETE and SELECT is pinned to id 1, so the setters change nothing until a
 * full entity with id 1 has been saved. getMultiCitySearchData returns a Flow that reruns its
 * query when the table changes; the other methods deliver one result through the caller's
 * continuation.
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
import com.syribex.flyakeed.data.entities.multi_city.FlightLeg;
import com.syribex.flyakeed.data.entities.multi_city.MultiCitySearchEntity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MultiCitySearchDao_Impl implements MultiCitySearchDao {
  private final RoomDatabase __db;

  // This adapter writes all twelve columns at once. It is the only path that creates the row that
  // the setters and getters below rely on.
  private final EntityInsertionAdapter<MultiCitySearchEntity> __insertionAdapterOfMultiCitySearchEntity;

  // Each SharedSQLiteStatement field holds one fixed DELETE or UPDATE, compiled once and handed
  // out through acquire. Every acquire below is paired with a release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMultiCitySearchData;

  // Each setter statement below updates exactly one column of the id-1 row and takes the new value
  // as its only parameter.
  private final SharedSQLiteStatement __preparedStmtOfSetAdultSelected;

  private final SharedSQLiteStatement __preparedStmtOfSetChildSelected;

  private final SharedSQLiteStatement __preparedStmtOfSetInfantSelected;

  private final SharedSQLiteStatement __preparedStmtOfSetCabinType;

  private final SharedSQLiteStatement __preparedStmtOfSetPurposeSelected;

  private final SharedSQLiteStatement __preparedStmtOfSetCorpSelected;

  private final SharedSQLiteStatement __preparedStmtOfSetCorporateTravel;

  private final SharedSQLiteStatement __preparedStmtOfSetBreakdownHeightUI;

  private final SharedSQLiteStatement __preparedStmtOfSetFlightLegList;

  // This field is not final because it starts as null and is filled on first use by
  // __appDatabaseConverters(). Code must reach it through that method rather than reading the
  // field directly.
  private AppDatabaseConverters __appDatabaseConverters;

  public MultiCitySearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMultiCitySearchEntity = new EntityInsertionAdapter<MultiCitySearchEntity>(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders follow this column order, and bind below must fill indexes 1 to
        // 12 in the same order. Moving a column here without changing bind would write values into
        // the wrong fields.
        return "INSERT OR REPLACE INTO `MultiCitySearchEntity` (`id`,`flightLegList`,`adults`,`children`,`infants`,`cabinSelected`,`isCorporateTravel`,`corpId`,`corpSelected`,`purposeSelected`,`tagSelected`,`nBreakdownHeightUI`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MultiCitySearchEntity value) {
        stmt.bindLong(1, value.getId());
        // The leg list is turned into JSON text by the converter. If the converter returns null,
        // the column is stored as SQL NULL.
        final String _tmp_2 = __appDatabaseConverters().toFlightLegListJson(value.getFlightLegList());
        if (_tmp_2 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_2);
        }
        stmt.bindLong(3, value.getAdults());
        stmt.bindLong(4, value.getChildren());
        stmt.bindLong(5, value.getInfants());
        // cabinSelected and corpId are plain nullable strings, so they need a null check but no
        // converter.
        if (value.getCabinSelected() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCabinSelected());
        }
        // The boolean is stored as an integer: true becomes 1 and false becomes 0. The read side
        // treats any nonzero value as true.
        final int _tmp_7 = value.isCorporateTravel() ? 1 : 0;
        stmt.bindLong(7, _tmp_7);
        if (value.getCorpId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCorpId());
        }
        // The corporate account, purpose and tag are each serialized the same way as the leg list.
        // A null JSON result is bound as NULL for each of them.
        final String _tmp_9 = __appDatabaseConverters().toCorpAccountJson(value.getCorpSelected());
        if (_tmp_9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_9);
        }
        final String _tmp_10 = __appDatabaseConverters().toPurposeTypeJson(value.getPurposeSelected());
        if (_tmp_10 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_10);
        }
        final String _tmp_11 = __appDatabaseConverters().toTagJson(value.getTagSelected());
        if (_tmp_11 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_11);
        }
        // The break-down height is a plain int, bound as a long with no null case.
        stmt.bindLong(12, value.getNBreakdownHeightUI());
      }
    };
    // This DELETE removes only the id-1 row. Afterwards the getters return null and the setters
    // update nothing until the row is saved again.
    this.__preparedStmtOfDeleteMultiCitySearchData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MultiCitySearchEntity WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetAdultSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MultiCitySearchEntity SET adults = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetChildSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MultiCitySearchEntity SET children = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetInfantSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MultiCitySearchEntity SET infants = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetCabinType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MultiCitySearchEntity SET cabinSelected = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetPurposeSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MultiCitySearchEntity SET purposeSelected = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetCorpSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MultiCitySearchEntity SET corpSelected = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetCorporateTravel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MultiCitySearchEntity SET isCorporateTravel = ? WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetBreakdownHeightUI = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MultiCitySearchEntity SET nBreakdownHeightUI = ? WHERE id = 1";
        return _query;
      }
    };
    // The leg list is replaced as one JSON value. There is no per-leg update, so changing one leg
    // means writing the whole list again.
    this.__preparedStmtOfSetFlightLegList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MultiCitySearchEntity SET flightLegList = ? WHERE id = 1";
        return _query;
      }
    };
  }

  @Override
  public Object saveMultiCitySearchData(final MultiCitySearchEntity oneWayData, final Continuation<? super Unit> continuation) {
    // Because of OR REPLACE, saving rewrites all twelve columns. Any value set earlier through a
    // single-column setter is overwritten by whatever the passed entity holds.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMultiCitySearchEntity.insert(oneWayData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteMultiCitySearchData(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released after it ends, so
        // it goes back to the shared slot even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMultiCitySearchData.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteMultiCitySearchData.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<MultiCitySearchEntity> getMultiCitySearchData() {
    // This is the same id-1 query that the non-Flow readers use, but its result is delivered as a
    // stream.
    final String _sql = "SELECT * FROM MultiCitySearchEntity WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room's invalidation tracking which table to watch. After any
    // write to MultiCitySearchEntity, including the setters in this class, the callable runs again
    // and the Flow emits the fresh row, or null if none exists.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"MultiCitySearchEntity"}, new Callable<MultiCitySearchEntity>() {
      @Override
      public MultiCitySearchEntity call() throws Exception {
        // Only the cursor is closed after each run. The query object must stay alive because the
        // same callable is rerun for every table change.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFlightLegList = CursorUtil.getColumnIndexOrThrow(_cursor, "flightLegList");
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
          final MultiCitySearchEntity _result;
          // An empty cursor, for example after deleteMultiCitySearchData, makes this run emit null
          // instead of failing.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmp_tmpFlightLegListJson;
            if (_cursor.isNull(_cursorIndexOfFlightLegList)) {
              _tmp_tmpFlightLegListJson = null;
            } else {
              _tmp_tmpFlightLegListJson = _cursor.getString(_cursorIndexOfFlightLegList);
            }
            // A NULL column reaches the converter as null, and the converter's return value is
            // passed into the entity unchanged.
            final List<FlightLeg> _tmpFlightLegList = __appDatabaseConverters().fromFlightLegListJson(_tmp_tmpFlightLegListJson);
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
            // The stored integer is turned into a boolean by comparing it with zero: 1 gives true
            // and 0 gives false.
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
            // The constructor arguments follow the same column order as the INSERT. A change to
            // the entity's constructor must be mirrored in all three full-row readers.
            _result = new MultiCitySearchEntity(_tmpId,_tmpFlightLegList,_tmpAdults,_tmpChildren,_tmpInfants,_tmpCabinSelected,_tmpIsCorporateTravel,_tmpCorpId,_tmpCorpSelected,_tmpPurposeSelected,_tmpTagSelected,_tmpNBreakdownHeightUI);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this callable is finalized, since the Flow may rerun
      // the query any number of times before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getAdults(final Continuation<? super Integer> continuation) {
    // The count is read as a nullable Integer, which has three outcomes. There is null when no row
    // exists, null when the column is NULL, and otherwise the stored number, for example 2.
    final String _sql = "SELECT adults FROM MultiCitySearchEntity WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Both the missing-row case and the NULL-column case end in null, so callers cannot tell
          // them apart from the result alone.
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
          // The query object is released after this single read, unlike the Flow reader, which
          // keeps its query for reuse.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object setAdultSelected(final int value, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The new value is bound to parameter 1 before the transaction begins, so the bind does
        // not happen inside the transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetAdultSelected.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, value);
        __db.beginTransaction();
        try {
          // With no id-1 row, the UPDATE matches nothing and affects zero rows. The call still
          // completes without an error and writes no data.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released after endTransaction so the next setAdultSelected call can
          // reuse it, even if the update threw.
          __preparedStmtOfSetAdultSelected.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getChildren(final Continuation<? super Integer> continuation) {
    // This getter follows the same pattern as getAdults for the children column, including the
    // null result when no row exists.
    final String _sql = "SELECT children FROM MultiCitySearchEntity WHERE id = 1";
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

  // This setter has the same acquire, bind, transaction and release sequence as setAdultSelected,
  // applied to the children column.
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

  @Override
  public Object getInfants(final Continuation<? super Integer> continuation) {
    // This is the infant-count reader. It returns null both when no row exists and when the column
    // is NULL.
    final String _sql = "SELECT infants FROM MultiCitySearchEntity WHERE id = 1";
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

  // This setter writes the infants column using the same statement lifecycle as the other count
  // setters.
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

  @Override
  public Object getCabinSelected(final Continuation<? super String> continuation) {
    // The cabin is returned as the raw stored string with no conversion. A NULL column and a
    // missing row both yield null.
    final String _sql = "SELECT cabinSelected FROM MultiCitySearchEntity WHERE id = 1";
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

  @Override
  public Object setCabinType(final String cabinType, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetCabinType.acquire();
        int _argIndex = 1;
        // A null cabinType is bound as SQL NULL, which clears the stored cabin rather than leaving
        // it unchanged.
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

  @Override
  public Object getPurposeSelected(final Continuation<? super UserProfile.PurposeType> continuation) {
    // The stored JSON text is read first, and the converter then turns it back into a PurposeType.
    final String _sql = "SELECT purposeSelected FROM MultiCitySearchEntity WHERE id = 1";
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
            // The converter runs only when a row exists. A NULL column reaches it as null, while a
            // missing row skips it and returns null directly.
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

  @Override
  public Object setPurposeSelected(final UserProfile.PurposeType purposeSelected, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetPurposeSelected.acquire();
        int _argIndex = 1;
        // The purpose is serialized before the transaction starts. If the converter returns null,
        // the column is set to NULL.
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

  @Override
  public Object getCorpId(final Continuation<? super String> continuation) {
    // corpId is a plain string column and is returned as stored. It returns null when the column
    // is NULL or the row is missing.
    final String _sql = "SELECT corpId FROM MultiCitySearchEntity WHERE id = 1";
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

  @Override
  public Object getCorpSelected(final Continuation<? super UserProfile.CorpAccount> continuation) {
    // The corporate account is stored as JSON text and rebuilt through the converter. This is the
    // same path the full-row readers use for corpSelected.
    final String _sql = "SELECT corpSelected FROM MultiCitySearchEntity WHERE id = 1";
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
            // When the row exists but the column is NULL, the converter receives null and its
            // result is returned to the caller.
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

  @Override
  public Object setCorpSelected(final UserProfile.CorpAccount corpSelected, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetCorpSelected.acquire();
        int _argIndex = 1;
        // The corporate account is serialized by the converter before binding. A null result
        // clears the column.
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

  @Override
  public Object getIsCorporateTravel(final Continuation<? super Boolean> continuation) {
    // The flag is read as a nullable Boolean with three outcomes. There is null for a missing row
    // or a NULL column, false for 0, and true for any nonzero value, for example 1.
    final String _sql = "SELECT isCorporateTravel FROM MultiCitySearchEntity WHERE id = 1";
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
            // The Integer is checked for null before the comparison so that a NULL column does not
            // cause an unboxing failure.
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

  @Override
  public Object setCorporateTravel(final boolean isCorporateTravel, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetCorporateTravel.acquire();
        int _argIndex = 1;
        // The boolean is stored as 1 or 0 to match the integer encoding used by the full-row
        // insert.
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

  // The break-down height is written as a plain integer to the id-1 row. It has no matching
  // single-column getter here and is read only through the full-row readers.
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

  @Override
  public Object setFlightLegList(final List<FlightLeg> flightLeList, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetFlightLegList.acquire();
        int _argIndex = 1;
        // The whole leg list is serialized to one JSON string by the converter and replaces the
        // stored list. A null result clears the column.
        final String _tmp_flightLeList = __appDatabaseConverters().toFlightLegListJson(flightLeList);
        if (_tmp_flightLeList == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_flightLeList);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetFlightLegList.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getMultiCitySearchDataNonFlow(final Continuation<? super MultiCitySearchEntity> continuation) {
    // This uses the same query and column mapping as the Flow reader, but it runs once and returns
    // a single snapshot through the continuation.
    final String _sql = "SELECT * FROM MultiCitySearchEntity WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MultiCitySearchEntity>() {
      @Override
      public MultiCitySearchEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFlightLegList = CursorUtil.getColumnIndexOrThrow(_cursor, "flightLegList");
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
          final MultiCitySearchEntity _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmp_tmpFlightLegListJson;
            if (_cursor.isNull(_cursorIndexOfFlightLegList)) {
              _tmp_tmpFlightLegListJson = null;
            } else {
              _tmp_tmpFlightLegListJson = _cursor.getString(_cursorIndexOfFlightLegList);
            }
            // The leg list JSON goes through the same converter as in the Flow reader, so both
            // paths build identical entities from the same row.
            final List<FlightLeg> _tmpFlightLegList = __appDatabaseConverters().fromFlightLegListJson(_tmp_tmpFlightLegListJson);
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
            // As in the Flow reader, any nonzero stored value becomes true.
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
            _result = new MultiCitySearchEntity(_tmpId,_tmpFlightLegList,_tmpAdults,_tmpChildren,_tmpInfants,_tmpCabinSelected,_tmpIsCorporateTravel,_tmpCorpId,_tmpCorpSelected,_tmpPurposeSelected,_tmpTagSelected,_tmpNBreakdownHeightUI);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object is released after this one read because the query is not rerun.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getMultiCitySearch(final Continuation<? super MultiCitySearchEntity> continuation) {
    // This reader repeats the query and mapping of getMultiCitySearchDataNonFlow. Any change to
    // the entity's columns must be applied to it as well.
    final String _sql = "SELECT * FROM MultiCitySearchEntity WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MultiCitySearchEntity>() {
      @Override
      public MultiCitySearchEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFlightLegList = CursorUtil.getColumnIndexOrThrow(_cursor, "flightLegList");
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
          final MultiCitySearchEntity _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmp_tmpFlightLegListJson;
            if (_cursor.isNull(_cursorIndexOfFlightLegList)) {
              _tmp_tmpFlightLegListJson = null;
            } else {
              _tmp_tmpFlightLegListJson = _cursor.getString(_cursorIndexOfFlightLegList);
            }
            final List<FlightLeg> _tmpFlightLegList = __appDatabaseConverters().fromFlightLegListJson(_tmp_tmpFlightLegListJson);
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
            // The same rule applies here: zero means false and any other stored integer means
            // true.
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
            _result = new MultiCitySearchEntity(_tmpId,_tmpFlightLegList,_tmpAdults,_tmpChildren,_tmpInfants,_tmpCabinSelected,_tmpIsCorporateTravel,_tmpCorpId,_tmpCorpSelected,_tmpPurposeSelected,_tmpTagSelected,_tmpNBreakdownHeightUI);
          } else {
            // An absent id-1 row yields null rather than an entity holding default values.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed and the query is released in finally, so both are freed even if a
          // converter throws while the row is being built.
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    // The list names AppDatabaseConverters as the one converter this DAO depends on. It is the
    // type that __appDatabaseConverters() fetches from the database.
    return Arrays.<Class<?>>asList(AppDatabaseConverters.class);
  }

  // The converter is fetched from the database on the first call and kept in the field afterwards.
  // The method is synchronized so that callers on different threads use one consistent instance
  // instead of racing on the assignment.
  private synchronized AppDatabaseConverters __appDatabaseConverters() {
    if (__appDatabaseConverters == null) {
      __appDatabaseConverters = __db.getTypeConverter(AppDatabaseConverters.class);
    }
    return __appDatabaseConverters;
  }
}
