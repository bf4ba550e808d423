/*
 * Immutable value holding one device's IP and MAC text, station naming and numeric identifiers.
 */
package io.github.galvotra.profinetplusplus.data.model

data class DcpDevice(
    val ip: String,
    val mac: String,
    val nameOfStation: String,
    val vendorId: Int,
    val deviceId: Int,
    val deviceRole: Int,
    val typeOfStation: String
)
