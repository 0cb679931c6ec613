/*
 * Stores a booking-details response across several Room tables keyed by booking id, and reads each
 * table back separately. saveAllBookingDetails is the write path. It first runs every per-booking
 * delete for the incoming id, then inserts whichever parts of the response are present, and writes
 * the main booking_details row last. Every insert uses REPLACE, so a row whose primary key already
 * exists is overwritten instead of failing. The unfiltered delete methods empty whole tables
 * across all bookings and are separate from this per-booking refresh.
 */
package com.syribex.flyakeed.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.syribex.flyakeed.data.entities.AirlinesFromBookingDetails
import com.syribex.flyakeed.data.entities.BankTransferDetails
import com.syribex.flyakeed.data.entities.BookingDetails
import com.syribex.flyakeed.data.entities.ChangeRequestDetails
import com.syribex.flyakeed.data.entities.CorporateBookingDetails
import com.syribex.flyakeed.data.entities.CorporatePolicyBookingDetails
import com.syribex.flyakeed.data.entities.CreditCardInBookingDetails
import com.syribex.flyakeed.data.entities.EsalPaymentDetails
import com.syribex.flyakeed.data.entities.InboundFlights
import com.syribex.flyakeed.data.entities.OutboundFlight
import com.syribex.flyakeed.data.entities.PassengersOfBookingDetails
import com.syribex.flyakeed.data.entities.PaymentDetailsChangeRequest
import com.syribex.flyakeed.network.responses.BookingDetailsResponse

@Dao
interface BookingDetailsDao {

    /**
     * Outbound and inbound legs, passengers and airlines are list inserts, and
     * saveAllBookingDetails only calls them with non-empty lists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveOutboundFlightsOfBooking(outboundFlights: List<OutboundFlight>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveInboundFlightsOfBooking(inboundFlights: List<InboundFlights>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePassengersOfBooking(passengers: List<PassengersOfBookingDetails>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveBookingDetails(bookingDetails: BookingDetails?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveCreditCardUsedInBooking(creditCard: CreditCardInBookingDetails)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveChangeRequestDetails(changeRequestDetails: ChangeRequestDetails)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePaymentDetailsChangeRequest(paymentDetailsChangeRequest: PaymentDetailsChangeRequest)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveEsalPaymentDetails(esalPaymentDetails: EsalPaymentDetails)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveCorporateBookingDetails(corporateBookingDetails: CorporateBookingDetails)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveCorporatePoliciesOfBooking(listCorporatePolicyBookingDetails: List<CorporatePolicyBookingDetails>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveBankTransferDetails(bankTransferDetails: BankTransferDetails)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAirlinesOfBookingDetails(airlines: List<AirlinesFromBookingDetails>?)

    /**
     * List queries return an empty list when the booking has no rows in that table.
     */
    @Query("SELECT * FROM outbound_flights_of_booking WHERE bookingid = :bookingId")
    suspend fun getOutboundsByBookingId(bookingId: String?): List<OutboundFlight>

    @Query("SELECT * FROM inbound_flights_of_booking WHERE bookingid = :bookingId")
    suspend fun getInboundsByBookingId(bookingId: String?): List<InboundFlights>

    @Query("SELECT * FROM passengers_of_booking_details WHERE bookingid = :bookingId")
    suspend fun getPassengersByBookingId(bookingId: String?): List<PassengersOfBookingDetails>

    /**
     * Unlike the other reads, this one matches the id column of booking_details, and it returns
     * null when no row has that id.
     */
    @Query("SELECT * FROM booking_details WHERE id = :booking_id")
    suspend fun getBookingDetailsByBookingId(booking_id: String?): BookingDetails?

    @Query("SELECT * FROM esal_payment_details WHERE bookingid = :bookingId")
    suspend fun getEsalPaymentDetails(bookingId: String?): EsalPaymentDetails?

    @Query("SELECT * FROM corporate_booking_details WHERE bookingId = :bookingId")
    suspend fun getCorporateDetailsByBookingId(bookingId: String?): CorporateBookingDetails?

    @Query("SELECT * FROM bank_transfer_details WHERE bookingid = :bookingId")
    suspend fun getBankTransferDetailsByBookingId(bookingId: String?): BankTransferDetails?

