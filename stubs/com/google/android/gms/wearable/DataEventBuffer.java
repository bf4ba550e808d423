// Stand-in for the Wearable Data Layer of Google Play services (not the real library): the
// real one needs Play services and a paired phone. Only the members this project calls.
package com.google.android.gms.wearable;

import java.util.Iterator;
import java.util.List;

/** The data events handed to WearableListenerService.onDataChanged in one call. */
public final class DataEventBuffer implements Iterable<DataEvent> {
    private final List<DataEvent> events;

    DataEventBuffer(List<DataEvent> events) {
        this.events = events;
    }

    @Override
    public Iterator<DataEvent> iterator() {
        return events.iterator();
    }
}
