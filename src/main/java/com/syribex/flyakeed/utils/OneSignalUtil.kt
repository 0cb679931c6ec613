/*
 * Connects the app to OneSignal push messaging and turns each incoming message into a badge
 * update, a broadcast, a posted notification or a screen change. initializeOneSignal must run
 * first. It starts the SDK, registers a foreground handler and a tap handler, saves the device's
 * push user id, and sends language and device tags. The foreground handler updates badge counts
 * through PreferencesUtil and EventBus, then passes the message to
 * sendPushNotificationFromOnesignal, which builds the tap intent, makes a fresh notification
 * channel and posts the notification itself. Both handlers pick their target screen from the same
 * NOTIFICATION_ACTION values and use shared state in PreferencesUtil and FlyAkeedApp, and the
 * companion keeps one instance.
 */
package com.syribex.flyakeed.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import com.google.gson.Gson
import com.syribex.flyakeed.Activities.AkeedCareActivity
import com.syribex.flyakeed.Activities.UserProfileActivity
import com.syribex.flyakeed.Activities.WebViewActivity
import com.syribex.flyakeed.ApiModels.DeviceDetailsResponse
import com.syribex.flyakeed.ApiModels.Notifications.NOTIFICATION_ACTION
import com.syribex.flyakeed.ApiModels.PushNotificationResponse
import com.syribex.flyakeed.Bus.AkeedCareEvent
import com.syribex.flyakeed.Bus.UserNotificationBadgeEvent
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.ui.dashboard.DashboardActivity
import com.syribex.flyakeed.ui.passenger.PassengersActivity
import com.syribex.flyakeed.ui.search_flight.SearchFlightActivity
import com.onesignal.OSNotification
import com.onesignal.OneSignal

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the Context given to the first getInstance call, and every string resource, system
 * service, broadcast and activity start goes through it. Each startActivity here sets
 * FLAG_ACTIVITY_NEW_TASK, because the context may not be an activity.
 */
class OneSignalUtil private constructor(private val context: Context) {

  /**
   * One Gson shared by both handlers and getDeviceId. It maps the SDK's JSON into the response
   * models and writes the device details back to JSON.
   */
  private val gson: Gson = Gson()

  /**
   * Resolves string resources through the stored context, including broadcast action names and the
   * notification channel id and name.
   */
  private fun getString(resId: Int): String {
    return context.getString(resId)
  }

