/*
 * Bus event reporting whether the internet connection is up.
 */
package com.syribex.flyakeed.Bus

class NetworkStateChanged(
    val isInternetConnected: Boolean
)
