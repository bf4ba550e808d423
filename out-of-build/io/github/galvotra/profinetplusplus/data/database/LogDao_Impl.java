/*
 * Implements LogDao over a RoomDatabase, storing recording sessions in log_sessions and their
 * per-module values in log_entries. The constructor builds the insert and update adapters and the
 * four DELETE statements once, and every write method reuses them inside its own transaction. Each
 * write wraps its work in a Callable that is passed with the caller's $completion to
 * androidx.room.f_2.b. The two reads build their RoomSQLiteQuery up front and wrap a Callable that
 * maps cursor rows to LogSession or LogEntry objects. Entries are tied to a session only through
 * the sessionId column value.
 */
package io.github.galvotra.profinetplusplus.data.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import cb.l_2;

import dc.e_2;
import dc.t_2;

import gb.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import r4.f_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDao_Impl implements LogDao {
  // Database that every adapter and statement below is bound to; each write method also opens and
  // ends its transaction on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLogSession;

  private final EntityInsertionAdapter __insertionAdapterOfLogEntry;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLogSession;

  // Shared statements for the DELETE queries; each call acquires one and must release it
  // afterwards, or it stays held.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSession;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEntries;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSessions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEntries;

  public LogDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogSession = new EntityInsertionAdapter<LogSession>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a session not yet saved is not written with
        // the literal key 0; OR ABORT makes a conflicting insert throw instead of replacing the
        // row.
        return "INSERT OR ABORT INTO `log_sessions` (`id`,`deviceId`,`deviceName`,`startTime`,`endTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final f_2 statement, final LogSession entity) {
        // Positions 1 to 5 follow the column list of the INSERT: id, deviceId, deviceName,
        // startTime, endTime.
        statement.w(entity.getId(), 1);
        statement.n(2, entity.getDeviceId());
        statement.n(3, entity.getDeviceName());
        statement.w(entity.getStartTime(), 4);
        statement.w(entity.getEndTime(), 5);
      }
    };
    this.__insertionAdapterOfLogEntry = new EntityInsertionAdapter<LogEntry>(__db) {
      @Override
      public String createQuery() {
        // Same nullif rule for id as the session insert; sessionId is stored as a plain value
        // naming the owning session.
        return "INSERT OR ABORT INTO `log_entries` (`id`,`sessionId`,`timestamp`,`deviceId`,`moduleId`,`moduleName`,`rawValue`,`displayValue`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final f_2 statement, final LogEntry entity) {
        // Positions 1 to 8 must follow the INSERT's column order; a shifted index would store
        // values in the wrong columns without any error.
        statement.w(entity.getId(), 1);
        statement.w(entity.getSessionId(), 2);
        statement.w(entity.getTimestamp(), 3);
        statement.n(4, entity.getDeviceId());
        statement.n(5, entity.getModuleId());
        statement.n(6, entity.getModuleName());
        statement.n(7, entity.getRawValue());
        statement.n(8, entity.getDisplayValue());
      }
    };
    this.__updateAdapterOfLogSession = new EntityDeletionOrUpdateAdapter<LogSession>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites every column, including id, while the WHERE clause picks which row
        // changes.
        return "UPDATE OR ABORT `log_sessions` SET `id` = ?,`deviceId` = ?,`deviceName` = ?,`startTime` = ?,`endTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final f_2 statement, final LogSession entity) {
        statement.w(entity.getId(), 1);
        statement.n(2, entity.getDeviceId());
        statement.n(3, entity.getDeviceName());
        statement.w(entity.getStartTime(), 4);
        statement.w(entity.getEndTime(), 5);
        // The id is bound twice, at 1 for SET and at 6 for WHERE, so a session with id 7 updates
        // row 7 and keeps id 7; an id matching no row changes nothing.
        statement.w(entity.getId(), 6);
      }
    };
    this.__preparedStmtOfDeleteSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM log_sessions WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEntries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM log_entries WHERE sessionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSessions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM log_sessions";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllEntries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM log_entries";
        return _query;
      }
    };
  }

  @Override
  public Object insertSession(final LogSession logSession, final d_2<? super Long> $completion) {
    // The Callable does the work; its result reaches the caller only through what
    // androidx.room.f_2.b returns, which is passed back unchanged.
    return androidx.room.f_2.b(__db, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the new row's id, the value that entries of this session
          // carry in their sessionId column.
          final Long _result = __insertionAdapterOfLogSession.insertAndReturnId(logSession);
          // setTransactionSuccessful must precede endTransaction in finally; if the insert throws,
          // it is skipped and the transaction rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertEntry(final LogEntry logEntry, final d_2<? super l_2> $completion) {
    return androidx.room.f_2.b(__db, new Callable<l_2>() {
      @Override
      public l_2 call() throws Exception {
        __db.beginTransaction();
        try {
          // Unlike insertSession, the generated id is dropped here and the call completes with
          // l_2.a.
          __insertionAdapterOfLogEntry.insert(logEntry);
          __db.setTransactionSuccessful();
          return l_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSession(final LogSession logSession, final d_2<? super l_2> $completion) {
    return androidx.room.f_2.b(__db, new Callable<l_2>() {
      @Override
      public l_2 call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for this one entity; the count of changed rows it returns is
          // discarded.
          __updateAdapterOfLogSession.handle(logSession);
          __db.setTransactionSuccessful();
          return l_2.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSession(final long id, final d_2<? super l_2> $completion) {
    return androidx.room.f_2.b(__db, new Callable<l_2>() {
      @Override
      public l_2 call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens; the outer
        // finally releases it even when the delete or commit throws.
        final f_2 _stmt = __preparedStmtOfDeleteSession.acquire();
        int _argIndex = 1;
        _stmt.w(id, _argIndex);
        try {
          __db.beginTransaction();
          try {
            // This statement deletes from log_sessions only; entries carrying this id in sessionId
            // are cleared by deleteEntries.
            _stmt.s();
            __db.setTransactionSuccessful();
            return l_2.a;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteSession.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteEntries(final long sessionId, final d_2<? super l_2> $completion) {
    return androidx.room.f_2.b(__db, new Callable<l_2>() {
      @Override
      public l_2 call() throws Exception {
        final f_2 _stmt = __preparedStmtOfDeleteEntries.acquire();
        int _argIndex = 1;
        // Removes every entry whose sessionId equals the bound value; a sessionId with no entries
        // deletes nothing and still completes normally.
        _stmt.w(sessionId, _argIndex);
        try {
          __db.beginTransaction();
          try {
            _stmt.s();
            __db.setTransactionSuccessful();
            return l_2.a;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteEntries.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllSessions(final d_2<? super l_2> $completion) {
    return androidx.room.f_2.b(__db, new Callable<l_2>() {
      @Override
      public l_2 call() throws Exception {
        final f_2 _stmt = __preparedStmtOfDeleteAllSessions.acquire();
        try {
          __db.beginTransaction();
          try {
            // No WHERE clause, so every session row goes; log_entries is cleared separately by
            // deleteAllEntries.
            _stmt.s();
            __db.setTransactionSuccessful();
            return l_2.a;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllSessions.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllEntries(final d_2<? super l_2> $completion) {
    return androidx.room.f_2.b(__db, new Callable<l_2>() {
      @Override
      public l_2 call() throws Exception {
        final f_2 _stmt = __preparedStmtOfDeleteAllEntries.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.s();
            __db.setTransactionSuccessful();
            return l_2.a;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllEntries.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public e_2<List<LogSession>> getAllSessions() {
    // Newest sessions first, by startTime descending.
    final String _sql = "SELECT * FROM log_sessions ORDER BY startTime DESC";
    // The first argument is the number of bound parameters: 0 here since the SQL has no
    // placeholder, against 1 in getEntries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(0, _sql);
    // The Callable is only built here, not run; it is wrapped together with the table it reads,
    // log_sessions, and executes when the returned object invokes it.
    return new t_2(new androidx.room.e_2(__db, new String[] {"log_sessions"}, new Callable<List<LogSession>>() {
      @Override
      public List<LogSession> call() throws Exception {
        final Cursor _cursor = k9.e_2.s(__db, _statement, false);
        try {
          // Column indexes are looked up once before the loop instead of once per row.
          final int _cursorIndexOfId = k3.e_2.w(_cursor, "id");
          final int _cursorIndexOfDeviceId = k3.e_2.w(_cursor, "deviceId");
          final int _cursorIndexOfDeviceName = k3.e_2.w(_cursor, "deviceName");
          final int _cursorIndexOfStartTime = k3.e_2.w(_cursor, "startTime");
          final int _cursorIndexOfEndTime = k3.e_2.w(_cursor, "endTime");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<LogSession> _result = new ArrayList<LogSession>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LogSession _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            _item = new LogSession(_tmpId,_tmpDeviceId,_tmpDeviceName,_tmpStartTime,_tmpEndTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The same _statement object is reused by every run of call(), so it is handed back
        // through b() only here, when the Callable is finalized.
        _statement.b();
      }
    }, null, 0));
  }

  @Override
  public e_2<List<LogEntry>> getEntries(final long sessionId) {
    // Oldest entries first, so values come back in the order of their timestamps.
    final String _sql = "SELECT * FROM log_entries WHERE sessionId = ? ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(1, _sql);
    int _argIndex = 1;
    // sessionId fills the single placeholder; with 1 declared in RoomSQLiteQuery.a, index 1 is the
    // only valid position.
    _statement.w(sessionId, _argIndex);
    return new t_2(new androidx.room.e_2(__db, new String[] {"log_entries"}, new Callable<List<LogEntry>>() {
      @Override
      public List<LogEntry> call() throws Exception {
        final Cursor _cursor = k9.e_2.s(__db, _statement, false);
        try {
          final int _cursorIndexOfId = k3.e_2.w(_cursor, "id");
          final int _cursorIndexOfSessionId = k3.e_2.w(_cursor, "sessionId");
          final int _cursorIndexOfTimestamp = k3.e_2.w(_cursor, "timestamp");
          final int _cursorIndexOfDeviceId = k3.e_2.w(_cursor, "deviceId");
          final int _cursorIndexOfModuleId = k3.e_2.w(_cursor, "moduleId");
          final int _cursorIndexOfModuleName = k3.e_2.w(_cursor, "moduleName");
          final int _cursorIndexOfRawValue = k3.e_2.w(_cursor, "rawValue");
          final int _cursorIndexOfDisplayValue = k3.e_2.w(_cursor, "displayValue");
          final List<LogEntry> _result = new ArrayList<LogEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LogEntry _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSessionId;
            _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpDeviceId;
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            final String _tmpModuleId;
            _tmpModuleId = _cursor.getString(_cursorIndexOfModuleId);
            final String _tmpModuleName;
            _tmpModuleName = _cursor.getString(_cursorIndexOfModuleName);
            final String _tmpRawValue;
            _tmpRawValue = _cursor.getString(_cursorIndexOfRawValue);
            final String _tmpDisplayValue;
            _tmpDisplayValue = _cursor.getString(_cursorIndexOfDisplayValue);
            // Constructor arguments are positional: id, sessionId, timestamp, then the five string
            // columns, in the same order as the INSERT.
            _item = new LogEntry(_tmpId,_tmpSessionId,_tmpTimestamp,_tmpDeviceId,_tmpModuleId,_tmpModuleName,_tmpRawValue,_tmpDisplayValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.b();
      }
    }, null, 0));
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because every mapped column is bound and read directly as a long or String, so no type
    // converters are needed.
    return Collections.emptyList();
  }
}
