/*
 * Exercises PreferencesUtil through the app singleton. It covers the saved session and the
 * currency derived from it, the stored departure route, the care badge counter and the message it
 * clears, and cached business-trip choices saved with null parts. It also covers the notification
 * id counter. The @After hook signs out so that a logged user never carries over into the next
 * test.
 */
package com.syribex.flyakeed.utils

import com.google.gson.Gson
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.UserProfile
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.RealmModels.CountryRoute
import com.syribex.flyakeed.Socketing.AkeedCareSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesUtilTest {
    /**
     * The cast is needed because saveLoggedUser is defined on FlyAkeedApp.
     */
    private val app = RuntimeEnvironment.getApplication() as FlyAkeedApp
    private val prefs = PreferencesUtil.getInstance(app)

    @After
    fun signOut() = prefs.setUserLogged(false)

    @Test
    fun theSavedSessionIsReadBackUntilSignOut() {
        val user = Gson().fromJson("""{"userid":"1001","token":"fa-token-1001","userProfile":{"data":{"currency":"usd"}}}""", LoginOtpResponse.User::class.java)
        app.saveLoggedUser(user)

        assertEquals("fa-token-1001", prefs.loggedUser!!.token)
        // The profile's lower-case usd is read back as USD.
        assertEquals("USD", prefs.userCurrency)
        // a user kept before a profile came reads the default currency
        app.saveLoggedUser(Gson().fromJson("""{"userid":"1001","token":"fa-token-1001"}""", LoginOtpResponse.User::class.java))
        assertEquals("SAR", prefs.userCurrency)

        // Signing out drops the user, and the currency falls back to SAR.
        prefs.setUserLogged(false)
        assertNull(prefs.loggedUser)
        assertEquals("SAR", prefs.userCurrency)
    }

    @Test
    fun storedValuesAndCountersKeepTheirRules() {
        prefs.setCountryRouteFrom(Gson().fromJson("""{"code":"JED","name":"King Abdulaziz"}""", CountryRoute::class.java))
        assertEquals("JED", prefs.countryRouteFrom!!.code)

        prefs.saveAkeedCareBadgeCount(4)
        // 4 saved plus one increment gives 5.
        prefs.incrementAkeedCareBadgeCount()
        assertEquals(5, prefs.akeedCareBadgeCount)
        AkeedCareSocket.messageNotif = "Hello\n"
        // Clearing resets the count to 0 and also empties AkeedCareSocket.messageNotif.
        prefs.clearAkeedCareBadgeCount()
        assertEquals(0, prefs.akeedCareBadgeCount)
        assertEquals("", AkeedCareSocket.messageNotif)

        // a business search kept with no company and no purpose chosen reads back empty ones
        prefs.saveCacheCompanyAndPurposeSelected(null, null)
        // Saving with null inputs still reads back objects, but their corp_id and _id are null.
        assertEquals(listOf(null, null), listOf(prefs.cacheCompanySelected.corp_id, prefs.cachePurposeOfFlightSelected._id))
        // a hotel stay kept with a purpose but no company chosen is no business trip
        prefs.saveCacheCompanyAndPurposeSelectedForHotel(null, Gson().fromJson("""{"_id":"p1","name":"Training"}""", UserProfile.PurposeType::class.java))
        // A purpose without a company does not make the hotel stay a business trip.
        assertFalse(prefs.isBusinessTripHotel)

        val id = prefs.osNewNotificationId
        // Each read hands out a new id that is one greater than the last, e.g. 7 then 8.
        assertEquals(id + 1, prefs.osNewNotificationId)
    }
}
