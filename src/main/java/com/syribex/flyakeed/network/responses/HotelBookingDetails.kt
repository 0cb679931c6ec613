/*
 * Models the JSON of a hotel booking lookup for Gson, which fills the @SerializedName fields.
 * HotelBookingDetails holds a status code and a Data block, and Data holds the booking Information
 * and a cancellation PolicyData. Most text fields sit in a private raw field whose public property
 * returns "" when JSON gave null ("0" for amount), so callers can test them with TextUtils.isEmpty
 * instead of null checks. Derived properties turn those strings into screen values: booking status
 * labels and colours, night counts, guests per room, passenger initials, payment gateway kind,
 * price and currency. Methods that build text take a Context to read string and colour resources,
 * and every read recomputes from the current fields, so nothing is cached.
 */
package com.syribex.flyakeed.network.responses

import android.content.Context
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import com.syribex.flyakeed.HotelsApiModels.business_payment_method.CorpDetails
import com.syribex.flyakeed.HotelsApiModels.business_payment_method.PriceConfig
import com.syribex.flyakeed.HotelsApiModels.policy.PolicyData
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.SystemLib
import java.util.Locale

/**
 * Root of the response. Every nested type is an inner class, so each instance belongs to an
 * enclosing HotelBookingDetails.
 */
class HotelBookingDetails {
    var statusCode: Int = 0

    @SerializedName("data")
    var data: Data? = null


    /**
     * Wrapper under the data key. Both parts stay null when their keys are missing, so callers
     * must null-check them before reading the booking.
     */
    inner class Data {
        @SerializedName("information")
        var information: Information? = null

        @SerializedName("cancellationPolicy")
        var cancellationPolicy: PolicyData? = null

    }

