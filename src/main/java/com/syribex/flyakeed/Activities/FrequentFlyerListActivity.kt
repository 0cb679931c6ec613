/*
 * Shows a searchable list of airline frequent flyer programs and returns the one the user taps.
 * The ids in the KEY_SELECTED_MEMBERSHIP extra are parsed once in onCreate. Each onStart refetches
 * the programs, sorts them with MembershipComparator, drops those ids and refills both the shown
 * list and the adapter's search copy. The section decoration reads the same membershipArrayList
 * instance, so its headers follow each refill. A tap stores the Membership as JSON under
 * MEMBERSHIP_TABLE, sets RESULT_OK and finishes with a slide-down animation.
 */
package com.syribex.flyakeed.Activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.syribex.flyakeed.Adapters.MembershipListAdapter
import com.syribex.flyakeed.ApiModels.Membership
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.Comparators.MembershipComparator
import com.syribex.flyakeed.R
import com.syribex.flyakeed.network.responses.AirlineMembershipResponse
import com.syribex.flyakeed.utils.SystemLib

import java.io.IOException
import java.util.ArrayList
import java.util.Collections

import kotlinx.android.synthetic.main.activity_frequent_flyer_list.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Intent extra holding a comma-separated string of ffp_id values that are already chosen; those
 * programs are left out of the list.
 */
const val KEY_SELECTED_MEMBERSHIP = "MEMBERSHIP_SELECTED"

class FrequentFlyerListActivity: AppCompatActivity() {
    private val TAG = "FrequentFlyerListActivity"
    private val gson = Gson()

    /**
     * Backing list shared with the adapter and the section callback. It is cleared and refilled in
     * place, never replaced, so both keep reading current data.
     */
    private val membershipArrayList = arrayListOf<Membership>()
    private var adapter: MembershipListAdapter? = null
    lateinit var mLayoutManager: WrapContentLinearLayoutManager
    var headersDecor: RecyclerSectionItemDecoration? = null

    /**
     * Ids from the intent extra; filled once in onCreate and read by every fetch response.
     */
    val arrFfpIds = arrayListOf<String>()

