/*
 * Read-only transaction counters and latency samples; rates, totals and latency summaries are
 * recomputed on every access and return zero when empty.
 */
package io.github.galvotra.profinetplusplus.data.model

data class DiagStats(
    val totalTransactions: Int    = 0,
    val successCount: Int         = 0,
    val timeoutCount: Int         = 0,
    val otherErrorCount: Int      = 0,
    val latencies: List<Long>     = emptyList(),
) {
    /**
     * As a percentage: 45 successes of 50 gives 90.0.
     */
    val successRate: Double
        get() = if (totalTransactions == 0) 0.0
                else successCount.toDouble() / totalTransactions * 100.0

    val errorCount: Int
        get() = timeoutCount + otherErrorCount

    val minLatencyMs: Long
        get() = latencies.minOrNull() ?: 0L

    val maxLatencyMs: Long
        get() = latencies.maxOrNull() ?: 0L

    val avgLatencyMs: Double
        get() = if (latencies.isEmpty()) 0.0 else latencies.average()

    val p95LatencyMs: Long
        get() {
            if (latencies.isEmpty()) return 0L
            val sorted = latencies.sorted()
            // The index is floor(size × 0.95), so 20 samples pick sorted[19] and 10 samples pick
            // sorted[9], the largest.
            return sorted[(sorted.size * 0.95).toInt().coerceAtMost(sorted.size - 1)]
        }
}
