/*
 * Persists server responses in one Realm instance and reads them back: bookings with their legs,
 * passengers and contacts, saved passengers and guests, notifications, wallet and points history,
 * airport routes and chat messages. Writers copy fields from API model objects into new Realm
 * objects, and reuse existing rows for contacts, booking passengers, legs and preferred airlines
 * when a lookup by key finds one. Most writers join a transaction the caller has already opened,
 * and otherwise begin and commit their own, so several saves can be grouped into one commit.
 * Readers return one of three things: managed objects, detached copies from copyFromRealm, or API
 * model objects built field by field. Managed objects stay readable only while this instance is
 * open.
 */
package com.syribex.flyakeed.Realm

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.Airline
import com.syribex.flyakeed.ApiModels.Notifications
import com.syribex.flyakeed.ApiModels.PointsHistoryResponse
import com.syribex.flyakeed.ApiModels.QuickBookingDetails
import com.syribex.flyakeed.ApiModels.UnavailableBookingDetails
import com.syribex.flyakeed.ApiModels.WalletTransactions
import com.syribex.flyakeed.HotelsApiModels.GuestsResponse
import com.syribex.flyakeed.Models.Country
import com.syribex.flyakeed.RealmModels.AudioInfo
import com.syribex.flyakeed.RealmModels.Booking
import com.syribex.flyakeed.RealmModels.ChangeRequest
import com.syribex.flyakeed.RealmModels.ContactInfo
import com.syribex.flyakeed.RealmModels.CorpPolicyOffline
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.RealmModels.Event
import com.syribex.flyakeed.RealmModels.Guest
import com.syribex.flyakeed.RealmModels.HistoryBooking
import com.syribex.flyakeed.RealmModels.InBound
import com.syribex.flyakeed.RealmModels.MessageChat
import com.syribex.flyakeed.RealmModels.OutBound
import com.syribex.flyakeed.RealmModels.Passenger
import com.syribex.flyakeed.RealmModels.PassengerBooking
import com.syribex.flyakeed.RealmModels.PointsHistory
import com.syribex.flyakeed.RealmModels.PreferredAirlines
import com.syribex.flyakeed.RealmModels.Sender
import com.syribex.flyakeed.RealmModels.TransactionData
import com.syribex.flyakeed.RealmModels.UserNotification
import com.syribex.flyakeed.RealmModels.WalletTransaction
import com.syribex.flyakeed.data.entities.CreditCards
import com.syribex.flyakeed.network.responses.BookingDetailsResponse
import com.syribex.flyakeed.network.responses.TicketDetailsResponse
import com.syribex.flyakeed.utils.LoadRoutesUtil
import io.realm.Case
import io.realm.Realm
import io.realm.Sort
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * Each RealmLib opens its own Realm reference when it is constructed, so every instance must be
 * paired with a call to close(). mContext is read only for LoadRoutesUtil's section map and for
 * the inbound cabin text in saveBookingDetails. Every method uses the same realm field, and Realm
 * instances are confined to their thread, so all calls must run on the thread that created this
 * object.
 */
class RealmLib(private val mContext: Context) {
    @get:JvmName("realmValue") val realm: Realm = Realm.getDefaultInstance()
    /**
     * Returns the same instance as the realm property, which gives Java callers a getRealm()
     * method. A caller that closes it directly ends the instance for every method of this object
     * as well.
     */
    fun getRealm() = realm

    /**
     * Releases the reference taken at construction. Managed objects handed out earlier, such as
     * those from allPassengers, getPassengerById or getCountryByCode, can no longer be read once
     * the instance is closed. Results passed through copyFromRealm stay usable.
     */
    fun close() {
        realm.close()
    }

    /**
     * This yields one more than the largest stored index, or 1 when there are no chats or the query throws.
     */
    private val nextIndexMessageChat: Long
        get() {
            var index: Long = 1
            index = try {
                // max() scans the index field of every MessageChat row and returns null when the
                // table is empty. saveChatMessage reads this inside its own transaction, so rows
                // created earlier in that same transaction are counted too.
                val lastId = realm.where(MessageChat::class.java).max("index")
                // Example: stored indexes 3 and 7 give a max of 7, so the next index is 8. A null
                // max falls through the elvis operator to 1.
                lastId?.toLong()?.plus(1) ?: 1
            } catch (e: Exception) {
                1
            }
            return index
        }

    /**
     * Wraps the results in a plain ArrayList, but the elements are still managed Passenger
     * objects, so reading them needs this instance open. Rows added later do not appear in a list
     * that has already been returned.
     */
    val allPassengers: ArrayList<Passenger>
        get() {
            val results = realm.where(Passenger::class.java).findAll()
            // load() makes sure the results are evaluated before they are copied into the
            // ArrayList.
            results.load()
            return ArrayList(results)
        }
    /**
     * Works like allPassengers, for the Guest rows written by saveGuests: it returns a snapshot
     * list of managed objects in the table's stored order.
     */
    val allGuests: ArrayList<Guest>
        get() {
            val results = realm.where(Guest::class.java).findAll()
            results.load()
            return ArrayList(results)
        }

