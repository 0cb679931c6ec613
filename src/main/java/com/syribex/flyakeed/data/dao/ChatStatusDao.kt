/*
 * Reads and writes one chat status record, kept as the row whose uid is 0.
 */
package com.syribex.flyakeed.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syribex.flyakeed.data.entities.ChatStatusEntity

@Dao
interface ChatStatusDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = ChatStatusEntity::class)
    suspend fun upsertChatStatus(chatStatus: ChatStatusEntity)

    /**
     * Only the uid 0 row is read, so the entity saved above must carry uid 0 to be found here.
     */
    @Query("SELECT * from chat_status where uid  = 0 ")
    suspend fun getChatStatus(): ChatStatusEntity

}
