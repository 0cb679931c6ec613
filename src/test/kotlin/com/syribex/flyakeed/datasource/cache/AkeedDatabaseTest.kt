/*
 * Checks the hotel booking-details cache through the DAO that AkeedDatabase.build returns,
 * alongside the use cases that HotelBookingDetailsUseCasesModule provides on the same application.
 * Two copies of booking 5 are inserted, and the later one must be what a read returns. The
 * existence use case must then see the same row, which shows both paths use the same storage.
 */
package com.syribex.flyakeed.datasource.cache

import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.di.HotelBookingDetailsUseCasesModule
import com.syribex.flyakeed.hotel_booking_details_domain.model.domain.Information
import com.syribex.flyakeed.hotel_booking_details_domain.model.entity.HotelBookingDetailsEntity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The booking-details cache as the hotel use cases open it: one row per booking, read back whole. */
@RunWith(RobolectricTestRunner::class)
class AkeedDatabaseTest {

    /**
     * The booking id is 5 and the name is "Hotel" with 2 nights. Only the status and the
     * lastUpdated time vary between copies.
     */
    private fun entity(status: String, at: Long) = HotelBookingDetailsEntity(5, Information(status, "R1", null, "5", "2026-01-02", "2026-01-04", "Hotel", 2,
        null, null, null, null, null, null, null, null, null), null, at)

    @Test
    fun savedHotelDetailsReadBackAndTheLatestCopyWins() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val useCases = HotelBookingDetailsUseCasesModule.provideHotelBookingDetailsUseCases(OkHttpClient(), app)
        val dao = AkeedDatabase.build(app, ApiLibrary.g(), ApiLibrary.flyAkeedEnvironment).getHotelBookingDetailsDao()
        // Both inserts use id 5. The second, booked at time 2, replaces the pending one instead of
        // adding a row.
        dao.insertHotelInformationDetails(entity("pending", 1))
        dao.insertHotelInformationDetails(entity("booked", 2))
        val saved = dao.getHotelInformationDetails(5)!!
        // All four values come from the later copy: status booked, 2 nights, name Hotel and
        // lastUpdated 2.
        assertEquals(listOf("booked", 2, "Hotel", 2L), listOf(saved.information?.status, saved.information?.noOfNights, saved.information?.name, saved.lastUpdated))
        // Id 5 was inserted and id 6 never was, so the use case answers true then false.
        assertTrue(useCases.checkHotelBookingDetailExistence.execute(5))
        assertFalse(useCases.checkHotelBookingDetailExistence.execute(6))
    }
}
