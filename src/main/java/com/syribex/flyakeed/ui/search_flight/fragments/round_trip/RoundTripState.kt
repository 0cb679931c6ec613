package com.syribex.flyakeed.ui.search_flight.fragments.round_trip

import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.utils.PreferencesUtil
import java.util.Calendar
import java.util.Locale

/**
 * Holds the inputs of a round-trip flight search. Defaults are built on each construction:
 * departure is now, return is seven days later. FlyAkeedApp.instance must be set before a default
 * is built, or the !! throws. corpSelected falls back to the logged user's first corporate
 * account, and is null when there is no user or no account.
 */
data class RoundTripState(
    val countryFrom: String = "",
    val countryTo: String = "",
    val departureDate: Calendar = Calendar.getInstance(Locale.ENGLISH),
    val returnDate: Calendar = Calendar.getInstance(Locale.ENGLISH).apply { add(Calendar.DATE, 7) },
    val adults: Int = 1,
    val children: Int = 0,
    val infants: Int = 0,
    val cabinSelected: Enums.CABINS = Enums.CABINS.ECONOMY,
    val isCorporateTravel: Boolean = false,
    val
    corpId: String = "",
    val loggedUser: LoginOtpResponse.User? = PreferencesUtil.getInstance(
        FlyAkeedApp.instance!!.applicationContext
    ).loggedUser,
    val corpSelected: UserProfile.CorpAccount? = loggedUser?.userProfile?.data?.corp_accounts?.firstOrNull(),
    val purposeSelected: UserProfile.PurposeType? = null,
    // UI only
    val nBreakdownHeightUI: Int = 0
) {
    // Takes the first letter of the cabin's enum constant name, so ECONOMY gives "E".
    val cabinSelectedInitial get() = cabinSelected.name.first().toString()
}
