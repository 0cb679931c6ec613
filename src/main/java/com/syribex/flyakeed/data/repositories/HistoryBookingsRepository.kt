/*
 * Serves flight and hotel booking history by caching network results in the local database and
 * exposing them as flows of Resource states, plus a paged stream of bookings. Each history flow
 * first emits Loading with the cached rows, then fetches one remote page and saves it. On an HTTP
 * or IO failure it emits Error, and in every case it finishes with Success holding whatever the
 * database then contains. The paged LiveData skips the database and reads from the api through the
 * paging source.
 */
package com.syribex.flyakeed.data.repositories

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData

import com.syribex.flyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.HotelBookingHistory
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.data.dao.HistoryBookingsDao
import com.syribex.flyakeed.data.dao.HotelBookingHistoryDao
import com.syribex.flyakeed.data.db.AppDatabase
import com.syribex.flyakeed.data.entities.HistoryBookings
import com.syribex.flyakeed.network.FlyAkeedApi
import com.syribex.flyakeed.network.SafeApiRequest
import com.syribex.flyakeed.ui.history_booking.HistoryBookingPagingSource
import com.syribex.flyakeed.ui.upcomings.Booking

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class HistoryBookingsRepository @Inject constructor(val api: FlyAkeedApi,val db: AppDatabase): SafeApiRequest() {

    /**
     * Both DAOs are taken from db once, when the repository is constructed.
     */
    private val flightHistoryDao: HistoryBookingsDao = db.getHistoryBookingsDao()
    private val hotelHistoryDao: HotelBookingHistoryDao = db.getHotelBookingHistoryDao()

    fun getFlightBookingHistory(offset: String, limit: String, sort: String, filter: String): Flow<Resource<List<HistoryBookings>>> = flow {
        // Loading carries the cached rows, so the UI can show them before the network call
        // returns.
        emit(Resource.Loading(flightHistoryDao.getHistoryBookingsList()))
        try {
            // A null response or null data is saved as an empty list; what that does to existing
            // rows depends on the DAO.
            val newData = api.getFlightBookingHistory(offset,limit,sort,filter)?.data
            flightHistoryDao.saveHistoryBookings(newData?: emptyList())
        } catch (e: HttpException) {
            emit(
                Resource.Error(
                    "Error Code: ${e.code()} Message: ${e.localizedMessage}",
                    exception = e
                )
            )
        } catch (e: IOException) {
            emit(
                Resource.Error(
                    message = "Could not reach the server. Please check your internet connection",
                    exception = e
                )
            )
        }
        // Reached after a successful save or either caught error, so a failed fetch yields
        // Loading, Error, then Success with cached data; other exception types escape the flow.
        val newData = flightHistoryDao.getHistoryBookingsList()
        emit(Resource.Success(newData))
    }

    fun getHotelBookingHistory(offset: String, limit: String, sort: String, filter: String): Flow<Resource<List<HotelBookingHistory>>> = flow {
        emit(Resource.Loading(hotelHistoryDao.getHotelBookingHistory()))
        try {
            // The hotel list sits one level deeper than the flight list, under hotel_bookings.
            val newData = api.getHotelBookingHistory(offset,limit,sort,filter)?.data?.hotel_bookings
            hotelHistoryDao.saveHotelBookingHistory(newData?: emptyList())
        }catch (e: HttpException) {
            emit(
                Resource.Error(
                    "Error Code: ${e.code()} Message: ${e.localizedMessage}",
                    exception = e
                )
            )
        } catch (e: IOException) {
            emit(
                Resource.Error(
                    message = "Could not reach the server. Please check your internet connection",
                    exception = e
                )
            )
        }
        val newData = hotelHistoryDao.getHotelBookingHistory()
        emit(Resource.Success(newData))
    }

    /**
     * Pages of 30 with at most 100 items kept in memory; without placeholders the list size equals
     * the loaded items, and the factory builds a new source whenever paging needs one.
     */
    fun getAllHistoryBookings(): LiveData<PagingData<Booking>> = Pager(
        config = PagingConfig(
            pageSize = 30,
            maxSize = 100,
            enablePlaceholders = false
        ),
        pagingSourceFactory = { HistoryBookingPagingSource(api) }
    ).liveData
}
