/*
 * Renders a list of notification entries as cards in a RecyclerView and reports taps back to the
 * caller. onCreateViewHolder inflates a row, and the ViewHolder looks up its child views once.
 * onBindViewHolder then fills that row from the entry at the given position. It applies theme
 * colors from the FlyAkeedApp singleton, the seen or unseen background, a type icon, an optional
 * remote image, the text fields and per-position margins. The caller keeps its own reference to
 * the list passed in.
 */
package com.syribex.flyakeed.Adapters

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.syribex.flyakeed.ApiModels.Notifications
import com.syribex.flyakeed.ApiModels.Notifications.NOTIFICATION_TYPE
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.enums.AppTheme
import com.squareup.picasso.Picasso

import java.util.ArrayList

class NotificationAdapter( mContext: Context,
                           private val notificationList: ArrayList<Notifications.Data>,
                           private val listener: OnItemClickListener) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>(){

    /**
     * The constructor's context is cast once here, so building the adapter with a context that is
     * not an Activity throws ClassCastException. It is later used for the drawable, the relative
     * time text and the display metrics.
     */
    private val mContext: Activity = mContext as Activity


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val context = parent.context
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context)
                .inflate(R.layout.activity_notification_row_layout, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mNotificationList = notificationList[position]

        // Only themes other than FLYAKEED recolor the row. Every color is a resource id read from
        // FlyAkeedApp.instance, which must be non-null or the !! throws.
        if (FlyAkeedApp.instance!!.appColorTheme!=AppTheme.FLYAKEED) {

            holder.activity_notification_row_layout.setBackgroundResource(FlyAkeedApp.instance!!.fourthColor)
            holder.imgFlightNotifIcon.setBackgroundTint(FlyAkeedApp.instance!!.secondaryColorRes)
            holder.imgPromoNotifIcon.setBackgroundTint(FlyAkeedApp.instance!!.secondaryColorRes)
            holder.imgCouponNotifIcon.setBackgroundTint(FlyAkeedApp.instance!!.secondaryColorRes)
            holder.tvwNotificationTitle.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            holder.tvwNotificationSubTitle.setTextColorRes(FlyAkeedApp.instance!!.eighthColor)
            holder.tvwNotificationTime.setTextColorRes(FlyAkeedApp.instance!!.thirtheenthColor)

        }
        // Both branches set the background because rows are recycled and would otherwise keep the
        // previous entry's state. Under FLYAKEED a seen entry has no background and an unseen one
        // gets the border drawable.
        if (mNotificationList.isSeen){
            holder.relNotif.background = null
            if (FlyAkeedApp.instance!!.appColorTheme!=AppTheme.FLYAKEED) {
                holder.relNotif.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            }
        }else{
            holder.relNotif.background =  ContextCompat.getDrawable(mContext, R.drawable.bg_border_notif_seen_color)
            if (FlyAkeedApp.instance!!.appColorTheme!=AppTheme.FLYAKEED) {
                holder.relNotif.setBackgroundResource(FlyAkeedApp.instance!!.fifthColor)
            }
        }



        // Exactly one of the three icons is shown. INVISIBLE keeps the hidden icons' space so the
        // layout does not shift. For USER_PROMO only the promo icon is visible, and any type not
        // listed falls back to the flight icon like BOOKING.
        when (mNotificationList.notifType){
            NOTIFICATION_TYPE.BOOKING ->{
                holder.imgFlightNotifIcon.visibility = View.VISIBLE
                holder.imgCouponNotifIcon.visibility = View.INVISIBLE
                holder.imgPromoNotifIcon.visibility = View.INVISIBLE
            }NOTIFICATION_TYPE.USER_PROMO ->{
                holder.imgFlightNotifIcon.visibility = View.INVISIBLE
                holder.imgCouponNotifIcon.visibility = View.INVISIBLE
                holder.imgPromoNotifIcon.visibility = View.VISIBLE
            }NOTIFICATION_TYPE.REWARDS ->{
                holder.imgFlightNotifIcon.visibility = View.INVISIBLE
                holder.imgCouponNotifIcon.visibility = View.VISIBLE
                holder.imgPromoNotifIcon.visibility = View.INVISIBLE
            }else ->{
                holder.imgFlightNotifIcon.visibility = View.VISIBLE
                holder.imgCouponNotifIcon.visibility = View.INVISIBLE
                holder.imgPromoNotifIcon.visibility = View.INVISIBLE
            }
        }

        // isEmpty is true for both null and "", and either hides the image with GONE so it takes
        // no space. Otherwise Picasso loads the URL into the view asynchronously.
        if (!TextUtils.isEmpty(mNotificationList.imageUrl)){
            holder.imgNotification.visibility = View.VISIBLE
            Picasso.get().load(mNotificationList.imageUrl).into(holder.imgNotification)
        }else{
            holder.imgNotification.visibility = View.GONE
        }


        holder.tvwNotificationTitle.text = mNotificationList.notificationTitle
        holder.tvwNotificationSubTitle.text = mNotificationList.notificationDesc
        holder.tvwNotificationTime.text = mNotificationList.getDateCreatedDuration(mContext)


        // 10dp becomes pixels by display density, for example 20px at density 2.0. With three
        // entries only position 2 also gets a bottom margin. The others have a bottom margin of 0,
        // so the gap between cards comes from the next card's top margin.
        if (position == notificationList.size -1){
            val mMdp = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 10f, this.mContext.getResources().getDisplayMetrics());
            val mRPLeft = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            mRPLeft.setMargins(mMdp.toInt(), mMdp.toInt(), mMdp.toInt(), mMdp.toInt());
            holder.cardNotif.layoutParams = mRPLeft

        }else{
            val mMdp = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 10f, this.mContext.getResources().getDisplayMetrics());
            val mRPLeft = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            mRPLeft.setMargins(mMdp.toInt(), mMdp.toInt(), mMdp.toInt(), 0);
            holder.cardNotif.layoutParams = mRPLeft
        }
        holder.bind(mNotificationList, listener)
    }

    /**
     * Reads the size of the list live, so after the caller changes that list it must notify the
     * adapter.
     */
    override fun getItemCount(): Int {
        return notificationList.size
    }

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {


        internal var imgFlightNotifIcon: ImageView
        internal var imgPromoNotifIcon: ImageView
        internal var imgCouponNotifIcon: ImageView
        internal var tvwNotificationTitle: TextView
        internal var tvwNotificationSubTitle: TextView
        internal var tvwNotificationTime: TextView
        internal var cardNotif: View
        internal var relNotif: RelativeLayout
        internal var imgNotification : ImageView
        internal var activity_notification_row_layout: RelativeLayout

        /**
         * Lookups happen once per holder and are cached in the fields. A missing id fails here
         * when the holder is created rather than during a bind.
         */
        init {
            imgFlightNotifIcon = itemView.findViewById(R.id.imgFlightNotifIcon) as ImageView
            imgPromoNotifIcon = itemView.findViewById(R.id.imgPromoNotifIcon) as ImageView
            imgCouponNotifIcon = itemView.findViewById(R.id.imgCouponNotifIcon) as ImageView
            tvwNotificationTitle = itemView.findViewById(R.id.tvwNotificationTitle) as TextView
            tvwNotificationSubTitle = itemView.findViewById(R.id.tvwNotificationSubTitle) as TextView
            tvwNotificationTime = itemView.findViewById(R.id.tvwNotificationTime) as TextView
            cardNotif = itemView.findViewById(R.id.cardNotif)
            relNotif = itemView.findViewById(R.id.relNotif)
            imgNotification = itemView.findViewById(R.id.imgNotification)
            activity_notification_row_layout = itemView.findViewById(R.id.activity_notification_row_layout)
        }
        internal fun bind(item: Notifications.Data, listener: OnItemClickListener) {
            // setOnClickListener replaces any listener from an earlier bind, so a recycled row
            // forwards only the entry it currently shows.
            itemView.setOnClickListener {
                listener.onItemClick(item)
            }

        }
    }





    /**
     * Implemented by the caller and passed to the constructor; it receives the tapped entry.
     */
    interface OnItemClickListener {
        fun onItemClick(item: Notifications.Data)
    }

}