  /**
   * Sets things up in a fixed order: log levels, SDK init with the context, app id, then the two
   * handlers. After that it reads the device state, sends tags, and asks for push permission last.
   */
  fun initializeOneSignal() {
    // OneSignal Initialization
    OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
    OneSignal.initWithContext(context)
    OneSignal.setAppId(ONESIGNAL_APP_ID)

    // Runs when a message arrives while the app is in the foreground. It updates badges or sends
    // broadcasts according to the action, then posts the notification through
    // sendPushNotificationFromOnesignal.
    OneSignal.setNotificationWillShowInForegroundHandler { notificationReceivedEvent ->
      val receivedNotification = notificationReceivedEvent.notification
      val rNotifJson = receivedNotification.toJSONObject().toString()
      Logging.e("ReceivedNotif", rNotifJson)
      // The SDK notification is turned into JSON and read back as the app's own model, so payload
      // and additionalData are null when the JSON lacks them. A null additionalData gives a null
      // action, which falls to the empty else branch.
      val notification = gson.fromJson(rNotifJson, PushNotificationResponse.Notification::class.java)
      val additionalData = notification.payload?.additionalData
      when (additionalData?.getNotifAction()) {
        NOTIFICATION_ACTION.CHAT -> {
          // count unread chat messages only while the socket is disconnected
          if (FlyAkeedApp.getInstance()!!.isSocketDisconnected) {
            PreferencesUtil.getInstance(context).incrementAkeedCareBadgeCount()
          }
          // The event is posted even when the count was not raised, and it carries the stored
          // count either way.
          val event = AkeedCareEvent()
          event.badgeCount = PreferencesUtil.getInstance(context).akeedCareBadgeCount
          EventBus.getDefault().post(event)
        }
        NOTIFICATION_ACTION.APP_STORE,
          NOTIFICATION_ACTION.DASHBOARD,
          NOTIFICATION_ACTION.PROMOS,
          NOTIFICATION_ACTION.SEARCH_PAGE,
          NOTIFICATION_ACTION.CLOSE_APP,
          NOTIFICATION_ACTION.CLOSE_MODAL -> {
          // Reads, adds one, saves, then posts. For example, a stored count of 3 becomes 4, 4 is
          // saved, and UserNotificationBadgeEvent(4) is posted. These actions raise the user
          // badge, not the chat badge.
          var badgeCount = PreferencesUtil.getInstance(context).userNotifBadgeCount
          badgeCount += 1
          PreferencesUtil.getInstance(context).updateUserNotifBadgeCount(badgeCount)
          EventBus.getDefault().post(UserNotificationBadgeEvent(badgeCount))
        }
        NOTIFICATION_ACTION.BOOKING -> {
          val bookingID = notification.payload?.additionalData?.bookingid
          // Both tests must pass: the booking id is non-empty and the body contains the lowercase
          // word confirmed. The contains test is case-sensitive, so a body with only "Confirmed"
          // sends no broadcast.
          if (!TextUtils.isEmpty(bookingID) && notification.payload?.body?.contains("confirmed") == true) {
            // The action names come from string resources, so receivers must register for the same
            // strings. Only the rate broadcast carries booking_id, and the refresh broadcast
            // carries no extras.
            val rateModalIntent = Intent(getString(R.string.RECEIVER_SHOW_APP_RATE))
            val triggerRefreshGetBookingList = Intent(getString(R.string.RECEIVER_REFRESH_BOOKINGS))
            val bookingId = notification.payload?.additionalData?.bookingid ?: ""
            rateModalIntent.putExtra("booking_id", bookingId)
            context.sendBroadcast(rateModalIntent)
            context.sendBroadcast(triggerRefreshGetBookingList)
          }
        }
        else -> {}
      }

      // Runs for every action, including those with no case above, and always with no big picture.
      // Foreground posts therefore use the launcher icon and the big-text style.
      sendPushNotificationFromOnesignal(receivedNotification, additionalData,null)

      // Completing with null keeps OneSignal from showing it again;
      // the notification was already posted above.
      notificationReceivedEvent.complete(null)
    }


    //handler on open notification
    OneSignal.setNotificationOpenedHandler { result ->
      if (result != null) {
        // Runs when the user taps a notification. The whole open result is parsed, not only the
        // notification, so the action is read from notification.payload.additionalData.
        val jsonObject = result.toJSONObject()
        val model = gson.fromJson(jsonObject.toString(), PushNotificationResponse::class.java)

        // The raw open result is logged only in the Dev environment.
        if (ApiLibrary.flyAkeedEnvironment === Environments.Dev) {
          Logging.e("JSON BOARDPASS", jsonObject.toString())
        }

        // Routing needs all four levels (model, notification, payload and additionalData) to be
        // non-null. Otherwise no screen starts, and only the log at the end runs.
        var intent: Intent?
        if (model != null &&
          model.notification != null &&
          model.notification?.payload != null &&
          model.notification?.payload?.additionalData != null
        ) {
          val data = model.notification?.payload?.additionalData!!
          // PROFILE and PASSENGER_LIST have no case here and reach the else branch, which opens
          // the dashboard. The tap intent built by sendPushNotificationFromOnesignal opens
          // PassengersActivity for them instead.
          when (data?.getNotifAction()) {

            NOTIFICATION_ACTION.CHAT -> {
              intent = Intent(context.applicationContext, AkeedCareActivity::class.java)
              intent.flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
              context.startActivity(intent)
            }

            NOTIFICATION_ACTION.WAITLIST_REDIRECTION -> {
              // The four finish broadcasts go out before the search screen is started. The same
              // block is repeated in the other two waitlist cases below.
              val finishOutboundIntent = Intent(getString(R.string.RECEIVER_FINISH_OUTBOUND))
              context.sendBroadcast(finishOutboundIntent)
              val finishInboundIntent = Intent(getString(R.string.RECEIVER_FINISH_INBOUND))
              context.sendBroadcast(finishInboundIntent)
              val finishSelectPassengerIntent = Intent(getString(R.string.RECEIVER_FINISH_SELECT_PASSENGERS))
              context.sendBroadcast(finishSelectPassengerIntent)
              val finishBookConfirmIntent = Intent(getString(R.string.RECEIVER_FINISH_BOOK_CONFIRM))
              context.sendBroadcast(finishBookConfirmIntent)

              intent = Intent(context.applicationContext, SearchFlightActivity::class.java)
              intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
              // This case sends neither IS_AUTO_SEARCH nor the flight numbers, unlike the expiring
              // and price-changed cases below, which share the same route extras.
              intent.putExtra("IS_REDIRECT_WAITLIST", true)
              intent.putExtra("ROUTE_FROM", data.from)
              intent.putExtra("ROUTE_TO", data.to)
              intent.putExtra("FLIGHT_TYPE", data.trip_type)
              intent.putExtra("DEPARTURE_DATE", data.date)
              intent.putExtra("RETURN_DATE", data.ret_date)
              // Only the first entry of cabin is sent, and a null or empty cabin falls back to
              // "E".
              intent.putExtra("CABIN", data.cabin?.firstOrNull() ?: "E")
              // Passenger counts are converted with toString, so the receiving screen gets String
              // extras, not Ints.
              intent.putExtra("ADULT", data.adult.toString())
              intent.putExtra("CHILD", data.child.toString())
              intent.putExtra("INFANT", data.infant.toString())
              context.startActivity(intent)
            }

            NOTIFICATION_ACTION.WAITLIST_EXPIRING -> {
              val finishOutboundIntent = Intent(getString(R.string.RECEIVER_FINISH_OUTBOUND))
              context.sendBroadcast(finishOutboundIntent)
              val finishInboundIntent = Intent(getString(R.string.RECEIVER_FINISH_INBOUND))
              context.sendBroadcast(finishInboundIntent)
              val finishSelectPassengerIntent = Intent(getString(R.string.RECEIVER_FINISH_SELECT_PASSENGERS))
              context.sendBroadcast(finishSelectPassengerIntent)
              val finishBookConfirmIntent = Intent(getString(R.string.RECEIVER_FINISH_BOOK_CONFIRM))
              context.sendBroadcast(finishBookConfirmIntent)

              intent = Intent(context.applicationContext, SearchFlightActivity::class.java)
              intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
              intent.putExtra("IS_WAITLIST_EXPIRING", true)
              intent.putExtra("IS_AUTO_SEARCH", true)
              intent.putExtra("ROUTE_FROM", data.from)
              intent.putExtra("ROUTE_TO", data.to)
              intent.putExtra("FLIGHT_TYPE", data.trip_type)
              intent.putExtra("DEPARTURE_DATE", data.date)
              intent.putExtra("RETURN_DATE", data.ret_date)
              intent.putExtra("CABIN", data.cabin?.firstOrNull() ?: "E")
              intent.putExtra("ADULT", data.adult.toString())
              intent.putExtra("CHILD", data.child.toString())
              intent.putExtra("INFANT", data.infant.toString())
              intent.putExtra("FLIGHT_NO", data.flight_no)
              intent.putExtra("RET_FLIGHT_NO", data.ret_flight_no)
              context.startActivity(intent)
            }

            NOTIFICATION_ACTION.WAITLIST_PRICE_CHANGED -> {
              val finishOutboundIntent = Intent(getString(R.string.RECEIVER_FINISH_OUTBOUND))
              context.sendBroadcast(finishOutboundIntent)
              val finishInboundIntent = Intent(getString(R.string.RECEIVER_FINISH_INBOUND))
              context.sendBroadcast(finishInboundIntent)
              val finishSelectPassengerIntent = Intent(getString(R.string.RECEIVER_FINISH_SELECT_PASSENGERS))
              context.sendBroadcast(finishSelectPassengerIntent)
              val finishBookConfirmIntent = Intent(getString(R.string.RECEIVER_FINISH_BOOK_CONFIRM))
              context.sendBroadcast(finishBookConfirmIntent)

              intent = Intent(context.applicationContext, SearchFlightActivity::class.java)
              intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
              intent.putExtra("IS_WAITLIST_PRICE_CHANGED", true)
              intent.putExtra("IS_AUTO_SEARCH", true)
              intent.putExtra("ROUTE_FROM", data.from)
              intent.putExtra("ROUTE_TO", data.to)
              intent.putExtra("FLIGHT_TYPE", data.trip_type)
              intent.putExtra("DEPARTURE_DATE", data.date)
              intent.putExtra("RETURN_DATE", data.ret_date)
              intent.putExtra("CABIN", data.cabin?.firstOrNull() ?: "E")
              intent.putExtra("ADULT", data.adult.toString())
              intent.putExtra("CHILD", data.child.toString())
              intent.putExtra("INFANT", data.infant.toString())
              intent.putExtra("FLIGHT_NO", data.flight_no)
              intent.putExtra("RET_FLIGHT_NO", data.ret_flight_no)
              context.startActivity(intent)
            }

            NOTIFICATION_ACTION.BOOKING,
            NOTIFICATION_ACTION.DASHBOARD -> {
              intent = Intent(context.applicationContext, DashboardActivity::class.java)
              // BOOKING and DASHBOARD open the same screen with IS_BOOKING set. A missing booking
              // id is sent as an empty string rather than left out.
              intent.putExtra("IS_BOOKING", true)
              intent.putExtra("BOOKING_ID", data.bookingid ?: "")
              intent.flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
              context.startActivity(intent)
            }

            NOTIFICATION_ACTION.REGISTERED -> {
              intent = Intent(context.applicationContext, UserProfileActivity::class.java)
              intent.flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
              context.startActivity(intent)
            }

            // APP_STORE and PROMOS hand off to SystemLib with the app instance instead of building
            // an intent here.
            NOTIFICATION_ACTION.APP_STORE -> {
              SystemLib.openPlayStore(FlyAkeedApp.getInstance())
            }

            NOTIFICATION_ACTION.SEARCH_PAGE -> {
              intent = Intent(context.applicationContext, SearchFlightActivity::class.java)
              intent.flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
              context.startActivity(intent)
            }

            NOTIFICATION_ACTION.PROMOS -> {
              SystemLib.goToSpecialOffers(FlyAkeedApp.getInstance())
            }

            NOTIFICATION_ACTION.AUTO_SEARCH_FLIGHT_REDIRECTION -> {
              intent = Intent(context.applicationContext, SearchFlightActivity::class.java)
              intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
              // The tap intent that sendPushNotificationFromOnesignal builds for this action sets
              // IS_AUTO_SEARCH but not IS_REDIRECT_TO_FLIGHTS, which is set only here.
              intent.putExtra("IS_REDIRECT_TO_FLIGHTS", true)
              intent.putExtra("IS_AUTO_SEARCH", true)
              intent.putExtra("ROUTE_FROM", data.from)
              intent.putExtra("ROUTE_TO", data.to)
              intent.putExtra("FLIGHT_TYPE", data.trip_type)
              intent.putExtra("DEPARTURE_DATE", data.date)
              intent.putExtra("RETURN_DATE", data.ret_date)
              intent.putExtra("CABIN", data.cabin?.firstOrNull() ?: "E")
              intent.putExtra("ADULT", data.adult.toString())
              intent.putExtra("CHILD", data.child.toString())
              intent.putExtra("INFANT", data.infant.toString())
              context.startActivity(intent)
            }
            NOTIFICATION_ACTION.BOARDING_PASS -> {
              intent = Intent(context.applicationContext, DashboardActivity::class.java)
              intent.flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
              intent.putExtra("IS_BOARDING_PASS", true)
              // The boarding pass url and booking id fall back to empty strings.
              intent.putExtra("BOARDING_PASS_URL", data.actionUrl ?: "")
              intent.putExtra("BPASS_BOOKING_ID", data.bookingid ?: "")
              context.startActivity(intent)
            }

            else -> {
              // Null or unlisted actions open the dashboard with FLAG_ACTIVITY_NEW_TASK only,
              // without MULTIPLE_TASK.
              intent = Intent(context.applicationContext, DashboardActivity::class.java)
              intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
              context.startActivity(intent)
            }
          }
        }
        // Logged for every non-null tap result, whether or not a screen was started.
        Logging.e("ONESIGNAL", "notificationOpened: $jsonObject")
      }
    }

    // getDeviceState may return null, and each use below checks for that.
    val state = OneSignal.getDeviceState()
    var isNotificationEnabled: Boolean? = null
    if (state != null) {
      isNotificationEnabled = state.areNotificationsEnabled()
    }

    if (ApiLibrary.flyAkeedEnvironment !== Environments.Prod) {
      Logging.wtf("OS push notif state:", isNotificationEnabled.toString())
    }

    var userIdOS: String? = null
    if (state != null) {
      userIdOS = state.userId
    }
    // Logs the text null when the state or its userId is null.
    Logging.d("OneSignalInitialization", userIdOS.toString())

    if (state != null) {
      val osuserId = state.userId
      if (ApiLibrary.flyAkeedEnvironment !== Environments.Prod) {
        Logging.wtf("debug", "User: $osuserId")
      }
      // A null or empty id leaves any earlier saved id in place. isOnesignalIsLogged is still set
      // below, so getDeviceId then uses whatever id was saved before.
      if (!TextUtils.isEmpty(osuserId)) {
        PreferencesUtil.getInstance(context).saveOneSignalUserID(osuserId)
      }
      PreferencesUtil.getInstance(context).isOnesignalIsLogged = true
      // Runs after the save and the flag, because getDeviceId reads both from PreferencesUtil.
      getDeviceId()
    }

    // Tags are sent on every call, whatever the device state. FlyAkeedApp must already exist for
    // the language.
    OneSignal.sendTag("lang", FlyAkeedApp.getInstance()!!.defaultLang)
    OneSignal.sendTag("device_details", SystemLib.getDeviceDetails(context))


    //available os tags
    OneSignal.getTags { tags -> Logging.e("ONESIGNAL TAG", tags.toString()) }

    OneSignal.promptForPushNotifications()
  }

