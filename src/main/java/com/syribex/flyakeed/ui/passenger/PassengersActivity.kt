/*
 * Shows the user's saved passengers for viewing, searching, editing and deleting, outside any
 * booking. getAllPassengers calls the view model with empty route fields. The observer copies the
 * result into passengersList, sorts it, and adds first-letter headers when there are more than 8
 * passengers. Adding and editing open NewPassengerActivity for a result; onActivityResult then
 * refetches, or removes a deleted row locally.
 */
package com.syribex.flyakeed.ui.passenger

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.gms.common.api.ApiException
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FirebaseScreenNames
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.Passengers
import com.syribex.flyakeed.utils.ApiRequestException
import com.syribex.flyakeed.utils.NoInternetException
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.show
import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator

import kotlinx.android.synthetic.main.activity_passengers.*
import kotlinx.coroutines.launch


const val MIN_PASSENGERS_REQUIRED_TO_DISPLAY_CATEGORIES = 8
/**
 * Request codes that onActivityResult branches on, one for adding and one for editing.
 */
const val KEY_REQUEST_NEW_PASSENGER = 112
const val KEY_REQUEST_EDIT_PASSENGER = 223

@AndroidEntryPoint
class PassengersActivity : Hilt_PassengersActivity() {

    /**
     * Set by showLoading; while it is true, goToAddPassenger returns without opening the form.
     */
    var isLoading: Boolean = false
    /**
     * Handed to both the adapter and the header callback. It is cleared and refilled in place,
     * never reassigned, so both keep reading the same list.
     */
    var passengersList: ArrayList<Passengers> = ArrayList()
    var loggedUser: LoginOtpResponse.User? = null
    lateinit var mLayoutManager: WrapContentLinearLayoutManager

    val gson = Gson()
    lateinit var adapter: PassengerListOnlyAdapter
    /**
     * One decoration reused across refreshes, so it is added at most once and removed as the same
     * object.
     */
    lateinit var headerDecor: RecyclerSectionItemDecoration
    var isCategoriesToBeDisplayed: Boolean = false
    var isRefreshed: Boolean = false
    /**
     * Loading snackbar from showLoadingView, kept so that hideLoadingView can dismiss it.
     */
    var snackBarLoading: TSnackbar? = null

    private fun getSectionCallback(passengers: ArrayList<Passengers>): RecyclerSectionItemDecoration.SectionCallback {
        return object : RecyclerSectionItemDecoration.SectionCallback {

            /**
             * A row starts a section at position 0, or when its first name's upper-cased first
             * letter differs from the row above. For example, Adam, ali and Bilal give headers
             * above Adam (A) and Bilal (B). A null first name counts as no letter.
             */
            override fun isSection(position: Int): Boolean {
                if (position < 0)
                    return false
                return position == 0 ||
                        (passengers[position].first_name?.first()?.uppercaseChar() != passengers[position - 1].first_name?.first()?.uppercaseChar())
            }

            override fun getSectionHeader(position: Int): CharSequence {
                // A position equal to the size returns an empty header instead of indexing past
                // the end.
                return if (position < 0 || position == passengers.size) ""
                else passengers[position].first_name?.subSequence(
                    0,
                    1
                )?.toString()?.uppercase(Locale.ENGLISH) ?: ""
            }
        }
    }

