/*
 * Shows a list of guests that can be selected and searched, in a RecyclerView whose colours follow
 * the app theme. The adapter displays guests, the list passed to the constructor, and filter
 * clears and refills that same list in place. A non-empty query searches guestsListForSearch, and
 * an empty query copies allGuests back, so the caller must fill both lists before filtering. A tap
 * on a row goes to OnItemClickListener unless the guest is disabled; the edit button always goes
 * to OnUpdateClickListener.
 */
package com.syribex.flyakeed.Adapters

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cl.jesualex.stooltip.Tooltip

import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.HotelsApiModels.GuestsResponse
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.setImageTint

import java.util.Locale

class GuestListAdapter (
    private val mContext: Context,
    private var guests: ArrayList<GuestsResponse.Guest>,
    private val itemListener: OnItemClickListener,
    private val updateListener: OnUpdateClickListener
) :
    RecyclerView.Adapter<GuestListAdapter.GuestListAdapterViewHolder>(){

    /**
     * Source that filter searches when the query is not empty; this class never fills it.
     */
    var guestsListForSearch: ArrayList<GuestsResponse.Guest> =
        ArrayList<GuestsResponse.Guest>()
    /**
     * Copied back into guests whole when the query is empty.
     */
    var allGuests: ArrayList<GuestsResponse.Guest> = ArrayList<GuestsResponse.Guest>()

    var mToolTip: Tooltip? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuestListAdapter.GuestListAdapterViewHolder {
        val inflatedView = LayoutInflater.from(parent.context)
            .inflate(R.layout.guest_selection_layout_row, parent, false)
        return GuestListAdapterViewHolder(inflatedView)
    }

    /**
     * Counts the list as currently filtered, not every guest.
     */
    override fun getItemCount() = guests.size

    override fun onBindViewHolder(holder: GuestListAdapter.GuestListAdapterViewHolder, position: Int) {
        val item = guests[position]
        holder.tvwName.text = item.getCompleteName()
        // Under the default FLYAKEED theme the layout keeps the colours from its XML, and any
        // other theme replaces them with the app's theme colours.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            holder.relGuestRow.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            holder.relRoundIcon.setBackgroundTint(FlyAkeedApp.instance!!.secondaryColorRes)
            holder.tvwName.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            holder.tvwType.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
            holder.btnUpdateGuest.setImageTint(FlyAkeedApp.instance!!.eighthColor)
        }

        // The label comes from string resources. For a child aged 5 it is the child string, then "
        // (5 ", then years_old and ")". At age 1 or 0 the singular year_old is used. Any other
        // type is shown title-cased.
        val guestType = if (item.isAdult()) {
            mContext.getString(R.string.adult)
        } else if (item.isChild()) {
            if (item.age > 1) {
                mContext.getString(R.string.child) + " (" + item.age + " " + mContext.getString(R.string.years_old) + ")"
            } else {
                mContext.getString(R.string.child) + " (" + item.age + " " + mContext.getString(R.string.year_old) + ")"
            }
        } else {
            SystemLib.toTitleCase(item.type)
        }
        holder.tvwType.text = guestType
        holder.tvwInitials.text = item.getInitials()

        // Disabled rows
        if (item.isDisabled == true) {
            holder.imgCheckBox.visibility = View.INVISIBLE
            holder.frmGuestLayoutRow.foreground = ColorDrawable(
                ContextCompat.getColor(
                    mContext,
                    R.color.white_tint
                )
            )
        } else {
            holder.imgCheckBox.visibility = View.VISIBLE
            holder.frmGuestLayoutRow.foreground = null
        }
        // The checkbox state is set even on disabled rows, where it is hidden.
        setSelection(item.isSelected, holder.imgCheckBox)

        // The last row shows a spacer in place of the divider line.
        if (position == guests.size - 1) {
            holder.vwSpace.visibility = View.VISIBLE
            holder.vwLineGuest.visibility = View.GONE
        } else {
            holder.vwSpace.visibility = View.GONE
            holder.vwLineGuest.visibility = View.VISIBLE
        }
        holder.bind(item, itemListener, updateListener)

    }

    /**
     * A selected guest gets the filled circle icon, tinted with the secondary colour under
     * non-default themes; an unselected guest gets the unchecked mipmap.
     */
    fun setSelection(isSelect: Boolean, cb: ImageView) {
        if (isSelect) {
            cb.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.ic_checkbox_circle_filled
                )
            )
            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                cb.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            }
        } else {
            cb.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_unchecked))
        }
    }

    fun filter(s: CharSequence) {
        var charText = s.toString()
        // The visible list is emptied first and then rebuilt, so rows shown before the call are
        // dropped.
        guests.clear()
        if (charText.isEmpty()) {
            guests.addAll(allGuests)
        } else {
            val filteredGuests = ArrayList<GuestsResponse.Guest>()
            for (item in guestsListForSearch) {
                // Case-insensitive substring match on first name, last name or type, using English
                // lowercasing. For example, "ad" matches any guest whose type is "adult". A null
                // in any of these three fields throws, because of the !! assertions.
                if (item.firstname!!.lowercase(Locale.ENGLISH).contains(charText.lowercase(
                        Locale.ENGLISH))
                    || item.lastname!!.lowercase(Locale.ENGLISH).contains(charText.lowercase(
                        Locale.ENGLISH))
                    || item.type!!.lowercase(Locale.ENGLISH).contains(charText.lowercase(
                        Locale.ENGLISH))) {
                    filteredGuests.add(item)
                }
            }
            guests.addAll(filteredGuests)
        }
        // Refreshes every row, since the list may have changed in size and order.
        notifyDataSetChanged()
    }

    inner class GuestListAdapterViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var relGuestRow : RelativeLayout = itemView.findViewById(R.id.relGuestRow)
        var imgCheckBox : ImageView = itemView.findViewById(R.id.imgCheckBox)
        var tvwInitials : TextView = itemView.findViewById(R.id.tvwInitials)
        var btnUpdateGuest : ImageButton = itemView.findViewById(R.id.btnUpdateGuest)
        var tvwName : TextView = itemView.findViewById(R.id.tvwName)
        var tvwType : TextView = itemView.findViewById(R.id.tvwType)
        var vwSpace : View = itemView.findViewById(R.id.vwSpace)
        var vwLineGuest : View = itemView.findViewById(R.id.vwLineGuest)
        var frmGuestLayoutRow : FrameLayout = itemView.findViewById(R.id.frmGuestLayoutRow)
        var mainLayout : RelativeLayout = itemView.findViewById(R.id.guest_selection_layout_row)
        var relRoundIcon : RelativeLayout = itemView.findViewById(R.id.relRoundIcon)

        internal fun bind(
            item: GuestsResponse.Guest,
            itemListener: OnItemClickListener,
            itemUpdateListener: OnUpdateClickListener
        ) {
            // adapterPosition is read when the click happens, so it gives the row's current
            // position after filtering.
            btnUpdateGuest.setOnClickListener { itemUpdateListener.onClick(item, adapterPosition) }
            relGuestRow.setOnClickListener(View.OnClickListener {
                // A tap on a disabled adult row does nothing; only a disabled child gets the
                // age-mismatch tooltip, anchored on the edit button.
                if (item.isDisabled != true) {
                    itemListener.onClickItem(item, adapterPosition)
                } else {
                    if (item.isChild()) {
                        FlyAkeedApp.instance!!.showToolTip(btnUpdateGuest, mContext.getString(R.string.age_mismatch_from_search), mContext)
                    }
                }
            })
        }

    }

    interface OnItemClickListener {
        fun onClickItem(guest: GuestsResponse.Guest, pos: Int)
    }

    interface OnUpdateClickListener {
        fun onClick(item: GuestsResponse.Guest, pos: Int)
    }

}
