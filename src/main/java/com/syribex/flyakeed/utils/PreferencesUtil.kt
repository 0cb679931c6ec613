/*
 * Keeps the app's login, flight-search, hotel-booking and settings state in one encrypted
 * SharedPreferences file, reached through a single process-wide instance from getInstance. Most
 * entries pair a typed getter with a setter. The getter reads one key with a default, and the
 * setter writes that same key with apply. Objects are stored as Gson JSON text and parsed again on
 * every read, so each read returns a new object, and changes to it are not saved until it is
 * passed back to a setter. Key names come from string resources resolved through the kept Context,
 * or from literal strings. A few reads also write: the notification id counter and the default
 * currency.
 */
package com.syribex.flyakeed.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syribex.flyakeed.ApiModels.Banks
import com.syribex.flyakeed.ApiModels.DeviceDetailsResponse
import com.syribex.flyakeed.ApiModels.FlexibleDateItem
import com.syribex.flyakeed.ApiModels.FlightList2
import com.syribex.flyakeed.ApiModels.FlightLists
import com.syribex.flyakeed.ApiModels.InBound
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.Outbound
import com.syribex.flyakeed.ApiModels.SettingsResponse
import com.syribex.flyakeed.ApiModels.SubscriptionListResponse
import com.syribex.flyakeed.ApiModels.Tag
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.HotelsApiModels.HotelInformation
import com.syribex.flyakeed.HotelsApiModels.HotelsCityResponse
import com.syribex.flyakeed.HotelsApiModels.HotelsResponse
import com.syribex.flyakeed.Models.Currency
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.Socketing.AkeedCareSocket
import com.syribex.flyakeed.core.Enums
import com.syribex.flyakeed.network.responses.PassengersResponse
import com.syribex.flyakeed.ui.plan.modelclass.FareFamilyModel
import com.syribex.flyakeed.utils.enums.FlightType
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The constructor is private, so instances come only from getInstance. The Context is kept to
 * create the preference file and to resolve every resource-named key.
 */
class PreferencesUtil private constructor(private val context: Context) {

    /**
     * Shared Gson for the members that do not build a local one. Every Gson here is created with
     * default settings, so both kinds read and write the same JSON.
     */
    private val gson = Gson()
    /**
     * Backing store for every read and write in the class, assigned once in init.
     */
    private val encryptedSharePreferences: SharedPreferences

    /**
     * Java-style accessor for the store. The property below renames its JVM getter, because a
     * property named encryptedSharedPreferences would otherwise compile to a
     * getEncryptedSharedPreferences() method that clashes with this function. The same
     * function-plus-renamed-property pairing recurs throughout the class.
     */
    fun getEncryptedSharedPreferences() = encryptedSharedPreferences
    @get:JvmName("encryptedSharedPreferencesValue") val encryptedSharedPreferences: SharedPreferences
        get() = encryptedSharePreferences