    /**
     * Booking record. The status predicates and the two front-end status methods all read the
     * status getter, which never returns null, so the ignoreCase comparisons never see null.
     */
    inner class Information {
        @SerializedName("corp_details")
        var corp_details: CorpDetails? = null

        @SerializedName("hotel_information")
        var hotel_information: HotelInformation? = null

        @SerializedName("hotel_amenities")
        var hotel_amenities: HotelAmenities? = null

        @SerializedName("payment_details")
        var payment_details: PaymentDetails? = null

        @SerializedName("price_config")
        var price_config: PriceConfig? = null

        /**
         * Every raw/public pair in these classes follows one rule. Gson writes the private raw
         * field under the JSON key, and the getter maps null to "" so callers only need
         * TextUtils.isEmpty. The setter stores the value unchanged, null included.
         */
        @SerializedName("bookingid")
        private var rawBookingid: String? = ""
        var bookingid: String?
            get() = rawBookingid ?: ""
            set(value) {
                rawBookingid = value
            }

        @SerializedName("booking_reference")
        private var rawBooking_reference: String? = ""
        var booking_reference: String?
            get() = rawBooking_reference ?: ""
            set(value) {
                rawBooking_reference = value
            }

        @SerializedName("confirmation_number")
        private var rawConfirmation_number: String? = ""
        var confirmation_number: String?
            get() = rawConfirmation_number ?: ""
            set(value) {
                rawConfirmation_number = value
            }

        @SerializedName("checkin")
        private var rawCheckin: String? = ""
        var checkin: String?
            get() = rawCheckin ?: ""
            set(value) {
                rawCheckin = value
            }

        @SerializedName("checkout")
        private var rawCheckout: String? = ""
        var checkout: String?
            get() = rawCheckout ?: ""
            set(value) {
                rawCheckout = value
            }

        @SerializedName("status")
        private var rawStatus: String? = ""
        var status: String?
            get() = rawStatus ?: ""
            set(value) {
                rawStatus = value
            }

        /**
         * Two room lists come from different keys. RoomDetail uses PascalCase fields and can count
         * guests from its passengers, while room_details gives the snake_case Room_Detail. Both
         * start as empty lists when their key is absent.
         */
        @SerializedName("RoomDetail")
        var roomDetail: List<RoomDetail> = arrayListOf()

        @SerializedName("room_details")
        var room_details: List<Room_Detail> = arrayListOf()

        /**
         * Guest decides adult or child from its own type field, separately from the Passenger2
         * entries inside RoomDetail.
         */
        @SerializedName("guest")
        var guest: ArrayList<Guest> = arrayListOf()

        /**
         * Supplier fields are kept apart from the booking's own status and dates. supplier_status
         * is not read by the status predicates below, which use status only.
         */
        @SerializedName("supplier_booking_date")
        private var rawSupplier_booking_date: String? = ""
        var supplier_booking_date: String?
            get() = rawSupplier_booking_date ?: ""
            set(value) {
                rawSupplier_booking_date = value
            }

        @SerializedName("supplier_status")
        private var rawSupplier_status: String? = ""
        var supplier_status: String?
            get() = rawSupplier_status ?: ""
            set(value) {
                rawSupplier_status = value
            }

        @SerializedName("supplier_hotel_id")
        private var rawSupplier_hotel_id: String? = ""
        var supplier_hotel_id: String?
            get() = rawSupplier_hotel_id ?: ""
            set(value) {
                rawSupplier_hotel_id = value
            }

        @SerializedName("agent_referrence_no")
        private var rawAgent_referrence_no: String? = ""
        var agent_referrence_no: String?
            get() = rawAgent_referrence_no ?: ""
            set(value) {
                rawAgent_referrence_no = value
            }

        @SerializedName("cancelation_date")
        private var rawCancelation_date: String? = ""
        var cancelation_date: String?
            get() = rawCancelation_date ?: ""
            set(value) {
                rawCancelation_date = value
            }

        @SerializedName("total_charge")
        private var rawTotal_charge: String? = ""
        var total_charge: String?
            get() = rawTotal_charge ?: ""
            set(value) {
                rawTotal_charge = value
            }

        /**
         * nights stays as text here; getNights_2 converts it to a number.
         */
        @SerializedName("nights")
        private var rawNights: String? = ""
        var nights: String?
            get() = rawNights ?: ""
            set(value) {
                rawNights = value
            }

        @SerializedName("date_created")
        private var rawDate_created: String? = ""
        var date_created: String?
            get() = rawDate_created ?: ""
            set(value) {
                rawDate_created = value
            }

        @SerializedName("supplier_hotel_information")
        private var rawSupplier_hotel_information: String? = ""
        var supplier_hotel_information: String?
            get() = rawSupplier_hotel_information ?: ""
            set(value) {
                rawSupplier_hotel_information = value
            }

        /**
         * Status strings are matched case-insensitively, so "Cancelled" and "cancelled" both
         * count. isPendingCancellation and isPending compare against different whole values, so
         * "pending_cancellation" does not make isPending true.
         */
        val isPendingCancellation: Boolean
            get() = status.equals("pending_cancellation", true)

        val isPending: Boolean
            get() = status.equals("pending", true)

        val isCancelled: Boolean
            get() = status.equals("cancelled", true)

        val isFailed: Boolean
            get() = status.equals("failed", true)

        /**
         * Both booked and vouchered count as paid. Any other value, including "", gives false.
         */
        val isPaid: Boolean
            get() {
                return if (status.equals("booked", true)
                    || status.equals("vouchered", true)) true else false
            }

        /**
         * Later checks overwrite earlier ones, but the statuses are distinct, so at most one
         * branch fires. pending_cancellation shows the pending label while plain pending shows
         * processing; "VOUCHERED", for example, yields the booked string. An unmatched status such
         * as "on_hold" is returned as received, and "" stays "". The local status shadows the
         * property and starts from its non-null getter, which is why status!! does not throw.
         */
        fun getFrontEndStatus(mContext: Context): String {
            var status = status
            if (isPaid)
                status = mContext.getString(R.string.booked)
            if (isPendingCancellation)
                status = mContext.getString(R.string.pending)
            if (isPending)
                status = mContext.getString(R.string.processing)
            if (isCancelled)
                status = mContext.getString(R.string.cancelled)
            if (isFailed)
                status = mContext.getString(R.string.failed)
            return status!!
        }

        /**
         * Only paid, pending-cancellation, cancelled and failed get a colour, and cancelled and
         * failed share dark_red. Plain pending and any unknown status return 0, so for them the
         * caller gets no resource colour.
         */
        fun getFrontEndTextColorStatus(mContext: Context): Int {
            var textColor = 0
            if (isPaid)
                textColor = ContextCompat.getColor(mContext, R.color.colorAccentDark)
            if (isPendingCancellation)
                textColor = ContextCompat.getColor(mContext, R.color.colorTertiary)
            if (isCancelled)
                textColor = ContextCompat.getColor(mContext, R.color.dark_red)
            if (isFailed)
                textColor = ContextCompat.getColor(mContext, R.color.dark_red)
            return textColor
        }

        /**
         * Empty text gives 0: "" gives 0 and "3" gives 3. Text that is not a plain integer, such
         * as "3.0", makes toInt throw NumberFormatException.
         */
        fun getNights_2(): Int {
            return if (!TextUtils.isEmpty(nights))
                nights!!.toInt() else 0
        }
    }

