/*
 * Stores and reads Banner rows through Room. The constructor prepares an insertion adapter and a
 * deletion adapter, both bound to the shared RoomDatabase. insert and delete each run their write
 * inside its own transaction. getBanners reads the whole table and maps each row to a Banner. Each
 * method hands a Callable to CoroutinesRoom.execute along with the caller's Continuation, so the
 * Kotlin caller suspends until the database work finishes.
 */
package com.syribex.flyakeed.features.feature_dynamic_pop_up.data.local.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syribex.flyakeed.features.feature_dynamic_pop_up.domain.model.Banner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BannerDao_Impl implements BannerDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Banner> __insertionAdapterOfBanner;

  private final EntityDeletionOrUpdateAdapter<Banner> __deletionAdapterOfBanner;

  public BannerDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfBanner = new EntityInsertionAdapter<Banner>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row whose id already exists instead of failing. For
        // example, inserting id 5 twice leaves one row that holds the second set of values.
        return "INSERT OR REPLACE INTO `Banner` (`id`,`lastUpdate`,`type`,`imageUrl`,`hasBeenShownToUser`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Banner value) {
        // Placeholders are 1-based and follow the column order in the query. Null strings are
        // bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getLastUpdate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastUpdate());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and getBanners converts it
        // back.
        final int _tmp = value.getHasBeenShownToUser() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfBanner = new EntityDeletionOrUpdateAdapter<Banner>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id only, so the other fields of the Banner passed in are ignored.
        return "DELETE FROM `Banner` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Banner value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Object insert(final Banner banner, final Continuation<? super Unit> continuation) {
    // The true argument marks this as a transactional write. endTransaction in the finally block
    // rolls back unless setTransactionSuccessful was reached, so an exception during the insert
    // leaves the table unchanged.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfBanner.insert(banner);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Banner banner, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Runs the DELETE for this banner's id. If no row has that id, nothing is deleted and no
          // error is thrown.
          __deletionAdapterOfBanner.handle(banner);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getBanners(final Continuation<? super List<Banner>> continuation) {
    final String _sql = "SELECT * FROM Banner";
    // There are zero bind arguments because the query has no placeholders. The pooled statement
    // must be released, and the finally block below does this.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room abort the query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Banner>>() {
      @Override
      public List<Banner> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are looked up by name once, before the loop, so SELECT * works whatever the
          // column order is. A missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfHasBeenShownToUser = CursorUtil.getColumnIndexOrThrow(_cursor, "hasBeenShownToUser");
          // The list is sized to the row count up front. An empty table gives an empty list, not
          // null.
          final List<Banner> _result = new ArrayList<Banner>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Banner _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLastUpdate;
            if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
              _tmpLastUpdate = null;
            } else {
              _tmpLastUpdate = _cursor.getString(_cursorIndexOfLastUpdate);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpHasBeenShownToUser;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasBeenShownToUser);
            // Any nonzero value reads as true, which matches the 1/0 written by the insertion
            // adapter.
            _tmpHasBeenShownToUser = _tmp != 0;
            _item = new Banner(_tmpId,_tmpLastUpdate,_tmpType,_tmpImageUrl,_tmpHasBeenShownToUser);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed because every Banner column here is an int, a string or a
  // boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
