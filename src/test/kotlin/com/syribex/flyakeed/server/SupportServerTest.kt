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

    @Test
    fun replyAndUploadOnTheSocketHostAreKeptAsTheUsersMessages() {
        fun post(path: String, body: okhttp3.RequestBody, token: String = FlyAkeedServerTest.TOKEN) = http.newCall(Request.Builder()
            .url(ApiLibrary.baseUrlSockets + path).header("Authorize", token).post(body).build()).execute().use { it.code to it.body!!.string() }
        val reply = post("api/message/csr", FormBody.Builder().add("message", "Thanks").add("date_created", "2031-01-01T10:00:00.000Z").add("message_ar", "").build())
        assertEquals(200, reply.first)
        assertEquals("Thanks", JSONObject(reply.second).getJSONObject("data").getString("message"))
        val file = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).addFormDataPart("description", "See file attached.")
            .addFormDataPart("attachment", "ticket.pdf", okhttp3.RequestBody.create(null, ByteArray(42))).build()
        val upload = JSONObject(post("api/message", file).second)
        assertEquals("ticket.pdf", upload.getString("original_filename"))
        assertEquals(42, upload.getInt("attachment_size"))
        assertEquals(401, post("api/message/csr", FormBody.Builder().add("message", "x").build(), "expired").first)
    }
}
