package io.github.galvotra.profinetplusplus.data.model

import java.util.UUID

/**
 * ProfinetModule
 *
 * Represents a single readable/writable data point from a PLC.
 * For S7: maps to a Data Block (DB) number, byte offset, and data type.
 * For Profinet: maps to slot/subslot index and data record index.
 */
data class ProfinetModule(
    val id: String = UUID.randomUUID().toString(),
    val name: String = "",
    val description: String = "",

    // --- S7 Addressing ---
    val area: ProfinetArea = ProfinetArea.DB,
    val dbNumber: Int = 1,           // Data Block number (S7)
    val byteOffset: Int = 0,         // Byte address within the block
    val bitOffset: Int = 0,          // Bit index for BOOL types
    val arraySize: Int = 1,          // Number of elements if it's an array (1 = scalar)

    // --- Profinet Addressing ---
    val slot: Int = 0,
    val subslot: Int = 1,
    val recordIndex: Int = 0,        // Index for Profinet record reads/writes

    // --- Data interpretation ---
    val dataType: ProfinetDataType = ProfinetDataType.WORD,
    val ioType: ProfinetIoType = ProfinetIoType.INPUT,
    val scale: Double = 1.0,
    val offset: Double = 0.0,
    val unit: String = "",           // e.g. "°C", "bar", "RPM"

    // --- Widget configuration ---
    val widgetType: WidgetType = WidgetType.AUTO,
    val gaugeMin: Double = 0.0,
    val gaugeMax: Double = 100.0,
    val thresholdWarn: Double? = null,
    val thresholdAlarm: Double? = null,
    val alarmOnChange: Boolean = false
) {
    /** Human-readable address string, e.g. "DB1.DBB4" or "Slot0/Sub1/Idx0x0000" */
    fun addressLabel(): String = when (area) {
        // Only BOOL gets a ".bit" suffix, e.g. DB1.DBB4.3; every other type ignores bitOffset in
        // the label.
        ProfinetArea.DB      -> "DB$dbNumber.DBB$byteOffset${if (dataType == ProfinetDataType.BOOL) ".$bitOffset" else ""}"
        ProfinetArea.INPUT   -> "I$byteOffset${if (dataType == ProfinetDataType.BOOL) ".$bitOffset" else ""}"
        ProfinetArea.OUTPUT  -> "Q$byteOffset${if (dataType == ProfinetDataType.BOOL) ".$bitOffset" else ""}"
        ProfinetArea.MERKER  -> "M$byteOffset${if (dataType == ProfinetDataType.BOOL) ".$bitOffset" else ""}"
        // Timers and counters use byteOffset as their number and ignore dataType and bitOffset.
        ProfinetArea.TIMER   -> "T$byteOffset"
        ProfinetArea.COUNTER -> "C$byteOffset"
        // recordIndex is printed as at least four uppercase hex digits, e.g. 16 gives "Idx0x0010".
        ProfinetArea.RECORD  -> "Slot$slot/Sub$subslot/Idx0x" + "%04X".format(recordIndex)
    }

    /** Returns how many bytes this module reads from the PLC */
    fun dataSizeBytes(): Int = when (dataType) {
        // For STRING and RAW, arraySize is the byte count itself, so the type's per-element size
        // is not applied.
        ProfinetDataType.STRING -> arraySize
        ProfinetDataType.RAW    -> arraySize
        else                    -> dataType.sizeBytes * arraySize
    }

    /** Resolved widget type: if AUTO, pick based on data type */
    fun effectiveWidgetType(): WidgetType = if (widgetType != WidgetType.AUTO) widgetType else when (dataType) {
        // Only an AUTO setting is resolved here; an explicit widget type is returned unchanged.
        ProfinetDataType.BOOL -> WidgetType.LED
        else -> WidgetType.VALUE
    }
}
