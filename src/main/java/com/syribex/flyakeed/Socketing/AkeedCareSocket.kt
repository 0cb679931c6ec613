/*
 * Keeps one Socket.IO connection to the chat server and turns each socket event into a local
 * broadcast. A receiver that the constructor registers then handles those broadcasts. Each socket
 * listener converts the event's first argument to a string and sends it as the "data" extra of an
 * Intent named after the event. The receiver parses chat messages, stores them, decides whether to
 * notify, and posts AkeedCareEvent or DashboardEvent objects on the default EventBus. On every
 * connect the socket logs in as the logged-in user or as a guest, and the server's
 * acknowledgements update the login flags, guest token and unread badge count in PreferencesUtil.
 * sendNotification builds the chat notification, carries the running conversation in
 * arrNotificationMessages and sends a read receipt back over the socket.
 */
package com.syribex.flyakeed.Socketing

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.widget.RemoteViews

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.NotificationTarget
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.syribex.flyakeed.Activities.AkeedCareActivity
import com.syribex.flyakeed.ApiModels.LoginCsrData
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.MessageChat
import com.syribex.flyakeed.ApiModels.SendMessageResponse
import com.syribex.flyakeed.Bus.AkeedCareEvent
import com.syribex.flyakeed.Bus.DashboardEvent
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.Receivers.DirectReplyReceiver
import com.syribex.flyakeed.Receivers.DismissNotificationReceiver
import com.syribex.flyakeed.core.Environments
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib

import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

import java.io.IOException
import java.net.URISyntaxException
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.SimpleTimeZone

import javax.net.ssl.SSLContext

import me.leolin.shortcutbadger.ShortcutBadger

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Construction creates the socket, attaches its listeners and registers the local receiver, but
 * connect() is only called from attempStartSocket. The Context passed here serves preferences,
 * broadcasts, notifications and the launcher badge for the object's whole life.
 */
class AkeedCareSocket(private val mContext: Context) {

    private val TAG = "AkeedCareSocket"
    /**
     * The most recently built notification; each sendNotification call overwrites it before
     * publishing.
     */
    private var notif: Notification? = null
    /**
     * Assigned afresh on every sendNotification call and then used for both channel creation and
     * notify.
     */
    private var notificationManager: NotificationManagerCompat? = null
    /**
     * Stays null when creating the socket in init throws. attempStartSocket, disconnectSocket, the
     * login emits and sendMessage check for null first. The on/off helpers and the read receipt
     * use !!, so they expect a created socket.
     */
    @JvmField var mSocket: Socket? = null
    fun getMSocket() = mSocket
    /**
     * Filled with the handled broadcast actions at the end of init and returned by
     * getIntentFilterSocket, so other code can register for the same set of actions.
     */
    private val intentFilterSocket = IntentFilter()
    private var sslContext: SSLContext? = null
    /**
     * Updated by the receiver from the login acknowledgements of both users and guests.
     */
    var isCsrOnline = false
    /**
     * While true, incoming chat messages from the other side raise no notification, because the
     * chat is assumed to be on screen.
     */
    @JvmField var isInAkeedCare = false
    /**
     * Property view over isInAkeedCare. Its setter is given the JVM name inAkeedCareValue so it
     * does not clash with the explicit setInAkeedCare function on the JVM.
     */
    @set:JvmName("inAkeedCareValue") var inAkeedCare: Boolean
        get() = isInAkeedCare
        set(value) { isInAkeedCare = value }
    fun setInAkeedCare(value: Boolean) { isInAkeedCare = value }
    /**
     * Covers a logged-in user who is outside the chat and sends a message without extra data. The
     * echoed message is notified only while this is true.
     */
    var isQuickReply = false

    /**
     * Returns the live list rather than a copy, so any change a caller makes shows up in the next
     * notification's history.
     */
    fun getArrNotificationMessages(): ArrayList<NotificationCompat.MessagingStyle.Message> {
        return arrNotificationMessages
    }

    /**
     * Conversation history for the notification's MessagingStyle. sendNotification replays it and
     * then replaces it with the style's full message list, so each new notification shows the
     * earlier messages plus the new one.
     */
    private val arrNotificationMessages = ArrayList<NotificationCompat.MessagingStyle.Message>()

    fun getIntentFilterSocket(): IntentFilter {
        return intentFilterSocket
    }