    /**
     * Rebuilds one Booking from a booking-details response. Old rows with the same bookingid are
     * removed, then a new Booking is created and filled from the detail, corporate, bank and
     * split-payment sections. It is then linked to its contact, passengers, outbound and inbound
     * legs, and to the ticket JSON when one is given. The card fields come from the creditCard
     * argument, not from the response. Contacts, passengers and legs are looked up first and
     * reused, so one row can be shared by several bookings. A null response returns before any
     * transaction starts.
     */
    fun saveBookingDetails(response: BookingDetailsResponse?, creditCard: CreditCards?, ticketDetailsResponse: TicketDetailsResponse?) {
        if (response == null) {
            return
        }
        // Every read below goes through ?., so a response whose data or bookingDetail is missing
        // still produces a Booking, with null in every field taken from the missing part.
        val bookingDetail = response.data?.bookingDetail
        // The old rows for this bookingid are deleted first, so a re-save replaces the booking
        // instead of adding a second copy. Without a caller transaction, the delete runs in a
        // transaction of its own and is committed before the rebuild below starts.
        if (realm.isInTransaction) realm.where(Booking::class.java).equalTo("bookingid", bookingDetail?.bookingid).findAll().deleteAllFromRealm()
        else realm.executeTransaction { realm -> realm.where(Booking::class.java).equalTo("bookingid", bookingDetail?.bookingid).findAll().deleteAllFromRealm() }
        // Read after the delete, so it reflects only the caller's transaction. The matching commit
        // at the end runs only when this method began the transaction. Inside a caller's
        // transaction, the new objects are written when the caller commits.
        val isRealmInTransaction = realm.isInTransaction
        if (!isRealmInTransaction) {
            realm.beginTransaction()
        }
        // createObject adds a row without any lookup, so keeping one Booking per bookingid depends
        // on the delete above having run first.
        val booking = realm.createObject(Booking::class.java)
        // Used only once, for the esal payments JSON further down.
        val bookingGson = Gson()
        booking.bookingid = bookingDetail?.bookingid
        booking.one_or_ret = bookingDetail?.one_or_ret
        booking.from = bookingDetail?.from
        booking.to = bookingDetail?.to
        booking.adult = bookingDetail?.adult
        booking.children = bookingDetail?.children
        booking.infant = bookingDetail?.infant
        booking.status = bookingDetail?.status
        booking.airline_br = bookingDetail?.airlineBR
        booking.sadad_ref = bookingDetail?.sadad_ref
        booking.sadad_deadline = bookingDetail?.sadad_deadline
        booking.currency = bookingDetail?.currency
        booking.is_favorite = bookingDetail?.is_favorite
        booking.rebook_counter = bookingDetail?.rebook_counter
        // Any?.toString() turns a missing totalAmount, or a missing bookingDetail, into the text
        // "null" rather than a null field. The same holds for is_boarding_pass and for
        // totalpassengers below.
        booking.total = bookingDetail?.totalAmount.toString()
        booking.has_error = bookingDetail?.has_error
        booking.has_credit = bookingDetail?.has_credit
        booking.is_archive = bookingDetail?.is_archive
        booking.is_expired = bookingDetail?.is_expired
        booking.is_hawk = bookingDetail?.is_hawk
        booking.is_ticket_buying = bookingDetail?.is_ticket_buying
        booking.error_msg = bookingDetail?.error_msg
        booking.sms_notification = bookingDetail?.sms_notification
        booking.is_booking = bookingDetail?.is_booking
        booking.date = bookingDetail?.date
        booking.ret_date = bookingDetail?.ret_date
        booking.is_cancel_paid = bookingDetail?.is_cancel_paid
        booking.has_change_request = bookingDetail?.has_change_request
        booking.is_boarding_pass = bookingDetail?.is_boarding_pass.toString()
        booking.boarding_pass_url = bookingDetail?.boarding_pass_url
        booking.boarding_pass_remaining_in_minutes = bookingDetail?.boarding_pass_remaining_in_minutes
        booking.payment_gateway = bookingDetail?.payment_gateway
        booking.ticketing_deadline = bookingDetail?.ticketing_deadline
        booking.ticketing_deadline_tz = bookingDetail?.ticketing_deadline_tz
        booking.bank_id = bookingDetail?.bank_id
        booking.max_stop = bookingDetail?.max_stop
        booking.version = bookingDetail?.version

        //corp booking
        val corporateBookingDetails = response.data?.corporate_details
        // corporate_details is optional. When it is absent, every corp_* and company field below
        // is stored as null, while the purpose of travel and the employee note still come from
        // bookingDetail.
        booking.corp_status = corporateBookingDetails?.status
        booking.corp_amount = corporateBookingDetails?.amount
        booking.date_approved = corporateBookingDetails?.date_approved
        booking.date_declined = corporateBookingDetails?.date_declined
        booking.comments = corporateBookingDetails?.comments
        booking.commercial_name = corporateBookingDetails?.commercial_name
        booking.logo = corporateBookingDetails?.logo
        booking.company_id = corporateBookingDetails?.company_id
        booking.purpose_of_travel_id = bookingDetail?.purpose_of_travel_id
        booking.purpose_of_travel_name = bookingDetail?.purpose_of_travel_name
        booking.corp_employee_note = bookingDetail?.corp_employee_note
        // Each policy becomes a new CorpPolicyOffline row appended to booking_corp_policy in
        // response order. Unlike contacts and passengers, no existing row is looked up first, so
        // each save creates its own set of policy rows.
        response.data?.booking_corp_policy?.forEach {
            booking.booking_corp_policy.add(realm.createObject(CorpPolicyOffline::class.java).apply {
                bcp_id = it.bcp_id
                bookingid = it.bookingid
                created_at = it.created_at
                has_passed = it.has_passed
                is_auto_approved = it.is_auto_approved
                is_auto_reject = it.is_auto_reject
                policy = it.policy
                reason = it.reason
                reason_ar = it.reason_ar
                status = it.status
                updated_at = it.updated_at
            })
        }

        //Bank transfer
        val details = response.data?.payment_bank_details
        // This overwrites the bank_id copied from bookingDetail above. The stored value therefore
        // comes from payment_bank_details, and is null when the response has no such section.
        booking.bank_id = details?.bank_id
        booking.bank_name = details?.name
        booking.bank_name_ar = details?.name_ar
        booking.bank_account_number = details?.account_number
        booking.bank_iban = details?.iban
        booking.bank_date_created = details?.date_created
        booking.bank_date_updated = details?.date_updated
        booking.bank_holder_name = details?.holder_name
        booking.bank_logo = details?.logo
        booking.bank_status = details?.status
        // esal_payments is kept as JSON text rather than as linked rows. Gson writes the text
        // "null" when the section is missing.
        booking.esalPaymentDetails = bookingGson.toJson(response.data?.esal_payments)
        // The saves for unavailable and waitlist bookings further down set this to false, and that
        // flag is how the two kinds of stored booking differ.
        booking.isAvailable = true

        // The == true test also smart-casts bookingDetail to non-null, which is why the branch
        // bodies use bookingDetail without ?.. The wallet share is stored whenever its section
        // exists. The second share goes into the split_* fields from exactly one source, chosen by
        // the first true flag in this order: card, esal, bank transfer, corporate.
        if (bookingDetail?.isSplitPayment == true) {
            response.data?.payment_deduction_details?.wallet?.let { dw ->
                booking.walletsplit_payment_id = dw.payment_id
                booking.walletsplit_userid = dw.userid
                booking.walletsplit_status = dw.status
                booking.walletsplit_amount = dw.amount
                booking.walletsplit_gateway = dw.gateway
                booking.walletsplit_identity = dw.identity
                booking.walletsplit_promo_discount = dw.promo_discount
            }

            // A true flag whose section is missing stores nothing and does not fall through to the
            // next flag. Example: if isCardPayment is true but there is no cc section, and isEsal
            // is also true, split_* stays unset instead of taking the sadad values.
            if (bookingDetail.isCardPayment) response.data?.payment_deduction_details?.cc?.let { dCC ->
                booking.split_payment_id = dCC.payment_id
                booking.split_userid = dCC.userid
                booking.split_status = dCC.status
                // split_amount is set through its Java-style setter, with the amount converted to
                // text.
                booking.setSplit_amount(dCC.amount.toString())
                booking.split_gateway = dCC.gateway
                booking.split_identity = dCC.identity
                booking.split_promo_discount = dCC.promo_discount
            } else if (bookingDetail.isEsal) response.data?.payment_deduction_details?.sadad?.let { dS ->
                booking.split_payment_id = dS.payment_id
                booking.split_userid = dS.userid
                booking.split_status = dS.status
                booking.setSplit_amount(dS.amount.toString())
                booking.split_gateway = dS.gateway
                booking.split_identity = dS.identity
                booking.split_promo_discount = dS.promo_discount
            } else if (bookingDetail.isBankTransfer) response.data?.payment_deduction_details?.bank?.let { dB ->
                booking.split_payment_id = dB.payment_id
                booking.split_userid = dB.userid
                booking.split_status = dB.status
                booking.setSplit_amount(dB.amount.toString())
                booking.split_gateway = dB.gateway
                booking.split_identity = dB.identity
                booking.split_promo_discount = dB.promo_discount
            } else if (bookingDetail.isCorporate) response.data?.payment_deduction_details?.corporate?.let { dCorp ->
                booking.split_payment_id = dCorp.payment_id
                booking.split_userid = dCorp.userid
                booking.split_status = dCorp.status
                booking.setSplit_amount(dCorp.amount.toString())
                booking.split_gateway = dCorp.gateway
                booking.split_identity = dCorp.identity
                booking.split_promo_discount = dCorp.promo_discount
            }
        }

        // The card fields come only from the caller's argument. When it is null, they keep their
        // default values on the new Booking.
        if (creditCard != null) {
            booking.cc_number = creditCard.cc_number
            booking.cc_name = creditCard.cc_name
            booking.cc_brand = creditCard.cc_brand
            booking.cc_expiration = creditCard.cc_expiration
        }
        val contactData = response.data?.contactData
        // Contacts are keyed by the pair phone1_country and phone1_no. A matching row is linked as
        // stored, so an email that differs from the stored one is not written. A new ContactInfo
        // is created only when no row has both values.
        val existingContactInfo = realm.where(ContactInfo::class.java).equalTo("phone1_country", contactData?.phone1_country).equalTo("phone1_no", contactData?.phone1_no).findFirst()
        if (existingContactInfo == null) {
            val contactInfo = realm.createObject(ContactInfo::class.java)
            contactInfo.email = contactData?.email
            contactInfo.phone1_no = contactData?.phone1_no
            contactInfo.phone1_country = contactData?.phone1_country
            booking.contactInfo = contactInfo
        } else {
            booking.contactInfo = existingContactInfo
        }
        // Passengers are linked in response order. A missing list leaves passengers empty and
        // makes totalpassengers the text "null".
        val passengersData = response.data?.passengersData
        if (passengersData != null) {
            for (passengersOfBookingDetails in passengersData) {
                // The lookup is in PassengerBooking, not in the Passenger table that
                // savePassengers writes. A row that is found is linked without refreshing any of
                // its fields.
                val existingPassenger = realm.where(PassengerBooking::class.java).equalTo("passengerid", passengersOfBookingDetails.passengerid).findFirst()
                if (existingPassenger == null) {
                    val passengerBooking = realm.createObject(PassengerBooking::class.java)
                    passengerBooking.first_name = passengersOfBookingDetails.first_name
                    passengerBooking.family_name = passengersOfBookingDetails.family_name
                    passengerBooking.nationality = passengersOfBookingDetails.nationality
                    passengerBooking.alfursan_no = passengersOfBookingDetails.alfursan_no
                    passengerBooking.type = passengersOfBookingDetails.type
                    passengerBooking.need_assistant = passengersOfBookingDetails.need_assistant
                    passengerBooking.bpassid = passengersOfBookingDetails.bpassid
                    passengerBooking.passengerid = passengersOfBookingDetails.passengerid
                    passengerBooking.pax = passengersOfBookingDetails.pax
                    passengerBooking.travel_document = passengersOfBookingDetails.travel_document
                    passengerBooking.travel_document_full = passengersOfBookingDetails.travel_document_full
                    passengerBooking.travel_document_type = passengersOfBookingDetails.travel_document_type
                    booking.passengers.add(passengerBooking)
                } else booking.passengers.add(existingPassenger)
            }
        }
        booking.totalpassengers = passengersData?.size.toString()
        // Counts the non-null outbound legs from 1 to build each leg's ID: the bookingid, an
        // underscore, then the position. Example: bookingid B12 with entries [legA, null, legB]
        // gives B12_1 and B12_2, because a skipped null entry does not use up a number.
        var sequenceGroup = 0
        response.data?.itenerary?.outbound?.let { outbounds ->
            for (outboundResponse in outbounds) {
                if (outboundResponse == null) continue
                sequenceGroup += 1
                val iD = "${bookingDetail?.bookingid}_$sequenceGroup"
                // A leg already stored under this ID is reused. Only the market code, price,
                // layover, airline_br, terminals, status, pref_id and airport names are refreshed;
                // dates, times, airline, flight number, stops, duration and cabins keep their
                // earlier values.
                val currentOutbound = realm.where(OutBound::class.java).equalTo("ID", iD).findFirst()
                // getRouteByCode never returns null: an unknown code gives an empty CountryRoute.
                // The airport name reads below therefore need no check, and take whatever that
                // empty object holds.
                val departure = getRouteByCode(outboundResponse.departure)
                val arrival = getRouteByCode(outboundResponse.arrival)
                if (currentOutbound == null) {
                    val outBound = realm.createObject(OutBound::class.java)
                    outBound.date = outboundResponse.date
                    outBound.departure = outboundResponse.departure
                    outBound.arrival = outboundResponse.arrival
                    outBound.dep_date = outboundResponse.date
                    outBound.dep_time = outboundResponse.departure_time
                    outBound.departure_time = outboundResponse.departure_time
                    outBound.arr_date = outboundResponse.arrival_date
                    outBound.arr_time = outboundResponse.arrival_time
                    outBound.arrival_time = outboundResponse.arrival_time
                    outBound.airline = outboundResponse.airline
                    outBound.flight_no = outboundResponse.flight_no
                    outBound.terminal = outboundResponse.terminal
                    outBound.fromTerminal = outboundResponse.terminal
                    outBound.toTerminal = outboundResponse.terminal_to
                    outBound.stops = outboundResponse.stops
                    outBound.duration = outboundResponse.duration
                    // Outbound cabin text comes from getCabinString(), while inbound legs below
                    // use getCabin(mContext). That inbound call is the one place this class passes
                    // the context into a response model.
                    outBound.cabins = outboundResponse.getCabinString()
                    outBound.status = outboundResponse.status
                    outBound.price = outboundResponse.price
                    outBound.currency = outboundResponse.currency
                    outBound.group = outboundResponse.group
                    outBound.marketCode = outboundResponse.getMarketCode()
                    outBound.bookingid = bookingDetail?.bookingid
                    outBound.pref_id = outboundResponse.pref_id
                    outBound.price = outboundResponse.price
                    outBound.ID = iD
                    outBound.layover = outboundResponse.layover
                    outBound.airline_br = outboundResponse.airline_br
                    outBound.airportFrom = departure.name
                    outBound.airportFrom_ar = departure.name_ar
                    outBound.airportTo = arrival.name
                    outBound.airportTo_ar = arrival.name_ar
                    // New legs are marked available with the text "1". A reused leg keeps whatever
                    // availability it already had.
                    outBound.available = "1"
                    booking.outBounds.add(outBound)
                } else {
                    currentOutbound.ID = iD
                    currentOutbound.marketCode = outboundResponse.getMarketCode()
                    currentOutbound.bookingid = bookingDetail?.bookingid
                    currentOutbound.pref_id = outboundResponse.pref_id
                    currentOutbound.price = outboundResponse.price
                    currentOutbound.layover = outboundResponse.layover
                    currentOutbound.airline_br = outboundResponse.airline_br
                    currentOutbound.fromTerminal = outboundResponse.terminal
                    currentOutbound.toTerminal = outboundResponse.terminal_to
                    currentOutbound.status = outboundResponse.status
                    currentOutbound.airportFrom = departure.name
                    currentOutbound.airportFrom_ar = departure.name_ar
                    currentOutbound.airportTo = arrival.name
                    currentOutbound.airportTo_ar = arrival.name_ar
                    booking.outBounds.add(currentOutbound)
                }
            }
        }
        // Inbound legs are stored for any value other than the exact, case-sensitive text
        // "oneway". This includes a null one_or_ret when bookingDetail is missing.
        if (bookingDetail?.one_or_ret != "oneway") {
            var sequenceGroup_ = 0
            response.data?.itenerary?.inbound?.let { inbounds ->
                for (inboundResponse in inbounds) {
                    // This counter is separate from the outbound one, so both directions start at
                    // bookingid_1. The IDs do not collide because they are looked up in different
                    // classes, OutBound and InBound.
                    sequenceGroup_ += 1
                    val iD = "${bookingDetail?.bookingid}_$sequenceGroup_"
                    val currentInbound = realm.where(InBound::class.java).equalTo("ID", iD).findFirst()
                    val departure = getRouteByCode(inboundResponse.departure)
                    val arrival = getRouteByCode(inboundResponse.arrival)
                    if (currentInbound == null) {
                        val inBound = realm.createObject(InBound::class.java)
                        inBound.date = inboundResponse.date
                        inBound.departure = inboundResponse.departure
                        inBound.arrival = inboundResponse.arrival
                        inBound.dep_date = inboundResponse.date
                        inBound.dep_time = inboundResponse.departure_time
                        inBound.departure_time = inboundResponse.departure_time
                        inBound.arr_date = inboundResponse.arrival_date
                        inBound.arr_time = inboundResponse.arrival_time
                        inBound.arrival_time = inboundResponse.arrival_time
                        inBound.airline = inboundResponse.airline
                        inBound.flight_no = inboundResponse.flight_no
                        inBound.terminal = inboundResponse.terminal
                        inBound.fromTerminal = inboundResponse.terminal
                        inBound.toTerminal = inboundResponse.terminal_to
                        // A missing stops value is stored here as an empty string, whereas
                        // outbound legs store stops exactly as received.
                        inBound.stops = inboundResponse.stops ?: ""
                        inBound.duration = inboundResponse.duration
                        inBound.cabins = inboundResponse.getCabin(mContext)
                        inBound.status = inboundResponse.status
                        inBound.price = inboundResponse.price
                        inBound.currency = inboundResponse.currency
                        inBound.group = inboundResponse.group
                        inBound.available = "1"
                        inBound.marketCode = inboundResponse.getMarketCode()
                        inBound.bookingid = bookingDetail?.bookingid
                        inBound.pref_id = inboundResponse.pref_id
                        inBound.price = inboundResponse.price
                        inBound.ID = iD
                        inBound.layover = inboundResponse.layover
                        inBound.airline_br = inboundResponse.airline_br
                        inBound.airportFrom = departure.name
                        inBound.airportFrom_ar = departure.name_ar
                        inBound.airportTo = arrival.name
                        inBound.airportTo_ar = arrival.name_ar
                        booking.inBounds.add(inBound)
                    } else {
                        // Unlike the outbound branch, a reused inbound leg keeps its stored
                        // terminals and status; only the fields set in this branch are refreshed.
                        currentInbound.ID = iD
                        currentInbound.marketCode = inboundResponse.getMarketCode()
                        currentInbound.bookingid = bookingDetail?.bookingid
                        currentInbound.pref_id = inboundResponse.pref_id
                        currentInbound.price = inboundResponse.price
                        currentInbound.layover = inboundResponse.layover
                        currentInbound.airline_br = inboundResponse.airline_br
                        currentInbound.airportFrom = departure.name
                        currentInbound.airportFrom_ar = departure.name_ar
                        currentInbound.airportTo = arrival.name
                        currentInbound.airportTo_ar = arrival.name_ar
                        booking.inBounds.add(currentInbound)
                    }
                }
            }
        }
        if (ticketDetailsResponse != null) {
            val gsonTickets = Gson()
            // The whole ticket response is stored as one JSON string. Without
            // ticketDetailsResponse, the field is left as it was created.
            booking.jsonTicketDetails = gsonTickets.toJson(ticketDetailsResponse)
        }
        // Commits the rebuild only when this call began the transaction.
        if (!isRealmInTransaction) {
            realm.commitTransaction()
        }
    }

