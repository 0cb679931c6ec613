/*
 * Keeps the flight booking's server data and its local database copy in step for one booking id.
 * Network calls go through the inherited callApiRequest. The full-details fetch and the paid
 * cancellation both send their response through saveBookingDetails before returning it. That
 * method changes the response in place: it stamps the booking id on each child record, copies
 * payment data onto the main booking detail, sets lastUpdated, and then writes everything with one
 * DAO call. The getters keyed by booking id read only from the database, so they return what the
 * last save stored for that id.
 */
package com.syribex.flyakeed.data.repositories

import com.syribex.flyakeed.data.db.AppDatabase
import com.syribex.flyakeed.data.entities.AirlinesFromBookingDetails
import com.syribex.flyakeed.data.entities.BankTransferDetails
import com.syribex.flyakeed.data.entities.BookingDetails
import com.syribex.flyakeed.data.entities.CorporateBookingDetails
import com.syribex.flyakeed.data.entities.CorporatePolicyBookingDetails
import com.syribex.flyakeed.data.entities.CreditCardInBookingDetails
import com.syribex.flyakeed.data.entities.EsalPaymentDetails
import com.syribex.flyakeed.data.entities.HistoryBookings
import com.syribex.flyakeed.data.entities.InboundFlights
import com.syribex.flyakeed.data.entities.OutboundFlight
import com.syribex.flyakeed.data.entities.PassengersOfBookingDetails
import com.syribex.flyakeed.data.entities.UpcomingBookings
import com.syribex.flyakeed.network.FlyAkeedApi
import com.syribex.flyakeed.network.SafeApiRequest
import com.syribex.flyakeed.network.responses.BookingDetailsResponse
import com.syribex.flyakeed.network.responses.TicketDetailsResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both dependencies are injected; extending SafeApiRequest supplies the callApiRequest wrapper
 * used by every network method here.
 */
