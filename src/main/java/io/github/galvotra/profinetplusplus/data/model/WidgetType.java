package io.github.galvotra.profinetplusplus.data.model;

import jb.a_2;

import x9.c_2;

public enum WidgetType {
    /**
     * AUTO sits beside the concrete widget kinds as one more choice. Every new constant must
     * supply a label.
     */
    AUTO("Auto"),
    VALUE("Value"),
    LED("LED"),
    GAUGE("Gauge"),
    CHART("Chart"),
    TOGGLE("Toggle");

    private static final a_2 $ENTRIES = c_2.r(values());
    private final String label;

    WidgetType(String label) { this.label = label; }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return label;
    }
}
