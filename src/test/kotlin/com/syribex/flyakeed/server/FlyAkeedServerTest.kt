package com.syribex.flyakeed.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syribex.flyakeed.Libraries.ApiLibrary
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The server answers at the app's own base URLs (ApiLibrary), with the shapes its models read. */
@RunWith(RobolectricTestRunner::class)
class FlyAkeedServerTest {
    companion object {
        const val TOKEN = "fa-token-1001"

        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    private val http = OkHttpClient()

    private fun call(request: Request.Builder): Pair<Int, JsonObject> =
        http.newCall(request.build()).execute().use { it.code to JsonParser.parseString(it.body!!.string()).asJsonObject }

    private fun dashboard(query: String, token: String = TOKEN) =
        call(Request.Builder().url(ApiLibrary.baseUrl + "dashboard?" + query).header("Authorize", token))

    private fun ids(answer: Pair<Int, JsonObject>) = answer.second.getAsJsonArray("upcoming").map { it.asJsonObject["bookingid"].asString }

    @Test
    fun dashboardListsOnlyUpcomingBookingsAsFilteredSortedAndPaged() {
        assertEquals(listOf("90003", "90002", "90004"), ids(dashboard("offset=false&sort=null&filter=all")))
        assertEquals(listOf("90004", "90002", "90003"), ids(dashboard("offset=false&sort=departure&filter=all")))
        assertEquals(listOf("90002"), ids(dashboard("offset=false&sort=null&filter=booked")))
        assertEquals(listOf("90004"), ids(dashboard("offset=false&sort=null&filter=error")))
        assertEquals(listOf("90004"), ids(dashboard("offset=2&sort=null&filter=all")))
        val refused = dashboard("offset=false&sort=null&filter=all", "expired")
        assertEquals(401, refused.first)
        assertEquals("00001", refused.second["code"].asString)
    }

    @Test
    fun appVersionCheckRequiresAnUpdateBelowTheMinimumVersion() {
        fun requireUpdate(version: String) = call(Request.Builder().url(ApiLibrary.baseUrl + "appversion/check")
            .post(FormBody.Builder().add("os", "android").add("version", version).build())).second["require_update"].asInt
        assertEquals(0, requireUpdate("5.6.5"))
        assertEquals(0, requireUpdate("5.10"))
        assertEquals(1, requireUpdate("5.5.9"))
    }

    @Test
    fun socketLoginAndGuestAreAnsweredAndMessagesCountUnread() {
        val acks = ArrayBlockingQueue<JSONObject>(2)
        val socket = IO.socket(ApiLibrary.baseUrlSockets)
        socket.on(Socket.EVENT_CONNECT) {
            socket.emit("login", JSONObject().put("token", TOKEN).put("type", "user"), Ack {
                acks.add(it[0] as JSONObject)
                socket.emit("guest", JSONObject().put("guest_token", ""), Ack { guest -> acks.add(guest[0] as JSONObject) })
            })
        }
        socket.connect()
        try {
            val login = acks.poll(20, TimeUnit.SECONDS)!!
            assertEquals(false, login.getBoolean("error"))
            assertEquals(1, login.getInt("unread"))
            val guestToken = acks.poll(20, TimeUnit.SECONDS)!!.getJSONObject("data").getString("guest_token")

            val messages = call(Request.Builder().url(ApiLibrary.baseUrlSockets + "api/messages?offset=0&limit=1&filter=all&sort=desc")
                .header("Authorize", TOKEN)).second.getAsJsonObject("data")
            assertEquals(listOf(2, 1, 1), listOf(messages["count"].asInt, messages["unseen"].asInt, messages.getAsJsonArray("messages").size()))
            val guest = call(Request.Builder().url(ApiLibrary.baseUrlSockets + "api/messages?offset=0&limit=15")
                .header("Authorize", guestToken)).second.getAsJsonObject("data")
            assertEquals(0, guest["count"].asInt)
        } finally {
            socket.close()
        }
    }
}
