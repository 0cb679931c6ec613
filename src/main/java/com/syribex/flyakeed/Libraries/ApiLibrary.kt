/*
 * Supplies the app's base URLs, keys and settings from a native library, picking dev, staging or
 * production values by one environment constant. The init block is declared before the properties,
 * so the library loads before any initializer calls a native getter. Each property is computed
 * once, when the object is first used. With flyAkeedEnvironment set to Prod, every when below
 * takes its else branch.
 */
package com.syribex.flyakeed.Libraries

import com.syribex.flyakeed.core.Environments

object ApiLibrary {

    /**
     * Each external fun binds to native code in the library loaded in init; calling one before
     * that load throws UnsatisfiedLinkError.
     */
    private external fun getTokenToBeTested():String
    external fun cpn():String
    external fun grk():String
    external fun g():String
    external fun getMapApiKey():String
    external fun productionBaseUrl():String
    external fun getHashPinnedPublicKey():String                // pinned public key
    private external fun devBaseUrl():String
    private external fun stagingBaseUrl():String
    private external fun prodSocketBaseUrl():String
    private external fun devSocketBaseUrl():String
    external fun gn():String
    private external fun devBaseUrlMobileWeb(): String
    private external fun devFaqBaseUrlMobileWeb(): String
    private external fun stagingBaseUrlMobileWeb(): String
    private external fun prodBaseUrlMobileWeb(): String
    private external fun devBaseUrlHotel(): String
    private external fun stagingBaseUrlHotel(): String
    private external fun prodBaseUrlHotel(): String
    private external fun cloudAkeederProd(): String
    private external fun cloudAkeederDev(): String
    private external fun geStaticMapUrl(): String

    init {
        System.loadLibrary("api-keys")
    }

    /**
     * This is the single switch for every environment-dependent value below, and it is fixed at
     * build time.
     */
    val flyAkeedEnvironment = Environments.Prod
    /**
     * Exposes the value to Java as a static field with no getter.
     */
    @JvmField
    val tokenToBeTested = getTokenToBeTested()
    /**
     * Dev and QA share the dev URL, and any other environment, Prod included, gets the production
     * URL.
     */
    val baseUrl = when (flyAkeedEnvironment) {
        Environments.Dev -> {
            devBaseUrl()
        }
        Environments.QA -> {
            devBaseUrl()
        }
        Environments.Staging -> {
            stagingBaseUrl()
        }
        else -> {
            productionBaseUrl()
        }
    }
    /**
     * Only the else branch reaches the production socket URL, while Dev, Staging and QA all read
     * the dev one.
     */
    val baseUrlSockets = when (flyAkeedEnvironment) {
        Environments.Dev -> {
            devSocketBaseUrl()
        }
        Environments.Staging -> {
            devSocketBaseUrl()
        }
        Environments.QA -> {
            devSocketBaseUrl()
        }
        else -> {
            prodSocketBaseUrl()
        }
    }

    val baseUrlMobileWeb = when (flyAkeedEnvironment) {
        Environments.Dev -> {
            devBaseUrlMobileWeb()
        }
        Environments.QA -> {
            devBaseUrlMobileWeb()
        }
        Environments.Staging -> {
            stagingBaseUrlMobileWeb()
        }
        else -> {
            prodBaseUrlMobileWeb()
        }
    }

    /**
     * Only Dev and QA use a FAQ-specific getter, while Staging and production reuse the mobile-web
     * getters.
     */
    val baseFaqUrl = when (flyAkeedEnvironment) {
        Environments.Dev -> {
            devFaqBaseUrlMobileWeb()
        }
        Environments.QA -> {
            devFaqBaseUrlMobileWeb()
        }
        Environments.Staging -> {
            stagingBaseUrlMobileWeb()
        }
        else -> {
            prodBaseUrlMobileWeb()
        }
    }

    val baseUrlHotels = when (flyAkeedEnvironment) {
        Environments.Dev -> {
            devBaseUrlHotel()
        }
        Environments.QA -> {
            devBaseUrlHotel()
        }
        Environments.Staging -> {
            stagingBaseUrlHotel()
        }
        else -> {
            prodBaseUrlHotel()
        }
    }

    /**
     * With no Staging case, Staging falls through to the production URL.
     */
    val baseUrlCloudAkeeder = when (flyAkeedEnvironment) {
        Environments.Dev -> {
            cloudAkeederDev()
        }
        Environments.QA -> {
            cloudAkeederDev()
        }
        else -> {
            cloudAkeederProd()
        }
    }

    /**
     * These are fixed strings rather than native lookups: Dev and QA get one code and every other
     * environment gets the other.
     */
    val nationalityAndResidenceCode = when (flyAkeedEnvironment) {
        Environments.Dev -> {
            "195"
        }
        Environments.QA -> {
            "195"
        }
        else -> {
            "129"
        }
    }

    @JvmField
    val staticMapBaseUrl = geStaticMapUrl()
    /**
     * Dev and QA get 5000 and all others get 120, so under Prod the value is 120.
     */
    val TIME_OUT_DURATION_IN_SECONDS = when (flyAkeedEnvironment) {
        Environments.Dev -> {
            5000L
        }
        Environments.QA -> {
            5000L
        }
        else -> {
            120L
        }
    }

    /**
     * Being const, this value is inlined into its callers at compile time, so changing it means
     * recompiling them.
     */
    const val isTestUserToken = false
}