class BookingDetailsRepository @Inject constructor(
    private val api: FlyAkeedApi,
    private val db: AppDatabase
) : SafeApiRequest() {

    // Get booking details from the api
    suspend fun getBookingDetails(bookingId: String?, hotelVersion: String?): BookingDetailsResponse? {
        // A null response is skipped by saveBookingDetails, so the cached copy for this booking
        // stays as it was.
        val response = callApiRequest { api.getBookingDetails(bookingId, hotelVersion) }
        // Save bookingDetails response
        saveBookingDetails(response)
        // This is the same object saveBookingDetails changed, so callers see the stamped ids and
        // the lastUpdated value.
        return response
    }

    // Cancel paid booking
    suspend fun cancelPaidBookingRequest(bookingId: String?): BookingDetailsResponse? {
        // The cancellation response goes through the same save path, so the cached booking
        // reflects its state after cancellation.
        val response = callApiRequest { api.cancelPaidBooking(bookingId) }
        // Update bookingDetails response
        saveBookingDetails(response)
        return response
    }

    suspend fun getBookingDetailsById(bookingId: String?): BookingDetails? {
        // Reads only local rows, with no network call; the result depends on an earlier save for
        // this id.
        return db.getBookingDetailsDao().getBookingDetailsByBookingId(bookingId)
    }

    suspend fun getUpcomingBooking(bookingId: String?): UpcomingBookings? {
        // Upcoming and history rows come from other DAOs, which saveBookingDetails does not write.
        return db.getUpcomingBookingsDao().getUpcomingBookingByBookingId(bookingId)
    }

    suspend fun getHistoryBooking(bookingId: String?): HistoryBookings? {
        return db.getHistoryBookingsDao().getHistoryBookingByBookingId(bookingId)
    }

    suspend fun getCreditCardSelected(creditCardId: String?): CreditCardInBookingDetails? {
        // Keyed by card id rather than booking id; saveBookingDetails copies purchase_card's
        // credit_cardid onto the booking detail, which gives callers an id to pass here.
        return db.getCreditCardDao().getCreditCardById(creditCardId)
    }

    suspend fun getEsalDetailsFromBooking(bookingId: String?): EsalPaymentDetails? {
        return db.getBookingDetailsDao().getEsalPaymentDetails(bookingId)
    }

    suspend fun getBankTransferDetailsByBookingId(bookingId: String?): BankTransferDetails? {
        return db.getBookingDetailsDao().getBankTransferDetailsByBookingId(bookingId)
    }

    suspend fun getCorporateDetailsByBookingId(bookingId: String?): CorporateBookingDetails? {
        return db.getBookingDetailsDao().getCorporateDetailsByBookingId(bookingId)
    }

    suspend fun getCorporatePoliciesByBookingId(bookingId: String?): List<CorporatePolicyBookingDetails> {
        // These list getters match rows by the booking id that saveBookingDetails wrote onto every
        // item before saving.
        return db.getBookingDetailsDao().getCorporatePoliciesByBookingId(bookingId)
    }

    suspend fun getOutboundsByBookingId(bookingId: String?): List<OutboundFlight> {
        return db.getBookingDetailsDao().getOutboundsByBookingId(bookingId)
    }

    suspend fun getInboundsByBookingId(bookingId: String?): List<InboundFlights> {
        return db.getBookingDetailsDao().getInboundsByBookingId(bookingId)
    }

    suspend fun getPassengersByBookingId(bookingId: String?): List<PassengersOfBookingDetails> {
        return db.getBookingDetailsDao().getPassengersByBookingId(bookingId)
    }

    suspend fun getAirlinesByBookingId(bookingId: String?): List<AirlinesFromBookingDetails> {
        return db.getBookingDetailsDao().getAirlinesByBookingId(bookingId)
    }

    // Get shareable Link
    suspend fun getShareableLink(bookingId: String?): String {
        val response = callApiRequest { api.getShareLink(bookingId) }
        // Any null along data or share_link gives an empty string, so callers get a String, never
        // null.
        val shareableLink = response?.data?.share_link
        // Return link or empty for no value
        return shareableLink ?: ""
    }

    // Cancel booking
    suspend fun cancelBooking(bookingId: String?): Boolean {
        // True only when a response exists and error is exactly false; a null response or a null
        // error both give false.
        val response = callApiRequest { api.cancelBooking(bookingId) }
        // Return if the booking got cancelled successfully
        return response?.error == false
    }

    // Save booking details in the database
    suspend fun saveBookingDetails(bookingDetails: BookingDetailsResponse?) {
        // The database write runs on Dispatchers.IO. If data or bookingid is null, every child
        // below is stamped with an empty booking id.
        if (bookingDetails != null) {
            // Save in IO Thread
            withContext(Dispatchers.IO) {
                // Fill the booking id of other tables
                val bookingId = bookingDetails.data?.bookingid?:""
                // Credit Card id inside booking
                if(bookingDetails.data?.bookingDetail?.purchase_card!= null)
                    // Copied only when a purchase card is present; otherwise the existing
                    // credit_cardid is left untouched.
                    bookingDetails.data?.bookingDetail?.credit_cardid=bookingDetails.data?.bookingDetail?.purchase_card?.credit_cardid
                // Change_request
                bookingDetails.data?.bookingDetail?.change_request_details?.bookingid=bookingId
                //Esal
                bookingDetails.data?.bookingDetail?.esal_details?.bookingid=bookingId
                //Corporate
                if (bookingDetails.data?.corporate_details != null)
                    // Single child records get the parent's id so the DAO lookups by booking id
                    // can find them after the save.
                    bookingDetails.data?.corporate_details?.bookingId= bookingId
                // Corporate policies
                bookingDetails.data?.booking_corp_policy?.forEach {
                    // Each corporate policy row gets the id, so the list getter returns every
                    // policy of this booking.
                    it.bookingid = bookingId
                }
                //Bank Transfer
                if (bookingDetails.data?.payment_bank_details != null)
                    bookingDetails.data?.payment_bank_details?.booking_id = bookingId
                //Flights
                if (bookingDetails.data?.itenerary != null) {
                    // Outbound and inbound legs are stamped only when the itinerary exists; either
                    // list may be null and is then skipped.
                    bookingDetails.data?.itenerary?.outbound?.forEach {
                        it.bookingId = bookingId
                    }
                    bookingDetails.data?.itenerary?.inbound?.forEach {
                        it.bookingId = bookingId
                    }
                }
                //Passengers
                bookingDetails.data?.passengersData?.forEach {
                    // Passenger rows carry the booking id so getPassengersByBookingId can match
                    // them.
                    it.bookingId = bookingId
                }
                //Airlines
                bookingDetails.data?.bookingDetail?.airline?.forEach {
                    // Airline rows use booking_id, so that is the field set here.
                    it.booking_id = bookingId
                }
                // Split payment
                if (bookingDetails.data?.payment_deduction_details?.isSplitPayment == true) {
                    // Wallet
                    bookingDetails.data?.payment_deduction_details?.wallet?.let {
                        // Runs only when isSplitPayment is exactly true and a wallet part exists;
                        // the wallet share is flattened into the wallet_split_* fields of the
                        // booking detail.
                        bookingDetails.data?.bookingDetail?.wallet_split_payment_id = it.payment_id
                        bookingDetails.data?.bookingDetail?.wallet_split_userid = it.userid
                        bookingDetails.data?.bookingDetail?.wallet_split_status = it.status
                        bookingDetails.data?.bookingDetail?.wallet_split_amount = it.amount
                        bookingDetails.data?.bookingDetail?.wallet_split_gateway = it.gateway
                        bookingDetails.data?.bookingDetail?.wallet_split_identity = it.identity
                        bookingDetails.data?.bookingDetail?.wallet_split_promo_discount = it.promo_discount
                    }
                    // Second Payment
                    val second_payment=when {
                        (bookingDetails.data?.bookingDetail?.isCardPayment==true) -> (bookingDetails.data?.payment_deduction_details?.cc)
                        (bookingDetails.data?.bookingDetail?.isEsal==true) -> (bookingDetails.data?.payment_deduction_details?.sadad)
                        (bookingDetails.data?.bookingDetail?.isBankTransfer==true) -> (bookingDetails.data?.payment_deduction_details?.bank)
                        (bookingDetails.data?.bookingDetail?.isCorporate==true) -> (bookingDetails.data?.payment_deduction_details?.corporate)
                        else -> { null }
                    }
                    // The second payment part is taken from the first flag that is true, checked
                    // in the order card, Esal, bank transfer, corporate. For example, if both
                    // isCardPayment and isEsal are true, the cc part is used. If no flag is true,
                    // the split_* fields keep the values they arrived with.
                    second_payment?.let {
                        bookingDetails.data?.bookingDetail?.split_payment_id = it.payment_id
                        bookingDetails.data?.bookingDetail?.split_userid = it.userid
                        bookingDetails.data?.bookingDetail?.split_status = it.status
                        bookingDetails.data?.bookingDetail?.split_amount = it.amount
                        bookingDetails.data?.bookingDetail?.split_gateway = it.gateway
                        bookingDetails.data?.bookingDetail?.split_identity = it.identity
                        bookingDetails.data?.bookingDetail?.split_promo_discount = it.promo_discount
                    }
                }
                // Assign lastUpdated time for the bookingdetails to this moment
                bookingDetails.data?.bookingDetail?.lastUpdated=System.currentTimeMillis()
                // Save
                db.getBookingDetailsDao().saveAllBookingDetails(bookingDetails)
            }
        }
    }

    /**
     * The ticket information is returned directly and is not written to the database.
     */
    suspend fun getTicketInformation(
        lang: String?,
        bookingId: String?
    ):TicketDetailsResponse? { return callApiRequest { api.getTicketInfo(lang,bookingId) } }

}