    @Query("SELECT * FROM corporate_policy_booking_details WHERE bookingid = :bookingId")
    suspend fun getCorporatePoliciesByBookingId(bookingId: String?): List<CorporatePolicyBookingDetails>

    @Query("SELECT * FROM airlines_of_booking_details WHERE bookingid = :bookingId")
    suspend fun getAirlinesByBookingId(bookingId: String?): List<AirlinesFromBookingDetails>


    /**
     * Room runs the whole body in one transaction, so the deletes and inserts commit together. An
     * exception in any step rolls them all back and leaves the previous rows for this booking in
     * place.
     */
    @Transaction
    suspend fun saveAllBookingDetails(bookingDetailsResponse: BookingDetailsResponse) {
        // The delete queries take a non-null String, so a fallback is needed when the response has
        // no data or no bookingid.
        val bookingid = bookingDetailsResponse.data?.bookingid ?: ""

        //delete existing data related to same bookingId
        deleteAllOutboundFlightsFromBooking(bookingid)
        deleteAllInboundFlightsFromBooking(bookingid)
        deleteAllPassengersFromBooking(bookingid)
        // Card rows are removed by their id column rather than a bookingid column, so only a card
        // whose id equals the booking id is cleared.
        deleteAllCreditCardsFromBooking(bookingid)
        deleteChangeRequestDetailsFromBooking(bookingid)
        // Change-request payment details live in their own table and are cleared separately from
        // the change request itself.
        deletePaymentDetailsOfChangeRequestFromBooking(bookingid)
        deleteEsalPaymentsFromBooking(bookingid)
        // This delete runs even for non-corporate bookings, so a booking that is no longer
        // corporate loses its old corporate row. The matching save below depends on isCorporate.
        deleteCorporateBookingDetails(bookingid)
        deleteCorporatePolicyBookingDetails(bookingid)
        deleteBankTransferDetails(bookingid)
        deleteAirlinesFromBookingDetails(bookingid)

        // Each optional part is inserted only when present, so a missing part stays deleted
        // instead of leaving a stale copy. For example, a refresh without purchase_card leaves no
        // card row for the booking.
        bookingDetailsResponse.data?.bookingDetail?.purchase_card?.let {
            saveCreditCardUsedInBooking(it)
        }

        bookingDetailsResponse.data?.bookingDetail?.change_request_details?.let {
            saveChangeRequestDetails(it)
        }

        // The nested payment_details is written to its own table in addition to the change request
        // row saved above.
        bookingDetailsResponse.data?.bookingDetail?.change_request_details?.payment_details?.let {
            savePaymentDetailsChangeRequest(it)
        }

        bookingDetailsResponse.data?.esal_payments?.let {
            saveEsalPaymentDetails(it)
        }

        // Comparing with true makes a null isCorporate count as not corporate, and
        // corporate_details is then ignored.
        if (bookingDetailsResponse.data?.bookingDetail?.isCorporate == true) {
            bookingDetailsResponse.data?.corporate_details?.let {
                saveCorporateBookingDetails(it)
            }
        }

        bookingDetailsResponse.data?.booking_corp_policy?.let {
            // Empty lists issue no insert, and the earlier delete has already removed the old
            // rows.
            if (it.isNotEmpty()) {
                saveCorporatePoliciesOfBooking(it)
            }
        }

        bookingDetailsResponse.data?.payment_bank_details?.let {
            saveBankTransferDetails(it)
        }

        bookingDetailsResponse.data?.itenerary?.outbound?.let {
            if (it.isNotEmpty()) {
                saveOutboundFlightsOfBooking(it)
            }
        }

        // Outbound and inbound legs are saved independently, so an empty inbound list still lets
        // the outbound rows be written.
        bookingDetailsResponse.data?.itenerary?.inbound?.let {
            if (it.isNotEmpty()) {
                saveInboundFlightsOfBooking(it)
            }
        }

        bookingDetailsResponse.data?.passengersData?.let {
            if (it.isNotEmpty()) {
                savePassengersOfBooking(it)
            }
        }

        bookingDetailsResponse.data?.bookingDetail?.airline?.let {
            if (it.isNotEmpty()) {
                saveAirlinesOfBookingDetails(it)
            }
        }

        // booking_details is not in the delete list above, so this REPLACE insert overwrites the
        // existing row with the same key. It comes after all the child tables inside the same
        // transaction.
        saveBookingDetails(bookingDetailsResponse.data?.bookingDetail)
    }