    /**
     * LocalBroadcastManager delivers these intents on the main thread. Only the actions added to
     * intentFilterSocket reach this receiver, so CSR_MESSAGE_STATUS_LISTENER and
     * LISTEN_USER_NOTIFICATIONS broadcasts go to other receivers only.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val _data = intent.getStringExtra("data")
            val action = intent.action
            val gson = Gson()
            // User login acknowledgement: the parsed csr state sets isCsrOnline. The !! on data
            // expects every non-empty payload to contain that object.
            if (action == AppSockets.EVENT_USER_IS_LOGGED_IN) {
                if (!TextUtils.isEmpty(_data)) {
                    val loginCsrData = gson.fromJson(_data, LoginCsrData::class.java)
                    if (loginCsrData != null) {
                        isCsrOnline = loginCsrData.data!!.csr.isActiveOrOnline()
                    }
                }
            } else if (action == AppSockets.EVENT_GUEST_IS_LOGIN) {
                if (!TextUtils.isEmpty(_data)) {
                    val loginCsrData = gson.fromJson(_data, LoginCsrData::class.java)
                    if (loginCsrData != null) {
                        isCsrOnline = loginCsrData.data!!.csr.isActiveOrOnline()
                    }
                }
            } else if (action == AppSockets.DASHBOARD_REFRESH_BOOKINGS_LISTENER) {
                Logging.e(TAG, "Dashboard refresh! ")
                Logging.wtf(AppSockets.DASHBOARD_REFRESH_BOOKINGS_LISTENER, _data)
                val dashboardEvent = DashboardEvent()
                dashboardEvent.eventMode = DashboardEvent.EVENT_REFRESH_BOOKINGS
                EventBus.getDefault().post(dashboardEvent)

            } else if (action == AppSockets.CSR_AKEEDCARE_RATING_lISTENER) {
                Logging.e(TAG, "Akeedcare Rating showed")
                Logging.wtf(AppSockets.CSR_AKEEDCARE_RATING_lISTENER, _data)
                var akeedCareEvent = AkeedCareEvent()
                akeedCareEvent.badgeCount = PreferencesUtil.getInstance(context).akeedCareBadgeCount
                akeedCareEvent.returnedData = _data
                akeedCareEvent.eventMode = action
                EventBus.getDefault().post(akeedCareEvent)
            } else if (action == AppSockets.CHATS_EVENT_LISTENER) {
                Logging.e(TAG, "Message Received! ")
                // Gson parses the JSON text produced by onChatMessagesListener. Nothing else
                // happens unless a guest or user session flag is set.
                val messageChat = gson.fromJson(_data, MessageChat::class.java)
                if (PreferencesUtil.getInstance(context).isGuestLoggedInCsr() || PreferencesUtil.getInstance(
                        context
                    ).isUserLogged()
                ) {
                    // Guest session: notify only when the chat screen is not open and the message
                    // was not sent by the guest.
                    if (PreferencesUtil.getInstance(context).isGuestLoggedInCsr()) {
                        if (!isInAkeedCare && !messageChat.sender!!.isGuestsMessage()) {
                            sendNotification(context, messageChat)
                        }
                    } else if (PreferencesUtil.getInstance(context).isUserLogged()) {
                        // User session: messages from the other side notify when the chat is not
                        // open. The else branch covers an open chat or the user's own message.
                        if (!isInAkeedCare && !messageChat.sender!!.isUsersMessage()) {
                            sendNotification(context, messageChat)
                        } else {
                            // A String as the first extra_data element means no structured data.
                            // Any other value is re-serialized and parsed as ExtraData. For a
                            // booking payment or ticketing failure, the notification is sent even
                            // while the chat is open.
                            if (messageChat.extra_data.isNotEmpty()) {
                                if (messageChat.extra_data[0] is String) {
                                    //do nothing
                                } else {
                                    val extraData = gson.fromJson(
                                        gson.toJson(messageChat.extra_data[0]),
                                        MessageChat.ExtraData::class.java
                                    )
                                    if (extraData.isBookingPaymentOrTicketingFailedEvent()) {
                                        sendNotification(context, messageChat)
                                    }
                                }
                            } else if (!isInAkeedCare) {
                                if (isQuickReply) {
                                    sendNotification(mContext, messageChat)
                                }
                            }
                        }

                        // Logged-in users only: the message is saved unless one with the same _id
                        // is already stored, so a redelivered message is not duplicated. The Realm
                        // instance is closed once done.
                        val realmLib = RealmLib(context)
                        if (PreferencesUtil.getInstance(context).isUserLogged()) {
                            val existingMessageChat = realmLib.getMessageChatById(messageChat._id)
                            if (existingMessageChat == null) {
                                realmLib.saveChatMessage(messageChat)
                            }
                        }

                        realmLib.close()
                    }

                    // Posted for both guest and user sessions, whether or not a notification was
                    // shown, so open screens can refresh.
                    val akeedCareEvent = AkeedCareEvent()
                    akeedCareEvent.badgeCount = PreferencesUtil.getInstance(context).akeedCareBadgeCount
                    akeedCareEvent.returnedData = _data
                    akeedCareEvent.eventMode = action
                    EventBus.getDefault().post(akeedCareEvent)
                }

            } else if (action == AppSockets.CONNECT_EVENT_LISTENER || action == AppSockets.CSR_DISCONNECTED_LISTENER) {
                val akeedCareEvent = AkeedCareEvent()
                akeedCareEvent.badgeCount = PreferencesUtil.getInstance(context).akeedCareBadgeCount
                akeedCareEvent.returnedData = _data
                akeedCareEvent.eventMode = action
                EventBus.getDefault().post(akeedCareEvent)
            } else {
                Logging.e(TAG, action!!)
            }

        }
    }

    /**
     * Runs on the socket's thread each time the connection opens. It clears the app's disconnected
     * flag, tells local receivers, and then logs in, so every reconnect logs in again.
     */
    private val onConnectCsrListener = Emitter.Listener {
        Logging.wtf(TAG, "connecting to AkeedCare Csr...")
        FlyAkeedApp.getInstance()!!.setSocketDisconnected(false)

        val connectIntent = Intent(AppSockets.CONNECT_EVENT_LISTENER)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(connectIntent)

        loginToAkeedCare()
    }

