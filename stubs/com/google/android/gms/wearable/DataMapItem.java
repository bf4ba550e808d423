// Stand-in for the Wearable Data Layer of Google Play services (not the real library): the
// real one needs Play services and a paired phone. Only the members this project calls.
package com.google.android.gms.wearable;

/** A data item read as its DataMap. */
public final class DataMapItem {
    private final DataMap dataMap;

    private DataMapItem(DataMap dataMap) {
        this.dataMap = dataMap;
    }

    public static DataMapItem fromDataItem(DataItem dataItem) {
        return new DataMapItem(dataItem.dataMap);
    }

    public DataMap getDataMap() {
        return dataMap;
    }
}
