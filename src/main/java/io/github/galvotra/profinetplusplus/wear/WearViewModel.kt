package io.github.galvotra.profinetplusplus.wear

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject

class WearViewModel : ViewModel() {

    private val _readings = MutableStateFlow<List<WearReading>>(emptyList())
    val readings: StateFlow<List<WearReading>> = _readings.asStateFlow()

    /**
     * Stays 0 until the first call to updateReadings.
     */
    private val _lastUpdated = MutableStateFlow(0L)
    val lastUpdated: StateFlow<Long> = _lastUpdated.asStateFlow()

    companion object {
        // Singleton reference — set when ViewModel is created, cleared when destroyed
        @Volatile
        var instance: WearViewModel? = null
    }

    init {
        // Each newly created instance replaces the previous reference, so the latest ViewModel is
        // what the companion exposes.
        instance = this
    }

    /**
     * The two flows are set one after the other, so a collector may briefly see the new readings
     * alongside the old timestamp.
     */
    fun updateReadings(readings: List<WearReading>, timestamp: Long) {
        _readings.value = readings
        _lastUpdated.value = timestamp
    }

    fun sendWriteCommand(context: Context, deviceId: String, moduleId: String, values: List<Int>) {
        val json = JSONObject().apply {
            put("deviceId", deviceId)
            put("moduleId", moduleId)
            // With deviceId "d", moduleId "m" and values [1, 2], the payload becomes
            // {"deviceId":"d","moduleId":"m","values":[1,2]}.
            put("values", JSONArray(values))
        }.toString()

        // Connected nodes are queried asynchronously, and the same payload goes to each one on
        // success; with no connected nodes, nothing is sent.
        Wearable.getNodeClient(context).connectedNodes.addOnSuccessListener { nodes ->
            for (node in nodes) {
                Wearable.getMessageClient(context)
                    .sendMessage(node.id, "/profinet/write", json.toByteArray())
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This clears the reference only if it still points here, so a newer instance stays
        // registered.
        if (instance === this) instance = null
    }
}
