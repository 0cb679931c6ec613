/*
 * Keeps one chat-status row in the ChatStatusEntity table, holding an id and an integer
 * send-disable flag, and offers an upsert and a read as suspending calls through CoroutinesRoom.
 * The upsert passes the entity to a reusable INSERT OR REPLACE adapter inside an explicit
 * transaction. The read selects only the row whose id is 1 and maps it back to an entity. The read
 * therefore finds data only after an upsert has stored an entity with id 1.
 */
package com.syribex.flyakeed.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syribex.flyakeed.data.entities.ChatStatusEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatStatusDao_Impl implements ChatStatusDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatStatusEntity> __insertionAdapterOfChatStatusEntity;

  public ChatStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is created once per DAO and reused for every upsert. bind fills slot 1 with the
    // id and slot 2 with the flag, matching the column order in the INSERT text.
    this.__insertionAdapterOfChatStatusEntity = new EntityInsertionAdapter<ChatStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a second upsert with an id that already exists overwrites that row
        // instead of failing on the key conflict.
        return "INSERT OR REPLACE INTO `ChatStatusEntity` (`id`,`is_chat_send_message_disable`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatStatusEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.is_chat_send_message_disable());
      }
    };
  }

  @Override
  public Object upsertChatStatus(final ChatStatusEntity chatStatus, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatStatusEntity.insert(chatStatus);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getChatStatus(final Continuation<? super ChatStatusEntity> continuation) {
    // The id is fixed in the SQL, so rows stored under any other id are never returned.
    final String _sql = "SELECT * FROM ChatStatusEntity WHERE id = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatStatusEntity>() {
      @Override
      public ChatStatusEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsChatSendMessageDisable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_chat_send_message_disable");
          final ChatStatusEntity _result;
          // When no row with id 1 exists, the cursor is empty and the caller receives null rather
          // than an exception.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpIs_chat_send_message_disable;
            _tmpIs_chat_send_message_disable = _cursor.getInt(_cursorIndexOfIsChatSendMessageDisable);
            _result = new ChatStatusEntity(_tmpId,_tmpIs_chat_send_message_disable);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both steps sit in finally, so the cursor is closed and the pooled query object is
          // returned even when a column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The list is empty because both columns are plain integers that need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
