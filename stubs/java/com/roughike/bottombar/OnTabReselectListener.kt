// A stand-in for the BottomBar library (com.roughike:bottom-bar), not served here.
package com.roughike.bottombar

import androidx.annotation.IdRes

fun interface OnTabReselectListener {
    fun onTabReSelected(@IdRes tabId: Int)
}
