/*
 * Shows the user's saved passengers in a sorted, searchable, swipe-to-refresh list and lets the
 * user add, edit and delete them. onViewCreated runs initViews, initData and initObservers in that
 * order, so the adapter and header decoration exist before any load result reaches the observer.
 * getAllPassengers asks PassengersViewModel for the passengers and reports a zero count or a
 * failure, while the LiveData observer copies each non-empty result into passengersList, sorts it
 * and redraws the adapter. passengersList is handed to the adapter and read by the section-header
 * callback, so it is only changed in place. Adding and editing happen in NewPassengerActivity, and
 * onActivityResult reloads the list or removes rows based on what that activity returns.
 */
package com.syribex.flyakeed.ui.passenger.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.androidadvance.topsnackbar.TSnackbar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.RecyclerSectionItemDecoration
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.Passengers
import com.syribex.flyakeed.databinding.FragmentPassengersBinding
import com.syribex.flyakeed.Classes.base.BaseFragment
import com.syribex.flyakeed.ui.passenger.DELETED_PASSENGER
import com.syribex.flyakeed.ui.passenger.KEY_REQUEST_EDIT_PASSENGER
import com.syribex.flyakeed.ui.passenger.KEY_REQUEST_NEW_PASSENGER
import com.syribex.flyakeed.ui.passenger.NewPassengerActivity
import com.syribex.flyakeed.ui.passenger.PassengerListOnlyAdapter
import com.syribex.flyakeed.ui.passenger.PassengersViewModel
import com.syribex.flyakeed.utils.ApiRequestException
import com.syribex.flyakeed.utils.NoInternetException
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator
import kotlinx.coroutines.launch
import java.util.Locale

@AndroidEntryPoint
class PassengersFragment : Hilt_PassengersFragment<FragmentPassengersBinding>(R.layout.fragment_passengers) {

    /**
     * Scoped to this fragment through viewModels(), so it lives as long as the fragment does.
     */
    private val viewModel : PassengersViewModel by viewModels()
    val gson = Gson()
    /**
     * Written only by showLoading; while true, goToAddPassenger does nothing.
     */
    var isLoading = false
    /**
     * Holds the snackbar returned by showLoadingView so hideLoadingView can dismiss that same one.
     */
    var snackBarLoading: TSnackbar? = null
    var isRefreshed: Boolean = false
    /**
     * Set by the observer to true when more than 8 passengers are loaded.
     */
    var isCategoriesToBeDisplayed: Boolean = false
    var loggedUser: LoginOtpResponse.User? = null


    lateinit var adapter : PassengerListOnlyAdapter
    lateinit var headerDecor : RecyclerSectionItemDecoration

    /**
     * getSectionCallback captures this exact instance, so the observer clears and refills it;
     * assigning a new list would leave the section headers reading the old rows.
     */
    var passengersList = ArrayList<Passengers>()