    /**
     * The unfiltered deletes empty an entire table across every booking, and saveAllBookingDetails
     * never calls them.
     */
    @Query("DELETE FROM outbound_flights_of_booking")
    suspend fun deleteAllOutboundFlight()

    @Query("DELETE FROM passengers_of_booking_details")
    suspend fun deleteAllPassengersOfBookingDetails()

    /**
     * This is one of the per-booking deletes used by saveAllBookingDetails, and it matches only
     * rows tagged with the given booking id.
     */
    @Query("DELETE FROM outbound_flights_of_booking WHERE bookingid = :bookingId")
    suspend fun deleteAllOutboundFlightsFromBooking(bookingId: String)

    @Query("DELETE FROM inbound_flights_of_booking")
    suspend fun deleteAllInboundFlights()

    @Query("DELETE FROM inbound_flights_of_booking WHERE bookingid = :bookingId")
    suspend fun deleteAllInboundFlightsFromBooking(bookingId: String)

    @Query("DELETE FROM passengers_of_booking_details WHERE bookingid = :bookingId")
    suspend fun deleteAllPassengersFromBooking(bookingId: String)

    @Query("DELETE FROM booking_details")
    suspend fun deleteAllBookingDetails()

    @Query("DELETE FROM booking_card_details WHERE id = :bookingId")
    suspend fun deleteAllCreditCardsFromBooking(bookingId: String)

    @Query("DELETE FROM booking_card_details")
    suspend fun deleteAllCreditCardInBookingDetails()

    @Query("DELETE FROM change_request_details WHERE bookingid = :bookingId")
    suspend fun deleteChangeRequestDetailsFromBooking(bookingId: String)

    @Query("DELETE FROM change_request_details")
    suspend fun deleteAllChangeRequestDetails()

    @Query("DELETE FROM payment_details_change_request WHERE bookingid = :bookingID")
    suspend fun deletePaymentDetailsOfChangeRequestFromBooking(bookingID: String)

    @Query("DELETE FROM payment_details_change_request")
    suspend fun deleteAllPaymentDetailsChangeRequest()

    @Query("DELETE FROM esal_payment_details WHERE bookingid = :bookingId")
    suspend fun deleteEsalPaymentsFromBooking(bookingId: String)

    @Query("DELETE FROM esal_payment_details")
    suspend fun deleteAllEsalPaymentDetails()

    /**
     * SQLite column names are case-insensitive, so bookingId here targets the same column spelling
     * used by the corporate read query.
     */
    @Query("DELETE FROM corporate_booking_details WHERE bookingId = :bookingId")
    suspend fun deleteCorporateBookingDetails(bookingId: String)

    @Query("DELETE FROM corporate_booking_details")
    suspend fun deleteAllCorporateBookingDetails()

    @Query("DELETE FROM corporate_policy_booking_details WHERE bookingid = :bookingId")
    suspend fun deleteCorporatePolicyBookingDetails(bookingId: String)

    @Query("DELETE FROM corporate_policy_booking_details")
    suspend fun deleteAllCorporatePolicyBookingDetails()

    @Query("DELETE FROM bank_transfer_details WHERE bookingid = :bookingId")
    suspend fun deleteBankTransferDetails(bookingId: String)

    @Query("DELETE FROM bank_transfer_details")
    suspend fun deleteAllBankTransferDetails()

    @Query("DELETE FROM airlines_of_booking_details WHERE bookingid = :bookingId")
    suspend fun deleteAirlinesFromBookingDetails(bookingId: String)

    /**
     * Like the other table-wide deletes, this ignores booking ids and removes every airline row.
     */
    @Query("DELETE FROM airlines_of_booking_details")
    suspend fun deleteAllAirlinesFromBookingDetails()

}
