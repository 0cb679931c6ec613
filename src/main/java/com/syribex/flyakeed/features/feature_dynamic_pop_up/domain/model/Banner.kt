/*
 * Banner model that is also a Room table, with one row per id.
 */
package com.syribex.flyakeed.features.feature_dynamic_pop_up.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Banner(
    @PrimaryKey val id: Int = 1,
    val lastUpdate: String,
    val type: String,
    val imageUrl: String,
    val hasBeenShownToUser: Boolean = false
){
    /**
     * True only when type is exactly the string one_time.
     */
    fun shouldShowOnlyOnce() = type == "one_time"
}
