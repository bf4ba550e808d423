/*
 * Implements AlarmDao on a Room database, with SQLite statements built once in the constructor and
 * reused by every call. Each write wraps its statement in a transaction inside a Callable, which
 * goes with the caller's Continuation to CoroutinesRoom.b, and returns that call's result. Each
 * read builds a query and a Callable that turns cursor rows into values. It passes both, with the
 * alarm_events table name, to androidx.room.e_2 and returns that block inside a SafeFlow.
 * AlarmType values are stored as their constant names through two private switch methods, and
 * acknowledged is stored as 1 or 0.
 */
package io.github.galvotra.profinetplusplus.data.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import common.DatabaseQueries;

import coroutines.Continuation;

import cursors.CursorColumns;

import flow.Flow;
import flow.SafeFlow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import runtime.Unit;

import sqlite.SqliteStatement;

public final class AlarmDao_Impl implements AlarmDao {
    /**
     * Shared by every adapter, statement and callable below; each transaction begins and ends on
     * it.
     */
    private final RoomDatabase __db;
    /**
     * Compiled once here, so each insert only binds values and runs the INSERT.
     */
    private final EntityInsertionAdapter __insertionAdapterOfAlarmEvent;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfAlarmEvent;
    /**
     * Each of these four shared statements holds one fixed SQL text. Every acquire must be
     * followed by a release, which the methods below do in a finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfAcknowledge;
    private final SharedSQLiteStatement __preparedStmtOfAcknowledgeAll;
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public AlarmDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAlarmEvent = new EntityInsertionAdapter<AlarmEvent>(__db) {
            @Override
            public String createQuery() {
                // nullif stores an id of 0 as NULL, so an event built with id 0 gets its key from
                // SQLite when id is an integer primary key. OR ABORT makes a duplicate id fail the
                // insert with an exception instead of replacing the row.
                return "INSERT OR ABORT INTO `alarm_events` (`id`,`timestamp`,`deviceId`,`deviceName`,`moduleId`,`moduleName`,`alarmType`,`message`,`value`,`acknowledged`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SqliteStatement statement, final AlarmEvent entity) {
                statement.bindLong(entity.getId(), 1);
                statement.bindLong(entity.getTimestamp(), 2);
                statement.bindString(3, entity.getDeviceId());
                statement.bindString(4, entity.getDeviceName());
                statement.bindString(5, entity.getModuleId());
                statement.bindString(6, entity.getModuleName());
                // The enum is stored as its constant name, so THRESHOLD_WARN becomes the text
                // THRESHOLD_WARN; a null type throws NullPointerException in the switch.
                statement.bindString(7, __AlarmType_enumToString(entity.getAlarmType()));
                statement.bindString(8, entity.getMessage());
                statement.bindString(9, entity.getValue());
                // SQLite has no boolean type, so true is written as 1 and false as 0; getAll reads
                // any nonzero value back as true.
                final int _tmp = entity.getAcknowledged() ? 1 : 0;
                statement.bindLong(_tmp, 10);
            }
        };
        this.__updateAdapterOfAlarmEvent = new EntityDeletionOrUpdateAdapter<AlarmEvent>(__db) {
            @Override
            public String createQuery() {
                // Sets every column, the id included, and matches the row by that same id. An
                // event whose id has no row changes nothing and raises no error.
                return "UPDATE OR ABORT `alarm_events` SET `id` = ?,`timestamp` = ?,`deviceId` = ?,`deviceName` = ?,`moduleId` = ?,`moduleName` = ?,`alarmType` = ?,`message` = ?,`value` = ?,`acknowledged` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SqliteStatement statement, final AlarmEvent entity) {
                statement.bindLong(entity.getId(), 1);
                statement.bindLong(entity.getTimestamp(), 2);
                statement.bindString(3, entity.getDeviceId());
                statement.bindString(4, entity.getDeviceName());
                statement.bindString(5, entity.getModuleId());
                statement.bindString(6, entity.getModuleName());
                statement.bindString(7, __AlarmType_enumToString(entity.getAlarmType()));
                statement.bindString(8, entity.getMessage());
                statement.bindString(9, entity.getValue());
                final int _tmp = entity.getAcknowledged() ? 1 : 0;
                statement.bindLong(_tmp, 10);
                // The id appears twice in the SQL, once in SET and once in WHERE, so it is bound a
                // second time here.
                statement.bindLong(entity.getId(), 11);
            }
        };
        // Sets acknowledged to 1 for one id; an id with no row updates nothing.
        this.__preparedStmtOfAcknowledge = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE alarm_events SET acknowledged = 1 WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfAcknowledgeAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, every row is set to 1, including rows already
                // acknowledged.
                final String _query = "UPDATE alarm_events SET acknowledged = 1";
                return _query;
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // An id with no row deletes nothing and raises no error.
                final String _query = "DELETE FROM alarm_events WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Empties the table; a later getAll query returns an empty list and the count
                // query returns 0.
                final String _query = "DELETE FROM alarm_events";
                return _query;
            }
        };
    }

    /**
     * __AlarmType_stringToEnum must list exactly these strings, or rows written here cannot be
     * read back.
     */
    private String __AlarmType_enumToString(final AlarmType _value) {
        switch (_value) {
            case VALUE_CHANGE: return "VALUE_CHANGE";
            case THRESHOLD_WARN: return "THRESHOLD_WARN";
            case THRESHOLD_ALARM: return "THRESHOLD_ALARM";
            case PROFINET_DIAGNOSIS: return "PROFINET_DIAGNOSIS";
            case CONNECTION_LOST: return "CONNECTION_LOST";
            // Reached only by a constant added to AlarmType without a case here, so inserting or
            // updating such an event throws IllegalArgumentException.
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    /**
     * Matching is case-sensitive, so value_change is rejected, and a NULL column gives a
     * NullPointerException from the switch.
     */
    private AlarmType __AlarmType_stringToEnum(final String _value) {
        switch (_value) {
            case "VALUE_CHANGE": return AlarmType.VALUE_CHANGE;
            case "THRESHOLD_WARN": return AlarmType.THRESHOLD_WARN;
            case "THRESHOLD_ALARM": return AlarmType.THRESHOLD_ALARM;
            case "PROFINET_DIAGNOSIS": return AlarmType.PROFINET_DIAGNOSIS;
            case "CONNECTION_LOST": return AlarmType.CONNECTION_LOST;
            // One unknown string in any row fails the whole getAll read, not just that row.
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    @Override
    public Object insert(final AlarmEvent event, final Continuation $completion) {
        // The Callable and the Continuation go to CoroutinesRoom.b, whose value is returned as is;
        // the Callable's Long is the row id from insertAndReturnId.
        return CoroutinesRoom.b(__db, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // If insertAndReturnId throws, setTransactionSuccessful is skipped and
                // endTransaction in the finally rolls the insert back.
                __db.beginTransaction();
                try {
                    final Long _result = __insertionAdapterOfAlarmEvent.insertAndReturnId(event);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Runs on success and on failure; every beginTransaction needs a matching
                    // endTransaction, or the transaction stays open on this connection.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Flow getAll() {
        // Newest first: a larger timestamp sorts earlier, so events at 200 and 100 come back as
        // 200, then 100.
        final String _sql = "SELECT * FROM alarm_events ORDER BY timestamp DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(0, _sql);
        // Names the table the query reads; it goes with the Callable to androidx.room.e_2.
        final String[] _tableNames = new String[]{"alarm_events"};
        final Callable<List<AlarmEvent>> _callable = new Callable<List<AlarmEvent>>() {
            @Override
            public List<AlarmEvent> call() throws Exception {
                final Cursor _cursor = DatabaseQueries.query(__db, _statement, false);
                try {
                    // Columns are looked up by name once, before the loop, so the column order of
                    // SELECT * does not matter here.
                    final int _cursorIndexOfId = CursorColumns.indexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTimestamp = CursorColumns.indexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfDeviceId = CursorColumns.indexOrThrow(_cursor, "deviceId");
                    final int _cursorIndexOfDeviceName = CursorColumns.indexOrThrow(_cursor, "deviceName");
                    final int _cursorIndexOfModuleId = CursorColumns.indexOrThrow(_cursor, "moduleId");
                    final int _cursorIndexOfModuleName = CursorColumns.indexOrThrow(_cursor, "moduleName");
                    final int _cursorIndexOfAlarmType = CursorColumns.indexOrThrow(_cursor, "alarmType");
                    final int _cursorIndexOfMessage = CursorColumns.indexOrThrow(_cursor, "message");
                    final int _cursorIndexOfValue = CursorColumns.indexOrThrow(_cursor, "value");
                    final int _cursorIndexOfAcknowledged = CursorColumns.indexOrThrow(_cursor, "acknowledged");
                    // getCount sizes the list to the number of rows; an empty table gives an empty
                    // list, never null.
                    final List<AlarmEvent> _result = new ArrayList<AlarmEvent>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AlarmEvent _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final String _tmpDeviceId;
                        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        final String _tmpDeviceName;
                        _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
                        final String _tmpModuleId;
                        _tmpModuleId = _cursor.getString(_cursorIndexOfModuleId);
                        final String _tmpModuleName;
                        _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
                        final AlarmType _tmpAlarmType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfAlarmType);
                        _tmpAlarmType = __AlarmType_stringToEnum(_tmp);
                        final String _tmpMessage;
                        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        final String _tmpValue;
                        _tmpValue = _cursor.getString(_cursorIndexOfValue);
                        final boolean _tmpAcknowledged;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfAcknowledged);
                        // Any nonzero integer counts as acknowledged, so a stored 2 reads as true,
                        // along with the 1 that the adapters write.
                        _tmpAcknowledged = _tmp_1 != 0;
                        _item = new AlarmEvent(_tmpId, _tmpTimestamp, _tmpDeviceId, _tmpDeviceName, _tmpModuleId, _tmpModuleName, _tmpAlarmType, _tmpMessage, _tmpValue, _tmpAcknowledged);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally, so a conversion error partway through the loop still
                    // frees the cursor.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query is released only when the Callable itself is finalized, not after each
                // call, so the same statement stays usable for every call.
                _statement.release();
            }
        };
        final androidx.room.e_2 _flowBlock = new androidx.room.e_2(__db, _tableNames, _callable, null, 0);
        return new SafeFlow(_flowBlock);
    }

    @Override
    public Flow unacknowledgedCount() {
        final String _sql = "SELECT COUNT(*) FROM alarm_events WHERE acknowledged = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(0, _sql);
        final String[] _tableNames = new String[]{"alarm_events"};
        final Callable<Integer> _callable = new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DatabaseQueries.query(__db, _statement, false);
                try {
                    final Integer _result;
                    // COUNT(*) returns one row, so the else branch is a fallback that yields 0 if
                    // the cursor comes back empty.
                    if (_cursor.moveToFirst()) {
                        final int _tmp;
                        _tmp = _cursor.getInt(0);
                        _result = _tmp;
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        };
        final androidx.room.e_2 _flowBlock = new androidx.room.e_2(__db, _tableNames, _callable, null, 0);
        return new SafeFlow(_flowBlock);
    }

    @Override
    public Object update(final AlarmEvent event, final Continuation $completion) {
        return CoroutinesRoom.b(__db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Runs the UPDATE built in the constructor for this event, inside the
                    // transaction opened above.
                    __updateAdapterOfAlarmEvent.handle(event);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object acknowledge(final long id, final Continuation $completion) {
        return CoroutinesRoom.b(__db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The id is bound to the shared compiled statement before the transaction starts.
                final SqliteStatement _stmt = __preparedStmtOfAcknowledge.acquire();
                _stmt.bindLong(id, 1);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Released in the outer finally, after endTransaction, so the statement goes
                    // back even when the update or the commit throws.
                    __preparedStmtOfAcknowledge.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object acknowledgeAll(final Continuation $completion) {
        return CoroutinesRoom.b(__db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same acquire, transaction and release order as acknowledge, with nothing to
                // bind.
                final SqliteStatement _stmt = __preparedStmtOfAcknowledgeAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfAcknowledgeAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final long id, final Continuation $completion) {
        return CoroutinesRoom.b(__db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same order as acknowledge: bind the id, run it in a transaction, release in the
                // outer finally.
                final SqliteStatement _stmt = __preparedStmtOfDelete.acquire();
                _stmt.bindLong(id, 1);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDelete.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final Continuation $completion) {
        return CoroutinesRoom.b(__db, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Nothing is bound, since the DELETE has no placeholder.
                final SqliteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Empty because AlarmType is converted by the private switch methods here rather than by a
     * separate converter class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
