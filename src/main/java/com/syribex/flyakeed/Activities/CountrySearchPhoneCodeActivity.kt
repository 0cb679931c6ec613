/*
 * Shows a searchable, alphabetically sectioned list of countries and returns the one the user taps
 * to the calling activity as Gson JSON. The "COUNTRY_ONLY" extra chooses between nationality mode
 * and phone-code mode. reallyCreate wires the list, search field, adapter and header decoration,
 * then one loader fills countryArrayList. That loader sorts the list and copies it into the
 * adapter's search list. The section-header callback keeps a reference to the same
 * countryArrayList and indexes it by adapter position.
 */
package com.syribex.flyakeed.Activities

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.syribex.flyakeed.Adapters.CountryPhoneCodeAdapter
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.Comparators.CountryComparator
import com.syribex.flyakeed.Models.Country
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.marshalchen.ultimaterecyclerview.ui.DividerItemDecoration
import kotlinx.android.synthetic.main.activity_country_search_phone_code.*
import java.util.Collections
import java.util.Locale

/**
 * Search the list of the country phone codes
 */
class CountrySearchPhoneCodeActivity : MyMainCompatActivity() {

    /**
     * Assigned in reallyCreate after the search watcher is registered, so nothing may change the
     * search text before that assignment runs.
     */
    lateinit var adapter: CountryPhoneCodeAdapter
    var headersDecor: RecyclerSectionItemDecoration? = null
    /**
     * True when the caller passes COUNTRY_ONLY. It selects the nationality loader, hint and title,
     * and is also passed to the adapter.
     */
    private var isNationailtyMode: Boolean = false
    /**
     * Filled once by whichever loader runs. The adapter receives this list, and the section
     * callback holds this same reference.
     */
    var countryArrayList: ArrayList<Country> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_country_search_phone_code)
        setSupportActionBar(toolbarSearch)
        // Must run after setSupportActionBar, because setAppTheme dereferences supportActionBar
        // with !!.
        setAppTheme()

        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)

        reallyCreate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores a flag in the saved state; nothing in this class reads it back.
        outState.putBoolean("STATE_RESTORE", true)
        super.onSaveInstanceState(outState)
    }

    /**
     * On each press, a focused EditText loses focus and the keyboard hides if the touch lands
     * outside it. The event is still passed to super, so the tapped view receives it as usual.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                if (!SystemLib.isPointInsideView(event.rawX, event.rawY, v)) {
                    v.clearFocus()
                    FlyAkeedApp.instance!!.hideKeyboard(v)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * The exit animation is applied after super.finish, so the screen slides down, mirroring the
     * slide-up set in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // Returns true for every item, so any menu selection counts as consumed, not only home.
        return true
    }

    private fun reallyCreate() {
        val extras = intent.extras
        if (extras != null) {
            isNationailtyMode = extras.getBoolean("COUNTRY_ONLY", false)
        }

        btnBack.setOnClickListener {
            onBackPressed()
        }

        rvwCountryPhone.layoutManager = WrapContentLinearLayoutManager(this)
        rvwCountryPhone.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL_LIST))
        rvwCountryPhone.setHasFixedSize(true)

        txtSearchCountryPhone.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every keystroke with the whole current text, not just the changed part.
                adapter.filter(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        })

        txtSearchCountryPhone.requestFocus()

        adapter = CountryPhoneCodeAdapter(countryArrayList, isNationailtyMode, object : CountryPhoneCodeAdapter.OnItemClickListener {
            override fun onItemClick(item: Country) {
                val gson = Gson()
                val intent = Intent()
                // The caller receives the Country as JSON under "COUNTRY" and must parse it back
                // with Gson.
                intent.putExtra("COUNTRY", gson.toJson(item))
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

        })

        rvwCountryPhone.adapter = adapter

        // The callback captures countryArrayList before the loaders fill it. Because it uses the
        // same instance, headers follow the sorted data without rebuilding the decoration.
        headersDecor = RecyclerSectionItemDecoration(resources.getDimensionPixelSize(R.dimen.recycler_section_header_height), true, getSectionCallback(countryArrayList))
        rvwCountryPhone.addItemDecoration(headersDecor!!)


        if (isNationailtyMode) {
            txtSearchCountryPhone.hint = getString(R.string.search_nationality_here)
            tvwSearchTitle.text = getString(R.string.nationality)
            loadNationalities()
        } else {
            loadPhoneCodes()
        }


    }

    private fun loadNationalities() {
        for (country in resources.getStringArray(R.array.nationalities)) {
            // Each entry must hold at least two comma-separated fields, with the code first and
            // the name second. For example, "AB,Alpha" gives countryCode "ab" and name "Alpha".
            // Trailing empty fields are dropped.
            val arrCountry = country.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val countryBean = Country()
            countryBean.nationality = arrCountry[1]
            // The nationality text also goes into country, so sorting and section headers, which
            // read country, work on nationalities here.
            countryBean.country = arrCountry[1]
            countryBean.countryCode = arrCountry[0].toLowerCase(Locale.ENGLISH)
            try {
                // The flag is looked up by name, such as "@drawable/ab". If no drawable exists,
                // getIdentifier returns 0 and getDrawable throws, and the catch leaves the icon
                // null.
                val strImagePath = ("@drawable/" + countryBean.countryCode.lowercase(Locale.getDefault()).trim { it <= ' ' })
                val id = resources.getIdentifier(strImagePath, null, packageName)
                countryBean.drawableIcon = ContextCompat.getDrawable(this, id)
            } catch (th: Exception) {
                countryBean.drawableIcon = null
            }

            countryArrayList.add(countryBean)
        }

        Collections.sort(countryArrayList, CountryComparator())
        adapter.countryArrayListForSearch.clear()
        adapter.countryArrayListForSearch.addAll(countryArrayList)
        adapter.notifyDataSetChanged()
    }

    private fun loadPhoneCodes() {
        val issuing_countries = resources.getStringArray(R.array.issuing_country)
        val country_phone_codes = resources.getStringArray(R.array.country_phone_codes)

        // Keyed by lowercase code, keeping insertion order. A duplicate code in issuing_country
        // overwrites the earlier bean.
        val countryBeans = java.util.LinkedHashMap<String, Country>()
        for (country in issuing_countries) {

            val countryDetails = country.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val countryBean = Country()
            countryBean.country = countryDetails[1]

            countryBean.countryCode = countryDetails[0].toLowerCase(Locale.ENGLISH)

            try {
                val strImagePath = ("@drawable/" + countryBean.countryCode.lowercase(Locale.getDefault()).trim { it <= ' ' })
                val id = resources.getIdentifier(strImagePath, null, packageName)
                countryBean.drawableIcon = ContextCompat.getDrawable(this, id)
            } catch (th: Exception) {
                countryBean.drawableIcon = null
            }

            countryBeans.put(countryBean.countryCode, countryBean)
        }

        // Only codes found in both arrays are added, so a country with no phone code, or a phone
        // code with no issuing country, is left out. A code repeated here adds the same bean
        // twice, carrying the last phone code.
        for (country in country_phone_codes) {
            val arrCountry = country.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val countryCode = arrCountry[0].toLowerCase(Locale.ENGLISH)
            val countryBean = countryBeans.get(countryCode)
            if (countryBean != null) {
                countryBean.countryPhoneCode = arrCountry[1]
                try {
                    // Repeats the icon lookup already done in the first pass for the same code.
                    val strImagePath = ("@drawable/" + countryBean.countryCode.lowercase(Locale.getDefault()).trim { it <= ' ' })
                    val id = resources.getIdentifier(strImagePath, null, packageName)
                    countryBean.drawableIcon = ContextCompat.getDrawable(this, id)
                } catch (th: Exception) {
                    countryBean.drawableIcon = null
                }

                countryArrayList.add(countryBean)

            }
        }

        // Sorting happens before the copy into the adapter, so the adapter's list and the header
        // callback see the same order.
        Collections.sort(countryArrayList, CountryComparator())
        adapter.countryArrayListForSearch.clear()
        adapter.countryArrayListForSearch.addAll(countryArrayList)
        adapter.notifyDataSetChanged()
    }

    fun getSectionCallback(list: ArrayList<Country>): RecyclerSectionItemDecoration.SectionCallback {
        return object : RecyclerSectionItemDecoration.SectionCallback {

            /**
             * A row starts a section when it is the first row or its first letter differs from the
             * previous row's. For example, "Bahrain" after "Austria" is true, and "Belgium" after
             * "Bahrain" is false.
             */
            override fun isSection(position: Int): Boolean {
                if (position < 0) {
                    return false
                }

                return (position == 0
                        || (list[position].country?.get(0) != list[position - 1].country?.get(0)))
            }

            /**
             * The header text is the first character of the country name; a negative position
             * gives an empty header.
             */
            override fun getSectionHeader(position: Int): CharSequence {
                return if (position < 0) {
                    ""
                } else list[position].country!!.subSequence(0, 1)

            }
        }
    }

    /**
     * Only recolors when the app theme is not FLYAKEED; otherwise the colors from the layout stay.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.instance!!.appColorTheme !== AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(ColorDrawable(resources.getColor(FlyAkeedApp.instance!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this, FlyAkeedApp.instance!!.statusBarColorRes)
            viewShadow.setBackgroundColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.primaryColorRes))
            activity_country_search_phone_code.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            rvwCountryPhone.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)

            cardSearch.setBackgroundTint(FlyAkeedApp.instance!!.twelfthColor)

            txtSearchCountryPhone.setTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.eighthColor))
            txtSearchCountryPhone.setHintTextColor(ContextCompat.getColor(this, FlyAkeedApp.instance!!.thirtheenthColor))
        }
    }

}
