/*
 * Logs the user out by wiping locally cached state and then restarting the app. Its one method
 * resets the encrypted preferences: it removes user, route and corporate keys and writes back
 * flight-search defaults. It then clears flags through PreferencesUtil and empties Room tables
 * through the injected AppDatabase DAOs inside a Coroutines.io block. Finally it deletes the
 * listed Realm model classes in one transaction and restarts from the calling Activity.
 */
package com.syribex.flyakeed.ui.more

import android.app.Activity
import android.content.Context

import androidx.lifecycle.ViewModel

import com.androidadvance.topsnackbar.TSnackbar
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
import com.syribex.flyakeed.data.db.AppDatabase
import com.syribex.flyakeed.utils.Coroutines
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.restartApp

import javax.inject.Inject

/**
 * Room database supplied by injection; its DAOs hold the booking, passenger, payment and search
 * tables that the method empties.
 */
class MoreViewModel @Inject constructor(
    private val db: AppDatabase
) : ViewModel() {

    /**
     * The steps run in order: preferences, Room, Realm, then restart. mContext must be an
     * Activity, because the final cast throws ClassCastException otherwise, and by then all data
     * has already been cleared.
     */
    fun clearCacheDataAndRestart(mContext: Context, nDuration: Int, loadingSnackbar: TSnackbar) {
        val prefs = PreferencesUtil.getInstance(mContext).getEncryptedSharedPreferences()
        // One editor is shared by every edit below. Each apply() commits everything queued on it
        // so far, so the remove at 40 lands with the apply at 42, and the removes at 43 to 54 land
        // with the apply at 55.
        val editor = prefs.edit()
        editor.remove(mContext.getString(R.string.PREF_USER_DATA))
        //clear Shared Data
        editor.putBoolean(mContext.getString(R.string.PREF_IS_LOGGED), false).apply()
        editor.remove(mContext.getString(R.string.PREF_USER_PROFILE))
        editor.remove(mContext.getString(R.string.PREF_NEARBY_AIRPORT_DATE))
        editor.remove(mContext.getString(R.string.PREF_NEARBY_AIRPORT_COUNTRY))
        editor.remove(mContext.getString(R.string.PREF_PASSENGERS_IN_FLIGHT_SEARCH))

        //Corporate
        editor.remove(mContext.getString(R.string.PREF_CORP_SELECTED))
        editor.remove(mContext.getString(R.string.PREF_CORP_PURPOSE_SELECTED))

        //search flights
        editor.remove(mContext.getString(R.string.PREF_COUNTRYROUTE_FROM))
        editor.remove(mContext.getString(R.string.PREF_COUNTRYROUTE_TO))
        // Search fields are written back to defaults rather than removed. A search screen reading
        // them afterwards gets dates of 0, one adult, no children or infants, cabin "E" and a
        // non-business search.
        editor.putLong(mContext.getString(R.string.PREF_SEARCH_FLIGHT_CALENDAR_DEPARTURE), 0).apply()
        editor.putLong(mContext.getString(R.string.PREF_SEARCH_FLIGHT_CALENDAR_RETURN), 0).apply()
        editor.remove(mContext.getString(R.string.PREF_SEARCH_FLIGHT_TYPE))
        editor.putInt(mContext.getString(R.string.PREF_SEARCH_FLIGHT_ADULT_COUNT), 1).apply()
        editor.putInt(mContext.getString(R.string.PREF_SEARCH_FLIGHT_CHILD_COUNT), 0).apply()
        editor.putInt(mContext.getString(R.string.PREF_SEARCH_FLIGHT_INFANT_COUNT), 0).apply()
        editor.putString(mContext.getString(R.string.PREF_SEARCH_FLIGHT_CABIN), "E").apply()
        editor.putBoolean(mContext.getString(R.string.PREF_SEARCH_IS_BUSINESS), false).apply()

        //Change Request
        PreferencesUtil.getInstance(mContext).setChangeRequest(false)

        //Corporate Purpose
        editor.remove(mContext.getString(R.string.PREF_CORP_PURPOSE_SELECTED))
        //Change Request Passengers
        editor.remove(mContext.getString(R.string.PREF_PASSENGERS_CHANGE_REQUEST))
        //Change Request Booking ID
        editor.remove(mContext.getString(R.string.PREF_BOOKING_ID_CHANGEREQUEST)).apply()
        // clear Nearest Airports List
        PreferencesUtil.getInstance(mContext).removeNearestRoutesList()

        // Update User Logged State
        PreferencesUtil.getInstance(mContext).setUserLogged(false)
        // These flags go through PreferencesUtil's own setters instead of the shared editor, so
        // they do not depend on its apply calls.
        PreferencesUtil.getInstance(mContext).setUserLoggedInCsr(false)
        SystemLib.clearAkeedCareMenuBadge()
        val realmLib = RealmLib(mContext)

        // Nothing in this method waits for this block to finish before the Realm transaction and
        // the restart run.
        Coroutines.io{
            db.upcomingBookingsDao.deleteAllUpcomingBookings()
            db.historyBookingsDao.deleteAllHistoryBookings()
            db.hotelBookingsDao.deleteAllHotelBookings()
            db.passengersDao.deleteAllPassengers()
            db.passengersDao.deleteAllMemberships()
            db.passengersDao.deleteAllCompanies()
            // The booking-details DAO is cleared table by table: change requests, card, Esal,
            // bank-transfer and corporate payment data, flights, passengers and airlines.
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
            db.roundTripSearchDao.deleteRoundTripSearchData()
            db.oneWaySearchDao.deleteOneWaySearchData()
            db.multiCitySearchDao.deleteMultiCitySearchData()
        }

        // executeTransaction runs every delete in one Realm write transaction on the calling
        // thread. If any delete throws, the whole transaction is cancelled and the exception
        // propagates, so the restart below is never reached.
        realmLib.getRealm().executeTransaction {
            it.delete(Booking::class.java)
            it.delete(ContactInfo::class.java)
            it.delete(InBound::class.java)
            it.delete(OutBound::class.java)
            it.delete(Passenger::class.java)
            it.delete(PassengerBooking::class.java)
            it.delete(Segment::class.java)
            it.delete(MessageChat::class.java)
            it.delete(Sender::class.java)
            it.delete(WalletTransaction::class.java)
            it.delete(HistoryBooking::class.java)
            it.delete(TransactionData::class.java)
            it.delete(PointsHistory::class.java)
        }

        (mContext as Activity).restartApp()
    }
}
