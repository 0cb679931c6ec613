package com.syribex.flyakeed.ui.outbound_flights

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.syribex.flyakeed.Activities.AkeedCareActivity
import com.syribex.flyakeed.Activities.InboundFlightsActivity
import com.syribex.flyakeed.Activities.LoginOtpActivity
import com.syribex.flyakeed.Adapters.FlexibleDatePagerAdapter
import com.syribex.flyakeed.ApiModels.FlexibleDateItem
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.Fragments.FlexibleDatesFragment
import com.syribex.flyakeed.R
import com.syribex.flyakeed.ui.passenger.PassengerSelectionActivity
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class OutboundFlightsActivity : BaseActivity(),
    FlexibleDatesFragment.OnFragmentInteractionListener {
    companion object {
    }

    private var mLayoutManager: WrapContentLinearLayoutManager? = null

    private var isChangeDep = false
    private var isChangeRequest = false
    /**
     * These are assigned only when the launching intent carries extras. Reading them otherwise
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var strAirlineIataForChangeRequest: String
    private lateinit var strDepFlightNoRecommend: String
    private lateinit var strRetFlightNoRecommend: String

    private var isRoundTrip = false
    private lateinit var strSelectedDepartureDate: String
    private var calendarDeparture: Calendar? = null
    private var nFlexibleDateUIHeight: Int = 0

    private lateinit var flexibleDateArrayListOutbound: ArrayList<FlexibleDateItem>
    private lateinit var flexibleDateArrayListInbound: ArrayList<FlexibleDateItem>
    private var adapterViewPager: FlexibleDatePagerAdapter? = null
    private var isShowFlexibleDates: Boolean = false

    private fun reallyCreate() {
        // English slides in from the right. Any other language uses the mirrored direction.
        if (FlyAkeedApp.getInstance()!!.isEnglish())
            overridePendingTransition(
                R.anim.slide_from_right,
                R.anim.slide_to_left
            )
        else
            overridePendingTransition(
                R.anim.slide_from_left,
                R.anim.slide_to_right
            )

        this.calendarDeparture = Calendar.getInstance(Locale.ENGLISH)
        // Falls back to the current time when no departure date is stored.
        this.calendarDeparture?.timeInMillis =
            PreferencesUtil.getInstance(this).getDepartureDate()?.timeInMillis
                ?: Calendar.getInstance(Locale.ENGLISH).timeInMillis

        setActionBarDetails()
        flexibleDateArrayListOutbound = ArrayList()
        flexibleDateArrayListInbound = ArrayList()

        val extras: Bundle? = intent.extras
        if (extras != null) {
            this.isChangeDep =
                extras.getBoolean("IS_CHANGE_DEP", false)
            this.isChangeRequest = extras.getBoolean("IS_CHANGE_REQUEST", false)
            strAirlineIataForChangeRequest = extras.getString("CHANGE_REQ_AIRLINE", "")
            strDepFlightNoRecommend = extras.getString("DEP_FLIGHT_NO", "")
            strRetFlightNoRecommend = extras.getString("RET_FLIGHT_NO", "")
        }

        flexibleDateArrayListOutbound =
            PreferencesUtil.getInstance(this).getFlexibleDateOutbound()
        flexibleDateArrayListInbound =
            PreferencesUtil.getInstance(this).getFlexibleDateInbound()

        // A new search, as opposed to a departure change, discards the unavailable selections and
        // saved outbound and inbound picks from earlier runs.
        if (!this.isChangeDep) {
            SystemLib.selectedUnavailableOutbound.clear()
            SystemLib.selectedUnavailableInbound.clear()
            PreferencesUtil.getInstance(this).removeSelectedRender()
            PreferencesUtil.getInstance(this).removeSelectedInbound()
        }

        strSelectedDepartureDate =
            SystemLib.calendarCellDateFormatter.format((calendarDeparture?.time ?: 0))

        mLayoutManager =
            WrapContentLinearLayoutManager(this@OutboundFlightsActivity)

        findViewById<FastScrollRecyclerView>(R.id.rvwDepartures).layoutManager =
            this.mLayoutManager
        findViewById<FastScrollRecyclerView>(R.id.rvwDepartures).setHasFixedSize(true)

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }

        if (this.isRoundTrip) {
            findViewById<Button>(R.id.btnUnavailableNext).setText(getString(R.string.select_continue_to_return_flight))
        }

        findViewById<Button>(R.id.btnUnavailableNext).setOnClickListener {
            // The outbound choice is stored as unavailable and any saved selected render is
            // dropped before moving on.
            PreferencesUtil.getInstance(this).setOutboundSelectedIsUnavailable(true)
            PreferencesUtil.getInstance(this).removeSelectedRender()
            var nextIntent: Intent? = null
            // When changing the departure of a one-way trip, the result is returned to the caller
            // with RESULT_OK and no new screen is opened.
            if (isChangeDep && !isRoundTrip) {
                setResult(RESULT_OK)
                finish()
            } else {
                if (!this.isRoundTrip) {
                    nextIntent =
                        Intent(
                            this@OutboundFlightsActivity,
                            PassengerSelectionActivity::class.java
                        )
                    // One-way trips go to passenger selection, or to the OTP login screen when no
                    // user is logged in.
                    if (!PreferencesUtil.getInstance(this).isUserLogged())
                        nextIntent =
                            Intent(this@OutboundFlightsActivity, LoginOtpActivity::class.java)
                } else {
                    nextIntent = Intent(this@OutboundFlightsActivity, InboundFlightsActivity::class.java)
                    // When changing the departure of a round trip, the inbound screen is started
                    // for a result with request code 888. It gets IS_CHANGE_ARR and returns before
                    // IS_UNAVAILABLE is added or the inbound unavailable flag is reset.
                    if (isChangeDep) {
                        nextIntent.putExtra("IS_CHANGE_ARR", isChangeDep)
                        startActivityForResult(nextIntent, 888)
                        return@setOnClickListener
                    }
                    // A fresh round-trip selection starts with the inbound leg marked as
                    // available.
                    PreferencesUtil.getInstance(this).setInboundSelectedIsUnavailable(false)

                }
                // Every path that reaches here has assigned nextIntent.
                nextIntent?.putExtra("IS_UNAVAILABLE", true)
                startActivity(nextIntent)
            }
        }

        findViewById<Button>(R.id.btnChatSupport).setOnClickListener {
            startActivity(
                Intent(
                    this@OutboundFlightsActivity,
                    AkeedCareActivity::class.java
                )
            )
        }

        findViewById<ImageButton>(R.id.btnFilterOutbound).setOnClickListener {
            performFilter()
        }

        findViewById<RelativeLayout>(R.id.relFlexiDate).setOnClickListener {
            // Flexible dates are only offered when the device uses automatic date and time.
            // Otherwise a dialog links to the system date settings and the panel stays as it is.
            if (!SystemLib.isTimeAutomatic(this)) {
                SystemLib.displayMessage(
                    this,
                    "",
                    getString(R.string.auto_date_time_not_set),
                    getString(R.string.go_to_settings),
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        startActivity(Intent(Settings.ACTION_DATE_SETTINGS))

                    }, false
                )
                return@setOnClickListener
            }
            // Both lists must be non-empty before the panel can toggle, even on a one-way search.
            // With either list empty, a tap does nothing.
            if (flexibleDateArrayListOutbound.isEmpty() || flexibleDateArrayListInbound.isEmpty())
                return@setOnClickListener
            // The flag records the panel's open state, so each accepted tap reverses the previous
            // expand or collapse.
            isShowFlexibleDates = !isShowFlexibleDates
            showFlexibleDates(isShowFlexibleDates)
        }

        // The pager adapter is built only when outbound flexible dates exist. Inbound dates are
        // attached only for round trips that have them.
        if (flexibleDateArrayListOutbound.size > 0) {
            adapterViewPager =
                FlexibleDatePagerAdapter(
                    supportFragmentManager,
                    strSelectedDepartureDate,
                    false
                ).apply { setFlexibleDateListOutbound(flexibleDateArrayListOutbound) }

            if (this.isRoundTrip) {
                if (flexibleDateArrayListInbound.size > 0)
                    adapterViewPager?.setFlexibleDateListInbound(flexibleDateArrayListInbound)
            }
            // The pager always shows a single page.
            adapterViewPager?.setNumOfPages(1)


            findViewById<ViewPager>(R.id.vpFlexibleDates).adapter = adapterViewPager
        }

        loadDirectAndNonDirectFlights()

    }


    /**
     * Slides the button down by its own height over 300 ms and then sets it GONE. If the button
     * has not been laid out yet, its height is 0 and it disappears without moving.
     */
    fun hideButtonNextUnavailable() {
        val buttonNext = findViewById<Button>(R.id.btnUnavailableNext)
        val animator = ObjectAnimator.ofFloat(
            buttonNext, "translationY",
            0f, findViewById<Button>(R.id.btnUnavailableNext).height.toFloat()
        )
        animator.duration = 300
        animator.addListener(object : Animator.AnimatorListener {

            override fun onAnimationEnd(animation: Animator) {
                findViewById<Button>(R.id.btnUnavailableNext).visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}

        })

        animator.start()

    }

    /**
     * nIndex picks the transition. Below 2 slides right and enters from the left, exactly 2 slides
     * down and enters from below, and above 2 slides left and enters from the right.
     */
    fun showLoadingFlights(isShow: Boolean, nIndex: Int = 0) {

        var animateExit = Techniques.SlideOutLeft
        var animateEnter = Techniques.SlideInRight

        if (nIndex < 2) {
            animateExit = Techniques.SlideOutRight
            animateEnter = Techniques.SlideInLeft
        } else if (nIndex == 2) {
            animateExit = Techniques.SlideOutDown
            animateEnter = Techniques.SlideInUp
        }

        // Showing the loader is sequential: the list slides out and goes GONE, then the loading
        // view fades in.
        if (isShow) {
            YoYo.with(animateExit).duration(200).withListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    findViewById<FastScrollRecyclerView>(R.id.rvwDepartures).visibility = View.GONE
                    YoYo.with(Techniques.FadeIn).duration(200)
                        .withListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                findViewById<RelativeLayout>(R.id.relLoadingFlights).visibility =
                                    View.VISIBLE
                            }

                            override fun onAnimationEnd(animation: Animator) {}
                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        .playOn(findViewById<RelativeLayout>(R.id.relLoadingFlights))
                }

                override fun onAnimationCancel(animation: Animator) {

                }

            }).playOn(findViewById<FastScrollRecyclerView>(R.id.rvwDepartures))
        } else {

            // Hiding uses a 500 ms slide-in of the list. The list is made visible at its start,
            // and the loader fades out in parallel and is set GONE at its end.
            YoYo.with(animateEnter).duration(500)
                .withListener(object : Animator.AnimatorListener {

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationStart(animation: Animator) {

                        findViewById<FastScrollRecyclerView>(R.id.rvwDepartures).visibility =
                            View.VISIBLE
                        YoYo.with(Techniques.FadeOut).duration(200)
                            .withListener(object : Animator.AnimatorListener {
                                override fun onAnimationEnd(animation: Animator) {
                                    findViewById<RelativeLayout>(R.id.relLoadingFlights).visibility =
                                        View.GONE
                                }

                                override fun onAnimationStart(animation: Animator) {}
                                override fun onAnimationCancel(animation: Animator) {}
                                override fun onAnimationRepeat(animation: Animator) {}
                            })
                            .playOn(findViewById<RelativeLayout>(R.id.relLoadingFlights))
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                }).playOn(findViewById<FastScrollRecyclerView>(R.id.rvwDepartures))
        }
    }

    /**
     * The arrow turns in step with the panel, whose height is animated between 0 and
     * nFlexibleDateUIHeight over 300 ms.
     */
    private fun showFlexibleDates(isShow: Boolean) {

        animateArrow(isShow)

        if (isShow) {

            val animator = ValueAnimator.ofInt(0, nFlexibleDateUIHeight)
            animator.addUpdateListener {
                // ValueAnimator.ofInt yields Int values, so the cast matches the animator above.
                val animatorValue = it.animatedValue as Int
                val relParams =
                    findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams as RelativeLayout.LayoutParams
                relParams.height = animatorValue
                // Layout params are reassigned each frame so the new height is applied on the next
                // layout pass.
                findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams = relParams
                findViewById<RelativeLayout>(R.id.relFlexibleDates).requestLayout()
            }
            animator.duration = 300
            animator.start()

        } else {

            val animator = ValueAnimator.ofInt(nFlexibleDateUIHeight, 0)
            animator.addUpdateListener {
                val animatorValue = it.animatedValue as Int

                val relParams =
                    findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams as RelativeLayout.LayoutParams
                relParams.height = animatorValue
                findViewById<RelativeLayout>(R.id.relFlexibleDates).layoutParams = relParams
                findViewById<RelativeLayout>(R.id.relFlexibleDates).requestLayout()
            }
            animator.duration = 300
            animator.start()
        }
    }

    /**
     * Rotates the arrow half a turn around its centre. Opening goes from 0 to -180 degrees and
     * closing goes back from -180 to 0.
     */
    private fun animateArrow(isShow: Boolean) {
        val animSet = AnimationSet(true)
        animSet.interpolator = DecelerateInterpolator()
        // fillAfter keeps the final angle after the animation ends, so the arrow stays turned
        // while the panel is open.
        animSet.fillAfter = true
        animSet.isFillEnabled = true

        var makeAnim = RotateAnimation(
            0.0f,
            -180.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )

        if (!isShow)
            makeAnim = RotateAnimation(
                -180.0f,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )

        makeAnim.duration = 400
        makeAnim.fillAfter = true
        animSet.addAnimation(makeAnim)
        findViewById<ImageView>(R.id.imgFlexiDateButton).startAnimation(animSet)
    }

}
