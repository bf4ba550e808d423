/*
 * Lists display widget kinds, each with a label; AUTO is declared first, so it comes first in
 * entries and has ordinal 0.
 */
package io.github.galvotra.profinetplusplus.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WidgetType {
    AUTO("Auto"),
    VALUE("Value"),
    LED("LED"),
    GAUGE("Gauge"),
    CHART("Chart"),
    TOGGLE("Toggle");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String label;

    WidgetType(String label) { this.label = label; }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getLabel() {
        return label;
    }
}
