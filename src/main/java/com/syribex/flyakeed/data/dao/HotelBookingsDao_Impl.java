/*
 * Stores and reads hotel bookings in one Room table, HotelBookings, which has nineteen text
 * columns. Writes are suspend-style methods that take a Continuation and run on Room's coroutine
 * executor inside a transaction: a batch insert-or-replace, a delete of every row, and a
 * delete-then-insert that runs the interface's default method in one transaction. Reads return
 * LiveData that re-run a SELECT and map each row into a new HotelBookings whenever the table is
 * invalidated while observed. The constructor builds the insert adapter and the shared delete
 * statement once, and the write methods below reuse them.
 */
package com.syribex.flyakeed.data.dao;

import android.database.Cursor;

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

import com.syribex.flyakeed.data.entities.HotelBookings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds only the database handle and two reusable statement wrappers. It keeps no booking data of
 * its own, so all state lives in the table.
 */
public final class HotelBookingsDao_Impl implements HotelBookingsDao {
  /**
   * Every query, transaction and invalidation tracker lookup goes through this database. It is set
   * by the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement, and saveHotelBookings uses it for each batch
   * it writes.
   */
  private final EntityInsertionAdapter<HotelBookings> __insertionAdapterOfHotelBookings;

  /**
   * Wraps one compiled DELETE that acquire hands out and release must give back after each use, so
   * repeated deletes reuse the compiled statement instead of recompiling it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHotelBookings;

  public HotelBookingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHotelBookings = new EntityInsertionAdapter<HotelBookings>(__db) {
      @Override
      public String createQuery() {
        // The column list is in the order that bind fills placeholders 1 to 19. OR REPLACE means a
        // row that clashes with an existing row on a uniqueness constraint replaces the old row
        // instead of failing the whole batch.
        return "INSERT OR REPLACE INTO `HotelBookings` (`bookingid`,`booking_reference`,`checkin`,`checkout`,`status`,`supplier_booking_date`,`supplier_status`,`supplier_hotel_id`,`agent_referrence_no`,`cancelation_date`,`total_charge`,`nights`,`date_created`,`supplier_hotel_information`,`hotelName`,`price`,`currency`,`rooms`,`hotelUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills each placeholder from one getter and binds SQL NULL when the getter returns null,
      // because the framework's bindString throws on a null value. Each index must match the
      // column's position in createQuery, so adding a column means changing both the list and the
      // numbering. For example, a booking with no hotel name gets bindNull(15), which lands in
      // hotelName.
      @Override
      public void bind(SupportSQLiteStatement stmt, HotelBookings value) {
        if (value.getBookingid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookingid());
        }
        if (value.getBooking_reference() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBooking_reference());
        }
        if (value.getCheckin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCheckin());
        }
        if (value.getCheckout() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCheckout());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getSupplier_booking_date() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSupplier_booking_date());
        }
        if (value.getSupplier_status() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSupplier_status());
        }
        if (value.getSupplier_hotel_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSupplier_hotel_id());
        }
        if (value.getAgent_referrence_no() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAgent_referrence_no());
        }
        if (value.getCancelation_date() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCancelation_date());
        }
        // Total charge, nights, price and rooms are bound as strings like every other field, so
        // the table holds them as text and any arithmetic on them must parse them after reading.
        if (value.getTotal_charge() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTotal_charge());
        }
        if (value.getNights() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNights());
        }
        if (value.getDate_created() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDate_created());
        }
        if (value.getSupplier_hotel_information() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSupplier_hotel_information());
        }
        if (value.getHotelName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHotelName());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPrice());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCurrency());
        }
        if (value.getRooms() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRooms());
        }
        if (value.getHotelUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getHotelUrl());
        }
      }
    };
    // The delete takes no arguments, so the one compiled statement can be reused without rebinding
    // anything.
    this.__preparedStmtOfDeleteAllHotelBookings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HotelBookings";
        return _query;
      }
    };
  }

  /**
   * Returns what CoroutinesRoom.execute returns for the continuation, which suspends the caller
   * until the insert has run on Room's transaction executor (the true flag).
   */
  @Override
  public Object saveHotelBookings(final List<HotelBookings> bookings,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the whole list commit together. If the third of five rows
        // throws, setTransactionSuccessful is skipped, endTransaction rolls back, and none of the
        // five rows remain. An empty list commits a transaction that changes nothing.
        __db.beginTransaction();
        try {
          // The adapter binds and executes the statement once per element, in list order. When two
          // elements clash on a uniqueness constraint, the later one is the row that remains.
          __insertionAdapterOfHotelBookings.insert(bookings);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on success and on failure alike, so the transaction is always ended, either
          // committed or rolled back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs the interface's default implementation, passing this instance so that its calls reach
   * these methods. withTransaction makes the DAO calls it issues share one transaction, so the
   * delete and the insert commit together or roll back together.
   */
  @Override
  public Object deleteAndInsertHistoryBookings(final List<HotelBookings> bookings,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> HotelBookingsDao.DefaultImpls.deleteAndInsertHistoryBookings(HotelBookingsDao_Impl.this, bookings, __cont), continuation);
  }

  /**
   * Removes every row with one statement. Active observers of the LiveData queries below then
   * reload and receive an empty list.
   */
  @Override
  public Object deleteAllHotelBookings(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction, and the finally block releases it
        // after endTransaction, so it is returned whether the delete committed or threw.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHotelBookings.acquire();
        __db.beginTransaction();
        try {
          // The affected-row count is ignored. Deleting from an empty table is not an error and
          // still commits.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllHotelBookings.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * The returned LiveData gets its value from the Callable, which runs again each time the
   * HotelBookings table is invalidated while an observer is active. With no ORDER BY, the row
   * order is whatever SQLite produces.
   */
  @Override
  public LiveData<List<HotelBookings>> getHotelBookings() {
    final String _sql = "SELECT * FROM HotelBookings";
    // The query is taken from Room's pool once per call of this method, with zero bind arguments.
    // It is reused for every reload until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The array names the table whose writes trigger a reload. The false flag runs each reload
    // outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HotelBookings"}, false, new Callable<List<HotelBookings>>() {
      @Override
      public List<HotelBookings> call() throws Exception {
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal. The finally block closes the cursor so that an exception while mapping does not
        // leak it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per query rather than once per row. A
          // missing column throws IllegalArgumentException here, before any row is read.
          final int _cursorIndexOfBookingid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingid");
          final int _cursorIndexOfBookingReference = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_reference");
          final int _cursorIndexOfCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin");
          final int _cursorIndexOfCheckout = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSupplierBookingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_booking_date");
          final int _cursorIndexOfSupplierStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_status");
          final int _cursorIndexOfSupplierHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_hotel_id");
          final int _cursorIndexOfAgentReferrenceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_referrence_no");
          final int _cursorIndexOfCancelationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelation_date");
          final int _cursorIndexOfTotalCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "total_charge");
          final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfSupplierHotelInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_hotel_information");
          final int _cursorIndexOfHotelName = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfRooms = CursorUtil.getColumnIndexOrThrow(_cursor, "rooms");
          final int _cursorIndexOfHotelUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelUrl");
          // The list is sized to the cursor's row count, so appending never resizes it. Zero rows
          // yields an empty list, never null.
          final List<HotelBookings> _result = new ArrayList<HotelBookings>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HotelBookings _item;
            final String _tmpBookingid;
            // Each column is tested with isNull before reading, so a SQL NULL becomes a null field
            // in the entity.
            if (_cursor.isNull(_cursorIndexOfBookingid)) {
              _tmpBookingid = null;
            } else {
              _tmpBookingid = _cursor.getString(_cursorIndexOfBookingid);
            }
            final String _tmpBooking_reference;
            if (_cursor.isNull(_cursorIndexOfBookingReference)) {
              _tmpBooking_reference = null;
            } else {
              _tmpBooking_reference = _cursor.getString(_cursorIndexOfBookingReference);
            }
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
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpSupplier_booking_date;
            if (_cursor.isNull(_cursorIndexOfSupplierBookingDate)) {
              _tmpSupplier_booking_date = null;
            } else {
              _tmpSupplier_booking_date = _cursor.getString(_cursorIndexOfSupplierBookingDate);
            }
            final String _tmpSupplier_status;
            if (_cursor.isNull(_cursorIndexOfSupplierStatus)) {
              _tmpSupplier_status = null;
            } else {
              _tmpSupplier_status = _cursor.getString(_cursorIndexOfSupplierStatus);
            }
            final String _tmpSupplier_hotel_id;
            if (_cursor.isNull(_cursorIndexOfSupplierHotelId)) {
              _tmpSupplier_hotel_id = null;
            } else {
              _tmpSupplier_hotel_id = _cursor.getString(_cursorIndexOfSupplierHotelId);
            }
            final String _tmpAgent_referrence_no;
            if (_cursor.isNull(_cursorIndexOfAgentReferrenceNo)) {
              _tmpAgent_referrence_no = null;
            } else {
              _tmpAgent_referrence_no = _cursor.getString(_cursorIndexOfAgentReferrenceNo);
            }
            final String _tmpCancelation_date;
            if (_cursor.isNull(_cursorIndexOfCancelationDate)) {
              _tmpCancelation_date = null;
            } else {
              _tmpCancelation_date = _cursor.getString(_cursorIndexOfCancelationDate);
            }
            final String _tmpTotal_charge;
            if (_cursor.isNull(_cursorIndexOfTotalCharge)) {
              _tmpTotal_charge = null;
            } else {
              _tmpTotal_charge = _cursor.getString(_cursorIndexOfTotalCharge);
            }
            final String _tmpNights;
            if (_cursor.isNull(_cursorIndexOfNights)) {
              _tmpNights = null;
            } else {
              _tmpNights = _cursor.getString(_cursorIndexOfNights);
            }
            final String _tmpDate_created;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDate_created = null;
            } else {
              _tmpDate_created = _cursor.getString(_cursorIndexOfDateCreated);
            }
            final String _tmpSupplier_hotel_information;
            if (_cursor.isNull(_cursorIndexOfSupplierHotelInformation)) {
              _tmpSupplier_hotel_information = null;
            } else {
              _tmpSupplier_hotel_information = _cursor.getString(_cursorIndexOfSupplierHotelInformation);
            }
            final String _tmpHotelName;
            if (_cursor.isNull(_cursorIndexOfHotelName)) {
              _tmpHotelName = null;
            } else {
              _tmpHotelName = _cursor.getString(_cursorIndexOfHotelName);
            }
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmpRooms;
            if (_cursor.isNull(_cursorIndexOfRooms)) {
              _tmpRooms = null;
            } else {
              _tmpRooms = _cursor.getString(_cursorIndexOfRooms);
            }
            final String _tmpHotelUrl;
            if (_cursor.isNull(_cursorIndexOfHotelUrl)) {
              _tmpHotelUrl = null;
            } else {
              _tmpHotelUrl = _cursor.getString(_cursorIndexOfHotelUrl);
            }
            // Arguments are passed by position and must follow the HotelBookings constructor's
            // parameter order. Swapping two of these strings would still compile but would put
            // values into the wrong fields.
            _item = new HotelBookings(_tmpBookingid,_tmpBooking_reference,_tmpCheckin,_tmpCheckout,_tmpStatus,_tmpSupplier_booking_date,_tmpSupplier_status,_tmpSupplier_hotel_id,_tmpAgent_referrence_no,_tmpCancelation_date,_tmpTotal_charge,_tmpNights,_tmpDate_created,_tmpSupplier_hotel_information,_tmpHotelName,_tmpPrice,_tmpCurrency,_tmpRooms,_tmpHotelUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query when this Callable is garbage collected, which ties the
      // statement's lifetime to the LiveData that holds the Callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Maps rows exactly as getHotelBookings does, but sorted by checkin in ascending order. Because
   * checkin is written with bindString, SQLite compares the values as text, character by
   * character: a value starting with 9 sorts after one starting with 10, since the character 9 is
   * greater than 1. Rows whose checkin is NULL come first.
   */
  @Override
  public LiveData<List<HotelBookings>> sortByCheckInDate() {
    final String _sql = "SELECT * FROM HotelBookings ORDER BY checkin";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"HotelBookings"}, false, new Callable<List<HotelBookings>>() {
      @Override
      public List<HotelBookings> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name, so the ORDER BY does not change the position each column
          // is read from.
          final int _cursorIndexOfBookingid = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingid");
          final int _cursorIndexOfBookingReference = CursorUtil.getColumnIndexOrThrow(_cursor, "booking_reference");
          final int _cursorIndexOfCheckin = CursorUtil.getColumnIndexOrThrow(_cursor, "checkin");
          final int _cursorIndexOfCheckout = CursorUtil.getColumnIndexOrThrow(_cursor, "checkout");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSupplierBookingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_booking_date");
          final int _cursorIndexOfSupplierStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_status");
          final int _cursorIndexOfSupplierHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_hotel_id");
          final int _cursorIndexOfAgentReferrenceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "agent_referrence_no");
          final int _cursorIndexOfCancelationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelation_date");
          final int _cursorIndexOfTotalCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "total_charge");
          final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "nights");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfSupplierHotelInformation = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_hotel_information");
          final int _cursorIndexOfHotelName = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfRooms = CursorUtil.getColumnIndexOrThrow(_cursor, "rooms");
          final int _cursorIndexOfHotelUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hotelUrl");
          // SQLite returns the rows already sorted, and appending them in cursor order keeps that
          // order in the list.
          final List<HotelBookings> _result = new ArrayList<HotelBookings>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HotelBookings _item;
            final String _tmpBookingid;
            if (_cursor.isNull(_cursorIndexOfBookingid)) {
              _tmpBookingid = null;
            } else {
              _tmpBookingid = _cursor.getString(_cursorIndexOfBookingid);
            }
            final String _tmpBooking_reference;
            if (_cursor.isNull(_cursorIndexOfBookingReference)) {
              _tmpBooking_reference = null;
            } else {
              _tmpBooking_reference = _cursor.getString(_cursorIndexOfBookingReference);
            }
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
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpSupplier_booking_date;
            if (_cursor.isNull(_cursorIndexOfSupplierBookingDate)) {
              _tmpSupplier_booking_date = null;
            } else {
              _tmpSupplier_booking_date = _cursor.getString(_cursorIndexOfSupplierBookingDate);
            }
            final String _tmpSupplier_status;
            if (_cursor.isNull(_cursorIndexOfSupplierStatus)) {
              _tmpSupplier_status = null;
            } else {
              _tmpSupplier_status = _cursor.getString(_cursorIndexOfSupplierStatus);
            }
            final String _tmpSupplier_hotel_id;
            if (_cursor.isNull(_cursorIndexOfSupplierHotelId)) {
              _tmpSupplier_hotel_id = null;
            } else {
              _tmpSupplier_hotel_id = _cursor.getString(_cursorIndexOfSupplierHotelId);
            }
            final String _tmpAgent_referrence_no;
            if (_cursor.isNull(_cursorIndexOfAgentReferrenceNo)) {
              _tmpAgent_referrence_no = null;
            } else {
              _tmpAgent_referrence_no = _cursor.getString(_cursorIndexOfAgentReferrenceNo);
            }
            final String _tmpCancelation_date;
            if (_cursor.isNull(_cursorIndexOfCancelationDate)) {
              _tmpCancelation_date = null;
            } else {
              _tmpCancelation_date = _cursor.getString(_cursorIndexOfCancelationDate);
            }
            final String _tmpTotal_charge;
            if (_cursor.isNull(_cursorIndexOfTotalCharge)) {
              _tmpTotal_charge = null;
            } else {
              _tmpTotal_charge = _cursor.getString(_cursorIndexOfTotalCharge);
            }
            final String _tmpNights;
            if (_cursor.isNull(_cursorIndexOfNights)) {
              _tmpNights = null;
            } else {
              _tmpNights = _cursor.getString(_cursorIndexOfNights);
            }
            final String _tmpDate_created;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDate_created = null;
            } else {
              _tmpDate_created = _cursor.getString(_cursorIndexOfDateCreated);
            }
            final String _tmpSupplier_hotel_information;
            if (_cursor.isNull(_cursorIndexOfSupplierHotelInformation)) {
              _tmpSupplier_hotel_information = null;
            } else {
              _tmpSupplier_hotel_information = _cursor.getString(_cursorIndexOfSupplierHotelInformation);
            }
            final String _tmpHotelName;
            if (_cursor.isNull(_cursorIndexOfHotelName)) {
              _tmpHotelName = null;
            } else {
              _tmpHotelName = _cursor.getString(_cursorIndexOfHotelName);
            }
            final String _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmpRooms;
            if (_cursor.isNull(_cursorIndexOfRooms)) {
              _tmpRooms = null;
            } else {
              _tmpRooms = _cursor.getString(_cursorIndexOfRooms);
            }
            final String _tmpHotelUrl;
            if (_cursor.isNull(_cursorIndexOfHotelUrl)) {
              _tmpHotelUrl = null;
            } else {
              _tmpHotelUrl = _cursor.getString(_cursorIndexOfHotelUrl);
            }
            // The positional order must match the constructor here too. Any column added to the
            // table has to be added to this call and to the one in getHotelBookings.
            _item = new HotelBookings(_tmpBookingid,_tmpBooking_reference,_tmpCheckin,_tmpCheckout,_tmpStatus,_tmpSupplier_booking_date,_tmpSupplier_status,_tmpSupplier_hotel_id,_tmpAgent_referrence_no,_tmpCancelation_date,_tmpTotal_charge,_tmpNights,_tmpDate_created,_tmpSupplier_hotel_information,_tmpHotelName,_tmpPrice,_tmpCurrency,_tmpRooms,_tmpHotelUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query back to Room once the Callable behind this sorted LiveData is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column maps a String field straight to text, so no type
   * converter is needed to read or write a booking.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
