// A stand-in for the TouchImageView library (com.github.MikeOrtiz:TouchImageView), not served here.
package com.ortiz.touchview

import android.content.Context
import android.util.AttributeSet
import com.github.chrisbanes.photoview.PhotoView

/** An image view that zooms with a pinch, between 1x and 4x: the same view as the PhotoView stand-in. */
class TouchImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : PhotoView(context, attrs)
