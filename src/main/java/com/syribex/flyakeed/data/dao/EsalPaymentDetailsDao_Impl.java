/*
 * Saves one EsalPaymentDetails record into the EsalPaymentDetails table as a suspend call. The
 * constructor builds an INSERT OR REPLACE adapter once on the given database.
 * saveEsalPaymentDetails runs that adapter through CoroutinesRoom.execute inside a single
 * transaction. The adapter binds _id as a number and the fifteen text fields as strings, using SQL
 * NULL for null values. A row whose key clashes with a stored row replaces that row.
 */
package com.syribex.flyakeed.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syribex.flyakeed.data.entities.EsalPaymentDetails;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EsalPaymentDetailsDao_Impl implements EsalPaymentDetailsDao {
  // Both the adapter and the transaction in saveEsalPaymentDetails run on this database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every save, this adapter holds both the SQL text
  // and the rule for binding each field.
  private final EntityInsertionAdapter<EsalPaymentDetails> __insertionAdapterOfEsalPaymentDetails;

  public EsalPaymentDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEsalPaymentDetails = new EntityInsertionAdapter<EsalPaymentDetails>(__db) {
      // An _id of 0 is inserted as NULL so that SQLite assigns a new row id
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `EsalPaymentDetails` (`_id`,`booking_sadad_id`,`bookingid`,`userid`,`payment_id`,`bill_id`,`bill_expiration`,`esal_biller_name`,`biller_name`,`total`,`status`,`created_at`,`updated_at`,`status_message`,`type`,`currency`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EsalPaymentDetails value) {
        // _id is bound as a long with no null check. A nonzero id such as 42 is passed through
        // nullif unchanged, so it is written as 42, and any stored row holding that key is
        // replaced.
        stmt.bindLong(1, value.get_id());
        // From index 2 on, every field is a string that binds NULL when it is null, so a partly
        // filled record can still be saved.
        if (value.getBooking_sadad_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBooking_sadad_id());
        }
        if (value.getBookingid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookingid());
        }
        if (value.getUserid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserid());
        }
        if (value.getPayment_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPayment_id());
        }
        if (value.getBill_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBill_id());
        }
        if (value.getBill_expiration() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBill_expiration());
        }
        if (value.getEsal_biller_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEsal_biller_name());
        }
        if (value.getBiller_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBiller_name());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTotal());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdated_at());
        }
        if (value.getStatus_message() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus_message());
        }
        if (value.getType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getType());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCurrency());
        }
      }
    };
  }

  @Override
  public Object saveEsalPaymentDetails(final EsalPaymentDetails esalPaymentDetails,
      Continuation<? super Unit> continuation) {
    // The true flag makes Room run the callable within its transaction context, so the caller's
    // thread is not blocked by the write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The single insert runs in its own transaction and commits only when
        // setTransactionSuccessful is reached. If the insert throws, endTransaction in the finally
        // block rolls it back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfEsalPaymentDetails.insert(esalPaymentDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // No type converters are listed, because every column binds directly as a long or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
