/*
 * Maps each icon tint, GREY or BLUE, to a color resource id.
 */
package com.syribex.flyakeed.ui.plan

import androidx.annotation.ColorRes
import com.syribex.flyakeed.R

enum class ImageColor(@ColorRes val color: Int) {
    GREY(R.color.fare_family_icon_grey), BLUE(R.color.fare_family_icon_blue)
}