    private val viewModel by viewModels<PassengersViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_passengers)
        setSupportActionBar(toolbarPassengers)
        setAppTheme()
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, FirebaseScreenNames.show_passenger.name, null)
        // Built before the list is filled, because its callback reads passengersList only when the
        // headers are drawn.
        headerDecor =
            RecyclerSectionItemDecoration(resources.getDimensionPixelSize(R.dimen.recycler_section_header_height),
            true, getSectionCallback(passengersList))
        loggedUser = PreferencesUtil.getInstance(this).loggedUser

        initializeUI()
        initializeRecyclerView()

        // A null or empty result leaves the screen as it is, including any error view that
        // getAllPassengers has set.
        viewModel.passengersLiveData.observe(this, { passengers ->
            if (passengers == null) return@observe
            if (passengers.isEmpty()) return@observe

            relEmptyPassengers.visibility = View.GONE

            this@PassengersActivity.passengersList.clear()
            this@PassengersActivity.passengersList.addAll(passengers)
            // The adapter's count sets the header threshold below and is the count passed to
            // NewPassengerActivity.
            adapter.numOfPassengers = this@PassengersActivity.passengersList.size
            showPassengersTools()

            if ( this@PassengersActivity.passengersList.size > 1)
                // The sort key is the upper-cased first name, so "adam" and "Ali" sort as ADAM
                // then ALI; null names come first.
                this@PassengersActivity.passengersList.sortBy { it.first_name?.uppercase(Locale.ENGLISH) }

            adapter.passengersForSearch.clear()
            adapter.passengersForSearch.addAll(this@PassengersActivity.passengersList)

            // Headers appear with 9 or more passengers. The itemDecorationCount check keeps the
            // decoration from being added twice, and it is removed when the count drops to 8 or
            // fewer.
            isCategoriesToBeDisplayed = adapter.numOfPassengers > 8
            if (isCategoriesToBeDisplayed && rvwPassengers.itemDecorationCount == 0)
                rvwPassengers.addItemDecoration(headerDecor)
            else if (!isCategoriesToBeDisplayed)
                rvwPassengers.removeItemDecoration(headerDecor)

            adapter.notifyDataSetChanged()
        })
        getAllPassengers()
    }

    private fun initializeUI() {
        btnBack.setOnClickListener { onBackPressed() }

        swipePassengers.setColorSchemeColors(
            ContextCompat.getColor(this, R.color.colorPrimary),
            ContextCompat.getColor(this, R.color.colorAccent),
            ContextCompat.getColor(this, R.color.colorTertiary))

        Picasso.get()
            .load(R.drawable.img_empty_passengers)
            .into(imgEmptyPassengers)

        swipePassengers.setOnRefreshListener {

            // Pull-to-refresh refetches only for a logged-in user; otherwise the spinner stops at
            // once.
            if (PreferencesUtil.getInstance(this).isUserLogged) {
                isRefreshed = true
                getAllPassengers()
            } else {
                swipePassengers.isRefreshing = false
            }
        }
        txtSearchPassenger.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any exception from the adapter's filter is printed and swallowed, so typing does
                // not end the screen.
                try {
                    adapter.filter(s.toString())
                } catch (e: Exception) { e.printStackTrace() }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        cardNewPassenger.setOnClickListener { goToAddPassenger() }
    }

    private fun initializeRecyclerView() {
        mLayoutManager = WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mLayoutManager.isSmoothScrollbarEnabled = true
        rvwPassengers.layoutManager = mLayoutManager
        rvwPassengers.itemAnimator = SlideInRightAnimator()
        rvwPassengers.setHasFixedSize(true)

        // Delete asks for confirmation before removing anything. A row tap opens the editor for
        // that passenger with the dashboard flag set.
        adapter = PassengerListOnlyAdapter(this, passengersList,
            object : PassengerListOnlyAdapter.OnDeleteClickListener {
                override fun onDeleteClickListener(item: Passengers, pos: Int) {
                    SystemLib.displayQuestionMessage(this@PassengersActivity, "", getString(R.string.delete_passenger),
                        getString(R.string.delete), getString(R.string.cancel), {
                        deletePassenger(item.passengerid, pos)
                    }, { })
                }
            },
            object : PassengerListOnlyAdapter.OnItemClickListener {
                override fun onClickItem(item: Passengers, pos: Int) {
                    val intent = Intent(this@PassengersActivity, NewPassengerActivity::class.java)
                    intent.putExtra("key_passengerid", item.passengerid)
                    intent.putExtra("key_update_passenger", true)
                    intent.putExtra("key_passenger_count", adapter.numOfPassengers)
                    intent.putExtra("key_from_dashboard",
                        true)
                    startActivityForResult(
                        intent,
                        KEY_REQUEST_EDIT_PASSENGER
                    )
                }
            })

        rvwPassengers.adapter = adapter
    }

    /**
     * The row is removed from the adapter only after the view model call returns without throwing;
     * each of the three caught errors leaves it in place. The loading snackbar is hidden in
     * finally on every path.
     */
    private fun deletePassenger(passengerid: String?, pos: Int) {
        lifecycleScope.launch {
            try {
                showLoadingView(getString(R.string.removing_passenger_pls_wait))
                viewModel.deletePassenger(passengerid ?: "")
                adapter.remove(pos)
            } catch (e: ApiException) {
                SystemLib.showSnackBarError(activity_passengers as View, e.message, Snackbar.LENGTH_LONG)
            } catch (e: ApiRequestException) {
                SystemLib.showSnackBarError(activity_passengers as View, e.message, Snackbar.LENGTH_LONG)
            } catch (e: NoInternetException) {
                SystemLib.showSnackBarError(activity_passengers as View, e.message, Snackbar.LENGTH_LONG)
            } finally {
                hideLoadingView()
            }
        }
    }

    /**
     * The loading snackbar appears only when no rows are shown yet; refreshes rely on the swipe
     * spinner. A count of 0 shows the no-passengers message, and any rows arrive through the
     * observer. An error replaces the screen with an error view when it is empty; otherwise it
     * appears as a snackbar over the existing rows.
     */
    private fun getAllPassengers() {
        lifecycleScope.launch {
            if (passengersList.isEmpty())
                showLoadingView(getString(R.string.loading_all_passengers))

            try {
                val listSize = viewModel.getPassengers(
                    PreferencesUtil.getInstance(this@PassengersActivity).sessionId ?: "",
                    HashMap<String, String>().apply {
                        put("from", "")
                        put("to", "")
                        put("date", "")
                    },
                    FlyAkeedApp.getInstance()?.defaultLang ?: ""
                )

                if (listSize == 0)
                    setRecyclerViewError(
                        getString(R.string.no_passenger_found),
                        getString(R.string.please_add_passengers)
                    )
            } catch (e: ApiException) {
                if (passengersList.isEmpty())
                    setRecyclerViewError(getString(R.string.something_went_wrong), e.message?: getString(R.string.something_went_wrong_sorry))
                else
                    SystemLib.showSnackBarError(activity_passengers as View, e.message?: getString(R.string.something_went_wrong_sorry), Snackbar.LENGTH_LONG)
            } catch (e: NoInternetException) {
                if (passengersList.isEmpty())
                    setRecyclerViewError(getString(R.string.no_internet_connection), e.message?: getString(R.string.something_went_wrong_sorry))
                else
                    SystemLib.showSnackBarError(activity_passengers as View, e.message?: getString(R.string.something_went_wrong_sorry), Snackbar.LENGTH_LONG)
            } catch (e: ApiRequestException) {
                if (passengersList.isEmpty())
                    setRecyclerViewError(getString(R.string.something_went_wrong), e.message?: getString(R.string.something_went_wrong_sorry))
                else
                    SystemLib.showSnackBarError(activity_passengers as View, e.message?: getString(R.string.something_went_wrong_sorry), Snackbar.LENGTH_LONG)
            } finally {
                // Always stops the spinner, shows the list and clears isLoading, then dismisses
                // the loading snackbar.
                showLoading(false)
                hideLoadingView()
            }
        }

    }

    private fun goToAddPassenger() {
        if (isLoading) return

        val intent = Intent(this, NewPassengerActivity::class.java)
        intent.putExtra("key_passenger_count", adapter.numOfPassengers)
        intent.putExtra("key_from_dashboard", true)
        startActivityForResult(
            intent,
            KEY_REQUEST_NEW_PASSENGER)
    }

    /**
     * Passing false also makes the list visible again.
     */
    fun showLoading(isShow: Boolean) {
        if (isShow) {
            swipePassengers.isRefreshing = true
        } else {
            swipePassengers.isRefreshing = false
            rvwPassengers.visibility = View.VISIBLE
        }

        isLoading = isShow
    }

    /**
     * Shows only the empty or error view with its two messages; the list and its rows are left as
     * they are.
     */
    private fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        relEmptyPassengers.visibility = View.VISIBLE
        tvwLargeMessage.text = largeMsg
        tvwMessage.text = subMsg
    }

    /**
     * After an add, the list refetches and a success snackbar is shown. After an edit, it
     * refetches only when the editor reports key_updated_passenger. A DELETED_PASSENGER result
     * removes the row with the returned passengerid locally, without a refetch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == KEY_REQUEST_NEW_PASSENGER) {
            SystemLib.showSnackBarSuccess(activity_passengers as View, getString(R.string.successfully_added_passenger),
                Snackbar.LENGTH_SHORT)
            getAllPassengers()
        } else if (resultCode == Activity.RESULT_OK && requestCode == KEY_REQUEST_EDIT_PASSENGER) {

            if (data?.extras?.getBoolean("key_updated_passenger", false) == true) {
                getAllPassengers()
            }

        } else if (resultCode == DELETED_PASSENGER) {
            var passengerPos = -1
            data?.extras?.apply {
                val passengerId = this.getString("key_passengerid", "")

                // Linear search by id. If the id is not found, passengerPos stays at -1 and
                // nothing is removed.
                for ((index, pass) in passengersList.withIndex()) {
                    if (pass.passengerid == passengerId) {
                        passengerPos = index
                        break
                    }
                }

                if (passengerPos >= 0) {
                    adapter.remove(passengerPos)
                    // Rebinds every row from the removed position to the end so that their
                    // positions update.
                    adapter.notifyItemRangeChanged(passengerPos, passengersList.size - passengerPos)
                }
                return
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Runs on every list update. The add card is hidden for users whose corporate accounts include
     * id "897" and shown for everyone else.
     */
    private fun showPassengersTools() {
        cardSearch.visibility = View.VISIBLE

        val loggedUser = PreferencesUtil.getInstance(this@PassengersActivity)
            .loggedUser

        if (loggedUser?.userProfile?.data?.corp_accounts?.map {
                it.corp_id }?.contains("897") == true) {
            cardNewPassenger.hide()
        } else {
            cardNewPassenger.show()
        }
    }

    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            strLoadingMessage,
            activity_passengers,
            this,
            activity_passengers
        )
    }

    /**
     * Safe to call when no snackbar was shown; the null check is left to
     * FlyAkeedApp.hideLoadingView.
     */
    fun hideLoadingView() {
        FlyAkeedApp.getInstance()?.hideLoadingView(snackBarLoading, activity_passengers)
    }

    /**
     * Recolours the bars and views only when the theme is not FLYAKEED.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                resources.getColor(
                    FlyAkeedApp.getInstance()!!.primaryColorRes)))
            window.statusBarColor = ContextCompat.getColor(this,
                FlyAkeedApp.getInstance()!!.statusBarColorRes)

            vwBackground.setBackgroundColor(ContextCompat.getColor(this,
                FlyAkeedApp.getInstance()!!.primaryColorRes))

            activity_passengers.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)

            cardSearch.setBackgroundTint(FlyAkeedApp.getInstance()!!.twelfthColor)
            txtSearchPassenger.setTextColor(ContextCompat.getColor(this,
                FlyAkeedApp.getInstance()!!.eighthColor))
            txtSearchPassenger.setHintTextColor(ContextCompat.getColor(this,
                FlyAkeedApp.getInstance()!!.thirtheenthColor))

            cardNewPassenger.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)

            tvwUserEmail.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)

        }
    }

}
