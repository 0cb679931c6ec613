package com.syribex.flyakeed.host

import android.content.Intent
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.getFlightTypeValue
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/** As the login saves the signed-in user of the server's data set (her profile comes with the sign-in). */
fun signInSara() {
    val user = Gson().fromJson("""{"userid":"1001","first_name":"sara","last_name":"alharbi","token":"fa-token-1001",
        "userProfile":{"data":{"first_name":"sara","last_name":"alharbi","currency":"SAR","phone_country":"+966","phone_number":"500000001","wallets":{"total":"250.00"}}}}""",
        LoginOtpResponse.User::class.java)
    FlyAkeedApp.getInstance()!!.saveLoggedUser(user)
}

/**
 * A one-way search as the search screen sends and stores it (gds/flights through the app's own API, the search and
 * its answer kept in the preferences), the flight at [choice] of the results chosen as the results screen keeps it;
 * gives the intent the results screen then sends to PassengerSelectionActivity.
 */
fun searchAndChooseOneWay(from: String, to: String, inDays: Int, adults: Int, children: Int = 0, infants: Int = 0, choice: Int = 0): Intent {
    val app = RuntimeEnvironment.getApplication()
    val prefs = PreferencesUtil.getInstance(app)
    val date = Calendar.getInstance().apply { add(Calendar.DATE, inDays) }
    fun route(code: String) = CountryRoute().apply { this.code = code; address = code; name = code; is_sub = "1"; country = "Saudi Arabia" }
    prefs.saveDepartureDateInMillis(date.timeInMillis)
    prefs.saveReturnDateInMillis(date.timeInMillis)
    prefs.saveNumOfAdults(adults)
    prefs.saveNumOfChildren(children)
    prefs.saveNumOfInfants(infants)
    prefs.setSelectedCabins("E")
    prefs.setCountryRouteFrom(route(from))
    prefs.setCountryRouteTo(route(to))
    prefs.encryptedSharedPreferences.edit().putString(app.getString(R.string.PREF_SEARCH_FLIGHT_TYPE), "O").apply()
    prefs.setFlightTicketType(Enums.FLIGHT_TYPE.ONE_WAY)
    val params = linkedMapOf<String, Any?>("from" to from, "to" to to, "date" to SystemLib.apiDateFormatter.format(date.time), "trip_type" to "O",
        "adult" to adults.toString(), "child" to children.toString(), "infant" to infants.toString(), "city_search" to "0", "cabin[]" to "E", "currency" to "SAR")
    val list = FlyAkeedApp.getInstance()!!.api.postFlightLists(params).execute().body()!!
    prefs.saveSessionId(list.sessionID ?: "")
    prefs.setFlightTypeSelected(list.data?.flight_type.getFlightTypeValue())
    prefs.setRoundTrip(false)
    prefs.setGdsFlightList(list)
    prefs.setSelectedFlightIsDomestic(list.data?.isDomesticFlight() == true)
    prefs.setSelectedRender(list.data!!.flights!!.render!![choice])
    prefs.setOutboundSelectedIsUnavailable(false)
    prefs.setInboundSelectedIsUnavailable(false)
    prefs.setFairFamily(false)
    return Intent(app, PassengerSelectionActivity::class.java).putExtra("IS_LOADING_POLICIES", false)
        .putExtra("IS_CHANGE_REQUEST", false).putExtra("CHANGE_REQ_AIRLINE", "")
}
