/*
 * Picasso callback that hides the loading overlay and shows the photo view once the image has
 * loaded.
 */
package com.syribex.flyakeed.Activities

import android.view.View
import android.widget.RelativeLayout
import com.github.chrisbanes.photoview.PhotoView
import com.squareup.picasso.Callback

class PhotoLoadCallback(
        private val relImageLoading: RelativeLayout,
        private val photoViewChat: PhotoView
) : Callback {
    
    override fun onSuccess() {
        relImageLoading.visibility = View.GONE
        photoViewChat.visibility = View.VISIBLE
    }
    
    /**
     * Nothing changes on error, so the loading overlay stays visible.
     */
    override fun onError(e: Exception) {
    
    }
}
