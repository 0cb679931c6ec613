/*
 * Shows a screen where the user picks one sort order and one status filter for booking history,
 * and returns the choice to the caller as a result Intent. Incoming values from the launching
 * Intent (or saved state) pre-select the radio buttons. On Apply it reads the radio buttons back
 * into indexes, counts the non-default choices, and finishes with RESULT_OK. The two index fields
 * are the only state, and they are kept across configuration changes through the instance-state
 * keys.
 */
package com.syribex.flyakeed.ui.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageButton
import android.widget.RadioButton

import com.syribex.flyakeed.Activities.MyMainCompatActivity
import com.syribex.flyakeed.R

class FilterHistoryBookingsActivity : MyMainCompatActivity() {

    /**
     * Sort index: 0 departure date, 1 departure city, 2 destination city; filter index: 0 all, 1
     * canceled, 2 expired, 3 booked, 4 error.
     */
    internal var nSortIndex: Int = 0
    internal var nFilterIndex: Int = 0
    private var nFilterCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_history_bookings)

        // Intent extras win over saved state, so a re-created activity that still carries its
        // launch extras re-reads those; a missing key gives 0, which means date sort and no
        // filter.
        val extras = intent.extras
        if (extras != null) {
            nSortIndex = extras.getInt("SORT_INDEX", 0)
            nFilterIndex = extras.getInt("FILTER_INDEX", 0)
        } else if (savedInstanceState != null) {
            nSortIndex = savedInstanceState.getInt(STATE_SORT_INDEX, 0)
            nFilterIndex = savedInstanceState.getInt(STATE_FILTER_INDEX, 0)
        }

        // initializeUI must run first so the listeners are set up, and setContentView must come
        // before both because each looks its views up by id.
        initializeUI()

        setSortAndFilter()
    }

    private fun initializeUI() {
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }
        findViewById<Button>(R.id.btnFilterApply).setOnClickListener {
            val intent = Intent()
            // The count starts at zero on each Apply and grows once for a non-date sort and once
            // for a filter other than All; for example, departure city plus canceled gives sort 1,
            // filter 1 and count 2.
            nFilterCount = 0
            // If no sort radio is checked, nSortIndex keeps the value it was loaded with.
            if (findViewById<RadioButton>(R.id.rbSortDepDate).isChecked)
                nSortIndex = 0
            if (findViewById<RadioButton>(R.id.rbSortDepCity).isChecked) {
                nSortIndex = 1
                nFilterCount++
            } else if (findViewById<RadioButton>(R.id.rbSortDestinationCity).isChecked) {
                nSortIndex = 2
                nFilterCount++
            }
            if (findViewById<RadioButton>(R.id.rbFilterAll).isChecked)
                nFilterIndex = 0
            else if (findViewById<RadioButton>(R.id.rbFilterCanceled).isChecked) {
                nFilterIndex = 1
                nFilterCount++
            } else if (findViewById<RadioButton>(R.id.rbFilterExpired).isChecked) {
                nFilterIndex = 2
                nFilterCount++
            } else if (findViewById<RadioButton>(R.id.rbFilterBooked).isChecked) {
                nFilterIndex = 3
                nFilterCount++
            } else if (findViewById<RadioButton>(R.id.rbFilterError).isChecked) {
                nFilterIndex = 4
                nFilterCount++
            }
            intent.putExtra("SORT_INDEX", nSortIndex)
            intent.putExtra("FILTER_INDEX", nFilterIndex)
            intent.putExtra("NUM_OF_FILTER", nFilterCount)
            // The result is marked as filtered when either index is non-zero, so a sort change
            // alone also counts.
            intent.putExtra("IS_FILTERED", nSortIndex > 0 || nFilterIndex > 0)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(STATE_SORT_INDEX, nSortIndex)
        outState.putInt(STATE_FILTER_INDEX, nFilterIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This runs after onCreate, so it updates the fields but not the radio selection already
        // made by setSortAndFilter.
        nSortIndex = savedInstanceState.getInt(STATE_SORT_INDEX)
        nFilterIndex = savedInstanceState.getInt(STATE_FILTER_INDEX)
    }

    private val STATE_SORT_INDEX = "STATE_SORT_INDEX"
    private val STATE_FILTER_INDEX = "STATE_FILTER_INDEX"

    /**
     * performClick checks the matching radio button; an index outside 0..2 or 0..4 matches no
     * branch and leaves that group as the layout defines it.
     */
    private fun setSortAndFilter() {
        when (nSortIndex) {
            0 -> findViewById<RadioButton>(R.id.rbSortDepDate).performClick()
            1 -> findViewById<RadioButton>(R.id.rbSortDepCity).performClick()
            2 -> findViewById<RadioButton>(R.id.rbSortDestinationCity).performClick()
        }
        when (nFilterIndex) {
            0 -> findViewById<RadioButton>(R.id.rbFilterAll).performClick()
            1 -> findViewById<RadioButton>(R.id.rbFilterCanceled).performClick()
            2 -> findViewById<RadioButton>(R.id.rbFilterExpired).performClick()
            3 -> findViewById<RadioButton>(R.id.rbFilterBooked).performClick()
            4 -> findViewById<RadioButton>(R.id.rbFilterError).performClick()
        }
    }

}
