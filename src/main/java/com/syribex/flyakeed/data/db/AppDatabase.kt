/*
 * Declares the app's single Room database. It lists every table-backed entity class, registers
 * shared type converters and exposes one abstract DAO per data area, whose implementation Room
 * generates at build time. Callers get a built instance elsewhere and reach the tables only
 * through these DAOs. Flight searches, bookings, payments, passengers, banners and chat status all
 * share this one database file, so a schema change in any entity affects the whole database.
 */
package com.syribex.flyakeed.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.syribex.flyakeed.ApiModels.multi_pricer_models.history_response.hotels_history.HotelBookingHistory
import com.syribex.flyakeed.data.converter.AppDatabaseConverters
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
import com.syribex.flyakeed.data.entities.AirlinesFromBookingDetails
import com.syribex.flyakeed.data.entities.BankTransferDetails
import com.syribex.flyakeed.data.entities.BookingDetails
import com.syribex.flyakeed.data.entities.ChangeRequestDetails
import com.syribex.flyakeed.data.entities.ChatStatusEntity
import com.syribex.flyakeed.data.entities.Company
import com.syribex.flyakeed.data.entities.CorporateBookingDetails
import com.syribex.flyakeed.data.entities.CorporatePolicyBookingDetails
import com.syribex.flyakeed.data.entities.CountrySearchData
import com.syribex.flyakeed.data.entities.CreditCardInBookingDetails
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.data.entities.EsalPaymentDetails
import com.syribex.flyakeed.data.entities.HistoryBookings
import com.syribex.flyakeed.data.entities.HotelBookings
import com.syribex.flyakeed.data.entities.InboundFlights
import com.syribex.flyakeed.data.entities.OneWaySearchEntity
import com.syribex.flyakeed.data.entities.OutboundFlight
import com.syribex.flyakeed.data.entities.PassengerMembership
import com.syribex.flyakeed.data.entities.Passengers
import com.syribex.flyakeed.data.entities.PassengersOfBookingDetails
import com.syribex.flyakeed.data.entities.PaymentDetailsChangeRequest
import com.syribex.flyakeed.data.entities.RoundTripSearchEntity
import com.syribex.flyakeed.data.entities.UpcomingBookings
import com.syribex.flyakeed.data.entities.multi_city.MultiCitySearchEntity
import com.syribex.flyakeed.features.feature_dynamic_pop_up.data.local.dao.BannerDao
import com.syribex.flyakeed.features.feature_dynamic_pop_up.domain.model.Banner

/**
 * Every class listed here becomes a table, including ones with no DAO of their own below, such as
 * Company or PassengerMembership. The schema is at version 1 and is not exported. Changing any
 * listed entity's fields, or this list, therefore needs a version bump plus a migration or a
 * destructive fallback where the database is built. Otherwise Room refuses to open an existing
 * database whose schema hash no longer matches.
 */
@Database(
    entities = [
        CreditCards::class,
        CreditCardInBookingDetails::class,
        Passengers::class,
        PassengerMembership::class,
        Company::class,
        OneWaySearchEntity::class,
        RoundTripSearchEntity::class,
        MultiCitySearchEntity::class,
        CountrySearchData::class,
        HotelBookingHistory::class,
        UpcomingBookings::class,
        HistoryBookings::class,
        BookingDetails::class,
        OutboundFlight::class,
        InboundFlights::class,
        PassengersOfBookingDetails::class,
        ChangeRequestDetails::class,
        PaymentDetailsChangeRequest::class,
        EsalPaymentDetails::class,
        CorporateBookingDetails::class,
        CorporatePolicyBookingDetails::class,
        BankTransferDetails::class,
        AirlinesFromBookingDetails::class,
        HotelBookings::class,
        Banner::class,
        ChatStatusEntity::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * Converters declared in AppDatabaseConverters apply to every entity and DAO in this database,
 * letting Room store field types it cannot persist directly.
 */
@TypeConverters(AppDatabaseConverters::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each abstract property compiles to an abstract getter such as getCreditCardDao(), which Room
     * implements in the generated subclass.
     */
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
    /**
     * Banner comes from the dynamic pop-up feature package, yet it is stored in this same
     * database.
     */
    abstract val bannerDao: BannerDao
    abstract val esalPaymentDetailsDao: EsalPaymentDetailsDao
    abstract val chatStatusDao: ChatStatusDao

    // Callers read the DAOs both as properties and through get calls
    @JvmName("bookingDetailsDaoOf") fun getBookingDetailsDao() = bookingDetailsDao
    @JvmName("chatStatusDaoOf") fun getChatStatusDao() = chatStatusDao
    @JvmName("countrySearchDaoOf") fun getCountrySearchDao() = countrySearchDao
    @JvmName("creditCardDaoOf") fun getCreditCardDao() = creditCardDao
    @JvmName("historyBookingsDaoOf") fun getHistoryBookingsDao() = historyBookingsDao
    @JvmName("hotelBookingHistoryDaoOf") fun getHotelBookingHistoryDao() = hotelBookingHistoryDao
    @JvmName("multiCitySearchDaoOf") fun getMultiCitySearchDao() = multiCitySearchDao
    @JvmName("oneWaySearchDaoOf") fun getOneWaySearchDao() = oneWaySearchDao
    @JvmName("passengersDaoOf") fun getPassengersDao() = passengersDao
    @JvmName("roundTripSearchDaoOf") fun getRoundTripSearchDao() = roundTripSearchDao
    /**
     * hotelBookingsDao, bannerDao and esalPaymentDetailsDao have no matching get function, so they
     * are reached only as properties.
     */
    @JvmName("upcomingBookingsDaoOf") fun getUpcomingBookingsDao() = upcomingBookingsDao
}