    /**
     * initViews must come first because initData and initObservers lead to code that uses the
     * lateinit adapter and headerDecor.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = getViewBinding(view)
        binding = _binding as FragmentPassengersBinding
        initViews()
        initData()
        initObservers()
         setAppTheme()
    }

    private fun setAppTheme() {
        // The default FLYAKEED theme keeps the layout's own background; any other theme tints
        // viewBackgroundColor with the app's primary colour.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED)
            binding.viewBackgroundColor.setBackgroundColor(ContextCompat.getColor(requireContext(), FlyAkeedApp.getInstance()!!.primaryColorRes))
    }

    override fun initViews() {

        with (binding) {
            this.rvwPassengers.layoutManager = WrapContentLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false).apply {
                isSmoothScrollbarEnabled = true
            }
            this.rvwPassengers.itemAnimator = SlideInRightAnimator()
            this.rvwPassengers.setHasFixedSize(true)

            // Deleting asks for confirmation first; the cancel lambda is empty, so dismissing the
            // dialog leaves the list as it is.
            adapter = PassengerListOnlyAdapter(requireContext(), passengersList,
                object : PassengerListOnlyAdapter.OnDeleteClickListener {
                    override fun onDeleteClickListener(item: Passengers, pos: Int) {
                        SystemLib.displayQuestionMessage(
                            requireContext(), "", getString(R.string.delete_passenger),
                            getString(R.string.delete), getString(R.string.cancel), {
                                deletePassenger(item.passengerid, pos)
                            }, {

                            }
                        )
                    }
                }, object : PassengerListOnlyAdapter.OnItemClickListener {
                    override fun onClickItem(item: Passengers, pos: Int) {
                        // Opens the passenger in edit mode; the result comes back to
                        // onActivityResult under KEY_REQUEST_EDIT_PASSENGER.
                        val intent = Intent(requireContext(), NewPassengerActivity::class.java)
                        intent.putExtra("key_passengerid", item.passengerid)
                        intent.putExtra("key_update_passenger", true)
                        intent.putExtra("key_passenger_count", adapter.numOfPassengers)
                        intent.putExtra("key_from_dashboard", true)
                        startActivityForResult(intent, KEY_REQUEST_EDIT_PASSENGER)
                    }

                }
            )
            this.rvwPassengers.adapter = adapter

            val sectionHeight = resources.getDimensionPixelSize(R.dimen.recycler_section_header_height)
            // Built here but attached only by the observer, once the list has more than 8
            // passengers.
            headerDecor = RecyclerSectionItemDecoration(
                sectionHeight, true, getSectionCallback(passengersList)
            )

            this.swipePassengers.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                ContextCompat.getColor(requireContext(), R.color.colorAccent),
                ContextCompat.getColor(requireContext(), R.color.colorTertiary)
            )

            Picasso.get().load(R.drawable.img_empty_passengers).into(this.imgEmptyPassengers)

            this.swipePassengers.setOnRefreshListener {
                // A refresh reloads only for a logged-in user; otherwise the spinner is stopped at
                // once so it does not keep turning.
                if (PreferencesUtil.getInstance(requireContext()).isUserLogged) { //if logged
                    isRefreshed = true
                    getAllPassengers()
                } else {
                    swipePassengers.isRefreshing = false
                }

            }


            binding.txtSearchPassenger.addTextChangedListener(object : TextWatcher {

                override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                    try {
                        // Filters on every keystroke; any exception from filter is printed and
                        // swallowed, so typing cannot crash the screen.
                        adapter.filter(cs.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun beforeTextChanged(arg0: CharSequence, arg1: Int, arg2: Int, arg3: Int) {

                }

                override fun afterTextChanged(arg0: Editable) {}
            })

            this.cardNewPassenger.setOnClickListener {
                goToAddPassenger()
            }
        }

    }

    override fun initData() {
        loggedUser = PreferencesUtil.getInstance(requireContext()).loggedUser
        // The first load; its rows arrive through the observer set up in initObservers.
        getAllPassengers()
    }

    override fun initObservers() {
        viewModel.passengersLiveData.observe(viewLifecycleOwner, Observer {
            // Null and empty results change nothing here; the empty-state panel for a zero count
            // is shown by getAllPassengers.
            if (it == null) return@Observer
            if (it.isEmpty()) return@Observer
            binding.relEmptyPassengers.visibility = View.GONE
            passengersList.clear()
            passengersList.addAll(it)

            // The count is taken before sorting, which does not change it.
            adapter.numOfPassengers = passengersList.size

            showPassengersTools()

            if (passengersList.size > 1)
                // Sorting by the English upper-case first name keeps "ali" and "Adam" together,
                // and null names come first; isSection relies on this order because it compares
                // neighbouring first letters.
                passengersList.sortBy { pass -> pass.first_name?.uppercase(Locale.ENGLISH) }

            // The search source is refilled after sorting, so filtered results keep the sorted
            // order.
            adapter.passengersForSearch.clear()
            adapter.passengersForSearch.addAll(passengersList)

            // Letter headers are used only above 8 passengers. The itemDecorationCount check adds
            // the decoration once, and it is removed when the count drops to 8 or fewer.
            isCategoriesToBeDisplayed = adapter.numOfPassengers > 8
            if (isCategoriesToBeDisplayed) {
                if (binding.rvwPassengers.itemDecorationCount == 0) {
                    binding.rvwPassengers.addItemDecoration(headerDecor)
                }
            } else {
                binding.rvwPassengers.removeItemDecoration(headerDecor)
            }
            // A full refresh, because every row may have been replaced.
            adapter.notifyDataSetChanged()
        })
    }

    private fun showPassengersTools() {
        with (binding) {
            cardSearch.visibility = View.VISIBLE
            cardNewPassenger.visibility = View.VISIBLE
        }
    }

    /**
     * Removes the row at pos only after the view model call returns without throwing; for the
     * three caught exception types the row stays and a snackbar shows the error. The finally block
     * dismisses the loading snackbar on every path.
     */
    private fun deletePassenger(passengerid: String?, pos: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                showLoadingView(getString(R.string.removing_passenger_pls_wait))
                // A null id is sent as an empty string.
                viewModel.deletePassenger(passengerid ?: "")
                adapter.remove(pos)
            } catch (e: com.google.android.gms.common.api.ApiException) {
                SystemLib.showSnackBarError(binding.root, e.message, Snackbar.LENGTH_LONG)
            } catch (e: ApiRequestException) {
                SystemLib.showSnackBarError(binding.root, e.message, Snackbar.LENGTH_LONG)
            } catch (e: NoInternetException) {
                SystemLib.showSnackBarError(binding.root, e.message, Snackbar.LENGTH_LONG)
            } finally {
                hideLoadingView()
            }
        }
    }


    //region Recycler Triggers
    private fun getSectionCallback(passengers: ArrayList<Passengers>): RecyclerSectionItemDecoration.SectionCallback {

        // A header starts at position 0 and wherever the upper-cased first letter differs from the
        // previous row's. For "Adam", "ali", "Bob" that is positions 0 and 2, giving the headers
        // "A" and "B".
        return object : RecyclerSectionItemDecoration.SectionCallback {

            override fun isSection(position: Int): Boolean {

                if (position < 0) return false

                return position == 0 || passengers[position].first_name?.first()?.uppercaseChar() != passengers[position - 1].first_name?.first()?.uppercaseChar()

            }

            override fun getSectionHeader(position: Int): CharSequence {

                // A position of -1 or one past the last row gets an empty header instead of an
                // index error.
                if (position < 0 ||  position == passengers.size)
                    return ""

                // A passenger whose first_name is null gets an empty header.
                return passengers[position].first_name?.subSequence(0, 1)?.toString()?.uppercase(Locale.ENGLISH) ?: ""
            }
        }

    }

    private fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        with (binding) {
            // Shows the empty-state panel with both messages; the observer hides it again once
            // passengers arrive.
            relEmptyPassengers.visibility = View.VISIBLE

            tvwLargeMessage.text = largeMsg
            tvwMessage.text = subMsg
        }
    }
    //endregion

    private fun goToAddPassenger() {
        // Starts adding a new passenger, passing the current count; the result returns under
        // KEY_REQUEST_NEW_PASSENGER.
        if (isLoading) return
        val intent = Intent(requireContext(), NewPassengerActivity::class.java)
        intent.putExtra("key_passenger_count", adapter.numOfPassengers)
        intent.putExtra("key_from_dashboard", true)
        startActivityForResult(intent, KEY_REQUEST_NEW_PASSENGER)
    }

    fun showLoading(isShow: Boolean) {
        if (isShow) {
            // Turning loading off also makes the recycler visible again.
            binding.swipePassengers.isRefreshing = true
        } else {
            binding.swipePassengers.isRefreshing = false
            binding.rvwPassengers.visibility = View.VISIBLE
        }
        isLoading = isShow
    }

    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            strLoadingMessage, binding.root, requireContext(), binding.root
        )
    }

    fun hideLoadingView() {
        // Uses a safe call, so it does nothing if there is no app instance.
        FlyAkeedApp.getInstance()?.hideLoadingView(snackBarLoading, binding.root)
    }

    private fun getAllPassengers() {

        viewLifecycleOwner.lifecycleScope.launch {
            // The loading snackbar appears only when nothing is shown yet; a refresh with rows on
            // screen relies on the swipe spinner instead.
            if (passengersList.isEmpty())
                showLoadingView(getString(R.string.loading_all_passengers))
            try {
                // The from, to and date keys are always sent as empty strings.
                val attrs: HashMap<String, String> = HashMap()
                attrs["from"] = ""
                attrs["to"] = ""
                attrs["date"] = ""
                val count = viewModel.getPassengers(PreferencesUtil.getInstance(requireContext()).sessionId ?: "",
                    attrs, FlyAkeedApp.getInstance()?.defaultLang ?: ""
                )
                // The view model returns the number of passengers; 0 shows the "no passengers"
                // panel, and the observer ignores that empty result.
                if (count == 0)
                    setRecyclerViewError(getString(R.string.no_passenger_found), getString(R.string.please_add_passengers))

            } catch (e: com.google.android.gms.common.api.ApiException) {
                // Each error path follows one rule: with no rows shown it fills the empty-state
                // panel, otherwise it keeps the rows and shows a snackbar.
                if (passengersList.isEmpty())
                    setRecyclerViewError(getString(R.string.something_went_wrong), e.message?: getString(R.string.something_went_wrong_sorry))
                else
                    SystemLib.showSnackBarError(binding.root, e.message?: getString(R.string.something_went_wrong_sorry), Snackbar.LENGTH_LONG)
            } catch (e: NoInternetException) {
                if (passengersList.isEmpty())
                    setRecyclerViewError(getString(R.string.no_internet_connection), e.message?: getString(R.string.something_went_wrong_sorry))
                else
                    SystemLib.showSnackBarError(binding.root, e.message?: getString(R.string.something_went_wrong_sorry), Snackbar.LENGTH_LONG)
            } catch (e: ApiRequestException) {
                // For a logged-out user a request failure is shown as a prompt to log in and sync
                // passengers, not as the server message.
                if (!PreferencesUtil.getInstance(requireContext()).isUserLogged) { //if not logged
                    if (passengersList.isEmpty())
                        setRecyclerViewError(getString(R.string.no_passenger_found), getString(R.string.please_login_to_sync_passengers))
                    else
                        SystemLib.showSnackBarError(binding.root, getString(R.string.something_went_wrong_sorry), Snackbar.LENGTH_LONG)
                } else { //if logged
                    if (passengersList.isEmpty())
                        setRecyclerViewError(getString(R.string.something_went_wrong), e.message?: getString(R.string.something_went_wrong_sorry))
                    else
                        SystemLib.showSnackBarError(binding.root, e.message?: getString(R.string.something_went_wrong_sorry), Snackbar.LENGTH_LONG)
                }
            } finally {
                // Runs for every outcome, so the swipe spinner stops, isLoading is cleared and the
                // loading snackbar is dismissed.
                showLoading(false)
                hideLoadingView()
            }
        }

    }

    override fun getViewBinding(view: View): FragmentPassengersBinding {
        return FragmentPassengersBinding.bind(view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && requestCode == KEY_REQUEST_NEW_PASSENGER) {
            // After an add, shows a success snackbar on the activity_passengers view and reloads
            // the whole list.
            SystemLib.showSnackBarSuccess(view!!.findViewById<RelativeLayout>(R.id.activity_passengers), getString(R.string.successfully_added_passenger), Snackbar.LENGTH_SHORT)
            getAllPassengers()
        } else if (resultCode == RESULT_OK && requestCode == KEY_REQUEST_EDIT_PASSENGER) {
            val extras = data?.extras
            // After an edit, reloads only if the activity reports the key_updated_passenger flag
            // as true.
            if (extras != null && extras.getBoolean("key_updated_passenger", false))
                getAllPassengers()
        } else if (resultCode == DELETED_PASSENGER) {
            val extras = data?.extras
            if (extras != null) {
                // Finds the row by passenger id, because positions may have changed while the
                // other activity was open.
                val pos = passengersList.indexOfFirst { passenger -> passenger.passengerid == extras.getString("key_passengerid", "") }
                // the deleted passenger may no longer be in the list
                if (pos != -1) {
                    adapter.remove(pos)
                    // Rebinds the rows from pos to the end so that those after the removed row are
                    // redrawn.
                    adapter.notifyItemRangeChanged(pos, passengersList.size - pos)
                }
            }
        } else {
            // Every other result goes to the default handling.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
