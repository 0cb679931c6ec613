/*
 * Exposes saved upcoming, history and hotel bookings from the repository as lazily built LiveData,
 * and runs suspend calls that refresh or filter bookings. getAllBookings brackets the repository
 * fetch with isApiRequestComplete so callers can check whether a refresh has finished.
 * filterUpcomingBookings publishes its list through liveDataFilterResult and also returns the
 * list's size. Booking-detail lookups go to the repository, and existence checks go to the flight
 * and hotel use cases.
 */
package com.syribex.flyakeed.ui.upcomings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syribex.flyakeed.data.entities.BookingDetails
import com.syribex.flyakeed.data.entities.HistoryBookings
import com.syribex.flyakeed.data.entities.HotelBookings
import com.syribex.flyakeed.data.entities.UpcomingBookings
import com.syribex.flyakeed.data.repositories.UpcomingBookingsRepository
import com.syribex.flyakeed.flight_booking_details_use_cases.FlightBookingDetailsUseCases
import com.syribex.flyakeed.hotel_booking_details_use_cases.HotelBookingDetailsUseCases
import javax.inject.Inject

class UpcomingBookingsViewModel @Inject constructor(
    private val repository: UpcomingBookingsRepository,
    private val hotelBookingDetailsUseCase:HotelBookingDetailsUseCases,
    private val flightBookingDetailsUseCases: FlightBookingDetailsUseCases
) : ViewModel() {

    /**
     * Set false before and true after the fetch in getAllBookings; if the repository call throws,
     * the flag stays false.
     */
    var isApiRequestComplete = false

    private val mutableLiveDataForFilter = MutableLiveData<List<UpcomingBookings>>()
    val liveDataFilterResult: LiveData<List<UpcomingBookings>>
        get() = mutableLiveDataForFilter

    /**
     * Built on first access, so the repository query runs once per ViewModel and every later read
     * shares the same LiveData.
     */
    val upcomingBookingsLiveData: LiveData<List<UpcomingBookings>> by lazy {
        repository.getSavedUpcomingBookings()
    }

    val historyBookingsLiveData: LiveData<List<HistoryBookings>> by lazy {
        repository.getSavedHistoryBookings()
    }

    val hotelBookingsLiveData: LiveData<List<HotelBookings>> by lazy {
        repository.getSavedHotelBookings()
    }


    suspend fun getAllBookings(lang:String ,offset:String,sort:String, filter:String):Int{

        isApiRequestComplete = false
            val response = repository.getAllBookings(lang,offset,sort,filter)
        isApiRequestComplete = true

        return response
    }

    suspend fun filterUpcomingBookings(lang:String ,offset:String,sort:String, filter:String):Int{

        val filteredResults=repository.getSortedAndFilteredUpcomingBookings(lang,offset,sort,filter)
        // Assigning value directly must happen on the main thread; LiveData throws if this runs on
        // a background dispatcher.
        mutableLiveDataForFilter.value = filteredResults

        // Size of the same list sent to observers, so zero means the filter matched nothing.
        return filteredResults.size

    }

    fun saveRecentRoutes(recentRoutes:ArrayList<String>){
        repository.saveRecentRoutes(recentRoutes)
    }
    fun saveRecentCostCenters(recentCostCenters:ArrayList<String>){
        repository.saveRecentCostCenters(recentCostCenters)
    }


    suspend fun getBookingDetailsByBookingId(bookingID:String):BookingDetails?{
        return repository.getBookingDetailsByBookingId(bookingID)
    }

    suspend fun checkFlightBookingDetailsExistence(bookingId:Int):Boolean{
        return flightBookingDetailsUseCases.checkFlightBookingDetailsExistence.execute(bookingId)
    }

    suspend fun checkHotelBookingDetailsExistence(bookingId: Int):Boolean{
        return hotelBookingDetailsUseCase.checkHotelBookingDetailExistence.execute(bookingId)
    }
}
