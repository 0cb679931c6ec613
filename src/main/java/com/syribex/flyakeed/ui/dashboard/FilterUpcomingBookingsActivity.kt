/*
 * Lets the user choose one sort order and one status filter for upcoming bookings, then returns
 * both as string codes to the activity that started it. The caller passes the current codes under
 * KEY_SELECTED_SORT and KEY_SELECTED_FILTER. onCreate reads them, or the saved state when there
 * are no extras, and setSortAndFilter checks the matching radio buttons. The apply button turns
 * the checked buttons back into codes, returns them with RESULT_OK and finishes. The sort and
 * filter fields are saved and restored across recreation, and theme colours are applied only when
 * the app theme is not FLYAKEED.
 */
package com.syribex.flyakeed.ui.dashboard

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.widget.Toolbar

import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.syribex.flyakeed.Activities.MyMainCompatActivity
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.enums.AppTheme
import kotlinx.android.synthetic.main.activity_filter_upcoming_bookings.*

const val KEY_SELECTED_SORT = "key_selected_sort"
const val KEY_SELECTED_FILTER = "key_selected_filter"
const val STATE_SELECTED_SORT = "state_selected_sort"
const val STATE_SELECTED_FILTER = "state_selected_filter"
const val REQUEST_SORT_FILTER = 111
class FilterUpcomingBookingsActivity : MyMainCompatActivity() {
    /**
     * "null" is a literal string code meaning sort by departure date, not a Kotlin null. It is
     * both written to the result and matched in setSortAndFilter.
     */
    var sort = "null"
    /**
     * Filter code. "all" is the default when no filter is passed in.
     */
    var filter = "all"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_upcoming_bookings)
        // The support action bar must be set before setAppTheme, which dereferences
        // supportActionBar with !! and would throw without it.
        setSupportActionBar(findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbarFilterBookings))
        setAppTheme()
        val bundle = intent.extras
        // Intent extras win over saved state here. onRestoreInstanceState runs later and
        // overwrites both fields with saved values anyway.
        if (bundle != null) {
            // Missing keys fall back to "null" and "all", the same defaults as the fields.
            sort = bundle.getString(KEY_SELECTED_SORT, "null")
            filter = bundle.getString(KEY_SELECTED_FILTER, "all")
        }else if(savedInstanceState != null){
            sort = savedInstanceState.getString(STATE_SELECTED_SORT, "null")
            filter = savedInstanceState.getString(STATE_SELECTED_FILTER, "all")
        }
        btnBack.setOnClickListener { onBackPressed() }
        val font = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            ResourcesCompat.getFont(this, R.font.app_font)
        }else{
            ResourcesCompat.getFont(this, R.font.app_font)
        }
        rbSortDepDate.typeface = font
        rbSortDepCity.typeface = font
        rbSortDestinationCity.typeface = font
        rbFilterAll.typeface = font
        rbFilterWaiting.typeface = font
        rbFilterBooked.typeface = font
        rbFilterCanceled.typeface = font

        // Each when takes the first checked button in the order listed. If no sort button is
        // checked, the else branch does nothing and sort keeps its earlier value; filter behaves
        // the same way. For example, with rbSortDepCity and rbFilterBooked checked, the result
        // carries "departure" and "booked".
        btnApplySortFilter.setOnClickListener {
            val returnIntent = Intent()
            when{
                rbSortDepDate.isChecked -> sort = "null"
                rbSortDepCity.isChecked -> sort = "departure"
                rbSortDestinationCity.isChecked -> sort = "destination"
                else -> null
            }
            when{
                rbFilterAll.isChecked -> filter = "all"
                rbFilterWaiting.isChecked -> filter = "waiting"
                rbFilterBooked.isChecked -> filter = "booked"
                rbFilterError.isChecked -> filter = "error"
                rbFilterPending.isChecked -> filter = "pending"
                rbFilterProcessing.isChecked -> filter = "processing"
                rbFilterCanceled.isChecked -> filter = "cancel"
                else -> null
            }
            returnIntent.putExtra(KEY_SELECTED_SORT, sort)
            returnIntent.putExtra(KEY_SELECTED_FILTER, filter)
            // The result is set before finish so the caller receives RESULT_OK together with both
            // codes.
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
       // This runs after sort and filter have been read, so the buttons reflect the incoming
       // codes. A code that matches no branch leaves every button in that group as the layout set
       // it.
       setSortAndFilter()

    }

    /**
     * Both codes are written before super so they are part of the saved bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(STATE_SELECTED_SORT, sort)
        outState.putString(STATE_SELECTED_FILTER, filter)
        super.onSaveInstanceState(outState)
    }

    /**
     * This runs after onCreate, so it replaces the fields but does not call setSortAndFilter
     * again.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        sort = savedInstanceState.getString(STATE_SELECTED_SORT, "null")
        filter = savedInstanceState.getString(STATE_SELECTED_FILTER, "all")

    }
    override fun onResume() {
        super.onResume()
        // Reports this screen to Firebase Analytics on every resume, under the filter_dashboard
        // name.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.setCurrentScreen(this, FirebaseScreenNames.filter_dashboard.name,null)

    }
    private fun setSortAndFilter(){
        // performClick checks the button through the same path as a user tap.
        when(sort){
            "null" -> rbSortDepDate.performClick()
            "departure" -> rbSortDepCity.performClick()
            "destination" -> rbSortDestinationCity.performClick()
            else -> null
        }
        when(filter){
            "all" -> rbFilterAll.performClick()
            "waiting" -> rbFilterWaiting.performClick()
            "booked" -> rbFilterBooked.performClick()
            "error" -> rbFilterError.performClick()
            "pending" -> rbFilterPending.performClick()
            "processing" -> rbFilterProcessing.performClick()
            "cancel" -> rbFilterCanceled.performClick()
            else -> {}
        }
    }


    private fun setAppTheme(){
        var actionBar: ActionBar? = null
        // Recolouring happens only for themes other than FLYAKEED; under FLYAKEED the layout's own
        // colours stay. Every view below takes its colour from the app instance.
        if (FlyAkeedApp.getInstance()!!.getAppColorTheme() != AppTheme.FLYAKEED) {
            actionBar = supportActionBar!!
            val color = ColorDrawable(resources.getColor(FlyAkeedApp.getInstance()!!.getPrimaryColorRes()))
            actionBar.setBackgroundDrawable(color)
            window.statusBarColor =
                ContextCompat.getColor(this,FlyAkeedApp.getInstance()!!.getStatusBarColorRes())
            activity_filter_upcoming_bookings.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)
            tvwSortLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            cardSort.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            rbSortDepDate.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            rbSortDepCity.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            rbSortDestinationCity.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            tvwFilterLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            cardFilter.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
            rbFilterAll.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            rbFilterWaiting.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            rbFilterBooked.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            rbFilterError.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            rbFilterPending.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            rbFilterProcessing.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            rbFilterCanceled.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            btnApplySortFilter.setBackgroundTint(FlyAkeedApp.getInstance()!!.ninthColor)
        }
    }

}
