/*
 * Stores and reads three kinds of rows in SQLite through Room: passengers, their memberships and
 * their linked companies. Writes go through three insertion adapters, each binding an entity's
 * fields by position into an INSERT OR REPLACE statement, and through four cached DELETE
 * statements that are acquired and released around each use. Every write runs as a suspend call
 * through CoroutinesRoom.execute inside its own transaction, and the three deleteAndSave methods
 * instead run an interface default body inside RoomDatabaseKt.withTransaction. Reads bind their
 * arguments, run a pooled query and rebuild entities column by column from the cursor. All members
 * share the one RoomDatabase handed to the constructor.
 */
package com.syribex.flyakeed.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syribex.flyakeed.data.entities.Company;
import com.syribex.flyakeed.data.entities.PassengerMembership;
import com.syribex.flyakeed.data.entities.Passengers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements PassengersDao against one RoomDatabase. The adapters and statements are built once in
 * the constructor and reused by every call, so a single instance is meant to serve the whole
 * database rather than being created per call.
 */
public final class PassengersDao_Impl implements PassengersDao {
  /**
   * The database that every adapter, shared statement and query in this class is bound to.
   * Transactions begun here are the ones the adapters and statements run inside, which is why each
   * write method begins and ends its transaction on this same object.
   */
  private final RoomDatabase __db;

  /**
   * Writes Passengers rows with a 44-parameter INSERT OR REPLACE. It is used only by
   * savePassengers, which wraps each batch in a transaction.
   */
  private final EntityInsertionAdapter<Passengers> __insertionAdapterOfPassengers;

  /**
   * Writes PassengerMembership rows. The _id parameter goes through nullif, so an entity whose _id
   * is still 0 is written with NULL in that column.
   */
  private final EntityInsertionAdapter<PassengerMembership> __insertionAdapterOfPassengerMembership;

  /**
   * Writes Company rows. It uses the same nullif rule for _id as the membership adapter.
   */
  private final EntityInsertionAdapter<Company> __insertionAdapterOfCompany;

