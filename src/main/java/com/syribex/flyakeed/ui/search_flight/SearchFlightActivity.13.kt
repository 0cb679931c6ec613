package com.syribex.flyakeed.ui.search_flight

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.snackbar.Snackbar
import com.syribex.flyakeed.ApiModels.NearestAirportsResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Bus.AkeedCareEvent
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.minibugdev.drawablebadge.BadgePosition
import com.minibugdev.drawablebadge.DrawableBadge
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.util.ArrayList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class SearchFlightActivity : BaseActivity() {

    companion object

    var countryFrom: CountryRoute? = null
    var retryCount = 0


    private var corpSelected: UserProfile.CorpAccount? = null
    private var purposeSelected: UserProfile.PurposeType? = null

    // Looks up the airports closest to the last known network location and preselects the first one as origin.
    private fun getNearestAirport() {
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without coarse location permission this returns silently and requests nothing.
            return
        }
        // If the network provider is disabled, nothing happens and no request is made.
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            val location: Location? = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            if (location != null) {
                val latitude = location.latitude
                val longitude = location.longitude
                // The spinner is hidden on success, on an error response, or after the last failed
                // retry. It stays visible while retries are pending.
                findViewById<ProgressBar>(R.id.pbarNearestAirport).visibility = View.VISIBLE
                // The retry budget belongs to this lookup, so it is reset before the first
                // attempt.
                retryCount = 0
                val call = FlyAkeedApp.getInstance()?.api?.getNearbyAirports(
                    FlyAkeedApp.getInstance()?.defaultLang,
                    latitude.toString(),
                    longitude.toString()
                )
                call?.enqueue(object : Callback<NearestAirportsResponse> {
                    override fun onResponse(
                        call: Call<NearestAirportsResponse>,
                        response: Response<NearestAirportsResponse>
                    ) {
                        val nearestAirports = response.body()
                        if (response.isSuccessful && nearestAirports != null) {
                            val nearestRoutes = ArrayList<CountryRoute>()
                            var isFirst = true
                            for (nearestAirport in nearestAirports.data) {
                                val route = CountryRoute()
                                route.is_arabic = nearestAirport.is_arabic.toInt()
                                route.lat = nearestAirport.lat
                                route.lon = nearestAirport.lon
                                route.code = nearestAirport.code
                                route.city_code = nearestAirport.city_code
                                route.type = nearestAirport.type
                                route.name = nearestAirport.en.name
                                route.address = nearestAirport.en.address
                                route.country = nearestAirport.en.country
                                route.name_ar = nearestAirport.ar.name
                                route.address_ar = nearestAirport.ar.address
                                route.country_ar = nearestAirport.ar.country
                                // sectionIndex holds the string resource id and sectionLetter its
                                // text, so every nearest airport falls under one heading.
                                route.sectionIndex = R.string.nearest_airports
                                route.sectionLetter = getString(R.string.nearest_airports)
                                nearestRoutes.add(route)
                                // Only the first airport in server order becomes the origin. If
                                // the list is empty, countryFrom and the saved origin keep their
                                // earlier values.
                                if (isFirst) {
                                    countryFrom = route
                                    PreferencesUtil.getInstance(this@SearchFlightActivity)
                                        .setCountryRouteFrom(route)
                                    findViewById<TextView>(R.id.tvwFrom).text = countryFrom?.code
                                    findViewById<TextView>(R.id.tvwAirlineFrom).text =
                                        countryFrom?.getAddress()
                                    findViewById<TextView>(R.id.tvwAirlineFrom).setTextColor(
                                        ContextCompat.getColor(applicationContext, R.color.secondary_text)
                                    )
                                    findViewById<TextView>(R.id.tvwFrom).setTextColor(
                                        ContextCompat.getColor(applicationContext, R.color.colorPrimaryDark)
                                    )
                                    isFirst = false
                                }
                            }
                            // The whole list is saved, even when empty, and the flag below is set
                            // on any successful response.
                            PreferencesUtil.getInstance(this@SearchFlightActivity)
                                .saveNearestRoutesList(nearestRoutes)
                            sharedPreferences.edit()
                                .putBoolean(getString(R.string.PREF_ASK_NEAR_AIRPORT), true)
                                .apply()
                            findViewById<ProgressBar>(R.id.pbarNearestAirport).visibility = View.GONE
                        } else {
                            val errorMessage = getString(R.string.cant_get_nearby_airports)
                            try {
                                // Reading the error body can throw IOException. It is read once
                                // here only for logging, and the user sees a generic message.
                                val errorBody = response.errorBody()?.string()
                                if (!TextUtils.isEmpty(errorBody)) {
                                    Logging.e(TAG, errorBody ?: "")
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            findViewById<ProgressBar>(R.id.pbarNearestAirport).visibility = View.GONE
                            SystemLib.showSnackBarError(
                                findViewById<RelativeLayout>(R.id.activity_search_flight),
                                errorMessage,
                                Snackbar.LENGTH_SHORT
                            )
                        }
                    }

                    override fun onFailure(call: Call<NearestAirportsResponse>, t: Throwable) {
                        val errorMessage = SystemLib.generateFailureErrorMessage(
                            t,
                            getString(R.string.unstable_conn),
                            getString(R.string.unable_to_process_request),
                            TAG
                        )
                        Logging.e(TAG, "onFailure: $errorMessage", t)
                        // A Retrofit call can run only once, so each retry enqueues a clone with
                        // this same callback. With the check below 3, a lookup makes at most four
                        // attempts before the error is shown.
                        if (retryCount < 3) {
                            call.clone().enqueue(this)
                            retryCount++
                        } else {
                            // Reset so the next lookup starts again with three retries.
                            retryCount = 0
                            findViewById<ProgressBar>(R.id.pbarNearestAirport).visibility = View.GONE
                            SystemLib.showSnackBarError(
                                findViewById<RelativeLayout>(R.id.activity_search_flight),
                                errorMessage,
                                Snackbar.LENGTH_SHORT
                            )
                        }
                    }
                })
            } else {
                // The provider is on but has no cached fix, so the user is sent to location
                // settings.
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAkeedCareBadgeEvent(event: AkeedCareEvent) {
        // The 500 ms animation plays on every event, even when the count is unchanged.
        YoYo.with(Techniques.RubberBand).duration(500L)
            .playOn(findViewById<ImageButton>(R.id.btnChatSupport))
        setAkeedCareBadge(event.badgeCount)
    }

    private fun checkInternet(): Boolean {
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // A network that is only connecting already counts as online.
        return activeNetwork != null && (activeNetwork.isAvailable || activeNetwork.isConnectedOrConnecting)
    }

    private fun setAkeedCareBadge(nCount: Int?) {
        ContextCompat.getDrawable(this, R.drawable.ic_support_white)?.let { drawable ->
            findViewById<ImageButton>(R.id.btnChatSupport).setImageDrawable(
                DrawableBadge.Builder(this)
                    .drawable(drawable)
                    .badgeColor(R.color.colorTertiaryDark)
                    .badgeSize(R.dimen.badge_size)
                    .badgePosition(BadgePosition.TOP_RIGHT)
                    .textColor(R.color.white)
                    .showBorder(true)
                    .badgeBorderColor(R.color.white)
                    .badgeBorderSize(R.dimen.badge_border_size)
                    .maximumCounter(99)
                    .build().get(nCount ?: 0)
            )
        }
    }

    private fun displayCorporateSelectionDialog(corpAccountArrayList: ArrayList<UserProfile.CorpAccount>?) {
        // A null list shows no dialog. Unlike the purpose dialog, an empty list still opens a
        // dialog with no items.
        corpAccountArrayList?.let { corArrayList ->

            val arrayItems = ArrayList<String>()
            var selectedIndex = 0

            for (i in 0 until corArrayList.size) {
                arrayItems.add(corArrayList[i].commercial_name)

                // Preselects the current account. If none matches, the first entry stays checked,
                // and if several match, the last one wins.
                if (corpSelected?.corp_id.equals(corArrayList[i].corp_id))
                    selectedIndex = i


            }

            val adapter = ArrayAdapter<String>(
                this@SearchFlightActivity,
                android.R.layout.simple_list_item_single_choice
            )

            adapter.addAll(arrayItems)

            AlertDialog.Builder(this@SearchFlightActivity).setCancelable(true)
                .setSingleChoiceItems(adapter, selectedIndex) { di: DialogInterface?, which ->
                    di?.dismiss()
                    // which indexes corArrayList directly because the adapter was filled in the
                    // same order.
                    corpSelected = corArrayList[which]

                    corpSelected?.let {
                        setCorporateSelectedDetails(it)
                    }
                }
                .create()
                .show()
        }
    }

    private fun displayCorporatePurposeOfTravelDialog(purposeTypeList: ArrayList<UserProfile.PurposeType>?) {
        purposeTypeList?.let { corPurposeList ->
            if (corPurposeList.isNotEmpty()) {
                val arrayItems = ArrayList<String>()
                var selectedIndex = 0
                for (i in corPurposeList.indices) {
                    arrayItems.add(corPurposeList[i].name)

                    // Same preselection rule as the corporate dialog: index 0 unless a matching
                    // _id is found.
                    if (purposeSelected?._id.equals(corPurposeList[i]._id))
                        selectedIndex = i
                }

                val adapter = ArrayAdapter<String>(
                    this@SearchFlightActivity,
                    android.R.layout.simple_list_item_single_choice
                )

                adapter.addAll(arrayItems)

                AlertDialog.Builder(this@SearchFlightActivity).setCancelable(true)
                    .setSingleChoiceItems(adapter, selectedIndex) { di: DialogInterface?, which ->
                        di?.dismiss()
                        purposeSelected = corPurposeList[which]
                        findViewById<TextView>(R.id.tvwPurposeSelected).text = purposeSelected?.name
                    }
                    .create()
                    .show()
            }
        }
    }

    fun displayPermissionDeniedMessageDialog() {
        val inflater = LayoutInflater.from(this@SearchFlightActivity)
        val view: View = inflater.inflate(R.layout.dialog_alert_layout, null)

        val tvwTitle: TextView = view.findViewById(R.id.tvwTitle)
        val tvwMessage: TextView = view.findViewById(R.id.tvwMessage)
        val btnNegative: Button = view.findViewById(R.id.btnNegative)
        val btnPositive: Button = view.findViewById(R.id.btnPositive)

        //Setting up details
        tvwTitle.text = getString(R.string.permission_denied)
        tvwMessage.text = getString(R.string.deny_loc_permission_msg)

        btnPositive.text = getString(R.string.close)
        btnNegative.text = getString(R.string.go_to_settings)

        val builder = AlertDialog.Builder(this@SearchFlightActivity)
        builder.setView(view)
        builder.setCancelable(true)

        // show() returns the dialog the button listeners need for dismiss(), so the listeners are
        // attached after it.
        val dialog = builder.show()

        // The negative button is labelled to open app settings, where a denied location permission
        // can be granted.
        btnNegative.setOnClickListener {
            dialog.dismiss()
            FlyAkeedApp.getInstance()?.goToAppSettings()
        }
        btnPositive.setOnClickListener {
            dialog.dismiss()
        }
    }

}