    /**
     * Two independent lists, read from the HotelAmenities and RoomAmenities keys; each item
     * carries only a name.
     */
    inner class HotelAmenities {
        @SerializedName("HotelAmenities")
        var hotelAmenities: ArrayList<HotelAmenity> = arrayListOf()

        @SerializedName("RoomAmenities")
        var roomAmenities: ArrayList<RoomAmenity> = arrayListOf()
    }

    inner class HotelAmenity {
        @SerializedName("AmenityName")
        var amenityName: String? = ""
    }

    inner class RoomAmenity {
        @SerializedName("RoomAmenityName")
        var roomAmenityName: String? = ""
    }

    /**
     * Hotel data for the booking. The name can arrive under either HotelName or hotel_name, and
     * each has its own getter, so callers must pick the one the server filled.
     */
    inner class HotelInformation {
        @SerializedName("HotelName")
        private var rawHotelName: String? = ""
        /**
         * Empty or null gives "" without calling SystemLib.toTitleCase. Otherwise the raw name is
         * passed through it on every read.
         */
        var hotelName: String?
            get() = if (!TextUtils.isEmpty(rawHotelName)) SystemLib.toTitleCase(rawHotelName) else ""
            set(value) {
                rawHotelName = value
            }

        @SerializedName("hotel_name")
        private var rawHotel_name: String? = ""
        var hotel_name: String?
            get() = if (!TextUtils.isEmpty(rawHotel_name)) SystemLib.toTitleCase(rawHotel_name) else ""
            set(value) {
                rawHotel_name = value
            }

        @SerializedName("CountryName")
        private var rawCountryName: String? = ""
        var countryName: String?
            get() = rawCountryName ?: ""
            set(value) {
                rawCountryName = value
            }

        @SerializedName("CityId")
        private var rawCityId: String? = ""
        var cityId: String?
            get() = rawCityId ?: ""
            set(value) {
                rawCityId = value
            }

        @SerializedName("hotelAddress")
        private var rawHotelAddress: String? = ""
        var hotelAddress: String?
            get() = rawHotelAddress ?: ""
            set(value) {
                rawHotelAddress = value
            }

        @SerializedName("description")
        private var rawDescription: String? = ""
        var description: String?
            get() = rawDescription ?: ""
            set(value) {
                rawDescription = value
            }

        @SerializedName("lat")
        private var rawLat: String? = ""
        var lat: String?
            get() = rawLat ?: ""
            set(value) {
                rawLat = value
            }

        @SerializedName("lon")
        private var rawLon: String? = ""
        var lon: String?
            get() = rawLon ?: ""
            set(value) {
                rawLon = value
            }

        @SerializedName("rating")
        private var rawRating: String? = ""
        var rating: String?
            get() = rawRating ?: ""
            set(value) {
                rawRating = value
            }

        /**
         * email and image have no raw wrapper, so unlike the fields around them they can read as
         * null.
         */
        @SerializedName("email")
        var email: String? = ""

        @SerializedName("image")
        var image: String? = ""

        @SerializedName("website")
        private var rawWebsite: String? = ""
        var website: String?
            get() = rawWebsite ?: ""
            set(value) {
                rawWebsite = value
            }

        @SerializedName("stars")
        private var rawStars: String? = ""
        var stars: String?
            get() = rawStars ?: ""
            set(value) {
                rawStars = value
            }

        @SerializedName("telephone")
        private var rawTelephone: String? = ""
        var telephone: String?
            get() = rawTelephone ?: ""
            set(value) {
                rawTelephone = value
            }

        /**
         * This nested RoomDetail list is separate from Information.roomDetail, though both use the
         * same RoomDetail type.
         */
        @SerializedName("RoomDetail")
        var roomDetail: List<RoomDetail> = arrayListOf()
    }

