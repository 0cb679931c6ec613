/*
 * Lists the logged-in user's referral invites, filtered to successful or pending ones by the
 * INVITE_MODE extra. onCreate reads the mode first, because the toolbar title depends on it. It
 * then sets up the RecyclerView, copies matching invites from the user stored in preferences into
 * the list the adapter already holds, and attaches the adapter. If the stored user or any link
 * down to its invite list is null, an empty-state message is shown instead. Entry and exit slides
 * flip with the app language.
 */
package com.syribex.flyakeed.Activities

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.syribex.flyakeed.Adapters.InvitesListAdapter
import com.syribex.flyakeed.ApiModels.ReferralCodeResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.WrapContentLinearLayoutManager
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.PreferencesUtil
import com.marshalchen.ultimaterecyclerview.ui.DividerItemDecoration

import java.util.ArrayList

class InvitesListActivity : MyMainCompatActivity() {

    /**
     * 1 means successful invites; every other value, including the default 0 used when the extra
     * is missing, means pending.
     */
    private var nInviteMode: Int = 0

    private var adapter: InvitesListAdapter? = null
    /**
     * This same list instance is passed to the adapter, so invites added to it before the adapter
     * is attached need no change notification.
     */
    private var invitesArrayList: ArrayList<ReferralCodeResponse.Invites> = arrayListOf<ReferralCodeResponse.Invites>()
    private var mLayoutManager: WrapContentLinearLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invites_list)

        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        }

        val extras = intent.extras

        if (extras != null) {

            nInviteMode = extras.getInt("INVITE_MODE", 0)
        }

        // The toolbar title depends on the invite mode read above
        setSupportToolBar()


        mLayoutManager = WrapContentLinearLayoutManager(this@InvitesListActivity)
        adapter = InvitesListAdapter(invitesArrayList)

        findViewById<RecyclerView>(R.id.rvwInvites).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.rvwInvites).itemAnimator = DefaultItemAnimator()
        // Tells RecyclerView that content changes never alter its own size, so item updates skip a
        // full relayout.
        findViewById<RecyclerView>(R.id.rvwInvites).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvwInvites).addItemDecoration(DividerItemDecoration(this@InvitesListActivity, 1))

        val loggedUser = PreferencesUtil.getInstance(this@InvitesListActivity).loggedUser

        // Each link is checked so that a missing user, referral code, data or list falls to the
        // empty-state branch. Example: with statuses success, pending, success, mode 1 copies two
        // invites and mode 0 copies one.
        if (loggedUser != null && loggedUser.referralCode != null && loggedUser.referralCode!!.data != null && loggedUser.referralCode!!.data!!.list != null) {

            // Mode 1 lists the successful invites, any other mode the pending ones.
            invitesArrayList.addAll(PreferencesUtil.getInstance(this@InvitesListActivity).loggedUser?.referralCode?.data?.list!!.filter { it.status == if (nInviteMode == 1) "success" else "pending" })

        } else {

            setRecyclerViewError(getString(R.string.no_invites_found), getString(R.string.you_can_send_invites_by_sharing_fa))
        }

        // Attached after the list is filled, so the first layout pass already sees the filtered
        // invites.
        findViewById<RecyclerView>(R.id.rvwInvites).adapter = adapter
    }

    private fun setSupportToolBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarInvites))
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        when (nInviteMode) {
            1 -> findViewById<TextView>(R.id.tvwInvitesTitle).text = getString(R.string.successful_invites)
            else -> findViewById<TextView>(R.id.tvwInvitesTitle).text = getString(R.string.pending_invites)
        }

        // onBackPressed ends in finish(), which plays the reverse slide.
        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { onBackPressed() }
    }

    /**
     * Fills both empty-state texts and reveals the empty layout; the RecyclerView itself is left
     * in place.
     */
    private fun setRecyclerViewError(largeMsg: String, subMsg: String) {
        findViewById<TextView>(R.id.tvwLargeMessage).text = largeMsg
        findViewById<TextView>(R.id.tvwMessage).text = subMsg

        findViewById<RelativeLayout>(R.id.relEmptyInvites).visibility = View.VISIBLE
    }

    /**
     * Reverse of the entry slide from onCreate, so the screen leaves the way it came.
     */
    override fun finish() {
        super.finish()

        if (FlyAkeedApp.getInstance()!!.isEnglish) {
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        } else {
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
    }
}