  /**
   * Builds and posts one local notification. The tap intent is chosen from the action, mostly as
   * in the tap handler, but PROMOS and APP_STORE become plain intents, since the tap only receives
   * an intent. The method then sets content, style and channel, and may skip the post for some
   * types.
   */
  fun sendPushNotificationFromOnesignal(notification: OSNotification?, additionalData: PushNotificationResponse.AdditionalData?, bmBigPicture : Bitmap?) {
    val app = FlyAkeedApp.getInstance()!!
    // The launcher icon as a bitmap, used as the large icon only when bmBigPicture is null.
    val icon = SystemLib.getBitmapFromDrawable(app.currentLauncherIcon)
    // Starts as an empty Intent. It stays empty when notification is null.
    var intent = Intent()
    // Read here and checked at the end to decide whether the notification is posted at all.
    val type = additionalData?.type
    // With a null notification no case runs, and the posted notification has no body text.
    if (notification != null) {
      when (additionalData?.getNotifAction()) {

        NOTIFICATION_ACTION.CHAT -> {
          intent = Intent(context.applicationContext, AkeedCareActivity::class.java)
          intent.flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }

        NOTIFICATION_ACTION.WAITLIST_REDIRECTION -> {
          intent = Intent(context.applicationContext, SearchFlightActivity::class.java)
          intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
          intent.putExtra("IS_REDIRECT_WAITLIST", true)
          intent.putExtra("ROUTE_FROM", additionalData.from)
          intent.putExtra("ROUTE_TO", additionalData.to)
          intent.putExtra("FLIGHT_TYPE", additionalData.trip_type)
          intent.putExtra("DEPARTURE_DATE", additionalData.date)
          intent.putExtra("RETURN_DATE", additionalData.ret_date)
          intent.putExtra("CABIN", additionalData.cabin?.firstOrNull() ?: "E")
          intent.putExtra("ADULT", additionalData.adult.toString())
          intent.putExtra("CHILD", additionalData.child.toString())
          intent.putExtra("INFANT", additionalData.infant.toString())
        }

        NOTIFICATION_ACTION.WAITLIST_EXPIRING -> {
          intent = Intent(context.applicationContext, SearchFlightActivity::class.java)
          intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
          intent.putExtra("IS_WAITLIST_EXPIRING", true)
          intent.putExtra("IS_AUTO_SEARCH", true)
          intent.putExtra("ROUTE_FROM", additionalData.from)
          intent.putExtra("ROUTE_TO", additionalData.to)
          intent.putExtra("FLIGHT_TYPE", additionalData.trip_type)
          intent.putExtra("DEPARTURE_DATE", additionalData.date)
          intent.putExtra("RETURN_DATE", additionalData.ret_date)
          intent.putExtra("CABIN", additionalData.cabin?.firstOrNull() ?: "E")
          intent.putExtra("ADULT", additionalData.adult.toString())
          intent.putExtra("CHILD", additionalData.child.toString())
          intent.putExtra("INFANT", additionalData.infant.toString())
          intent.putExtra("FLIGHT_NO", additionalData.flight_no)
          intent.putExtra("RET_FLIGHT_NO", additionalData.ret_flight_no)
        }

        NOTIFICATION_ACTION.WAITLIST_PRICE_CHANGED -> {
          intent = Intent(context.applicationContext, SearchFlightActivity::class.java)
          intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
          intent.putExtra("IS_WAITLIST_PRICE_CHANGED", true)
          intent.putExtra("IS_AUTO_SEARCH", true)
          intent.putExtra("ROUTE_FROM", additionalData.from)
          intent.putExtra("ROUTE_TO", additionalData.to)
          intent.putExtra("FLIGHT_TYPE", additionalData.trip_type)
          intent.putExtra("DEPARTURE_DATE", additionalData.date)
          intent.putExtra("RETURN_DATE", additionalData.ret_date)
          intent.putExtra("CABIN", additionalData.cabin?.firstOrNull() ?: "E")
          intent.putExtra("ADULT", additionalData.adult.toString())
          intent.putExtra("CHILD", additionalData.child.toString())
          intent.putExtra("INFANT", additionalData.infant.toString())
          intent.putExtra("FLIGHT_NO", additionalData.flight_no)
          intent.putExtra("RET_FLIGHT_NO", additionalData.ret_flight_no)
        }

        NOTIFICATION_ACTION.BOOKING,
        NOTIFICATION_ACTION.DASHBOARD -> {
          intent = Intent(context.applicationContext, DashboardActivity::class.java)
          intent.putExtra("IS_BOOKING", true)
          intent.putExtra("BOOKING_ID", additionalData.bookingid ?: "")
          intent.flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }

        NOTIFICATION_ACTION.REGISTERED -> {
          intent = Intent(context.applicationContext, UserProfileActivity::class.java)
          intent.flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }

        NOTIFICATION_ACTION.BOARDING_PASS -> {
          intent = Intent(context.applicationContext, DashboardActivity::class.java)
          intent.flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
          intent.putExtra("IS_BOARDING_PASS", true)
          intent.putExtra("BOARDING_PASS_URL", additionalData.actionUrl ?: "")
          intent.putExtra("BPASS_BOOKING_ID", additionalData.bookingid ?: "")
        }

        NOTIFICATION_ACTION.APP_STORE -> {
          // The store page that SystemLib.openPlayStore opens, left for the tap.
          intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.syribex.flyakeed"))
          intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        NOTIFICATION_ACTION.SEARCH_PAGE -> {
          intent = Intent(context.applicationContext, SearchFlightActivity::class.java)
          intent.flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }

        NOTIFICATION_ACTION.PROMOS -> {
          // The offers page that SystemLib.goToSpecialOffers opens, left for the tap.
          val promosUrl = when (ApiLibrary.flyAkeedEnvironment) {
            Environments.Dev -> "https://ci-staging.travel-portal.example/"
            Environments.Staging -> "https://prod-staging.travel-portal.example/"
            else -> "https://travel-portal.example/"
          }
          // URL_WEB is the environment's base address, then a fixed promo path, then the app's
          // default language. For language en, the address ends in /promo/en.
          intent = Intent(context.applicationContext, WebViewActivity::class.java)
          intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
          intent.putExtra("URL_WEB", promosUrl + "mobile_web/external/index.html#/promo/" + app.defaultLang)
          // USER_TOKEN is added only for a logged-in user, and it is still null when loggedUser is
          // null.
          if (PreferencesUtil.getInstance(context).isUserLogged)
            intent.putExtra("USER_TOKEN", PreferencesUtil.getInstance(context).loggedUser?.token)
          intent.putExtra("TITLE", getString(R.string.special_offers))
        }

        NOTIFICATION_ACTION.AUTO_SEARCH_FLIGHT_REDIRECTION -> {
          intent = Intent(context.applicationContext, SearchFlightActivity::class.java)
          intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
          intent.putExtra("IS_AUTO_SEARCH", true)
          intent.putExtra("ROUTE_FROM", additionalData.from)
          intent.putExtra("ROUTE_TO", additionalData.to)
          intent.putExtra("FLIGHT_TYPE", additionalData.trip_type)
          intent.putExtra("DEPARTURE_DATE", additionalData.date)
          intent.putExtra("RETURN_DATE", additionalData.ret_date)
          intent.putExtra("CABIN", additionalData.cabin?.firstOrNull() ?: "E")
          intent.putExtra("ADULT", additionalData.adult.toString())
          intent.putExtra("CHILD", additionalData.child.toString())
          intent.putExtra("INFANT", additionalData.infant.toString())
        }

        NOTIFICATION_ACTION.PROFILE -> {
          additionalData.passengerid
          // PROFILE and PASSENGER_LIST both open PassengersActivity. Only PROFILE adds
          // FLAG_ACTIVITY_MULTIPLE_TASK.
          intent = Intent(context.applicationContext, PassengersActivity::class.java)
          intent.flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }

        NOTIFICATION_ACTION.PASSENGER_LIST -> {
          intent = Intent(context.applicationContext, PassengersActivity::class.java)
          intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        else -> {
          intent = Intent(context.applicationContext, DashboardActivity::class.java)
          intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
      }
    }

    // The same value is both the NOTIF_ID extra and the id passed to notify, which ties the opened
    // screen to this notification.
    val nNotifId = PreferencesUtil.getInstance(context).osNewNotificationId
    Logging.e("nNotifId", nNotifId.toString())
    intent.putExtra("NOTIF_ID", nNotifId)
    // The request code is the current time cut to 32 bits by toInt, so it can be negative. It only
    // has to differ between posts, because FLAG_CANCEL_CURRENT cancels an earlier PendingIntent
    // with the same request code and an equal intent, and extras don't count toward intent
    // equality.
    val pIntent = PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Starts on the base channel id. On Android O and later, setChannelId below replaces it with
    // the per-post channel.
    val notificationBuilder = NotificationCompat.Builder(context, getString(R.string.FLYAKEED_NOTIFICATION_CHANNEL_ID))
    notificationBuilder.setSmallIcon(R.drawable.ic_notif_small_icon)
    notificationBuilder.setContentTitle(getString(R.string.flyakeed))
    notificationBuilder.setContentText(notification?.body)
    notificationBuilder.setAutoCancel(true)
    // This is an android.resource URI to a raw resource of this package, given by its id. The
    // same URI is set on the builder and on the channel.
    val soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.packageName + "/" + R.raw.notification_sound)
    // Priority and sound on the builder apply below Android O. From O on, the channel's importance
    // and sound apply instead.
    notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH
    notificationBuilder.setWhen(System.currentTimeMillis())
    notificationBuilder.setTicker(notification?.body)
    notificationBuilder.setSound(soundUri)
    // A supplied picture gets the big-picture style and becomes the large icon. Otherwise the
    // launcher icon and the full body as big text are used.
    if (bmBigPicture != null) {
      notificationBuilder.setLargeIcon(bmBigPicture)
      // bigLargeIcon(null) drops the large icon in the expanded view, so the picture is not shown
      // twice there.
      notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigLargeIcon(null as Bitmap?).bigPicture(bmBigPicture))
    }else{
      notificationBuilder.setLargeIcon(icon)
      notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(notification?.body))
    }
    notificationBuilder.setContentIntent(pIntent)


    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

      // On Android O and later an app cannot change a channel's sound or importance once the
      // channel exists. So every channel whose id contains the base id and has no notification
      // still shown is deleted, and a new channel is created for each post. Note the match is
      // "contains", not "equals".
      val shownChannelIds = mNotificationManager.activeNotifications.map { it.notification.channelId }
      // Walks every channel the app has, so a channel created elsewhere is also deleted if its id
      // contains the base id.
      mNotificationManager.notificationChannels.forEach {
        Logging.d("NotificationChannel", "${it.id} - ${it.name}")
        if (it.id.contains(context.resources.getString(R.string.FLYAKEED_NOTIFICATION_CHANNEL_ID)) &&
          it.id !in shownChannelIds) {
          Logging.d("channelToBeDeleted", "${it.id} - ${it.name}")
          mNotificationManager.deleteNotificationChannel(it.id)
        }
      }

      // Appending the time makes each id new. For example, base abc at 12345 ms gives abc12345,
      // which still contains abc, so a later post deletes it once its notification is gone.
      val channelId = "${context.resources.getString(R.string.FLYAKEED_NOTIFICATION_CHANNEL_ID)}${System.currentTimeMillis()}"

      // Lights and the sound with notification usage are set on the channel before
      // createNotificationChannel, so they are part of the channel from the start.
      val channel = NotificationChannel(channelId, getString(R.string.FLYAKEED_NOTIFICATION_CHANNEL_NAME), NotificationManager.IMPORTANCE_HIGH)
      channel.enableLights(true)

      val att = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
      channel.setSound(soundUri, att)
      mNotificationManager.createNotificationChannel(channel)
      // Points the builder at the new channel, overriding the base id given to the constructor.
      notificationBuilder.setChannelId(channelId)
    }