    /**
     * List variant of HotelInformation with the same key mapping and empty-string fallbacks. It
     * adds HotelUrl, read as a plain string rather than through the HotelUrl class, and lacks
     * email, image, hotel_name and rooms.
     */
    inner class HotelInformationForList {
        @SerializedName("HotelName")
        private var rawHotelName: String? = ""
        var hotelName: String?
            get() = if (!TextUtils.isEmpty(rawHotelName)) SystemLib.toTitleCase(rawHotelName) else ""
            set(value) {
                rawHotelName = value
            }

        @SerializedName("CountryName")
        private var rawCountryName: String? = ""
        var countryName: String?
            get() = rawCountryName ?: ""
            set(value) {
                rawCountryName = value
            }

        @SerializedName("CityId")
        private var rawCityId: String? = ""
        var cityId: String?
            get() = rawCityId ?: ""
            set(value) {
                rawCityId = value
            }

        @SerializedName("hotelAddress")
        private var rawHotelAddress: String? = ""
        var hotelAddress: String?
            get() = rawHotelAddress ?: ""
            set(value) {
                rawHotelAddress = value
            }

        @SerializedName("description")
        private var rawDescription: String? = ""
        var description: String?
            get() = rawDescription ?: ""
            set(value) {
                rawDescription = value
            }

        @SerializedName("HotelUrl")
        private var rawHotelUrl: String? = ""
        var hotelUrl: String?
            get() = rawHotelUrl ?: ""
            set(value) {
                rawHotelUrl = value
            }

        @SerializedName("lat")
        private var rawLat: String? = ""
        var lat: String?
            get() = rawLat ?: ""
            set(value) {
                rawLat = value
            }

        @SerializedName("lon")
        private var rawLon: String? = ""
        var lon: String?
            get() = rawLon ?: ""
            set(value) {
                rawLon = value
            }

        @SerializedName("rating")
        private var rawRating: String? = ""
        var rating: String?
            get() = rawRating ?: ""
            set(value) {
                rawRating = value
            }

        @SerializedName("website")
        private var rawWebsite: String? = ""
        var website: String?
            get() = rawWebsite ?: ""
            set(value) {
                rawWebsite = value
            }

        @SerializedName("stars")
        private var rawStars: String? = ""
        var stars: String?
            get() = rawStars ?: ""
            set(value) {
                rawStars = value
            }

        @SerializedName("telephone")
        private var rawTelephone: String? = ""
        var telephone: String?
            get() = rawTelephone ?: ""
            set(value) {
                rawTelephone = value
            }
    }

    /**
     * Holds a single link, which reads as "" when null.
     */
    inner class HotelUrl {
        @SerializedName("link")
        private var rawLink: String? = ""
        var link: String?
            get() = rawLink ?: ""
            set(value) {
                rawLink = value
            }
    }

