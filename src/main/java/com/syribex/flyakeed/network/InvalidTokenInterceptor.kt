/*
 * OkHttp interceptor that checks each unsuccessful response and, when the body reports a specific
 * error code, signs the user out on the device. intercept reads the body once as text and hands
 * that text to three helpers. Each helper parses it as JSON again and falls back to a harmless
 * value on failure, so a body that is not JSON never causes a sign-out. On a match,
 * clearCacheDataAndRestart resets preferences, Room tables, Realm data and the launcher icon. It
 * then restarts the UI on the login screen. The response is always rebuilt from the read text
 * before it is returned.
 */
package com.syribex.flyakeed.network

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.app.TaskStackBuilder
import com.syribex.flyakeed.Activities.LoginOtpActivity
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.RealmModels.Booking
import com.syribex.flyakeed.RealmModels.ContactInfo
import com.syribex.flyakeed.RealmModels.HistoryBooking
import com.syribex.flyakeed.RealmModels.InBound
import com.syribex.flyakeed.RealmModels.MessageChat
import com.syribex.flyakeed.RealmModels.OutBound
import com.syribex.flyakeed.RealmModels.Passenger
import com.syribex.flyakeed.RealmModels.PassengerBooking
import com.syribex.flyakeed.RealmModels.PointsHistory
import com.syribex.flyakeed.RealmModels.Segment
import com.syribex.flyakeed.RealmModels.Sender
import com.syribex.flyakeed.RealmModels.TransactionData
import com.syribex.flyakeed.RealmModels.WalletTransaction
import com.syribex.flyakeed.core.somethingWentWrongMessage
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.utils.Coroutines
import com.syribex.flyakeed.utils.LauncherIconController
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.data.db.AppDatabase
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import java.io.IOException

/**
 * context is used for preference keys, Realm, starting activities and the toast; db supplies the
 * Room DAOs whose tables are emptied on sign-out.
 */
