package io.github.galvotra.profinetplusplus.data.model;

import jb.a_2;

import x9.c_2;

public enum ProfinetIoType {
    /**
     * Labels are display text only. The constant names are the identifiers.
     */
    INPUT("Input"),
    OUTPUT("Output"),
    BIDIRECTIONAL("Bidirectional");

    private static final a_2 $ENTRIES = c_2.r(values());
    private final String label;

    ProfinetIoType(String label) { this.label = label; }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return label;
    }
}