    /**
     * Room entry in PascalCase JSON. Two similar keys are read: NumberOfRooms as an Int and
     * NumberOfRoom as a string. The adult and child counts arrive as strings and are parsed on
     * demand by numOfAdults and numOfChildren.
     */
    inner class RoomDetail {
        @SerializedName("NumberOfRooms")
        var numberOfRooms: Int = 0

        @SerializedName("RoomRate")
        var roomRate: Double = 0.0

        @SerializedName("room_no")
        private var rawRoom_no: String? = ""
        var room_no: String?
            get() = rawRoom_no ?: ""
            set(value) {
                rawRoom_no = value
            }

        @SerializedName("room_category")
        private var rawRoom_category: String? = ""
        var room_category: String?
            get() = rawRoom_category ?: ""
            set(value) {
                rawRoom_category = value
            }

        @SerializedName("room_description")
        private var rawRoom_description: String? = ""
        var room_description: String?
            get() = rawRoom_description ?: ""
            set(value) {
                rawRoom_description = value
            }

        @SerializedName("room_type")
        private var rawRoom_type: String? = ""
        var room_type: String?
            get() = rawRoom_type ?: ""
            set(value) {
                rawRoom_type = value
            }

        @SerializedName("meal_type")
        private var rawMeal_type: String? = ""
        var meal_type: String?
            get() = rawMeal_type ?: ""
            set(value) {
                rawMeal_type = value
            }

        @SerializedName("rate_comments")
        private var rawRate_comments: String? = ""
        var rate_comments: String?
            get() = rawRate_comments ?: ""
            set(value) {
                rawRate_comments = value
            }

        @SerializedName("RoomTypeDescription")
        private var rawRoomTypeDescription: String? = ""
        var roomTypeDescription: String?
            get() = rawRoomTypeDescription ?: ""
            set(value) {
                rawRoomTypeDescription = value
            }

        @SerializedName("NumberOfRoom")
        private var rawNumberOfRoom: String? = ""
        var numberOfRoom: String?
            get() = rawNumberOfRoom ?: ""
            set(value) {
                rawNumberOfRoom = value
            }

        @SerializedName("Available")
        private var rawAvailable: String? = ""
        var available: String?
            get() = rawAvailable ?: ""
            set(value) {
                rawAvailable = value
            }

        @SerializedName("NumberOfAdults")
        private var rawNumberOfAdults: String? = ""
        var numberOfAdults: String?
            get() = rawNumberOfAdults ?: ""
            set(value) {
                rawNumberOfAdults = value
            }

        @SerializedName("NumberOfChild")
        private var rawNumberOfChild: String? = ""
        var numberOfChild: String?
            get() = rawNumberOfChild ?: ""
            set(value) {
                rawNumberOfChild = value
            }

        @SerializedName("RoomType")
        private var rawRoomType: String? = ""
        var roomType: String?
            get() = rawRoomType ?: ""
            set(value) {
                rawRoomType = value
            }

        @SerializedName("MealBasis")
        private var rawMealBasis: String? = ""
        var mealBasis: String?
            get() = rawMealBasis ?: ""
            set(value) {
                rawMealBasis = value
            }

        @SerializedName("ClassUniqueId")
        private var rawClassUniqueId: String? = ""
        var classUniqueId: String?
            get() = rawClassUniqueId ?: ""
            set(value) {
                rawClassUniqueId = value
            }

        @SerializedName("Passengers")
        var passengers: List<Passenger2> = arrayListOf()

        /**
         * An explicit NumberOfAdults wins, and the passengers are counted only when it is empty.
         * For example, an empty NumberOfAdults with passenger types Adult, child and INFANT gives
         * 1 adult here and 2 children in numOfChildren, since infants count as children. A
         * non-integer NumberOfAdults makes toInt throw.
         */
        val numOfAdults: Int
            get() {
                var adultCount = 0
                adultCount = if (!TextUtils.isEmpty(numberOfAdults)) {
                    numberOfAdults!!.toInt()
                } else {
                    passengers.count { !TextUtils.isEmpty(it.passengerType) && it.isAdult }
                }
                return adultCount
            }

        /**
         * Same precedence as numOfAdults. NumberOfChild "0" returns 0 even when child passengers
         * are listed, because only an empty string falls back to counting.
         */
        val numOfChildren: Int
            get() {
                var childrenCount = 0
                childrenCount = if (!TextUtils.isEmpty(numberOfChild)) {
                    numberOfChild!!.toInt()
                } else {
                    passengers.count { !TextUtils.isEmpty(it.passengerType) && it.isChild }
                }
                return childrenCount
            }

        /**
         * Builds the text from resources. The singular adult string is used for 0 or 1 adult and
         * the plural above 1; children are appended only when there is at least one. With 2 adults
         * and 1 child it reads: the max string, 2, the adults string, then ", 1" and the child
         * string, with words joined by single spaces.
         */
        fun getMaxPaxPerRoom(mContext: Context): String {
            val numOfAdult = numOfAdults
            val numOfChild = numOfChildren
            var maxPax = mContext.getString(R.string.max) + " " + numOfAdult + " " + mContext.getString(R.string.adult)
            if (numOfAdult > 1) {
                maxPax = mContext.getString(R.string.max) + " " + numOfAdult + " " + mContext.getString(R.string.adults)
            }
            if (numOfChild == 1) {
                maxPax += ", " + numOfChild + " " + mContext.getString(R.string.child)
            } else if (numOfChild > 1) {
                maxPax += ", " + numOfChild + " " + mContext.getString(R.string.children)
            }

            return maxPax
        }
    }

