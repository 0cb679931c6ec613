package com.syribex.flyakeed.host

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.getFlightTypeValue
import com.syribex.flyakeed.server.FlyAkeedServer
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import android.provider.Settings
import com.syribex.flyakeed.utils.LoadRoutesUtil
import org.robolectric.shadows.ShadowChoreographer
import java.time.LocalDate
import java.util.Calendar

/** A Monday at least ten days ahead: fares without the busy-day surcharge, and the same weekday in every run. */
val monday: LocalDate = LocalDate.now().plusDays(10).let { d -> d.plusDays(((8 - d.dayOfWeek.value) % 7).toLong()) }

/** A Friday at least ten days ahead: its busy-day fares and flyadeal's weekday flights, the same in every run. */
val friday: LocalDate = LocalDate.now().plusDays(10).let { d -> d.plusDays(((12 - d.dayOfWeek.value) % 7).toLong()) }

/** The days from today to [day], as the searches "in so many days" take them. */
fun daysTo(day: LocalDate): Int = java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), day).toInt()

/**
 * As the splash leaves the app for the dashboard: the routes and airlines loaded. The device keeps its time automatically
 * and draws animation frames as its clock goes (Robolectric otherwise runs each animation to its end at once).
 */
fun leaveSplash() {
    val app = RuntimeEnvironment.getApplication()
    ShadowChoreographer.setPaused(true)
    Settings.Global.putInt(app.contentResolver, Settings.Global.AUTO_TIME, 1)
    LoadRoutesUtil.getInstance(app).apply { loadRoutes(); loadSectionIndexingMap(); getExcludedAirports(); loadAirlineJsonList() }
}

/** As the login saves the signed-in user of the server's data set: the sign-in answer with her profile (GET user_information). */
fun signInSara() {
    val user = Gson().fromJson("""{"userid":"1001","first_name":"sara","last_name":"alharbi","token":"fa-token-1001",
        "contact":"+966 500000001","sync":"1","sync_accounts":[]}""", LoginOtpResponse.User::class.java)
    FlyAkeedApp.getInstance()!!.saveLoggedUser(user)
    user.userProfile = FlyAkeedApp.getInstance()!!.api.getUserProfile("en").execute().body()
    FlyAkeedApp.getInstance()!!.saveLoggedUser(user)
}

/**
 * The start for a result of a [screen] that [from] asked, those asked before it passed over (Robolectric lists every start
 * for a result, other screens' too); null while there is none.
 */
fun askedFor(from: Activity, screen: Class<*>): ShadowActivity.IntentForResult? =
    generateSequence { shadowOf(from).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == screen.name }

/** As the dashboard keeps the server's settings (GET settings) for the screens that read them. */
fun keepSettings() {
    val app = RuntimeEnvironment.getApplication()
    PreferencesUtil.getInstance(app).encryptedSharedPreferences.edit()
        .putString(app.getString(R.string.PREF_DYNAMIC_SETTINGS), server("GET", "settings").toString()).commit()
}

/** A call to the running server stand-in as the signed-in user; its JSON answer. */
fun server(method: String, path: String, form: String = ""): JsonObject =
    (URL("http://127.0.0.1:${FlyAkeedServer.apiPort}/$path").openConnection() as HttpURLConnection).run {
        requestMethod = method
        setRequestProperty("Authorize", "fa-token-1001")
        if (form.isNotEmpty()) {
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.write(form.toByteArray())
        }
        JsonParser.parseString((if (responseCode < 400) inputStream else errorStream).reader().readText()).asJsonObject
    }

/**
 * A one-way search as the search screen sends and stores it (gds/flights through the app's own API, the search and
 * its answer kept in the preferences), the available flight at [choice] of the results chosen as the results screen keeps it;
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
    prefs.setSelectedRender(list.data!!.flights!!.render!!.filter { it.isAvailable_2 == true }[choice])
    prefs.setOutboundSelectedIsUnavailable(false)
    prefs.setInboundSelectedIsUnavailable(false)
    prefs.setFairFamily(false)
    return Intent(app, PassengerSelectionActivity::class.java).putExtra("IS_LOADING_POLICIES", false)
        .putExtra("IS_CHANGE_REQUEST", false).putExtra("CHANGE_REQ_AIRLINE", "")
}
