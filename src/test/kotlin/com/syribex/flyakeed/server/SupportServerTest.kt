package com.syribex.flyakeed.server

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

/** The support chat's host calls: a sent message comes back as the host's copy and is listed; ratings are checked. */
@RunWith(RobolectricTestRunner::class)
class SupportServerTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    private val http = OkHttpClient()

    @Test
    fun sentMessageIsEchoedAsChatMessageAndListed() {
        val echoes = ArrayBlockingQueue<JSONObject>(1)
        val socket = IO.socket(ApiLibrary.baseUrlSockets)
        socket.on("chat_message") { echoes.add(JSONObject(it[0].toString())) }
        socket.on(Socket.EVENT_CONNECT) {
            socket.emit("login", JSONObject().put("token", FlyAkeedServerTest.TOKEN), Ack {
                socket.emit("message_support", JSONObject().put("message", "Hello").put("date_created", "2030-01-01T10:00:00.000Z"), Ack { })
            })
        }
        socket.connect()
        try {
            val echo = echoes.poll(20, TimeUnit.SECONDS)!!
            assertEquals("Hello", echo.getString("message"))
            assertEquals("2030-01-01T10:00:00.000Z", echo.getString("date_created"))
        } finally {
            socket.disconnect()
        }
        val listed = http.newCall(Request.Builder().url(ApiLibrary.baseUrlSockets + "api/messages?offset=0&limit=45&filter=all&sort=desc")
            .header("Authorize", FlyAkeedServerTest.TOKEN).build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        assertEquals("Hello", listed.getAsJsonObject("data").getAsJsonArray("messages")[0].asJsonObject["message"].asString)
    }

    @Test
    fun ratingNeedsAKnownTokenAndARate() {
        fun rate(token: String, rate: String) = http.newCall(Request.Builder().url(ApiLibrary.baseUrl + "care_rating/submit")
            .header("Authorize", token).post(FormBody.Builder().add("rate", rate).add("platform", "mobile_android").add("admin_id", "7").build()).build())
            .execute().use { it.code }
        assertEquals(200, rate(FlyAkeedServerTest.TOKEN, "great"))
        assertEquals(422, rate(FlyAkeedServerTest.TOKEN, ""))
        assertEquals(401, rate("expired", "great"))
    }

    @Test
    fun notificationsAreListedForTheUserAndMarkedSeenOverTheSocket() {
        fun seen() = http.newCall(Request.Builder().url(ApiLibrary.baseUrl + "user/notifications").header("Authorize", FlyAkeedServerTest.TOKEN).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonArray("data")[0].asJsonObject["seen"].asString }
        assertEquals("0", seen())
        val acks = ArrayBlockingQueue<JSONObject>(1)
        val socket = IO.socket(ApiLibrary.baseUrlSockets)
        socket.on(Socket.EVENT_CONNECT) {
            socket.emit("login", JSONObject().put("token", FlyAkeedServerTest.TOKEN), Ack {
                socket.emit("seen_notification", JSONObject().put("user_notification_id", org.json.JSONArray().put("un1")).put("platform", "mobile_android"),
                    Ack { ack -> acks.add(ack[0] as JSONObject) })
            })
        }
        socket.connect()
        try {
            assertEquals(false, acks.poll(20, TimeUnit.SECONDS)!!.getBoolean("error"))
        } finally {
            socket.disconnect()
        }
        assertEquals("1", seen())
    }
}