    // The three listed types are held back while FlyAkeedApp reports the user is in the booking
    // pages. The channel work above has already run even when the post is skipped, and every other
    // type, or a null type, is always posted.
    if (type != null) {
      when (type) {
        "fa_flights_available",
        "fa_waitlist_price_change",
        "fa_waitlist_expiring" -> {
          val isInBookingProcessPages = FlyAkeedApp.getInstance()!!.isInBookingProcessPages
          if (!isInBookingProcessPages) {
            mNotificationManager.notify(nNotifId, notificationBuilder.build())
          }
        }
        else -> {
          mNotificationManager.notify(nNotifId, notificationBuilder.build())
        }
      }
    }else{
      mNotificationManager.notify(nNotifId, notificationBuilder.build())
    }


  }


  /**
   * Fetches device details for the saved push user id and stores them as JSON. It does nothing
   * unless both the user login and the OneSignal flag are set. The call is asynchronous, so the
   * details are saved after initializeOneSignal has returned.
   */
  private fun getDeviceId() {
    if (PreferencesUtil.getInstance(context).isUserLogged &&
      PreferencesUtil.getInstance(context).isOnesignalIsLogged
    ) {
      val onesignalUserID = PreferencesUtil.getInstance(context).oneSignalUserID
      FlyAkeedApp.getInstance()!!.api.getDeviceId(onesignalUserID).enqueue(object : Callback<DeviceDetailsResponse> {
        override fun onResponse(call: Call<DeviceDetailsResponse>, response: Response<DeviceDetailsResponse>) {
          // Non-2xx responses are ignored, which keeps any details saved earlier.
          if (response.isSuccessful) {
            val model = response.body()
            val jsonModel = gson.toJson(model)
            PreferencesUtil.getInstance(context).saveDeviceDetails(jsonModel)
          }
        }

        // Failures are only logged. No retry is made.
        override fun onFailure(call: Call<DeviceDetailsResponse>, t: Throwable) {
          Logging.e("getDeviceID", t.message, t)
          t.printStackTrace()
        }
      })
    }
  }


  companion object {

    /**
     * Volatile, so a thread that reads the instance outside the lock sees it fully built.
     */
    @Volatile
    private var instance: OneSignalUtil? = null
    /**
     * The id passed to OneSignal.setAppId in initializeOneSignal.
     */
    private const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"

    /**
     * Double-checked locking: the first read takes no lock, and the second check inside the lock
     * stops two threads from each creating an instance. Only the first call's context is kept, and
     * the context passed to later calls is ignored.
     */
    fun getInstance(context: Context): OneSignalUtil{
      return instance ?: synchronized(this) {
        instance ?: OneSignalUtil(context).also { instance = it }
      }
    }
  }
}
