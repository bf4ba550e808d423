/*
 * Holds one displayed value with its unit, source ids, and write and boolean flags.
 */
package io.github.galvotra.profinetplusplus.wear

data class WearReading(
    val name: String,
    val value: String,
    val unit: String,
    val deviceId: String = "",
    val moduleId: String = "",
    val writable: Boolean = false,
    val isBoolean: Boolean = false
)
