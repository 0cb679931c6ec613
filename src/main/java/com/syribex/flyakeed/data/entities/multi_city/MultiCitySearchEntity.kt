/*
 * Holds the whole state of a multi-city flight search: its legs, passenger counts, cabin,
 * corporate travel choices and chosen tag, with defaults set up for a fresh search.
 */
package com.syribex.flyakeed.data.entities.multi_city

import com.syribex.flyakeed.ApiModels.Tag
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.utils.PreferencesUtil
import java.util.Calendar
import java.util.Locale

/**
 * Default arguments are evaluated on each construction, so every new instance gets its own fresh
 * legs and reads the logged user again; FlyAkeedApp.instance must already be set, or the !!
 * throws.
 */
data class MultiCitySearchEntity(
    val id: Int = 1,
    val flightLegList: List<FlightLeg> = listOf(
        FlightLeg(),
        FlightLeg(
            flightDate = Calendar.getInstance(Locale.ENGLISH).apply {
                /**
                 * The second default leg is dated seven days after the current time, which is also
                 * the first leg's default date.
                 */
                add(Calendar.DAY_OF_MONTH,7)
            }.timeInMillis
        )
    ),

    val adults: Int = 1,
    val children: Int = 0,
    val infants: Int = 0,
    val cabinSelected: String = Enums.CABINS.ECONOMY.name,
    val isCorporateTravel: Boolean = false,
    val corpId: String = "",
    // Defaults to the logged-in user's first corporate account, if any
    val corpSelected: UserProfile.CorpAccount? = PreferencesUtil.getInstance(FlyAkeedApp.instance!!.applicationContext).getLoggedUser()?.userProfile?.data?.corp_accounts?.firstOrNull(),
    val purposeSelected: UserProfile.PurposeType? = null,
    var tagSelected: Tag? = null,
    val nBreakdownHeightUI: Int = 0
)