    /**
     * Turns each stored UserNotification into a fresh Notifications.Data, so the returned list is
     * detached from Realm and survives close(). Data is an inner class, which is why one
     * Notifications holder is built first and every item is created from it. The image field that
     * addNotifications saves is not among the fields copied back.
     */
    val allNotifications: ArrayList<Notifications.Data>
        get() {
            val results = realm.where(UserNotification::class.java).findAll()
            results.load()
            val notificationResponse = Notifications()
            val notifications = ArrayList<Notifications.Data>()
            for (userNotification in results) {
                val notification = notificationResponse.Data()
                notification.notification_id = userNotification.notification_id
                notification.user_notification_id = userNotification.user_notification_id
                notification.userid = userNotification.userid
                notification.title = userNotification.title
                notification.title_ar = userNotification.title_ar
                notification.description = userNotification.description
                notification.description_ar = userNotification.description_ar
                notification.data = userNotification.data
                notification.action = userNotification.action
                notification.type = userNotification.type
                notification.status = userNotification.status
                notification.date_created = userNotification.date_created
                notification.is_all = userNotification.is_all
                notification.has_show_schedule = userNotification.has_show_schedule
                notification.show_schedule_date = userNotification.show_schedule_date
                notification.seen = userNotification.seen
                notifications.add(notification)
            }
            return notifications
        }

    fun deleteChatByTimeStamp(timeStamp: String?) {
        // Finds every message whose date_created text matches exactly.
        val messages = realm.where(MessageChat::class.java).equalTo("date_created", timeStamp).findAll()
        // Only the first match in result order is deleted, and an empty result deletes nothing.
        // executeTransaction opens its own transaction, so this method cannot be called while a
        // transaction on this instance is already open.
        realm.executeTransaction { messages.deleteFirstFromRealm() }
    }

    /**
     * copyFromRealm makes unmanaged copies, so the returned list can be changed, and kept after
     * close(), without affecting the stored rows.
     */
    val allTransactions: ArrayList<TransactionData>
        get() {
            val results = realm.where(TransactionData::class.java).findAll()
            results.load()
            return ArrayList(realm.copyFromRealm(results))
        }

    /**
     * Writes the given object with insert, which does not hand back a managed object. The argument
     * stays unmanaged, so later changes to it are not saved. Joins an open transaction, or runs in
     * its own.
     */
    fun addTransactionData(transactionData: TransactionData?) {
        val isRealmInTransaction = realm.isInTransaction
        if (!isRealmInTransaction) {
            realm.beginTransaction()
        }
        realm.insert(transactionData)
        if (!isRealmInTransaction) {
            realm.commitTransaction()
        }
    }

    /**
     * Appends one PointsHistory row per entry with no lookup, so calling it twice with the same
     * response stores every entry twice. Without a caller transaction, each entry is committed in
     * its own transaction, so an exception partway keeps the entries already committed.
     */
    fun addAllPointsHistory(response: PointsHistoryResponse) {
        for (point in response.data) {
            // Checked on each pass: after this method commits its own transaction the flag is
            // false again, so the next entry begins a fresh transaction.
            val isRealmInTransaction = realm.isInTransaction
            if (!isRealmInTransaction) {
                realm.beginTransaction()
            }
            val data = realm.createObject(PointsHistory::class.java)
            data.user_subscriptionid = point.user_subscriptionid
            data.subscription_typeid = point.subscription_typeid
            data.start_date = point.start_date
            data.end_date = point.end_date
            data.until_date = point.until_date
            data.used_flight = point.used_flight
            data.remaining_flight = point.remaining_flight
            data.wallet_point = point.wallet_point
            data.group = point.group
            data.type = point.type
            data.date_created = point.date_created
            data.num_of_flight = point.num_of_flight
            data.name = point.name
            data.name_ar = point.name_ar
            data.description = point.description
            data.description_ar = point.description_ar
            data.payment_id = point.payment_id
            data.gateway = point.gateway
            data.payment_status = point.payment_status
            data.payment_type = point.payment_type
            data.identity = point.identity
            data.token = point.token
            data.amount = point.amount
            data.from = point.from
            data.to = point.to
            data.status = point.status
            if (!isRealmInTransaction) {
                realm.commitTransaction()
            }
        }
    }

    /**
     * Rebuilds WalletTransactions.Data items from the stored WalletTransaction rows through one
     * WalletTransactions holder, the same inner-class pattern as allNotifications. The items are
     * detached from Realm.
     */
    val allWalletTransactions: ArrayList<WalletTransactions.Data>
        get() {
            val results = realm.where(WalletTransaction::class.java).findAll()
            results.load()
            val transaction = WalletTransactions()
            val data = ArrayList<WalletTransactions.Data>()
            for (walletTransaction in results) {
                val historyData = transaction.Data()
                historyData.payment_id = walletTransaction.payment_id
                historyData.userid = walletTransaction.userid
                historyData.amount = walletTransaction.amount
                historyData.gateway = walletTransaction.gateway
                historyData.gateway_status = walletTransaction.gateway_status
                historyData.payment_type = walletTransaction.payment_type
                historyData.date_created = walletTransaction.date_created
                historyData.date_created_tz = walletTransaction.date_created_tz
                historyData.type = walletTransaction.type
                historyData.remarks = walletTransaction.remarks
                historyData.wallet_status = walletTransaction.wallet_status
                historyData.wallet_transaction = walletTransaction.wallet_transaction
                historyData.is_free = walletTransaction.is_free
                historyData.bank_name = walletTransaction.bank_name
                historyData.bookingid = walletTransaction.bookingid
                historyData.from = walletTransaction.from
                historyData.to = walletTransaction.to
                historyData.airline_br = walletTransaction.airline_br
                historyData.expiration_date = walletTransaction.expiration_date
                historyData.airline_br = walletTransaction.airline_br
                historyData.flight_type = walletTransaction.flight_type
                historyData.currency = walletTransaction.currency
                historyData.adult = walletTransaction.adult
                historyData.children = walletTransaction.children
                historyData.infant = walletTransaction.infant
                historyData.campaignid = walletTransaction.campaignid
                historyData.campaign_name = walletTransaction.campaign_name
                historyData.bank_name_ar = walletTransaction.bank_name_ar
                historyData.booking_flight_type = walletTransaction.booking_flight_type
                historyData.bank_transfer_id = walletTransaction.bank_transfer_id
                data.add(historyData)
            }
            return data
        }
    /**
     * The reverse of addAllPointsHistory: each stored row is copied into a
     * PointsHistoryResponse.PointsHistory created from one response holder.
     */
    val allPointsHistory: ArrayList<PointsHistoryResponse.PointsHistory>
        get() {
            val results = realm.where(PointsHistory::class.java).findAll()
            results.load()
            val response = PointsHistoryResponse()
            val historyData = ArrayList<PointsHistoryResponse.PointsHistory>()
            for (point in results) {
                val data = response.PointsHistory()
                data.user_subscriptionid = point.user_subscriptionid
                // A null subscription_typeid is handed out as an empty string; every other field
                // passes through unchanged.
                data.subscription_typeid = point.subscription_typeid ?: ""
                data.start_date = point.start_date
                data.end_date = point.end_date
                data.until_date = point.until_date
                data.used_flight = point.used_flight
                data.remaining_flight = point.remaining_flight
                data.wallet_point = point.wallet_point
                data.group = point.group
                data.type = point.type
                data.date_created = point.date_created
                data.num_of_flight = point.num_of_flight
                data.name = point.name
                data.name_ar = point.name_ar
                data.description = point.description
                data.description_ar = point.description_ar
                data.payment_id = point.payment_id
                data.gateway = point.gateway
                data.payment_status = point.payment_status
                data.payment_type = point.payment_type
                data.identity = point.identity
                data.token = point.token
                data.amount = point.amount
                data.from = point.from
                data.to = point.to
                data.status = point.status
                historyData.add(data)
            }
            return historyData
        }

