/*
 * Shows coupons in a RecyclerView, one row per coupon with its code, name, expiry text and a fixed
 * copy hint, and copies a coupon's code to the clipboard when its row is tapped. The constructor
 * casts the context to an Activity and looks up a root view in that activity's window. The
 * confirmation snackbar is shown on that view, so the adapter needs an Activity whose layout
 * contains it. Rows are recolored from app-wide theme colors unless the theme is FLYAKEED.
 */
package com.syribex.flyakeed.Adapters

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.syribex.flyakeed.ApiModels.CouponListResponse.Coupon
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.convertToCalendarDate
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.enums.AppTheme
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder

import java.util.ArrayList

class CouponsListAdapter(
    private val mContext: Context,
    private val coupons: ArrayList<Coupon>
) :
    RecyclerView.Adapter<CouponsListAdapter.CouponsListAdapterViewHolder>() {

    /**
     * Set once in init and used only as the anchor for the copy snackbar.
     */
    private val mRootView: View

    // Copies the coupon code to the clipboard and confirms it with a snackbar
    private fun copyCouponCode(coupon: Coupon?) {
        val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", coupon!!.code)
        clipboard.setPrimaryClip(clip)
        SystemLib.showSnackBar(
            mRootView,
            mContext.getString(R.string.copied_link_to_clipboard),
            Snackbar.LENGTH_SHORT
        )
    }

    init {

        // Throws ClassCastException if the adapter is built with a non-Activity context such as
        // the application context.
        val mActivity = mContext as Activity
        // The lookup runs once, when the adapter is constructed, so the activity must already have
        // set its content view by then.
        mRootView = mActivity.window.decorView.findViewById(R.id.acitivty_coupons)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponsListAdapterViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(
                R.layout.activity_coupons_row_layout,
                parent,
                false
            )

        return CouponsListAdapterViewHolder(v)
    }

    override fun getItemCount(): Int {
        return coupons.size
    }

    override fun onBindViewHolder(holder: CouponsListAdapterViewHolder, position: Int) {

        val amount = coupons[position]
        // The expiry label and the formatted date, as "Expiry: 08/31/2099".
        val date = amount.expiration_date?.convertToCalendarDate()?.time?.let {
            mContext.getString(R.string.expiry) + ": " + SystemLib.simpleDateFormatter.format(it)
        } ?: ""
        holder.tvwCouponNumber?.text = amount.code
        holder.tvwCouponSubText?.text = amount.name
        // Expiry Date
        holder.tvwCouponExpiryDate?.text = date
        // subtitle
        holder.tvwCouponDesc?.text = mContext.getString(R.string.copy_voucher)

        // The colors are resource ids held on the app instance. Because the theme is app-wide,
        // every row gets the same branch. Under FLYAKEED nothing is set, and rows keep the
        // layout's own colors.
        if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
            holder.relCoupon?.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            holder.tvwCouponNumber?.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            holder.tvwCouponSubText?.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            holder.tvwCouponDesc?.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            holder.tvwCouponExpiryDate?.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)

        }

    }

    inner class CouponsListAdapterViewHolder(itemView: View) : UltimateRecyclerviewViewHolder<Any>(itemView) {
        var tvwCouponNumber: TextView? = itemView.findViewById(R.id.tvwCouponNumber)
        var tvwCouponSubText: TextView? = itemView.findViewById(R.id.tvwCouponSubText)
        var tvwCouponDesc: TextView? = itemView.findViewById(R.id.tvwCouponDesc)
        var tvwCouponExpiryDate: TextView? = itemView.findViewById(R.id.tvwCouponExpiryDate)
        var relCoupon: RelativeLayout? = itemView.findViewById(R.id.relCoupon)

        init {
            // The listener is attached once per holder and reads adapterPosition at click time, so
            // it copies the coupon the holder is currently showing rather than the one it was
            // created for.
            relCoupon?.setOnClickListener { copyCouponCode(coupons[adapterPosition]) }
        }
    }
}
