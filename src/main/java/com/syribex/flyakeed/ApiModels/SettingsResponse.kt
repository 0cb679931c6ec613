/*
 * Holds a settings reply made of an error flag and a Data object. Data turns its string switches
 * into Boolean feature checks and picks mobile-web landing URLs for the running environment. A
 * switch counts as on only when its trimmed text equals "1". The URL getters read isProdAvailable
 * and ApiLibrary.flyAkeedEnvironment on every call, so they follow whatever values are current at
 * that moment.
 */
package com.syribex.flyakeed.ApiModels

import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.core.Environments

class SettingsResponse {
    var error: Boolean = false

    var data = Data()

    inner class Data {
        // Every switch starts as "0", so each Boolean check below reads false until the stored
        // text changes.
        val enable_hawk = "0"

        val enable_offers = "0"

        val enable_points = "0"

        val enable_hotel = "0"

        val enable_share = "0"

        val enable_seats = "0"

        val is_prod_available = "0"

        val enable_miles = "0"

        val enable_sadad = "0"

        val enable_bank = "0"

        val enable_wallet = "0"

        val enable_corp = "0"

        val enable_promos = "0"

        val enable_fees = "0"

        val test_account = "0"

        val FA_CALL_CENTER_NUMBER = ""

        // The trim drops every char at or below space on both ends, so " 1\n" counts as on, while
        // "true", "yes" or "2" count as off.
        val isEnableHawk: Boolean
            get() = enable_hawk.trim { it <= ' ' } == "1"

        val isEnableOffers: Boolean
            get() = enable_offers.trim { it <= ' ' } == "1"

        val isEnablePoints: Boolean
            get() = enable_points.trim { it <= ' ' } == "1"

        val isEnableHotels: Boolean
            get() = enable_hotel.trim { it <= ' ' } == "1"

        val isEnablePromos: Boolean
            get() = enable_promos.trim { it <= ' ' } == "1"

        val isEnableFees: Boolean
            get() = enable_fees.trim { it <= ' ' } == "1"

        val isEnableSeats: Boolean
            get() = enable_seats.trim { it <= ' ' } == "1"

        val isProdAvailable: Boolean
            get() = is_prod_available.trim { it <= ' ' } == "1"

        val isEnableMiles: Boolean
            get() = enable_miles.trim { it <= ' ' } == "1"

        val isEnableSadad: Boolean
            get() = enable_sadad.trim { it <= ' ' } == "1"

        val isEnableWallet: Boolean
            get() = enable_wallet.trim { it <= ' ' } == "1"

        val isEnableBank: Boolean
            get() = enable_bank.trim { it <= ' ' } == "1"

        val isEnableShare: Boolean
            get() = enable_share.trim { it <= ' ' } == "1"

        val isEnableCorp: Boolean
            get() = enable_corp.trim { it <= ' ' } == "1"

        // Outside Dev, isProdAvailable picks the production host when on and the staging host when
        // off. In Dev the getter returns ApiLibrary.baseUrlMobileWeb whatever the flag says; for
        // example, Dev with is_prod_available "1" still gives baseUrlMobileWeb.
        val prodUrlExternalMobileWeb: String
            get() = if (ApiLibrary.flyAkeedEnvironment != Environments.Dev) if (isProdAvailable) "https://app.example/mobile_web_landing/" else "https://staging-a.app.example/mobile_web_landing/" else ApiLibrary.baseUrlMobileWeb

        // Makes the same choice as prodUrlExternalMobileWeb, but its staging host differs and Dev
        // falls back to ApiLibrary.baseFaqUrl.
        val prodFaqUrlExternalMobileWeb: String
            get() = if (ApiLibrary.flyAkeedEnvironment != Environments.Dev) if (isProdAvailable) "https://app.example/mobile_web_landing/" else "https://staging-b.app.example/mobile_web_landing/" else ApiLibrary.baseFaqUrl
    }
}
