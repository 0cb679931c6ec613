/*
 * Builds and opens the local SQLite cache for flight and hotel booking details, each table keyed
 * by bookingId. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops and validates
 * both tables and relays lifecycle events to any registered callbacks. onOpen keeps the opened
 * database and starts invalidation tracking on the two table names listed in
 * createInvalidationTracker. The DAO getters each lazily build one shared instance, and
 * clearAllTables empties both tables in a single transaction.
 */
package com.syribex.flyakeed.datasource.cache;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.syribex.flyakeed.flight_booking_details_domain.dao.FlightBookingDetailsDao;
import com.syribex.flyakeed.flight_booking_details_domain.dao.FlightBookingDetailsDao_Impl;
import com.syribex.flyakeed.hotel_booking_details_domain.dao.HotelBookingDetailsDao;
import com.syribex.flyakeed.hotel_booking_details_domain.dao.HotelBookingDetailsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AkeedDatabase_Impl extends AkeedDatabase {
  // Set once by getFlightBookingDetailsDao. It is volatile so a reference written inside the
  // synchronized block is visible to threads that read it on the unlocked fast path.
  private volatile FlightBookingDetailsDao _flightBookingDetailsDao;

  // Lazily filled by getHotelBookingDetailsDao, following the same volatile publication rule as
  // the flight DAO field.
  private volatile HotelBookingDetailsDao _hotelBookingDetailsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version. The first string after the delegate must
    // stay equal to the literal inserted into room_master_table in createAllTables, because
    // RoomOpenHelper compares against the stored value when it opens the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only bookingId and lastUpdated are NOT NULL INTEGER columns; every other column is
        // nullable TEXT. This DDL must agree column for column with the expectations built in
        // onValidateSchema, or validation fails. IF NOT EXISTS makes a repeated call harmless.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FlightBookingDetailsEntity` (`user` TEXT, `googleApiKey` TEXT, `bookingPreference` TEXT, `bookingDetail` TEXT, `passengersData` TEXT, `itenerary` TEXT, `contactData` TEXT, `bookingId` INTEGER NOT NULL, `passengerSeats` TEXT, `bookingPolicies` TEXT, `paymentBankDetails` TEXT, `corporateDetails` TEXT, `esalPayments` TEXT, `paymentDeductionDetails` TEXT, `bookingCorpPolicy` TEXT, `hotels` TEXT, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`bookingId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `HotelBookingDetailsEntity` (`bookingId` INTEGER NOT NULL, `information` TEXT, `cancellationPolicy` TEXT, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`bookingId`))");
        // Stores the schema hash in a single row. INSERT OR REPLACE keeps that fixed id at exactly
        // one row even if creation runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '347555b5a00c18ca4b9a6d5f4a51d239')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the two entity tables and leaves room_master_table in place. Registered
        // callbacks are then told that a destructive migration happened.
        db.execSQL("DROP TABLE IF EXISTS `FlightBookingDetailsEntity`");
        db.execSQL("DROP TABLE IF EXISTS `HotelBookingDetailsEntity`");
        // mCallbacks is null when no callbacks were registered. Otherwise each one is notified in
        // list order by index.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Relays the creation event to each registered callback in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open connection is stored before the invalidation tracker starts and before
        // callbacks run, so code called from those steps finds the database already set on this
        // instance.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration step is applied.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Rebuilds the expected schema in memory. Each Column takes a name, a type, a notNull
        // flag, a primary-key position and a default value. bookingId has position 1 as the only
        // key column, and the others have 0. The capacity of 17 equals the number of columns put.
        final HashMap<String, TableInfo.Column> _columnsFlightBookingDetailsEntity = new HashMap<String, TableInfo.Column>(17);
        _columnsFlightBookingDetailsEntity.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightBookingDetailsEntity.put("googleApiKey", new TableInfo.Column("googleApiKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightBookingDetailsEntity.put("bookingPreference", new TableInfo.Column("bookingPreference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightBookingDetailsEntity.put("bookingDetail", new TableInfo.Column("bookingDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightBookingDetailsEntity.put("passengersData", new TableInfo.Column("passengersData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightBookingDetailsEntity.put("itenerary", new TableInfo.Column("itenerary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightBookingDetailsEntity.put("contactData", new TableInfo.Column("contactData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightBookingDetailsEntity.put("bookingId", new TableInfo.Column("bookingId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightBookingDetailsEntity.put("passengerSeats", new TableInfo.Column("passengerSeats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightBookingDetailsEntity.put("bookingPolicies", new TableInfo.Column("bookingPolicies", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightBookingDetailsEntity.put("paymentBankDetails", new TableInfo.Column("paymentBankDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightBookingDetailsEntity.put("corporateDetails", new TableInfo.Column("corporateDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightBookingDetailsEntity.put("esalPayments", new TableInfo.Column("esalPayments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightBookingDetailsEntity.put("paymentDeductionDetails", new TableInfo.Column("paymentDeductionDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightBookingDetailsEntity.put("bookingCorpPolicy", new TableInfo.Column("bookingCorpPolicy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightBookingDetailsEntity.put("hotels", new TableInfo.Column("hotels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlightBookingDetailsEntity.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlightBookingDetailsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlightBookingDetailsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlightBookingDetailsEntity = new TableInfo("FlightBookingDetailsEntity", _columnsFlightBookingDetailsEntity, _foreignKeysFlightBookingDetailsEntity, _indicesFlightBookingDetailsEntity);
        // TableInfo.read reads the live table. Equality covers columns, foreign keys and indices,
        // so a change to any column's type, nullability or key position produces a failed result
        // that carries both descriptions.
        final TableInfo _existingFlightBookingDetailsEntity = TableInfo.read(db, "FlightBookingDetailsEntity");
        if (!_infoFlightBookingDetailsEntity.equals(_existingFlightBookingDetailsEntity)) {
          // On the first mismatch this returns at once, and the hotel table is not checked.
          return new RoomOpenHelper.ValidationResult(false, "FlightBookingDetailsEntity(com.syribex.flyakeed.flight_booking_details_domain.model.entity.FlightBookingDetailsEntity).\n"
                  + " Expected:\n" + _infoFlightBookingDetailsEntity + "\n"
                  + " Found:\n" + _existingFlightBookingDetailsEntity);
        }
        // Applies the same check to the hotel table's four columns, again with bookingId as the
        // single key column.
        final HashMap<String, TableInfo.Column> _columnsHotelBookingDetailsEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsHotelBookingDetailsEntity.put("bookingId", new TableInfo.Column("bookingId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookingDetailsEntity.put("information", new TableInfo.Column("information", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookingDetailsEntity.put("cancellationPolicy", new TableInfo.Column("cancellationPolicy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHotelBookingDetailsEntity.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHotelBookingDetailsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHotelBookingDetailsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHotelBookingDetailsEntity = new TableInfo("HotelBookingDetailsEntity", _columnsHotelBookingDetailsEntity, _foreignKeysHotelBookingDetailsEntity, _indicesHotelBookingDetailsEntity);
        final TableInfo _existingHotelBookingDetailsEntity = TableInfo.read(db, "HotelBookingDetailsEntity");
        if (!_infoHotelBookingDetailsEntity.equals(_existingHotelBookingDetailsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "HotelBookingDetailsEntity(com.syribex.flyakeed.hotel_booking_details_domain.model.entity.HotelBookingDetailsEntity).\n"
                  + " Expected:\n" + _infoHotelBookingDetailsEntity + "\n"
                  + " Found:\n" + _existingHotelBookingDetailsEntity);
        }
        // Reached only when both tables matched their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "347555b5a00c18ca4b9a6d5f4a51d239", "7d0a1ab1ddfd593781d94b5350510a39");
    // The callback is the RoomOpenHelper built above, so every open, create or upgrade of the file
    // named in config goes through the delegate. The configured factory decides which helper
    // implementation is returned.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables or views, so only the two entity
    // tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FlightBookingDetailsEntity","HotelBookingDetailsEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FlightBookingDetailsEntity`");
      _db.execSQL("DELETE FROM `HotelBookingDetailsEntity`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if a delete throws. Changes are committed only if
      // setTransactionSuccessful was reached.
      super.endTransaction();
      // A full WAL checkpoint writes logged pages back into the main file before VACUUM. The
      // returned cursor is closed straight away.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open, for example when clearAllTables is called from inside one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation lists as required.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FlightBookingDetailsDao.class, FlightBookingDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HotelBookingDetailsDao.class, HotelBookingDetailsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared; the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations, so an empty list is returned.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public FlightBookingDetailsDao getFlightBookingDetailsDao() {
    // Uses double-checked locking. The fast path reads the volatile field without a lock, and the
    // null check is repeated under the lock so two racing threads still create only one DAO.
    if (_flightBookingDetailsDao != null) {
      return _flightBookingDetailsDao;
    } else {
      synchronized(this) {
        if(_flightBookingDetailsDao == null) {
          _flightBookingDetailsDao = new FlightBookingDetailsDao_Impl(this);
        }
        return _flightBookingDetailsDao;
      }
    }
  }

  @Override
  public HotelBookingDetailsDao getHotelBookingDetailsDao() {
    // Uses the same double-checked creation as the flight DAO getter, locking on this database
    // instance.
    if (_hotelBookingDetailsDao != null) {
      return _hotelBookingDetailsDao;
    } else {
      synchronized(this) {
        if(_hotelBookingDetailsDao == null) {
          _hotelBookingDetailsDao = new HotelBookingDetailsDao_Impl(this);
        }
        return _hotelBookingDetailsDao;
      }
    }
  }
}
