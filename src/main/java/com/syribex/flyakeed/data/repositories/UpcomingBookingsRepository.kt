/*
 * Syncs the user's bookings from the remote API into the local Room database and exposes the
 * stored lists as LiveData, alongside a few preference writes. getAllBookings fetches once,
 * replaces the upcoming, history and hotel tables with the response and returns a count, while
 * screens observe the saved lists through the getSaved methods. Hotel bookings are mapped from
 * network records into HotelBookings rows before they are saved. A separate call fetches sorted
 * and filtered upcoming bookings straight from the API without touching the database.
 */
package com.syribex.flyakeed.data.repositories

import androidx.lifecycle.LiveData
import androidx.room.withTransaction

import com.google.gson.Gson
import com.syribex.flyakeed.data.db.AppDatabase
import com.syribex.flyakeed.data.entities.HistoryBookings
import com.syribex.flyakeed.data.entities.HotelBookings
import com.syribex.flyakeed.data.entities.UpcomingBookings
import com.syribex.flyakeed.data.preference.PreferenceProvider
import com.syribex.flyakeed.network.FlyAkeedApi
import com.syribex.flyakeed.network.SafeApiRequest
import com.syribex.flyakeed.network.responses.HotelBookingDetails
import com.syribex.flyakeed.utils.toTitleCase

import java.util.ArrayList

import javax.inject.Inject

class UpcomingBookingsRepository @Inject constructor(
    val gson: Gson,
    val api: FlyAkeedApi,
    val db: AppDatabase,
    val prefs:PreferenceProvider
) : SafeApiRequest() {


    /**
     * Returns the number of upcoming plus hotel bookings in the response, ignoring history; for
     * example, 3 upcoming and 2 hotel bookings give 5. A null response empties all three tables
     * and returns 0.
     */
    suspend fun getAllBookings(lang:String, offset:String, sort:String, filter:String) :Int{
        val response = callApiRequest { api.getAllBookings(lang, offset, sort, filter)
        }

        db.withTransaction {
        }
        // Each null list falls back to an empty list, so the delete-and-insert still clears stale
        // rows.
        db.upcomingBookingsDao.deleteAndInsertUpcomingBookings(response?.upcoming ?: ArrayList())
        db.historyBookingsDao.deleteAndInsertHistoryBookings(response?.history ?: ArrayList())
        // Hotel rows are deleted before saving so the table holds only this response's bookings.
        deleteAllHotelBookings()
        saveHotelBookings(response?.hotel_bookings ?: ArrayList())

        val upcomingCount = response?.upcoming?.size ?: 0
        val hotelBookingsCount = response?.hotel_bookings?.size ?: 0
        return upcomingCount + hotelBookingsCount

    }

    /**
     * The result goes straight to the caller, and a null response or null data yields an empty
     * list.
     */
    suspend fun getSortedAndFilteredUpcomingBookings(lang:String, offset:String, sort:String, filter:String): List<UpcomingBookings> {
        return callApiRequest {
            api.getActiveBooking(
                lang,
                offset,
                sort,
                filter
            )
        }?.data ?: ArrayList()

    }

    fun getSavedUpcomingBookings(): LiveData<List<UpcomingBookings>> = db.upcomingBookingsDao.getUpcomingBookings()

    fun getSavedHistoryBookings(): LiveData<List<HistoryBookings>> = db.historyBookingsDao.getHistoryBookings()

    fun getSavedHotelBookings(): LiveData<List<HotelBookings>> = db.hotelBookingsDao.getHotelBookings()

    private suspend fun saveHotelBookings(hotelBookings: List<HotelBookingDetails.Information>) {
        val list = mutableListOf<HotelBookings>()
        hotelBookings.forEach {
            // The room count is the roomDetail size as text, or "0" when it is null or empty;
            // three rooms give "3".
            val rooms = if(it.hotel_information?.roomDetail.isNullOrEmpty()){
                "0"
            }else{
                it.hotel_information?.roomDetail?.size.toString()
            }
            // A missing image or booking id becomes an empty string, while name, amount and
            // currency may stay null.
            val image = it.hotel_information?.image ?: ""
            val bookingId = it.bookingid ?: ""
            val hotelName = it.hotel_information?.hotelName?.toTitleCase()
            val amount = it.payment_details?.amount
            val currency = it.payment_details?.currency

            list.add(
                HotelBookings(bookingId, it.booking_reference, it.checkin, it.checkout,
                    it.status, it.supplier_booking_date, it.supplier_status, it.supplier_hotel_id,
                    it.agent_referrence_no, it.cancelation_date,it.total_charge,
                    it.nights, it.date_created, it.supplier_hotel_information,
                    hotelName, amount, currency, rooms, image))
        }
        db.hotelBookingsDao.saveHotelBookings(list)
    }


    suspend fun deleteAllHotelBookings() {
        db.hotelBookingsDao.deleteAllHotelBookings()
    }

    /**
     * Keeps only the first five routes; seven entries store indices 0 to 4.
     */
    fun saveRecentRoutes(recentRoutes: ArrayList<String>) {
        if(recentRoutes.size > 5){
            val routes = recentRoutes.subList(0, 5)
            prefs.saveRecentRoutes(routes)
        }else{
            prefs.saveRecentRoutes(recentRoutes)
        }
    }

    fun saveRecentCostCenters(recentCostCenters: ArrayList<String>) {
        prefs.saveRecentCostCenters(recentCostCenters)
    }

    /**
     * Reads from the local database only, with no network call.
     */
    suspend fun getBookingDetailsByBookingId(bookingId:String) = db.bookingDetailsDao.getBookingDetailsByBookingId(bookingId)

}
