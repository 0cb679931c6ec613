/*
 * Immutable snapshot of the version check's progress, result and error message.
 */
package com.syribex.flyakeed.ui.splash_screen

import com.syribex.flyakeed.ApiModels.AppVersionCheck

data class CheckAppVersionState(
    val isLoading:Boolean=false,
    val appVersionCheck: AppVersionCheck?=null,
    val error:String = ""
)
