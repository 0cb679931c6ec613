/*
 * Shows one of three policy sections, chosen by the integer extra "POLICY_MODE": 1 for
 * cancellation, 2 for changes, 3 for baggage fees. Any other value, including a missing extra,
 * makes no section visible. onCreate sets the title and reveals the chosen RelativeLayout. For 1
 * and 2 it wires expandable rows through setCancellationDetails or setChangesDetails. Each row
 * keeps an open flag on the activity; a tap flips the flag, swaps the arrow between up and down,
 * and shows or hides the row's content inside an animated transition. Entry and exit slide
 * directions mirror by language.
 */
package com.syribex.flyakeed.Activities

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.transition.TransitionManager

import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R

class PoliciesActivity : MyMainCompatActivity() {
    /**
     * Mode read from the intent; it stays 0 when there are no extras, which falls into the empty
     * else branch.
     */
    private var nPolicy: Int = 0
    /**
     * Expanded state of each of the four collapsible rows. All start false, so the first tap
     * expands. They are not restored from savedInstanceState, so a recreated activity starts with
     * every row collapsed.
     */
    internal var isBeforeDepCancelClicked = false
    internal var isAfterDepCancelClicked = false
    internal var isBeforeDepChangesClicked = false
    internal var isAfterDepChangesClicked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_policies)

        // English slides in from the right, and any other language uses the mirrored direction.
        // getInstance() is asserted non-null with !!, so a null instance throws here.
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }
        val extras = intent.extras
        if (extras != null) {
            // getInt returns 0 when the key is absent.
            nPolicy = extras.getInt("POLICY_MODE", 0)
        }

        val activity = this
        // The back button goes through onBackPressed, the same path as the system back key.
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { activity.onBackPressed() }

        // Example: POLICY_MODE 2 sets the changes title, shows relChanges and wires the two change
        // rows. Mode 3 shows baggage fees, which have no expandable rows.
        when (nPolicy) {
            1 -> {
                findViewById<TextView>(R.id.tvwPoliciesTitle).text = getString(R.string.cancellation)
                findViewById<RelativeLayout>(R.id.relCancellations).visibility = View.VISIBLE
                setCancellationDetails()
            }
            2 -> {
                findViewById<TextView>(R.id.tvwPoliciesTitle).text = getString(R.string.changes)
                findViewById<RelativeLayout>(R.id.relChanges).visibility = View.VISIBLE
                setChangesDetails()
            }
            3 -> {
                findViewById<TextView>(R.id.tvwPoliciesTitle).text = getString(R.string.baggage_fees)
                findViewById<RelativeLayout>(R.id.relBaggagesFee).visibility = View.VISIBLE
            }
            else -> {
            }
        }



        // Runs for every mode, so the cancellation rows always get listeners. In mode 1 this
        // assigns them a second time, replacing the listeners from the first call; the toggle
        // flags live on the activity and are not reset.
        setCancellationDetails()
    }

    /**
     * The exit animation mirrors the entry one, so the screen slides back the way it came. It is
     * set right after super.finish() so it applies to this closing transition.
     */
    override fun finish() {
        super.finish()
        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }

    /**
     * Wires the before-departure and after-departure cancellation rows. Each row toggles only its
     * own flag, arrow and content view.
     */
    private fun setCancellationDetails() {
        val activity = this

        findViewById<RelativeLayout>(R.id.relBeforeDepCancel).setOnClickListener {
            activity.isBeforeDepCancelClicked = !activity.isBeforeDepCancelClicked

            if (activity.isBeforeDepCancelClicked) {
                // When opening, the card is the transition scene root. Closing uses the content
                // view itself as the root instead.
                TransitionManager.beginDelayedTransition(findViewById<CardView>(R.id.cardBeforeDepCancel))
                findViewById<ImageView>(R.id.imgArrowDownCancellation1).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.ic_arrow_up
                    )
                )
                findViewById<RelativeLayout>(R.id.relBeforeDepartureCancelContent).visibility =
                    View.VISIBLE
            } else {
                TransitionManager.beginDelayedTransition(findViewById<RelativeLayout>(R.id.relBeforeDepartureCancelContent))
                findViewById<ImageView>(R.id.imgArrowDownCancellation1).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.ic_arrow_down
                    )
                )
                findViewById<RelativeLayout>(R.id.relBeforeDepartureCancelContent).visibility =
                    View.GONE
            }
        }

        findViewById<RelativeLayout>(R.id.relAfterDepCancel).setOnClickListener {
            activity.isAfterDepCancelClicked = !activity.isAfterDepCancelClicked

            // The transition starts before either branch here, so both opening and closing animate
            // within the card.
            TransitionManager.beginDelayedTransition(findViewById<CardView>(R.id.cardAfterDepCancel))

            if (activity.isAfterDepCancelClicked) {
                findViewById<ImageView>(R.id.imgArrowDownCancellation2).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.ic_arrow_up
                    )
                )
                findViewById<RelativeLayout>(R.id.relAfterDepartureCancelContent).visibility =
                    View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.imgArrowDownCancellation2).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.ic_arrow_down
                    )
                )
                findViewById<RelativeLayout>(R.id.relAfterDepartureCancelContent).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Applies the same toggle pattern to the change rows, using arrows 3 and 4 and the changes
     * content views. It is only called in mode 2.
     */
    private fun setChangesDetails() {
        val activity = this

        findViewById<RelativeLayout>(R.id.relBeforeDepChanges).setOnClickListener {
            activity.isBeforeDepChangesClicked = !activity.isBeforeDepChangesClicked

            TransitionManager.beginDelayedTransition(findViewById<CardView>(R.id.cardBeforeDepChanges))

            if (activity.isBeforeDepChangesClicked) {
                findViewById<ImageView>(R.id.imgArrowDownCancellation3).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.ic_arrow_up
                    )
                )
                findViewById<RelativeLayout>(R.id.relBeforeDepartureChangesContent).visibility =
                    View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.imgArrowDownCancellation3).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.ic_arrow_down
                    )
                )
                findViewById<RelativeLayout>(R.id.relBeforeDepartureChangesContent).visibility =
                    View.GONE
            }
        }

        findViewById<RelativeLayout>(R.id.relAfterDepChanges).setOnClickListener {
            activity.isAfterDepChangesClicked = !activity.isAfterDepChangesClicked

            if (activity.isAfterDepChangesClicked) {
                // As with the first cancellation row, the card is the scene root only when
                // expanding; collapsing uses the content view.
                TransitionManager.beginDelayedTransition(findViewById<CardView>(R.id.cardAfterDepChanges))
                findViewById<ImageView>(R.id.imgArrowDownCancellation4).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.ic_arrow_up
                    )
                )
                findViewById<RelativeLayout>(R.id.relAfterDepartureChangesContent).visibility =
                    View.VISIBLE
            } else {
                TransitionManager.beginDelayedTransition(findViewById<RelativeLayout>(R.id.relAfterDepartureChangesContent))
                findViewById<ImageView>(R.id.imgArrowDownCancellation4).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.ic_arrow_down
                    )
                )
                findViewById<RelativeLayout>(R.id.relAfterDepartureChangesContent).visibility =
                    View.GONE
            }
        }
    }
}
