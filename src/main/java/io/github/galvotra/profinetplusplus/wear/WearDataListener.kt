/*
 * Turns changed data items at /profinet/values into WearReading lists and passes each list, with
 * its timestamp, to the current WearViewModel instance. Each DataMap holds parallel arrays with
 * one entry per reading. Names, values and units must be present, while missing ids and flags fall
 * back to blanks or false.
 */
package io.github.galvotra.profinetplusplus.wear

import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.WearableListenerService

/**
 * Receives DataItem updates pushed from the phone at /profinet/values.
 * Runs on WearableListenerService background thread.
 */
class WearDataListener : WearableListenerService() {

    override fun onDataChanged(events: DataEventBuffer) {
        for (event in events) {
            // Deletions are skipped, so removing the data item never clears readings through this
            // method.
            if (event.type != DataEvent.TYPE_CHANGED) continue
            val item = event.dataItem
            if (item.uri.path != "/profinet/values") continue

            val map = DataMapItem.fromDataItem(item).dataMap
            // If any of the three required arrays is missing, the whole event is skipped instead
            // of building partial readings.
            val names = map.getStringArray("names") ?: continue
            val values = map.getStringArray("values") ?: continue
            val units = map.getStringArray("units") ?: continue
            val deviceIds = map.getStringArray("deviceIds") ?: Array(names.size) { "" }
            val moduleIds = map.getStringArray("moduleIds") ?: Array(names.size) { "" }
            val writableBytes = map.getByteArray("writable") ?: ByteArray(names.size)
            val boolBytes = map.getByteArray("isBoolean") ?: ByteArray(names.size)
            // Flags arrive as one byte per reading, and getOrElse covers short arrays: with three
            // names and a two-byte writable array, the third reading is not writable.
            val writableArr = BooleanArray(names.size) { i -> writableBytes.getOrElse(i) { 0 }.toInt() != 0 }
            val boolArr = BooleanArray(names.size) { i -> boolBytes.getOrElse(i) { 0 }.toInt() != 0 }
            // Uses the receive time when the sender gives no timestamp.
            val timestamp = map.getLong("timestamp", System.currentTimeMillis())

            // The names array sets the count: a shorter values array gives the dash placeholder
            // for the missing entries.
            val readings = names.indices.map { i ->
                WearReading(
                    name = names.getOrElse(i) { "" },
                    value = values.getOrElse(i) { "–" },
                    unit = units.getOrElse(i) { "" },
                    deviceId = deviceIds.getOrElse(i) { "" },
                    moduleId = moduleIds.getOrElse(i) { "" },
                    writable = writableArr.getOrElse(i) { false },
                    isBoolean = boolArr.getOrElse(i) { false }
                )
            }
            // Readings are dropped while instance is null.
            WearViewModel.instance?.updateReadings(readings, timestamp)
        }
    }
}
