/*
 * Models the push notification JSON as an outer holder whose inner classes nest notification,
 * action, payload and extra data. The one piece of logic is AdditionalData.getNotifAction, which
 * turns the free-form type string into a NOTIFICATION_ACTION telling the app where a tapped
 * notification should lead.
 */
package com.syribex.flyakeed.ApiModels

import android.text.TextUtils
import com.syribex.flyakeed.ApiModels.Notifications.NOTIFICATION_ACTION
import java.util.Locale

class PushNotificationResponse {
    var notification: Notification? = null
    var action: Action? = null

    /**
     * Being an inner class, each Notification keeps a reference to the PushNotificationResponse
     * that created it, and the same holds for Action, Payload and AdditionalData.
     */
    inner class Notification {
        var androidNotificationId: Int = 0
        var displayType: Int = 0
        var payload: Payload? = null
        var shown: Boolean = false
        var isAppInFocus: Boolean = false
    }

    inner class Action {
        var type: Int = 0
    }

    inner class Payload {
        var rawPayload: String? = null
        var priority: Int = 0
        var bigPicture: String? = null
        var notificationID: String? = null
        var title: String? = null
        var fromProjectNumber: String? = null
        var sound: String? = null
        var body: String? = null
        var additionalData: AdditionalData? = null
        var lockScreenVisibility: Int = 0
    }

    inner class AdditionalData {

        var currency: String? = null
        var child: String? = null
        var infant: String? = null
        var adult: String? = null
        var ret_flight_no: String? = null
        var actionUrl: String? = null
        var flight_no: String? = null
        var ret_date: String? = null
        var bookingid: String? = null
        /**
         * Typed Any, so this field accepts whatever JSON value arrives and readers must check its
         * runtime type before use.
         */
        var passengerid: Any? = null
        var `type`: String? = null
        var to: String? = null
        var from: String? = null
        var date: String? = null
        var userid: String? = null
        var trip_type: String? = null
        var cabin: ArrayList<String>? = null

        /**
         * Property initializers run before this block, so cabin is first set to null and then
         * replaced by an empty list whenever the constructor runs.
         */
        init {
            cabin = java.util.ArrayList<String>()
        }

        /**
         * Maps the lower-cased type to a screen, with actionUrl breaking the tie for booking and
         * boarding-pass types.
         */
        fun getNotifAction(): NOTIFICATION_ACTION {

            // DASHBOARD is the fallback for a null or empty type and for any type string not
            // listed below.
            var notifAction: NOTIFICATION_ACTION = NOTIFICATION_ACTION.DASHBOARD
            // TextUtils.isEmpty is true for both null and "", so the non-null assertion on the
            // next line cannot fail.
            if (!TextUtils.isEmpty(`type`)) {
                // Lower-casing makes matching case-insensitive, and the fixed English locale
                // avoids locale-specific case rules: "Chat" becomes "chat" and yields CHAT.
                when (`type`!!.toLowerCase(Locale.ENGLISH)) {
                    "fa_add_passenger" -> notifAction = NOTIFICATION_ACTION.PASSENGER_LIST
                    // With an action URL these open the boarding pass, otherwise the booking
                    "fa_booking", "boarding_pass" -> {
                        // For example, type "boarding_pass" with an empty actionUrl gives BOOKING,
                        // while a non-empty actionUrl gives BOARDING_PASS.
                        notifAction = when {
                            !TextUtils.isEmpty(actionUrl) -> NOTIFICATION_ACTION.BOARDING_PASS
                            else -> NOTIFICATION_ACTION.BOOKING
                        }
                    }
                    "booking" -> notifAction = NOTIFICATION_ACTION.BOOKING
                    "chat" -> notifAction = NOTIFICATION_ACTION.CHAT
                    "dashboard" -> notifAction = NOTIFICATION_ACTION.DASHBOARD
                    "fa_flights_available" -> notifAction = NOTIFICATION_ACTION.AUTO_SEARCH_FLIGHT_REDIRECTION
                    "fa_hotel_search" -> notifAction = NOTIFICATION_ACTION.HOTEL_SEARCH_REDIRECTION
                    "fa_waitlist_expiring" -> notifAction = NOTIFICATION_ACTION.WAITLIST_EXPIRING
                    "fa_waitlist_price_change" -> notifAction = NOTIFICATION_ACTION.WAITLIST_PRICE_CHANGED
                    "fa_feeling_lucky" -> notifAction = NOTIFICATION_ACTION.WAITLIST_REDIRECTION
                    "promos" -> notifAction = NOTIFICATION_ACTION.PROMOS
                    "close_modal" -> notifAction = NOTIFICATION_ACTION.CLOSE_MODAL
                    "close_app" -> notifAction = NOTIFICATION_ACTION.CLOSE_APP
                    "app_store" -> notifAction = NOTIFICATION_ACTION.APP_STORE
                    "fa_corp_registered" -> notifAction = NOTIFICATION_ACTION.REGISTERED
                    "fa_corp_update_profile" -> notifAction = NOTIFICATION_ACTION.PROFILE
                    "search_page" -> notifAction = NOTIFICATION_ACTION.SEARCH_PAGE
                }
            }

            return notifAction
        }

    }
}
