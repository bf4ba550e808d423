/*
 * Watch UI in Compose that lists the readings WearViewModel publishes and lets the user invert a
 * writable boolean one. The readings and lastUpdated flows drive the list. Tapping a writable
 * boolean stores it in toConfirm, which swaps the list for a confirm prompt. Confirming calls
 * sendWriteCommand with the reading's device id, module id and inverted value, and both buttons
 * clear toConfirm to bring the list back.
 */
package io.github.galvotra.profinetplusplus.wear

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.wear.compose.foundation.lazy.ScalingLazyColumn
import androidx.wear.compose.foundation.lazy.items
import androidx.wear.compose.material.Button
import androidx.wear.compose.material.MaterialTheme
import androidx.wear.compose.material.OutlinedButton
import androidx.wear.compose.material.Text
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The watch's screen: the phone's readings, when they were last updated, or a waiting text while
 * there are none. Tapping a writable boolean reading asks before its inverted value is written.
 */
@Composable
fun WearScreen(viewModel: WearViewModel) {
    val readings by viewModel.readings.collectAsState()
    val lastUpdated by viewModel.lastUpdated.collectAsState()
    val context = LocalContext.current
    var toConfirm by remember { mutableStateOf<WearReading?>(null) }
    // Copied to a local because toConfirm is a delegated property, and Kotlin cannot smart-cast
    // one of those to non-null.
    val pending = toConfirm
    if (pending != null) {
        Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
            Text("${pending.name} umschalten?", textAlign = TextAlign.Center)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Only "1" or "true" in any case count as on, so "TRUE" sends [0], while "0",
                // "false" or any other text sends [1].
                Button(onClick = {
                    val on = pending.value == "1" || pending.value.equals("true", ignoreCase = true)
                    viewModel.sendWriteCommand(context, pending.deviceId, pending.moduleId, listOf(if (on) 0 else 1))
                    toConfirm = null
                }, content = ToggleLabel)
                OutlinedButton(onClick = { toConfirm = null }, content = CancelLabel)
            }
        }
    } else {
        ScalingLazyColumn(Modifier.fillMaxSize()) {
            // The waiting text is added only while the list is empty, and items(readings) then
            // adds nothing.
            if (readings.isEmpty()) item { Text("Warte auf Daten vom Telefon …", textAlign = TextAlign.Center) }
            items(readings) { reading ->
                val toggles = reading.writable && reading.isBoolean
                // trimEnd drops the trailing space left by an empty unit, so name "Pumpe", value
                // "TRUE" and unit "" show as "Pumpe: TRUE".
                Text(
                    "${reading.name}: ${reading.value} ${reading.unit}".trimEnd(),
                    color = if (toggles) MaterialTheme.colors.primary else Color.Unspecified,
                    modifier = Modifier.clickable(enabled = toggles) { toConfirm = reading },
                )
            }
            // 0 means nothing has arrived yet, so the time line is hidden; otherwise
            // SimpleDateFormat formats it in the device's default time zone.
            if (lastUpdated != 0L) item {
                Text("Aktualisiert " + SimpleDateFormat("HH:mm:ss", Locale.GERMANY).format(Date(lastUpdated)), fontSize = 11.sp)
            }
        }
    }
}
