package io.github.galvotra.profinetplusplus.data.model

/**
 * TraceFrame
 *
 * One request/response pair captured from a PLC connection.
 *
 * equals/hashCode are overridden to compare by [id] only, without byte-content comparison.
 */
data class TraceFrame(
    val id: Long = System.nanoTime(),
    val timestamp: Long = System.currentTimeMillis(),
    val ip: String = "",
    val port: Int = 102,
    val localPort: Int = 0,
    val requestBytes: ByteArray? = null,
    val responseBytes: ByteArray? = null,
    val latencyMs: Long = 0L,
    val isError: Boolean = false,
    val errorMessage: String? = null
) {
    /**
     * ByteArray fields would otherwise compare by reference. copy() keeps the id, so a copy with
     * changed bytes still equals the original.
     */
    override fun equals(other: Any?): Boolean =
        other is TraceFrame && id == other.id
    override fun hashCode(): Int = id.hashCode()

    /**
     * An error frame never counts as a success, even if it has response bytes.
     */
    val isSuccess: Boolean get() = !isError && responseBytes != null
}
