/*
 * Robolectric tests that start MainActivity and check what its start-up does with the
 * profinet_prefs file. They check that the theme mode and MQTT flag are loaded into AppSettings,
 * that a language tag is stored, that the alarm channel is created, and that the context and
 * activity are registered. The theme checks draw the window natively and average one pixel near
 * the bottom right corner: below 0x40 counts as dark and above 0xC0 as light.
 */
package io.github.galvotra.profinetplusplus

import android.app.NotificationManager
import android.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.AppContext
import common.ActivityRegistry
import common.AppSettings
import common.ThemeMode
import io.github.galvotra.profinetplusplus.wear.R as WearR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import ui.MainViewModel

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Mode 0 is Context.MODE_PRIVATE, and values written here before buildActivity are what the
     * activity loads.
     */
    private val prefs = app.getSharedPreferences("profinet_prefs", 0)

    /** Starts MainActivity and gives the brightness of its screen's bottom right corner. */
    private fun startAndReadBrightness(check: (MainActivity) -> Unit = {}): Int =
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            check(controller.get())
            val bitmap = screenshot(controller.get())
            // The mean of the three channels lies between 0 and 255; for example, a pixel of (18,
            // 18, 18) reads as 18, which counts as dark.
            val pixel = bitmap.getPixel(bitmap.width - 2, bitmap.height - 2)
            (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3
        }

    @Test
    fun startsWithStoredSettingsAndShowsItsScreen() {
        // commit() writes synchronously, so the stored values are in place before the activity
        // starts.
        prefs.edit().putString("theme_mode", "DARK").putBoolean("mqtt_enabled", true).commit()
        val brightness = startAndReadBrightness { activity ->
            assertEquals(ThemeMode.DARK, AppSettings.themeMode.value)
            assertEquals(true, AppSettings.mqttEnabled.value)
            assertEquals(ThemeMode.DARK, (activity.viewModel.value as MainViewModel).themeMode.value)
            val channel = app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("profinet_alarms")
            assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
            assertSame(app, AppContext.applicationContext)
            assertTrue(activity in ActivityRegistry.activities)
            compose.onNodeWithText("PROFINET Field Devices").assertIsDisplayed()
            // wear/R.java's fixed ids are those that public.xml pins
            assertEquals("PROFINET Field Devices", activity.getString(WearR.string.app_name))
            // Both R classes must give Theme_ProfinetWear the same id.
            assertEquals(R.style.Theme_ProfinetWear, WearR.style.Theme_ProfinetWear)
        }
        assertTrue("dark screen: $brightness", brightness < 0x40)
    }

    @Test
    fun screenFollowsThemeMode() {
        prefs.edit().putString("theme_mode", "SYSTEM").commit()
        assertTrue(startAndReadBrightness() > 0xC0)
        // The night qualifier stays in effect for the rest of this test, so the LIGHT start below
        // runs in night mode and shows that LIGHT overrides it.
        RuntimeEnvironment.setQualifiers("+night")
        assertTrue(startAndReadBrightness() < 0x40)
        prefs.edit().putString("theme_mode", "LIGHT").commit()
        assertTrue(startAndReadBrightness() > 0xC0)
    }

    @Test
    fun languageDefaultsToTheDevice() {
        // With no stored tag, start-up writes the device's language, en here. After the tag is
        // removed and the device is switched to de, de is stored, and a stored fr is left as it
        // is.
        Robolectric.buildActivity(MainActivity::class.java).setup().close()
        assertEquals("en", prefs.getString("language", null))
        prefs.edit().remove("language").commit()
        RuntimeEnvironment.setQualifiers("de")
        Robolectric.buildActivity(MainActivity::class.java).setup().close()
        assertEquals("de", prefs.getString("language", null))
        prefs.edit().putString("language", "fr").commit()
        Robolectric.buildActivity(MainActivity::class.java).setup().close()
        assertEquals("fr", prefs.getString("language", null))
    }

    @Test
    fun themeModeNamingNoConstantThrows() {
        prefs.edit().putString("theme_mode", "PURPLE").commit()
        // A theme_mode that names no ThemeMode constant makes start-up throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) {
            Robolectric.buildActivity(MainActivity::class.java).setup()
        }
    }
}
