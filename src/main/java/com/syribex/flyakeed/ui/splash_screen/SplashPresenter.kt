/*
 * Splits splash start-up into a presenter contract for setup and checks, plus SplashEvents
 * callbacks for showing messages and requesting a version check.
 */
package com.syribex.flyakeed.ui.splash_screen

interface SplashPresenter {
    fun loadRoutes()
    fun rootedDeviceCheck(): Boolean
    fun beginSharedPreferenceMigration()
    fun initOneSignal()
    fun disableRemoteWebViewDebugging()
    fun playIntegrityCheck()
    fun onSplashStart()
    /**
     * errorCode defaults to empty, so callers may pass only the event name.
     */
    fun logEvent(eventName: String, errorCode:String="")

    interface SplashEvents{
        fun showMessage(message: String)
        fun showMessage(title:String, message: String)
        fun checkAppVersion()
    }
}