class InvalidTokenInterceptor(
    private val context: Context,
    private val db: AppDatabase
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The request is sent first; only the result is inspected, and only codes outside 200–299
        // get past the next check.
        var response: Response = chain.proceed(request)

        if (!response.isSuccessful) {
            // A missing body becomes "", which fails JSON parsing later, so isErrorResponse
            // returns false and nothing is cleared.
            val responseBody = response.body?.string().orEmpty()
            val url = request.url.toString()
            Logging.d("InvalidTokenInterceptor", url)

            // Errors from these endpoints never sign the user out
            val isNotCustomErrorRequest =
                url == ApiLibrary.baseUrl + "device" || url == ApiLibrary.baseUrl + "appversion/check"

            if (!isNotCustomErrorRequest) {
                // Both conditions must hold: "error" must be boolean true and "code" must be the
                // exact string "00001". A numeric code such as 1 comes back as "1" and does not
                // match.
                if (isErrorResponse(responseBody) && getErrorStatusCode(responseBody) == "00001") {
                    getErrorMessage(responseBody)
                    // This runs synchronously on the thread executing the call, before the
                    // response is returned to the caller.
                    clearCacheDataAndRestart()
                }
            }

            // The body was consumed above, so it is rebuilt from the read text
            response = response.newBuilder()
                .body(responseBody.toResponseBody(response.body?.contentType()))
                .build()
        }

        // Successful responses are passed through with their body unread.
        return response
    }

    private fun clearCacheDataAndRestart() {
        // All preference edits go through this one editor; the final apply() below writes the
        // removals queued after the last put.
        val pref = PreferencesUtil.getInstance(context).encryptedSharedPreferences.edit()
        pref.remove(context.getString(R.string.PREF_USER_DATA))
        pref.putBoolean(context.getString(R.string.PREF_IS_LOGGED), false)
            .apply()
        pref.remove(context.getString(R.string.PREF_USER_PROFILE))
        pref.remove(context.getString(R.string.PREF_NEARBY_AIRPORT_DATE))
        pref.remove(context.getString(R.string.PREF_NEARBY_AIRPORT_COUNTRY))
        pref.remove(context.getString(R.string.PREF_PASSENGERS_IN_FLIGHT_SEARCH))
        pref.remove(context.getString(R.string.PREF_CORP_SELECTED))
        pref.remove(context.getString(R.string.PREF_CORP_PURPOSE_SELECTED))
        pref.remove(context.getString(R.string.PREF_COUNTRYROUTE_FROM))
        pref.remove(context.getString(R.string.PREF_COUNTRYROUTE_TO))
        // Search settings are reset to defaults rather than removed: no dates (0), one adult, no
        // children or infants, cabin "E" and not business.
        pref.putLong(context.getString(R.string.PREF_SEARCH_FLIGHT_CALENDAR_DEPARTURE), 0)
            .apply()
        pref.putLong(context.getString(R.string.PREF_SEARCH_FLIGHT_CALENDAR_RETURN), 0)
            .apply()
        pref.remove(context.getString(R.string.PREF_SEARCH_FLIGHT_TYPE))
        pref.putInt(context.getString(R.string.PREF_SEARCH_FLIGHT_ADULT_COUNT), 1)
            .apply()
        pref.putInt(context.getString(R.string.PREF_SEARCH_FLIGHT_CHILD_COUNT), 0)
            .apply()
        pref.putInt(context.getString(R.string.PREF_SEARCH_FLIGHT_INFANT_COUNT), 0)
            .apply()
        pref.putString(context.getString(R.string.PREF_SEARCH_FLIGHT_CABIN), "E")
            .apply()
        pref.putBoolean(context.getString(R.string.PREF_SEARCH_IS_BUSINESS), false)
            .apply()

        PreferencesUtil.getInstance(context).setChangeRequest(false)
        pref.remove(context.getString(R.string.PREF_CORP_PURPOSE_SELECTED))
        pref.remove(context.getString(R.string.PREF_PASSENGERS_CHANGE_REQUEST))
        pref.remove(context.getString(R.string.PREF_BOOKING_ID_CHANGEREQUEST))
        pref.apply()
        PreferencesUtil.getInstance(context).removeNearestRoutesList()

        // Login flags are also cleared through PreferencesUtil's own setters, in addition to
        // PREF_IS_LOGGED set above.
        PreferencesUtil.getInstance(context).isUserLogged = false
        PreferencesUtil.getInstance(context).setUserLoggedInCsr(false)
        SystemLib.clearAkeedCareMenuBadge()

        val mRealmLib = RealmLib(context)
        // Every cached booking, passenger, payment and hotel table in the Room database is
        // emptied.
        Coroutines.io{
            db.upcomingBookingsDao.deleteAllUpcomingBookings()
            db.historyBookingsDao.deleteAllHistoryBookings()
            db.hotelBookingsDao.deleteAllHotelBookings()
            db.passengersDao.deleteAllPassengers()
            db.passengersDao.deleteAllMemberships()
            db.passengersDao.deleteAllCompanies()
            db.bookingDetailsDao.deleteAllBookingDetails()
            db.bookingDetailsDao.deleteAllChangeRequestDetails()
            db.bookingDetailsDao.deleteAllCreditCardInBookingDetails()
            db.bookingDetailsDao.deleteAllPaymentDetailsChangeRequest()
            db.bookingDetailsDao.deleteAllEsalPaymentDetails()
            db.bookingDetailsDao.deleteAllCorporateBookingDetails()
            db.bookingDetailsDao.deleteAllCorporatePolicyBookingDetails()
            db.bookingDetailsDao.deleteAllBankTransferDetails()
            db.bookingDetailsDao.deleteAllOutboundFlight()
            db.bookingDetailsDao.deleteAllInboundFlights()
            db.bookingDetailsDao.deleteAllPassengersOfBookingDetails()
            db.bookingDetailsDao.deleteAllAirlinesFromBookingDetails()
            db.creditCardDao.deleteAllPaymentCards()
            db.hotelBookingHistoryDao.deleteAllHotelBookingHistory()
        }
        // All Realm deletions run in one transaction, so if any delete throws, none of them is
        // committed.
        mRealmLib.getRealm().executeTransaction { realm: Realm ->
            realm.delete(
                Booking::class.java
            )
            realm.delete(
                ContactInfo::class.java
            )
            realm.delete(
                InBound::class.java
            )
            realm.delete(
                OutBound::class.java
            )
            realm.delete(
                Passenger::class.java
            )
            realm.delete(
                PassengerBooking::class.java
            )
            realm.delete(
                Segment::class.java
            )
            realm.delete(
                MessageChat::class.java
            )
            realm.delete(
                Sender::class.java
            )
            realm.delete(
                WalletTransaction::class.java
            )
            realm.delete(
                HistoryBooking::class.java
            )
            realm.delete(
                TransactionData::class.java
            )
            realm.delete(
                PointsHistory::class.java
            )
        }

        // The launcher icon is switched back only when the default icon is not already enabled.
        if (!LauncherIconController.isEnabled(LauncherIconController.LauncherIcon.DEFAULT)) {
            LauncherIconController.setIcon(LauncherIconController.LauncherIcon.DEFAULT)
        }

        // Throws if the application instance is null, before any activity is started.
        FlyAkeedApp.getInstance()!!.refreshAppOnly = true
        val intent = Intent(context, LoginOtpActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        val dashboardActivityIntent = Intent(context, DashboardActivity::class.java)
        dashboardActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

        // TaskStackBuilder puts new-task and clear-task flags on the first intent, so the existing
        // task is replaced. The dashboard ends up at the bottom and the login screen, with its
        // declared parents, on top.
        TaskStackBuilder.create(context)
            .addNextIntent(dashboardActivityIntent)
            .addNextIntentWithParentStack(intent)
            .startActivities()

        // A toast must be shown on the main thread, while this method runs on the network call's
        // thread.
        CoroutineScope(Dispatchers.Main).launch {
            Toast.makeText(context, context.getString(R.string.you_have_been_signed_out), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Returns false for non-JSON text, a missing "error" key or a non-boolean value, because each
     * of these throws and is caught.
     */
    private fun isErrorResponse(responseBody: String): Boolean {
        return try {
            val json = JSONObject(responseBody)
            json.getBoolean("error")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Returns "" on any parse failure or missing key, and "" never equals "00001".
     */
    private fun getErrorStatusCode(responseBody: String): String {
        return try {
            val json = JSONObject(responseBody)
            json.getString("code")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns "error_message" when it is present, otherwise the text from
     * somethingWentWrongMessage.
     */
    private fun getErrorMessage(responseBody: String): String {
        return try {
            val json = JSONObject(responseBody)
            json.getString("error_message")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            somethingWentWrongMessage("(5066)")
        }
    }
}
