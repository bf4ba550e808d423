/*
 * Robolectric tests of the watch side. Readings are fed in through pushReadings as the phone's
 * data item would arrive, and results are checked on the screen, in WearViewModel and in the
 * messages PairedPhone records. The full payload holds a non-writable temperature, a writable
 * boolean pump reading TRUE and a writable boolean valve reading 0, spread over two devices.
 */
package io.github.galvotra.profinetplusplus.wear

import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.PairedPhone
import io.github.galvotra.profinetplusplus.pushReadings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WearTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val full = """{"names":["Temperatur","Pumpe","Ventil"],"values":["21.5","TRUE","0"],
        "units":["°C","",""],"deviceIds":["d1","d1","d2"],"moduleIds":["m1","m2","m3"],
        "writable":[false,true,true],"isBoolean":[false,true,true],"timestamp":1700000000000}"""

    /**
     * PairedPhone keeps its nodes and messages in static lists, so each test starts with no node
     * connected and no message received.
     */
    @Before
    fun disconnect() = PairedPhone.reset()

    @Test
    fun screenWaitsThenShowsPushedReadings() {
        Robolectric.buildActivity(ProfinetWearActivity::class.java).setup().use {
            compose.onNodeWithText("Warte auf Daten vom Telefon …").assertIsDisplayed()
            pushReadings(full)
            compose.onNodeWithText("Temperatur: 21.5 °C").assertIsDisplayed()
            // The pump's empty unit is trimmed away, so this exact match has no trailing space.
            compose.onNodeWithText("Pumpe: TRUE").assertIsDisplayed()
            compose.onNodeWithText("Aktualisiert", substring = true).assertIsDisplayed()
            compose.onNodeWithText("Warte auf Daten vom Telefon …").assertDoesNotExist()
        }
    }

    @Test
    fun listenerParseRules() {
        val model = WearViewModel()
        // A different path, a deleted event, or any one of names, values or units renamed away
        // each leaves the readings empty.
        pushReadings(full, path = "/profinet/other")
        pushReadings(full, type = DataEvent.TYPE_DELETED)
        for (required in listOf("names", "values", "units")) pushReadings(full.replace("\"$required\"", "\"x\""))
        assertEquals(emptyList<WearReading>(), model.readings.value)

        val before = System.currentTimeMillis()
        // Short arrays are filled in: B has no value and gets "–" with default ids and flags, and
        // A's absent moduleIds and isBoolean become "" and false.
        pushReadings("""{"names":["A","B"],"values":["1"],"units":["V","A"],"deviceIds":["d"],"writable":[true]}""")
        assertEquals(
            listOf(WearReading("A", "1", "V", "d", "", true, false), WearReading("B", "–", "A")),
            model.readings.value
        )
        // lastUpdated is taken from the clock when the push arrives, even though this payload has
        // no timestamp key.
        assertTrue(model.lastUpdated.value in before..System.currentTimeMillis())

        // Once the instance is cleared, pushes no longer reach this model, so it keeps its two
        // readings.
        WearViewModel.instance = null
        pushReadings(full)
        assertEquals(2, model.readings.value.size)
    }

    @Test
    fun toggleAsksThenWritesInvertedValueToEveryNode() {
        Robolectric.buildActivity(ProfinetWearActivity::class.java).setup().use {
            pushReadings(full)
            // An exact text match finds the "Umschalten" button rather than the "Pumpe
            // umschalten?" prompt. Idling the main looper runs the send's queued main-thread work
            // before the messages are read.
            fun toggle(reading: String, button: String) {
                compose.onNodeWithText(reading).performClick()
                compose.onNodeWithText("Umschalten").assertIsDisplayed()
                compose.onNodeWithText(button).performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }
            toggle("Pumpe: TRUE", "Umschalten")
            // With no node connected, the write reaches nobody.
            assertEquals(emptyList<PairedPhone.Message>(), PairedPhone.messages())

            PairedPhone.connect("n1")
            PairedPhone.connect("n2")
            toggle("Pumpe: TRUE", "Abbrechen")
            assertEquals(emptyList<PairedPhone.Message>(), PairedPhone.messages())
            toggle("Pumpe: TRUE", "Umschalten")
            toggle("Ventil: 0", "Umschalten")
            // Each confirmed toggle goes to every connected node in connect order: TRUE sends [0]
            // and 0 sends [1].
            val sent = PairedPhone.messages().map { Triple(it.nodeId, it.path, String(it.data)) }
            val off = """{"deviceId":"d1","moduleId":"m2","values":[0]}"""
            val on = """{"deviceId":"d2","moduleId":"m3","values":[1]}"""
            assertEquals(
                listOf(Triple("n1", "/profinet/write", off), Triple("n2", "/profinet/write", off),
                    Triple("n1", "/profinet/write", on), Triple("n2", "/profinet/write", on)),
                sent
            )
            compose.onNodeWithText("Temperatur: 21.5 °C").performClick()
            // The temperature is not writable, so tapping it opens no prompt.
            compose.onNodeWithText("Umschalten").assertDoesNotExist()
        }
    }
}