    /**
     * The first argument is the server's message object. toString turns it into JSON text, which
     * the receiver parses back with Gson.
     */
    private val onChatMessagesListener = Emitter.Listener { args ->
        val messageChat = args[0].toString()
        val intent = Intent(AppSockets.CHATS_EVENT_LISTENER)
        intent.putExtra("data", messageChat)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    /**
     * Message status changes are only broadcast; this class's receiver does not subscribe to them.
     */
    private val onCsrMessageStatusListener = Emitter.Listener { args ->
        val messageChat = args[0].toString()
        Logging.wtf("TRACE SOCKET " + AppSockets.CSR_MESSAGE_STATUS_LISTENER, messageChat)
        val intent = Intent(AppSockets.CSR_MESSAGE_STATUS_LISTENER)
        intent.putExtra("data", messageChat)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    private val onDashboardBookingsUpdateListener = Emitter.Listener { args ->
        val _data = args[0].toString()
        Logging.wtf(TAG, _data)
        val intent = Intent(AppSockets.DASHBOARD_REFRESH_BOOKINGS_LISTENER)
        intent.putExtra("data", _data)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    private val onAkeedCareRatingListener = Emitter.Listener { args ->
        val _data = args[0].toString()
        Logging.wtf(TAG, _data)
        val intent = Intent(AppSockets.CSR_AKEEDCARE_RATING_lISTENER)
        intent.putExtra("data", _data)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    /**
     * Besides relaying the payload, this clears both session flags so the chat receiver ignores
     * messages until the next login acknowledgement sets one again. It also marks the socket
     * disconnected app-wide and asks the app to fetch unread messages.
     */
    private val onDisconnectedCsrListener = Emitter.Listener { args ->
        val disconnectedCsrData = args[0].toString()
        Logging.wtf(TAG, disconnectedCsrData)
        val intent = Intent(AppSockets.CSR_DISCONNECTED_LISTENER)
        intent.putExtra("data", disconnectedCsrData)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)

        PreferencesUtil.getInstance(mContext).setGuestLoggedInCsr(false)
        PreferencesUtil.getInstance(mContext).setUserLoggedInCsr(false)
        FlyAkeedApp.getInstance()!!.setSocketDisconnected(true)
        FlyAkeedApp.getInstance()!!.getUnreadMessagesFromList("GET UNREAD MESSAGES")
    }

    /**
     * Connects only when a socket exists and is not yet connected; otherwise it only logs.
     */
    fun attempStartSocket() {
        if (mSocket != null) {
            if (!mSocket!!.connected()) {
                Logging.wtf(TAG, "socket connected")
                mSocket!!.connect()
            } else {
                Logging.wtf(TAG, "socket already connected")
            }

        }

    }

    /**
     * Does nothing unless a socket exists and is currently connected.
     */
    fun disconnectSocket() {
        if (mSocket != null) {
            if (mSocket!!.connected()) {
                mSocket!!.disconnect()
                Logging.wtf(TAG, "socket disconnected!")
            }
        }
    }

    /**
     * Emitter.off(event) removes every connect listener. After this, reconnects no longer trigger
     * the login until onSocketConnect or reconnectSocket attaches it again.
     */
    fun offSocketConnect() {
        mSocket!!.off(AppSockets.CONNECT_EVENT_KEY)
        Logging.wtf(TAG, "socket connect off")
    }

    /**
     * Each call adds one more registration, so calling it twice without offSocketConnect in
     * between makes every connect run the login twice.
     */
    fun onSocketConnect() {
        mSocket!!.on(AppSockets.CONNECT_EVENT_KEY, onConnectCsrListener)
        Logging.wtf(TAG, "socket connect on")
    }

    /**
     * Attaches the same connect listener as onSocketConnect, with the same effect.
     */
    fun reconnectSocket() {
        mSocket!!.on(AppSockets.CONNECT_EVENT_KEY, onConnectCsrListener)
        Logging.wtf(TAG, "socket reconnect on")
    }

    /**
     * Registered in init; its broadcast action is not in intentFilterSocket.
     */
    private val onUserNotificationsListener: Emitter.Listener = Emitter.Listener { args ->
        val _data = args[0].toString()
        Logging.wtf(TAG + AppSockets.LISTEN_USER_NOTIFICATIONS, _data)
        val intent = Intent(AppSockets.LISTEN_USER_NOTIFICATIONS)
        intent.putExtra("data", _data)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    /**
     * Forwards events the same way as the other listeners, under LISTEN_PURPOSE_OF_FLIGHT_ACTION.
     * Init does not attach it to the socket.
     */
    var onListenPurposeOfFlightAction: Emitter.Listener = Emitter.Listener { args ->
        val _data = args[0].toString()
        Logging.wtf(TAG + AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION, _data)
        val intent = Intent(AppSockets.LISTEN_PURPOSE_OF_FLIGHT_ACTION)
        intent.putExtra("data", _data)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    /**
     * Order in init: set the launcher badge, create the socket and attach all listeners, then
     * register the local receiver.
     */
    init {

        val badgeCount = PreferencesUtil.getInstance(this.mContext).akeedCareBadgeCount
        var strAkeedcareBadgeCount = mContext.getString(R.string.new_messsage)
        if (badgeCount > 1) {
            strAkeedcareBadgeCount = if (FlyAkeedApp.getInstance()!!.isEnglish) {
                String.format(
                    mContext.getString(R.string.new_messsages),
                    badgeCount.toString()
                )
            } else {
                mContext.getString(R.string.new_messsages_value) + " " + badgeCount
            }
        }

        // Syncs the launcher icon badge with the stored unread count at startup.
        ShortcutBadger.applyCount(mContext, badgeCount)

        try {
            // One OkHttpClient serves as both the global default and this socket's websocket and
            // HTTP call factory.
            val client = OkHttpClient.Builder().build()
            var options = IO.Options()
                IO.setDefaultOkHttpWebSocketFactory(client)
                IO.setDefaultOkHttpCallFactory(client)

            // With reconnection enabled, the client retries after a drop, and each successful
            // reconnect fires the connect event and with it the login.
            options!!.reconnection = true
            options.secure = true
            options.webSocketFactory = client
            options.callFactory = client

            // A malformed base URL throws URISyntaxException, which is caught below and leaves
            // mSocket null.
            mSocket = IO.socket(ApiLibrary.baseUrlSockets, options)

            // Listeners are attached before connect() is called, so events from the first
            // connection are not missed.
            if (mSocket != null)
                mSocket!!.on(AppSockets.CONNECT_EVENT_KEY, onConnectCsrListener)

            if (mSocket != null)
                mSocket!!.on(AppSockets.CSR_DISCONNECTED_KEY, onDisconnectedCsrListener)


            if (mSocket != null)
                mSocket!!.on(AppSockets.CHATS_EVENT_KEY, onChatMessagesListener)


            if (mSocket != null)
                mSocket!!.on(AppSockets.CSR_MESSAGE_STATUS_KEY, onCsrMessageStatusListener)

            if (mSocket != null)
                mSocket!!.on(
                    AppSockets.DASHBOARD_REFRESH_BOOKINGS_KEY,
                    onDashboardBookingsUpdateListener
                )

            if (mSocket != null)
                mSocket!!.on(AppSockets.CSR_AKEEDCARE_RATING_KEY, onAkeedCareRatingListener)

            mSocket!!.on(AppSockets.LISTEN_USER_NOTIFICATIONS, onUserNotificationsListener)
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            Logging.d(TAG, "run: ")
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        }


        // Only these seven actions reach the receiver.
        intentFilterSocket.addAction(AppSockets.CHATS_EVENT_LISTENER)
        intentFilterSocket.addAction(AppSockets.CSR_AKEEDCARE_RATING_lISTENER)
        intentFilterSocket.addAction(AppSockets.DASHBOARD_REFRESH_BOOKINGS_LISTENER)
        intentFilterSocket.addAction(AppSockets.CONNECT_EVENT_LISTENER)
        intentFilterSocket.addAction(AppSockets.EVENT_USER_IS_LOGGED_IN)
        intentFilterSocket.addAction(AppSockets.EVENT_GUEST_IS_LOGIN)
        intentFilterSocket.addAction(AppSockets.CSR_DISCONNECTED_LISTENER)
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, intentFilterSocket)

    }

    /**
     * Updates the badge, builds one notification with a reply action and publishes it. The
     * notification is shown under tag channelId and id 1, so each call replaces the previous
     * notification instead of adding another.
     */
    fun sendNotification(mContext: Context, messageChat: MessageChat) {
         val channelId = mContext.getString(R.string.FLYAKEED_NOTIFICATION_CHANNEL_ID)
         val channelName = mContext.getString(R.string.FLYAKEED_NOTIFICATION_CHANNEL_NAME)
         val notificationId = 1

        // Returns before any badge or notification work while the chat activity reports itself
        // open.
        if (isInCsrActivity)
            return

        // Increments the stored count first, then posts the new value so badge views update.
        PreferencesUtil.getInstance(mContext)!!.incrementAkeedCareBadgeCount()
        var akeedCareEvent = AkeedCareEvent()
        akeedCareEvent.badgeCount = PreferencesUtil.getInstance(mContext)!!.akeedCareBadgeCount
        EventBus.getDefault().post(akeedCareEvent)

        val contentIntent = Intent(mContext, AkeedCareActivity::class.java)
        contentIntent.putExtra("IS_NOTIF",
            true)

        // Request code REQUEST_QUICK_REPLY is shared with the dismiss and reply intents. These do
        // not collide because they target different components, and the activity one is built
        // through getActivity.
        val contentPendingIntent = PendingIntent.getActivity(
            mContext,
            REQUEST_QUICK_REPLY,
            contentIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        var strAkeedcareBadgeCount = mContext.getString(R.string.new_messsage)

        // The text is decoded twice, which unescapes HTML that was escaped twice. For example
        // "&amp;amp;" becomes "&amp;" after the first pass and "&" after the second. Tags
        // uncovered by the first pass are parsed and removed by the second.
        var message = Html
            .fromHtml(Html.fromHtml(messageChat.getMessage(), Html.FROM_HTML_MODE_COMPACT).toString(), Html.FROM_HTML_MODE_COMPACT)
            .toString()

        // Media messages replace the text with the sender's title-cased first name followed by the
        // localized "sent an image/audio/file" string.
        if (messageChat.isImage()) {
            message = SystemLib.toTitleCase(messageChat.sender!!.getFirstName()) + " " + mContext.getString(
                R.string.sent_an_image
            )
        } else if (messageChat.isAudio()) {
            message = SystemLib.toTitleCase(messageChat.sender!!.getFirstName()) + " " + mContext.getString(
                R.string.sent_an_audio
            )
        } else if (messageChat.isFile()) {
            message = SystemLib.toTitleCase(messageChat.sender!!.getFirstName()) + " " + mContext.getString(
                R.string.sent_a_file
            )
        }


        val badgeCount = PreferencesUtil.getInstance(mContext)!!.akeedCareBadgeCount

        // A static running log of every notified message, one per line. Only the pre-O image
        // notification shows it, and nothing here resets it.
        messageNotif += message + "\n"

        // Example: a count of 1 uses new_messsage. A count of 5 in English formats new_messsages
        // with "5"; in other languages it gives new_messsages_value + " 5".
        if (badgeCount > 1) {
            if (FlyAkeedApp.getInstance()!!.isEnglish) {
                strAkeedcareBadgeCount = String.format(
                    mContext.resources.getString(R.string.new_messsages),
                    badgeCount.toString()
                )
            } else {
                strAkeedcareBadgeCount = mContext.getString(R.string.new_messsages_value) + " " + badgeCount
            }
        } else {
            strAkeedcareBadgeCount = mContext.getString(R.string.new_messsage)
        }

        // Keeps the launcher badge equal to the stored count after the increment above.
        ShortcutBadger.applyCount(mContext, badgeCount)

        val largeIcon = BitmapFactory.decodeResource(mContext.resources,
            R.drawable.ic_profile_empty)

        val expandedView: RemoteViews
        notificationManager = NotificationManagerCompat.from(mContext)
        // The text the user types into the reply action is returned in the reply intent's
        // RemoteInput results under KEY_QUICK_REPLY.
        val remoteInput = RemoteInput.Builder(KEY_QUICK_REPLY)
            .setLabel(mContext.getString(R.string.reply)).build()

        val dismissIntent = Intent(mContext, DismissNotificationReceiver::class.java)
        val pendingDismissIntent = PendingIntent.getBroadcast(
            mContext,
            REQUEST_QUICK_REPLY,
            dismissIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        var replyIntent: Intent? = null
        var directReplyPendingIntent: PendingIntent? = null

            replyIntent = Intent(mContext, DirectReplyReceiver::class.java)
            // Mutable: the system fills the typed reply (RemoteInput) into this intent.
            directReplyPendingIntent = PendingIntent.getBroadcast(
                mContext,
                REQUEST_QUICK_REPLY,
                replyIntent,
                PendingIntent.FLAG_MUTABLE
            )

        val action: NotificationCompat.Action

        // The reply action sends its broadcast to DirectReplyReceiver. setAllowGeneratedReplies
        // lets the system offer suggested replies.
        action = NotificationCompat.Action.Builder(
            R.drawable.ic_reply_msg, mContext.getString(R.string.reply),
            directReplyPendingIntent
        )
            .addRemoteInput(remoteInput)
            .setAllowGeneratedReplies(true)
            .build()

        var user: Person
        // The sender becomes the style's user. CSR messages get the sender's userid as key and the
        // fa_csr name. Other messages get "Me", keyed by the logged user's userid when one exists.
        val person = Person.Builder()
        if (messageChat.sender!!.isCsrMessage()) {
            person.setKey(messageChat.sender!!.userid)
            person.setName(mContext.getString(R.string.fa_csr))
        } else {
            person.setName("Me")
            if (PreferencesUtil.getInstance(mContext)!!.isUserLogged()) {
                val loggedUser = PreferencesUtil.getInstance(mContext)!!.loggedUser
                person.setKey(loggedUser!!.userid)
            }
        }

        user = person.build()

        val messagingStyle = NotificationCompat.MessagingStyle(
            user
        )

        messagingStyle.conversationTitle = mContext.getString(R.string.akeedcare)



        // Replays earlier messages with their original text, time and person before adding the new
        // one. Example: with 2 stored messages, the style ends up holding 3.
        if (arrNotificationMessages.size > 0) {
            for (msg in arrNotificationMessages) {
                messagingStyle.addMessage(
                    msg.getText(),
                    msg.getTimestamp(),
                    msg.getPerson()

                )
            }
        }

        messagingStyle.addMessage(
            message, System.currentTimeMillis(),
            person.build()
        )



        // Copies the style's list back, so history survives to the next call. MessagingStyle drops
        // its oldest entries once it holds more than MAXIMUM_RETAINED_MESSAGES, which bounds this
        // list.
        arrNotificationMessages.clear()
        arrNotificationMessages.addAll(messagingStyle.messages)




        // Set the text of the notification
        val packageName = mContext.packageName
        // Custom layout with a placeholder icon, the badge headline and the message text. It is
        // used by the image notifications.
        expandedView =
            RemoteViews(packageName, R.layout.custom_notification_layout)
        expandedView.setImageViewResource(
            R.id.remoteview_notification_icon,
            R.drawable.img_placeholder
        )


        expandedView.setTextViewText(
            R.id.remoteview_notification_headline,
            strAkeedcareBadgeCount
        )

        expandedView.setTextViewText(
            R.id.remoteview_notification_short_message,
            message
        )

        // From O onward, every notification needs a channel. Creating the same channel id again is
        // allowed, but once it exists the user's settings for it win over the importance and
        // lights set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(channelId, channelName, importance)
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.setShowBadge(true)
            notificationChannel.setLightColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            notificationChannel.lockscreenVisibility =
                Notification.VISIBILITY_PRIVATE

            notificationChannel.canShowBadge()
            notificationManager!!.createNotificationChannel(notificationChannel)

            // The image URL prefers the thumbnail. Example: imagePath "/img.png" gives
            // baseUrlSockets + "api/img.png?token=" plus the guest token, or the user's token when
            // a user is logged in.
            if (messageChat.isImage()) {
                val imagePath: String
                if (messageChat.has_thumbnail) {
                    imagePath = messageChat.thumbnail
                } else {
                    imagePath = messageChat.message
                }
                var attachmentUrl = ApiLibrary.baseUrlSockets + "api" + imagePath + "?token=" + PreferencesUtil.getInstance(
                    mContext
                )!!.getGuestToken()
                if (PreferencesUtil.getInstance(mContext)!!.isUserLogged()) {
                    val loggedUser = PreferencesUtil.getInstance(mContext)!!.loggedUser
                    attachmentUrl = ApiLibrary.baseUrlSockets + "api" + imagePath + "?token=" + loggedUser!!.getToken()
                }

                // Built without a style; the custom layout is attached afterwards as the expanded
                // view.
                notif = NotificationCompat.Builder(mContext, channelId)
                    .setSmallIcon(R.drawable.ic_support_primary)
                    .setContentTitle(strAkeedcareBadgeCount)
                    .setContentText(message)
                    .setLargeIcon(largeIcon)
                    .setColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setCategory(Notification.CATEGORY_MESSAGE)
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(true)
                    .setContentIntent(contentPendingIntent)
                    .setDeleteIntent(pendingDismissIntent)
                    .addAction(action)
                    .build()
                // The target gets the same id and channelId as its tag. When the bitmap arrives,
                // Glide re-notifies under the key used at the end of this method and replaces the
                // shown notification.
                val imageViewTarget = NotificationTarget(
                    mContext,
                    R.id.remoteview_notification_icon, expandedView, notif!!, notificationId, channelId
                )
                notif!!.bigContentView = expandedView

                Glide.with(mContext)
                    .asBitmap()
                    .load(attachmentUrl)
                    .centerCrop()
                    .listener(object : RequestListener<Bitmap> {
                        // Returning false from either callback leaves Glide's normal handling in
                        // place, so the target still receives the loaded bitmap.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: com.bumptech.glide.request.target.Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            e?.printStackTrace()
                            Logging.e(TAG, e?.message ?: "")
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: com.bumptech.glide.request.target.Target<Bitmap>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    }).into(imageViewTarget)
            } else {
                notif = NotificationCompat.Builder(mContext, channelId).setSmallIcon(R.drawable.ic_support_primary)
                    .setStyle(messagingStyle)
                    .addAction(action)
                    .setColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setCategory(Notification.CATEGORY_MESSAGE)
                    .setContentIntent(contentPendingIntent)
                    .setDeleteIntent(pendingDismissIntent)
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(true)
                    .build()
            }


        } else {
            // Before O, the image notification uses the custom layout as its content view,
            // messageNotif as its text and the default notification sound.
            if (messageChat.isImage()) {
                val imagePath: String
                if (messageChat.has_thumbnail) {
                    imagePath = messageChat.thumbnail
                } else {
                    imagePath = messageChat.message
                }
                var attachmentUrl = ApiLibrary.baseUrlSockets + "api" + imagePath + "?token=" + PreferencesUtil.getInstance(
                    mContext
                )!!.getGuestToken()
                if (PreferencesUtil.getInstance(mContext)!!.isUserLogged()) {
                    val loggedUser = PreferencesUtil.getInstance(mContext)!!.loggedUser
                    attachmentUrl = ApiLibrary.baseUrlSockets + "api" + imagePath + "?token=" + loggedUser!!.getToken()
                }

                notif = NotificationCompat.Builder(mContext, channelId).setSmallIcon(R.drawable.ic_support_primary)
                    .setLargeIcon(largeIcon)
                    .setContentTitle(strAkeedcareBadgeCount)
                    .setContentText(messageNotif)

                    .setAutoCancel(true)
                    .setStyle(NotificationCompat.BigPictureStyle())

                    .setWhen(System.currentTimeMillis())
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

                    .setContentIntent(contentPendingIntent)
                    .setDeleteIntent(pendingDismissIntent)
                    .addAction(action)
                    .setContent(expandedView)
                    .build()
                // Built without a tag, so the bitmap update re-notifies with id 1 and no tag.
                val imageViewTarget = NotificationTarget(
                    mContext,
                    R.id.remoteview_notification_icon, expandedView, notif!!, notificationId
                )
                Glide.with(mContext)
                    .asBitmap()
                    .load(attachmentUrl)
                    .centerCrop()
                    .into(imageViewTarget)
            } else {
                // Unlike the other branches, the content intent here uses request code 0 and
                // carries no IS_NOTIF extra.
                notif = NotificationCompat.Builder(mContext, channelId).setSmallIcon(R.drawable.ic_support_primary)
                    .setStyle(messagingStyle)
                    .addAction(action)
                    .setColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setCategory(Notification.CATEGORY_MESSAGE)
                    .setContentIntent(
                        PendingIntent.getActivity(
                            mContext,
                            0,
                            Intent(
                                mContext,
                                AkeedCareActivity::class.java
                            ),
                            PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                    .setDeleteIntent(pendingDismissIntent)
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(true)
                    .build()
            }

        }

        if (notif != null) {

            // Assigning defaults overwrites any previous default bits, leaving only
            // DEFAULT_LIGHTS.
            notif!!.flags = notif!!.flags or Notification.FLAG_AUTO_CANCEL
            notif!!.defaults = Notification.DEFAULT_LIGHTS

            // Read receipts are sent only for messages whose type is not "user", and the payload
            // marks the reader as type "user".
            if (messageChat.type != "user") {
                try {
                    // Tell the server the message has been read
                    val confirmReceivedMessageJSON = JSONObject()
                    confirmReceivedMessageJSON.put("status", "read")
                    confirmReceivedMessageJSON.put("id", messageChat._id)
                    confirmReceivedMessageJSON.put("type", "user")

                    // Emitted only while connected; the receipt is not queued for later.
                    if (mSocket!!.connected())
                        mSocket!!.emit(
                            AppSockets.CHAT_RECEIVED_EMIT_KEY,
                            confirmReceivedMessageJSON
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            // Publish the notification.
            try {
                // Without notification permission the method returns here, after the badge has
                // already been incremented and any read receipt sent.
                if (ActivityCompat.checkSelfPermission(
                        mContext,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                notificationManager!!.notify(channelId, notificationId, notif!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Sends the user's token, the guest token and the device id. The emit happens only while
     * connected; the ack callback runs on the socket's thread.
     */
    private fun emitLoginUser(token: String) {
        try {
            val tokenUser = JSONObject()
            tokenUser.put("token", token)
            tokenUser.put("type", "user")
            tokenUser.put("guest_token", PreferencesUtil.getInstance(mContext)!!.getGuestToken())
            tokenUser.put("device_id", PreferencesUtil.getInstance(mContext)!!.getOneSignalUserID())

            if (mSocket != null) {
                if (mSocket!!.connected()) {

                    mSocket!!.emit("login", tokenUser, Ack { args ->
                        val loginData = args[0].toString()

                        try {
                            val jsonObject = JSONObject(loginData)
                            // getBoolean throws when "error" is missing, so the catch skips
                            // everything below, including the guest-flag reset.
                            val error = jsonObject.getBoolean("error")
                            val unread = jsonObject.optInt("unread", 0)

                            // A zero or missing unread value leaves the stored badge count
                            // unchanged. Example ack {"error":false,"unread":3}: the count becomes
                            // 3, an event is posted, a login broadcast goes out and the user flag
                            // is set.
                            if (unread > 0) {
                                PreferencesUtil.getInstance(mContext)!!
                                    .saveAkeedCareBadgeCount(unread)

                                val akeedCareEvent = AkeedCareEvent()
                                akeedCareEvent.badgeCount = unread
                                EventBus.getDefault().post(akeedCareEvent)
                            }

                            if (!error) {
                                val loginUserIntent = Intent(AppSockets.EVENT_USER_IS_LOGGED_IN)
                                loginUserIntent.putExtra("data", loginData)
                                LocalBroadcastManager.getInstance(mContext)
                                    .sendBroadcast(loginUserIntent)
                                PreferencesUtil.getInstance(mContext)!!.setUserLoggedInCsr(true)
                                Logging.wtf(TAG, "success login user to csr")
                            }

                            // Cleared whether or not the login succeeded.
                            PreferencesUtil.getInstance(mContext)!!.setGuestLoggedInCsr(false)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            Logging.e(TAG, "call: ", e)
                        }

                    })
                }
            }
        } catch (e: JSONException) {
            Logging.e(TAG, "emitLoginUser: ", e)
        }

    }

    /**
     * Guest login: sends the stored guest token and device id. On success the server returns a
     * guest token, which replaces the stored one.
     */
    fun emitLoginGuestUser() {
        try {
            val tokenUser = JSONObject()
            tokenUser.put("guest_token", PreferencesUtil.getInstance(mContext)!!.getGuestToken())
            tokenUser.put("device_id", PreferencesUtil.getInstance(mContext)!!.getOneSignalUserID())

            if (mSocket != null) {
                if (mSocket!!.connected()) {

                    mSocket!!.emit("guest", tokenUser, Ack { args ->
                        val data = args[0].toString()

                        try {
                            val jsonObject = JSONObject(data)
                            // "data" is read before "error", so an ack without a data object
                            // throws and changes nothing, even when it reports an error.
                            val jsonData = jsonObject.getJSONObject("data")
                            val error = jsonObject.getBoolean("error")


                            if (!error) {
                                val guestToken = jsonData.getString("guest_token")
                                PreferencesUtil.getInstance(mContext)!!.saveGuestToken(guestToken)
                                // The user flag is cleared and the guest flag set, so the chat
                                // receiver treats later messages as a guest session.
                                PreferencesUtil.getInstance(mContext)!!.setUserLoggedInCsr(false)
                                PreferencesUtil.getInstance(mContext)!!.setGuestLoggedInCsr(true)

                                val loginGuestIntent = Intent(AppSockets.EVENT_GUEST_IS_LOGIN)
                                loginGuestIntent.putExtra("data", data)
                                LocalBroadcastManager.getInstance(mContext)
                                    .sendBroadcast(loginGuestIntent)

                                Logging.wtf(TAG, "success login guest to csr")
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            Logging.e(TAG, "JSONException emitLoginGuestUser: ", e)
                        }

                    })
                }
            }
        } catch (e: JSONException) {
            Logging.e(TAG, "JSONException emitLoginUser: ", e)
        }

    }

    /**
     * Called on every connect. It picks the user login when a user is logged in and the guest
     * login otherwise.
     */
    fun loginToAkeedCare() {
        if (PreferencesUtil.getInstance(mContext)!!.isUserLogged()) {
            val loggedUser = PreferencesUtil.getInstance(mContext)!!.loggedUser
            val token = loggedUser!!.getToken()
            emitLoginUser(token)
        } else {
            emitLoginGuestUser()
        }
    }

    /**
     * Sends the text and device details over the socket. The ack is only logged, and nothing is
     * sent while disconnected.
     */
    fun sendMessage(msg: String, mContext: Context) {

        try {
            val messageJSON = JSONObject()
            messageJSON.put("message", msg)
            messageJSON.put("device", SystemLib.getDeviceDetails(mContext))
            if (mSocket != null) {
                if (mSocket!!.connected()) {
                    mSocket!!.emit(AppSockets.CHAT_SEND_EMIT_KEY, messageJSON, Ack { args ->
                        val result = args[0].toString()
                        Logging.wtf(TAG, result)

                    })
                }
            }

        } catch (e: JSONException) {
            Logging.e(AppSockets.CHAT_SEND_EMIT_KEY, "", e)
        }

    }

    /**
     * Sends a message through the HTTP API with the user's token, or the guest token when no user
     * is logged in.
     */
    fun sendMessageViaAPI(messageChat: MessageChat) {
        val token: String
        val loggedUser: LoginOtpResponse.User?
        token = if (PreferencesUtil.getInstance(mContext)!!.isUserLogged()) {
            loggedUser = PreferencesUtil.getInstance(mContext)!!.loggedUser
            loggedUser!!.getToken()
        } else {
            PreferencesUtil.getInstance(mContext)!!.getGuestToken()
        }

        val sendMessageBody = HashMap<String, String>()
        sendMessageBody["message"] = messageChat.message
        sendMessageBody["date_created"] = messageChat.date_created

        // The Arabic text is added only when the app language is not English.
        if (!FlyAkeedApp.getInstance()!!.isEnglish()) {
            sendMessageBody["message_ar"] = messageChat.message_ar
        }


        val sendMessageUrl = ApiLibrary.baseUrlSockets + "api/message/csr"
        // When getSocketApi returns null, the safe calls skip the request and nothing is sent.
        val call = FlyAkeedApp.getInstance()!!.getSocketApi()?.sendMessage(
            token,
            sendMessageBody,
            sendMessageUrl
        )
        call?.enqueue(object : Callback<SendMessageResponse> {
            override fun onResponse(
                call: Call<SendMessageResponse>,
                response: Response<SendMessageResponse>
            ) {
                val sendMessageResponse = response.body()
                if (response.isSuccessful && sendMessageResponse != null) {
                    if (ApiLibrary.flyAkeedEnvironment == Environments.Dev)
                        Logging.wtf("SendMessageApi", Gson().toJson(sendMessageResponse))

                    // On success the server's copy of the message goes through sendNotification,
                    // which adds it to the conversation notification.
                    sendNotification(mContext, sendMessageResponse.data)
                } else {
                    try {
                        val errorMsg = response.errorBody()?.string()
                        if (!TextUtils.isEmpty(errorMsg))
                            Logging.e("DirectReply", errorMsg ?: "")
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call<SendMessageResponse>, t: Throwable) {
                t.printStackTrace()
                Logging.e("DirectReply", t.message, t)
            }
        })

    }

    /**
     * Current time as text in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z'. The formatter's calendar
     * is set to UTC, so the literal Z suffix matches the zone actually used.
     */
    private val timeStamp: String
        get() {
            val date = Date()
            date.time = System.currentTimeMillis()
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

            val simpleTimeZone = SimpleTimeZone(0, "UTC")
            val calendar = GregorianCalendar(simpleTimeZone)
            format.calendar = calendar
            return format.format(date)
        }

    /**
     * Companion fields are shared by every instance.
     */
    companion object {
        val JOB_ID = 1
        private val NOTIFICATION_ID = 1

        var messageNotif = ""

        /**
         * When true, sendNotification returns before touching the badge or showing anything.
         */
        var isInCsrActivity = false

        val KEY_QUICK_REPLY = "key_quick_reply"

        /**
         * Request code shared by the content, dismiss and direct-reply PendingIntents.
         */
        val REQUEST_QUICK_REPLY = 999
    }
}
