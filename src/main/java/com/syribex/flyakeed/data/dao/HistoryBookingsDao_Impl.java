/*
 * Stores, reads and clears rows of the SQLite table HistoryBookings through Room, mapping each row
 * to and from a HistoryBookings object whose 35 columns all travel as strings. The constructor
 * builds one insert adapter and one shared DELETE statement over a single database handle, and
 * each write runs in a transaction on Room's coroutine path. Reads come in three shapes: an
 * observed LiveData list that re-queries whenever the table changes, a one-shot suspend list, and
 * a one-shot suspend lookup by bookingid. Every reader copies the cursor field by field in the
 * same order the insert binds, so a column added, renamed or moved must change the SQL, the binds
 * and all three readers together.
 */
package com.syribex.flyakeed.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syribex.flyakeed.data.entities.HistoryBookings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements HistoryBookingsDao on top of a RoomDatabase. Each suspend method takes a Continuation
 * and returns Object, which is how a Kotlin suspend function appears from Java. The actual value
 * is produced later by CoroutinesRoom or RoomDatabaseKt, so the database work does not run on the
 * calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryBookingsDao_Impl implements HistoryBookingsDao {
  // Database handle shared by the insert adapter, the delete statement, every query and the
  // invalidation tracker. An instance is tied to this one database for its whole life.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE text and the binding of one entity to its 35 placeholders. It is
  // compiled once and reused on each saveHistoryBookings call.
  private final EntityInsertionAdapter<HistoryBookings> __insertionAdapterOfHistoryBookings;

  // Wraps the table-wide DELETE so the compiled statement can be handed out by acquire and taken
  // back by release. Callers must pair those two calls, or the statement cannot be reused by the
  // next caller.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHistoryBookings;

  // Only defines the SQL and binding logic for the two statements. SharedSQLiteStatement compiles
  // its query when a statement is first acquired, so the constructor itself does no database work.
  public HistoryBookingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryBookings = new EntityInsertionAdapter<HistoryBookings>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an incoming row that clashes with an existing row on the primary key or
        // a unique constraint deletes that row and takes its place, rather than failing the
        // insert. The order of the column list fixes the placeholder positions: bookingid is 1,
        // date is 2, and so on up to is_expired at 35. These positions must match the indexes used
        // in bind below.
        return "INSERT OR REPLACE INTO `HistoryBookings` (`bookingid`,`date`,`ret_date`,`from`,`to`,`one_or_ret`,`is_time_to_next_day`,`totalpassengers`,`adult`,`children`,`infant`,`rebook_counter`,`payment_gateway`,`status`,`is_favorite`,`has_credit`,`is_purchase`,`airline`,`is_hawk`,`is_ticket_buying`,`has_error`,`error_no`,`currency`,`total`,`is_ticketable`,`version`,`corporate_id`,`purpose_of_travel_id`,`purpose_of_travel_name`,`corp_commercial_name`,`corp_logo`,`from_name`,`to_name`,`error_msg`,`is_expired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryBookings value) {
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
        // from and to are SQL keywords, which is why the column list above quotes every name in
        // backticks. Without the quotes, these two would break the statement.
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
        // Fields whose names start with is_ are read through accessors that keep the same name, as
        // Kotlin exposes such properties. They still hold strings, and no boolean conversion
        // happens, so whatever text the entity carries is stored as is.
        if (value.is_time_to_next_day() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.is_time_to_next_day());
        }
        if (value.getTotalpassengers() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTotalpassengers());
        }
        // The adult, children and infant counts are bound as text, just like totalpassengers.
        // Nothing here checks that they add up or that they are numbers.
        if (value.getAdult() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAdult());
        }
        if (value.getChildren() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getChildren());
        }
        if (value.getInfant() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInfant());
        }
        if (value.getRebook_counter() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getRebook_counter());
        }
        if (value.getPayment_gateway() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPayment_gateway());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        if (value.is_favorite() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.is_favorite());
        }
        if (value.getHas_credit() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHas_credit());
        }
        if (value.is_purchase() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.is_purchase());
        }
        if (value.getAirline() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAirline());
        }
        if (value.is_hawk() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.is_hawk());
        }
        if (value.is_ticket_buying() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.is_ticket_buying());
        }
        if (value.getHas_error() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getHas_error());
        }
        if (value.getError_no() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getError_no());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCurrency());
        }
        // total is handed to SQLite as text, not as a number. Any parsing or arithmetic on the
        // amount is left to code that reads the entity back.
        if (value.getTotal() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTotal());
        }
        if (value.is_ticketable() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.is_ticketable());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getVersion());
        }
        if (value.getCorporate_id() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getCorporate_id());
        }
        if (value.getPurpose_of_travel_id() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPurpose_of_travel_id());
        }
        if (value.getPurpose_of_travel_name() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPurpose_of_travel_name());
        }
        if (value.getCorp_commercial_name() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getCorp_commercial_name());
        }
        if (value.getCorp_logo() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getCorp_logo());
        }
        if (value.getFrom_name() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getFrom_name());
        }
        if (value.getTo_name() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTo_name());
        }
        if (value.getError_msg() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getError_msg());
        }
        // is_expired fills the last placeholder. The number of ? marks in createQuery must equal
        // this highest index, 35, or the statement will not match the binds.
        if (value.is_expired() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.is_expired());
        }
      }
    };
    // The DELETE has no WHERE clause, so running it removes every row. Once it commits, the
    // invalidation tracker makes LiveData observers of the table receive an empty list.
    this.__preparedStmtOfDeleteAllHistoryBookings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HistoryBookings";
        return _query;
      }
    };
  }

  // Inserts the whole list inside one transaction. If any row throws, the finally ends the
  // transaction without setTransactionSuccessful having run, so no row of the list is kept. An
  // empty list opens and commits a transaction that does nothing. Passing true to
  // CoroutinesRoom.execute asks Room to run the callable as transactional work, and Unit.INSTANCE
  // satisfies the Kotlin Unit result.
  @Override
  public Object saveHistoryBookings(final List<HistoryBookings> bookings,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter acquires its shared statement, then binds and executes it once per entity
          // in list order, and releases it afterwards. If two entries share a key, the later one
          // wins because of OR REPLACE.
          __insertionAdapterOfHistoryBookings.insert(bookings);
          // Marking the transaction successful before endTransaction is what makes it commit. If
          // this line is skipped, endTransaction rolls everything back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Sits in finally so that a throwing insert still closes the transaction. Otherwise the
          // transaction would stay open on the connection.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the interface's default body for this method inside Room's suspending withTransaction.
  // Every database call that body makes through the DAO instance passed in shares one transaction
  // and commits or rolls back as a unit. The nested CoroutinesRoom.execute calls join that outer
  // transaction rather than opening their own. Whatever the default body does is therefore atomic
  // as seen by readers and observers.
  @Override
  public Object deleteAndInsertHistoryBookings(final List<HistoryBookings> bookings,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> HistoryBookingsDao.DefaultImpls.deleteAndInsertHistoryBookings(HistoryBookingsDao_Impl.this, bookings, __cont), continuation);
  }

  // Clears the table in its own transaction using the shared DELETE. On an already empty table,
  // the statement affects zero rows and the call still completes normally.
  @Override
  public Object deleteAllHistoryBookings(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the compiled DELETE from the shared holder. The finally below returns it, so every
        // path after this line hands it back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHistoryBookings.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed. That count is thrown away, so
          // callers cannot tell how many bookings were deleted.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // release comes after endTransaction, inside the same finally, so the statement is
          // handed back whether the delete committed or threw. The next deleteAllHistoryBookings
          // call can then reuse it instead of compiling a fresh one.
          __preparedStmtOfDeleteAllHistoryBookings.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns a LiveData instead of running the query now. When the LiveData becomes active, Room
  // runs the callable on a background executor, and it runs it again each time the invalidation
  // tracker sees a write to HistoryBookings, such as a save or delete through this DAO. The false
  // argument means each refresh reads without wrapping the query in a transaction. Observers only
  // receive a list after the first run finishes.
  @Override
  public LiveData<List<HistoryBookings>> getHistoryBookings() {
    final String _sql = "SELECT * FROM HistoryBookings";
    // Acquired once and kept for the life of the LiveData, because the callable may run many
    // times. It is released only in finalize below, unlike the one-shot reads, which release in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the tables whose writes trigger a refresh. Only HistoryBookings is listed,
    // so writes to any other table do not re-run this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HistoryBookings"}, false, new Callable<List<HistoryBookings>>() {
      @Override
      public List<HistoryBookings> call() throws Exception {
        // Opens a cursor over every row. The SELECT has no ORDER BY, so the list comes back in
        // whatever order SQLite produces.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop, so the order
          // of columns in SELECT * does not matter. If a column is missing from the table,
          // getColumnIndexOrThrow throws and the whole refresh fails, rather than building objects
          // with absent fields.
          final int _cursorIndexOfBookingid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfRetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ret_date");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfOneOrRet = CursorUtil.getColumnIndexOrThrow(_cursor, "one_or_ret");
          final int _cursorIndexOfIsTimeToNextDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_time_to_next_day");
          final int _cursorIndexOfTotalpassengers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalpassengers");
          final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "adult");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final int _cursorIndexOfInfant = CursorUtil.getColumnIndexOrThrow(_cursor, "infant");
          final int _cursorIndexOfRebookCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "rebook_counter");
          final int _cursorIndexOfPaymentGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_gateway");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfHasCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "has_credit");
          final int _cursorIndexOfIsPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "is_purchase");
          final int _cursorIndexOfAirline = CursorUtil.getColumnIndexOrThrow(_cursor, "airline");
          final int _cursorIndexOfIsHawk = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hawk");
          final int _cursorIndexOfIsTicketBuying = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ticket_buying");
          final int _cursorIndexOfHasError = CursorUtil.getColumnIndexOrThrow(_cursor, "has_error");
          final int _cursorIndexOfErrorNo = CursorUtil.getColumnIndexOrThrow(_cursor, "error_no");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIsTicketable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ticketable");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfCorporateId = CursorUtil.getColumnIndexOrThrow(_cursor, "corporate_id");
          final int _cursorIndexOfPurposeOfTravelId = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_of_travel_id");
          final int _cursorIndexOfPurposeOfTravelName = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_of_travel_name");
          final int _cursorIndexOfCorpCommercialName = CursorUtil.getColumnIndexOrThrow(_cursor, "corp_commercial_name");
          final int _cursorIndexOfCorpLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "corp_logo");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_name");
          final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_name");
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "error_msg");
          final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expired");
          // The list is sized from the row count. An empty table gives an empty list, never null,
          // so observers can always iterate the value they receive.
          final List<HistoryBookings> _result = new ArrayList<HistoryBookings>(_cursor.getCount());
          // Each pass builds one entity from the current row using the indexes found above.
          // moveToNext returns false after the last row, which ends the loop.
          while(_cursor.moveToNext()) {
            final HistoryBookings _item;
            final String _tmpBookingid;
            // Testing for NULL first keeps a stored NULL as a Java null and a stored string as
            // that string. This mirrors the bind step, so a round trip preserves nulls: a row
            // saved with ret_date null reads back with ret_date null.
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
            // Read as plain text like every other column. The entity receives exactly the stored
            // string, and no true or false conversion happens on the way out.
            final String _tmp_is_time_to_next_day;
            if (_cursor.isNull(_cursorIndexOfIsTimeToNextDay)) {
              _tmp_is_time_to_next_day = null;
            } else {
              _tmp_is_time_to_next_day = _cursor.getString(_cursorIndexOfIsTimeToNextDay);
            }
            final String _tmpTotalpassengers;
            if (_cursor.isNull(_cursorIndexOfTotalpassengers)) {
              _tmpTotalpassengers = null;
            } else {
              _tmpTotalpassengers = _cursor.getString(_cursorIndexOfTotalpassengers);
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
            final String _tmpRebook_counter;
            if (_cursor.isNull(_cursorIndexOfRebookCounter)) {
              _tmpRebook_counter = null;
            } else {
              _tmpRebook_counter = _cursor.getString(_cursorIndexOfRebookCounter);
            }
            final String _tmpPayment_gateway;
            if (_cursor.isNull(_cursorIndexOfPaymentGateway)) {
              _tmpPayment_gateway = null;
            } else {
              _tmpPayment_gateway = _cursor.getString(_cursorIndexOfPaymentGateway);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            // is_favorite comes back as the stored text. Code that toggles it must write back the
            // same representation it expects to read here.
            final String _tmp_is_favorite;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmp_is_favorite = null;
            } else {
              _tmp_is_favorite = _cursor.getString(_cursorIndexOfIsFavorite);
            }
            final String _tmpHas_credit;
            if (_cursor.isNull(_cursorIndexOfHasCredit)) {
              _tmpHas_credit = null;
            } else {
              _tmpHas_credit = _cursor.getString(_cursorIndexOfHasCredit);
            }
            final String _tmp_is_purchase;
            if (_cursor.isNull(_cursorIndexOfIsPurchase)) {
              _tmp_is_purchase = null;
            } else {
              _tmp_is_purchase = _cursor.getString(_cursorIndexOfIsPurchase);
            }
            final String _tmpAirline;
            if (_cursor.isNull(_cursorIndexOfAirline)) {
              _tmpAirline = null;
            } else {
              _tmpAirline = _cursor.getString(_cursorIndexOfAirline);
            }
            final String _tmp_is_hawk;
            if (_cursor.isNull(_cursorIndexOfIsHawk)) {
              _tmp_is_hawk = null;
            } else {
              _tmp_is_hawk = _cursor.getString(_cursorIndexOfIsHawk);
            }
            final String _tmp_is_ticket_buying;
            if (_cursor.isNull(_cursorIndexOfIsTicketBuying)) {
              _tmp_is_ticket_buying = null;
            } else {
              _tmp_is_ticket_buying = _cursor.getString(_cursorIndexOfIsTicketBuying);
            }
            final String _tmpHas_error;
            if (_cursor.isNull(_cursorIndexOfHasError)) {
              _tmpHas_error = null;
            } else {
              _tmpHas_error = _cursor.getString(_cursorIndexOfHasError);
            }
            final String _tmpError_no;
            if (_cursor.isNull(_cursorIndexOfErrorNo)) {
              _tmpError_no = null;
            } else {
              _tmpError_no = _cursor.getString(_cursorIndexOfErrorNo);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            // total and currency are read back as separate strings. The amount is not parsed here,
            // so whatever formatting was stored is kept unchanged.
            final String _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getString(_cursorIndexOfTotal);
            }
            final String _tmp_is_ticketable;
            if (_cursor.isNull(_cursorIndexOfIsTicketable)) {
              _tmp_is_ticketable = null;
            } else {
              _tmp_is_ticketable = _cursor.getString(_cursorIndexOfIsTicketable);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final String _tmpCorporate_id;
            if (_cursor.isNull(_cursorIndexOfCorporateId)) {
              _tmpCorporate_id = null;
            } else {
              _tmpCorporate_id = _cursor.getString(_cursorIndexOfCorporateId);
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
            final String _tmpCorp_commercial_name;
            if (_cursor.isNull(_cursorIndexOfCorpCommercialName)) {
              _tmpCorp_commercial_name = null;
            } else {
              _tmpCorp_commercial_name = _cursor.getString(_cursorIndexOfCorpCommercialName);
            }
            final String _tmpCorp_logo;
            if (_cursor.isNull(_cursorIndexOfCorpLogo)) {
              _tmpCorp_logo = null;
            } else {
              _tmpCorp_logo = _cursor.getString(_cursorIndexOfCorpLogo);
            }
            final String _tmpFrom_name;
            if (_cursor.isNull(_cursorIndexOfFromName)) {
              _tmpFrom_name = null;
            } else {
              _tmpFrom_name = _cursor.getString(_cursorIndexOfFromName);
            }
            final String _tmpTo_name;
            if (_cursor.isNull(_cursorIndexOfToName)) {
              _tmpTo_name = null;
            } else {
              _tmpTo_name = _cursor.getString(_cursorIndexOfToName);
            }
            final String _tmpError_msg;
            if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
              _tmpError_msg = null;
            } else {
              _tmpError_msg = _cursor.getString(_cursorIndexOfErrorMsg);
            }
            final String _tmp_is_expired;
            if (_cursor.isNull(_cursorIndexOfIsExpired)) {
              _tmp_is_expired = null;
            } else {
              _tmp_is_expired = _cursor.getString(_cursorIndexOfIsExpired);
            }
            // The constructor arguments follow the same order as the insert's column list. Because
            // every argument is a String, swapping two of them would compile and silently load
            // values into the wrong fields.
            _item = new HistoryBookings(_tmpBookingid,_tmpDate,_tmpRet_date,_tmpFrom,_tmpTo,_tmpOne_or_ret,_tmp_is_time_to_next_day,_tmpTotalpassengers,_tmpAdult,_tmpChildren,_tmpInfant,_tmpRebook_counter,_tmpPayment_gateway,_tmpStatus,_tmp_is_favorite,_tmpHas_credit,_tmp_is_purchase,_tmpAirline,_tmp_is_hawk,_tmp_is_ticket_buying,_tmpHas_error,_tmpError_no,_tmpCurrency,_tmpTotal,_tmp_is_ticketable,_tmpVersion,_tmpCorporate_id,_tmpPurpose_of_travel_id,_tmpPurpose_of_travel_name,_tmpCorp_commercial_name,_tmpCorp_logo,_tmpFrom_name,_tmpTo_name,_tmpError_msg,_tmp_is_expired);
            _result.add(_item);
          }
          // Returns a fresh list on each run, so each observer update gets a new object rather
          // than a changed old one.
          return _result;
        } finally {
          // Closes the cursor in finally, whether mapping succeeded or threw partway through the
          // rows.
          _cursor.close();
        }
      }

      // Releases the shared query object when the callable is garbage collected. That can only
      // happen once the LiveData holding the callable is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot suspend read of all rows. It uses the same SELECT and row mapping as the LiveData
  // path, but runs once through CoroutinesRoom.execute with inTransaction false, and it releases
  // the query object in finally because nothing reuses it. An empty table resumes the caller with
  // an empty list. Later writes do not update a list that has already been returned.
  @Override
  public Object getHistoryBookingsList(final Continuation<? super List<HistoryBookings>> continuation) {
    final String _sql = "SELECT * FROM HistoryBookings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal is passed to CoroutinesRoom.execute, which uses it when the calling
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HistoryBookings>>() {
      @Override
      public List<HistoryBookings> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Names are resolved to positions once per call. That cost is paid once per query
          // instead of once per row, and a schema mismatch fails before any entity is built.
          final int _cursorIndexOfBookingid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfRetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ret_date");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfOneOrRet = CursorUtil.getColumnIndexOrThrow(_cursor, "one_or_ret");
          final int _cursorIndexOfIsTimeToNextDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_time_to_next_day");
          final int _cursorIndexOfTotalpassengers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalpassengers");
          final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "adult");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final int _cursorIndexOfInfant = CursorUtil.getColumnIndexOrThrow(_cursor, "infant");
          final int _cursorIndexOfRebookCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "rebook_counter");
          final int _cursorIndexOfPaymentGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_gateway");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfHasCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "has_credit");
          final int _cursorIndexOfIsPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "is_purchase");
          final int _cursorIndexOfAirline = CursorUtil.getColumnIndexOrThrow(_cursor, "airline");
          final int _cursorIndexOfIsHawk = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hawk");
          final int _cursorIndexOfIsTicketBuying = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ticket_buying");
          final int _cursorIndexOfHasError = CursorUtil.getColumnIndexOrThrow(_cursor, "has_error");
          final int _cursorIndexOfErrorNo = CursorUtil.getColumnIndexOrThrow(_cursor, "error_no");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIsTicketable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ticketable");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfCorporateId = CursorUtil.getColumnIndexOrThrow(_cursor, "corporate_id");
          final int _cursorIndexOfPurposeOfTravelId = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_of_travel_id");
          final int _cursorIndexOfPurposeOfTravelName = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_of_travel_name");
          final int _cursorIndexOfCorpCommercialName = CursorUtil.getColumnIndexOrThrow(_cursor, "corp_commercial_name");
          final int _cursorIndexOfCorpLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "corp_logo");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_name");
          final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_name");
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "error_msg");
          final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expired");
          // Capacity comes from the cursor's row count, so the list does not grow during the loop.
          // A count of zero still yields a usable empty list.
          final List<HistoryBookings> _result = new ArrayList<HistoryBookings>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryBookings _item;
            final String _tmpBookingid;
            // Same NULL-to-null rule as the LiveData reader. Keeping the two readers identical
            // means a booking looks the same whether it was observed or fetched once.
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
            final String _tmp_is_time_to_next_day;
            if (_cursor.isNull(_cursorIndexOfIsTimeToNextDay)) {
              _tmp_is_time_to_next_day = null;
            } else {
              _tmp_is_time_to_next_day = _cursor.getString(_cursorIndexOfIsTimeToNextDay);
            }
            final String _tmpTotalpassengers;
            if (_cursor.isNull(_cursorIndexOfTotalpassengers)) {
              _tmpTotalpassengers = null;
            } else {
              _tmpTotalpassengers = _cursor.getString(_cursorIndexOfTotalpassengers);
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
            final String _tmpRebook_counter;
            if (_cursor.isNull(_cursorIndexOfRebookCounter)) {
              _tmpRebook_counter = null;
            } else {
              _tmpRebook_counter = _cursor.getString(_cursorIndexOfRebookCounter);
            }
            final String _tmpPayment_gateway;
            if (_cursor.isNull(_cursorIndexOfPaymentGateway)) {
              _tmpPayment_gateway = null;
            } else {
              _tmpPayment_gateway = _cursor.getString(_cursorIndexOfPaymentGateway);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmp_is_favorite;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmp_is_favorite = null;
            } else {
              _tmp_is_favorite = _cursor.getString(_cursorIndexOfIsFavorite);
            }
            // has_credit, has_error and error_no are read back as the exact stored text. Their
            // meaning is left to the code that consumes the entity.
            final String _tmpHas_credit;
            if (_cursor.isNull(_cursorIndexOfHasCredit)) {
              _tmpHas_credit = null;
            } else {
              _tmpHas_credit = _cursor.getString(_cursorIndexOfHasCredit);
            }
            final String _tmp_is_purchase;
            if (_cursor.isNull(_cursorIndexOfIsPurchase)) {
              _tmp_is_purchase = null;
            } else {
              _tmp_is_purchase = _cursor.getString(_cursorIndexOfIsPurchase);
            }
            final String _tmpAirline;
            if (_cursor.isNull(_cursorIndexOfAirline)) {
              _tmpAirline = null;
            } else {
              _tmpAirline = _cursor.getString(_cursorIndexOfAirline);
            }
            final String _tmp_is_hawk;
            if (_cursor.isNull(_cursorIndexOfIsHawk)) {
              _tmp_is_hawk = null;
            } else {
              _tmp_is_hawk = _cursor.getString(_cursorIndexOfIsHawk);
            }
            final String _tmp_is_ticket_buying;
            if (_cursor.isNull(_cursorIndexOfIsTicketBuying)) {
              _tmp_is_ticket_buying = null;
            } else {
              _tmp_is_ticket_buying = _cursor.getString(_cursorIndexOfIsTicketBuying);
            }
            final String _tmpHas_error;
            if (_cursor.isNull(_cursorIndexOfHasError)) {
              _tmpHas_error = null;
            } else {
              _tmpHas_error = _cursor.getString(_cursorIndexOfHasError);
            }
            final String _tmpError_no;
            if (_cursor.isNull(_cursorIndexOfErrorNo)) {
              _tmpError_no = null;
            } else {
              _tmpError_no = _cursor.getString(_cursorIndexOfErrorNo);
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
            final String _tmp_is_ticketable;
            if (_cursor.isNull(_cursorIndexOfIsTicketable)) {
              _tmp_is_ticketable = null;
            } else {
              _tmp_is_ticketable = _cursor.getString(_cursorIndexOfIsTicketable);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final String _tmpCorporate_id;
            if (_cursor.isNull(_cursorIndexOfCorporateId)) {
              _tmpCorporate_id = null;
            } else {
              _tmpCorporate_id = _cursor.getString(_cursorIndexOfCorporateId);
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
            final String _tmpCorp_commercial_name;
            if (_cursor.isNull(_cursorIndexOfCorpCommercialName)) {
              _tmpCorp_commercial_name = null;
            } else {
              _tmpCorp_commercial_name = _cursor.getString(_cursorIndexOfCorpCommercialName);
            }
            final String _tmpCorp_logo;
            if (_cursor.isNull(_cursorIndexOfCorpLogo)) {
              _tmpCorp_logo = null;
            } else {
              _tmpCorp_logo = _cursor.getString(_cursorIndexOfCorpLogo);
            }
            final String _tmpFrom_name;
            if (_cursor.isNull(_cursorIndexOfFromName)) {
              _tmpFrom_name = null;
            } else {
              _tmpFrom_name = _cursor.getString(_cursorIndexOfFromName);
            }
            final String _tmpTo_name;
            if (_cursor.isNull(_cursorIndexOfToName)) {
              _tmpTo_name = null;
            } else {
              _tmpTo_name = _cursor.getString(_cursorIndexOfToName);
            }
            final String _tmpError_msg;
            if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
              _tmpError_msg = null;
            } else {
              _tmpError_msg = _cursor.getString(_cursorIndexOfErrorMsg);
            }
            final String _tmp_is_expired;
            if (_cursor.isNull(_cursorIndexOfIsExpired)) {
              _tmp_is_expired = null;
            } else {
              _tmp_is_expired = _cursor.getString(_cursorIndexOfIsExpired);
            }
            // Uses the same argument order as the LiveData reader and the insert. A change to the
            // entity's constructor has to be made in all three places.
            _item = new HistoryBookings(_tmpBookingid,_tmpDate,_tmpRet_date,_tmpFrom,_tmpTo,_tmpOne_or_ret,_tmp_is_time_to_next_day,_tmpTotalpassengers,_tmpAdult,_tmpChildren,_tmpInfant,_tmpRebook_counter,_tmpPayment_gateway,_tmpStatus,_tmp_is_favorite,_tmpHas_credit,_tmp_is_purchase,_tmpAirline,_tmp_is_hawk,_tmp_is_ticket_buying,_tmpHas_error,_tmpError_no,_tmpCurrency,_tmpTotal,_tmp_is_ticketable,_tmpVersion,_tmpCorporate_id,_tmpPurpose_of_travel_id,_tmpPurpose_of_travel_name,_tmpCorp_commercial_name,_tmpCorp_logo,_tmpFrom_name,_tmpTo_name,_tmpError_msg,_tmp_is_expired);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query object is released, so the object is not handed
          // back to Room while its cursor is still open.
          _cursor.close();
          // Released here because this query runs once. Holding on to it, as the LiveData path
          // does, would keep the object out of Room's pool for nothing.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Finds rows whose bookingid equals the argument and resumes with the first one as an entity, or
  // with null when none match. If several rows match, only the first row the cursor yields is
  // returned. A null booking_id binds SQL NULL, and since bookingid = NULL is never true in SQL,
  // that call always resumes with null.
  @Override
  public Object getHistoryBookingByBookingId(final String booking_id,
      final Continuation<? super HistoryBookings> continuation) {
    final String _sql = "SELECT * FROM HistoryBookings WHERE bookingid = ?";
    // Acquired with one argument slot, matching the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite argument positions start at 1, so the only placeholder is position 1.
    int _argIndex = 1;
    if (booking_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Binding happens on the calling thread, before the work is dispatched. The callable then
      // runs the already bound statement.
      _statement.bindString(_argIndex, booking_id);
    }
    // Created before dispatch so that CoroutinesRoom.execute has the signal ready if the caller is
    // cancelled while the lookup is queued or running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<HistoryBookings>() {
      @Override
      public HistoryBookings call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name even for a single row, so the mapping does not depend on
          // the column order in SELECT *.
          final int _cursorIndexOfBookingid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingid");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfRetDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ret_date");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfOneOrRet = CursorUtil.getColumnIndexOrThrow(_cursor, "one_or_ret");
          final int _cursorIndexOfIsTimeToNextDay = CursorUtil.getColumnIndexOrThrow(_cursor, "is_time_to_next_day");
          final int _cursorIndexOfTotalpassengers = CursorUtil.getColumnIndexOrThrow(_cursor, "totalpassengers");
          final int _cursorIndexOfAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "adult");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final int _cursorIndexOfInfant = CursorUtil.getColumnIndexOrThrow(_cursor, "infant");
          final int _cursorIndexOfRebookCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "rebook_counter");
          final int _cursorIndexOfPaymentGateway = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_gateway");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfHasCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "has_credit");
          final int _cursorIndexOfIsPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "is_purchase");
          final int _cursorIndexOfAirline = CursorUtil.getColumnIndexOrThrow(_cursor, "airline");
          final int _cursorIndexOfIsHawk = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hawk");
          final int _cursorIndexOfIsTicketBuying = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ticket_buying");
          final int _cursorIndexOfHasError = CursorUtil.getColumnIndexOrThrow(_cursor, "has_error");
          final int _cursorIndexOfErrorNo = CursorUtil.getColumnIndexOrThrow(_cursor, "error_no");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIsTicketable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_ticketable");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfCorporateId = CursorUtil.getColumnIndexOrThrow(_cursor, "corporate_id");
          final int _cursorIndexOfPurposeOfTravelId = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_of_travel_id");
          final int _cursorIndexOfPurposeOfTravelName = CursorUtil.getColumnIndexOrThrow(_cursor, "purpose_of_travel_name");
          final int _cursorIndexOfCorpCommercialName = CursorUtil.getColumnIndexOrThrow(_cursor, "corp_commercial_name");
          final int _cursorIndexOfCorpLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "corp_logo");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "from_name");
          final int _cursorIndexOfToName = CursorUtil.getColumnIndexOrThrow(_cursor, "to_name");
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "error_msg");
          final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_expired");
          final HistoryBookings _result;
          // moveToFirst returns false on an empty cursor, which leads to the null result below.
          // There is no loop because only one entity is wanted.
          if(_cursor.moveToFirst()) {
            final String _tmpBookingid;
            // Same NULL handling as the list readers. The bookingid read here equals the argument
            // whenever a row matched.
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
            final String _tmp_is_time_to_next_day;
            if (_cursor.isNull(_cursorIndexOfIsTimeToNextDay)) {
              _tmp_is_time_to_next_day = null;
            } else {
              _tmp_is_time_to_next_day = _cursor.getString(_cursorIndexOfIsTimeToNextDay);
            }
            final String _tmpTotalpassengers;
            if (_cursor.isNull(_cursorIndexOfTotalpassengers)) {
              _tmpTotalpassengers = null;
            } else {
              _tmpTotalpassengers = _cursor.getString(_cursorIndexOfTotalpassengers);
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
            final String _tmpRebook_counter;
            if (_cursor.isNull(_cursorIndexOfRebookCounter)) {
              _tmpRebook_counter = null;
            } else {
              _tmpRebook_counter = _cursor.getString(_cursorIndexOfRebookCounter);
            }
            final String _tmpPayment_gateway;
            if (_cursor.isNull(_cursorIndexOfPaymentGateway)) {
              _tmpPayment_gateway = null;
            } else {
              _tmpPayment_gateway = _cursor.getString(_cursorIndexOfPaymentGateway);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmp_is_favorite;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmp_is_favorite = null;
            } else {
              _tmp_is_favorite = _cursor.getString(_cursorIndexOfIsFavorite);
            }
            final String _tmpHas_credit;
            if (_cursor.isNull(_cursorIndexOfHasCredit)) {
              _tmpHas_credit = null;
            } else {
              _tmpHas_credit = _cursor.getString(_cursorIndexOfHasCredit);
            }
            final String _tmp_is_purchase;
            if (_cursor.isNull(_cursorIndexOfIsPurchase)) {
              _tmp_is_purchase = null;
            } else {
              _tmp_is_purchase = _cursor.getString(_cursorIndexOfIsPurchase);
            }
            final String _tmpAirline;
            if (_cursor.isNull(_cursorIndexOfAirline)) {
              _tmpAirline = null;
            } else {
              _tmpAirline = _cursor.getString(_cursorIndexOfAirline);
            }
            final String _tmp_is_hawk;
            if (_cursor.isNull(_cursorIndexOfIsHawk)) {
              _tmp_is_hawk = null;
            } else {
              _tmp_is_hawk = _cursor.getString(_cursorIndexOfIsHawk);
            }
            final String _tmp_is_ticket_buying;
            if (_cursor.isNull(_cursorIndexOfIsTicketBuying)) {
              _tmp_is_ticket_buying = null;
            } else {
              _tmp_is_ticket_buying = _cursor.getString(_cursorIndexOfIsTicketBuying);
            }
            final String _tmpHas_error;
            if (_cursor.isNull(_cursorIndexOfHasError)) {
              _tmpHas_error = null;
            } else {
              _tmpHas_error = _cursor.getString(_cursorIndexOfHasError);
            }
            final String _tmpError_no;
            if (_cursor.isNull(_cursorIndexOfErrorNo)) {
              _tmpError_no = null;
            } else {
              _tmpError_no = _cursor.getString(_cursorIndexOfErrorNo);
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
            final String _tmp_is_ticketable;
            if (_cursor.isNull(_cursorIndexOfIsTicketable)) {
              _tmp_is_ticketable = null;
            } else {
              _tmp_is_ticketable = _cursor.getString(_cursorIndexOfIsTicketable);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final String _tmpCorporate_id;
            if (_cursor.isNull(_cursorIndexOfCorporateId)) {
              _tmpCorporate_id = null;
            } else {
              _tmpCorporate_id = _cursor.getString(_cursorIndexOfCorporateId);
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
            final String _tmpCorp_commercial_name;
            if (_cursor.isNull(_cursorIndexOfCorpCommercialName)) {
              _tmpCorp_commercial_name = null;
            } else {
              _tmpCorp_commercial_name = _cursor.getString(_cursorIndexOfCorpCommercialName);
            }
            final String _tmpCorp_logo;
            if (_cursor.isNull(_cursorIndexOfCorpLogo)) {
              _tmpCorp_logo = null;
            } else {
              _tmpCorp_logo = _cursor.getString(_cursorIndexOfCorpLogo);
            }
            final String _tmpFrom_name;
            if (_cursor.isNull(_cursorIndexOfFromName)) {
              _tmpFrom_name = null;
            } else {
              _tmpFrom_name = _cursor.getString(_cursorIndexOfFromName);
            }
            final String _tmpTo_name;
            if (_cursor.isNull(_cursorIndexOfToName)) {
              _tmpTo_name = null;
            } else {
              _tmpTo_name = _cursor.getString(_cursorIndexOfToName);
            }
            final String _tmpError_msg;
            if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
              _tmpError_msg = null;
            } else {
              _tmpError_msg = _cursor.getString(_cursorIndexOfErrorMsg);
            }
            final String _tmp_is_expired;
            if (_cursor.isNull(_cursorIndexOfIsExpired)) {
              _tmp_is_expired = null;
            } else {
              _tmp_is_expired = _cursor.getString(_cursorIndexOfIsExpired);
            }
            // Built with the same argument order as the other readers, so a single looked-up
            // booking matches the same booking taken from either list.
            _result = new HistoryBookings(_tmpBookingid,_tmpDate,_tmpRet_date,_tmpFrom,_tmpTo,_tmpOne_or_ret,_tmp_is_time_to_next_day,_tmpTotalpassengers,_tmpAdult,_tmpChildren,_tmpInfant,_tmpRebook_counter,_tmpPayment_gateway,_tmpStatus,_tmp_is_favorite,_tmpHas_credit,_tmp_is_purchase,_tmpAirline,_tmp_is_hawk,_tmp_is_ticket_buying,_tmpHas_error,_tmpError_no,_tmpCurrency,_tmpTotal,_tmp_is_ticketable,_tmpVersion,_tmpCorporate_id,_tmpPurpose_of_travel_id,_tmpPurpose_of_travel_name,_tmpCorp_commercial_name,_tmpCorp_logo,_tmpFrom_name,_tmpTo_name,_tmpError_msg,_tmp_is_expired);
          } else {
            // No matching row, or a null argument, resumes the caller with null, so callers must
            // handle a missing booking.
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor here runs even if building the entity throws.
          _cursor.close();
          // Hands the query object back to Room's pool after the cursor is closed, since this
          // statement is not reused.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list, meaning no type converters are needed: every column crosses between
  // SQLite and the entity as a plain string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
