/*
 * Lists memory addressing areas, each pairing a display label with a one-byte area code; entries
 * exposes all constants in declaration order.
 */
package io.github.galvotra.profinetplusplus.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * PROFINET / S7 memory addressing areas.
 */
public enum ProfinetArea {

    /**
     * The cast is needed because 0x81 is 129, above the byte range, so it is stored as -127, and
     * getS7Code returns that signed value.
     */
    INPUT   ("I (Inputs)",        (byte) 0x81),
    OUTPUT  ("Q (Outputs)",       (byte) 0x82),
    MERKER  ("M (Merker)",        (byte) 0x83),
    DB      ("DB (Data Block)",   (byte) 0x84),
    /**
     * TIMER and COUNTER use codes below 0x80, so their byte values stay positive.
     */
    TIMER   ("T (Timer)",         (byte) 0x1D),
    COUNTER ("C (Counter)",       (byte) 0x1C),
    /**
     * Acyclic PROFINET record read/write.
     */
    RECORD  ("Record (Acyclic)",  (byte) 0x00);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String label;
    private final byte s7Code;

    ProfinetArea(String label, byte s7Code) {
        this.label  = label;
        this.s7Code = s7Code;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getLabel() {
        return label;
    }

    public final byte getS7Code() {
        return s7Code;
    }
}
