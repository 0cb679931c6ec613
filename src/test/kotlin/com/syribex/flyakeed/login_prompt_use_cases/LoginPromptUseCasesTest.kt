/*
 * Tests the login pop-up's verification-code dialog view model against FlyAkeedServer, with the
 * send and verify use cases built directly on a new OkHttpClient. Each test first has the server
 * send a code through the send use case. It then sends the view model a verify event and polls the
 * main looper until the live data or the collected UI events show the answer. The server starts
 * once before the class's tests and stops after them.
 */
package com.syribex.flyakeed.login_prompt_use_cases

import androidx.lifecycle.viewModelScope
import com.syribex.flyakeed.host.awaitMain
import com.syribex.flyakeed.Libraries.ApiLibrary
import com.syribex.flyakeed.core.Resource
import com.syribex.flyakeed.login_prompt_ui.VerificationCodeDialogViewModel
import com.syribex.flyakeed.login_prompt_ui.VerificationCodeDialogViewModel.UiEvent
import com.syribex.flyakeed.login_prompt_ui.VerificationCodeEvents
import com.syribex.flyakeed.server.FlyAkeedServer
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The login pop-up's code dialog, with the use cases its module builds, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginPromptUseCasesTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = FlyAkeedServer.start()

        @AfterClass @JvmStatic
        fun stopServer() = FlyAkeedServer.stop()
    }

    /**
     * JUnit makes a new instance for each test, so each test gets fresh use cases, a fresh view
     * model and an empty events list.
     */
    private val useCases = LoginPromptUseCases.build(ApiLibrary.baseUrl, OkHttpClient())
    private val viewModel = VerificationCodeDialogViewModel(useCases.sendOtpForLogin, useCases.verifyOtpForLogin)
    private val events = mutableListOf<UiEvent>()

    private fun sendCode(): String = runBlocking {
        // last() waits for the flow to finish, so loading emissions are skipped; the cast fails if
        // the final emission is not a Success.
        val sent = useCases.sendOtpForLogin.execute("en", "+966", "0500000001", "4").last()
        (sent as Resource.Success).data.additionalData!!.otp!!
    }

    private fun verify(code: String, until: () -> Boolean) {
        // The collection is launched before the event is sent, so UI events emitted during the
        // verification land in events.
        viewModel.viewModelScope.launch { viewModel.uiEventFlow.collect { events += it } }
        viewModel.onEvent(VerificationCodeEvents.VerifyOtpForLogin("+966", "500000001", code))
        // awaitMain wants a non-null value, so takeIf turns false into null until the condition
        // holds.
        awaitMain("the verification's answer") { until().takeIf { it } }
    }

    @Test
    fun theSentCodeSignsIn() {
        val code = sendCode()
        verify(code) { viewModel.verifyOtpLiveData.value != null }
        assertEquals("fa-token-1001", viewModel.verifyOtpLiveData.value!!.user!!.token)
    }

    @Test
    fun aWrongCodeShowsTheTriesLeftAndClearsTheField() {
        // Whichever of the two codes differs from the one sent is used, so the code is wrong
        // whatever the server issued: a sent "0000" gives "1111".
        val wrong = if (sendCode() == "0000") "1111" else "0000"
        verify(wrong) { UiEvent.ClearOtpTextField in events }
        // single() also fails the test unless exactly one error was shown.
        val error = events.filterIsInstance<UiEvent.ShowError>().single()
        assertEquals("4 attempts left", error.message.asString(RuntimeEnvironment.getApplication()))
        assertTrue(viewModel.verifyOtpLiveData.value == null)
    }
}
