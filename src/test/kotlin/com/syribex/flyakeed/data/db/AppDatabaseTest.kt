/*
 * Checks the app database as DatabaseModule opens it on the Robolectric application. It covers
 * three things: passengers saved, replaced by id and deleted; the round-trip search setters; and a
 * booking's outbound flights replaced when the booking is saved again. The DAO calls run inside
 * runBlocking, the search query's Flow is read once with first(), and the database is closed after
 * every test.
 */
package com.syribex.flyakeed.data.db

import com.syribex.flyakeed.data.entities.BookingDetails
import com.syribex.flyakeed.data.entities.OutboundFlight
import com.syribex.flyakeed.data.entities.Passengers
import com.syribex.flyakeed.data.entities.RoundTripSearchEntity
import com.syribex.flyakeed.di.DatabaseModule
import com.syribex.flyakeed.network.responses.BookingDetailsResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The database as the app opens it (DatabaseModule), and the rules the cached data rests on. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own handle from
     * provideAppDatabase, and close() releases it afterwards.
     */
    private val db = DatabaseModule.provideAppDatabase(RuntimeEnvironment.getApplication())

    @After
    fun close() = db.close()

    /**
     * Only the id, the first name and the last argument vary. The last argument is the
     * requirements string that the test reads back as "a,b". Every other field is a fixed filler.
     */
    private fun passenger(id: String, name: String) = Passengers(id, "u1", "adult", "mr", name, "lee", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", true, "", "", "", "", "", "", "", "", "", "", "", false, false, false, false, false, "a,b")

    @Test
    fun savedPassengersReadBackAndSameIdReplaces() = runBlocking {
        // Seeds two rows, ann with id 1 and bob with id 2.
        db.passengersDao.deleteAndSaveAllPassengers(listOf(passenger("1", "ann"), passenger("2", "bob")))
        // Saving id 1 again with a new first name replaces the row instead of adding a third.
        // Sorted by passengerid, the names read amy then bob.
        db.passengersDao.savePassengers(listOf(passenger("1", "amy")))
        assertEquals(listOf("amy", "bob"), db.passengersDao.getAllPassengers().sortedBy { it.passengerid }.map { it.first_name })
        // The comma-separated requirements string comes back exactly as it was stored.
        assertEquals("a,b", db.passengersDao.getPassengerById("2")?.requirements)
        db.passengersDao.deletePassenger("2")
        assertNull(db.passengersDao.getPassengerById("2"))
    }

    @Test
    fun searchSettersChangeOnlyTheSavedRow() = runBlocking {
        val dao = db.roundTripSearchDao
        // A setter called while no search row exists changes nothing: the query still emits null.
        dao.setAdultSelected(3)
        assertNull(dao.getRoundTripSearchData().first())
        // Only countryFrom is given, and corpSelected is passed as null. The setters then fill
        // adults with 3 and countryTo with JED, while RUH is kept.
        dao.saveRoundTripSearchData(RoundTripSearchEntity(countryFrom = "RUH", corpSelected = null))
        dao.setAdultSelected(3)
        dao.setCountryTo("JED")
        val saved = dao.getRoundTripSearchData().first()!!
        assertEquals(listOf(3, "RUH", "JED"), listOf(saved.adults, saved.countryFrom, saved.countryTo))
    }

    /**
     * Every argument except the flight number is fixed, so flights built here differ only by
     * flight_no.
     */
    private fun flight(no: String) = OutboundFlight(0, null, null, null, null, null, null, null, no, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, 1, null, null, null, null, null, null, null, null, null, null, null, null)

    /**
     * Builds a reply for booking id whose outbound list holds one flight per given number, each
     * tagged with that same booking id.
     */
    private fun response(id: String, vararg flights: String) = BookingDetailsResponse().apply {
        data = Data().apply {
            bookingid = id
            bookingDetail = BookingDetails(bookingid = id)
            itenerary = Itinerary().apply { outbound = ArrayList(flights.map { flight(it).apply { bookingId = id } }) }
        }
    }

    @Test
    fun savingABookingAgainReplacesItsFlightsOnly() = runBlocking {
        val dao = db.bookingDetailsDao
        // Booking 7 first has SV1 and SV2, and booking 8 has SV9. Saving 7 again with SV3 must
        // leave only SV3 under 7 and leave 8's SV9 untouched.
        dao.saveAllBookingDetails(response("7", "SV1", "SV2"))
        dao.saveAllBookingDetails(response("8", "SV9"))
        dao.saveAllBookingDetails(response("7", "SV3"))
        assertEquals(listOf("SV3"), dao.getOutboundsByBookingId("7")?.map { it.flight_no })
        assertEquals(listOf("SV9"), dao.getOutboundsByBookingId("8")?.map { it.flight_no })
    }
}
