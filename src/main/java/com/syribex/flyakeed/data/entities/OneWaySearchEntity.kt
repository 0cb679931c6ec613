/*
 * Holds the inputs of a one-way flight search in one immutable record. The defaults describe a
 * fresh search: departure now, return seven days later, one adult, economy cabin, no corporate
 * travel.
 */
package com.syribex.flyakeed.data.entities

import com.syribex.flyakeed.ApiModels.Tag
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.utils.PreferencesUtil
import java.util.Calendar
import java.util.Locale

/**
 * Kotlin evaluates each default at every construction that omits it, so the dates follow the
 * clock. For example, a Monday departure gives a return the next Monday. The corpSelected default
 * needs FlyAkeedApp.instance to be set, or the `!!` throws. Only tagSelected can be reassigned
 * after construction.
 */
data class OneWaySearchEntity constructor(
    val id: Int = 1,
    val countryFrom: String = "",
    val countryTo: String = "",
    val departureDate: Long = Calendar.getInstance(Locale.ENGLISH).timeInMillis,
    val returnDate: Long = Calendar.getInstance(Locale.ENGLISH).apply { add(Calendar.DATE, 7) }.timeInMillis,
    val adults: Int = 1,
    val children: Int = 0,
    val infants: Int = 0,
    val cabinSelected: String = Enums.CABINS.ECONOMY.name,
    val isCorporateTravel: Boolean = false,
    val corpId: String = "",
    // Defaults to the logged-in user's first corporate account, if any
    val corpSelected: UserProfile.CorpAccount? = PreferencesUtil.getInstance(FlyAkeedApp.instance!!.applicationContext)
        .loggedUser?.userProfile?.data?.corp_accounts?.firstOrNull(),
    val purposeSelected: UserProfile.PurposeType? = null,
    var tagSelected: Tag? = null,
    val nBreakdownHeightUI: Int = 0,
)
