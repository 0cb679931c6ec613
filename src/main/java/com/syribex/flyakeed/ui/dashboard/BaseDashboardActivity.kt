/*
 * Base activity for dashboard screens that turns the shared view model's output into UI. The state
 * LiveData ends the session when a logout succeeds. The UI event flow drives four things: a top
 * snackbar loading indicator, a themed generic dialog, a banner pop-up, and hiding the loader.
 * Subclasses must set binding before any loading event arrives, because showing and hiding the
 * loader both use binding.root. The loader reference in snackBarLoading is shared by the show and
 * hide paths and is also passed into the cache-clearing restart.
 */
package com.syribex.flyakeed.ui.dashboard

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.androidadvance.topsnackbar.TSnackbar
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.databinding.ActivityDashboardBinding
import com.syribex.flyakeed.features.feature_dynamic_pop_up.domain.model.Banner
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.centerCrop
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.isActivityFinishingOrDestroyed
import com.syribex.flyakeed.utils.setTextColorRes
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BaseDashboardActivity : AppCompatActivity() {

    val viewModel: DashboardViewModel by viewModels()

    lateinit var binding: ActivityDashboardBinding


    /**
     * Holds the snackbar returned by showLoadingView so hideLoadingView and the logout restart can
     * act on it; it stays null until the first loading event.
     */
    var snackBarLoading: TSnackbar? = null


    fun initObservers() {
        this.viewModel.state.observe(this, { state ->
            if (state.isLogOutResponseSuccess) {
                // The session status is reset before the view model is asked to clear cached data
                // and restart, and the current loader is passed along with the 500 value.
                PreferencesUtil.getInstance(this@BaseDashboardActivity).setSessionStatus( 0)
                this.viewModel.clearCacheDataAndRestart(this@BaseDashboardActivity,500, snackBarLoading )
            }
        })

        lifecycleScope.launch {
            // collectLatest drops handling of an older event when a newer one arrives, but these
            // branches do not suspend, so each one runs to completion.
            this@BaseDashboardActivity.viewModel.uiEventFlow.collectLatest { event ->
                when (event) {
                    is DashboardViewModel.UiEvent.ShowSnackBarLoading -> {
                        showLoadingView(event.message.asString(this@BaseDashboardActivity))
                    }
                    is DashboardViewModel.UiEvent.ShowGenericDialog -> {
                        // Events can arrive while the activity is finishing, and building or
                        // showing a dialog then would fail, so such events are skipped.
                        if (!isActivityFinishingOrDestroyed(this@BaseDashboardActivity)) {
                            val activity = this@BaseDashboardActivity
                            val title = event.title.asString(activity)
                            val message = event.message.asString(activity)
                            val buttonText = getString(R.string.okay)

                            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_generic, null)
                            val relativeLayoutMain = view.findViewById<RelativeLayout>(R.id.relativeLayoutMain)
                            // title and message views of the generic dialog layout
                            val tvwTitle = view.findViewById<TextView>(R.id.tvwTitle)
                            val tvwMessage = view.findViewById<TextView>(R.id.tvwMessage)
                            val button = view.findViewById<Button>(R.id.button)

                            tvwTitle.text = title
                            tvwMessage.text = message
                            button.text = buttonText

                            // Only non-default themes recolour the dialog, and each colour is read
                            // from the app singleton; the FLYAKEED theme keeps the layout's own
                            // colours.
                            if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
                                relativeLayoutMain.setBackgroundResource(FlyAkeedApp.getInstance()!!.fifthColor)
                                tvwTitle.setTextColorRes(FlyAkeedApp.getInstance()!!.secondaryColorRes)
                                tvwMessage.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                                button.backgroundTintList = ContextCompat.getColorStateList(activity,
                                    FlyAkeedApp.getInstance()!!.ninthColor)
                            }

                            val builder = AlertDialog.Builder(activity)
                            builder.setView(view)
                            // The dialog cannot be cancelled, so the button is the only way out,
                            // and it always runs the event's action first.
                            builder.setCancelable(false)
                            if (!isActivityFinishingOrDestroyed(activity)) {
                                val dialog = builder.show()
                                // The listener is attached after show() so it can dismiss the
                                // exact dialog instance that builder.show() returned.
                                button.setOnClickListener {
                                    event.action.invoke()
                                    dialog.dismiss()
                                }
                            }
                        }

                    }
                    DashboardViewModel.UiEvent.HideSnackBarLoading -> {
                        hideLoadingView()
                    }
                    is DashboardViewModel.UiEvent.ShowDynamicPopUp -> {
                        if (!isActivityFinishingOrDestroyed(this@BaseDashboardActivity)) {
                            showDynamicPopUp(event.banner)
                        }
                    }

                }
            }
        }
    }


    private fun showLoadingView(strLoadingMessage: String) {
        // The snackbar is stored here so that a later hide event can remove this same instance.
        snackBarLoading = FlyAkeedApp.getInstance()!!
            .showLoadingView(strLoadingMessage, binding.root, this@BaseDashboardActivity,
                binding.root)
    }

    fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, binding.root)
    }


    private fun showDynamicPopUp(banner: Banner) {
        // Create the dialog
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.layout_dynamic_pop_up)
        // The pop-up cannot be cancelled, so the close button is its only exit.
        dialog.setCancelable(false)
        // A transparent window background lets only the layout's own shapes show around the
        // banner.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Get the ImageView and set the image
        val closeButton = dialog.findViewById<CardView>(R.id.closeButton)

        val bannerImage = dialog.findViewById<ImageView>(R.id.bannerImage)

        // Loads the banner from its URL into the image view with centre-crop scaling.
        bannerImage.centerCrop(banner.imageUrl)

        closeButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }


}
