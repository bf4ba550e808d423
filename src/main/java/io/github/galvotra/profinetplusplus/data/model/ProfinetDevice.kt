/*
 * Immutable device configuration where every field has a default, so ProfinetDevice() alone builds
 * a complete record.
 */
package io.github.galvotra.profinetplusplus.data.model

import java.util.UUID

data class ProfinetDevice(
    val id: String = UUID.randomUUID().toString(),
    val name: String = "",
    val description: String = "",
    val ip: String = "192.168.1.1",
    val port: Int = 102,
    val nameOfStation: String = "",
    val vendorId: Int = 0,
    val deviceId: Int = 0,
    val rack: Int = 0,
    val slot: Int = 1,
    val stationAddress: Int = 2,
    val gsdFileName: String = "",
    val usbDeviceIndex: Int = 0,
    val connectionType: ProfinetConnectionType = ProfinetConnectionType.S7_TCP,
    val modules: List<ProfinetModule> = emptyList()
)
