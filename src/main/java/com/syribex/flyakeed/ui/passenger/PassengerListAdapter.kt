/*
 * Shows a list of passengers in a RecyclerView, where an entry flagged as the add-passenger button
 * renders a "new passenger" card instead of a passenger row. onBindViewHolder fills each row's
 * name, initials and type label (with company names attached), its disabled overlay, its
 * requirement or alert icon and its checkbox. It then calls bind, which wires click handlers that
 * forward to OnItemClickListener only for passengers that are not disabled. filter rebuilds the
 * displayed `passengers` list in place from allPassengers or passengersForSearch, so those two
 * lists must be filled before filtering. Colours come from FlyAkeedApp and are applied only when
 * the app theme is not FLYAKEED.
 */
package com.syribex.flyakeed.ui.passenger

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.data.entities.Passengers
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.beInvisible
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setImageTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.show
import com.syribex.flyakeed.utils.showToolTip

import java.util.Locale

class PassengerListAdapter(
    private val mContext: Context,
    private val passengers: ArrayList<Passengers>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<PassengerListAdapter.SearchPassengerListViewHolder>() {
    var nTotalPassengers: Int = 0
    /**
     * Source list scanned by filter for a non-empty query; matches are copied from here into the
     * displayed list.
     */
    var passengersForSearch: ArrayList<Passengers> = ArrayList()
    /**
     * Restored in full into the displayed list when filter gets an empty query; if it is still
     * empty at that point, the list shows nothing.
     */
    var allPassengers: ArrayList<Passengers> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchPassengerListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_search_passenger_row, parent, false)
        return SearchPassengerListViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count comes from the displayed list, so after filter only matching passengers are
        // bound.
        return passengers.size
    }

    inner class SearchPassengerListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvwPassengerName: TextView = itemView.findViewById<TextView>(R.id.tvwName)
        val tvwPassengerType: TextView = itemView.findViewById<TextView>(R.id.tvwType)
        val tvwInitials: TextView = itemView.findViewById<TextView>(R.id.tvwInitials)
        val tvwUserEmail: TextView = itemView.findViewById<TextView>(R.id.tvwUserEmail)
        val relPassenger: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.relPassenger)
        val frmPassengerRow: FrameLayout = itemView.findViewById(R.id.frmPassengerRow)
        val imgRequired: ImageView = itemView.findViewById(R.id.imgRequired)
        val imgExpiringIcon: ImageView = itemView.findViewById(R.id.imgExpiringIcon)
        val btnUpdatePassenger: ImageButton = itemView.findViewById(R.id.btnUpdatePassenger)
        val cardNewPassenger: CardView = itemView.findViewById(R.id.cardNewPassenger)
        val imgCheckBox: ImageView = itemView.findViewById(R.id.imgCheckBox)
        val vwSpace: View = itemView.findViewById(R.id.vwSpace)
        val relRoundIcon: View = itemView.findViewById(R.id.relRoundIcon)
        val relPassengerRow: View = itemView.findViewById(R.id.relPassengerRow)
        val relNewPassenger: View = itemView.findViewById(R.id.relNewPassenger)

        @SuppressLint("SetTextI18n")
        internal fun bind(passenger: Passengers, listener: OnItemClickListener) {
            // The listeners are replaced on every bind, so each lambda captures the passenger now
            // shown in this recycled row, not one bound to it earlier.
            btnUpdatePassenger.setOnClickListener {
                if (!passenger.isDisabled) {
                    listener.onEditPassengerClickListener(passenger)
                }
            }

            cardNewPassenger.setOnClickListener {
                if (!passenger.isDisabled) {
                    listener.onAddPassengerClickListener(it)
                }
            }

            itemView.setOnClickListener {
                if (!passenger.isDisabled)
                    listener.onItemClickPassenger(passenger, it, imgCheckBox)
            }

            // In the FLYAKEED theme the layout's own colours stay; every other theme recolours the
            // icon background, the texts and both row backgrounds from the app's colour resources.
            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                relRoundIcon.setBackgroundTint(FlyAkeedApp.instance!!.secondaryColorRes)

                btnUpdatePassenger.setImageTint(FlyAkeedApp.instance!!.eighthColor)
                relPassengerRow.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
                tvwPassengerName.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                tvwPassengerType.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)
                tvwUserEmail.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
                relNewPassenger.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            }

        }
    }

    /**
     * Matching is a lowercase substring test on first name, family name or type; names also have
     * tab characters removed first. Example: query "Ali" becomes "ali" and matches first_name
     * "Al\ti", because that turns into "ali". A null field never matches, since the `== true`
     * check fails on null.
     */
    fun filter(filterText: String) {
        val query = filterText.lowercase(Locale.ENGLISH)
        // This is the same list object passed to the constructor, so clearing and refilling it
        // here also changes the caller's list.
        passengers.clear()

        if (query.isEmpty()) {
            passengers.addAll(allPassengers)
        } else {
            for (passenger in passengersForSearch) {
                if (passenger.first_name?.lowercase(Locale.ENGLISH)?.replace("\t", "")?.contains(query) == true ||
                    passenger.family_name?.lowercase(Locale.ENGLISH)?.replace("\t", "")?.contains(query) == true ||
                    passenger.type?.lowercase(Locale.ENGLISH)?.contains(query) == true) {
                    passengers.add(passenger)
                }
            }
        }
        // The whole list is refreshed because any set of rows may have been added or removed.
        notifyDataSetChanged()
    }


    /**
     * Both branches set a drawable, so a recycled checkbox never keeps the previous passenger's
     * state. In non-FLYAKEED themes the filled icon is tinted with the secondary colour.
     */
    private fun setSelection(isSelect: Boolean, cb: ImageView) {
        if (isSelect) {
            cb.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_checkbox_circle_filled))
            if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                cb.setImageTint(FlyAkeedApp.instance!!.secondaryColorRes)
            }
        } else {
            cb.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_unchecked))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: SearchPassengerListViewHolder, position: Int) {
        val passenger = passengers[position]
        // The add-passenger entry hides the normal row frame and shows only the new-passenger
        // card.
        if (passenger.isAddPassengerButton) {
            holder.frmPassengerRow.hide()
            val currentUser = PreferencesUtil.getInstance(mContext).loggedUser
            // If the user, profile or accounts are null, companies is null and the `== true` check
            // below is false, so the card is shown.
            val companies = currentUser?.userProfile?.data?.corp_accounts?.map { it.corp_id }
            // Users belonging to corporate account "897" don't get the new-passenger card
            if (companies?.contains("897") == true) {
                holder.cardNewPassenger.hide()
            }
            else {
                holder.cardNewPassenger.show()
            }
        }
        else {
            holder.frmPassengerRow.show()
            holder.cardNewPassenger.hide()
            holder.tvwPassengerName.text = passenger.completeName
            holder.tvwInitials.text = passenger.initials

            if (!TextUtils.isEmpty(passenger.type)) {
                var typeLabel = SystemLib.toTitleCase(passenger.type)
                // Known types are replaced by localized strings, matched without regard to case;
                // any other type keeps the title-cased text from SystemLib.
                when (passenger.type?.lowercase(Locale.ENGLISH) ?: "") {
                    "infant" -> {
                        typeLabel = mContext.getString(R.string.infant)
                    }
                    "adult" -> {
                        typeLabel = mContext.getString(R.string.adult)
                    }
                    "child" -> {
                        typeLabel = mContext.getString(R.string.child)
                    }
                }
                // For business trips, the company whose merchant_id equals the cached selected
                // corp_id wins. Example: companies A (merchant 5) and B (merchant 7) with cached
                // corp_id 7 give "Adult - B". With no match, a single company gives its own name,
                // two or more give the business_only string, and an empty list leaves the plain
                // label.
                if (PreferencesUtil.getInstance(mContext).isBusinessTripFlight) {
                    val cacheCompanySelected = PreferencesUtil.getInstance(mContext).cacheCompanySelected
                    if (passenger.companies != null) {
                        val companySelected = passenger.companies?.firstOrNull {
                            it.merchant_id == cacheCompanySelected?.corp_id
                        }
                        if (companySelected != null) {
                            typeLabel = "$typeLabel - ${companySelected.commercial_name}"
                        }
                        else if (passenger.companies?.size == 1) {
                            typeLabel = "$typeLabel - ${passenger.companies?.first()?.commercial_name}"
                        }
                        else if ((passenger.companies?.size ?: 0) > 1) {
                            typeLabel = "$typeLabel - ${mContext.getString(R.string.business_only)}"
                        }
                    }
                }
                else {
                    // Outside business trips there is no match step: one company adds its name,
                    // several add the business_only string, and none or null add nothing.
                    if (passenger.companies?.size == 1) {
                        typeLabel = "$typeLabel - ${passenger.companies?.first()?.commercial_name}"
                    }
                    else if ((passenger.companies?.size ?: 0) > 1) {
                        typeLabel = "$typeLabel - ${mContext.getString(R.string.business_only)}"
                    }
                }

                holder.tvwPassengerType.text = typeLabel
            } else {
                holder.tvwPassengerType.text = ""
            }

            // Disabled passengers get a white-tint foreground overlay and a hidden checkbox; bind
            // also ignores their clicks.
            if (passenger.isDisabled) {
                holder.relPassenger.isClickable = false
                holder.imgCheckBox.beInvisible()
                holder.frmPassengerRow.foreground = ColorDrawable(ContextCompat.getColor(mContext, R.color.white_tint))
            }
            else {
                holder.relPassenger.isClickable = true
                holder.imgCheckBox.show()
                holder.frmPassengerRow.foreground = null
            }

            // The requirements icon takes priority over the alert icon and also hides the
            // checkbox. The alert case shows both the checkbox and the expiring icon.
            if (passenger.hasRequirements()) {
                holder.imgRequired.show()
                holder.imgCheckBox.beInvisible()
                holder.imgExpiringIcon.beInvisible()
            } else if (passenger.hasAlertWarning()) {
                holder.imgCheckBox.show()
                holder.imgRequired.beInvisible()
                holder.imgExpiringIcon.show()
            } else {
                holder.imgRequired.beInvisible()
                holder.imgExpiringIcon.beInvisible()
                holder.imgCheckBox.show()
            }

            // The English alert message is used unless the app is not in English (a null app
            // instance also counts) and an Arabic message exists. Pipes become commas, so "a|b"
            // shows as "a,b".
            holder.imgExpiringIcon.setOnClickListener { v ->
                var passengerMessage = passenger.alert_message_en ?: ""
                if (FlyAkeedApp.instance?.isEnglish != true) {
                    passengerMessage = passenger.alert_message_ar ?: passengerMessage
                }
                passengerMessage = passengerMessage.replace("|",",")
                showToolTip(v, mContext, passengerMessage )
            }

            holder.imgRequired.setOnClickListener { v ->
                var passengerMessage = passenger.message_en ?: ""
                if (FlyAkeedApp.instance?.isEnglish != true) {
                    passengerMessage = passenger.message_ar ?: passengerMessage
                }
                passengerMessage = passengerMessage.replace("|",",")
                showToolTip(v, mContext, passengerMessage )
            }

            // The checkbox drawable is set even when the checkbox is hidden, so it is correct once
            // it becomes visible again.
            setSelection(passenger.isSelected, holder.imgCheckBox)
        }

        // The spacer appears only under the last entry, whether that is a passenger row or the
        // add-passenger card.
        if (position == this.passengers.size - 1) {
            holder.vwSpace.show()
        } else {
            holder.vwSpace.hide()
        }
        holder.bind(passenger, listener)
    }

    companion object {
        /**
         * Replaces the view's background with a new drawable filled with colorid and a 5-pixel
         * stroke in the primary colour. Colours are resolved through the application context.
         */
        fun setSelectionBorder(context: Context, v: View, colorid: Int) {
            val ctx = context.applicationContext

            val gradientDrawable = GradientDrawable()
            gradientDrawable.setStroke(5, ContextCompat.getColor(ctx, R.color.colorPrimary))
            gradientDrawable.setColor(ContextCompat.getColor(ctx, colorid))
            v.background = gradientDrawable
        }


        /**
         * Uses the same fill as setSelectionBorder but no stroke, so switching between the two
         * keeps the colour and only drops the border.
         */
        fun removeSelectionBorder(context: Context, v: View, colorid: Int) {
            val ctx = context.applicationContext
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setColor(ContextCompat.getColor(ctx, colorid))
            v.background = gradientDrawable
        }
    }

    interface OnItemClickListener {
        /**
         * The checkbox view is passed along so the receiver can update the selection icon of the
         * clicked row directly.
         */
        fun onItemClickPassenger(item: Passengers, v: View, vCheckbox: ImageView)
        fun onEditPassengerClickListener(editpassenger: Passengers)
        fun onAddPassengerClickListener(v: View)
    }
}
