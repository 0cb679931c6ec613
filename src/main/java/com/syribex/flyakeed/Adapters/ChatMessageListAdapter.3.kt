package com.syribex.flyakeed.Adapters

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.setTextColorRes
import java.io.File

/**
 * Every view in the holder is optional. Each step uses a safe call, so a row layout without that
 * view simply skips it.
 */
class ChatMessageListAdapter(private val mContext: Context) :
    RecyclerView.Adapter<ChatMessageListAdapter.TextMessageListAdapterViewHolder>() {

    // Click on a chat photo: show it if it is already cached, otherwise trigger its download.
    private fun onImageChatClick(
        fImageChat: File,
        finalFullUrl: String,
        finalFullUrlImageTemp: String,
        holder: TextMessageListAdapterViewHolder,
        view: View
    ) {
        if (fImageChat.exists()) {
            displayPhotoDialog(finalFullUrl, finalFullUrlImageTemp, fImageChat)
        } else {
            // If the holder has no download button, nothing happens and the photo stays unshown.
            holder.btnDownloadImage?.callOnClick()
        }
    }


    /**
     * Locks the approve and not-approve buttons of a change request and greys them out. isEnabled
     * is cleared first, so taps stop even if a drawable below fails to load.
     */
    internal fun disableApprovalButtonsOfChangeRequest(holder: TextMessageListAdapterViewHolder) {
        holder.relApproveChangeRequest?.isEnabled = false
        holder.relNotApproveChangeRequest?.isEnabled = false
        holder.tvwNotApproveTextLabel?.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.layout_background
            )
        )

        // getInstance() is asserted non-null with !!, so this throws if the app instance is not
        // set yet. The same holds for every theme check in this adapter.
        if (FlyAkeedApp.getInstance()!!.appColorTheme == AppTheme.FLYAKEED) {
            holder.tvwApproveTextLabel?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorAccentLight
                )
            )
        } else {
            // Non-FLYAKEED themes take the label colour from the app instance (ninthColor) instead
            // of a fixed resource.
            holder.tvwApproveTextLabel?.let { setTextColorRes(it, FlyAkeedApp.getInstance()!!.ninthColor) }
        }

        // Both selection marks are hidden, so a previous choice is not shown once the buttons are
        // locked.
        holder.imgNotApproveSelected?.visibility = View.GONE
        holder.imgApproveSelected?.visibility = View.GONE

        holder.relApproveChangeRequest?.background = ContextCompat.getDrawable(
            mContext,
            R.drawable.button_gray_topcornered
        )
        holder.relNotApproveChangeRequest?.background = ContextCompat.getDrawable(
            mContext,
            R.drawable.button_gray_bottomcornered
        )
    }

    /**
     * Locks both option pairs (plain and choose-payment) at once, whichever pair the row shows. It
     * also hides the progress bars and selection marks, so a disabled row shows no pending or
     * chosen state.
     */
    internal fun disableOptionTypeButtons(holder: TextMessageListAdapterViewHolder) {
        holder.relPositive?.isEnabled = false
        holder.relNegative?.isEnabled = false

        holder.relPositiveChoosePayment?.isEnabled = false
        holder.relNegativeChoosePayment?.isEnabled = false

        if (FlyAkeedApp.getInstance()!!.appColorTheme == AppTheme.FLYAKEED) {
            holder.tvwPositiveButtonLabel?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorAccentLight
                )
            )
            holder.tvwPositiveChoosePaymentLabel?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorAccentLight
                )
            )
        } else {
            holder.tvwPositiveButtonLabel?.let { setTextColorRes(it, FlyAkeedApp.getInstance()!!.tenthColor) }
            holder.tvwPositiveChoosePaymentLabel?.let { setTextColorRes(it, FlyAkeedApp.getInstance()!!.tenthColor) }
        }
        holder.tvwNegativeButtonLabel?.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.layout_background
            )
        )
        holder.tvwNegativeChoosePaymentLabel?.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.layout_background
            )
        )

        holder.imgPositiveSelected?.visibility = View.GONE
        holder.imgPositiveChoosePayment?.visibility = View.GONE
        holder.imgNegativeSelected?.visibility = View.GONE
        holder.imgNegativeChoosePayment?.visibility = View.GONE

        holder.pbarPositive?.visibility = View.GONE
        holder.pbarPositiveChoosePayment?.visibility = View.GONE
        holder.pbarNegative?.visibility = View.GONE
        holder.pbarNegativeChoosePayment?.visibility = View.GONE

        holder.relPositive?.background = ContextCompat.getDrawable(
            mContext,
            R.drawable.button_gray_topcornered
        )
        holder.relPositiveChoosePayment?.background = ContextCompat.getDrawable(
            mContext,
            R.drawable.button_gray_topcornered
        )
        holder.relNegative?.background = ContextCompat.getDrawable(
            mContext,
            R.drawable.button_gray_bottomcornered
        )
        holder.relNegativeChoosePayment?.background = ContextCompat.getDrawable(
            mContext,
            R.drawable.button_gray_bottomcornered
        )

        // For non-FLYAKEED themes these assignments replace the backgrounds set just above, so the
        // plain drawables only stay on screen in the FLYAKEED theme. Keep this block after the
        // default assignments, or the themed drawables would be overwritten.
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            holder.relPositive?.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.button_gray_topcornered_pif
            )
            holder.relPositiveChoosePayment?.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.button_gray_topcornered_pif
            )
            holder.relNegative?.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.button_gray_bottomcornered_pif
            )
            holder.relNegativeChoosePayment?.background = ContextCompat.getDrawable(
                mContext,
                R.drawable.button_gray_bottomcornered_pif
            )
        }
    }

    /**
     * Restores the colours, backgrounds and hidden selection marks of the option buttons. It
     * leaves isEnabled as it is, so a holder locked by disableOptionTypeButtons stays
     * non-clickable after this call.
     */
    private fun clearChoiceButtonsDesign(holder: TextMessageListAdapterViewHolder) {

        if (FlyAkeedApp.getInstance()!!.appColorTheme == AppTheme.FLYAKEED) {
            holder.tvwPositiveButtonLabel?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorAccent
                )
            )
            holder.tvwPositiveChoosePaymentLabel?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.colorAccent
                )
            )
        } else {
            holder.tvwPositiveButtonLabel?.let { setTextColorRes(it, FlyAkeedApp.getInstance()!!.ninthColor) }
            holder.tvwPositiveChoosePaymentLabel?.let { setTextColorRes(it, FlyAkeedApp.getInstance()!!.ninthColor) }
        }
        holder.tvwNegativeButtonLabel?.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.flyakeed_text_gray
            )
        )
        holder.tvwNegativeChoosePaymentLabel?.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.flyakeed_text_gray
            )
        )

        holder.imgPositiveSelected?.visibility = View.GONE
        holder.imgPositiveChoosePayment?.visibility = View.GONE
        holder.imgNegativeSelected?.visibility = View.GONE
        holder.imgNegativeChoosePayment?.visibility = View.GONE
        holder.relNegative?.background = ContextCompat.getDrawable(
            mContext,
            R.drawable.button_gray_bottomcornered
        )
        holder.relPositiveChoosePayment?.background = ContextCompat.getDrawable(
            mContext,
            R.drawable.button_gray_bottomcornered
        )
        holder.relPositive?.background = ContextCompat.getDrawable(
            mContext,
            R.drawable.button_gray_topcornered
        )
        holder.relNegativeChoosePayment?.background = ContextCompat.getDrawable(
            mContext,
            R.drawable.button_gray_topcornered
        )
    }
}
