// Stand-in for the Wearable Data Layer of Google Play services (not the real library): the
// real one needs Play services and a paired phone. Only the members this project calls.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.List;

/** Tells which nodes are connected: those that PairedPhone has connected. */
public class NodeClient {
    public Task<List<Node>> getConnectedNodes() {
        return Tasks.forResult(PairedPhone.connectedNodes());
    }
}