    /**
     * Appends one UserNotification per item. It uses the same per-item transaction rule as
     * addAllPointsHistory and, like it, does no duplicate check.
     */
    fun addNotifications(response: Notifications) {
        for (notification in response.data) {
            val isRealmInTransaction = realm.isInTransaction
            if (!isRealmInTransaction) {
                realm.beginTransaction()
            }
            val userNotification = realm.createObject(UserNotification::class.java)
            userNotification.notification_id = notification.notification_id
            userNotification.user_notification_id = notification.user_notification_id
            userNotification.userid = notification.userid
            userNotification.title = notification.title
            userNotification.title_ar = notification.title_ar
            userNotification.description = notification.description
            userNotification.description_ar = notification.description_ar
            userNotification.data = notification.data
            // The image is taken from getImageUrl() rather than from a plain field.
            userNotification.image = notification.getImageUrl()
            userNotification.action = notification.action
            userNotification.type = notification.type
            userNotification.status = notification.status
            userNotification.date_created = notification.date_created
            userNotification.is_all = notification.is_all
            userNotification.has_show_schedule = notification.has_show_schedule
            userNotification.show_schedule_date = notification.show_schedule_date
            userNotification.seen = notification.seen
            if (!isRealmInTransaction) {
                realm.commitTransaction()
            }
        }
    }

    /**
     * A null response, or a null data list, becomes an empty list, so nothing is written and no
     * transaction begins. Otherwise rows are appended in one transaction per item whenever no
     * caller transaction is open.
     */
    fun addWalletTransaction(response: WalletTransactions?) {
        val historyResonse = response?.data ?: ArrayList()
        for (point in historyResonse) {
            val isRealmInTransaction = realm.isInTransaction
            if (!isRealmInTransaction) {
                realm.beginTransaction()
            }
            val data = realm.createObject(WalletTransaction::class.java)
            data.payment_id = point.payment_id
            data.userid = point.userid
            data.amount = point.amount
            data.gateway = point.gateway
            data.gateway_status = point.gateway_status
            data.payment_type = point.payment_type
            data.date_created = point.date_created
            data.date_created_tz = point.date_created_tz
            data.type = point.type
            data.remarks = point.remarks
            data.wallet_status = point.wallet_status
            // wallet_transaction is read through getWalletTransaction() rather than directly.
            data.wallet_transaction = point.getWalletTransaction()
            data.is_free = point.is_free
            data.bank_name = point.bank_name
            data.bookingid = point.bookingid
            data.from = point.from
            data.to = point.to
            data.airline_br = point.airline_br
            data.expiration_date = point.expiration_date
            data.flight_type = point.flight_type
            data.currency = point.currency
            data.adult = point.adult
            data.children = point.children
            data.infant = point.infant
            data.campaignid = point.campaignid
            data.campaign_name = point.campaign_name
            data.bank_name_ar = point.bank_name_ar
            data.booking_flight_type = point.booking_flight_type
            data.bank_transfer_id = point.bank_transfer_id
            if (!isRealmInTransaction) {
                realm.commitTransaction()
            }
        }
    }

    /**
     * Returns the managed Passenger with this passengerid, or null. When there are duplicates,
     * which savePassengers can produce, the first row found is returned. saveChatMessage and
     * updateChatMessage call this inside their transactions to link an existing passenger to a
     * change request.
     */
    fun getPassengerById(passengerID: String?): Passenger? {
        return realm.where(Passenger::class.java).equalTo("passengerid", passengerID).findFirst()
    }

    /**
     * Returns a detached copy of the first Booking with this id. copyFromRealm copies the whole
     * object graph by default, so the linked lists come along too. Edits to the copy are not saved
     * unless they are written back.
     */
    fun getBookingDetailsById(bookingID: String?): Booking? {
        val bookingInDb = realm.where(Booking::class.java).equalTo("bookingid", bookingID).findFirst()
        return if (bookingInDb != null) {
            realm.copyFromRealm(bookingInDb)
        } else null
    }

    /**
     * Stores a booking that the server marks as unavailable. It uses the same delete-then-create
     * step as saveBookingDetails, but sets isAvailable to false, keeps edit and deduction data as
     * JSON, and builds legs from bookingPreference rather than from the itinerary. Nested fields
     * are read without null checks, so data, bookingDetail, contactData, passengersData,
     * bookingPreference and the itinerary must all be present.
     */
    fun saveBookingsWithUnavailable(response: UnavailableBookingDetails?) {
        if (response == null) {
            return
        }
        val gson = Gson()
        if (realm.isInTransaction) realm.where(Booking::class.java).equalTo("bookingid", response.data.bookingDetail.bookingid).findAll().deleteAllFromRealm()
        else realm.executeTransaction { realm -> realm.where(Booking::class.java).equalTo("bookingid", response.data.bookingDetail.bookingid).findAll().deleteAllFromRealm() }
        val isRealmInTransaction = realm.isInTransaction
        if (!isRealmInTransaction) {
            realm.beginTransaction()
        }
        val booking = realm.createObject(Booking::class.java)
        booking.bookingid = response.data.bookingDetail.bookingid
        booking.one_or_ret = response.data.bookingDetail.one_or_ret
        booking.from = response.data.bookingDetail.from
        booking.to = response.data.bookingDetail.to
        booking.adult = response.data.bookingDetail.adult
        booking.children = response.data.bookingDetail.children
        booking.infant = response.data.bookingDetail.infant
        booking.status = response.data.bookingDetail.status
        booking.airline_br = response.data.bookingDetail.airline_br
        booking.sadad_ref = response.data.bookingDetail.sadad_ref
        booking.sadad_deadline = response.data.bookingDetail.sadad_deadline
        booking.currency = response.data.bookingDetail.currency
        booking.is_favorite = response.data.bookingDetail.is_favorite
        booking.rebook_counter = response.data.bookingDetail.rebook_counter
        booking.total = response.data.bookingDetail.total
        booking.has_error = response.data.bookingDetail.has_error
        booking.has_credit = response.data.bookingDetail.has_credit
        booking.is_archive = response.data.bookingDetail.is_archive
        booking.is_expired = response.data.bookingDetail.is_expired
        booking.is_hawk = response.data.bookingDetail.is_hawk
        booking.is_ticket_buying = response.data.bookingDetail.is_ticket_buying
        booking.error_msg = response.data.bookingDetail.error_msg
        booking.sms_notification = response.data.bookingDetail.sms_notification
        booking.payment_gateway = response.data.bookingDetail.payment_gateway
        booking.ticketing_deadline = response.data.bookingDetail.ticketing_deadline
        booking.ticketing_deadline_tz = response.data.bookingDetail.ticketing_deadline_tz
        booking.is_booking = response.data.bookingDetail.is_booking
        booking.date = response.data.bookingDetail.date
        booking.ret_date = response.data.bookingDetail.ret_date
        // is_editable is stored as text via toString().
        booking.is_editable = response.data.bookingDetail.is_editable.toString()
        booking.max_price = response.data.bookingDetail.max_price
        // Payment choices and deductions are saved as JSON text, not split into fields the way
        // saveBookingDetails does for split payments.
        booking.edit_payment_method = gson.toJson(response.data.bookingDetail.edit_payment_methods)
        booking.payment_deduction_details = gson.toJson(response.data.payment_deduction_details)
        booking.isAvailable = false
        // purchase_card is round-tripped through Gson. When it serializes to the text "false", no
        // card is read; any other JSON, such as an object with the card fields, is parsed into
        // CreditCards. A null field serializes to "null", which Gson parses back to null, so no
        // card fields are set then either.
        val creditCardStr = gson.toJson(response.data.bookingDetail.purchase_card)
        var creditCard: CreditCards? = null
        if (creditCardStr != "false") {
            creditCard = gson.fromJson(creditCardStr, CreditCards::class.java)
        }
        if (creditCard != null) {
            booking.cc_number = creditCard.cc_number
            booking.cc_name = creditCard.cc_name
            booking.cc_brand = creditCard.cc_brand
            booking.cc_expiration = creditCard.cc_expiration
        }
        // Uses the same contact rule as saveBookingDetails: match on country and number, reuse a
        // match without updating it, and create a row otherwise.
        val existingContactInfo = realm.where(ContactInfo::class.java).equalTo("phone1_country", response.data.contactData.phone1_country).equalTo("phone1_no", response.data.contactData.phone1_no).findFirst()
        if (existingContactInfo == null) {
            val contactInfo = realm.createObject(ContactInfo::class.java)
            contactInfo.email = response.data.contactData.email
            contactInfo.phone1_no = response.data.contactData.phone1_no
            contactInfo.phone1_country = response.data.contactData.phone1_country
            booking.contactInfo = contactInfo
        } else {
            booking.contactInfo = existingContactInfo
        }
        // Uses the same passenger reuse as saveBookingDetails, but a new PassengerBooking created
        // here gets no travel document fields.
        for (i in response.data.passengersData.indices) {
            val ps = response.data.passengersData[i]
            val existingPassenger = realm.where(PassengerBooking::class.java).equalTo("passengerid", ps.passengerid).findFirst()
            if (existingPassenger == null) {
                val p = realm.createObject(PassengerBooking::class.java)
                p.first_name = ps.first_name
                p.family_name = ps.family_name
                p.nationality = ps.nationality
                p.alfursan_no = ps.alfursan_no
                p.type = ps.type
                p.need_assistant = ps.need_assistant
                p.bpassid = ps.bpassid
                p.passengerid = ps.passengerid
                p.pax = ps.pax
                booking.passengers.add(p)
            } else {
                booking.passengers.add(existingPassenger)
            }
        }
        booking.totalpassengers = response.data.passengersData.size.toString()
        // Every outbound preference becomes a new OutBound, in preference order, with no ID and no
        // lookup. Its departure, arrival and marketCode come from the first itinerary leg with the
        // same flight_no. Example: preference flight X1 with itinerary legs X1 then X2 takes X1's
        // airports; with no matching leg, those three fields stay unset.
        for (i in response.data.bookingPreference.outbound.indices) {
            val outBound = realm.createObject(OutBound::class.java)
            val preferenceOut = response.data.bookingPreference.outbound[i]
            outBound.pref_id = preferenceOut.pref_id
            outBound.bookingid = preferenceOut.bookingid
            outBound.dep_date = preferenceOut.dep_date
            outBound.dep_time = preferenceOut.dep_time
            outBound.arr_date = preferenceOut.arr_date
            outBound.arr_time = preferenceOut.arr_time
            // max_duration is kept as text.
            outBound.max_duration = preferenceOut.max_duration.toString()
            outBound.max_stop = preferenceOut.max_stop
            outBound.airline = preferenceOut.airline
            outBound.flight_no = preferenceOut.flight_no
            outBound.group = preferenceOut.group
            outBound.status = preferenceOut.status
            outBound.is_max_price = preferenceOut.is_max_price
            outBound.max_price = preferenceOut.max_price
            outBound.available = preferenceOut.available
            outBound.date_created = preferenceOut.date_created
            outBound.date_updated = preferenceOut.date_updated
            outBound.cabin_equivalent = preferenceOut.cabin_equivalent
            outBound.cabins = preferenceOut.cabin_equivalent
            for (outB in response.data.itenerary.outbound) {
                if (preferenceOut.flight_no == outB.flight_no) {
                    outBound.departure = outB.departure
                    outBound.arrival = outB.arrival
                    outBound.marketCode = outB.marketCode
                    break
                }
            }
            booking.outBounds.add(outBound)
        }
        // Inbound preferences follow the same oneway rule and the same flight_no matching as the
        // outbound ones.
        if (response.data.bookingDetail.one_or_ret != "oneway") {
            for (i in response.data.bookingPreference.inbound.indices) {
                val inBound = realm.createObject(InBound::class.java)
                val preferenceIn = response.data.bookingPreference.inbound[i]
                inBound.pref_id = preferenceIn.pref_id
                inBound.bookingid = preferenceIn.bookingid
                inBound.dep_date = preferenceIn.dep_date
                inBound.dep_time = preferenceIn.dep_time
                inBound.arr_date = preferenceIn.arr_date
                inBound.arr_time = preferenceIn.arr_time
                inBound.max_duration = preferenceIn.max_duration.toString()
                inBound.max_stop = preferenceIn.max_stop
                inBound.airline = preferenceIn.airline
                inBound.flight_no = preferenceIn.flight_no
                inBound.group = preferenceIn.group
                inBound.status = preferenceIn.status
                inBound.is_max_price = preferenceIn.is_max_price
                inBound.max_price = preferenceIn.max_price
                inBound.available = preferenceIn.available
                inBound.date_created = preferenceIn.date_created
                inBound.date_updated = preferenceIn.date_updated
                inBound.cabin_equivalent = preferenceIn.cabin_equivalent
                inBound.cabins = preferenceIn.cabin_equivalent
                for (inB in response.data.itenerary.inbound) {
                    if (preferenceIn.flight_no == inB.flight_no) {
                        inBound.departure = inB.departure
                        inBound.arrival = inB.arrival
                        inBound.marketCode = inB.marketCode
                        break
                    }
                }
                booking.inBounds.add(inBound)
            }
        }
        if (!isRealmInTransaction) {
            realm.commitTransaction()
        }
    }

