package com.syribex.flyakeed.start

import com.syribex.flyakeed.server.FlyAkeedServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (`mvn -B test -Dtest=StartApp`): the app run as a user runs it, against the
 * server stand-in, each screen it reaches written to target/start as a PNG and a dump of its views.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    @Test
    fun start() {
        FlyAkeedServer.start()
        try {
            val start = Start(File("target/start"))
            start.startToDashboard()
            start.written.forEach { println("start: ${it.path}") }
        } finally {
            FlyAkeedServer.stop()
        }
    }
}