    /**
     * Room entry in snake_case JSON. Counts arrive as Int here, so nothing is parsed, and the
     * getters turn a null from JSON into 0.
     */
    inner class Room_Detail {
        @SerializedName("num_of_rooms")
        private var rawNum_of_rooms: String? = ""
        var num_of_rooms: String?
            get() = rawNum_of_rooms ?: ""
            set(value) {
                rawNum_of_rooms = value
            }

        @SerializedName("room_type")
        private var rawRoom_type: String? = ""
        var room_type: String?
            get() = rawRoom_type ?: ""
            set(value) {
                rawRoom_type = value
            }

        @SerializedName("room_image")
        private var rawRoom_image: String? = ""
        var room_image: String?
            get() = rawRoom_image ?: ""
            set(value) {
                rawRoom_image = value
            }

        @SerializedName("meal_basis")
        private var rawMeal_basis: String? = ""
        var meal_basis: String?
            get() = rawMeal_basis ?: ""
            set(value) {
                rawMeal_basis = value
            }

        @SerializedName("num_of_adults")
        var num_of_adults: Int? = 0
            get() = field ?: 0

        /**
         * The initializer copies num_of_adults at construction time, when it is 0, so it does not
         * follow later adult values. Gson overwrites it when num_of_child is present.
         */
        @SerializedName("num_of_child")
        var num_of_child: Int? = num_of_adults
            get() = field ?: 0

        /**
         * Same wording rules as RoomDetail.getMaxPaxPerRoom, but it reads the Int counts directly.
         * The ?: 0 repeats what the getters already guarantee.
         */
        fun getMaxPaxPerRoom(mContext: Context): String {
            val numOfAdult = num_of_adults ?: 0
            val numOfChild = num_of_child ?: 0
            var maxPax = mContext.getString(R.string.max) + " " + numOfAdult + " " + mContext.getString(R.string.adult)
            if (numOfAdult > 1) {
                maxPax = mContext.getString(R.string.max) + " " + numOfAdult + " " + mContext.getString(R.string.adults)
            }
            if (numOfChild == 1) {
                maxPax += ", " + numOfChild + " " + mContext.getString(R.string.child)
            } else if (numOfChild > 1) {
                maxPax += ", " + numOfChild + " " + mContext.getString(R.string.children)
            }

            return maxPax
        }
    }

    /**
     * Passenger inside RoomDetail; its type flags feed RoomDetail's fallback guest counts.
     */
    inner class Passenger2 {
        @SerializedName("Salutation")
        private var rawSalutation: String? = ""
        var salutation: String?
            get() = rawSalutation ?: ""
            set(value) {
                rawSalutation = value
            }

        @SerializedName("FirstName")
        private var rawFirstName: String? = ""
        var firstName: String?
            get() = rawFirstName ?: ""
            set(value) {
                rawFirstName = value
            }

        @SerializedName("LastName")
        private var rawLastName: String? = ""
        var lastName: String?
            get() = rawLastName ?: ""
            set(value) {
                rawLastName = value
            }

        @SerializedName("PassengerType")
        private var rawPassengerType: String? = ""
        var passengerType: String?
            get() = rawPassengerType ?: ""
            set(value) {
                rawPassengerType = value
            }

        @SerializedName("Age")
        private var rawAge: String? = ""
        var age: String?
            get() = rawAge ?: ""
            set(value) {
                rawAge = value
            }

        @SerializedName("roomNo")
        private var rawRoomNo: String? = ""
        var roomNo: String?
            get() = rawRoomNo ?: ""
            set(value) {
                rawRoomNo = value
            }

        /**
         * Lowercases with Locale.ENGLISH so the match does not depend on the device language.
         * "ADULT" and "Adult" both match, while " adult" with a leading space does not.
         */
        val isAdult: Boolean
            get() {
                return if (!TextUtils.isEmpty(passengerType)) {
                    passengerType!!.toLowerCase(Locale.ENGLISH) == "adult"
                } else
                    false
            }

        /**
         * Children include infants, so both "child" and "infant" return true. This is what lets
         * numOfChildren count infants.
         */
        val isChild: Boolean
            get() {
                return if (!TextUtils.isEmpty(passengerType)) {
                    passengerType!!.toLowerCase(Locale.ENGLISH) == "child" || isInfant
                }
                else
                    return false
            }

        private val isInfant: Boolean
            get() {
                return if (!TextUtils.isEmpty(passengerType)) {
                    passengerType!!.toLowerCase(Locale.ENGLISH) == "infant"
                } else
                    false
            }

        /**
         * Each part goes through SystemLib.toTitleCase separately, and the two are joined by one
         * space even when a part is empty.
         */
        val completeName: String
            get() = SystemLib.toTitleCase(firstName) + " " + SystemLib.toTitleCase(lastName)

        /**
         * Takes the first character of each name and uppercases it: a first name starting with m
         * and a last name starting with k give "MK". An empty part adds nothing, so one name gives
         * one letter and no names give "".
         */
        val initials: String
            get() {
                val firstNameInitial = if (!TextUtils.isEmpty(firstName)) firstName!!.substring(
                    0,
                    1
                ).toUpperCase(Locale.ENGLISH) else ""
                val lastNameInitial = if (!TextUtils.isEmpty(lastName)) lastName!!.substring(
                    0,
                    1
                ).toUpperCase(Locale.ENGLISH) else ""
                return firstNameInitial + lastNameInitial
            }
    }

