package com.syribex.flyakeed.ui.passenger

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.R
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.server.FlyAkeedServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Jobs 49-51: the passengers list (More › Passengers), adding and editing one, unlinking one from a company. */
@RunWith(RobolectricTestRunner::class)
class PassengersActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()

        const val TOKEN = "fa-token-1001"

        /** What the server holds: one call with the user's token. */
        fun server(path: String): JsonObject {
            val base = System.getenv("FLYAKEED_BASE_URL") ?: "http://127.0.0.1:18080/"
            val connection = URL(base + path).openConnection() as HttpURLConnection
            connection.setRequestProperty("Authorize", TOKEN)
            return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject
        }

        /** As the login saves a user: the sign-in answer with the profile read at that time. */
        fun signIn() {
            val user = Gson().fromJson("""{"userid":"1001","first_name":"sara","last_name":"alharbi","token":"$TOKEN",
                "userProfile":{"data":{"first_name":"sara","last_name":"alharbi","primary_email":"sara@example.com","phone_country":"+966","phone_number":"500000001","wallets":{"total":"250.00"}}}}""",
                LoginOtpResponse.User::class.java)
            FlyAkeedApp.getInstance()!!.saveLoggedUser(user)
        }
    }

    private fun rows(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map { i ->
        list.scrollToPosition(i)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.tvwName)!!.text.toString()
    }

    private fun serverNames(): List<String> =
        server("passenger").getAsJsonObject("data").getAsJsonArray("list").map { it.asJsonObject["first_name"].asString }

    @Test
    fun deletingAPassengerAfterTheConfirmationDropsItFromTheListAndTheServer() {
        signIn()
        val activity = Robolectric.buildActivity(PassengersActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PassengersActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvwPassengers)!!
        awaitMain("the three passengers") { list.adapter!!.itemCount.takeIf { it == 3 } }
        assertEquals(listOf("lina alharbi", "omar alharbi", "sara alharbi"), rows(list))

        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.btnDeletePassenger)!!.performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.delete_passenger), confirm.findViewById<TextView>(R.id.tvwDialogMessage)!!.text.toString())
        confirm.findViewById<android.view.View>(R.id.btnPositive)!!.performClick()

        awaitMain("the row dropped") { list.adapter!!.itemCount.takeIf { it == 2 } }
        assertEquals(listOf("lina alharbi", "sara alharbi"), rows(list))
        assertEquals(listOf("sara", "lina"), serverNames())
    }
}
