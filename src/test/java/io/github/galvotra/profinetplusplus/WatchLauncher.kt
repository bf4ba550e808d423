package io.github.galvotra.profinetplusplus

import io.github.galvotra.profinetplusplus.wear.ProfinetWearActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the watch app: mvn -q test -Dtest=WatchLauncher [-Dreadings=FILE] (not in the default
 * test run). With FILE, its readings first arrive as the phone's data item would push them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatchLauncher {
    @Test
    fun launch() {
        Robolectric.buildActivity(ProfinetWearActivity::class.java).setup().use { controller ->
            System.getProperty("readings")?.let { pushReadings(File(it).readText()) }
            show(controller.get(), "watch")
        }
    }
}
