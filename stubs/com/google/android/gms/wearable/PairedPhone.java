// Stand-in for the Wearable Data Layer of Google Play services (not the real library): the
// real one needs Play services and a paired phone. Only the members this project calls.
package com.google.android.gms.wearable;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Not in the real library: plays the paired phone for tests and launchers. It connects nodes,
 * builds the data events the phone's data items cause, and keeps the messages sent to its nodes.
 */
public final class PairedPhone {
    /** A message that reached a connected node. */
    public record Message(String nodeId, String path, byte[] data) {
    }

    private static final List<Node> nodes = new ArrayList<>();
    private static final List<Message> received = new ArrayList<>();
    private static int nextRequestId = 1;

    private PairedPhone() {
    }

    public static synchronized void connect(String nodeId) {
        nodes.add(() -> nodeId);
    }

    /** Disconnects every node and forgets the messages received. */
    public static synchronized void reset() {
        nodes.clear();
        received.clear();
    }

    public static synchronized List<Message> messages() {
        return new ArrayList<>(received);
    }

    /** One data event of the given type for the data item at path, as phone node "phone". */
    public static DataEventBuffer dataEvent(int type, String path, DataMap dataMap) {
        Uri uri = new Uri.Builder().scheme("wear").authority("phone").path(path).build();
        return new DataEventBuffer(Collections.singletonList(new DataEvent(type, new DataItem(uri, dataMap))));
    }

    static synchronized List<Node> connectedNodes() {
        return new ArrayList<>(nodes);
    }

    static synchronized Task<Integer> receive(String nodeId, String path, byte[] data) {
        for (Node node : nodes) {
            if (node.getId().equals(nodeId)) {
                received.add(new Message(nodeId, path, data));
                return Tasks.forResult(nextRequestId++);
            }
        }
        return Tasks.forException(new IllegalStateException("node not connected: " + nodeId));
    }
}
