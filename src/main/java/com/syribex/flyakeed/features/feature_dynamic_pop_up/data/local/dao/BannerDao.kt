/*
 * Room access to the stored pop-up banner, through suspend calls for reading, inserting and
 * deleting it.
 */
package com.syribex.flyakeed.features.feature_dynamic_pop_up.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.syribex.flyakeed.features.feature_dynamic_pop_up.domain.model.Banner

@Dao
interface BannerDao {
    /**
     * Reads only id 1, which is Banner's default key, so the list holds at most one row.
     */
    @Query("SELECT * FROM banner WHERE id = 1")
    suspend fun getBanners(): List<Banner>

    /**
     * Room's default conflict strategy aborts, so inserting while row 1 exists fails unless it is
     * deleted first.
     */
    @Insert
    suspend fun insert(banner: Banner)

    @Delete
    suspend fun delete(banner: Banner)
}
