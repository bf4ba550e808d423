// Stand-in for the Wearable Data Layer of Google Play services (not the real library): the
// real one needs Play services and a paired phone. Only the members this project calls.
package com.google.android.gms.wearable;

import android.net.Uri;

/** A data item at wear://<node id><path>, carrying a DataMap. */
public final class DataItem {
    private final Uri uri;
    final DataMap dataMap;

    DataItem(Uri uri, DataMap dataMap) {
        this.uri = uri;
        this.dataMap = dataMap;
    }

    public Uri getUri() {
        return uri;
    }
}