    /**
     * Stores a waitlist booking from raw JSON. Gson parses the object into QuickBookingDetails for
     * the main fields, and the same raw JSON is walked again for preferred_airline. Unlike
     * saveBookingsWithUnavailable, this creates no OutBound or InBound rows; the booking
     * preferences are kept only as JSON text. A JSONException is thrown when a preferred_airline
     * value is not an array, or when its first element is not an object.
     */
    @Throws(JSONException::class)
    fun saveWaitlistBooking(jsonQuickBooking: JSONObject?) {
        if (jsonQuickBooking == null) {
            return
        }
        // The JSONObject is turned back into text so that Gson can map it onto the model classes.
        val response = jsonQuickBooking.toString()
        val gson = Gson()
        val jsonObjectResponse = gson.fromJson(response, QuickBookingDetails::class.java)
        // Uses the same replace-by-bookingid step as saveBookingDetails, before the new row is
        // created.
        if (realm!!.isInTransaction) realm!!.where(Booking::class.java).equalTo("bookingid", jsonObjectResponse.data.bookingDetail.bookingid).findAll().deleteAllFromRealm()
        else realm!!.executeTransaction { realm -> realm.where(Booking::class.java).equalTo("bookingid", jsonObjectResponse.data.bookingDetail.bookingid).findAll().deleteAllFromRealm() }
        val isRealmInTransaction = realm!!.isInTransaction
        if (!isRealmInTransaction) realm!!.beginTransaction()
        val booking = realm!!.createObject(Booking::class.java)
        booking.bookingid = jsonObjectResponse.data.bookingDetail.bookingid
        booking.one_or_ret = jsonObjectResponse.data.bookingDetail.one_or_ret
        booking.from = jsonObjectResponse.data.bookingDetail.from
        booking.to = jsonObjectResponse.data.bookingDetail.to
        booking.adult = jsonObjectResponse.data.bookingDetail.adult
        booking.children = jsonObjectResponse.data.bookingDetail.children
        booking.infant = jsonObjectResponse.data.bookingDetail.infant
        booking.status = jsonObjectResponse.data.bookingDetail.status
        booking.airline_br = jsonObjectResponse.data.bookingDetail.airline_br
        booking.sadad_ref = jsonObjectResponse.data.bookingDetail.sadad_ref
        booking.sadad_deadline = jsonObjectResponse.data.bookingDetail.sadad_deadline
        booking.currency = jsonObjectResponse.data.bookingDetail.currency
        booking.is_favorite = jsonObjectResponse.data.bookingDetail.is_favorite
        booking.rebook_counter = jsonObjectResponse.data.bookingDetail.rebook_counter
        booking.total = jsonObjectResponse.data.bookingDetail.total
        booking.has_error = jsonObjectResponse.data.bookingDetail.has_error
        booking.has_credit = jsonObjectResponse.data.bookingDetail.has_credit
        booking.is_archive = jsonObjectResponse.data.bookingDetail.is_archive
        booking.is_expired = jsonObjectResponse.data.bookingDetail.is_expired
        booking.is_hawk = jsonObjectResponse.data.bookingDetail.is_hawk
        booking.is_ticket_buying = jsonObjectResponse.data.bookingDetail.is_ticket_buying
        booking.error_msg = jsonObjectResponse.data.bookingDetail.error_msg
        booking.sms_notification = jsonObjectResponse.data.bookingDetail.sms_notification
        booking.payment_gateway = jsonObjectResponse.data.bookingDetail.payment_gateway
        booking.ticketing_deadline = jsonObjectResponse.data.bookingDetail.ticketing_deadline
        booking.ticketing_deadline_tz = jsonObjectResponse.data.bookingDetail.ticketing_deadline_tz
        booking.is_booking = jsonObjectResponse.data.bookingDetail.is_booking
        booking.date = jsonObjectResponse.data.bookingDetail.date
        booking.ret_date = jsonObjectResponse.data.bookingDetail.ret_date
        // Marked unavailable, like the bookings stored by saveBookingsWithUnavailable.
        booking.isAvailable = false
        booking.is_editable = jsonObjectResponse.data.bookingDetail.is_editable.toString()
        booking.max_price = jsonObjectResponse.data.bookingDetail.max_price
        booking.max_stop = jsonObjectResponse.data.bookingDetail.max_stop
        booking.cabin = jsonObjectResponse.data.bookingDetail.cabin
        booking.edit_payment_method = gson.toJson(jsonObjectResponse.data.bookingDetail.edit_payment_methods)
        // The whole bookingPreference section is stored here as JSON, instead of as OutBound and
        // InBound rows.
        booking.booking_preferences = gson.toJson(jsonObjectResponse.data.bookingPreference)
        booking.payment_deduction_details = gson.toJson(jsonObjectResponse.data.payment_deduction_details)
        // max_duration is copied only when the list is present and non-empty, and the value stored
        // is the one returned by maxDuration.
        if (jsonObjectResponse.data.bookingDetail.max_duration != null && jsonObjectResponse.data.bookingDetail.max_duration.size > 0) {
            booking.max_duration = jsonObjectResponse.data.bookingDetail.maxDuration
        }
        // Same purchase_card handling as saveBookingsWithUnavailable: the text "false", or a null
        // card, leaves the cc_* fields unset.
        val creditCardStr = gson.toJson(jsonObjectResponse.data.bookingDetail.purchase_card)
        var creditCard: CreditCards? = null
        if (creditCardStr != "false") {
            creditCard = gson.fromJson(creditCardStr, CreditCards::class.java)
        }
        if (creditCard != null) {
            booking.cc_number = creditCard.cc_number
            booking.cc_name = creditCard.cc_name
            booking.cc_brand = creditCard.cc_brand
            booking.cc_expiration = creditCard.cc_expiration
        }
        val existingContactInfo = realm!!.where(ContactInfo::class.java).equalTo("phone1_country", jsonObjectResponse.data.contactData.phone1_country).equalTo("phone1_no", jsonObjectResponse.data.contactData.phone1_no).findFirst()
        if (existingContactInfo == null) {
            val contactInfo = realm!!.createObject(ContactInfo::class.java)
            contactInfo.email = jsonObjectResponse.data.contactData.email
            contactInfo.phone1_no = jsonObjectResponse.data.contactData.phone1_no
            contactInfo.phone1_country = jsonObjectResponse.data.contactData.phone1_country
            booking.contactInfo = contactInfo
        } else {
            booking.contactInfo = existingContactInfo
        }
        for (ps in jsonObjectResponse.data.passengersData) {
            val existingPassenger = realm!!.where(PassengerBooking::class.java).equalTo("passengerid", ps.passengerid).findFirst()
            if (existingPassenger == null) {
                val p = realm!!.createObject(PassengerBooking::class.java)
                p.first_name = ps.first_name
                p.family_name = ps.family_name
                p.nationality = ps.nationality
                p.alfursan_no = ps.alfursan_no
                p.type = ps.type
                p.need_assistant = ps.need_assistant
                p.bpassid = ps.bpassid
                p.passengerid = ps.passengerid
                p.pax = ps.pax
                booking.passengers.add(p)
            } else {
                booking.passengers.add(existingPassenger)
            }
        }
        // The Gson field only signals that preferred airlines exist. Their contents are read from
        // the raw JSON, where preferred_airline is an object whose keys each hold an array of
        // airlines.
        if (jsonObjectResponse.data.bookingDetail.preferred_airline != null) {
            val jsonPreferredAirlines = jsonQuickBooking.getJSONObject("data").getJSONObject("bookingDetail").optJSONObject("preferred_airline")
            if (jsonPreferredAirlines != null) {
                // names() is null for an object without keys, in which case no airline is linked.
                val keys = jsonPreferredAirlines.names()
                if (keys != null) {
                    for (i in 0 until keys.length()) {
                        val key = keys.getString(i)
                        val jsonArray = jsonPreferredAirlines.getJSONArray(key)
                        // Only the first airline of each non-empty array is used, and empty arrays
                        // add nothing. Example: {"k1":[A,B],"k2":[]} links only A.
                        if (jsonArray.length() > 0) {
                            val objAirline = jsonArray.getJSONObject(0)
                            val airline = gson.fromJson(objAirline.toString(), Airline::class.java)
                            // PreferredAirlines rows are shared by airline_id. An existing row is
                            // linked as stored; otherwise a new row is created with the id, the
                            // IATA code and both names.
                            val preferredAirlines = realm!!.where(PreferredAirlines::class.java).equalTo("airline_id", airline.airline_id).findFirst()
                            if (preferredAirlines == null) {
                                val newAirline = realm!!.createObject(PreferredAirlines::class.java)
                                newAirline.airline_id = airline.airline_id
                                newAirline.iata = airline.iata
                                newAirline.name = airline.name
                                newAirline.name_ar = airline.name_ar
                                booking.preferredAirlines.add(newAirline)
                            } else {
                                booking.preferredAirlines.add(preferredAirlines)
                            }
                        }
                    }
                }
            }
        }
        // Counts every passenger entry in the response, whether it was reused or newly created.
        booking.totalpassengers = jsonObjectResponse.data.passengersData.size.toString()
        if (!isRealmInTransaction) realm!!.commitTransaction()
    }

