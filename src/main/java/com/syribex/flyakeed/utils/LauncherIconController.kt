/*
 * Chooses which launcher entry the app shows by switching Android components on and off through
 * PackageManager. Each LauncherIcon maps to a component named "com.syribex.flyakeed." plus its
 * key. setIcon enables the chosen component and disables every other one, and isEnabled and
 * getCurrentIcon read those states back. tryFixLauncherIconIfNeeded restores DEFAULT when no icon
 * reads as enabled. Every call needs FlyAkeedApp.instance to be set already.
 */
package com.syribex.flyakeed.utils

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

import com.syribex.flyakeed.Classes.FlyAkeedApp

object LauncherIconController {
    enum class LauncherIcon(
        val key: String) {
        DEFAULT("DefaultIcon"),
        PIF("PIFIcon");

        /**
         * This is built on the first call and reused after that, so it keeps the package name of
         * whichever context came first.
         */
        private var componentName: ComponentName? = null

        fun getComponentName(ctx: Context): ComponentName {
            if (componentName==null) {
                componentName = ComponentName(ctx.packageName, "com.syribex.flyakeed.$key")
            }
            return componentName!!
        }
    }

    fun tryFixLauncherIconIfNeeded() {
        val enabledAtLeastOneIcon = LauncherIcon.values().any { isEnabled(it) }
        if (!enabledAtLeastOneIcon) {
            // No launcher icon is enabled; fall back to the default one.
            setIcon(LauncherIcon.DEFAULT)
        }
    }

    fun isEnabled(icon: LauncherIcon): Boolean {
        val ctx = FlyAkeedApp.instance!!.applicationContext

        val setting = ctx.packageManager.getComponentEnabledSetting(icon.getComponentName(ctx))
        // A component never changed at runtime reports the default state, and only DEFAULT counts
        // as enabled in that state, so an untouched install reads as DEFAULT.
        return (setting ==  PackageManager.COMPONENT_ENABLED_STATE_ENABLED) || ((setting==  PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) && (icon == LauncherIcon.DEFAULT))
    }

    fun setIcon(icon: LauncherIcon) {
        val ctx = FlyAkeedApp.instance!!.applicationContext

        val pm = ctx.packageManager
        LauncherIcon
            .values()
            .forEach {
                val state = if (it==icon){
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                } else {
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                }
                val componentName = it.getComponentName(ctx)
                // DONT_KILL_APP keeps the app's process alive while the component state changes.
                pm.setComponentEnabledSetting(componentName,
                    state,
                    PackageManager.DONT_KILL_APP)
            }
    }

    fun getCurrentIcon(): LauncherIcon {
        // Icons are checked in declaration order, so DEFAULT wins if both are enabled, and DEFAULT
        // is also returned when none is.
        return LauncherIcon.values().find { isEnabled(it) } ?: LauncherIcon.DEFAULT
    }
}
