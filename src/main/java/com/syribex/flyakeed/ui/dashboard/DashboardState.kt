/*
 * Holds the logout-success flag and an error message, both defaulting empty.
 */
package com.syribex.flyakeed.ui.dashboard

data class DashboardState(
    val isLogOutResponseSuccess: Boolean = false,
    val error: String = ""
)