    /**
     * Returns detached copies of every route, sorted by code. findAllAsync starts the query in the
     * background and load() blocks until it finishes, so the copy below sees the complete results.
     */
    val allRoutes: ArrayList<CountryRoute>
        get() {
            val results = realm!!.where(CountryRoute::class.java).sort("code").findAllAsync()
            results.load()
            val routes = ArrayList<CountryRoute>()
            routes.addAll(realm!!.copyFromRealm(results))
            return routes
        }

    /**
     * Matches routes whose name or address contains the text, case-sensitively, since that is the
     * default for contains. The results are managed objects, loaded by load() before the list is
     * built.
     */
    fun getRouteBy(airportName: String?): ArrayList<CountryRoute> {
        val results = realm!!.where(CountryRoute::class.java).contains("name", airportName).or().contains("address", airportName).findAllAsync()
        results.load()
        return ArrayList(results)
    }

    /**
     * Returns detached copies of every chat stored for this user, unsorted. Changes to the copies
     * do not reach Realm.
     */
    fun getAllMessageChatsByUserId(userID: String?): ArrayList<MessageChat> {
        val chatsResult = realm!!.where(MessageChat::class.java).equalTo("userid", userID).findAll()
        val chats = realm!!.copyFromRealm(chatsResult)
        return ArrayList(chats)
    }

    /**
     * Looks up a message by its server _id and returns a detached copy, or null when there is
     * none.
     */
    fun getMessageChatById(chatId: String?): MessageChat? {
        val chatResult = realm!!.where(MessageChat::class.java).equalTo("_id", chatId).findFirst()
        return if (chatResult != null) {
            realm!!.copyFromRealm(chatResult)
        } else null
    }

    /**
     * Works like getMessageChatById, but matches the exact date_created text. When several
     * messages match, only the first is returned.
     */
    fun getMessageChatByTimeStamp(timeStamp: String?): MessageChat? {
        val chatResult = realm!!.where(MessageChat::class.java).equalTo("date_created", timeStamp).findFirst()
        return if (chatResult != null) {
            realm!!.copyFromRealm(chatResult)
        } else null
    }

    /**
     * Matches code exactly and case-sensitively, unlike getCountryByCode. A found route is
     * returned as a detached copy; otherwise a new, empty CountryRoute comes back, never null.
     * This is what lets saveBookingDetails read airport names without checks.
     */
    fun getRouteByCode(code: String?): CountryRoute {
        val countryRouteResult = realm!!.where(CountryRoute::class.java).equalTo("code", code).findFirst()
        return if (countryRouteResult != null) {
            realm!!.copyFromRealm(countryRouteResult)
        } else CountryRoute()
    }

    /**
     * Builds a Country for every stored route, copying names, addresses, coordinates (lon becomes
     * lng) and grouping data. Results come back in the table's stored order, not sorted.
     */
    val allRealmRoutes: ArrayList<Country>
        get() {
            val results = realm!!.where(CountryRoute::class.java).findAllAsync()
            results.load()
            val countries = ArrayList<Country>()
            for (countryRoute in results) {
                val country = Country()
                country.code = countryRoute.code
                country.name = countryRoute.name
                country.name_ar = countryRoute.name_ar
                country.address = countryRoute.address
                country.address_ar = countryRoute.address_ar
                country.country = countryRoute.country
                country.country_ar = countryRoute.country_ar
                country.lat = countryRoute.lat
                country.lng = countryRoute.lon
                val code = countryRoute.code
                // The group letter is the first character of the route code, in upper case.
                // Locale.ENGLISH keeps it independent of the device language. Example: code abc
                // gives A. An empty code would make substring throw.
                val sectionLetter = code.substring(0, 1).uppercase(Locale.ENGLISH)
                // The letter is looked up in LoadRoutesUtil's section map. A letter missing from
                // the map makes the !! below throw, so every stored code must start with a
                // character the map knows.
                val position = LoadRoutesUtil.getInstance(mContext).hmSectionIndexing[sectionLetter]
                country.sectionIndex = position!!
                country.sectionLetter = sectionLetter
                countries.add(country)
            }
            return countries
        }

    /**
     * Finds routes whose name, address, state, country or code starts with the term, ignoring
     * case, sorted by code. Without an exclusion code, that result is returned as copies. With
     * one, a second query adds notEqualTo on code, the loop below filters again, and only that
     * filtered list is returned.
     */
    fun getCountryBy(searchTerm: String?, codeToExcempt: String): ArrayList<CountryRoute> {
        val countryRoutes = ArrayList<CountryRoute>()
        // Prefix matching uses Case.INSENSITIVE on five fields joined by or(). The result is
        // copied out of Realm before the list is built.
        val countryRoutesResult1 = realm!!.where(CountryRoute::class.java).beginsWith("name", searchTerm, Case.INSENSITIVE).or().beginsWith("address", searchTerm, Case.INSENSITIVE).or().beginsWith("state", searchTerm, Case.INSENSITIVE).or().beginsWith("country", searchTerm, Case.INSENSITIVE).or().beginsWith("code", searchTerm, Case.INSENSITIVE).sort("code", Sort.ASCENDING).findAllAsync()
        countryRoutesResult1!!.load()
        val countryRoutes1 = realm!!.copyFromRealm(countryRoutesResult1)
        countryRoutes.addAll(countryRoutes1)
        // TextUtils.isEmpty treats an empty exclusion code as no exclusion at all.
        if (!TextUtils.isEmpty(codeToExcempt)) {
            val result = realm!!.where(CountryRoute::class.java).beginsWith("name", searchTerm, Case.INSENSITIVE).or().beginsWith("address", searchTerm, Case.INSENSITIVE).or().beginsWith("state", searchTerm, Case.INSENSITIVE).or().beginsWith("country", searchTerm, Case.INSENSITIVE).or().beginsWith("code", searchTerm, Case.INSENSITIVE).notEqualTo("code", codeToExcempt, Case.INSENSITIVE).sort("code", Sort.ASCENDING).findAllAsync()
            result!!.load()
            val countryRoutes2 = realm!!.copyFromRealm(result)
            // The first query's results are dropped here, so with an exclusion code only the rows
            // that pass the filter below are returned.
            countryRoutes.clear()
            if (countryRoutes2.size > 0) {
                for (countryRoute in countryRoutes2) {
                    // Whatever the query returned, this loop removes every row whose code equals
                    // codeToExcempt once both are upper-cased with English rules. Example:
                    // exclusion code abc drops a row coded ABC.
                    if (!TextUtils.equals(codeToExcempt.uppercase(Locale.ENGLISH), countryRoute.code.uppercase(Locale.ENGLISH)))
                        countryRoutes.add(countryRoute)
                }
            }
        }
        return ArrayList(countryRoutes)
    }

    /**
     * Matches the code exactly, ignoring case. Returns the managed route or null, so the result
     * can only be read while this instance is open.
     */
    fun getCountryByCode(code: String?): CountryRoute? {
        return realm!!.where(CountryRoute::class.java).equalTo("code", code, Case.INSENSITIVE).findFirst()
    }

    /**
     * Works like getCountryBy, with the same prefix search and exclusion filtering, but both
     * queries are sorted by address instead of by code.
     */
    fun getCountryByCodePriority(query: String?, codeToExclude: String): ArrayList<CountryRoute> {
        val countryRoutes = ArrayList<CountryRoute>()
        val countryRoutesResult1 = realm!!.where(CountryRoute::class.java).beginsWith("name", query, Case.INSENSITIVE).or().beginsWith("address", query, Case.INSENSITIVE).or().beginsWith("state", query, Case.INSENSITIVE).or().beginsWith("country", query, Case.INSENSITIVE).or().beginsWith("code", query, Case.INSENSITIVE).sort("address", Sort.ASCENDING).findAllAsync()
        countryRoutesResult1!!.load()
        val countryRoutes1 = realm!!.copyFromRealm(countryRoutesResult1)
        countryRoutes.addAll(countryRoutes1)
        if (!TextUtils.isEmpty(codeToExclude)) {
            val result = realm!!.where(CountryRoute::class.java).beginsWith("name", query, Case.INSENSITIVE).or().beginsWith("address", query, Case.INSENSITIVE).or().beginsWith("state", query, Case.INSENSITIVE).or().beginsWith("country", query, Case.INSENSITIVE).or().beginsWith("code", query, Case.INSENSITIVE).notEqualTo("code", codeToExclude, Case.INSENSITIVE).sort("address", Sort.ASCENDING).findAllAsync()
            result!!.load()
            val countryRoutes2 = realm!!.copyFromRealm(result)
            countryRoutes.clear()
            if (countryRoutes2.size > 0) {
                for (countryRoute in countryRoutes2) {
                    if (!TextUtils.equals(codeToExclude.uppercase(Locale.ENGLISH), countryRoute.code.uppercase(Locale.ENGLISH)))
                        countryRoutes.add(countryRoute)
                }
            }
        }
        return ArrayList(countryRoutes)
    }

    /**
     * Always creates a new Passenger row, even when one with this passengerid already exists.
     * Calling it twice for the same passenger leaves two rows, and getPassengerById then returns
     * whichever it finds first. Joins an open transaction, or commits its own.
     */
    fun savePassengers(p: com.syribex.flyakeed.ApiModels.Passenger) {
        val isRealmInTransaction = realm!!.isInTransaction
        if (!isRealmInTransaction) {
            realm!!.beginTransaction()
        }
        val passenger = realm!!.createObject(Passenger::class.java)
        passenger.passengerid = p.passengerid
        passenger.userid = p.userid
        passenger.type = p.type
        passenger.title = p.title
        passenger.first_name = p.first_name
        passenger.family_name = p.family_name
        passenger.nationality = p.nationality
        passenger.alfursan_no = p.alfursan_no
        passenger.dob = p.dob
        passenger.id_type = p.id_type
        passenger.id_issuing_country = p.id_issuing_country
        passenger.country_of_birth = p.country_of_birth
        passenger.id_expiration = p.id_expiration
        passenger.id_number = p.id_number
        passenger.status = p.status
        passenger.need_assistant = p.need_assistant
        passenger.passport_number = p.passport_number
        passenger.passport_issuing_country = p.passport_issuing_country
        passenger.passport_expiration = p.passport_expiration
        passenger.passport_only = p.passport_only
        passenger.date_created = p.date_created
        passenger.date_updated = p.date_updated
        passenger.used_counter = p.used_counter
        passenger.sectionIndex = p.sectionIndex
        passenger.sectionLetter = p.sectionLetter
        passenger.bpassid = p.bpassid
        passenger.pax = p.pax
        passenger.email = p.email
        passenger.tour_code = p.tour_code
        if (!isRealmInTransaction) {
            realm!!.commitTransaction()
        }
    }

    /**
     * Creates a new Guest row from a hotel guest response, with no duplicate check; allGuests
     * reads these rows back.
     */
    fun saveGuests(p: GuestsResponse.Guest) {
        val isRealmInTransaction = realm!!.isInTransaction
        if (!isRealmInTransaction) {
            realm!!.beginTransaction()
        }
        val passenger = realm!!.createObject(Guest::class.java)
        passenger.passengerid = p.passengerid
        passenger.type = p.type
        passenger.title = p.title
        passenger.firstname = p.firstname
        passenger.lastname = p.lastname
        passenger.nationality = p.nationality
        passenger.residence = p.residence
        passenger.birthdate = p.birthdate
        passenger.age = p.age
        passenger.email = p.email
        if (!isRealmInTransaction) {
            realm!!.commitTransaction()
        }
    }

