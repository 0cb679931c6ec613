/*
 * Saves, deletes and reads payment cards in the CreditCards table, and looks up a single card row
 * in the CreditCardInBookingDetails table, all on the RoomDatabase passed to the constructor.
 * Writes run as suspend calls through CoroutinesRoom.execute, and each one wraps its statement in
 * its own transaction. The card list is returned as LiveData, which runs its query again whenever
 * the invalidation tracker reports a change to CreditCards. The constructor builds the insertion
 * adapter and both delete statements once, and later calls reuse them. Each delete acquires its
 * statement before running it and releases it afterwards. Rows are mapped field by field: SQL NULL
 * stays Java null, and isNotAllowed is stored as 1, 0 or NULL.
 */
package com.syribex.flyakeed.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syribex.flyakeed.data.entities.CreditCardInBookingDetails;
import com.syribex.flyakeed.data.entities.CreditCards;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CreditCardDao_Impl implements CreditCardDao {
  // All statements, transactions and queries in this class run on this database, and its
  // invalidation tracker drives the LiveData from getPaymentCards.
  private final RoomDatabase __db;

  // Only saveAllPaymentCards uses this adapter, so every save is an INSERT OR REPLACE: a row whose
  // key clashes with a stored row replaces that row instead of failing.
  private final EntityInsertionAdapter<CreditCards> __insertionAdapterOfCreditCards;

  // This is one compiled statement shared by all calls, so each acquire must be paired with a
  // release, which deleteAllPaymentCards does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPaymentCards;

  // This statement is shared the same way as the delete-all one, but its single placeholder is
  // rebound with the card id on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeletePaymentCardByCardId;

  public CreditCardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCreditCards = new EntityInsertionAdapter<CreditCards>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 11 used in bind below, so the two must
        // change together.
        return "INSERT OR REPLACE INTO `CreditCards` (`credit_cardid`,`cc_cvc`,`cc_number`,`cc_name`,`cc_expiration`,`cc_brand`,`verified`,`must_verify`,`is_primary`,`token_gateway`,`isNotAllowed`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CreditCards value) {
        // Each nullable string is bound as SQL NULL when it is null, because bindString cannot
        // take a null value.
        if (value.getCredit_cardid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCredit_cardid());
        }
        if (value.getCc_cvc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCc_cvc());
        }
        if (value.getCc_number() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCc_number());
        }
        if (value.getCc_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCc_name());
        }
        if (value.getCc_expiration() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCc_expiration());
        }
        if (value.getCc_brand() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCc_brand());
        }
        if (value.getVerified() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVerified());
        }
        if (value.getMust_verify() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMust_verify());
        }
        if (value.is_primary() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.is_primary());
        }
        if (value.getToken_gateway() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getToken_gateway());
        }
        // The Boolean flag is folded into an Integer: true becomes 1, false becomes 0 and null
        // stays null. That lets one branch below choose between bindLong and bindNull.
        final Integer _tmp = value.isNotAllowed() == null ? null : (value.isNotAllowed() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAllPaymentCards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement takes no parameters, so nothing is bound before it runs.
        final String _query = "DELETE FROM CreditCards";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePaymentCardByCardId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CreditCards WHERE credit_cardid = ?";
        return _query;
      }
    };
  }

  @Override
  public Object saveAllPaymentCards(final List<CreditCards> creditCards,
      Continuation<? super Unit> continuation) {
    // The true flag makes Room run the callable within its transaction context, so the suspend
    // call never blocks the caller's thread on the write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is inserted in one transaction, so if any row fails, every insert from
        // this call is rolled back. The work commits only when setTransactionSuccessful is reached
        // before endTransaction. An empty list commits with no change.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCreditCards.insert(creditCards);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllPaymentCards(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction opens. It is released in the
        // finally block after endTransaction, so it goes back to the pool even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPaymentCards.acquire();
        __db.beginTransaction();
        try {
          // This clears every card row. The affected-row count is not used.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllPaymentCards.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deletePaymentCardByCardId(final String cardID,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePaymentCardByCardId.acquire();
        int _argIndex = 1;
        // A null cardID is bound as NULL. In SQL, credit_cardid = NULL is never true, so a null id
        // deletes nothing and still returns normally.
        if (cardID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cardID);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePaymentCardByCardId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<CreditCards>> getPaymentCards() {
    final String _sql = "SELECT * FROM CreditCards";
    // The query is acquired with zero arguments because the SELECT has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the CreditCards table is watched, and the false flag means the query does not run
    // inside a transaction. Each change to that table calls the callable again and posts a fresh
    // list to active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"CreditCards"}, false, new Callable<List<CreditCards>>() {
      @Override
      public List<CreditCards> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, and a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfCreditCardid = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_cardid");
          final int _cursorIndexOfCcCvc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_cvc");
          final int _cursorIndexOfCcNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_number");
          final int _cursorIndexOfCcName = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_name");
          final int _cursorIndexOfCcExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_expiration");
          final int _cursorIndexOfCcBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_brand");
          final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
          final int _cursorIndexOfMustVerify = CursorUtil.getColumnIndexOrThrow(_cursor, "must_verify");
          final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
          final int _cursorIndexOfTokenGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "token_gateway");
          final int _cursorIndexOfIsNotAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotAllowed");
          // The list is sized to the row count. An empty table yields an empty list, not null.
          final List<CreditCards> _result = new ArrayList<CreditCards>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CreditCards _item;
            final String _tmpCredit_cardid;
            if (_cursor.isNull(_cursorIndexOfCreditCardid)) {
              _tmpCredit_cardid = null;
            } else {
              _tmpCredit_cardid = _cursor.getString(_cursorIndexOfCreditCardid);
            }
            final String _tmpCc_cvc;
            if (_cursor.isNull(_cursorIndexOfCcCvc)) {
              _tmpCc_cvc = null;
            } else {
              _tmpCc_cvc = _cursor.getString(_cursorIndexOfCcCvc);
            }
            final String _tmpCc_number;
            if (_cursor.isNull(_cursorIndexOfCcNumber)) {
              _tmpCc_number = null;
            } else {
              _tmpCc_number = _cursor.getString(_cursorIndexOfCcNumber);
            }
            final String _tmpCc_name;
            if (_cursor.isNull(_cursorIndexOfCcName)) {
              _tmpCc_name = null;
            } else {
              _tmpCc_name = _cursor.getString(_cursorIndexOfCcName);
            }
            final String _tmpCc_expiration;
            if (_cursor.isNull(_cursorIndexOfCcExpiration)) {
              _tmpCc_expiration = null;
            } else {
              _tmpCc_expiration = _cursor.getString(_cursorIndexOfCcExpiration);
            }
            final String _tmpCc_brand;
            if (_cursor.isNull(_cursorIndexOfCcBrand)) {
              _tmpCc_brand = null;
            } else {
              _tmpCc_brand = _cursor.getString(_cursorIndexOfCcBrand);
            }
            final String _tmpVerified;
            if (_cursor.isNull(_cursorIndexOfVerified)) {
              _tmpVerified = null;
            } else {
              _tmpVerified = _cursor.getString(_cursorIndexOfVerified);
            }
            final String _tmpMust_verify;
            if (_cursor.isNull(_cursorIndexOfMustVerify)) {
              _tmpMust_verify = null;
            } else {
              _tmpMust_verify = _cursor.getString(_cursorIndexOfMustVerify);
            }
            final String _tmpIs_primary;
            if (_cursor.isNull(_cursorIndexOfIsPrimary)) {
              _tmpIs_primary = null;
            } else {
              _tmpIs_primary = _cursor.getString(_cursorIndexOfIsPrimary);
            }
            final String _tmpToken_gateway;
            if (_cursor.isNull(_cursorIndexOfTokenGateway)) {
              _tmpToken_gateway = null;
            } else {
              _tmpToken_gateway = _cursor.getString(_cursorIndexOfTokenGateway);
            }
            final Boolean _tmpIsNotAllowed;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsNotAllowed)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsNotAllowed);
            }
            // SQLite has no boolean type: NULL maps to null, 0 to false and any other value to
            // true, so a stored 2 reads as true.
            _tmpIsNotAllowed = _tmp == null ? null : _tmp != 0;
            // The constructor arguments follow the same column order as the INSERT, so a new
            // CreditCards field must be added to both places.
            _item = new CreditCards(_tmpCredit_cardid,_tmpCc_cvc,_tmpCc_number,_tmpCc_name,_tmpCc_expiration,_tmpCc_brand,_tmpVerified,_tmpMust_verify,_tmpIs_primary,_tmpToken_gateway,_tmpIsNotAllowed);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every refresh of the LiveData, so it is released only when this callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getCreditCardById(final String creditCardId,
      Continuation<? super CreditCardInBookingDetails> continuation) {
    // This query reads the CreditCardInBookingDetails table rather than CreditCards, so its rows
    // carry the extra _id and booking_id columns.
    final String _sql = "SELECT * FROM CreditCardInBookingDetails WHERE credit_cardid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the call resumes with null.
    if (creditCardId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, creditCardId);
    }
    // The cancellation signal lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag skips the transaction, because this is a single read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CreditCardInBookingDetails>() {
      @Override
      public CreditCardInBookingDetails call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfCreditCardid = CursorUtil.getColumnIndexOrThrow(_cursor, "credit_cardid");
          final int _cursorIndexOfCcCvc = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_cvc");
          final int _cursorIndexOfCcNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_number");
          final int _cursorIndexOfCcName = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_name");
          final int _cursorIndexOfCcExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_expiration");
          final int _cursorIndexOfCcBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "cc_brand");
          final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "verified");
          final int _cursorIndexOfMustVerify = CursorUtil.getColumnIndexOrThrow(_cursor, "must_verify");
          final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary");
          final int _cursorIndexOfTokenGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "token_gateway");
          final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_id");
          final int _cursorIndexOfIsNotAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotAllowed");
          final CreditCardInBookingDetails _result;
          // Only the first matching row is used, and any further rows are ignored. With no match,
          // the result is null rather than an exception.
          if(_cursor.moveToFirst()) {
            final long _tmp_id;
            // _id is read straight into a primitive long, with no null check, unlike every other
            // column.
            _tmp_id = _cursor.getLong(_cursorIndexOf_id);
            final String _tmpCredit_cardid;
            if (_cursor.isNull(_cursorIndexOfCreditCardid)) {
              _tmpCredit_cardid = null;
            } else {
              _tmpCredit_cardid = _cursor.getString(_cursorIndexOfCreditCardid);
            }
            final String _tmpCc_cvc;
            if (_cursor.isNull(_cursorIndexOfCcCvc)) {
              _tmpCc_cvc = null;
            } else {
              _tmpCc_cvc = _cursor.getString(_cursorIndexOfCcCvc);
            }
            final String _tmpCc_number;
            if (_cursor.isNull(_cursorIndexOfCcNumber)) {
              _tmpCc_number = null;
            } else {
              _tmpCc_number = _cursor.getString(_cursorIndexOfCcNumber);
            }
            final String _tmpCc_name;
            if (_cursor.isNull(_cursorIndexOfCcName)) {
              _tmpCc_name = null;
            } else {
              _tmpCc_name = _cursor.getString(_cursorIndexOfCcName);
            }
            final String _tmpCc_expiration;
            if (_cursor.isNull(_cursorIndexOfCcExpiration)) {
              _tmpCc_expiration = null;
            } else {
              _tmpCc_expiration = _cursor.getString(_cursorIndexOfCcExpiration);
            }
            final String _tmpCc_brand;
            if (_cursor.isNull(_cursorIndexOfCcBrand)) {
              _tmpCc_brand = null;
            } else {
              _tmpCc_brand = _cursor.getString(_cursorIndexOfCcBrand);
            }
            final String _tmpVerified;
            if (_cursor.isNull(_cursorIndexOfVerified)) {
              _tmpVerified = null;
            } else {
              _tmpVerified = _cursor.getString(_cursorIndexOfVerified);
            }
            final String _tmpMust_verify;
            if (_cursor.isNull(_cursorIndexOfMustVerify)) {
              _tmpMust_verify = null;
            } else {
              _tmpMust_verify = _cursor.getString(_cursorIndexOfMustVerify);
            }
            final String _tmpIs_primary;
            if (_cursor.isNull(_cursorIndexOfIsPrimary)) {
              _tmpIs_primary = null;
            } else {
              _tmpIs_primary = _cursor.getString(_cursorIndexOfIsPrimary);
            }
            final String _tmpToken_gateway;
            if (_cursor.isNull(_cursorIndexOfTokenGateway)) {
              _tmpToken_gateway = null;
            } else {
              _tmpToken_gateway = _cursor.getString(_cursorIndexOfTokenGateway);
            }
            final String _tmpBooking_id;
            if (_cursor.isNull(_cursorIndexOfBookingId)) {
              _tmpBooking_id = null;
            } else {
              _tmpBooking_id = _cursor.getString(_cursorIndexOfBookingId);
            }
            final Boolean _tmpIsNotAllowed;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsNotAllowed)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsNotAllowed);
            }
            // This uses the same mapping as the list query: NULL to null, 0 to false, anything
            // else to true.
            _tmpIsNotAllowed = _tmp == null ? null : _tmp != 0;
            _result = new CreditCardInBookingDetails(_tmp_id,_tmpCredit_cardid,_tmpCc_cvc,_tmpCc_number,_tmpCc_name,_tmpCc_expiration,_tmpCc_brand,_tmpVerified,_tmpMust_verify,_tmpIs_primary,_tmpToken_gateway,_tmpBooking_id,_tmpIsNotAllowed);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the LiveData query, this statement runs only once, so it is released here as
          // soon as the cursor is closed.
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are listed, because every column maps directly to a String, Boolean or
  // long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
