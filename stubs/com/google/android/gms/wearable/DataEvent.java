// Stand-in for the Wearable Data Layer of Google Play services (not the real library): the
// real one needs Play services and a paired phone. Only the members this project calls.
package com.google.android.gms.wearable;

/** One change of a data item: changed or deleted. */
public final class DataEvent {
    public static final int TYPE_CHANGED = 1;
    public static final int TYPE_DELETED = 2;

    private final int type;
    private final DataItem dataItem;

    DataEvent(int type, DataItem dataItem) {
        this.type = type;
        this.dataItem = dataItem;
    }

    public int getType() {
        return type;
    }

    public DataItem getDataItem() {
        return dataItem;
    }
}
