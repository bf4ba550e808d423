/*
 * Lists the three data directions, Input, Output and Bidirectional, each carrying a display label
 * returned by getLabel; entries exposes them in declaration order.
 */
package io.github.galvotra.profinetplusplus.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProfinetIoType {
    INPUT("Input"),
    OUTPUT("Output"),
    BIDIRECTIONAL("Bidirectional");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String label;

    ProfinetIoType(String label) { this.label = label; }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getLabel() {
        return label;
    }
}
