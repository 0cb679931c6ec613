/*
 * Stores and reads UpcomingBookings rows in one Room SQLite table. On write, each entity becomes
 * 35 bound columns; on read, each row is passed back through the entity's constructor. Writes take
 * three paths: a batch INSERT OR REPLACE, a shared DELETE statement that empties the table, and a
 * delete-and-insert whose body is the interface's default implementation, run inside one
 * withTransaction block. Reads come as LiveData queries that re-run after writes to the table, or
 * as a one-shot suspending lookup by bookingid. The multi-city destination list is the only
 * non-scalar field; it passes through a lazily fetched AppDatabaseConverters instance as a string
 * in both directions.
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

import com.syribex.flyakeed.ApiModels.MultiCityDestination;
import com.syribex.flyakeed.data.converter.AppDatabaseConverters;
import com.syribex.flyakeed.data.entities.UpcomingBookings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each instance is bound to the single RoomDatabase given to the constructor. The insert adapter
 * and delete statement built there are reused by every call, so creating a new instance per
 * operation would rebuild them each time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UpcomingBookingsDao_Impl implements UpcomingBookingsDao {
  // Database that every query, transaction and invalidation-tracker lookup in this class runs
  // against; set once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Batch inserter whose SQL and per-column binding are defined in the constructor. For a list it
  // acquires one compiled statement, rebinds it for each entity, executes it and then returns it.
  private final EntityInsertionAdapter<UpcomingBookings> __insertionAdapterOfUpcomingBookings;

  // Reusable DELETE statement. The acquire and release calls in deleteAllUpcomingBookings hand out
  // the same compiled statement whenever it is free, instead of compiling new SQL on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUpcomingBookings;

  // Cached converter, null until the first read or write that touches multicity_destination calls
  // __appDatabaseConverters(). It is not final because it is filled in lazily.
  private AppDatabaseConverters __appDatabaseConverters;

  // Builds both write statements up front without running any SQL. Their text is compiled only
  // when first acquired, so construction does not need an open connection.
  public UpcomingBookingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpcomingBookings = new EntityInsertionAdapter<UpcomingBookings>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes saving an existing booking overwrite it: when the new row
        // clashes with a uniqueness constraint on the table, SQLite deletes the old row and
        // inserts this one. The 35 placeholders map one-to-one, in order, onto the column list.
        // Adding a column therefore means changing the list, the placeholder count, the bind
        // indices below and the readers' constructor calls together.
        return "INSERT OR REPLACE INTO `UpcomingBookings` (`bookingid`,`date`,`ret_date`,`from`,`to`,`one_or_ret`,`is_time_to_next_day`,`totalpassengers`,`adult`,`children`,`infant`,`rebook_counter`,`payment_gateway`,`status`,`is_favorite`,`has_credit`,`is_purchase`,`airline`,`is_hawk`,`is_ticket_buying`,`has_error`,`error_no`,`currency`,`total`,`is_ticketable`,`version`,`corporate_id`,`purpose_of_travel_id`,`purpose_of_travel_name`,`corp_commercial_name`,`corp_logo`,`from_name`,`to_name`,`multicity_extra_city`,`multicity_destination`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpcomingBookings value) {
        // Index 1 is bookingid, the column that getUpcomingBookingByBookingId filters on.
        if (value.getBookingid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookingid());
        }
        // Index 2 is date, the column that sortAndFilterUpcomingBookings orders by. Its value is
        // stored exactly as the string the entity holds, so that string decides the sort order.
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
        // Flags such as this one, is_favorite, is_hawk and is_ticketable are strings on the entity
        // and are bound as text. A query comparing them must therefore compare against string
        // values.
        if (value.is_time_to_next_day() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.is_time_to_next_day());
        }
        // The passenger counts (totalpassengers, adult, children and infant) are also strings on
        // the entity and go in as text with no numeric conversion.
        if (value.getTotalpassengers() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTotalpassengers());
        }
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
        // Index 14 is status, which the filter in sortAndFilterUpcomingBookings must match
        // exactly.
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
        // The amount is bound as a string next to currency, and no arithmetic or rounding happens
        // on the way in or out.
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
        // Indices 27 to 31 carry the corporate and purpose-of-travel fields. Each is optional, and
        // a null getter stores NULL.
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
        // Index 34 is the only numeric column. The Integer is unboxed and widened to long for
        // bindLong, and the readers take it back with getInt on the same column.
        if (value.getMulticity_extra_city() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getMulticity_extra_city());
        }
        // Index 35 holds the multi-city list after the converter turns it into a string. The
        // converter's result for a null or empty list decides whether NULL or a string is stored
        // here.
        final String _tmp = __appDatabaseConverters().toMultiCityDestinationJson(value.getMulticity_destination());
        if (_tmp == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp);
        }
      }
    };
    // The DELETE has no WHERE clause, so every execution empties the whole table. Because it takes
    // no arguments, the same compiled statement can be shared between calls without rebinding.
    this.__preparedStmtOfDeleteAllUpcomingBookings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UpcomingBookings";
        return _query;
      }
    };
  }

  // Kotlin callers see this as a suspending call. The true flag makes Room run the callable on its
  // transaction executor, away from the caller's thread, and the whole list is written inside one
  // transaction.
  @Override
  public Object saveUpcomingBookings(final List<UpcomingBookings> bookings,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the batch all-or-nothing: either every booking in the
        // list is stored, or, if an exception occurs, none is. An empty list commits an empty
        // transaction and changes nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUpcomingBookings.insert(bookings);
          // Marking success must follow the insert. If insert throws, this line is skipped and
          // endTransaction rolls back every row written so far in the batch.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both paths, committing when the transaction was marked successful and rolling
          // back otherwise, so no transaction is left open on this connection.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The body of this operation is the interface's default implementation, called with this DAO so
  // that its inner calls land on this class's methods. withTransaction wraps that whole suspending
  // block in one Room transaction, so its writes commit together, or roll back together if the
  // block throws.
  @Override
  public Object deleteAndInsertUpcomingBookings(final List<UpcomingBookings> bookings,
      final Continuation<? super Unit> continuation) {
    // __cont is the continuation Room supplies inside the transaction. Passing it on, rather than
    // the outer continuation, keeps the default body running within that transaction's context.
    return RoomDatabaseKt.withTransaction(__db,(__cont) -> {
        return UpcomingBookingsDao.DefaultImpls.deleteAndInsertUpcomingBookings(UpcomingBookingsDao_Impl.this, bookings, __cont);
      }
    , continuation);
  }

  // Suspends while the table is cleared on the transaction executor. After the commit, active
  // LiveData observers of UpcomingBookings re-query and receive an empty list.
  @Override
  public Object deleteAllUpcomingBookings(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared compiled DELETE before the transaction begins. The finally block gives
        // it back, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUpcomingBookings.acquire();
        __db.beginTransaction();
        try {
          // Returns the number of rows removed, which this method discards. On an already empty
          // table it removes zero rows and still commits successfully.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing in the finally means a failed delete does not leave the shared statement
          // marked as in use for later callers.
          __preparedStmtOfDeleteAllUpcomingBookings.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns a LiveData over every row of the table. With no ORDER BY, the list order is whatever
  // SQLite yields. Nothing runs at call time; the callable runs on a background executor while the
  // LiveData is observed, and again after each write to UpcomingBookings that the invalidation
  // tracker records.
  @Override
  public LiveData<List<UpcomingBookings>> getUpcomingBookings() {
    final String _sql = "SELECT * FROM UpcomingBookings";
    // The query has zero bind arguments. The statement is kept for the LiveData's lifetime because
    // the callable may run many times, so it is not released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the invalidation tracker which writes should trigger a re-query.
    // The false flag means each re-query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UpcomingBookings"}, false, new Callable<List<UpcomingBookings>>() {
      @Override
      public List<UpcomingBookings> call() throws Exception {
        // The false flag means the cursor is read directly rather than copied first, and the null
        // argument means no cancellation signal is attached to this query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, not once per row.
          // getColumnIndexOrThrow throws if a column is absent, for example when the table schema
          // and this mapping disagree.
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
          final int _cursorIndexOfMulticityExtraCity = CursorUtil.getColumnIndexOrThrow(_cursor, "multicity_extra_city");
          final int _cursorIndexOfMulticityDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "multicity_destination");
          // Pre-sizing the list with getCount avoids regrowth while copying. An empty table yields
          // an empty list, never null.
          final List<UpcomingBookings> _result = new ArrayList<UpcomingBookings>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpBookingid;
            // A NULL column becomes a null field. The same check-then-read pattern repeats for
            // each of the 35 columns, in the order of the INSERT column list.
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
            final String _tmpIs_time_to_next_day;
            if (_cursor.isNull(_cursorIndexOfIsTimeToNextDay)) {
              _tmpIs_time_to_next_day = null;
            } else {
              _tmpIs_time_to_next_day = _cursor.getString(_cursorIndexOfIsTimeToNextDay);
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
            final String _tmpIs_favorite;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmpIs_favorite = null;
            } else {
              _tmpIs_favorite = _cursor.getString(_cursorIndexOfIsFavorite);
            }
            final String _tmpHas_credit;
            if (_cursor.isNull(_cursorIndexOfHasCredit)) {
              _tmpHas_credit = null;
            } else {
              _tmpHas_credit = _cursor.getString(_cursorIndexOfHasCredit);
            }
            final String _tmpIs_purchase;
            if (_cursor.isNull(_cursorIndexOfIsPurchase)) {
              _tmpIs_purchase = null;
            } else {
              _tmpIs_purchase = _cursor.getString(_cursorIndexOfIsPurchase);
            }
            final String _tmpAirline;
            if (_cursor.isNull(_cursorIndexOfAirline)) {
              _tmpAirline = null;
            } else {
              _tmpAirline = _cursor.getString(_cursorIndexOfAirline);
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
            final String _tmpIs_ticketable;
            if (_cursor.isNull(_cursorIndexOfIsTicketable)) {
              _tmpIs_ticketable = null;
            } else {
              _tmpIs_ticketable = _cursor.getString(_cursorIndexOfIsTicketable);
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
            // getInt would return 0 for a NULL, so isNull is checked first to keep a missing value
            // distinct from a stored 0.
            final Integer _tmpMulticity_extra_city;
            if (_cursor.isNull(_cursorIndexOfMulticityExtraCity)) {
              _tmpMulticity_extra_city = null;
            } else {
              _tmpMulticity_extra_city = _cursor.getInt(_cursorIndexOfMulticityExtraCity);
            }
            final String _tmpMulticity_destinationJson;
            if (_cursor.isNull(_cursorIndexOfMulticityDestination)) {
              _tmpMulticity_destinationJson = null;
            } else {
              _tmpMulticity_destinationJson = _cursor.getString(_cursorIndexOfMulticityDestination);
            }
            // The converter receives either the raw stored string or null, and produces the list.
            // How it handles null decides whether the entity gets null or an empty list.
            final List<MultiCityDestination> _tmpMulticity_destination = __appDatabaseConverters().fromMultiCityDestinationJson(_tmpMulticity_destinationJson);
            // Arguments go to the constructor by position, in the same order as the INSERT column
            // list. Because almost every field is a String, reordering either side would still
            // compile but swap fields.
            final UpcomingBookings _item = new UpcomingBookings(_tmpBookingid,_tmpDate,_tmpRet_date,_tmpFrom,_tmpTo,_tmpOne_or_ret,_tmpIs_time_to_next_day,_tmpTotalpassengers,_tmpAdult,_tmpChildren,_tmpInfant,_tmpRebook_counter,_tmpPayment_gateway,_tmpStatus,_tmpIs_favorite,_tmpHas_credit,_tmpIs_purchase,_tmpAirline,_tmpIs_hawk,_tmpIs_ticket_buying,_tmpHas_error,_tmpError_no,_tmpCurrency,_tmpTotal,_tmpIs_ticketable,_tmpVersion,_tmpCorporate_id,_tmpPurpose_of_travel_id,_tmpPurpose_of_travel_name,_tmpCorp_commercial_name,_tmpCorp_logo,_tmpFrom_name,_tmpTo_name,_tmpMulticity_extra_city,_tmpMulticity_destination);
            _result.add(_item);
          }
          // Only the cursor is closed in finally. The statement stays acquired because the next
          // invalidation reuses it.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query statement is returned to Room's pool only when this callable is
      // garbage-collected, which can happen once nothing references the LiveData holding it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot suspending lookup by bookingid that returns the first matching row, or null when none
  // matches. A null booking_id binds SQL NULL, and because bookingid = NULL is never true in SQL,
  // that call also returns null.
  @Override
  public Object getUpcomingBookingByBookingId(final String booking_id,
      final Continuation<? super UpcomingBookings> continuation) {
    final String _sql = "SELECT * FROM UpcomingBookings WHERE bookingid = ?";
    // Unlike the LiveData queries, this statement is released in the finally block below, because
    // the callable runs exactly once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (booking_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, booking_id);
    }
    // The signal is handed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // request cancellation of this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks a plain read that is not wrapped in a transaction, so Room runs it on
    // its query executor rather than its transaction executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UpcomingBookings>() {
      @Override
      public UpcomingBookings call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column lookup and NULL handling match getUpcomingBookings, so a schema change must
          // be applied to all three readers alike.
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
          final int _cursorIndexOfMulticityExtraCity = CursorUtil.getColumnIndexOrThrow(_cursor, "multicity_extra_city");
          final int _cursorIndexOfMulticityDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "multicity_destination");
          final UpcomingBookings _result;
          // moveToFirst reads at most one row. If several rows share this bookingid, the rest are
          // ignored, and with no rows the result stays null.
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
            final String _tmpIs_time_to_next_day;
            if (_cursor.isNull(_cursorIndexOfIsTimeToNextDay)) {
              _tmpIs_time_to_next_day = null;
            } else {
              _tmpIs_time_to_next_day = _cursor.getString(_cursorIndexOfIsTimeToNextDay);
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
            final String _tmpIs_favorite;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmpIs_favorite = null;
            } else {
              _tmpIs_favorite = _cursor.getString(_cursorIndexOfIsFavorite);
            }
            final String _tmpHas_credit;
            if (_cursor.isNull(_cursorIndexOfHasCredit)) {
              _tmpHas_credit = null;
            } else {
              _tmpHas_credit = _cursor.getString(_cursorIndexOfHasCredit);
            }
            final String _tmpIs_purchase;
            if (_cursor.isNull(_cursorIndexOfIsPurchase)) {
              _tmpIs_purchase = null;
            } else {
              _tmpIs_purchase = _cursor.getString(_cursorIndexOfIsPurchase);
            }
            final String _tmpAirline;
            if (_cursor.isNull(_cursorIndexOfAirline)) {
              _tmpAirline = null;
            } else {
              _tmpAirline = _cursor.getString(_cursorIndexOfAirline);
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
            final String _tmpIs_ticketable;
            if (_cursor.isNull(_cursorIndexOfIsTicketable)) {
              _tmpIs_ticketable = null;
            } else {
              _tmpIs_ticketable = _cursor.getString(_cursorIndexOfIsTicketable);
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
            // Same NULL check as in the list reader; without it, a NULL multicity_extra_city would
            // come back as 0 from getInt.
            final Integer _tmpMulticity_extra_city;
            if (_cursor.isNull(_cursorIndexOfMulticityExtraCity)) {
              _tmpMulticity_extra_city = null;
            } else {
              _tmpMulticity_extra_city = _cursor.getInt(_cursorIndexOfMulticityExtraCity);
            }
            final String _tmpMulticity_destinationJson;
            if (_cursor.isNull(_cursorIndexOfMulticityDestination)) {
              _tmpMulticity_destinationJson = null;
            } else {
              _tmpMulticity_destinationJson = _cursor.getString(_cursorIndexOfMulticityDestination);
            }
            // Converted exactly as in the list reader, so a lookup by id and a list read produce
            // equal destination lists for the same row.
            final List<MultiCityDestination> _tmpMulticity_destination = __appDatabaseConverters().fromMultiCityDestinationJson(_tmpMulticity_destinationJson);
            _result = new UpcomingBookings(_tmpBookingid,_tmpDate,_tmpRet_date,_tmpFrom,_tmpTo,_tmpOne_or_ret,_tmpIs_time_to_next_day,_tmpTotalpassengers,_tmpAdult,_tmpChildren,_tmpInfant,_tmpRebook_counter,_tmpPayment_gateway,_tmpStatus,_tmpIs_favorite,_tmpHas_credit,_tmpIs_purchase,_tmpAirline,_tmpIs_hawk,_tmpIs_ticket_buying,_tmpHas_error,_tmpError_no,_tmpCurrency,_tmpTotal,_tmpIs_ticketable,_tmpVersion,_tmpCorporate_id,_tmpPurpose_of_travel_id,_tmpPurpose_of_travel_name,_tmpCorp_commercial_name,_tmpCorp_logo,_tmpFrom_name,_tmpTo_name,_tmpMulticity_extra_city,_tmpMulticity_destination);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor and then releases the statement, and both happen even if mapping the
          // row throws partway through.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a LiveData of the rows whose status equals filterByStatus, ordered by date according
  // to sort. Both arguments are fixed when the LiveData is created, and every re-query after a
  // write reuses them.
  @Override
  public LiveData<List<UpcomingBookings>> sortAndFilterUpcomingBookings(final String sort,
      final String filterByStatus) {
    // With sort 'asc', the first CASE yields date and the second yields NULL on every row, so rows
    // sort by date ascending. With 'desc', the first CASE is NULL everywhere and the second sorts
    // by date descending. Any other value, including null or 'ASC' in capitals, makes both keys
    // NULL, so the order is unspecified; the comparison with the literals is case-sensitive under
    // SQLite's default binary collation.
    final String _sql = "SELECT * FROM UpcomingBookings WHERE status = ? ORDER BY CASE WHEN ? = 'asc' THEN date END ASC, CASE WHEN ? = 'desc' THEN date END DESC";
    // Three argument slots, bound in the order the placeholders appear in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null filter binds NULL, and status = NULL matches no row, so the LiveData then emits an
    // empty list on every run.
    if (filterByStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterByStatus);
    }
    // Second and third placeholders, after the status filter in the first.
    _argIndex = 2;
    if (sort == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sort);
    }
    // Binds the same value as placeholder 2, because each ? is a separate positional slot and each
    // CASE has its own.
    _argIndex = 3;
    if (sort == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sort);
    }
    // The table array is the same as in getUpcomingBookings, so any write to UpcomingBookings
    // triggers a re-query, even one that changes no row with this status.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UpcomingBookings"}, false, new Callable<List<UpcomingBookings>>() {
      @Override
      public List<UpcomingBookings> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          final int _cursorIndexOfMulticityExtraCity = CursorUtil.getColumnIndexOrThrow(_cursor, "multicity_extra_city");
          final int _cursorIndexOfMulticityDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "multicity_destination");
          // SQLite has already filtered and ordered the rows, so the list keeps cursor order; with
          // no match, it is empty.
          final List<UpcomingBookings> _result = new ArrayList<UpcomingBookings>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
            final String _tmpIs_time_to_next_day;
            if (_cursor.isNull(_cursorIndexOfIsTimeToNextDay)) {
              _tmpIs_time_to_next_day = null;
            } else {
              _tmpIs_time_to_next_day = _cursor.getString(_cursorIndexOfIsTimeToNextDay);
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
            final String _tmpIs_favorite;
            if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
              _tmpIs_favorite = null;
            } else {
              _tmpIs_favorite = _cursor.getString(_cursorIndexOfIsFavorite);
            }
            final String _tmpHas_credit;
            if (_cursor.isNull(_cursorIndexOfHasCredit)) {
              _tmpHas_credit = null;
            } else {
              _tmpHas_credit = _cursor.getString(_cursorIndexOfHasCredit);
            }
            final String _tmpIs_purchase;
            if (_cursor.isNull(_cursorIndexOfIsPurchase)) {
              _tmpIs_purchase = null;
            } else {
              _tmpIs_purchase = _cursor.getString(_cursorIndexOfIsPurchase);
            }
            final String _tmpAirline;
            if (_cursor.isNull(_cursorIndexOfAirline)) {
              _tmpAirline = null;
            } else {
              _tmpAirline = _cursor.getString(_cursorIndexOfAirline);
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
            final String _tmpIs_ticketable;
            if (_cursor.isNull(_cursorIndexOfIsTicketable)) {
              _tmpIs_ticketable = null;
            } else {
              _tmpIs_ticketable = _cursor.getString(_cursorIndexOfIsTicketable);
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
            final Integer _tmpMulticity_extra_city;
            if (_cursor.isNull(_cursorIndexOfMulticityExtraCity)) {
              _tmpMulticity_extra_city = null;
            } else {
              // Checked with isNull for the same reason as the other readers: getInt cannot signal
              // NULL and would return 0.
              _tmpMulticity_extra_city = _cursor.getInt(_cursorIndexOfMulticityExtraCity);
            }
            final String _tmpMulticity_destinationJson;
            if (_cursor.isNull(_cursorIndexOfMulticityDestination)) {
              _tmpMulticity_destinationJson = null;
            } else {
              _tmpMulticity_destinationJson = _cursor.getString(_cursorIndexOfMulticityDestination);
            }
            // The destination string is converted per row, so each entity in the list receives its
            // own converted list.
            final List<MultiCityDestination> _tmpMulticity_destination = __appDatabaseConverters().fromMultiCityDestinationJson(_tmpMulticity_destinationJson);
            final UpcomingBookings _item = new UpcomingBookings(_tmpBookingid,_tmpDate,_tmpRet_date,_tmpFrom,_tmpTo,_tmpOne_or_ret,_tmpIs_time_to_next_day,_tmpTotalpassengers,_tmpAdult,_tmpChildren,_tmpInfant,_tmpRebook_counter,_tmpPayment_gateway,_tmpStatus,_tmpIs_favorite,_tmpHas_credit,_tmpIs_purchase,_tmpAirline,_tmpIs_hawk,_tmpIs_ticket_buying,_tmpHas_error,_tmpError_no,_tmpCurrency,_tmpTotal,_tmpIs_ticketable,_tmpVersion,_tmpCorporate_id,_tmpPurpose_of_travel_id,_tmpPurpose_of_travel_name,_tmpCorp_commercial_name,_tmpCorp_logo,_tmpFrom_name,_tmpTo_name,_tmpMulticity_extra_city,_tmpMulticity_destination);
            _result.add(_item);
          }
          // Returns the list only after every row has been mapped. The statement stays held for
          // the next invalidation-driven run.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getUpcomingBookings, the statement with its three bound arguments is released only
      // when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Declares AppDatabaseConverters as the only converter class this DAO uses; the returned list
  // has exactly one element.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(AppDatabaseConverters.class);
  }

  // Fetches the converter from the database the first time a read or write needs it, then caches
  // it in the field. It is synchronized because LiveData re-queries and coroutine calls run on
  // background threads and could otherwise race on the check-then-set.
  private synchronized AppDatabaseConverters __appDatabaseConverters() {
    if (__appDatabaseConverters == null) {
      // Looked up once; every later call returns the cached field without asking the database
      // again.
      __appDatabaseConverters = __db.getTypeConverter(AppDatabaseConverters.class);
    }
    return __appDatabaseConverters;
  }
}