    /**
     * Wraps the base context through LocaleManager.setLocale before the activity resolves any
     * resources.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_frequent_flyer_list)
        // Pairs with the animation in finish, so the screen slides in from the bottom and back out
        // to it.
        overridePendingTransition(R.anim.slide_from_bottom, R.anim.no_slide)

        setSupportActionBar(toolBarFrequentFlyer)
        supportActionBar?.apply {
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        intent.extras?.apply {
            val strArrFfpIds = getString(KEY_SELECTED_MEMBERSHIP, "")
            if(strArrFfpIds.isNotEmpty()) {
                // Example: "12,,34" splits into "12", "" and "34"; the empty piece is skipped,
                // leaving 12 and 34. A missing or empty extra leaves the list empty, so nothing is
                // excluded.
                strArrFfpIds.split(",").forEach { id ->
                    if(id.isNotEmpty()) arrFfpIds.add(id)
                }
            }
        }

        btnBack.setOnClickListener { onBackPressed() }
        tvwFrequentFlyerTitle.text = getString(R.string.frequent_flyer)

        mLayoutManager = WrapContentLinearLayoutManager(this)
        adapter = MembershipListAdapter(membershipArrayList,
                object: MembershipListAdapter.OnItemClickListener {
                    override fun onItemClick(item: Membership, v: View) {
                        Intent().apply {
                            // The caller reads the chosen membership back from this key as a JSON
                            // string; the result is set before finish so it is delivered.
                            putExtra("MEMBERSHIP_TABLE", gson.toJson(item))
                            this@FrequentFlyerListActivity.setResult(Activity.RESULT_OK, this)
                        }
                        finish()
                    }
                })

        with(rvwMemberships) {
            layoutManager = mLayoutManager
            setHasFixedSize(true)
            adapter = this@FrequentFlyerListActivity.adapter
        }


        // Header height comes from the dimen resource; the callback holds membershipArrayList
        // itself, not a copy.
        headersDecor = RecyclerSectionItemDecoration(resources
                .getDimensionPixelSize(R.dimen.recycler_section_header_height),
                true, getSectionCallback(membershipArrayList))

        rvwMemberships.addItemDecoration(headersDecor!!)

        txtSearchFrequentFlyer.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each change passes the whole current text to the adapter's filter, not just the
                // typed characters.
                adapter?.filter(s.toString())
            }
        })
    }


    /**
     * On a press outside the focused EditText, focus is cleared and the keyboard hidden. The event
     * is still passed to super, so the tap also reaches its target.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText)  {
                if (!SystemLib.isPointInsideView(event.rawX, event.rawY, v)) {
                    v.clearFocus()
                    FlyAkeedApp.getInstance()!!.hideKeyboard(v)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }


    /**
     * Fetching here rather than in onCreate reloads the list each time the activity becomes
     * visible again.
     */
    override fun onStart() {
        super.onStart()
        getMemberships()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_slide, R.anim.slide_to_bottom)
    }

    private fun getMemberships() {
        showLoading(true)

        FlyAkeedApp.getInstance()!!.let { app ->
            app.api.getAirlineFFP().enqueue(
                    object: Callback<AirlineMembershipResponse> {
                        override fun onFailure(call: Call<AirlineMembershipResponse>, t: Throwable) {
                            // Loading is hidden first, so the error panel is not left behind the
                            // loading view.
                            showLoading(false)

                            val errorMessage = SystemLib.generateFailureErrorMessage(t, getString(R.string.unstable_conn),
                                    getString(R.string.unable_to_process_request), TAG)

                            setRecyclerViewError(getString(R.string.something_went_wrong), errorMessage)
                        }

                        override fun onResponse(call: Call<AirlineMembershipResponse>,
                                                response: Response<AirlineMembershipResponse>) {
                            val body = response.body()
                            // A successful status with a null body is handled like an error
                            // response.
                            if(response.isSuccessful && body != null) {
                                val availableMemberships = arrayListOf<Membership>()
                                var airlineCode: String
                                var ffpFullName: String?

                                Collections.sort(body.data,
                                        MembershipComparator())

                                // Sorting happens before the ids are filtered out, so the shown
                                // order is the comparator's order.
                                for(m in body.data) {
                                    airlineCode = m.airline ?: ""
                                    m.airlineIcon = SystemLib.getAirlineIcon(airlineCode, this@FrequentFlyerListActivity)
                                    ffpFullName = m.name
                                    // Only an empty name falls back to the airline code: a name of
                                    // "" with airline "XX" becomes "XX", while a null name stays
                                    // null.
                                    m.name = if(ffpFullName != null && ffpFullName.isEmpty())
                                        m.airline else
                                        m.name
                                    // Skip memberships that were already selected
                                    if(arrFfpIds.isEmpty() || !arrFfpIds.contains(m.ffp_id)) {
                                        availableMemberships.add(m)
                                    }
                                }

                                // Both lists are cleared first so repeated onStart fetches don't
                                // stack duplicates; the search copy is then rebuilt from the
                                // filtered list.
                                membershipArrayList.clear()
                                adapter?.membershipsSearch?.clear()

                                membershipArrayList.addAll(availableMemberships)
                                adapter?.membershipsSearch?.addAll(membershipArrayList)
                                adapter?.notifyDataSetChanged()
                                // Hides an error panel left over from an earlier failed fetch.
                                relEmptyFrequentFlyer.visibility = View.GONE
                            }
                            else {
                                try {
                                    val errorBody = response.errorBody()
                                    // Reading the error body can throw IOException, which falls
                                    // back to the unstable-connection message below.
                                    val customErrorMessage = SystemLib.generateErrorMessage(errorBody?.string(),
                                            getString(R.string.no_airline_mem_found),
                                            getString(R.string.unable_to_process_request),TAG)

                                    setRecyclerViewError(getString(R.string.something_went_wrong), customErrorMessage)
                                }
                                catch (e: IOException) {
                                    e.printStackTrace()

                                    setRecyclerViewError(getString(R.string.something_went_wrong),
                                            getString(R.string.unstable_conn))
                                }
                            }

                            // Runs after either branch, once the list or the error panel is set.
                            showLoading(false)
                        }
                    })
        }
    }

    /**
     * Fills the empty-state panel with a title and a detail line and shows it; the list contents
     * are left as they were.
     */
    private fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        tvwLargeMessage.text = largeMsg
        tvwMessage.text = subMsg
        relEmptyFrequentFlyer.visibility = View.VISIBLE
    }

    /**
     * While loading, the list is made INVISIBLE rather than GONE, so it keeps its space in the
     * layout while relLoading shows.
     */
    fun showLoading(isShow: Boolean) {
        if(isShow) {
            with(rvwMemberships) {
                visibility = View.INVISIBLE
            }
            relLoading.visibility = View.VISIBLE
        }
        else {
            relLoading.visibility = View.GONE
            with(rvwMemberships) {
                visibility = View.VISIBLE
            }
        }
    }

    // ========================== Section Callback =========================
    fun getSectionCallback(list: ArrayList<Membership>): RecyclerSectionItemDecoration.SectionCallback {
        return object : RecyclerSectionItemDecoration.SectionCallback {
            /**
             * Position 0 always starts a section. A later position starts one when its name's
             * first character differs from the previous item's: "Beta" after "Avia" does, "Alpha"
             * after "Avia" does not. Negative positions are never sections.
             */
            override fun isSection(position: Int): Boolean {
                return if(position < 0) false
                else position == 0 ||
                        list[position].name?.get(0) !=
                        list[position - 1].name?.get(0)
            }

            /**
             * The header is the name's first character, or empty when the name is null or empty.
             */
            override fun getSectionHeader(position: Int): CharSequence {
                return if(position < 0) ""
                else list[position].name?.take(1) ?: ""
            }
        }
    }
}
