/*
 * Shows the signed-in user's notifications, filling the list first from the Realm store, then from
 * the API, and inserting items pushed by the socket through a local broadcast. onCreate builds the
 * adapter over the shared notificationsList and shows stored items, then checkInternet decides
 * whether getNotifications runs. A successful fetch replaces both the stored rows and the list,
 * recounts unseen items into the badge preference and posts that count on the EventBus. Clicking
 * an item emits a seen event over the socket, runs the item's action and lowers the stored badge
 * count if the item was unseen. The receiver is registered in onResume and unregistered in
 * onPause, so pushed items reach this screen only while it is in front.
 */
package com.syribex.flyakeed.Activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.Adapters.NotificationAdapter
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.Notifications
import com.syribex.flyakeed.Bus.UserNotificationBadgeEvent
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.R
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.RealmModels.UserNotification
import com.syribex.flyakeed.Socketing.AppSockets
import com.syribex.flyakeed.ui.search_flight.SearchFlightMultiCityActivity
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme

import io.socket.client.Ack

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationActivity : AppCompatActivity() {
    lateinit var firebaseAnalytics: FirebaseAnalytics
    var loggedUser: LoginOtpResponse.User? = null
    lateinit var mLayoutManager: WrapContentLinearLayoutManager

    val TAG = "NotificationActivity"
    /**
     * Backing list handed to NotificationAdapter; every load path clears or inserts into this same
     * instance and then notifies the adapter, so it must never be reassigned.
     */
    val notificationsList = ArrayList<Notifications.Data>()
    var adapter: RecyclerView.Adapter<*>? = null
    val gson = Gson()
    /**
     * Parses the "data" extra as Notifications and, for LISTEN_USER_NOTIFICATIONS, puts the new
     * items at the top. Example: with 5 items shown and a broadcast carrying 2, the list grows to
     * 7, the new ones sit at positions 0 and 1, notifyItemRangeInserted(0, 2) animates them and
     * the view scrolls to the top.
     */
    private val notificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            val jsonData = intent.getStringExtra("data")
            Logging.e(TAG, "onReceive: $jsonData")
            // Parsing runs before the action check; the filter in registerReceiver holds only
            // LISTEN_USER_NOTIFICATIONS, so that branch matches every delivery it lets through.
            val notifications = gson.fromJson(jsonData, Notifications::class.java)
            if (action == AppSockets.LISTEN_USER_NOTIFICATIONS) {
                notificationsList.addAll(0, notifications.data)
                adapter?.notifyItemRangeInserted(0, notifications.data.size)
                // mLayoutManager is lateinit but is set in onCreate, which runs before onResume
                // registers this receiver.
                mLayoutManager.scrollToPosition(0)
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        // Wraps the base context through LocaleManager so resources and strings resolve in the
        // locale it picks.
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarCards))
        // Must follow setSupportActionBar, because setAppTheme dereferences supportActionBar with
        // !!.
        setAppTheme()

        // Slides in from the bottom; finish plays the reverse slide.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        loggedUser = PreferencesUtil.getInstance(this).loggedUser
        mLayoutManager = WrapContentLinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvwNotifications).itemAnimator = SlideInLeftAnimator()
        findViewById<RecyclerView>(R.id.rvwNotifications).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvwNotifications).layoutManager = mLayoutManager
        FlyAkeedApp.getInstance()!!.akeedCareSocket.inAkeedCare = false
        adapter =
            NotificationAdapter(this@NotificationActivity,
                notificationsList,
                object : NotificationAdapter.OnItemClickListener {
                    override fun onItemClick(item: Notifications.Data) {
                        // Captured before notificationSeen, whose ack may set seen to "1", so the
                        // badge decision below rests on the item's state at click time.
                        val wasSeen = item.isSeen
                        notificationSeen(item)
                        if (item.getNotifAction() != null) {
                            // DASHBOARD and CLOSE_MODAL both leave through onBackPressed,
                            // CLOSE_APP finishes every activity in the task, and any other action
                            // does nothing beyond the seen event.
                            when (item.getNotifAction()) {
                                Notifications.NOTIFICATION_ACTION.DASHBOARD -> onBackPressed()
                                Notifications.NOTIFICATION_ACTION.SEARCH_PAGE -> startActivity(
                                    Intent(
                                        this@NotificationActivity,
                                        SearchFlightMultiCityActivity::class.java
                                    )
                                )
                                Notifications.NOTIFICATION_ACTION.PROMOS -> SystemLib.goToSpecialOffers(this@NotificationActivity)
                                Notifications.NOTIFICATION_ACTION.APP_STORE -> SystemLib.openPlayStore(this@NotificationActivity)
                                Notifications.NOTIFICATION_ACTION.CLOSE_APP -> finishAffinity()
                                Notifications.NOTIFICATION_ACTION.CLOSE_MODAL -> onBackPressed()
                                else -> {}
                            }
                        }
                        // The stored badge count drops by one when the clicked item was not yet
                        // seen.
                        if (!wasSeen) PreferencesUtil.getInstance(this@NotificationActivity)
                            .updateUserNotifBadgeCount(
                                PreferencesUtil.getInstance(this@NotificationActivity).userNotifBadgeCount - 1
                            )
                        // Redraws every row after the click.
                        adapter?.notifyDataSetChanged()
                    }
                })
        findViewById<SwipeRefreshLayout>(R.id.swipeNotifications).setColorSchemeColors(
            ContextCompat.getColor(this, R.color.colorPrimary),
            ContextCompat.getColor(this, R.color.colorAccent),
            ContextCompat.getColor(this, R.color.colorTertiary)
        )

        // Pull-to-refresh hides the empty panel and repeats the connectivity check and fetch.
        findViewById<SwipeRefreshLayout>(R.id.swipeNotifications).setOnRefreshListener {
            findViewById<RelativeLayout>(R.id.relEmptyNotifications).setVisibility(View.GONE)
            checkInternet()
        }

        findViewById<RecyclerView>(R.id.rvwNotifications).adapter = adapter
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener(View.OnClickListener { onBackPressed() })
        // Stored items are shown first so the list has content while the request runs;
        // checkInternet then either starts the fetch or shows the offline panel over them.
        loadOfflineNotifications()
        checkInternet()
    }

    override fun onStart() {
        super.onStart()
        // Asks the shared socket to start on every onStart; notificationSeen emits and pushed
        // notifications both depend on it.
        FlyAkeedApp.getInstance()!!.akeedCareSocket.attempStartSocket()
    }

    /**
     * Shows the empty or error panel with a title and subtitle, and stops the refresh spinner.
     */
    private fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        findViewById<TextView>(R.id.tvwLargeMessage).text = largeMsg
        findViewById<TextView>(R.id.tvwMessage).text = subMsg
        findViewById<RelativeLayout>(R.id.relEmptyNotifications).setVisibility(View.VISIBLE)
        findViewById<SwipeRefreshLayout>(R.id.swipeNotifications).setRefreshing(false)
    }

    /**
     * The network counts as usable only when activeNetworkInfo is non-null and either available or
     * connecting; otherwise the offline message is shown, no request is made and the list keeps
     * what loadOfflineNotifications put in it.
     */
    private fun checkInternet() {
        val connMgr = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        if (!(networkInfo != null && (networkInfo.isAvailable || networkInfo.isConnectedOrConnecting))) {
            findViewById<SwipeRefreshLayout>(R.id.swipeNotifications).setRefreshing(false)
            setRecyclerViewError(
                getString(R.string.no_internet_connection),
                getString(R.string.some_func_will_not_available)
            )
            return
        }
        findViewById<RelativeLayout>(R.id.relEmptyNotifications).setVisibility(View.GONE)
        getNotifications()
    }

    private fun getNotifications() {
        // The badge resets to 0 as soon as a fetch starts.
        PreferencesUtil.getInstance(this@NotificationActivity).updateUserNotifBadgeCount(0)
        findViewById<SwipeRefreshLayout>(R.id.swipeNotifications).setRefreshing(true)
        FlyAkeedApp.getInstance()!!.api.getUserNotifications(loggedUser?.token.orEmpty())
            .enqueue(object : Callback<Notifications?> {
                override fun onResponse(
                    call: Call<Notifications?>,
                    response: Response<Notifications?>
                ) {
                    val notifications = response.body()
                    if (response.isSuccessful && notifications != null) {
                        val realmLib = RealmLib(this@NotificationActivity)
                        // All stored UserNotification rows are deleted before data is checked, so
                        // a null or empty data list leaves the store empty and shows the
                        // no-notifications panel.
                        realmLib.getRealm()
                            .executeTransaction { realm -> realm.delete(UserNotification::class.java) }
                        // Each early return also closes realmLib and stops the spinner, matching
                        // the close at the end of the full path.
                        if (notifications.data == null) {
                            findViewById<SwipeRefreshLayout>(R.id.swipeNotifications).setRefreshing(false)
                            setRecyclerViewError(getString(R.string.no_notifications_found), "")
                            realmLib.close()
                            return
                        }
                        if (notifications.data.size == 0) {
                            findViewById<SwipeRefreshLayout>(R.id.swipeNotifications).setRefreshing(false)
                            setRecyclerViewError(getString(R.string.no_notifications_found), "")
                            realmLib.close()
                            return
                        }
                        realmLib.addNotifications(notifications)
                        // Resets and reads back the count, so badgeCount starts at 0 and ends as
                        // the number of unseen items. Example: 4 items with 1 seen gives 3, which
                        // is saved and posted as UserNotificationBadgeEvent(3).
                        PreferencesUtil.getInstance(this@NotificationActivity).updateUserNotifBadgeCount(0)
                        var badgeCount =
                            PreferencesUtil.getInstance(this@NotificationActivity).userNotifBadgeCount
                        for (data in notifications.data) {
                            if (!data.isSeen) badgeCount++
                        }
                        PreferencesUtil.getInstance(this@NotificationActivity).updateUserNotifBadgeCount(
                            badgeCount
                        )
                        EventBus.getDefault().post(UserNotificationBadgeEvent(badgeCount))
                        // Replaces the contents in place so the adapter keeps the same list.
                        notificationsList.clear()
                        notificationsList.addAll(notifications.data)
                        adapter?.notifyDataSetChanged()
                        realmLib.close()
                    } else {
                        // A non-success status or null body shows the empty panel and leaves the
                        // stored rows and list untouched.
                        setRecyclerViewError(getString(R.string.no_notifications_found), "")
                    }
                    findViewById<SwipeRefreshLayout>(R.id.swipeNotifications).setRefreshing(false)
                }

                // On a network failure the spinner stops, SystemLib.generateFailureErrorMessage
                // gets both messages and the throwable, and the list falls back to the stored
                // rows.
                override fun onFailure(call: Call<Notifications?>, t: Throwable) {
                    findViewById<SwipeRefreshLayout>(R.id.swipeNotifications).setRefreshing(false)
                    SystemLib.generateFailureErrorMessage(
                        t,
                        getString(R.string.unstable_conn),
                        getString(R.string.unable_to_process_request),
                        TAG
                    )
                    loadOfflineNotifications()
                }
            })
    }

    /**
     * Replaces the list with every row RealmLib returns and closes RealmLib right after copying;
     * an empty result shows the no-notifications panel instead of notifying the adapter.
     */
    private fun loadOfflineNotifications() {
        val realmLib = RealmLib(this)
        notificationsList.clear()
        notificationsList.addAll(realmLib.allNotifications)
        realmLib.close()
        if (notificationsList.size == 0) {
            setRecyclerViewError(getString(R.string.no_notifications_found), "")
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Sends the id wrapped in a one-element array under "user_notification_id", plus a platform
     * tag. If mSocket is null nothing is sent and the item's seen field is not changed; otherwise
     * the ack logs its first argument and sets seen to "1".
     */
    private fun notificationSeen(seenNotifId: Notifications.Data) {
        try {
            val senderObj = JSONObject()
            val jsonArray = JSONArray()
            jsonArray.put(seenNotifId.user_notification_id)
            senderObj.put("user_notification_id", jsonArray)
            senderObj.put("platform", "mobile_android")
            val mSocket = FlyAkeedApp.getInstance()!!.akeedCareSocket.mSocket
            if (mSocket != null) mSocket.emit(
                AppSockets.EMIT_USER_NOTIF_SEEN,
                senderObj,
                Ack { args ->
                    val jsonData = args[0].toString()
                    Logging.e(TAG, "jsonData: $jsonData")
                    seenNotifId.seen = "1"
                })
        } catch (e: JSONException) {
            Logging.e(AppSockets.EMIT_USER_NOTIF_SEEN, "", e)
        }
    }

    /**
     * For any theme other than FLYAKEED, recolors the action bar and status bar from the app's
     * current color resources; the default theme keeps the colors from the layout.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(FlyAkeedApp.getInstance()!!.primaryColorRes)
                )
            )
            window.statusBarColor =
                ContextCompat.getColor(this, FlyAkeedApp.getInstance()!!.statusBarColorRes)
        }
    }

    override fun finish() {
        super.finish()
        // Plays the slide back down, pairing with the slide up in onCreate.
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen name to analytics on every resume.
        firebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.show_notification.name, null /* class override */)
        registerReceiver()
    }

    /**
     * Registers through baseContext while onPause unregisters through this;
     * LocalBroadcastManager.getInstance resolves both to the one application-wide instance, so the
     * same receiver is removed.
     */
    fun registerReceiver() {
        val filter = IntentFilter()
        filter.addAction(AppSockets.LISTEN_USER_NOTIFICATIONS)
        LocalBroadcastManager.getInstance(baseContext).registerReceiver(notificationReceiver, filter)
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