    /**
     * Entry of the guest array. Its fields are non-null Strings in Kotlin, and its type checks
     * mirror Passenger2, with infants counted as children.
     */
    inner class Guest {
        @SerializedName("room_no")
        var room_no: String = ""

        @SerializedName("type")
        var type: String = ""

        @SerializedName("title")
        var title: String = ""

        @SerializedName("first_name")
        var first_name: String = ""

        @SerializedName("family_name")
        var family_name: String = ""

        @SerializedName("nationality")
        var nationality: String = ""

        val isAdult: Boolean
            get() {
                return if (!TextUtils.isEmpty(type)) {
                    type.toLowerCase(Locale.ENGLISH) == "adult"
                } else
                    false
            }

        val isChild: Boolean
            get() {
                return if (!TextUtils.isEmpty(type)) {
                    type.toLowerCase(Locale.ENGLISH) == "child" || isInfant
                }
                else
                    return false
            }

        private val isInfant: Boolean
            get() {
                return if (!TextUtils.isEmpty(type)) {
                    type.toLowerCase(Locale.ENGLISH) == "infant"
                } else
                    false
            }

        val completeName: String
            get() = SystemLib.toTitleCase(first_name) + " " + SystemLib.toTitleCase(family_name)

        /**
         * Same initials rule as Passenger2, using first_name and family_name.
         */
        val initials: String
            get() {
                val firstNameInitial = if (!TextUtils.isEmpty(first_name)) first_name.substring(
                    0,
                    1
                ).toUpperCase(Locale.ENGLISH) else ""
                val lastNameInitial = if (!TextUtils.isEmpty(family_name)) family_name.substring(
                    0,
                    1
                ).toUpperCase(Locale.ENGLISH) else ""
                return firstNameInitial + lastNameInitial
            }
    }