    init {
        // Returns the alias of an AES-256-GCM master key in the Android Keystore. The key is
        // created on first use and reused afterwards, so the same key decrypts the file on every
        // launch.
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        // Opens or creates the file named by the ENCRYPTED_SHARED_PREF resource. Key names use
        // AES-256-SIV, which is deterministic: the same key name always encrypts to the same
        // stored name, so lookups work. Values use AES-256-GCM.
        this.encryptedSharePreferences = EncryptedSharedPreferences.create(
            context.getString(R.string.ENCRYPTED_SHARED_PREF),
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Resolves a key name from string resources; most keys below go through here. Changing a
     * resource's text moves reads to a new stored name, and values saved under the old name are no
     * longer found.
     */
    private fun getString(resId: Int): String {
        return context.getString(resId)
    }

    /**
     * Property form of getLoggedUser for Kotlin callers. JvmName stops its getter from clashing
     * with the function of the same JVM name.
     */
    @get:JvmName("loggedUserValue") val loggedUser get() = getLoggedUser()
    /**
     * Rebuilds the user from two separate JSON entries, the user record and its profile, and joins
     * them here. Returns null when the logged flag is false, when no user JSON is stored (Gson
     * yields null for empty text), or when parsing the user throws. If the user parses but the
     * profile throws, the user is still returned, without its profile.
     */
    fun getLoggedUser(): LoginOtpResponse.User? {
        var user: LoginOtpResponse.User? = null
        if (isUserLogged) {
            try {
                user = Gson().fromJson(
                    encryptedSharePreferences.getString(getString(R.string.PREF_USER_DATA), ""),
                    LoginOtpResponse.User::class.java
                )
                // The profile is attached only to a parsed user. A missing profile entry parses to
                // null, so userProfile is then set to null.
                if (user != null) {
                    val userProfile: UserProfile? = Gson().fromJson(
                        encryptedSharePreferences.getString(
                            getString(R.string.PREF_USER_PROFILE),
                            ""
                        ), UserProfile::class.java
                    )
                    user.userProfile = userProfile
                }
            } catch (e: Exception) {
                Logging.e("FlyAkeed", "onCreate: ", e)
                e.printStackTrace()
            }

        }
        return user
    }

    @get:JvmName("userCurrencyValue") val userCurrency get() = getUserCurrency()
    /**
     * Picks a currency code. It uses the logged user's profile currency when a profile with data
     * exists. Otherwise it uses the code of defaultCurrency, and falls back to the sar string
     * resource only when that code is null. A logged-out user therefore gets the stored default
     * currency. That default is the SAR record written on first read when no currency was saved.
     */
    fun getUserCurrency(): String {
        var user: LoginOtpResponse.User? = null
        if (isUserLogged) {
            try {
                // Same two-step parse as getLoggedUser, written inline. A failure leaves user null
                // or without a profile, and either case falls through to the default currency
                // below.
                user = Gson().fromJson(
                    encryptedSharePreferences.getString(getString(R.string.PREF_USER_DATA), ""),
                    LoginOtpResponse.User::class.java
                )
                if (user != null) {
                    val userProfile: UserProfile? = Gson().fromJson(
                        encryptedSharePreferences.getString(
                            getString(R.string.PREF_USER_PROFILE),
                            ""
                        ), UserProfile::class.java
                    )
                    user.userProfile = userProfile
                }
            } catch (e: Exception) {
                Logging.e("FlyAkeed", "onCreate: ", e)
                e.printStackTrace()
            }

        }
        if (user?.userProfile?.data != null) {
            return user.userProfile.data.getCurrency()
        } else {
            // Reading defaultCurrency can itself write the SAR record to storage when no currency
            // JSON is stored yet.
            val mCurrency = defaultCurrency
            var strCode: String? = null
            if (mCurrency != null) {
                strCode = mCurrency.code
            }
            if (strCode == null) {
                strCode = getString(R.string.sar)
            }
            return strCode
        }

    }

    /**
     * Stored under a literal key rather than a resource string, and false when never set.
     */
    var isMuteAkeedCare: Boolean
        get() = encryptedSharePreferences.getBoolean("PREF_MUTE_AKEED_CARE", false)
        set(value) = encryptedSharePreferences.edit().putBoolean("PREF_MUTE_AKEED_CARE", value).apply()

    /**
     * The function and the property share a name. Inside this class the bare name isUserLogged
     * resolves to the property. The property's getter and setter JvmNames keep it from clashing
     * with this function and with setUserLogged.
     */
    fun isUserLogged() = isUserLogged
    @get:JvmName("isUserLoggedValue") @set:JvmName("isUserLoggedValue") var isUserLogged: Boolean
        get() {
            return encryptedSharePreferences.getBoolean(
                getString(R.string.PREF_IS_LOGGED),
                false
            )
        }
        set(value) = setUserLogged(value)

    /**
     * apply changes the in-memory value at once, so isUserLogged reads the new value immediately,
     * while the disk write happens in the background.
     */
    fun setUserLogged(status: Boolean) {
        encryptedSharePreferences
            .edit()
            .putBoolean(getString(R.string.PREF_IS_LOGGED), status)
            .apply()
    }

    fun isUserLoggedInCsr() = isUserLoggedInCsr
    /**
     * A login flag with its own key. Nothing in this class ties it to isUserLogged or
     * isGuestLoggedInCsr; each of the three is set and read on its own.
     */
    @get:JvmName("isUserLoggedInCsrValue") @set:JvmName("isUserLoggedInCsrValue") var isUserLoggedInCsr: Boolean
        get() {
            return encryptedSharePreferences.getBoolean(
                getString(R.string.PREF_IS_LOGGED_CSR),
                false
            )
        }
        set(value) = setUserLoggedInCsr(value)

    fun setUserLoggedInCsr(status: Boolean) {
        encryptedSharePreferences
            .edit()
            .putBoolean(getString(R.string.PREF_IS_LOGGED_CSR), status)
            .apply()
    }

    fun isGuestLoggedInCsr() = isGuestLoggedInCsr
    /**
     * Guest counterpart of isUserLoggedInCsr, also false when never set.
     */
    @get:JvmName("isGuestLoggedInCsrValue") @set:JvmName("isGuestLoggedInCsrValue") var isGuestLoggedInCsr: Boolean
        get() {
            return encryptedSharePreferences.getBoolean(
                getString(R.string.PREF_GUEST_LOGGED_CSR),
                false
            )
        }
        set(value) = setGuestLoggedInCsr(value)

    fun setGuestLoggedInCsr(status: Boolean) {
        encryptedSharePreferences
            .edit()
            .putBoolean(getString(R.string.PREF_GUEST_LOGGED_CSR), status)
            .apply()
    }

    /**
     * Every read is also a write. It loads the counter (0 when unset), adds one, stores the result
     * and returns it. With 4 stored, a read returns 5 and leaves 5 stored; the very first read
     * returns 1. Reading it only to inspect it consumes an id.
     */
    val osNewNotificationId: Int
        get() {
            var counter =
                encryptedSharePreferences.getInt(getString(R.string.PREF_OS_NOTIF_ID), 0)
            counter++
            encryptedSharePreferences
                .edit()
                .putInt(getString(R.string.PREF_OS_NOTIF_ID), counter)
                .apply()
            return counter
        }

    /**
     * Plain integer that is 0 until setSessionStatus stores a value.
     */
    val sessionStatus: Int
        get() {
            return encryptedSharePreferences.getInt(getString(R.string.PREF_SESSION_STATUS), 0)
        }

    fun setSessionStatus(value: Int) {
        encryptedSharePreferences
            .edit()
            .putInt(getString(R.string.PREF_SESSION_STATUS), value)
            .apply()
    }

    /**
     * Reads what saveHotelsListResponse stored under the literal key. Returns null when nothing is
     * stored; TextUtils.isEmpty treats a null read and empty text alike.
     */
    val hotelsListResponse: HotelsResponse?
        get() {
            val gson = Gson()
            val hotel = encryptedSharePreferences.getString("HOTELS_RESPONSE", "")
            return if (!TextUtils.isEmpty(hotel)) {
                gson.fromJson(hotel, HotelsResponse::class.java)
            } else null
        }

    /**
     * Reads the entry that saveSelectedRooms writes and deleteSelectedRooms removes, so this is
     * null after a deletion.
     */
    val selectedRooms: HotelInformation.List?
        get() {
            val gson = Gson()
            val selectedRooms = encryptedSharePreferences.getString("SELECTED_ROOM", "")
            return if (!TextUtils.isEmpty(selectedRooms)) {
                gson.fromJson(selectedRooms, HotelInformation.List::class.java)
            } else null
        }

    fun getRoomsFromSelectedHotel() = roomsFromSelectedHotel
    /**
     * Returns an empty list rather than null when nothing is stored. The anonymous TypeToken
     * subclass carries the full generic type, so Gson builds Selection elements instead of generic
     * maps.
     */
    @get:JvmName("roomsFromSelectedHotelValue") val roomsFromSelectedHotel: ArrayList<HotelInformation.Selection>
        get() {
            val gson = Gson()
            var selections: ArrayList<HotelInformation.Selection> = ArrayList()
            val roomsFromSelectedHotel = encryptedSharePreferences.getString("ROOMS", "")
            if (!TextUtils.isEmpty(roomsFromSelectedHotel)) {
                val type = object :
                    TypeToken<ArrayList<HotelInformation.Selection>>() {

                }.type

                selections = gson.fromJson(roomsFromSelectedHotel, type)
            }
            return selections
        }

    /**
     * Empty string when the id was never saved. The elvis turns a null from getString into the
     * same empty result. residenceIdForHotels below follows the same rule.
     */
    val nationalityIdForHotels: String
        get() = encryptedSharePreferences.getString("PREF_NATIONALITY_ID", "") ?: ""

    val residenceIdForHotels: String
        get() = encryptedSharePreferences.getString("PREF_RESIDENCE_ID", "") ?: ""

    /**
     * Millisecond timestamp written together with checkOutMillis by
     * saveCalendarMillisOfCheckedDates. A value of 0 means it was never saved.
     */
    val checkInMillis: Long
        get() = encryptedSharePreferences.getLong("CHECK_IN_MILLIS", 0)

    /**
     * Writes check-in and check-out through one editor, calling apply after each put.
     */
    fun saveCalendarMillisOfCheckedDates(checkInMillis: Long, checkOutMillis: Long) {
        val editor = encryptedSharePreferences.edit()
        editor
            .putLong("CHECK_IN_MILLIS", checkInMillis).apply()
        editor
            .putLong("CHECK_OUT_MILLIS", checkOutMillis).apply()
    }

    /**
     * Reads the second timestamp from saveCalendarMillisOfCheckedDates; 0 when unset.
     */
    val checkOutMillis: Long
        get() = encryptedSharePreferences.getLong("CHECK_OUT_MILLIS", 0)

    /**
     * False until setRoutesWasUpdated stores true.
     */
    val isRoutesWasUpdated: Boolean
        get() {
            return encryptedSharePreferences.getBoolean(
                getString(R.string.PREF_IS_ROUTES_UPDATED),
                false
            )
        }

    fun setRoutesWasUpdated(value: Boolean) {
        encryptedSharePreferences.edit()
            .putBoolean(getString(R.string.PREF_IS_ROUTES_UPDATED), value)
            .apply()
    }

    /**
     * Besides its own use, this flag gates setAppRateRemindLater, which does nothing once this is
     * true.
     */
    val isAppRated: Boolean
        get() {
            return encryptedSharePreferences.getBoolean(
                getString(R.string.PREF_IS_APP_RATED),
                false
            )
        }

    fun setAppRated(value: Boolean) {
        encryptedSharePreferences.edit()
            .putBoolean(getString(R.string.PREF_IS_APP_RATED), value)
            .apply()
    }

    /**
     * One-time display flag that stays false until setCovid19AlertWasDisplayed writes true.
     */
    val isCovid19AlertWasDisplayed: Boolean
        get() {
            return encryptedSharePreferences.getBoolean(
                getString(R.string.PREF_COVID19_ALERT_DISPLAYED),
                false
            )
        }

    fun setCovid19AlertWasDisplayed(value: Boolean) {
        encryptedSharePreferences.edit()
            .putBoolean(getString(R.string.PREF_COVID19_ALERT_DISPLAYED), value)
            .apply()
    }

    /**
     * Only the setter is renamed. The property setter's JVM name, setEnableCovidAlerts, would
     * clash with the function below, while the getter name getEnableCovidAlerts is free.
     */
    @set:JvmName("enableCovidAlertsValue") var enableCovidAlerts: Boolean
        get() {
            return encryptedSharePreferences.getBoolean(
                getString(R.string.PREF_ENABLE_COVID_ALERTS),
                false
            )
        }
        set(value) = setEnableCovidAlerts(value)

    fun setEnableCovidAlerts(value: Boolean) {
        encryptedSharePreferences.edit()
            .putBoolean(getString(R.string.PREF_ENABLE_COVID_ALERTS), value)
            .apply()
    }

    /**
     * Same setter-only renaming as enableCovidAlerts. False when the key is absent.
     */
    @set:JvmName("shouldForceUpdateValue") var shouldForceUpdate: Boolean
        get() {
            return encryptedSharePreferences.getBoolean(getString(R.string.PREF_FORCE_UPDATE), false)
        }
        set(value) = setShouldForceUpdate(value)

    fun setShouldForceUpdate(value: Boolean) {
        encryptedSharePreferences.edit()
            .putBoolean(getString(R.string.PREF_FORCE_UPDATE), value)
            .apply()
    }

    /**
     * The only boolean flag in the class whose default is true, so the pop-up counts as due until
     * it is set to false.
     */
    @set:JvmName("shouldShowWorldTravelAwardPopUpValue") var shouldShowWorldTravelAwardPopUp: Boolean
        get() {
            return encryptedSharePreferences.getBoolean(
                getString(R.string.PREF_WORLD_TRAVEL_AWARD),
                true
            )
        }
        set(value) = setShouldShowWorldTravelAwardPopUp(value)

    fun setShouldShowWorldTravelAwardPopUp(value: Boolean) {
        encryptedSharePreferences.edit()
            .putBoolean(getString(R.string.PREF_WORLD_TRAVEL_AWARD), value)
            .apply()
    }

    fun isChangeRequest() = isChangeRequest
    /**
     * Read alongside bookingIdForChangeRequest and bookingTotalForChangeRequest. These are stored
     * under separate keys and written one call at a time.
     */
    @get:JvmName("isChangeRequestValue") val isChangeRequest: Boolean
        get() {
            return encryptedSharePreferences.getBoolean(
                getString(R.string.PREF_IS_CHANGE_REQUEST),
                false
            )
        }

    fun setChangeRequest(value: Boolean) {
        encryptedSharePreferences.edit()
            .putBoolean(getString(R.string.PREF_IS_CHANGE_REQUEST), value)
            .apply()
    }


    fun getBookingIdForChangeRequest() = bookingIdForChangeRequest
    /**
     * Empty string when no booking id has been saved.
     */
    @get:JvmName("bookingIdForChangeRequestValue") val bookingIdForChangeRequest: String?
        get() {
            return encryptedSharePreferences.getString(
                getString(R.string.PREF_BOOKING_ID_CHANGEREQUEST),
                ""
            )
        }

    fun setBookingIdForChangeRequest(value: String?) {
        encryptedSharePreferences.edit()
            .putString(getString(R.string.PREF_BOOKING_ID_CHANGEREQUEST), value)
            .apply()
    }

    fun getBookingTotalForChangeRequest() = bookingTotalForChangeRequest
    /**
     * The amount is stored and returned as text, not as a number, and reads "0.0" when never
     * saved.
     */
    @get:JvmName("bookingTotalForChangeRequestValue") val bookingTotalForChangeRequest: String?
        get() {
            return encryptedSharePreferences.getString(getString(R.string.PREF_BOOKING_TOTAL), "0.0")
        }

    fun setBookingTotalForChangeRequest(value: String?) {
        encryptedSharePreferences.edit()
            .putString(getString(R.string.PREF_BOOKING_TOTAL), value)
            .apply()
    }

    /**
     * Written only by setAppRateRemindLater, and reset to false by checkNextScheduleAppRate once
     * the scheduled day is reached.
     */
    val isAppRateRemindedLater: Boolean
        get() {
            return encryptedSharePreferences.getBoolean(
                getString(R.string.PREF_APP_RATE_REMIND_LATER),
                false
            )
        }

    /**
     * Kept under its own key apart from isAppRated; setting one does not change the other.
     */
    @set:JvmName("isAppRatedPositiveValue") var isAppRatedPositive: Boolean
        get() {
            return encryptedSharePreferences.getBoolean(
                getString(R.string.PREF_APP_RATED_POSITIVE),
                false
            )
        }
        set(value) = setAppRatedPositive(value)

    fun setAppRatedPositive(value: Boolean) {
        encryptedSharePreferences.edit()
            .putBoolean(getString(R.string.PREF_APP_RATED_POSITIVE), value)
            .apply()
    }

    /**
     * Null until savePassengersInFlightSearch stores a response.
     */
    val passengersInFlightSearch: PassengersResponse?
        get() {
            val gson = Gson()
            val passengers = encryptedSharePreferences.getString(
                getString(R.string.PREF_PASSENGERS_IN_FLIGHT_SEARCH),
                ""
            )
            return if (!TextUtils.isEmpty(passengers)) {
                gson.fromJson(passengers, PassengersResponse::class.java)
            } else null
        }

    fun getFlightTicketType() = flightTicketType
    /**
     * Stored as the enum name text. Only ONE_WAY and ROUND_TRIP are matched explicitly. Any other
     * text, including the empty default, reads as MULTI_CITY, so this returns MULTI_CITY before
     * any ticket type is saved.
     */
    @get:JvmName("flightTicketTypeValue") @set:JvmName("flightTicketTypeValue") var flightTicketType: Enums.FLIGHT_TYPE
        get() {
            val flightTicketType = encryptedSharePreferences.getString(
                getString(R.string.PREF_FLIGHT_TICKET_TYPE), ""
            ) ?: ""
            return if (flightTicketType == Enums.FLIGHT_TYPE.ONE_WAY.name) {
                Enums.FLIGHT_TYPE.ONE_WAY

            } else if (flightTicketType == Enums.FLIGHT_TYPE.ROUND_TRIP.name) {
                Enums.FLIGHT_TYPE.ROUND_TRIP
            } else {
                Enums.FLIGHT_TYPE.MULTI_CITY
            }
        }
        set(value) = setFlightTicketType(value)

    fun setFlightTicketType(flightTicketType: Enums.FLIGHT_TYPE) {
        encryptedSharePreferences.edit()
            .putString(getString(R.string.PREF_FLIGHT_TICKET_TYPE), flightTicketType.name)
            .apply()
    }

    /**
     * Independent of flightTicketType. setFlightTicketType does not write this flag, and each is
     * changed only by its own setter.
     */
    @get:JvmName("isRoundTripValue") val isRoundTrip get() = isRoundTrip()
    fun isRoundTrip(): Boolean {
        return encryptedSharePreferences.getBoolean(
            getString(R.string.PREF_SEARCH_FLIGHT_IS_ROUNDTRIP),
            false
        )
    }

    fun setRoundTrip(isRoundTrip: Boolean) {
        encryptedSharePreferences.edit()
            .putBoolean(getString(R.string.PREF_SEARCH_FLIGHT_IS_ROUNDTRIP), isRoundTrip)
            .apply()
    }

    /**
     * False until setFairFamily stores true.
     */
    val isFairFamily: Boolean
        get() {
            return encryptedSharePreferences.getBoolean(getString(R.string.PREF_FAIR_FAMILY), false)
        }

    fun setFairFamily(isFairFamily: Boolean) {
        encryptedSharePreferences.edit()
            .putBoolean(getString(R.string.PREF_FAIR_FAMILY), isFairFamily)
            .apply()
    }

    fun isOutboundUnavailable() = isOutboundUnavailable
    /**
     * Set by setOutboundSelectedIsUnavailable. isInboundUnavailable below keeps the same kind of
     * flag for the inbound leg under another key.
     */
    @get:JvmName("isOutboundUnavailableValue") val isOutboundUnavailable: Boolean
        get() {
            return encryptedSharePreferences.getBoolean(
                getString(R.string.OUTBOUND_SELECTED_UNAVAILABLE),
                false
            )
        }

    fun isInboundUnavailable() = isInboundUnavailable
    @get:JvmName("isInboundUnavailableValue") val isInboundUnavailable: Boolean
        get() {
            return encryptedSharePreferences.getBoolean(
                getString(R.string.INBOUND_SELECTED_UNAVAILABLE),
                false
            )
        }

    /**
     * False until setSelectedFlightIsDomestic stores true.
     */
    val isSelectedFlightIsDomestic: Boolean
        get() {
            return encryptedSharePreferences.getBoolean(
                getString(R.string.IS_DOMESTIC_FLIGHT),
                false
            )
        }

    fun setSelectedFlightIsDomestic(value: Boolean) {
        encryptedSharePreferences.edit()
            .putBoolean(getString(R.string.IS_DOMESTIC_FLIGHT), value)
            .apply()
    }

    /**
     * Compares the stored text with each FlightType's getValue(); unknown or unset text yields
     * NONE. The setter stores getValue() rather than the enum name, so reading and writing both
     * depend on those values staying stable.
     */
    val flightTypeSelected: FlightType
        get() {
            val flightType = encryptedSharePreferences.getString(
                getString(R.string.PREF_FLIGHT_TYPE), ""
            ) ?: ""
            return if (flightType == FlightType.LOCAL.getValue()) {
                FlightType.LOCAL
            } else if (flightType == FlightType.INTERNATIONAL.getValue()) {
                FlightType.INTERNATIONAL
            } else if (flightType == FlightType.GCC.getValue()) {
                FlightType.GCC
            } else {
                FlightType.NONE
            }
        }

    fun setFlightTypeSelected(flightType: FlightType) {
        encryptedSharePreferences.edit()
            .putString(getString(R.string.PREF_FLIGHT_TYPE), flightType.getValue())
            .apply()
    }

    fun getFlexibleDateOutbound() = flexibleDateOutbound
    /**
     * Parses the JSON array text that saveFlexibleDatesOutbound stores verbatim. Returns an empty
     * list when nothing is stored. The save method takes a raw string without checking it, so text
     * that is not a FlexibleDateItem array makes Gson throw here.
     */
    @get:JvmName("flexibleDateOutboundValue") val flexibleDateOutbound: ArrayList<FlexibleDateItem>
        get() {
            var mFlexibleDates = ArrayList<FlexibleDateItem>()
            val gson = Gson()
            val type =
                object : com.google.gson.reflect.TypeToken<ArrayList<FlexibleDateItem>>() {

                }.type
            val items = encryptedSharePreferences.getString(
                getString(R.string.PREF_FLEXIBLE_DATE_OUTBOUND),
                ""
            )
            if (!TextUtils.isEmpty(items)) {
                mFlexibleDates = gson.fromJson(items, type)
            }
            return mFlexibleDates
        }

    fun getFlexibleDateInbound() = flexibleDateInbound
    /**
     * Inbound twin of flexibleDateOutbound, parsing the string from saveFlexibleDatesInbound with
     * the same empty-list default.
     */
    @get:JvmName("flexibleDateInboundValue") val flexibleDateInbound: ArrayList<FlexibleDateItem>
        get() {
            var mFlexibleDates = ArrayList<FlexibleDateItem>()
            val gson = Gson()
            val type =
                object : com.google.gson.reflect.TypeToken<ArrayList<FlexibleDateItem>>() {

                }.type
            val items = encryptedSharePreferences.getString(
                getString(R.string.PREF_FLEXIBLE_DATE_INBOUND),
                ""
            )
            if (!TextUtils.isEmpty(items)) {
                mFlexibleDates = gson.fromJson(items, type)
            }
            return mFlexibleDates
        }

    /**
     * Raw JSON text returned without parsing. It is empty when never saved or after
     * deletePoliciesForPurposeOfTravel.
     */
    val policiesForPurposeOfTravel: String
        get() = encryptedSharePreferences.getString(getString(R.string.PREF_POLICIES_DATA), "") ?: ""

    fun getCacheCompanySelected() = cacheCompanySelected
    /**
     * Never null. It returns a fresh, empty CorpAccount built through UserProfile when nothing is
     * stored, or when the stored text is the JSON null that saving a null account produces. Saved
     * and removed together with cachePurposeOfFlightSelected.
     */
    @get:JvmName("cacheCompanySelectedValue") val cacheCompanySelected: UserProfile.CorpAccount
        get() {
            val gson = Gson()
            var company: UserProfile.CorpAccount = UserProfile().CorpAccount()
            val companyData = encryptedSharePreferences.getString(
                getString(R.string.PREF_CORP_SELECTED),
                ""
            )
            if (!TextUtils.isEmpty(companyData)) {
                company = gson.fromJson(companyData, UserProfile.CorpAccount::class.java) ?: company
            }
            return company
        }

    fun getCachePurposeOfFlightSelected() = cachePurposeOfFlightSelected
    /**
     * Same fallback as cacheCompanySelected: an empty PurposeType instead of null.
     */
    @get:JvmName("cachePurposeOfFlightSelectedValue") val cachePurposeOfFlightSelected: UserProfile.PurposeType
        get() {
            val gson = Gson()
            var purpose: UserProfile.PurposeType = UserProfile().PurposeType()
            val purposeData = encryptedSharePreferences.getString(
                getString(R.string.PREF_CORP_PURPOSE_SELECTED),
                ""
            )
            if (!TextUtils.isEmpty(purposeData)) {
                purpose = gson.fromJson(purposeData, UserProfile.PurposeType::class.java) ?: purpose
            }
            return purpose
        }

    fun isBusinessTripFlight() = isBusinessTripFlight
    /**
     * Flight business-trip state kept as its own boolean, unlike isBusinessTripHotel, which is
     * derived from the stored hotel company.
     */
    @get:JvmName("isBusinessTripFlightValue") val isBusinessTripFlight: Boolean
        get() {
            return encryptedSharePreferences.getBoolean(getString(R.string.PREF_CORP_IS_BUSINESS_TRIP), false)
        }

    fun setBusinessTripFlight(isBusinessTrip: Boolean) {
        encryptedSharePreferences.edit()
            .putBoolean(getString(R.string.PREF_CORP_IS_BUSINESS_TRIP), isBusinessTrip)
            .apply()
    }

    /**
     * Setter-only renaming as with the other flags. This flag is stored apart from isUserLogged.
     */
    @set:JvmName("isOnesignalIsLoggedValue") var isOnesignalIsLogged: Boolean
        get() = encryptedSharePreferences.getBoolean(getString(R.string.PREF_ONESIGNAL_IS_LOGGED), false)
        set(value) = setOnesignalIsLogged(value)

    fun setOnesignalIsLogged(isLogged: Boolean) {
        encryptedSharePreferences.edit()
            .putBoolean(getString(R.string.PREF_ONESIGNAL_IS_LOGGED), isLogged)
            .apply()
    }

    fun getDepartureDate() = departureDate
    /**
     * Returns a new Calendar on each read, set to the saved departure millis. An unset value reads
     * as 0, the epoch instant, which cannot be told apart from a saved 0.
     */
    @get:JvmName("departureDateValue") val departureDate: Calendar
        get() {
            val cal = Calendar.getInstance(Locale.ENGLISH)
            val dep = encryptedSharePreferences.getLong(
                getString(R.string.PREF_SEARCH_FLIGHT_CALENDAR_DEPARTURE),
                0
            )
            cal.timeInMillis = dep
            return cal
        }

    fun getReturnDate() = returnDate
    /**
     * Return-leg counterpart of departureDate, fed by saveReturnDateInMillis, with the same 0
     * default.
     */
    @get:JvmName("returnDateValue") val returnDate: Calendar
        get() {
            val cal = Calendar.getInstance(Locale.ENGLISH)
            val ret = encryptedSharePreferences.getLong(
                getString(R.string.PREF_SEARCH_FLIGHT_CALENDAR_RETURN), 0
            )
            cal.timeInMillis = ret
            return cal
        }

    fun getSelectedInbound() = selectedInbound
    /**
     * Null when the entry is absent. setSelectedInbound(null) stores the JSON text null, which
     * Gson also parses back to null.
     */
    @get:JvmName("selectedInboundValue") val selectedInbound: InBound?
        get() {
            val gson = Gson()
            val inbound = encryptedSharePreferences.getString(getString(R.string.PREF_SELECTED_INBOUND), "")
            return if (!TextUtils.isEmpty(inbound)) {
                gson.fromJson(inbound, InBound::class.java)
            } else null
        }

    fun setSelectedInbound(inbound: InBound?) {
        encryptedSharePreferences.edit().putString(getString(R.string.PREF_SELECTED_INBOUND), gson.toJson(inbound)).apply()
    }

    fun removeSelectedInbound() {
        encryptedSharePreferences.edit().remove(getString(R.string.PREF_SELECTED_INBOUND)).apply()
    }

    fun getGdsFlightList() = gdsFlightList
    /**
     * Falls back to a new empty FlightList2 when nothing is stored, so callers still get an object
     * after removeGdsFlights.
     */
    @get:JvmName("gdsFlightListValue") val gdsFlightList: FlightList2
        get() {
            var flightList = FlightList2()
            val gson = Gson()
            val flight = encryptedSharePreferences.getString(getString(R.string.PREF_GDS_FLIGHTS), "")
            if (!TextUtils.isEmpty(flight)) {
                flightList = gson.fromJson(flight, FlightList2::class.java)
            }
            return flightList
        }

    fun setGdsFlightList(list: FlightList2) {
        encryptedSharePreferences.edit().putString(getString(R.string.PREF_GDS_FLIGHTS), gson.toJson(list)).apply()
    }

    /**
     * Older list type kept under its own key, with the same empty-object fallback when unset.
     */
    val oldGdsFlightlist: FlightLists
        get() {
            var flightList = FlightLists()
            val gson = Gson()
            val flight = encryptedSharePreferences.getString(getString(R.string.PREF_OLD_GDS_FLIGHTS), "")
            if (!TextUtils.isEmpty(flight)) {
                flightList = gson.fromJson(flight, FlightLists::class.java)
            }
            return flightList
        }

    fun setOldGdsFlightlist(list: FlightLists) {
        encryptedSharePreferences.edit().putString(getString(R.string.PREF_OLD_GDS_FLIGHTS), gson.toJson(list)).apply()
    }

    /**
     * Clears both the current and the old GDS flight lists through one editor, calling apply after
     * each removal.
     */
    fun removeGdsFlights() {
        val editor = encryptedSharePreferences.edit()
        editor.remove(getString(R.string.PREF_GDS_FLIGHTS)).apply()
        editor.remove(getString(R.string.PREF_OLD_GDS_FLIGHTS)).apply()
    }

    fun getSelectedCabins() = selectedCabins
    /**
     * Cabin class stored as free text, empty when unset.
     */
    @get:JvmName("selectedCabinsValue") val selectedCabins: String
        get() {
            return encryptedSharePreferences.getString(getString(R.string.PREF_SEARCH_FLIGHT_CABIN), "") ?: ""
        }

    fun setSelectedCabins(cabinClass: String) {
        encryptedSharePreferences.edit().putString(getString(R.string.PREF_SEARCH_FLIGHT_CABIN), cabinClass).apply()
    }

    fun getOneSignalUserID() = oneSignalUserID
    /**
     * Empty string until saveOneSignalUserID stores an id.
     */
    @get:JvmName("oneSignalUserIDValue") val oneSignalUserID: String
        get() {
            return encryptedSharePreferences.getString(getString(R.string.PREF_ONESIGNAL_USER_ID), "") ?: ""
        }

    fun saveOneSignalUserID(userid: String) {

        encryptedSharePreferences.edit().putString(getString(R.string.PREF_ONESIGNAL_USER_ID), userid).apply()
    }

    /**
     * Uses the literal key shared with saveNearestRoutesList and savedNearestRoutesList.
     */
    fun removeNearestRoutesList() {
        encryptedSharePreferences.edit().remove("NEAREST_ROUTES").apply()
    }

    fun saveNearestRoutesList(recentsRoutes: java.util.ArrayList<CountryRoute>) {
        val gson = Gson()
        encryptedSharePreferences.edit()
            .putString("NEAREST_ROUTES", gson.toJson(recentsRoutes)).apply()
    }

    fun saveSubscriptionList(response: SubscriptionListResponse) {
        val gson = Gson()
        encryptedSharePreferences.edit()
            .putString(getString(R.string.PREF_SUBSCRIPTION), gson.toJson(response)).apply()
    }

    /**
     * Null until saveSubscriptionList stores a response.
     */
    val subscriptionList: SubscriptionListResponse?
        get() {
            val gson = Gson()
            val subscriptions = encryptedSharePreferences.getString(getString(R.string.PREF_SUBSCRIPTION), "")
            return if (!TextUtils.isEmpty(subscriptions)) {
                gson.fromJson(subscriptions, SubscriptionListResponse::class.java)
            } else null
        }

    @get:JvmName("numOfAdultsValue") val numOfAdults get() = getNumOfAdults()
    /**
     * Defaults to 1, while children and infants default to 0, so an untouched search counts one
     * adult.
     */
    fun getNumOfAdults(): Int {
        return encryptedSharePreferences.getInt(
            getString(R.string.PREF_SEARCH_FLIGHT_ADULT_COUNT),
            1
        )
    }

    fun saveNumOfAdults(adultCount: Int) {
        encryptedSharePreferences.edit()
            .putInt(getString(R.string.PREF_SEARCH_FLIGHT_ADULT_COUNT), adultCount)
            .apply()
    }

    @get:JvmName("numOfChildrenValue") val numOfChildren get() = getNumOfChildren()
    /**
     * 0 when never saved, and added into numOfPassengers.
     */
    fun getNumOfChildren(): Int {
        return encryptedSharePreferences.getInt(
            getString(R.string.PREF_SEARCH_FLIGHT_CHILD_COUNT),
            0
        )
    }

    fun saveNumOfChildren(childCount: Int) {
        encryptedSharePreferences.edit()
            .putInt(getString(R.string.PREF_SEARCH_FLIGHT_CHILD_COUNT), childCount)
            .apply()
    }

    @get:JvmName("numOfInfantsValue") val numOfInfants get() = getNumOfInfants()
    fun getNumOfInfants(): Int {
        return encryptedSharePreferences.getInt(
            getString(R.string.PREF_SEARCH_FLIGHT_INFANT_COUNT),
            0
        )
    }

    fun saveNumOfInfants(infantCount: Int) {
        encryptedSharePreferences.edit()
            .putInt(getString(R.string.PREF_SEARCH_FLIGHT_INFANT_COUNT), infantCount)
            .apply()
    }

    fun getNumOfPassengers() = numOfPassengers
    /**
     * Sum of the three stored counts, each read fresh. With nothing saved it is 1 + 0 + 0 = 1;
     * with 2 adults, 1 child and 1 infant saved, it is 4.
     */
    @get:JvmName("numOfPassengersValue") val numOfPassengers: Int
        get() = getNumOfAdults() + getNumOfChildren() + getNumOfInfants()

    fun getSessionId() = sessionId
    /**
     * Empty string when no session id has been saved; the elvis maps a null read to the same
     * result.
     */
    @get:JvmName("sessionIdValue") val sessionId: String
        get() {
            return encryptedSharePreferences.getString(
                getString(R.string.PREF_SESSION_ID),
                ""
            ) ?: ""
        }

    fun saveSessionId(mSessionId: String) {
        encryptedSharePreferences.edit().putString(
            getString(R.string.PREF_SESSION_ID),
            mSessionId
        ).apply()
    }

    fun getGuestToken() = guestToken
    /**
     * Empty string when no guest token has been saved.
     */
    @get:JvmName("guestTokenValue") val guestToken: String
        get() {
            return encryptedSharePreferences.getString(
                getString(R.string.PREF_GUEST_TOKEN),
                ""
            ) ?: ""
        }

    fun saveGuestToken(guestToken: String) {
        encryptedSharePreferences.edit().putString(getString(R.string.PREF_GUEST_TOKEN), guestToken)
            .apply()
    }

    @get:JvmName("countryRouteFromValue") val countryRouteFrom get() = getCountryRouteFrom()
    /**
     * Null when unset. setCountryRouteFrom(null) stores the JSON text null, which also reads back
     * as null.
     */
    fun getCountryRouteFrom(): CountryRoute? {
        val routeFrom = encryptedSharePreferences.getString(
            getString(R.string.PREF_COUNTRYROUTE_FROM), ""
        )
        return if (!TextUtils.isEmpty(routeFrom)) {
            gson.fromJson(routeFrom, CountryRoute::class.java)
        } else null
    }

    fun setCountryRouteFrom(routeFrom: CountryRoute?) {
        encryptedSharePreferences.edit().putString(
            getString(R.string.PREF_COUNTRYROUTE_FROM),
            gson.toJson(routeFrom)
        ).apply()
    }

    @get:JvmName("countryRouteToValue") val countryRouteTo get() = getCountryRouteTo()
    /**
     * Destination counterpart of getCountryRouteFrom, with the same null handling.
     */
    fun getCountryRouteTo(): CountryRoute? {
        val routeTo = encryptedSharePreferences.getString(
            getString(R.string.PREF_COUNTRYROUTE_TO), ""
        )
        return if (!TextUtils.isEmpty(routeTo)) {
            gson.fromJson(routeTo, CountryRoute::class.java)
        } else null
    }

    fun setCountryRouteTo(routeTo: CountryRoute?) {
        encryptedSharePreferences.edit().putString(
            getString(R.string.PREF_COUNTRYROUTE_TO),
            gson.toJson(routeTo)
        ).apply()
    }

    fun getSettings() = settings
    /**
     * Null only when the stored text is exactly empty. Any other text goes to Gson, which throws
     * on malformed JSON.
     */
    @get:JvmName("settingsValue") val settings: SettingsResponse?
        get() {
            val strSettings =
                encryptedSharePreferences.getString(getString(R.string.PREF_DYNAMIC_SETTINGS), "")
            return if (strSettings != "") Gson().fromJson(
                strSettings,
                SettingsResponse::class.java
            ) else null
        }

    @get:JvmName("banksLocalValue") val banksLocal get() = getBanksLocal()
    /**
     * Same rule as settings: empty text gives null, and anything else is parsed as Banks.
     */
    fun getBanksLocal(): Banks? {
        val bank_local = encryptedSharePreferences.getString(getString(R.string.PREF_BANKS), "")
        return if (bank_local != "") Gson().fromJson(
            bank_local,
            Banks::class.java
        ) else null
    }

    fun setBanksLocal(mBanks: Banks?) {
        encryptedSharePreferences
            .edit()
            .putString(getString(R.string.PREF_BANKS), Gson().toJson(mBanks))
            .apply()
    }

    fun getAkeedCareBadgeCount() = akeedCareBadgeCount
    /**
     * 0 when never saved.
     */
    @get:JvmName("akeedCareBadgeCountValue") val akeedCareBadgeCount: Int
        get() {
            return encryptedSharePreferences.getInt(getString(R.string.PREF_BADGE_COUNT), 0)
        }

    fun saveAkeedCareBadgeCount(nCount: Int) {
        encryptedSharePreferences.edit().putInt(getString(R.string.PREF_BADGE_COUNT), nCount)
            .apply()
    }

    /**
     * Read, add, write: with 3 stored, this stores 4.
     */
    fun incrementAkeedCareBadgeCount() {
        saveAkeedCareBadgeCount(akeedCareBadgeCount + 1)
    }

    /**
     * Also blanks the message text held statically by AkeedCareSocket, so resetting the count
     * clears both.
     */
    fun clearAkeedCareBadgeCount() {
        encryptedSharePreferences.edit().putInt(getString(R.string.PREF_BADGE_COUNT), 0)
            .apply()
        AkeedCareSocket.messageNotif = ""
    }

    fun getSelectedRender() = selectedRender
    /**
     * Unlike most getters, this passes the text to Gson without an emptiness check. Gson returns
     * null for the empty default, so the result is still null when nothing is stored.
     */
    @get:JvmName("selectedRenderValue") @set:JvmName("selectedRenderValue") var selectedRender: Outbound?
        get() {
            val renderData = encryptedSharePreferences.getString(
                getString(R.string.PREF_SELECTED_RENDER), ""
            )
            return gson.fromJson(renderData, Outbound::class.java)
        }
        set(value) = setSelectedRender(value)

    fun setSelectedRender(casinoRender: Outbound?) {
        encryptedSharePreferences.edit().putString(
            getString(R.string.PREF_SELECTED_RENDER), gson.toJson(casinoRender)
        ).apply()
    }

    /**
     * After removal, selectedRender reads null.
     */
    fun removeSelectedRender() {
        encryptedSharePreferences.edit().remove(getString(R.string.PREF_SELECTED_RENDER)).apply()
    }

    fun getUserNotifBadgeCount() = userNotifBadgeCount
    /**
     * 0 when unset. updateUserNotifBadgeCount overwrites this value rather than adding to it.
     */
    @get:JvmName("userNotifBadgeCountValue") val userNotifBadgeCount: Int
        get()
                {
                    return encryptedSharePreferences.getInt(
                        getString(R.string.user_notif_badge_count), 0
                    )
                }

    fun updateUserNotifBadgeCount(nCount: Int) {
        encryptedSharePreferences.edit().putInt(getString(R.string.user_notif_badge_count), nCount)
            .apply()
    }

    fun getDeviceDetails() = deviceDetails
    /**
     * Parses the raw JSON text that saveDeviceDetails stores; null when nothing is stored.
     */
    @get:JvmName("deviceDetailsValue") val deviceDetails: DeviceDetailsResponse?
        get() {
            val data =
                encryptedSharePreferences.getString(getString(R.string.PREF_DEVICE_DETAILS), "")
            return if (!TextUtils.isEmpty(data)) {
                gson.fromJson(data, DeviceDetailsResponse::class.java)

            } else null

        }

    fun getDefaultCurrency() = defaultCurrency
    /**
     * Never null. When no currency JSON is stored, it builds an SAR currency with two decimal
     * digits and no rounding, saves it, and returns it. Every later read then parses that stored
     * record. saveDefaultCurrency replaces it.
     */
    @get:JvmName("defaultCurrencyValue") val defaultCurrency: Currency
        get() {
            val currency: Currency
            val json =
                encryptedSharePreferences.getString(getString(R.string.PREF_CURRENCY_JSON), "")
            if (json != "") {
                currency = gson.fromJson(
                    json, Currency::class.java
                )
            } else {
                currency = Currency()
                currency.symbol = "SR"
                currency.name = "Saudi Riyal"
                currency.symbol_native = "ر.س."
                currency.decimal_digits = 2
                currency.rounding = 0.0
                currency
                    .setCode("SAR")
                currency.name_plural = "Saudi Riyals"
                currency.countryCode.add("SA")
                encryptedSharePreferences.edit()
                    .putString(getString(R.string.PREF_CURRENCY_JSON), gson.toJson(currency))
                    .apply()
            }
            return currency
        }

    /**
     * Replaces the record that defaultCurrency would otherwise create on its first read.
     */
    fun saveDefaultCurrency(currency: Currency) {
        encryptedSharePreferences.edit()
            .putString(getString(R.string.PREF_CURRENCY_JSON), gson.toJson(currency)).apply()
    }

    /**
     * Stores the caller's text unchanged; deviceDetails parses it as DeviceDetailsResponse.
     */
    fun saveDeviceDetails(deviceDetails: String) {
        encryptedSharePreferences.edit()
            .putString(getString(R.string.PREF_DEVICE_DETAILS), deviceDetails).apply()
    }

    /**
     * Stored under its own key; no getter in this class reads it.
     */
    fun saveDeviceKeyFromOnesignal(registrationId: String) {
        encryptedSharePreferences.edit()
            .putString(getString(R.string.PREF_ONESIGNAL_REG_ID), registrationId).apply()
    }

    /**
     * Returns an empty list when nothing is stored. The TypeToken keeps the element type as
     * String.
     */
    val savedRecentRoutesList: ArrayList<String>
        get() {
            val gson = Gson()
            var recentsRoutes: ArrayList<String> = ArrayList()
            val strRecentRoutesList = encryptedSharePreferences.getString("RECENT_ROUTES", "")
            if (!TextUtils.isEmpty(strRecentRoutesList)) {
                val type = object :
                    TypeToken<ArrayList<String>>() {

                }.type
                recentsRoutes = gson.fromJson(strRecentRoutesList, type)
            }
            return recentsRoutes
        }

    /**
     * Same pattern as savedRecentRoutesList under a separate literal key.
     */
    val savedRecentCostCenters: ArrayList<String>
        get() {
            val gson = Gson()
            var recentCostCenters: ArrayList<String> = ArrayList()
            val strRecentCostCenterList = encryptedSharePreferences.getString("RECENT_COST_CENTERS", "")
            if (!TextUtils.isEmpty(strRecentCostCenterList)) {
                val type = object :
                    TypeToken<ArrayList<String>>() {

                }.type
                recentCostCenters = gson.fromJson(strRecentCostCenterList, type)
            }
            return recentCostCenters
        }

    fun getSavedNearestRoutesList() = savedNearestRoutesList
    /**
     * Parses the list that saveNearestRoutesList writes, and returns an empty list after
     * removeNearestRoutesList.
     */
    @get:JvmName("savedNearestRoutesListValue") val savedNearestRoutesList: ArrayList<CountryRoute>
        get() {
            val gson = Gson()
            var recentsRoutes: ArrayList<CountryRoute> = ArrayList()
            val strNearestRoutesList = encryptedSharePreferences.getString("NEAREST_ROUTES", "")
            if (!TextUtils.isEmpty(strNearestRoutesList)) {
                val type = object :
                    TypeToken<ArrayList<CountryRoute>>() {

                }.type
                recentsRoutes = gson.fromJson(strNearestRoutesList, type)
            }
            return recentsRoutes
        }

    fun saveHotelsListResponse(hotelsResponse: HotelsResponse) {
        val gson = Gson()
        encryptedSharePreferences.edit()
            .putString("HOTELS_RESPONSE", gson.toJson(hotelsResponse)).apply()
    }

    /**
     * Writes under the literal key "DEPARTURE_FAIR_OPTION". getSelectedDepartureFareOption reads
     * the key named by the PREF_DEPARTURE_FAIR_OPTION resource, which is what
     * setSelectedDepartureFareOption writes.
     */
    fun saveDepFairOption(fareOption: FareFamilyModel) {
        val gson = Gson()
        encryptedSharePreferences.edit()
            .putString("DEPARTURE_FAIR_OPTION", gson.toJson(fareOption)).apply()
    }

    @get:JvmName("selectedDepartureFareOptionValue") val selectedDepartureFareOption get() = getSelectedDepartureFareOption()
    /**
     * Gson returns null for the empty default, so this is null until a fare option is stored under
     * the resource key.
     */
    fun getSelectedDepartureFareOption(): FareFamilyModel? {
        return gson.fromJson(
            encryptedSharePreferences.getString(
                getString(R.string.PREF_DEPARTURE_FAIR_OPTION),
                ""
            ), FareFamilyModel::class.java
        )
    }

    fun setSelectedDepartureFareOption(mFamilyModel: FareFamilyModel?) {
        encryptedSharePreferences.edit()
            .putString(
                getString(R.string.PREF_DEPARTURE_FAIR_OPTION),
                gson.toJson(mFamilyModel)
            )
            .apply()
    }

    @get:JvmName("selectedReturnFareOptionValue") val selectedReturnFareOption get() = getSelectedReturnFareOption()
    /**
     * Same as getSelectedDepartureFareOption for the return leg, reading the
     * PREF_RETURN_FAIR_OPTION resource key.
     */
    fun getSelectedReturnFareOption(): FareFamilyModel? {
        return gson.fromJson(
            encryptedSharePreferences.getString(
                getString(R.string.PREF_RETURN_FAIR_OPTION),
                ""
            ), FareFamilyModel::class.java
        )
    }

    fun setSelectedReturnFareOption(mFamilyModel: FareFamilyModel?) {
        encryptedSharePreferences.edit().putString(
            getString(R.string.PREF_RETURN_FAIR_OPTION),
            gson.toJson(mFamilyModel)
        )
            .apply()
    }

    /**
     * Writes under the literal key "RETURN_FAIR_OPTION". getSelectedReturnFareOption reads the
     * resource-named key that setSelectedReturnFareOption writes.
     */
    fun saveRetFairOption(fareOption: FareFamilyModel) {
        val gson = Gson()
        encryptedSharePreferences.edit()
            .putString("RETURN_FAIR_OPTION", gson.toJson(fareOption)).apply()
    }

    fun saveSelectedRooms(selectedRooms: HotelInformation.List) {
        val gson = Gson()
        encryptedSharePreferences.edit()
            .putString("SELECTED_ROOM", gson.toJson(selectedRooms)).apply()
    }

    fun saveRoomsFromSelectedHotel(selection: ArrayList<HotelInformation.Selection>) {
        val gson = Gson()
        encryptedSharePreferences.edit()
            .putString("ROOMS", gson.toJson(selection)).apply()

    }

    /**
     * After this, selectedRooms reads null.
     */
    fun deleteSelectedRooms() {
        encryptedSharePreferences.edit().remove("SELECTED_ROOM").apply()

    }

    fun saveNationalityIdForHotels(nationalityID: String) {
        encryptedSharePreferences.edit()
            .putString("PREF_NATIONALITY_ID", nationalityID).apply()
    }

    fun saveresidenceIdForHotels(residenceID: String) {
        encryptedSharePreferences.edit()
            .putString("PREF_RESIDENCE_ID", residenceID).apply()
    }

    /**
     * Does nothing once the app is rated. Otherwise it stores the flag and, when the flag is true,
     * schedules the next reminder one week ahead. Passing false leaves any stored schedule in
     * place.
     */
    fun setAppRateRemindLater(value: Boolean) {
        val editor = encryptedSharePreferences.edit()
        if (!isAppRated) {
            editor
                .putBoolean(getString(R.string.PREF_APP_RATE_REMIND_LATER), value)
                .apply()
            if (value)
                saveNextScheduledAppRate()
        }
    }

    /**
     * Check if the app rate schedule to give a reminder the next week is already exceeds.
     */
    fun checkNextScheduleAppRate() {
        // The current moment and its formatted text. A missing schedule defaults to this same
        // text.
        val now = Date()
        val today: String = SystemLib.simpleDateFormatter.format(now)
        val strDate =
            encryptedSharePreferences.getString(getString(R.string.PREF_NEXT_APP_RATE_SCHED), today)
        var date = Date()
        // If parsing fails, date keeps the moment it was created, no earlier than now.
        // now.after(date) is then false, so only matching text can clear the flag.
        try {
            date = SystemLib.simpleDateFormatter.parse(strDate ?: "")
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Example: the schedule holds the text for a day one week out. On each earlier day neither
        // test passes; on that day the texts match and remind-later is cleared. With no schedule
        // stored, the default equals today's text, so the flag is cleared at once.
        if (TextUtils.equals(today, strDate) || now.after(date)) {
            setAppRateRemindLater(false)
        }
    }

    /**
     * Set the date of giving app rate for a week upon opting remind later to the user.
     */
    private fun saveNextScheduledAppRate() {
        // Adding 1 to WEEK_OF_MONTH moves the calendar forward seven days, crossing into the next
        // month when needed.
        val cal = Calendar.getInstance(Locale.ENGLISH)
        cal.add(Calendar.WEEK_OF_MONTH, 1)
        encryptedSharePreferences.edit().putString(
            getString(R.string.PREF_NEXT_APP_RATE_SCHED),
            SystemLib.simpleDateFormatter.format(cal.time)
        )
            .apply()
    }

    fun savePassengersInFlightSearch(passengersResponse: PassengersResponse) {
        val gson = Gson()
        encryptedSharePreferences.edit()
            .putString(
                getString(R.string.PREF_PASSENGERS_IN_FLIGHT_SEARCH),
                gson.toJson(passengersResponse)
            ).apply()
    }

    fun setOutboundSelectedIsUnavailable(isUnavailable: Boolean) {
        encryptedSharePreferences.edit()
            .putBoolean(getString(R.string.OUTBOUND_SELECTED_UNAVAILABLE), isUnavailable)
            .apply()
    }

    fun setInboundSelectedIsUnavailable(isUnavailable: Boolean) {
        encryptedSharePreferences.edit()
            .putBoolean(getString(R.string.INBOUND_SELECTED_UNAVAILABLE), isUnavailable)
            .apply()
    }

    /**
     * Stores the caller's JSON text unchanged; flexibleDateOutbound parses it later.
     */
    fun saveFlexibleDatesOutbound(strJsonFlexiDate: String) {
        encryptedSharePreferences.edit()
            .putString(getString(R.string.PREF_FLEXIBLE_DATE_OUTBOUND), strJsonFlexiDate).apply()
    }

    /**
     * Stores the caller's JSON text unchanged; flexibleDateInbound parses it later.
     */
    fun saveFlexibleDatesInbound(strJsonFlexiDate: String) {
        encryptedSharePreferences.edit()
            .putString(getString(R.string.PREF_FLEXIBLE_DATE_INBOUND), strJsonFlexiDate).apply()
    }

    fun savePoliciesForPurposeOfTravel(strJsonPolicies: String) {
        encryptedSharePreferences.edit()
            .putString(getString(R.string.PREF_POLICIES_DATA), strJsonPolicies).apply()
    }

    fun deletePoliciesForPurposeOfTravel() {
        encryptedSharePreferences.edit().remove(getString(R.string.PREF_POLICIES_DATA)).apply()
    }

    /**
     * Saves the flight company and purpose through one editor. A null argument is stored as the
     * JSON text null, and the getters read that back as their empty default objects.
     */
    fun saveCacheCompanyAndPurposeSelected(
        corpAccountSelected: UserProfile.CorpAccount?,
        purposeTypeSelected: UserProfile.PurposeType?
    ) {
        val gson = Gson()
        val editor = encryptedSharePreferences.edit()
        editor.putString(
            getString(R.string.PREF_CORP_SELECTED),
            gson.toJson(corpAccountSelected)
        )
            .apply()
        editor.putString(
            getString(R.string.PREF_CORP_PURPOSE_SELECTED),
            gson.toJson(purposeTypeSelected)
        )
            .apply()
    }

    fun saveCacheCorpTag(tag: Tag?) {
        encryptedSharePreferences.edit()
            .putString(getString(R.string.PREF_CORP_TAG_SELECTED), gson.toJson(tag)).apply()
    }

    @get:JvmName("cacheCorpTagValue") val cacheCorpTag get() = getCacheCorpTag()
    /**
     * Null until a tag is stored, because Gson returns null for the empty default; a stored null
     * tag also reads as null.
     */
    fun getCacheCorpTag(): Tag? {
        val corTagData = encryptedSharePreferences.getString(
            getString(R.string.PREF_CORP_TAG_SELECTED),
            ""
        )
        return gson.fromJson(corTagData, Tag::class.java)
    }

    fun deleteCacheCorpTag() {
        encryptedSharePreferences.edit()
            .remove(getString(R.string.PREF_CORP_TAG_SELECTED))
            .apply()
    }

    /**
     * Removes both flight selections. After this, the getters return their empty default objects.
     */
    fun deleteCachedCompanyAndPurposeSelected() {
        val editor = encryptedSharePreferences.edit()
        editor
            .remove(getString(R.string.PREF_CORP_SELECTED))
            .apply()
        editor
            .remove(getString(R.string.PREF_CORP_PURPOSE_SELECTED))
            .apply()
    }

    /**
     * Hotel copy of the company-and-purpose pair, stored under separate keys from the flight pair.
     * A null company stored here makes isBusinessTripHotel false.
     */
    fun saveCacheCompanyAndPurposeSelectedForHotel(
        corpAccountSelected: UserProfile.CorpAccount?,
        purposeTypeSelected: UserProfile.PurposeType?
    ) {
        val gson = Gson()
        val editor = encryptedSharePreferences.edit()
        editor.putString(
            getString(R.string.PREF_CORP_SELECTED_HOTEL),
            gson.toJson(corpAccountSelected)
        )
            .apply()
        editor.putString(
            getString(R.string.PREF_CORP_PURPOSE_SELECTED_HOTEL),
            gson.toJson(purposeTypeSelected)
        )
            .apply()
    }

    fun deleteCachedCompanyAndPurposeSelectedForHotel() {
        val editor = encryptedSharePreferences.edit()
        editor
            .remove(getString(R.string.PREF_CORP_SELECTED_HOTEL))
            .apply()

        editor
            .remove(getString(R.string.PREF_CORP_PURPOSE_SELECTED_HOTEL))
            .apply()
    }

    /**
     * Unlike cacheCompanySelected, returns null for an absent or empty entry instead of a default
     * object; a stored JSON null also parses to null.
     */
    val cachedCompanySelectedForHotel: UserProfile.CorpAccount?
        get() {
            val gson = Gson()
            val companyData = encryptedSharePreferences.getString(
                getString(R.string.PREF_CORP_SELECTED_HOTEL),
                ""
            )
            return if (companyData.isNullOrEmpty()) {
                null
            } else gson.fromJson(companyData, UserProfile.CorpAccount::class.java)
        }

    /**
     * Null-returning purpose getter for hotels, read from the key that
     * saveCacheCompanyAndPurposeSelectedForHotel writes.
     */
    val cachedPurposeSelectedForHotel: UserProfile.PurposeType?
        get() {
            val gson = Gson()
            val purposeData = encryptedSharePreferences.getString(
                getString(R.string.PREF_CORP_PURPOSE_SELECTED_HOTEL),
                ""
            )
            return if (purposeData.isNullOrEmpty()) {
                null
            } else gson.fromJson(purposeData, UserProfile.PurposeType::class.java)
        }

    fun getCachedSelectedCityForHotel() = cachedSelectedCityForHotel
    /**
     * Null when absent or empty; filled by saveCacheSelectedCityForHotel.
     */
    @get:JvmName("cachedSelectedCityForHotelValue") val cachedSelectedCityForHotel: HotelsCityResponse.Data?
        get() {
            val gson = Gson()
            val cityData = encryptedSharePreferences.getString(
                getString(R.string.PREF_HOTEL_SELECTED_CITY),
                ""
            )
            return if (cityData.isNullOrEmpty()) {
                null
            } else gson.fromJson(cityData, HotelsCityResponse.Data::class.java)
        }

    /**
     * True while a company is stored for the hotel. A pair saved with a null company stores the
     * text "null", which reads as no company, as does a pair removed by
     * deleteCachedCompanyAndPurposeSelectedForHotel.
     */
    val isBusinessTripHotel: Boolean
        get() {
            val data = encryptedSharePreferences.getString(
                getString(R.string.PREF_CORP_SELECTED_HOTEL),
                ""
            )
            return !(data == null || data.isEmpty() || data == "null")
        }

    /**
     * The millis stored here become the Calendar returned by departureDate.
     */
    fun saveDepartureDateInMillis(departure: Long) {
        encryptedSharePreferences.edit()
            .putLong(getString(R.string.PREF_SEARCH_FLIGHT_CALENDAR_DEPARTURE), departure).apply()
    }

    fun saveReturnDateInMillis(returnDate: Long) {
        encryptedSharePreferences.edit()
            .putLong(getString(R.string.PREF_SEARCH_FLIGHT_CALENDAR_RETURN), returnDate).apply()
    }

    /**
     * Stores the auto-renew flag; no getter in this class reads it.
     */
    fun saveAutoRenewingAkeedHawks(isAutoRenewing: Boolean) {
        encryptedSharePreferences.edit()
            .putBoolean(getString(R.string.PREF_IS_AUTO_RENEW), isAutoRenewing)
            .apply()
    }

    fun saveCacheSelectedCityForHotel(cityData: HotelsCityResponse.Data?) {
        val gson = Gson()
        encryptedSharePreferences.edit()
            .putString(getString(R.string.PREF_HOTEL_SELECTED_CITY), gson.toJson(cityData))
            .apply()
    }

    companion object {
        // For Singleton instantiation
        @Volatile
        private var instance: PreferencesUtil? = null

        /**
         * Double-checked creation. The first check avoids locking once the instance exists, and
         * the second check inside the lock stops two threads from both constructing it. Only the
         * first caller's context is kept; contexts passed on later calls are ignored.
         */
        fun getInstance(context: Context): PreferencesUtil {
            return instance ?: synchronized(this) {
                instance ?: PreferencesUtil(context).also { instance = it }
            }
        }
    }
}