    /**
     * Creates a new CountryRoute copied from c, adding the grouping letter and its position from
     * LoadRoutesUtil's section map; these are the same values allRealmRoutes derives when reading.
     * There is no lookup by code, so saving the same route twice stores it twice.
     */
    fun saveRoute(c: CountryRoute) {
        val isRealmInTransaction = realm!!.isInTransaction
        if (!isRealmInTransaction) {
            realm!!.beginTransaction()
        }
        // The letter is computed before the row is created. c.code must be non-empty, or substring
        // throws. Example: code xyz gives X.
        val sectionLetter = c.code.substring(0, 1).uppercase(Locale.ENGLISH)
        val countryRoute = realm!!.createObject(CountryRoute::class.java)
        countryRoute.code = c.code
        countryRoute.airport_id = c.airport_id
        countryRoute.type = c.type
        countryRoute.is_sub = c.is_sub
        countryRoute.city_code = c.city_code
        countryRoute.city_id = c.city_id
        countryRoute.address = c.address
        countryRoute.address_ar = c.address_ar
        countryRoute.country = c.country
        countryRoute.country_ar = c.country_ar
        countryRoute.name = c.name
        countryRoute.name_ar = c.name_ar
        countryRoute.state = c.state
        countryRoute.lat = c.lat
        countryRoute.lon = c.lon
        countryRoute.is_arabic = c.is_arabic
        countryRoute.sectionIndex = LoadRoutesUtil.getInstance(mContext).hmSectionIndexing[sectionLetter]
        countryRoute.sectionLetter = sectionLetter
        if (!isRealmInTransaction) {
            realm!!.commitTransaction()
        }
    }

    /**
     * Stores one chat message with its sender, optional audio info, payment or option extras,
     * events, attachment size and change request, all in one transaction unless the caller has one
     * open. Each part becomes a new linked row; only change-request passengers are looked up and
     * reused. updateChatMessage below applies the same mapping to a message that is already
     * stored.
     */
    fun saveChatMessage(m: com.syribex.flyakeed.ApiModels.MessageChat) {
        val isRealmInTransaction = realm!!.isInTransaction
        if (!isRealmInTransaction) {
            realm!!.beginTransaction()
        }
        val chatMessage = realm!!.createObject(MessageChat::class.java)
        // The local index comes from nextIndexMessageChat, one above the highest index stored.
        // Messages saved through this method therefore get rising indexes that do not depend on
        // the server _id.
        chatMessage.index = nextIndexMessageChat
        chatMessage._id = m._id
        chatMessage.__v = m.__v
        chatMessage.date_created = m.date_created
        chatMessage.date_updated = m.date_updated
        chatMessage.message = m.message
        chatMessage.message_ar = m.message_ar
        chatMessage.userid = m.userid
        chatMessage.isSending = m.isSending
        chatMessage.pending_id = m.pending_id
        chatMessage.device_interface = m.device_interface
        chatMessage.guest_id = m.guest_id
        chatMessage.original_filename = m.original_filename
        chatMessage.mime = m.mime
        chatMessage.status = m.status
        chatMessage.type = m.type
        chatMessage.ticket_id = m.ticket_id
        chatMessage.isTodayChat = m.isTodayChat
        chatMessage.has_thumbnail = m.has_thumbnail
        chatMessage.thumbnail = m.thumbnail
        chatMessage.isImage = m.isImage
        val sender = realm!!.createObject(Sender::class.java)
        if (m.sender != null) {
            // An empty or null ip is stored as an empty string.
            sender.ip = if (!TextUtils.isEmpty(m.sender.ip)) m.sender.ip else ""
            sender.type = m.sender.getSenderType()
            sender.image_url = m.sender.image_url
            sender.email = m.sender.email
            sender.last_name = m.sender.last_name
            sender.first_name = m.sender.first_name
            sender.userid = m.sender.userid
            // message_id ties this sender to the message's _id, which is the key
            // getSenderByMessageId looks up. Senders written by updateChatMessage carry indexMsg
            // instead.
            sender.message_id = m._id
            chatMessage.sender.add(sender)
        }
        // When isAudio is true, audio_info is read without a null check, so it must be present.
        if (m.isAudio) {
            val audioInfo = realm!!.createObject(AudioInfo::class.java)
            audioInfo.duration_formatted = m.audio_info.duration_formatted
            audioInfo.probe_score = m.audio_info.probe_score
            audioInfo.bit_rate = m.audio_info.bit_rate
            audioInfo.size = m.audio_info.size
            audioInfo.duration = m.audio_info.duration
            audioInfo.start_time = m.audio_info.start_time
            audioInfo.format_long_name = m.audio_info.format_long_name
            audioInfo.format_name = m.audio_info.format_name
            audioInfo.nb_programs = m.audio_info.nb_programs
            audioInfo.nb_streams = m.audio_info.nb_streams
            chatMessage.audioInfos.add(audioInfo)
        }
        // Extra payment and option data is copied only for these three message kinds. The esal_*
        // fields come from the same extraData object; for example, bill_id goes into esal_bill_id.
        if (m.isOptions || m.isChangePayment || m.isSadadInstructions) {
            val messageChatExtraData = m.extraData
            if (messageChatExtraData != null) {
                chatMessage.fees = messageChatExtraData.fees
                chatMessage.bookingid = messageChatExtraData.bookingid
                chatMessage.currency = messageChatExtraData.currency
                chatMessage.total = messageChatExtraData.total
                chatMessage.event = messageChatExtraData.event
                chatMessage.change_request_id = messageChatExtraData.change_request_id
                chatMessage.action = messageChatExtraData.action
                chatMessage.payment_id = messageChatExtraData.payment_id
                chatMessage.booking_sadad_id = messageChatExtraData.booking_sadad_id
                chatMessage.esal_bill_id = messageChatExtraData.bill_id
                chatMessage.esal_bill_expiration = messageChatExtraData.bill_expiration
                chatMessage.esal_status = messageChatExtraData.status
                chatMessage.esal_created_at = messageChatExtraData.created_at
                chatMessage.esal_updated_at = messageChatExtraData.updated_at
                chatMessage.esal_status_message = messageChatExtraData.status_message
                chatMessage.esal_type = messageChatExtraData.type
                chatMessage.esal_biller_name = messageChatExtraData.esal_biller_name
                chatMessage.is_esal_completed = messageChatExtraData.completed
                chatMessage.messageIdToCompleteEsal = messageChatExtraData.messageIdToCompleteEsal
            }
            // Each event becomes a new Event row, in message order. The token is taken from
            // event.data only when data is present.
            if (m.events != null && m.events.size > 0) {
                for (event in m.events) {
                    val e = realm!!.createObject(Event::class.java)
                    if (event.data != null) e.token = event.data.token
                    e.action = event.action
                    e.message = event.message
                    e.message_ar = event.message_ar
                    e.selected = event.selected
                    e.token_data = event.token_data
                    e.type = event.type
                    chatMessage.events.add(e)
                }
            }
        }
        // The attachment size is stored as text, and only for file messages with a positive size.
        // The page count is added when document_info exists.
        if (m.isFile() && m.attachment_size > 0) {
            chatMessage.attachment_size = m.attachment_size.toString()
            if (m.document_info != null) chatMessage.number_of_pages = m.document_info.number_of_pages.toString()
        }
        // The change request copies its fees, payment and validity data, with valid_time split
        // into a duration and a text value. It then links passengers and itinerary legs.
        if (m.isChangeRequest && m.change_request_data != null) {
            val changeRequest = realm!!.createObject(ChangeRequest::class.java)
            changeRequest.expiry_date = m.change_request_data.expiry_date
            changeRequest.duration = m.change_request_data.valid_time.duration
            changeRequest.value = m.change_request_data.valid_time.value.toString()
            changeRequest.ask_user = m.change_request_data.ask_user
            changeRequest.service_fee = m.change_request_data.service_fee
            changeRequest.airline_fee = m.change_request_data.airline_fee
            changeRequest.ticket_price_diff = m.change_request_data.ticket_price_diff
            changeRequest.bookingid = m.change_request_data.bookingid
            changeRequest.booking_ref = m.change_request_data.booking_ref
            changeRequest.payment_id = m.change_request_data.payment_id
            changeRequest.payment_method = m.change_request_data.payment_method
            changeRequest.payment_status = m.change_request_data.payment_status
            changeRequest.user_admin_id = m.change_request_data.user_admin_id
            changeRequest.change_request_id = m.change_request_data.change_request_id
            changeRequest.date_created = m.change_request_data.date_created
            changeRequest.date_updated = m.change_request_data.date_updated
            changeRequest.valid_type = m.change_request_data.valid_type
            if (m.change_request_data.passengers != null && !m.change_request_data.passengers.isEmpty()) {
                for (p in m.change_request_data.passengers) {
                    // Existing passengers are linked by passengerid. getPassengerById reads from
                    // this same instance, so it also sees passengers created earlier in this
                    // transaction.
                    val dbPassenger: Passenger? = getPassengerById(p.passengerid)
                    if (dbPassenger != null) changeRequest.passengers.add(dbPassenger) else {
                        // A passenger not yet stored is created with only its basic name and id
                        // fields. Because it lands in the Passenger table, it later shows up in
                        // allPassengers and getPassengerById too.
                        val passengers = realm!!.createObject(Passenger::class.java)
                        passengers.bpassid = p.bpassid
                        passengers.family_name = p.family_name
                        passengers.first_name = p.first_name
                        passengers.passengerid = p.passengerid
                        passengers.title = p.title
                        passengers.type = p.type
                        changeRequest.passengers.add(passengers)
                    }
                }
            }
            if (m.change_request_data.itenirary != null) {
                val itenirary = m.change_request_data.itenirary
                if (itenirary != null) {
                    val outbound = itenirary.outbound
                    if (outbound != null && !outbound.isEmpty()) {
                        for (flight in outbound) {
                            val outBound = realm!!.createObject(OutBound::class.java)
                            outBound.change_request_detail_id = flight?.change_request_detail_id
                            outBound.change_request_id = flight?.change_request_id
                            outBound.date = flight?.date
                            outBound.date_created = flight?.date_created
                            outBound.date_updated = flight?.date_updated
                            outBound.destination = flight?.destination
                            outBound.destination_city = flight?.destination_city
                            outBound.flight_number = flight?.flight_number
                            outBound.group = flight?.group
                            outBound.origin = flight?.origin
                            outBound.origin_city = flight?.origin_city
                            outBound.status = flight?.status
                            // Outbound cabin text is set only when the flight has a cabin; inbound
                            // legs below always convert cabin to text.
                            if (flight?.cabin != null) outBound.cabins = flight.cabin.toString()
                            changeRequest.outbound.add(outBound)
                        }
                    }
                    if (!itenirary.inbound.isEmpty()) {
                        for (flight in itenirary.inbound) {
                            val inBound = realm!!.createObject(InBound::class.java)
                            inBound.change_request_detail_id = flight.change_request_detail_id
                            inBound.change_request_id = flight.change_request_id
                            inBound.date = flight.date
                            inBound.date_created = flight.date_created
                            inBound.date_updated = flight.date_updated
                            inBound.destination = flight.destination
                            inBound.destination_city = flight.destination_city
                            inBound.flight_number = flight.flight_number
                            inBound.group = flight.group
                            inBound.origin = flight.origin
                            inBound.origin_city = flight.origin_city
                            inBound.status = flight.status
                            inBound.cabins = flight.cabin.toString()
                            changeRequest.inbound.add(inBound)
                        }
                    }
                }
            }
            // Each save appends one ChangeRequest to the message's list.
            chatMessage.change_request_data.add(changeRequest)
        }
        if (!isRealmInTransaction) {
            realm!!.commitTransaction()
        }
    }

