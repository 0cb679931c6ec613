/*
 * Shows a searchable list of issuing countries, split into sections by first letter, and returns
 * the chosen country to the caller. onCreate sets the layout and layout manager, and reallyCreate
 * wires the views, adapter and section headers. loadIssuingCountries then fills the shared
 * countryIssuingList from a string array resource. The adapter and the section callback both
 * receive this same list object. Tapping a row sets RESULT_OK with the country as JSON and
 * finishes the activity with a slide-down animation.
 */
package com.syribex.flyakeed.Activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.widget.EditText
import android.widget.ImageButton

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.syribex.flyakeed.Adapters.CountryIssuingListAdapter
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.Comparators.CountryComparator
import com.syribex.flyakeed.Models.Country
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.SystemLib
import com.marshalchen.ultimaterecyclerview.ui.DividerItemDecoration

import java.util.Collections
import java.util.Locale

class CountrySearchIssuingActivity : MyMainCompatActivity() {

    /**
     * Filled only by loadIssuingCountries and read by position in the section callback, so it has
     * to be sorted before the headers are drawn.
     */
    var countryIssuingList: java.util.ArrayList<Country> = java.util.ArrayList()

    private var adapter: CountryIssuingListAdapter? = null

    var headersDecor: RecyclerSectionItemDecoration? = null

    /**
     * Must be assigned before reallyCreate runs, because that method hands it to the RecyclerView.
     */
    lateinit var mLayoutManager: WrapContentLinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_country_search_issuing)

        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)

        mLayoutManager = WrapContentLinearLayoutManager(this)

        reallyCreate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("STATE_RESTORE", true)
        super.onSaveInstanceState(outState)
    }

    /**
     * On a touch-down outside the focused EditText, clears its focus and hides the keyboard. The
     * event is still dispatched normally afterwards.
     */
    override fun dispatchTouchEvent(ev: android.view.MotionEvent): Boolean {
        if (ev.action == android.view.MotionEvent.ACTION_DOWN) {
            val v = this.currentFocus
            if (v is android.widget.EditText) {
                if (!SystemLib.isPointInsideView(ev.rawX, ev.rawY, v)) {
                    v.clearFocus()
                    FlyAkeedApp.getInstance()!!.hideKeyboard(v)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * The exit animation is set after super.finish so it replaces the default close transition,
     * mirroring the slide-in set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.getItemId()) {
            android.R.id.home -> onBackPressed()
        }
        // Returns true for every item, including ones not matched above.
        return true
    }


    private fun reallyCreate() {

        val activity: CountrySearchIssuingActivity = this

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener {
            activity.onBackPressed()
        }

        findViewById<RecyclerView>(R.id.rvwCountryPhone).setLayoutManager(mLayoutManager)

        // 1 = vertical list divider
        findViewById<RecyclerView>(R.id.rvwCountryPhone).addItemDecoration(DividerItemDecoration(this, 1))
        findViewById<RecyclerView>(R.id.rvwCountryPhone).setHasFixedSize(true)


        findViewById<EditText>(R.id.txtSearchCountryIssuing).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each change passes the whole current text to the adapter. The safe call covers
                // edits made before the adapter is created.
                adapter?.filter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        })


        adapter = CountryIssuingListAdapter(countryIssuingList, object : CountryIssuingListAdapter.OnItemClickListener {
            override fun onItemClick(item: Country) {
                val gson = Gson()
                val data = Intent()
                // The caller gets the Country as a Gson JSON string under "COUNTRY" and must
                // deserialize it itself.
                data.putExtra("COUNTRY", gson.toJson(item))
                setResult(Activity.RESULT_OK, data)
                finish()

            }
        })

        findViewById<RecyclerView>(R.id.rvwCountryPhone).setAdapter(adapter)

        // Built while the list is still empty. The callback reads the list by position at draw
        // time, so it sees the entries added later.
        headersDecor = RecyclerSectionItemDecoration(resources.getDimensionPixelSize(R.dimen.recycler_section_header_height), true, getSectionCallback(countryIssuingList))
        findViewById<RecyclerView>(R.id.rvwCountryPhone).addItemDecoration(headersDecor!!)

        // Runs last so the adapter already exists to receive the loaded list.
        loadIssuingCountries()
    }

    private fun loadIssuingCountries() {
        val countries = resources.getStringArray(R.array.issuing_country)
        for (sI in countries) {
            // Each entry is "code,name"; for example, "fr,France" gives the code "fr" and the name
            // "France". An entry with fewer than two fields throws at sArray[1].
            val sArray: Array<String> = sI.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            val country = Country()
            country.country = sArray[1]
            country.countryCode = sArray[0].toLowerCase(java.util.Locale.ENGLISH)
            try {
                // Looks up a drawable named after the trimmed lower-case code, for example
                // "@drawable/fr". A missing name yields id 0, so getDrawable throws and the icon
                // stays null.
                val ldrawableName = "@drawable/" + country.countryCode.toLowerCase().trim { it <= ' ' }
                val imageResource = resources.getIdentifier(ldrawableName, null, packageName)
                country.drawableIcon = ContextCompat.getDrawable(this, imageResource)
            } catch (exc: Exception) {
                country.drawableIcon = null
            }
            countryIssuingList.add(country)
        }

        // Sorted in place before the copy below, so the search copy and the section callback see
        // the same order.
        Collections.sort(countryIssuingList, CountryComparator())

        // Replaces the adapter's search copy with the full list, so filtering starts from all
        // countries.
        adapter?.countryArrayListForSearch?.clear()
        adapter?.countryArrayListForSearch?.addAll(countryIssuingList)

        adapter?.notifyDataSetChanged()
    }


    fun getSectionCallback(list: ArrayList<Country>): RecyclerSectionItemDecoration.SectionCallback {
        return object : RecyclerSectionItemDecoration.SectionCallback {

            override fun isSection(position: Int): Boolean {
                if (position < 0) {
                    return false
                }
                // A row starts a section when its first letter differs from the row above. For
                // example, "Bahrain" after "Austria" opens B. Position 0 always starts one.
                return position == 0 || list[position].country?.get(0) != list[position - 1].country?.get(0)
            }

            override fun getSectionHeader(position: Int): CharSequence {
                // The header is the name's first character, so every name must be non-null and
                // non-empty.
                return if (position < 0) "" else list[position].country!!.subSequence(0, 1)
            }
        }
    }
}
