package io.github.galvotra.profinetplusplus

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Starts the phone app: mvn -q test -Dtest=PhoneLauncher (not in the default test run). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneLauncher {
    @Test
    fun launch() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { show(it.get(), "phone") }
    }
}
