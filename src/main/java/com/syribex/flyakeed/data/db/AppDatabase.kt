package com.syribex.flyakeed.data.db

import androidx.room.RoomDatabase
import com.syribex.flyakeed.data.dao.BookingDetailsDao
import com.syribex.flyakeed.data.dao.ChatStatusDao
import com.syribex.flyakeed.data.dao.CountrySearchDao
import com.syribex.flyakeed.data.dao.CreditCardDao
import com.syribex.flyakeed.data.dao.EsalPaymentDetailsDao
import com.syribex.flyakeed.data.dao.HistoryBookingsDao
import com.syribex.flyakeed.data.dao.HotelBookingHistoryDao
import com.syribex.flyakeed.data.dao.HotelBookingsDao
import com.syribex.flyakeed.data.dao.MultiCitySearchDao
import com.syribex.flyakeed.data.dao.OneWaySearchDao
import com.syribex.flyakeed.data.dao.PassengersDao
import com.syribex.flyakeed.data.dao.RoundTripSearchDao
import com.syribex.flyakeed.data.dao.UpcomingBookingsDao
import com.syribex.flyakeed.features.feature_dynamic_pop_up.data.local.dao.BannerDao

/**
 * Room generates the concrete subclass; each abstract property is a DAO accessor it implements, so
 * adding or removing one changes the generated database class.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract val creditCardDao: CreditCardDao
    abstract val passengersDao: PassengersDao
    abstract val oneWaySearchDao: OneWaySearchDao
    abstract val roundTripSearchDao: RoundTripSearchDao
    abstract val multiCitySearchDao: MultiCitySearchDao
    abstract val countrySearchDao: CountrySearchDao
    abstract val hotelBookingHistoryDao: HotelBookingHistoryDao
    abstract val upcomingBookingsDao: UpcomingBookingsDao
    abstract val historyBookingsDao: HistoryBookingsDao
    abstract val bookingDetailsDao: BookingDetailsDao
    abstract val hotelBookingsDao: HotelBookingsDao
    abstract val bannerDao: BannerDao
    abstract val esalPaymentDetailsDao: EsalPaymentDetailsDao
    abstract val chatStatusDao: ChatStatusDao
}
