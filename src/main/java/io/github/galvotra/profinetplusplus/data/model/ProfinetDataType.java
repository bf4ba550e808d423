/*
 * Lists data types, each pairing a display label equal to its constant name with a size in bytes,
 * and classifies each one as numeric or not.
 */
package io.github.galvotra.profinetplusplus.data.model;

import java.util.Arrays;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProfinetDataType {

    BOOL    ("BOOL",     1),
    BYTE    ("BYTE",     1),
    WORD    ("WORD",     2),
    DWORD   ("DWORD",    4),
    LWORD   ("LWORD",    8),
    INT     ("INT",      2),
    DINT    ("DINT",     4),
    LINT    ("LINT",     8),
    UINT    ("UINT",     2),
    UDINT   ("UDINT",    4),
    ULINT   ("ULINT",    8),
    REAL    ("REAL",     4),
    LREAL   ("LREAL",    8),
    CHAR    ("CHAR",     1),
    /**
     * Sizes are per constant, not per value: STRING and RAW report 1 byte, like BYTE and CHAR.
     */
    STRING  ("STRING",   1),
    TIME    ("TIME",     4),
    DATE    ("DATE",     2),
    RAW     ("RAW",      1);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String label;
    private final int sizeBytes;

    ProfinetDataType(String label, int sizeBytes) {
        this.label     = label;
        this.sizeBytes = sizeBytes;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getLabel() {
        return label;
    }

    public final int getSizeBytes() {
        return sizeBytes;
    }

    /**
     * Builds a fresh list of the four non-numeric types on each call and returns true for every
     * other constant; for example, TIME and DATE give true, while BOOL gives false.
     */
    public final boolean isNumeric() {
        return !Arrays.asList(BOOL, CHAR, STRING, RAW).contains(this);
    }
}
