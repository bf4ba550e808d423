/*
 * Lists the alarm kinds; AlarmDao_Impl stores each one as its exact constant name, so renaming a
 * constant makes rows already saved unreadable.
 */
package io.github.galvotra.profinetplusplus.data.database;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AlarmType {
    VALUE_CHANGE,
    THRESHOLD_WARN,
    THRESHOLD_ALARM,
    PROFINET_DIAGNOSIS,
    CONNECTION_LOST;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
