// Stand-in for the Wearable Data Layer of Google Play services (not the real library): the
// real one needs Play services and a paired phone. Only the members this project calls.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;

/** Sends messages to a node; a message to a node that is not connected fails. */
public class MessageClient {
    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        return PairedPhone.receive(nodeId, path, data);
    }
}
