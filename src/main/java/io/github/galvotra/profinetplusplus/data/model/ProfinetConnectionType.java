/*
 * Lists ways of reaching a device, each pairing a display label with a default port number;
 * entries exposes all constants in declaration order.
 */
package io.github.galvotra.profinetplusplus.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Hardware interface / connection type used to reach the PROFINET device.
 */
public enum ProfinetConnectionType {

    /**
     * The first three labels repeat their port in text, so changing one of those port numbers also
     * means editing its label.
     */
    S7_TCP           ("S7/ISO-on-TCP (Port 102)",         102),
    PROFINET_TCP     ("PROFINET TCP (Port 34964)",        34964),
    OPCUA_TCP        ("OPC UA (Port 4840)",               4840),
    PROFIBUS_GATEWAY ("PROFIBUS via Gateway (TCP)",       502),
    /**
     * MPI_USB is the one constant with port 0 and no TCP in its label.
     */
    MPI_USB          ("MPI/PPI via USB Adapter",          0);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String label;
    private final int defaultPort;

    ProfinetConnectionType(String label, int defaultPort) {
        this.label       = label;
        this.defaultPort = defaultPort;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getDefaultPort() {
        return defaultPort;
    }

    public final String getLabel() {
        return label;
    }
}
