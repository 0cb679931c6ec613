/*
 * Saves EsalPaymentDetails records, and the interface declares no query to read them back.
 */
package com.syribex.flyakeed.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.syribex.flyakeed.data.entities.EsalPaymentDetails

@Dao
interface EsalPaymentDetailsDao {

    /**
     * A record whose key already exists overwrites the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveEsalPaymentDetails(esalPaymentDetails: EsalPaymentDetails)
}