    /**
     * Payment record. Each gateway predicate calls getPaymentGateway afresh, so it always reflects
     * the current payment_gateway text.
     */
    inner class PaymentDetails {
        @SerializedName("userid")
        private var rawUserid: String? = ""
        var userid: String?
            get() = rawUserid ?: ""
            set(value) {
                rawUserid = value
            }

        /**
         * Unlike the other getters, a null amount reads as "0". The raw default is "", so price
         * must still handle empty text.
         */
        @SerializedName("amount")
        private var rawAmount: String? = ""
        var amount: String?
            get() = rawAmount ?: "0"
            set(value) {
                rawAmount = value
            }

        @SerializedName("currency")
        private var rawCurrency: String? = ""
        var currency: String?
            get() = rawCurrency ?: ""
            set(value) {
                rawCurrency = value
            }

        @SerializedName("type")
        private var rawType: String? = ""
        var type: String?
            get() = rawType ?: ""
            set(value) {
                rawType = value
            }

        @SerializedName("payment_gateway")
        private var rawPayment_gateway: String? = ""
        var payment_gateway: String?
            get() = rawPayment_gateway ?: ""
            set(value) {
                rawPayment_gateway = value
            }

        @SerializedName("date_created")
        private var rawDate_created: String? = ""
        var date_created: String?
            get() = rawDate_created ?: ""
            set(value) {
                rawDate_created = value
            }

        @SerializedName("token")
        private var rawToken: String? = ""
        var token: String?
            get() = rawToken ?: ""
            set(value) {
                rawToken = value
            }

        @SerializedName("status")
        private var rawStatus: String? = ""
        var status: String?
            get() = rawStatus ?: ""
            set(value) {
                rawStatus = value
            }

        /**
         * Typed Any, so Gson fills it with its generic map, list or primitive form rather than a
         * CardDetails instance.
         */
        @SerializedName("card_details")
        var card_details: Any? = null

        // A comma-separated gateway list means the payment was split across gateways
        val isSplitPayment: Boolean
            get() {
                // Trailing empty pieces are dropped before counting. "wallet,cc" gives 2 and
                // counts as split, "cc," gives 1 and does not, and "" gives 0.
                var gateWay =
                    if (TextUtils.isEmpty(payment_gateway)) "" else payment_gateway!!.toLowerCase(
                        Locale.ENGLISH
                    )
                val allAddress = gateWay.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                var count = 0

                for (address in allAddress) {
                    count++
                }
                return count > 1
            }

        // For split payments, the last gateway other than the wallet is used
        private fun getPaymentGateway(): String {
            // A value that is not split is returned whole after lowercasing, so "FORT" becomes
            // "fort".
            var gateWay =
                if (TextUtils.isEmpty(payment_gateway)) "" else payment_gateway!!.toLowerCase(
                    Locale.ENGLISH
                )
            if (isSplitPayment) {
                val allAddress = gateWay.split(",".toRegex()).dropLastWhile { it.isEmpty() }

                // The loop keeps overwriting, so the last non-wallet piece wins: "wallet,cc" and
                // "cc,wallet" both give "cc". Pieces are not trimmed, so "wallet, cc" yields "
                // cc". If every piece is wallet, the whole lowercased string is returned.
                for (address in allAddress) {
                    if (!TextUtils.equals(address.toLowerCase(Locale.ENGLISH), "wallet")) {
                        gateWay = address
                    }
                }

            }
            return gateWay
        }

        /**
         * Two gateway codes, cc and fort, both count as card payment; getPaymentGateway runs twice
         * in this check.
         */
        val isCardPayment: Boolean
            get() = getPaymentGateway() == "cc" || getPaymentGateway() == "fort"

        val isSadad: Boolean
            get() = getPaymentGateway() == "sadad"

        val isWallet: Boolean
            get() = getPaymentGateway() == "wallet"

        val isBankTransfer: Boolean
            get() = getPaymentGateway() == "bank"

        val isCorporate: Boolean
            get() = getPaymentGateway() == "corp"

        val isApplePay: Boolean
            get() = getPaymentGateway() == "apple"

        val price: Double
            get() = if (!TextUtils.isEmpty(amount))
                amount!!.toDouble() else 0.toDouble()

        /**
         * Only SAR is recognised. An empty currency and "sar" in any case both give the sar
         * string, while any other code, such as "usd", gives "".
         */
        fun getCurrency(mContext: Context): String {
            return if (!TextUtils.isEmpty(currency)) {
                if (TextUtils.equals(currency!!.toLowerCase(Locale.ENGLISH), "sar"))
                    mContext.getString(R.string.sar) else ""
            } else {
                mContext.getString(R.string.sar)
            }
        }
    }

    /**
     * Card fields are read straight from JSON, with no empty-string fallback.
     */
    inner class CardDetails {
        @SerializedName("credit_cardid")
        var credit_cardid: String? = ""

        @SerializedName("cc_brand")
        var cc_brand: String? = ""

        @SerializedName("cc_number")
        var cc_number: String? = ""

        /**
         * Keeps the last four characters, so "****1234" becomes "1234", and the result is the
         * ending_in string, a space, then those characters. An empty number leaves just the prefix
         * and a space. A number of 1 to 3 characters gives substring a negative start and throws
         * StringIndexOutOfBoundsException.
         */
        fun getCardFourEndingNumber(mContext: Context): String {
            val preNumber = mContext.getString(R.string.ending_in)
            var fourNumbers = cc_number ?: ""
            if (!TextUtils.isEmpty(fourNumbers)) {
                fourNumbers = fourNumbers!!.substring(fourNumbers.length - 4)
            }
            return "$preNumber $fourNumbers"
        }
    }


}
