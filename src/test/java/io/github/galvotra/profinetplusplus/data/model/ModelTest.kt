/*
 * Unit tests for the data model's rules: address labels per area, byte sizes, default widgets, the
 * figures DiagStats derives, TraceFrame equality and success, and enum helpers. Values are built
 * with named arguments and copy, so any field not named keeps its default.
 */
package io.github.galvotra.profinetplusplus.data.model

import io.github.galvotra.profinetplusplus.data.model.ProfinetArea.*
import io.github.galvotra.profinetplusplus.data.model.ProfinetDataType.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelTest {
    @Test
    fun addressLabelForEveryArea() {
        val bool = ProfinetModule(dbNumber = 3, byteOffset = 4, bitOffset = 5, dataType = BOOL)
        val word = bool.copy(dataType = WORD)
        // Data blocks, inputs, outputs and merkers add the bit only for BOOL, so the WORD copy
        // drops bit offset 5, and timers and counters show only the byte even for BOOL.
        assertEquals("DB3.DBB4.5", bool.addressLabel())
        assertEquals("DB3.DBB4", word.addressLabel())
        assertEquals("I4.5", bool.copy(area = INPUT).addressLabel())
        assertEquals("I4", word.copy(area = INPUT).addressLabel())
        assertEquals("Q4.5", bool.copy(area = OUTPUT).addressLabel())
        assertEquals("Q4", word.copy(area = OUTPUT).addressLabel())
        assertEquals("M4.5", bool.copy(area = MERKER).addressLabel())
        assertEquals("M4", word.copy(area = MERKER).addressLabel())
        assertEquals("T4", bool.copy(area = TIMER).addressLabel())
        assertEquals("C4", bool.copy(area = COUNTER).addressLabel())
        val record = ProfinetModule(area = RECORD, slot = 2, subslot = 3, recordIndex = 0xAB)
        // The record index prints as upper-case hex padded to at least four digits, so 0xAB gives
        // 0x00AB, while 0x1F2A3 keeps all five digits.
        assertEquals("Slot2/Sub3/Idx0x00AB", record.addressLabel())
        assertEquals("Slot2/Sub3/Idx0x1F2A3", record.copy(recordIndex = 0x1F2A3).addressLabel())
    }

    @Test
    fun dataSizeAndWidgetType() {
        assertEquals(10, ProfinetModule(dataType = STRING, arraySize = 10).dataSizeBytes())
        assertEquals(7, ProfinetModule(dataType = RAW, arraySize = 7).dataSizeBytes())
        // STRING and RAW take one byte per element and LREAL takes eight, so 3 elements give 24.
        assertEquals(24, ProfinetModule(dataType = LREAL, arraySize = 3).dataSizeBytes())
        assertEquals(WidgetType.LED, ProfinetModule(dataType = BOOL).effectiveWidgetType())
        assertEquals(WidgetType.VALUE, ProfinetModule(dataType = REAL).effectiveWidgetType())
        // A widget type that is set explicitly wins over the one the data type implies.
        val gauge = ProfinetModule(dataType = BOOL, widgetType = WidgetType.GAUGE)
        assertEquals(WidgetType.GAUGE, gauge.effectiveWidgetType())
    }

    @Test
    fun diagStatsFigures() {
        // With no samples and no counts, every figure comes out as 0.
        val empty = DiagStats()
        assertEquals(0.0, empty.successRate, 0.0)
        assertEquals(0.0, empty.avgLatencyMs, 0.0)
        assertEquals(listOf(0L, 0L, 0L), listOf(empty.minLatencyMs, empty.maxLatencyMs, empty.p95LatencyMs))

        val stats = DiagStats(8, 6, 1, 1, (21L downTo 1L).toList())
        // Worked figures: 6 of 8 gives 75 percent, and the samples 1 to 21 sum to 231, so their
        // mean is 11.
        assertEquals(75.0, stats.successRate, 1e-9)
        assertEquals(2, stats.errorCount)
        assertEquals(listOf(1L, 21L), listOf(stats.minLatencyMs, stats.maxLatencyMs))
        assertEquals(11.0, stats.avgLatencyMs, 1e-9)
        // 21 * 0.95 = 19.95: index 19 of the sorted samples
        assertEquals(20L, stats.p95LatencyMs)
        // Ten samples give 10 * 0.95 = 9.5, which rounds down to index 9, the largest value, 100.
        assertEquals(100L, DiagStats(latencies = (10L..100L step 10).toList()).p95LatencyMs)
    }

    @Test
    fun traceFrameIdentityAndSuccess() {
        val frame = TraceFrame(id = 7, responseBytes = byteArrayOf(1))
        val changed = frame.copy(requestBytes = byteArrayOf(2), responseBytes = byteArrayOf(3))
        // Equality and hashCode ignore the byte arrays, so copies that differ only there are
        // equal, while a copy with another id is not.
        assertEquals(frame, changed)
        assertEquals(frame.hashCode(), changed.hashCode())
        assertNotEquals(frame, frame.copy(id = 8))
        assertTrue(frame.isSuccess)
        // Setting isError, or clearing responseBytes, each turns a successful frame into a failed
        // one.
        assertFalse(frame.copy(isError = true).isSuccess)
        assertFalse(frame.copy(responseBytes = null).isSuccess)
    }

    @Test
    fun enumRules() {
        val nonNumeric = setOf(BOOL, CHAR, STRING, RAW)
        for (type in ProfinetDataType.values()) assertEquals(type.name, type !in nonNumeric, type.isNumeric())
        // isProfibus holds for exactly PROFIBUS_GATEWAY and MPI_USB, listed in declaration order,
        // and is false for null.
        val profibus = ProfinetConnectionType.values().filter { ProfinetConnectionTypeKt.isProfibus(it) }
        assertEquals(listOf(ProfinetConnectionType.PROFIBUS_GATEWAY, ProfinetConnectionType.MPI_USB), profibus)
        assertFalse(ProfinetConnectionTypeKt.isProfibus(null))
        assertEquals(ProfinetArea.values().toList(), ProfinetArea.getEntries())
    }
}
