package com.syribex.flyakeed.Adapters

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.enums.AppTheme

/**
 * dataList is typed Any, so the list can hold elements of different kinds.
 */
class ChatMessageListAdapter(context: Context, dataList: ArrayList<Any>) : RecyclerView.Adapter<ChatMessageListAdapter.TextMessageListAdapterViewHolder>() {

    /**
     * Used to resolve the colors and drawables for the theme-specific button styling.
     */
    val mContext: Context

    init {
        mContext = context
        mData = dataList
    }

    private fun changeChoiceButtonsDesign(holder: TextMessageListAdapterViewHolder, nSelected: Int) {
        // 0 marks the positive choice as selected, 1 the negative one; other values only disable the buttons

        holder.relPositive?.setEnabled(false)
        holder.relNegative?.setEnabled(false)
        holder.pbarPositive?.setVisibility(View.GONE)
        holder.pbarNegative?.setVisibility(View.GONE)

        // Every holder view is reached through a safe call. A step whose view is null does
        // nothing, so a holder lacking the choose-payment pair passes through unaffected.
        holder.relPositiveChoosePayment?.setEnabled(false)
        holder.relNegativeChoosePayment?.setEnabled(false)
        holder.pbarPositiveChoosePayment?.setVisibility(View.GONE)
        holder.pbarNegativeChoosePayment?.setVisibility(View.GONE)

        when(nSelected) {
            0 -> {
                holder.tvwNegativeButtonLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.layout_background))
                // Each instance!! throws NullPointerException if FlyAkeedApp.instance is still
                // null, so this must run only after the application instance is set.
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED)
                    // Non-FLYAKEED themes take label colors from fields on FlyAkeedApp.instance.
                    // FLYAKEED uses the fixed app colors from resources.
                    holder.tvwPositiveButtonLabel?.setTextColorRes(FlyAkeedApp.instance!!.ninthColor)
                else
                    holder.tvwPositiveButtonLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                holder.imgNegativeSelected?.setVisibility(View.GONE)
                holder.imgPositiveSelected?.setVisibility(View.VISIBLE)

                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    // Among the non-FLYAKEED themes, only PIF gets new backgrounds here. Other
                    // themes leave both button backgrounds as they were.
                    if (FlyAkeedApp.instance!!.appColorTheme == AppTheme.PIF) {
                        holder.relPositive?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_accent_topcornered_pif))
                        holder.relNegative?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_gray_bottomcornered_pif))
                    }
                }
                else {
                    holder.relPositive?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_accent_topcornered))
                    holder.relNegative?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_gray_bottomcornered))
                }

                // The choose-payment pair repeats the styling of the chat choice pair, so both
                // pairs show the same selection.
                holder.tvwNegativeChoosePaymentLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.layout_background))
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED)
                    holder.tvwPositiveChoosePaymentLabel?.setTextColorRes(FlyAkeedApp.instance!!.ninthColor)
                else
                    holder.tvwPositiveChoosePaymentLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                holder.imgNegativeChoosePayment?.setVisibility(View.GONE)
                holder.imgPositiveChoosePayment?.setVisibility(View.VISIBLE)

                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    if (FlyAkeedApp.instance!!.appColorTheme == AppTheme.PIF) {
                        holder.relPositiveChoosePayment?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_accent_topcornered_pif))
                        holder.relNegativeChoosePayment?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_gray_bottomcornered_pif))
                    }
                }
                else {
                    holder.relPositiveChoosePayment?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_accent_topcornered))
                    holder.relNegativeChoosePayment?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_gray_bottomcornered))
                }
            }
            1->{
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED)
                    holder.tvwPositiveButtonLabel?.setTextColorRes(FlyAkeedApp.instance!!.tenthColor)
                else
                    holder.tvwPositiveButtonLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccentLight))
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED)
                    holder.tvwNegativeButtonLabel?.setTextColorRes(FlyAkeedApp.instance!!.ninthColor)
                else
                    holder.tvwNegativeButtonLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                holder.imgPositiveSelected?.setVisibility(View.GONE)
                holder.imgNegativeSelected?.setVisibility(View.VISIBLE)

                // The generic gray background is set first for every theme. The PIF branch below
                // then replaces it, so every other theme keeps this gray.
                holder.relPositive?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_gray_topcornered))
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    if (FlyAkeedApp.instance!!.appColorTheme == AppTheme.PIF) {
                        holder.relPositive?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_gray_topcornered_pif))
                        holder.relNegative?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_accent_bottomcornered_pif))
                    }
                }
                else {
                    holder.relNegative?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_accent_bottomcornered))
                }

                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED)
                    holder.tvwPositiveChoosePaymentLabel?.setTextColorRes(FlyAkeedApp.instance!!.ninthColor)
                else
                    holder.tvwPositiveChoosePaymentLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccentLight))
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED)
                    holder.tvwNegativeChoosePaymentLabel?.setTextColorRes(FlyAkeedApp.instance!!.secondaryColorRes)
                else
                    holder.tvwNegativeChoosePaymentLabel?.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                holder.imgPositiveChoosePayment?.setVisibility(View.GONE)
                holder.imgNegativeChoosePayment?.setVisibility(View.VISIBLE)

                // The choose-payment positive button gets the generic gray in every theme. No PIF
                // variant is applied to it here.
                holder.relPositiveChoosePayment?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_gray_topcornered))
                if (FlyAkeedApp.instance!!.appColorTheme != AppTheme.FLYAKEED) {
                    if (FlyAkeedApp.instance!!.appColorTheme == AppTheme.PIF) {
                        holder.relNegativeChoosePayment?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_accent_bottomcornered_pif))
                    }
                }
                else {
                    holder.relNegativeChoosePayment?.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_accent_bottomcornered))
                }
            }
        }
    }

}
