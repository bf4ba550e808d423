/*
 * Declares the alarm-event store: writes that take a Continuation and return Object, and Flow
 * reads for all events and for the number of unacknowledged ones.
 */
package io.github.galvotra.profinetplusplus.data.database;

import coroutines.Continuation;

import flow.Flow;

public interface AlarmDao {
    Object insert(AlarmEvent event, Continuation continuation);

    Flow getAll();

    Flow unacknowledgedCount();

    Object update(AlarmEvent event, Continuation continuation);

    Object acknowledge(long id, Continuation continuation);

    Object acknowledgeAll(Continuation continuation);

    Object delete(long id, Continuation continuation);

    Object deleteAll(Continuation continuation);
}