    /**
     * Refreshes the stored message that has m's _id. When none exists nothing is changed, although
     * a transaction may still be opened and committed. Sender and audio info are replaced, events
     * are replaced only when new ones arrive, and a change request is appended rather than
     * replaced, so updating twice with change-request data leaves two entries. The local index is
     * left as stored.
     */
    fun updateChatMessage(m: com.syribex.flyakeed.ApiModels.MessageChat) {
        val isRealmInTransaction = realm!!.isInTransaction
        if (!isRealmInTransaction) realm!!.beginTransaction()
        val chatMessageResult = realm!!.where(MessageChat::class.java).equalTo("_id", m._id).findFirst()
        val chatMessage = chatMessageResult
        if (chatMessage != null) {
            chatMessage!!.__v = m.__v
            chatMessage.date_created = m.date_created
            chatMessage.date_updated = m.date_updated
            chatMessage.message = m.message
            chatMessage.message_ar = m.message_ar
            chatMessage.userid = m.userid
            chatMessage._id = m._id
            chatMessage.pending_id = m.pending_id
            chatMessage.device_interface = m.device_interface
            chatMessage.guest_id = m.guest_id
            chatMessage.original_filename = m.original_filename
            chatMessage.mime = m.mime
            chatMessage.status = m.status
            chatMessage.type = m.type
            chatMessage.ticket_id = m.ticket_id
            chatMessage.isTodayChat = m.isTodayChat
            chatMessage.has_thumbnail = m.has_thumbnail
            chatMessage.thumbnail = m.thumbnail
            chatMessage.isImage = m.isImage
            chatMessage.isSending = m.isSending
            val sender = realm!!.createObject(Sender::class.java)
            if (m.sender != null) {
                // Links the new sender to the message by its local index, which is the key
                // getSenderByIndex looks up. message_id is not set on this path.
                sender.indexMsg = chatMessage.index
                sender.ip = if (!TextUtils.isEmpty(m.sender.ip)) m.sender.ip else ""
                sender.type = m.sender.getSenderType()
                sender.image_url = m.sender.image_url
                sender.email = m.sender.email
                sender.last_name = m.sender.last_name
                sender.first_name = m.sender.first_name
                sender.userid = m.sender.userid
                // clear() removes only the old links; the old Sender rows stay in Realm.
                chatMessage.sender.clear()
                chatMessage.sender.add(sender)
            }
            if (m.isAudio()) {
                val audioInfo = realm!!.createObject(AudioInfo::class.java)
                audioInfo.duration_formatted = m.audio_info.duration_formatted
                audioInfo.probe_score = m.audio_info.probe_score
                audioInfo.bit_rate = m.audio_info.bit_rate
                audioInfo.size = m.audio_info.size
                audioInfo.duration = m.audio_info.duration
                audioInfo.start_time = m.audio_info.start_time
                audioInfo.format_long_name = m.audio_info.format_long_name
                audioInfo.format_name = m.audio_info.format_name
                audioInfo.nb_programs = m.audio_info.nb_programs
                audioInfo.nb_streams = m.audio_info.nb_streams
                // The old AudioInfo link is dropped the same way before the new one is added.
                chatMessage.audioInfos.clear()
                chatMessage.audioInfos.add(audioInfo)
            }
            if (m.isOptions || m.isChangePayment || m.isSadadInstructions) {
                val messageChatExtraData = m.extraData
                if (messageChatExtraData != null) {
                    chatMessage.fees = messageChatExtraData.fees
                    chatMessage.bookingid = messageChatExtraData.bookingid
                    chatMessage.currency = messageChatExtraData.currency
                    chatMessage.total = messageChatExtraData.total
                    chatMessage.event = messageChatExtraData.event
                    chatMessage.change_request_id = messageChatExtraData.change_request_id
                    chatMessage.action = messageChatExtraData.action
                    chatMessage.payment_id = messageChatExtraData.payment_id
                    chatMessage.booking_sadad_id = messageChatExtraData.booking_sadad_id
                    chatMessage.esal_bill_id = messageChatExtraData.bill_id
                    chatMessage.esal_bill_expiration = messageChatExtraData.bill_expiration
                    chatMessage.esal_status = messageChatExtraData.status
                    chatMessage.esal_created_at = messageChatExtraData.created_at
                    chatMessage.esal_updated_at = messageChatExtraData.updated_at
                    chatMessage.esal_status_message = messageChatExtraData.status_message
                    chatMessage.esal_type = messageChatExtraData.type
                    chatMessage.esal_biller_name = messageChatExtraData.esal_biller_name
                    chatMessage.is_esal_completed = messageChatExtraData.completed
                    chatMessage.messageIdToCompleteEsal = messageChatExtraData.messageIdToCompleteEsal
                }
                if (m.events != null && m.events.size > 0) {
                    // Old events are unlinked only when the update brings new ones. An update with
                    // no events keeps the stored list.
                    chatMessage.events.clear()
                    for (event in m.events) {
                        val e = realm!!.createObject(Event::class.java)
                        if (event.data != null) e.token = event.data.token
                        e.action = event.action
                        e.message = event.message
                        e.message_ar = event.message_ar
                        e.selected = event.selected
                        e.token_data = event.token_data
                        e.type = event.type
                        chatMessage.events.add(e)
                    }
                }
            }
            if (m.isFile() && m.attachment_size > 0) {
                chatMessage.attachment_size = m.attachment_size.toString()
                if (m.document_info != null) chatMessage.number_of_pages = m.document_info.number_of_pages.toString()
            }
            // Added on top of any change request already linked by an earlier save or update.
            if (m.isChangeRequest && m.change_request_data != null) {
                val changeRequest = realm!!.createObject(ChangeRequest::class.java)
                changeRequest.expiry_date = m.change_request_data.expiry_date
                changeRequest.duration = m.change_request_data.valid_time.duration
                changeRequest.value = m.change_request_data.valid_time.value.toString()
                changeRequest.ask_user = m.change_request_data.ask_user
                changeRequest.service_fee = m.change_request_data.service_fee
                changeRequest.airline_fee = m.change_request_data.airline_fee
                changeRequest.ticket_price_diff = m.change_request_data.ticket_price_diff
                changeRequest.bookingid = m.change_request_data.bookingid
                changeRequest.booking_ref = m.change_request_data.booking_ref
                changeRequest.payment_id = m.change_request_data.payment_id
                changeRequest.payment_method = m.change_request_data.payment_method
                changeRequest.payment_status = m.change_request_data.payment_status
                changeRequest.user_admin_id = m.change_request_data.user_admin_id
                changeRequest.change_request_id = m.change_request_data.change_request_id
                changeRequest.date_created = m.change_request_data.date_created
                changeRequest.date_updated = m.change_request_data.date_updated
                changeRequest.valid_type = m.change_request_data.valid_type
                if (m.change_request_data.passengers != null && !m.change_request_data.passengers.isEmpty()) {
                    for (p in m.change_request_data.passengers) {
                        val dbPassenger: Passenger? = getPassengerById(p.passengerid)
                        if (dbPassenger != null) changeRequest.passengers.add(dbPassenger) else {
                            val passengers = realm!!.createObject(Passenger::class.java)
                            passengers.bpassid = p.bpassid
                            passengers.family_name = p.family_name
                            passengers.first_name = p.first_name
                            passengers.passengerid = p.passengerid
                            passengers.title = p.title
                            passengers.type = p.type
                            changeRequest.passengers.add(passengers)
                        }
                    }
                }
                if (m.change_request_data.itenirary != null) {
                    val itenirary = m.change_request_data.itenirary
                    if (itenirary != null) {
                        val outbound = itenirary.outbound
                        if (outbound != null && !outbound.isEmpty()) {
                            for (flight in outbound) {
                                val outBound = realm!!.createObject(OutBound::class.java)
                                outBound.change_request_detail_id = flight?.change_request_detail_id
                                outBound.change_request_id = flight?.change_request_id
                                outBound.date = flight?.date
                                outBound.date_created = flight?.date_created
                                outBound.date_updated = flight?.date_updated
                                outBound.destination = flight?.destination
                                outBound.destination_city = flight?.destination_city
                                outBound.flight_number = flight?.flight_number
                                outBound.group = flight?.group
                                outBound.origin = flight?.origin
                                outBound.origin_city = flight?.origin_city
                                outBound.status = flight?.status
                                // Here cabins gets the text "null" when the flight or its cabin is
                                // missing, whereas saveChatMessage leaves the field unset in that
                                // case.
                                outBound.cabins = flight?.cabin.toString()
                                changeRequest.outbound.add(outBound)
                            }
                        }
                        if (!itenirary.inbound.isEmpty()) {
                            for (flight in itenirary.inbound) {
                                val inBound = realm!!.createObject(InBound::class.java)
                                inBound.change_request_detail_id = flight.change_request_detail_id
                                inBound.change_request_id = flight.change_request_id
                                inBound.date = flight.date
                                inBound.date_created = flight.date_created
                                inBound.date_updated = flight.date_updated
                                inBound.destination = flight.destination
                                inBound.destination_city = flight.destination_city
                                inBound.flight_number = flight.flight_number
                                inBound.group = flight.group
                                inBound.origin = flight.origin
                                inBound.origin_city = flight.origin_city
                                inBound.status = flight.status
                                inBound.cabins = flight.cabin.toString()
                                changeRequest.inbound.add(inBound)
                            }
                        }
                    }
                }
                chatMessage.change_request_data.add(changeRequest)
            }
        }
        // Commits only a transaction that this call began.
        if (!isRealmInTransaction) realm!!.commitTransaction()
    }

    /**
     * Returns the first managed Sender whose message_id matches. Only senders written by
     * saveChatMessage carry that value.
     */
    fun getSenderByMessageId(messageId: String?): Sender? {
        return realm!!.where(Sender::class.java).equalTo("message_id", messageId).findFirst()
    }

    /**
     * Returns the first managed Sender with this local message index. Only senders written by
     * updateChatMessage set indexMsg.
     */
    fun getSenderByIndex(indexMsg: Long): Sender? {
        return realm!!.where(Sender::class.java).equalTo("indexMsg", indexMsg).findFirst()
    }

    /**
     * Copies the managed HistoryBooking rows into a plain list one by one. The elements stay
     * managed, so they can only be read while this instance is open.
     */
    val allHistoryBookings: ArrayList<HistoryBooking>
        get() {
            val historyBookingsRes = realm!!.where(HistoryBooking::class.java).findAll()
            historyBookingsRes.load()
            val historyBookings = ArrayList<HistoryBooking>()
            for (historyBooking in historyBookingsRes) {
                historyBookings.add(historyBooking)
            }
            return historyBookings
        }
}