  /**
   * One reusable DELETE for the whole Passengers table. Callers must acquire it before use and
   * release it afterwards so the cached statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPassengers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCompanies;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMemberships;

  /**
   * The only shared statement here that takes a parameter. deletePassenger binds the id into
   * position 1 before executing it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePassenger;

  /**
   * Builds the adapters and statements but runs no SQL. Each createQuery only supplies the text
   * that the statement object compiles when it is used.
   */
  public PassengersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds one Passengers entity per row. insert(list) calls bind once per list element on the
    // same statement.
    this.__insertionAdapterOfPassengers = new EntityInsertionAdapter<Passengers>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list and the bind indices in bind must stay in step. Position 1 is
        // passengerid and position 44 is requirements, and there are exactly 44 placeholders. A
        // row that collides with an existing key or unique value is deleted and replaced, so
        // saving a passenger that is already stored overwrites every column rather than failing.
        return "INSERT OR REPLACE INTO `Passengers` (`passengerid`,`userid`,`type`,`title`,`first_name`,`family_name`,`email`,`nationality`,`preference`,`freq_type`,`alfursan_no`,`dob`,`id_type`,`id_issuing_country`,`country_of_birth`,`id_expiration`,`id_number`,`status`,`need_assistant`,`passport_number`,`passport_issuing_country`,`passport_expiration`,`passport_only`,`date_created`,`date_updated`,`used_counter`,`allowed_to_book`,`message_en`,`message_ar`,`alert_message_en`,`alert_message_ar`,`travel_document`,`travel_document_full`,`travel_document_type`,`age`,`bpassid`,`pax`,`tour_code`,`isSelected`,`isDisabled`,`isFrequent`,`isNew`,`isAddPassengerButton`,`requirements`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every nullable String field follows one pattern. A null becomes SQL NULL through bindNull,
      // otherwise bindString writes the text, so no null is ever passed to bindString. Boolean
      // fields are the exception and are always written as 0 or 1.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Passengers entity) {
        if (entity.getPassengerid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getPassengerid());
        }
        if (entity.getUserid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getUserid());
        }
        if (entity.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getType());
        }
        if (entity.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getTitle());
        }
        if (entity.getFirst_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getFirst_name());
        }
        if (entity.getFamily_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getFamily_name());
        }
        if (entity.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getEmail());
        }
        if (entity.getNationality() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getNationality());
        }
        if (entity.getPreference() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getPreference());
        }
        if (entity.getFreq_type() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getFreq_type());
        }
        if (entity.getAlfursan_no() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getAlfursan_no());
        }
        if (entity.getDob() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getDob());
        }
        if (entity.getId_type() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getId_type());
        }
        if (entity.getId_issuing_country() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getId_issuing_country());
        }
        if (entity.getCountry_of_birth() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getCountry_of_birth());
        }
        if (entity.getId_expiration() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getId_expiration());
        }
        if (entity.getId_number() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getId_number());
        }
        if (entity.getStatus() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.getStatus());
        }
        if (entity.getNeed_assistant() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getNeed_assistant());
        }
        if (entity.getPassport_number() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.getPassport_number());
        }
        if (entity.getPassport_issuing_country() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getPassport_issuing_country());
        }
        if (entity.getPassport_expiration() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getPassport_expiration());
        }
        if (entity.getPassport_only() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.getPassport_only());
        }
        if (entity.getDate_created() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.getDate_created());
        }
        if (entity.getDate_updated() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getDate_updated());
        }
        if (entity.getUsed_counter() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, entity.getUsed_counter());
        }
        // allowed_to_book is a primitive boolean, so it has no null branch. true is stored as 1
        // and false as 0, and the readers below turn any non-zero integer back into true.
        final int _tmp = entity.getAllowed_to_book() ? 1 : 0;
        stmt.bindLong(27, _tmp);
        if (entity.getMessage_en() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, entity.getMessage_en());
        }
        if (entity.getMessage_ar() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, entity.getMessage_ar());
        }
        if (entity.getAlert_message_en() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, entity.getAlert_message_en());
        }
        if (entity.getAlert_message_ar() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, entity.getAlert_message_ar());
        }
        if (entity.getTravel_document() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, entity.getTravel_document());
        }
        if (entity.getTravel_document_full() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, entity.getTravel_document_full());
        }
        if (entity.getTravel_document_type() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, entity.getTravel_document_type());
        }
        if (entity.getAge() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, entity.getAge());
        }
        if (entity.getBpassid() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, entity.getBpassid());
        }
        if (entity.getPax() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, entity.getPax());
        }
        if (entity.getTour_code() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, entity.getTour_code());
        }
        // The five flags at positions 39 to 43 are stored as 1 or 0 in the same way as
        // allowed_to_book. For example, a passenger with isSelected true and isNew false binds 1
        // at 39 and 0 at 42.
        final int _tmp_1 = entity.isSelected() ? 1 : 0;
        stmt.bindLong(39, _tmp_1);
        final int _tmp_2 = entity.isDisabled() ? 1 : 0;
        stmt.bindLong(40, _tmp_2);
        final int _tmp_3 = entity.isFrequent() ? 1 : 0;
        stmt.bindLong(41, _tmp_3);
        final int _tmp_4 = entity.isNew() ? 1 : 0;
        stmt.bindLong(42, _tmp_4);
        final int _tmp_5 = entity.isAddPassengerButton() ? 1 : 0;
        stmt.bindLong(43, _tmp_5);
        // requirements fills the last placeholder, 44. Adding a column means extending both the
        // column list and this sequence, or the positions shift and values land in the wrong
        // columns.
        if (entity.getRequirements() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, entity.getRequirements());
        }
      }
    };
    // Binds PassengerMembership entities in the column order of the statement below.
    this.__insertionAdapterOfPassengerMembership = new EntityInsertionAdapter<PassengerMembership>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns a bound 0 into NULL, so an entity whose _id is 0 is written with a
        // NULL _id, and what the column then holds depends on the table definition. A non-zero _id
        // such as 7 is written as 7 and, under OR REPLACE, overwrites a row already holding 7.
        return "INSERT OR REPLACE INTO `PassengerMembership` (`_id`,`ffp_id`,`passengerid`,`passenger_ffpid`,`name`,`id`,`status`,`date_created`,`airline`,`description`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final PassengerMembership entity) {
        // _id is a primitive long and is always bound. The value 0 is the case that nullif
        // rewrites.
        stmt.bindLong(1, entity.get_id());
        if (entity.getFfp_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getFfp_id());
        }
        if (entity.getPassengerid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPassengerid());
        }
        if (entity.getPassenger_ffpid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getPassenger_ffpid());
        }
        if (entity.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getName());
        }
        if (entity.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getId());
        }
        if (entity.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getStatus());
        }
        if (entity.getDate_created() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getDate_created());
        }
        if (entity.getAirline() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getAirline());
        }
        if (entity.getDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getDescription());
        }
      }
    };
    // Binds Company entities in the same way as memberships, with _id first and then seven
    // nullable strings.
    this.__insertionAdapterOfCompany = new EntityInsertionAdapter<Company>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same nullif(?, 0) rule as PassengerMembership. A Company with _id 0 is inserted with
        // NULL in _id, while a non-zero _id targets that exact row.
        return "INSERT OR REPLACE INTO `Company` (`_id`,`merchant_id`,`passenger_id`,`commercial_name`,`employee_beneficiary_id`,`is_unlink`,`logo`,`email`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Company entity) {
        stmt.bindLong(1, entity.get_id());
        if (entity.getMerchant_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getMerchant_id());
        }
        if (entity.getPassenger_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getPassenger_id());
        }
        if (entity.getCommercial_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getCommercial_name());
        }
        if (entity.getEmployee_beneficiary_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getEmployee_beneficiary_id());
        }
        // is_unlink is stored as text, not as a 0/1 flag: the getter returns a String that may be
        // null. The reader below reads it back with getString.
        if (entity.is_unlink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.is_unlink());
        }
        if (entity.getLogo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getLogo());
        }
        if (entity.getEmail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getEmail());
        }
      }
    };
    // Shared DELETE for all passengers. The statement is compiled from this text and kept for
    // reuse between calls.
    this.__preparedStmtOfDeleteAllPassengers = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every Passengers row goes. The statement itself names only
        // this table, so Company and PassengerMembership rows are not removed by it.
        final String _query = "DELETE FROM Passengers";
        return _query;
      }
    };
    // Shared DELETE that clears every Company row. deleteAllCompanies is its only user.
    this.__preparedStmtOfDeleteAllCompanies = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Company";
        return _query;
      }
    };
    // Shared DELETE that clears every PassengerMembership row. deleteAllMemberships is its only
    // user.
    this.__preparedStmtOfDeleteAllMemberships = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PassengerMembership";
        return _query;
      }
    };
    // Shared single-row delete keyed by passengerid. Its one parameter is bound in
    // deletePassenger.
    this.__preparedStmtOfDeletePassenger = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With NULL bound, passengerid = NULL is never true in SQL. So deletePassenger(null)
        // removes no rows, even rows whose passengerid is NULL.
        final String _query = "DELETE FROM Passengers WHERE passengerid = ?";
        return _query;
      }
    };
  }

  /**
   * As a Kotlin suspend function seen from Java, it takes a Continuation and returns Object:
   * either Unit or a marker that the call suspended. The true argument tells CoroutinesRoom that
   * the block writes in a transaction, so the block runs off the caller's thread.
   */
  @Override
  public Object savePassengers(final List<Passengers> bookings,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The whole list is written in one transaction. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back, so either all rows of
        // the batch are saved or none are. An empty list commits a transaction that changed
        // nothing.
        __db.beginTransaction();
        try {
          // Inserts the elements in list order through the one compiled statement. Because of OR
          // REPLACE, two entries with the same key in one list leave the later one stored.
          __insertionAdapterOfPassengers.insert(bookings);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction sits in finally, so it runs on success and on failure alike. It commits
          // only when setTransactionSuccessful was reached, and otherwise it rolls back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Saves memberships in one transaction through the membership adapter, following the same
   * all-or-nothing pattern as savePassengers.
   */
  @Override
  public Object savePassengersMembership(final List<PassengerMembership> memberships,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each membership with _id 0 is inserted with NULL in _id through nullif. Non-zero ids
          // overwrite matching rows.
          __insertionAdapterOfPassengerMembership.insert(memberships);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Saves companies in one transaction, following the same pattern. A failure on any element rolls
   * back the whole list.
   */
  @Override
  public Object savePassengerCompanies(final List<Company> companies,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Company entities go through the nullif-based adapter, so a 0 _id is written as NULL
          // rather than as 0.
          __insertionAdapterOfCompany.insert(companies);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs the PassengersDao default body for this method inside RoomDatabaseKt.withTransaction,
   * passing this instance as the receiver. Any DAO calls that body makes through the receiver
   * therefore share one transaction and commit or roll back together. __cont is the continuation
   * withTransaction supplies to the suspending block.
   */
  @Override
  public Object deleteAndSaveAllPassengers(final List<Passengers> passengers,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      // DefaultImpls is where the interface's default method body is reached from Java. Calling it
      // with PassengersDao_Impl.this routes its inner calls back to the methods of this class.
      return PassengersDao.DefaultImpls.deleteAndSaveAllPassengers(PassengersDao_Impl.this, passengers, __cont);
    }, continuation);
  }

  /**
   * Same shape as deleteAndSaveAllPassengers, for companies. The default body runs inside one
   * withTransaction, so its steps commit together.
   */
  @Override
  public Object deleteAndSaveAllCompanies(final List<Company> companies,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return PassengersDao.DefaultImpls.deleteAndSaveAllCompanies(PassengersDao_Impl.this, companies, __cont);
    }, continuation);
  }

  /**
   * Same shape again, for memberships. Failure anywhere in the default body rolls back every write
   * it made within the transaction.
   */
  @Override
  public Object deleteAndSaveAllMemberships(final List<PassengerMembership> memberships,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> {
      return PassengersDao.DefaultImpls.deleteAndSaveAllMemberships(PassengersDao_Impl.this, memberships, __cont);
    }, continuation);
  }

  /**
   * Clears the Passengers table as a suspending write in its own transaction. The number of
   * deleted rows that executeUpdateDelete returns is discarded, and the method always yields Unit.
   */
  @Override
  public Object deleteAllPassengers(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins, and the finally block below
        // releases it only after endTransaction, so the cached statement is returned even if the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPassengers.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing hands the statement back for the next caller. Skipping this step would leave
          // it marked as in use.
          __preparedStmtOfDeleteAllPassengers.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Clears the Company table using the same acquire, transaction, release order as
   * deleteAllPassengers.
   */
  @Override
  public Object deleteAllCompanies(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCompanies.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, mirroring deleteAllPassengers.
          __preparedStmtOfDeleteAllCompanies.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Clears the PassengerMembership table using the same acquire, transaction, release order.
   */
  @Override
  public Object deleteAllMemberships(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMemberships.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, mirroring the other deletes.
          __preparedStmtOfDeleteAllMemberships.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes the Passengers row or rows whose passengerid equals the argument. Memberships and
   * companies keyed by the same id are not touched by this statement.
   */
  @Override
  public Object deletePassenger(final String passenger_id,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePassenger.acquire();
        // The parameter is bound before the transaction begins. A null id binds NULL and, as noted
        // on the SQL, matches nothing.
        int _argIndex = 1;
        if (passenger_id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, passenger_id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePassenger.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Loads every Passengers row. false means no transaction is required, and the cancellation
   * signal lets a cancelled coroutine abort the running query.
   */
  @Override
  public Object getAllPassengers(final Continuation<? super List<Passengers>> continuation) {
    final String _sql = "SELECT * FROM Passengers";
    // Takes a query object with 0 bind arguments from Room's pool. It is released in the finally
    // block after the rows are read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Passengers>>() {
      @Override
      @NonNull
      public List<Passengers> call() throws Exception {
        // false here asks DBUtil not to copy the cursor, so rows are read straight from the query
        // result and the cursor must be closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All 44 column positions are looked up by name once, before the loop.
          // getColumnIndexOrThrow throws if a name is absent, so a table without, say,
          // requirements fails here before any row is built.
          final int _cursorIndexOfPassengerid = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerid");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "family_name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfNationality = CursorUtil.getColumnIndexOrThrow(_cursor, "nationality");
          final int _cursorIndexOfPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "preference");
          final int _cursorIndexOfFreqType = CursorUtil.getColumnIndexOrThrow(_cursor, "freq_type");
          final int _cursorIndexOfAlfursanNo = CursorUtil.getColumnIndexOrThrow(_cursor, "alfursan_no");
          final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "id_type");
          final int _cursorIndexOfIdIssuingCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "id_issuing_country");
          final int _cursorIndexOfCountryOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "country_of_birth");
          final int _cursorIndexOfIdExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "id_expiration");
          final int _cursorIndexOfIdNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "id_number");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNeedAssistant = CursorUtil.getColumnIndexOrThrow(_cursor, "need_assistant");
          final int _cursorIndexOfPassportNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_number");
          final int _cursorIndexOfPassportIssuingCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_issuing_country");
          final int _cursorIndexOfPassportExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_expiration");
          final int _cursorIndexOfPassportOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_only");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
          final int _cursorIndexOfUsedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "used_counter");
          final int _cursorIndexOfAllowedToBook = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed_to_book");
          final int _cursorIndexOfMessageEn = CursorUtil.getColumnIndexOrThrow(_cursor, "message_en");
          final int _cursorIndexOfMessageAr = CursorUtil.getColumnIndexOrThrow(_cursor, "message_ar");
          final int _cursorIndexOfAlertMessageEn = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_message_en");
          final int _cursorIndexOfAlertMessageAr = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_message_ar");
          final int _cursorIndexOfTravelDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_document");
          final int _cursorIndexOfTravelDocumentFull = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_document_full");
          final int _cursorIndexOfTravelDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_document_type");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfBpassid = CursorUtil.getColumnIndexOrThrow(_cursor, "bpassid");
          final int _cursorIndexOfPax = CursorUtil.getColumnIndexOrThrow(_cursor, "pax");
          final int _cursorIndexOfTourCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_code");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisabled");
          final int _cursorIndexOfIsFrequent = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrequent");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfIsAddPassengerButton = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddPassengerButton");
          final int _cursorIndexOfRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "requirements");
          // The list is sized to the cursor's row count. An empty table yields an empty list,
          // never null.
          final List<Passengers> _result = new ArrayList<Passengers>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Passengers _item;
            final String _tmpPassengerid;
            // Each String column is checked with isNull first, so a NULL cell becomes a Java null
            // rather than being read with getString.
            if (_cursor.isNull(_cursorIndexOfPassengerid)) {
              _tmpPassengerid = null;
            } else {
              _tmpPassengerid = _cursor.getString(_cursorIndexOfPassengerid);
            }
            final String _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpFirst_name;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirst_name = null;
            } else {
              _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpFamily_name;
            if (_cursor.isNull(_cursorIndexOfFamilyName)) {
              _tmpFamily_name = null;
            } else {
              _tmpFamily_name = _cursor.getString(_cursorIndexOfFamilyName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpNationality;
            if (_cursor.isNull(_cursorIndexOfNationality)) {
              _tmpNationality = null;
            } else {
              _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
            }
            final String _tmpPreference;
            if (_cursor.isNull(_cursorIndexOfPreference)) {
              _tmpPreference = null;
            } else {
              _tmpPreference = _cursor.getString(_cursorIndexOfPreference);
            }
            final String _tmpFreq_type;
            if (_cursor.isNull(_cursorIndexOfFreqType)) {
              _tmpFreq_type = null;
            } else {
              _tmpFreq_type = _cursor.getString(_cursorIndexOfFreqType);
            }
            final String _tmpAlfursan_no;
            if (_cursor.isNull(_cursorIndexOfAlfursanNo)) {
              _tmpAlfursan_no = null;
            } else {
              _tmpAlfursan_no = _cursor.getString(_cursorIndexOfAlfursanNo);
            }
            final String _tmpDob;
            if (_cursor.isNull(_cursorIndexOfDob)) {
              _tmpDob = null;
            } else {
              _tmpDob = _cursor.getString(_cursorIndexOfDob);
            }
            final String _tmpId_type;
            if (_cursor.isNull(_cursorIndexOfIdType)) {
              _tmpId_type = null;
            } else {
              _tmpId_type = _cursor.getString(_cursorIndexOfIdType);
            }
            final String _tmpId_issuing_country;
            if (_cursor.isNull(_cursorIndexOfIdIssuingCountry)) {
              _tmpId_issuing_country = null;
            } else {
              _tmpId_issuing_country = _cursor.getString(_cursorIndexOfIdIssuingCountry);
            }
            final String _tmpCountry_of_birth;
            if (_cursor.isNull(_cursorIndexOfCountryOfBirth)) {
              _tmpCountry_of_birth = null;
            } else {
              _tmpCountry_of_birth = _cursor.getString(_cursorIndexOfCountryOfBirth);
            }
            final String _tmpId_expiration;
            if (_cursor.isNull(_cursorIndexOfIdExpiration)) {
              _tmpId_expiration = null;
            } else {
              _tmpId_expiration = _cursor.getString(_cursorIndexOfIdExpiration);
            }
            final String _tmpId_number;
            if (_cursor.isNull(_cursorIndexOfIdNumber)) {
              _tmpId_number = null;
            } else {
              _tmpId_number = _cursor.getString(_cursorIndexOfIdNumber);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpNeed_assistant;
            if (_cursor.isNull(_cursorIndexOfNeedAssistant)) {
              _tmpNeed_assistant = null;
            } else {
              _tmpNeed_assistant = _cursor.getString(_cursorIndexOfNeedAssistant);
            }
            final String _tmpPassport_number;
            if (_cursor.isNull(_cursorIndexOfPassportNumber)) {
              _tmpPassport_number = null;
            } else {
              _tmpPassport_number = _cursor.getString(_cursorIndexOfPassportNumber);
            }
            final String _tmpPassport_issuing_country;
            if (_cursor.isNull(_cursorIndexOfPassportIssuingCountry)) {
              _tmpPassport_issuing_country = null;
            } else {
              _tmpPassport_issuing_country = _cursor.getString(_cursorIndexOfPassportIssuingCountry);
            }
            final String _tmpPassport_expiration;
            if (_cursor.isNull(_cursorIndexOfPassportExpiration)) {
              _tmpPassport_expiration = null;
            } else {
              _tmpPassport_expiration = _cursor.getString(_cursorIndexOfPassportExpiration);
            }
            final String _tmpPassport_only;
            if (_cursor.isNull(_cursorIndexOfPassportOnly)) {
              _tmpPassport_only = null;
            } else {
              _tmpPassport_only = _cursor.getString(_cursorIndexOfPassportOnly);
            }
            final String _tmpDate_created;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDate_created = null;
            } else {
              _tmpDate_created = _cursor.getString(_cursorIndexOfDateCreated);
            }
            final String _tmpDate_updated;
            if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
              _tmpDate_updated = null;
            } else {
              _tmpDate_updated = _cursor.getString(_cursorIndexOfDateUpdated);
            }
            final String _tmpUsed_counter;
            if (_cursor.isNull(_cursorIndexOfUsedCounter)) {
              _tmpUsed_counter = null;
            } else {
              _tmpUsed_counter = _cursor.getString(_cursorIndexOfUsedCounter);
            }
            final boolean _tmpAllowed_to_book;
            final int _tmp;
            // allowed_to_book is read as an integer and turned into a boolean by != 0: 1 gives
            // true and 0 gives false. This reverses the 1/0 encoding in the adapter's bind.
            _tmp = _cursor.getInt(_cursorIndexOfAllowedToBook);
            _tmpAllowed_to_book = _tmp != 0;
            final String _tmpMessage_en;
            if (_cursor.isNull(_cursorIndexOfMessageEn)) {
              _tmpMessage_en = null;
            } else {
              _tmpMessage_en = _cursor.getString(_cursorIndexOfMessageEn);
            }
            final String _tmpMessage_ar;
            if (_cursor.isNull(_cursorIndexOfMessageAr)) {
              _tmpMessage_ar = null;
            } else {
              _tmpMessage_ar = _cursor.getString(_cursorIndexOfMessageAr);
            }
            final String _tmpAlert_message_en;
            if (_cursor.isNull(_cursorIndexOfAlertMessageEn)) {
              _tmpAlert_message_en = null;
            } else {
              _tmpAlert_message_en = _cursor.getString(_cursorIndexOfAlertMessageEn);
            }
            final String _tmpAlert_message_ar;
            if (_cursor.isNull(_cursorIndexOfAlertMessageAr)) {
              _tmpAlert_message_ar = null;
            } else {
              _tmpAlert_message_ar = _cursor.getString(_cursorIndexOfAlertMessageAr);
            }
            final String _tmpTravel_document;
            if (_cursor.isNull(_cursorIndexOfTravelDocument)) {
              _tmpTravel_document = null;
            } else {
              _tmpTravel_document = _cursor.getString(_cursorIndexOfTravelDocument);
            }
            final String _tmpTravel_document_full;
            if (_cursor.isNull(_cursorIndexOfTravelDocumentFull)) {
              _tmpTravel_document_full = null;
            } else {
              _tmpTravel_document_full = _cursor.getString(_cursorIndexOfTravelDocumentFull);
            }
            final String _tmpTravel_document_type;
            if (_cursor.isNull(_cursorIndexOfTravelDocumentType)) {
              _tmpTravel_document_type = null;
            } else {
              _tmpTravel_document_type = _cursor.getString(_cursorIndexOfTravelDocumentType);
            }
            final String _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getString(_cursorIndexOfAge);
            }
            final String _tmpBpassid;
            if (_cursor.isNull(_cursorIndexOfBpassid)) {
              _tmpBpassid = null;
            } else {
              _tmpBpassid = _cursor.getString(_cursorIndexOfBpassid);
            }
            final String _tmpPax;
            if (_cursor.isNull(_cursorIndexOfPax)) {
              _tmpPax = null;
            } else {
              _tmpPax = _cursor.getString(_cursorIndexOfPax);
            }
            final String _tmpTour_code;
            if (_cursor.isNull(_cursorIndexOfTourCode)) {
              _tmpTour_code = null;
            } else {
              _tmpTour_code = _cursor.getString(_cursorIndexOfTourCode);
            }
            // The five flags use the same != 0 rule. A stored 1 for isFrequent, for example,
            // becomes true.
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            final boolean _tmpIsDisabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDisabled);
            _tmpIsDisabled = _tmp_2 != 0;
            final boolean _tmpIsFrequent;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFrequent);
            _tmpIsFrequent = _tmp_3 != 0;
            final boolean _tmpIsNew;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_4 != 0;
            final boolean _tmpIsAddPassengerButton;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAddPassengerButton);
            _tmpIsAddPassengerButton = _tmp_5 != 0;
            final String _tmpRequirements;
            if (_cursor.isNull(_cursorIndexOfRequirements)) {
              _tmpRequirements = null;
            } else {
              _tmpRequirements = _cursor.getString(_cursorIndexOfRequirements);
            }
            // The 44 values are passed to the Passengers constructor in column order. A
            // constructor whose parameters are reordered would silently swap fields of the same
            // type, because every string argument is interchangeable.
            _item = new Passengers(_tmpPassengerid,_tmpUserid,_tmpType,_tmpTitle,_tmpFirst_name,_tmpFamily_name,_tmpEmail,_tmpNationality,_tmpPreference,_tmpFreq_type,_tmpAlfursan_no,_tmpDob,_tmpId_type,_tmpId_issuing_country,_tmpCountry_of_birth,_tmpId_expiration,_tmpId_number,_tmpStatus,_tmpNeed_assistant,_tmpPassport_number,_tmpPassport_issuing_country,_tmpPassport_expiration,_tmpPassport_only,_tmpDate_created,_tmpDate_updated,_tmpUsed_counter,_tmpAllowed_to_book,_tmpMessage_en,_tmpMessage_ar,_tmpAlert_message_en,_tmpAlert_message_ar,_tmpTravel_document,_tmpTravel_document_full,_tmpTravel_document_type,_tmpAge,_tmpBpassid,_tmpPax,_tmpTour_code,_tmpIsSelected,_tmpIsDisabled,_tmpIsFrequent,_tmpIsNew,_tmpIsAddPassengerButton,_tmpRequirements);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen in finally, so both run even
          // if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Looks up one passenger by passengerid and may produce null. A null id binds NULL, and
   * passengerid = NULL matches no row, so the result is null.
   */
  @Override
  public Object getPassengerById(final String passenger_id,
      final Continuation<? super Passengers> continuation) {
    final String _sql = "SELECT * FROM Passengers WHERE passengerid = ?";
    // The pooled query has room for one argument, which is filled below before the query runs on
    // another thread.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (passenger_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, passenger_id);
    }
    // The cancellation signal is created on the calling side and handed to CoroutinesRoom, so
    // cancelling the awaiting coroutine can abort the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Passengers>() {
      @Override
      @Nullable
      public Passengers call() throws Exception {
        // Same cursor handling as getAllPassengers. The column lookups that follow also throw if
        // any of the 44 names is missing.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPassengerid = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerid");
          final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "family_name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfNationality = CursorUtil.getColumnIndexOrThrow(_cursor, "nationality");
          final int _cursorIndexOfPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "preference");
          final int _cursorIndexOfFreqType = CursorUtil.getColumnIndexOrThrow(_cursor, "freq_type");
          final int _cursorIndexOfAlfursanNo = CursorUtil.getColumnIndexOrThrow(_cursor, "alfursan_no");
          final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
          final int _cursorIndexOfIdType = CursorUtil.getColumnIndexOrThrow(_cursor, "id_type");
          final int _cursorIndexOfIdIssuingCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "id_issuing_country");
          final int _cursorIndexOfCountryOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "country_of_birth");
          final int _cursorIndexOfIdExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "id_expiration");
          final int _cursorIndexOfIdNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "id_number");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfNeedAssistant = CursorUtil.getColumnIndexOrThrow(_cursor, "need_assistant");
          final int _cursorIndexOfPassportNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_number");
          final int _cursorIndexOfPassportIssuingCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_issuing_country");
          final int _cursorIndexOfPassportExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_expiration");
          final int _cursorIndexOfPassportOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_only");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
          final int _cursorIndexOfUsedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "used_counter");
          final int _cursorIndexOfAllowedToBook = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed_to_book");
          final int _cursorIndexOfMessageEn = CursorUtil.getColumnIndexOrThrow(_cursor, "message_en");
          final int _cursorIndexOfMessageAr = CursorUtil.getColumnIndexOrThrow(_cursor, "message_ar");
          final int _cursorIndexOfAlertMessageEn = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_message_en");
          final int _cursorIndexOfAlertMessageAr = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_message_ar");
          final int _cursorIndexOfTravelDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_document");
          final int _cursorIndexOfTravelDocumentFull = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_document_full");
          final int _cursorIndexOfTravelDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_document_type");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfBpassid = CursorUtil.getColumnIndexOrThrow(_cursor, "bpassid");
          final int _cursorIndexOfPax = CursorUtil.getColumnIndexOrThrow(_cursor, "pax");
          final int _cursorIndexOfTourCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tour_code");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisabled");
          final int _cursorIndexOfIsFrequent = CursorUtil.getColumnIndexOrThrow(_cursor, "isFrequent");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfIsAddPassengerButton = CursorUtil.getColumnIndexOrThrow(_cursor, "isAddPassengerButton");
          final int _cursorIndexOfRequirements = CursorUtil.getColumnIndexOrThrow(_cursor, "requirements");
          final Passengers _result;
          // Only the first matching row is read. If several rows share the id, the rest are
          // ignored, and with no match the result stays null.
          if (_cursor.moveToFirst()) {
            final String _tmpPassengerid;
            if (_cursor.isNull(_cursorIndexOfPassengerid)) {
              _tmpPassengerid = null;
            } else {
              _tmpPassengerid = _cursor.getString(_cursorIndexOfPassengerid);
            }
            final String _tmpUserid;
            if (_cursor.isNull(_cursorIndexOfUserid)) {
              _tmpUserid = null;
            } else {
              _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpFirst_name;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirst_name = null;
            } else {
              _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpFamily_name;
            if (_cursor.isNull(_cursorIndexOfFamilyName)) {
              _tmpFamily_name = null;
            } else {
              _tmpFamily_name = _cursor.getString(_cursorIndexOfFamilyName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpNationality;
            if (_cursor.isNull(_cursorIndexOfNationality)) {
              _tmpNationality = null;
            } else {
              _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
            }
            final String _tmpPreference;
            if (_cursor.isNull(_cursorIndexOfPreference)) {
              _tmpPreference = null;
            } else {
              _tmpPreference = _cursor.getString(_cursorIndexOfPreference);
            }
            final String _tmpFreq_type;
            if (_cursor.isNull(_cursorIndexOfFreqType)) {
              _tmpFreq_type = null;
            } else {
              _tmpFreq_type = _cursor.getString(_cursorIndexOfFreqType);
            }
            final String _tmpAlfursan_no;
            if (_cursor.isNull(_cursorIndexOfAlfursanNo)) {
              _tmpAlfursan_no = null;
            } else {
              _tmpAlfursan_no = _cursor.getString(_cursorIndexOfAlfursanNo);
            }
            final String _tmpDob;
            if (_cursor.isNull(_cursorIndexOfDob)) {
              _tmpDob = null;
            } else {
              _tmpDob = _cursor.getString(_cursorIndexOfDob);
            }
            final String _tmpId_type;
            if (_cursor.isNull(_cursorIndexOfIdType)) {
              _tmpId_type = null;
            } else {
              _tmpId_type = _cursor.getString(_cursorIndexOfIdType);
            }
            final String _tmpId_issuing_country;
            if (_cursor.isNull(_cursorIndexOfIdIssuingCountry)) {
              _tmpId_issuing_country = null;
            } else {
              _tmpId_issuing_country = _cursor.getString(_cursorIndexOfIdIssuingCountry);
            }
            final String _tmpCountry_of_birth;
            if (_cursor.isNull(_cursorIndexOfCountryOfBirth)) {
              _tmpCountry_of_birth = null;
            } else {
              _tmpCountry_of_birth = _cursor.getString(_cursorIndexOfCountryOfBirth);
            }
            final String _tmpId_expiration;
            if (_cursor.isNull(_cursorIndexOfIdExpiration)) {
              _tmpId_expiration = null;
            } else {
              _tmpId_expiration = _cursor.getString(_cursorIndexOfIdExpiration);
            }
            final String _tmpId_number;
            if (_cursor.isNull(_cursorIndexOfIdNumber)) {
              _tmpId_number = null;
            } else {
              _tmpId_number = _cursor.getString(_cursorIndexOfIdNumber);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpNeed_assistant;
            if (_cursor.isNull(_cursorIndexOfNeedAssistant)) {
              _tmpNeed_assistant = null;
            } else {
              _tmpNeed_assistant = _cursor.getString(_cursorIndexOfNeedAssistant);
            }
            final String _tmpPassport_number;
            if (_cursor.isNull(_cursorIndexOfPassportNumber)) {
              _tmpPassport_number = null;
            } else {
              _tmpPassport_number = _cursor.getString(_cursorIndexOfPassportNumber);
            }
            final String _tmpPassport_issuing_country;
            if (_cursor.isNull(_cursorIndexOfPassportIssuingCountry)) {
              _tmpPassport_issuing_country = null;
            } else {
              _tmpPassport_issuing_country = _cursor.getString(_cursorIndexOfPassportIssuingCountry);
            }
            final String _tmpPassport_expiration;
            if (_cursor.isNull(_cursorIndexOfPassportExpiration)) {
              _tmpPassport_expiration = null;
            } else {
              _tmpPassport_expiration = _cursor.getString(_cursorIndexOfPassportExpiration);
            }
            final String _tmpPassport_only;
            if (_cursor.isNull(_cursorIndexOfPassportOnly)) {
              _tmpPassport_only = null;
            } else {
              _tmpPassport_only = _cursor.getString(_cursorIndexOfPassportOnly);
            }
            final String _tmpDate_created;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDate_created = null;
            } else {
              _tmpDate_created = _cursor.getString(_cursorIndexOfDateCreated);
            }
            final String _tmpDate_updated;
            if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
              _tmpDate_updated = null;
            } else {
              _tmpDate_updated = _cursor.getString(_cursorIndexOfDateUpdated);
            }
            final String _tmpUsed_counter;
            if (_cursor.isNull(_cursorIndexOfUsedCounter)) {
              _tmpUsed_counter = null;
            } else {
              _tmpUsed_counter = _cursor.getString(_cursorIndexOfUsedCounter);
            }
            // Same 1/0 to boolean rule as in getAllPassengers: any non-zero integer becomes true.
            final boolean _tmpAllowed_to_book;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAllowedToBook);
            _tmpAllowed_to_book = _tmp != 0;
            final String _tmpMessage_en;
            if (_cursor.isNull(_cursorIndexOfMessageEn)) {
              _tmpMessage_en = null;
            } else {
              _tmpMessage_en = _cursor.getString(_cursorIndexOfMessageEn);
            }
            final String _tmpMessage_ar;
            if (_cursor.isNull(_cursorIndexOfMessageAr)) {
              _tmpMessage_ar = null;
            } else {
              _tmpMessage_ar = _cursor.getString(_cursorIndexOfMessageAr);
            }
            final String _tmpAlert_message_en;
            if (_cursor.isNull(_cursorIndexOfAlertMessageEn)) {
              _tmpAlert_message_en = null;
            } else {
              _tmpAlert_message_en = _cursor.getString(_cursorIndexOfAlertMessageEn);
            }
            final String _tmpAlert_message_ar;
            if (_cursor.isNull(_cursorIndexOfAlertMessageAr)) {
              _tmpAlert_message_ar = null;
            } else {
              _tmpAlert_message_ar = _cursor.getString(_cursorIndexOfAlertMessageAr);
            }
            final String _tmpTravel_document;
            if (_cursor.isNull(_cursorIndexOfTravelDocument)) {
              _tmpTravel_document = null;
            } else {
              _tmpTravel_document = _cursor.getString(_cursorIndexOfTravelDocument);
            }
            final String _tmpTravel_document_full;
            if (_cursor.isNull(_cursorIndexOfTravelDocumentFull)) {
              _tmpTravel_document_full = null;
            } else {
              _tmpTravel_document_full = _cursor.getString(_cursorIndexOfTravelDocumentFull);
            }
            final String _tmpTravel_document_type;
            if (_cursor.isNull(_cursorIndexOfTravelDocumentType)) {
              _tmpTravel_document_type = null;
            } else {
              _tmpTravel_document_type = _cursor.getString(_cursorIndexOfTravelDocumentType);
            }
            final String _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getString(_cursorIndexOfAge);
            }
            final String _tmpBpassid;
            if (_cursor.isNull(_cursorIndexOfBpassid)) {
              _tmpBpassid = null;
            } else {
              _tmpBpassid = _cursor.getString(_cursorIndexOfBpassid);
            }
            final String _tmpPax;
            if (_cursor.isNull(_cursorIndexOfPax)) {
              _tmpPax = null;
            } else {
              _tmpPax = _cursor.getString(_cursorIndexOfPax);
            }
            final String _tmpTour_code;
            if (_cursor.isNull(_cursorIndexOfTourCode)) {
              _tmpTour_code = null;
            } else {
              _tmpTour_code = _cursor.getString(_cursorIndexOfTourCode);
            }
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            final boolean _tmpIsDisabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDisabled);
            _tmpIsDisabled = _tmp_2 != 0;
            final boolean _tmpIsFrequent;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFrequent);
            _tmpIsFrequent = _tmp_3 != 0;
            final boolean _tmpIsNew;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_4 != 0;
            final boolean _tmpIsAddPassengerButton;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAddPassengerButton);
            _tmpIsAddPassengerButton = _tmp_5 != 0;
            final String _tmpRequirements;
            if (_cursor.isNull(_cursorIndexOfRequirements)) {
              _tmpRequirements = null;
            } else {
              _tmpRequirements = _cursor.getString(_cursorIndexOfRequirements);
            }
            // Built with the same 44-argument order as in getAllPassengers. The two mappings must
            // be kept identical.
            _result = new Passengers(_tmpPassengerid,_tmpUserid,_tmpType,_tmpTitle,_tmpFirst_name,_tmpFamily_name,_tmpEmail,_tmpNationality,_tmpPreference,_tmpFreq_type,_tmpAlfursan_no,_tmpDob,_tmpId_type,_tmpId_issuing_country,_tmpCountry_of_birth,_tmpId_expiration,_tmpId_number,_tmpStatus,_tmpNeed_assistant,_tmpPassport_number,_tmpPassport_issuing_country,_tmpPassport_expiration,_tmpPassport_only,_tmpDate_created,_tmpDate_updated,_tmpUsed_counter,_tmpAllowed_to_book,_tmpMessage_en,_tmpMessage_ar,_tmpAlert_message_en,_tmpAlert_message_ar,_tmpTravel_document,_tmpTravel_document_full,_tmpTravel_document_type,_tmpAge,_tmpBpassid,_tmpPax,_tmpTour_code,_tmpIsSelected,_tmpIsDisabled,_tmpIsFrequent,_tmpIsNew,_tmpIsAddPassengerButton,_tmpRequirements);
          } else {
            // No matching row gives null, which is why call() is marked @Nullable here while the
            // list queries are @NonNull.
            _result = null;
          }
          return _result;
        } finally {
          // Cursor and query are released whether a row was found or not.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns the companies whose passenger_id equals the argument. That column is spelled with an
   * underscore, unlike passengerid in the other two tables, so the filter text differs per table.
   */
  @Override
  public Object getSavedPassengersCompanies(final String passenger_id,
      final Continuation<? super List<Company>> continuation) {
    final String _sql = "SELECT * FROM Company WHERE passenger_id = ?";
    // The one-argument pooled query is bound here. A null passenger_id binds NULL and returns an
    // empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (passenger_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, passenger_id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Company>>() {
      @Override
      @NonNull
      public List<Company> call() throws Exception {
        // The query runs with no transaction and can be cancelled. Column positions are then
        // resolved by name for the eight Company columns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
          final int _cursorIndexOfPassengerId = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_id");
          final int _cursorIndexOfCommercialName = CursorUtil.getColumnIndexOrThrow(_cursor, "commercial_name");
          final int _cursorIndexOfEmployeeBeneficiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "employee_beneficiary_id");
          final int _cursorIndexOfIsUnlink = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unlink");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          // An empty result produces an empty list, sized from the row count.
          final List<Company> _result = new ArrayList<Company>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Company _item;
            final long _tmp_id;
            // _id is read with getLong and passed on as a primitive long, with no null branch. The
            // other seven fields are nullable strings.
            _tmp_id = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMerchant_id;
            if (_cursor.isNull(_cursorIndexOfMerchantId)) {
              _tmpMerchant_id = null;
            } else {
              _tmpMerchant_id = _cursor.getString(_cursorIndexOfMerchantId);
            }
            final String _tmpPassenger_id;
            if (_cursor.isNull(_cursorIndexOfPassengerId)) {
              _tmpPassenger_id = null;
            } else {
              _tmpPassenger_id = _cursor.getString(_cursorIndexOfPassengerId);
            }
            final String _tmpCommercial_name;
            if (_cursor.isNull(_cursorIndexOfCommercialName)) {
              _tmpCommercial_name = null;
            } else {
              _tmpCommercial_name = _cursor.getString(_cursorIndexOfCommercialName);
            }
            final String _tmpEmployee_beneficiary_id;
            if (_cursor.isNull(_cursorIndexOfEmployeeBeneficiaryId)) {
              _tmpEmployee_beneficiary_id = null;
            } else {
              _tmpEmployee_beneficiary_id = _cursor.getString(_cursorIndexOfEmployeeBeneficiaryId);
            }
            final String _tmpIs_unlink;
            if (_cursor.isNull(_cursorIndexOfIsUnlink)) {
              _tmpIs_unlink = null;
            } else {
              // is_unlink comes back as text, matching how the adapter stores it.
              _tmpIs_unlink = _cursor.getString(_cursorIndexOfIsUnlink);
            }
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            // Constructor order follows the column order of the adapter: _id first, then
            // merchant_id, passenger_id and the rest.
            _item = new Company(_tmp_id,_tmpMerchant_id,_tmpPassenger_id,_tmpCommercial_name,_tmpEmployee_beneficiary_id,_tmpIs_unlink,_tmpLogo,_tmpEmail);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Released in finally, as in the other reads.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns the memberships whose passengerid equals the argument. A null argument matches nothing
   * and yields an empty list.
   */
  @Override
  public Object getSavedPassengerMemberships(final String passenger_id,
      final Continuation<? super List<PassengerMembership>> continuation) {
    final String _sql = "SELECT * FROM PassengerMembership WHERE passengerid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (passenger_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, passenger_id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PassengerMembership>>() {
      @Override
      @NonNull
      public List<PassengerMembership> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The table has both _id and id. _id is read as a long, id as a nullable String, and the
          // two are distinct fields in the constructor.
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfFfpId = CursorUtil.getColumnIndexOrThrow(_cursor, "ffp_id");
          final int _cursorIndexOfPassengerid = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerid");
          final int _cursorIndexOfPassengerFfpid = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_ffpid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfAirline = CursorUtil.getColumnIndexOrThrow(_cursor, "airline");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // The list is presized to the row count, and an empty result gives an empty list.
          final List<PassengerMembership> _result = new ArrayList<PassengerMembership>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PassengerMembership _item;
            final long _tmp_id;
            _tmp_id = _cursor.getLong(_cursorIndexOf_id);
            final String _tmpFfp_id;
            if (_cursor.isNull(_cursorIndexOfFfpId)) {
              _tmpFfp_id = null;
            } else {
              _tmpFfp_id = _cursor.getString(_cursorIndexOfFfpId);
            }
            final String _tmpPassengerid;
            if (_cursor.isNull(_cursorIndexOfPassengerid)) {
              _tmpPassengerid = null;
            } else {
              _tmpPassengerid = _cursor.getString(_cursorIndexOfPassengerid);
            }
            final String _tmpPassenger_ffpid;
            if (_cursor.isNull(_cursorIndexOfPassengerFfpid)) {
              _tmpPassenger_ffpid = null;
            } else {
              _tmpPassenger_ffpid = _cursor.getString(_cursorIndexOfPassengerFfpid);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpDate_created;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDate_created = null;
            } else {
              _tmpDate_created = _cursor.getString(_cursorIndexOfDateCreated);
            }
            final String _tmpAirline;
            if (_cursor.isNull(_cursorIndexOfAirline)) {
              _tmpAirline = null;
            } else {
              _tmpAirline = _cursor.getString(_cursorIndexOfAirline);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // The ten values are passed in the adapter's column order: _id, ffp_id, passengerid,
            // passenger_ffpid, name, id, status, date_created, airline and description.
            _item = new PassengerMembership(_tmp_id,_tmpFfp_id,_tmpPassengerid,_tmpPassenger_ffpid,_tmpName,_tmpId,_tmpStatus,_tmpDate_created,_tmpAirline,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to the pool even if a row fails to map.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Reports that this DAO relies on no type converter classes. Every field here maps directly to a
   * String, a long or a 0/1 integer.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
