package com.syribex.flyakeed.utils.enums

/** The app's colour themes: the default one and the PIF corporate one. */
enum class AppTheme {
    FLYAKEED, PIF
}
