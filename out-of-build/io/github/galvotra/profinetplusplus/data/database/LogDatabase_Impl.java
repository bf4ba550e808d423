/*
 * Room database implementation for three tables, log_sessions, log_entries and alarm_events, plus
 * the room_master_table that holds the schema identity hash. createOpenHelper builds a callback
 * that creates or drops the tables and checks an existing file column by column against the
 * expected layout. On open, the callback stores the handle in mDatabase before starting the
 * invalidation tracker over the same three tables. The DAO accessors each create one instance on
 * first use, sharing this database, and clearAllTables empties all three tables in one transaction
 * before checkpointing and vacuuming.
 */
package io.github.galvotra.profinetplusplus.data.database;

import android.content.Context;

import androidx.room.m_2;
import androidx.room.o_2;
import androidx.room.v_2;
import androidx.room.w_2;
import androidx.room.x_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k9.e_2;

import r4.a_2;
import r4.c_2;

import s4.g_2;

import z4.f_2;

@SuppressWarnings("deprecation")
public final class LogDatabase_Impl extends LogDatabase {
  /**
   * Stays null until logDao first runs; volatile so a thread taking the unlocked fast path sees a
   * fully built instance.
   */
  private volatile LogDao _logDao;

  private volatile AlarmDao _alarmDao;

  @Override
  public c_2 createOpenHelper(final androidx.room.g_2 config) {
    final x_2 _openCallback = new x_2(config, new v_2(1) {
      @Override
      public void createAllTables(final a_2 db) {
        // Every column is NOT NULL and each id is an AUTOINCREMENT primary key; these statements
        // must match the column descriptions in onValidateSchema, or a file built from them fails
        // validation.
        db.m("CREATE TABLE IF NOT EXISTS `log_sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL)");
        db.m("CREATE TABLE IF NOT EXISTS `log_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `moduleId` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `rawValue` TEXT NOT NULL, `displayValue` TEXT NOT NULL)");
        db.m("CREATE TABLE IF NOT EXISTS `alarm_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `moduleId` TEXT NOT NULL, `moduleName` TEXT NOT NULL, `alarmType` TEXT NOT NULL, `message` TEXT NOT NULL, `value` TEXT NOT NULL, `acknowledged` INTEGER NOT NULL)");
        // Row 42 of room_master_table stores the identity hash; the value written here is the same
        // string passed as the first hash argument when the callback is built.
        db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d12dbe83e4e4c7532abe4d217124a07')");
      }

      @Override
      public void dropAllTables(final a_2 db) {
        // Only the three entity tables are dropped; room_master_table is left in place.
        db.m("DROP TABLE IF EXISTS `log_sessions`");
        db.m("DROP TABLE IF EXISTS `log_entries`");
        db.m("DROP TABLE IF EXISTS `alarm_events`");
        final List<? extends f_2> _callbacks = LogDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (f_2 _callback : _callbacks) {
            _callback.getClass();
          }
        }
      }

      @Override
      public void onCreate(final a_2 db) {
        final List<? extends f_2> _callbacks = LogDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (f_2 _callback : _callbacks) {
            _callback.getClass();
          }
        }
      }

      @Override
      public void onOpen(final a_2 db) {
        // The handle is stored before the invalidation tracker is initialized, so both refer to
        // the same open database.
        LogDatabase_Impl.this.mDatabase = db;
        LogDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends f_2> _callbacks = LogDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (f_2 _callback : _callbacks) {
            _callback.getClass();
            f_2.a(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final a_2 db) throws IOException {
        e_2.i(db);
      }

      @Override
      public void onPostMigrate(final a_2 db) {
      }

      @Override
      public w_2 onValidateSchema(final a_2 db) throws IOException {
        // Map capacity equals the column count, five here; in each description the fourth argument
        // is 1 only for id, the sole primary-key column, and 0 for every other column, mirroring
        // the CREATE TABLE statement.
        final HashMap<String, p4.a_2> _columnsLogSessions = new HashMap<String, p4.a_2>(5);
        _columnsLogSessions.put("id", new p4.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLogSessions.put("deviceId", new p4.a_2("deviceId", "TEXT", true, 0, null, 1));
        _columnsLogSessions.put("deviceName", new p4.a_2("deviceName", "TEXT", true, 0, null, 1));
        _columnsLogSessions.put("startTime", new p4.a_2("startTime", "INTEGER", true, 0, null, 1));
        _columnsLogSessions.put("endTime", new p4.a_2("endTime", "INTEGER", true, 0, null, 1));
        // No foreign keys or indices are expected, so an existing table carrying either would not
        // compare equal.
        final HashSet _foreignKeysLogSessions = new HashSet(0);
        final HashSet _indicesLogSessions = new HashSet(0);
        final p4.e_2 _infoLogSessions = new p4.e_2("log_sessions", _columnsLogSessions, _foreignKeysLogSessions, _indicesLogSessions);
        // Reads the layout of the table as it exists in the open database; on a mismatch,
        // validation returns at once and the later tables are not checked.
        final p4.e_2 _existingLogSessions = p4.e_2.a(db, "log_sessions");
        if (!_infoLogSessions.equals(_existingLogSessions)) {
          // The failure message names the table and its entity class and prints both layouts,
          // expected then found.
          return new w_2(false, "log_sessions(io.github.galvotra.profinetplusplus.data.database.LogSession).\n"
                  + " Expected:\n" + _infoLogSessions + "\n"
                  + " Found:\n" + _existingLogSessions);
        }
        // Same check for log_entries with eight columns; sessionId is a plain INTEGER with no
        // foreign key to log_sessions.
        final HashMap<String, p4.a_2> _columnsLogEntries = new HashMap<String, p4.a_2>(8);
        _columnsLogEntries.put("id", new p4.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLogEntries.put("sessionId", new p4.a_2("sessionId", "INTEGER", true, 0, null, 1));
        _columnsLogEntries.put("timestamp", new p4.a_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsLogEntries.put("deviceId", new p4.a_2("deviceId", "TEXT", true, 0, null, 1));
        _columnsLogEntries.put("moduleId", new p4.a_2("moduleId", "TEXT", true, 0, null, 1));
        _columnsLogEntries.put("moduleName", new p4.a_2("moduleName", "TEXT", true, 0, null, 1));
        _columnsLogEntries.put("rawValue", new p4.a_2("rawValue", "TEXT", true, 0, null, 1));
        _columnsLogEntries.put("displayValue", new p4.a_2("displayValue", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysLogEntries = new HashSet(0);
        final HashSet _indicesLogEntries = new HashSet(0);
        final p4.e_2 _infoLogEntries = new p4.e_2("log_entries", _columnsLogEntries, _foreignKeysLogEntries, _indicesLogEntries);
        final p4.e_2 _existingLogEntries = p4.e_2.a(db, "log_entries");
        if (!_infoLogEntries.equals(_existingLogEntries)) {
          return new w_2(false, "log_entries(io.github.galvotra.profinetplusplus.data.database.LogEntry).\n"
                  + " Expected:\n" + _infoLogEntries + "\n"
                  + " Found:\n" + _existingLogEntries);
        }
        final HashMap<String, p4.a_2> _columnsAlarmEvents = new HashMap<String, p4.a_2>(10);
        _columnsAlarmEvents.put("id", new p4.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAlarmEvents.put("timestamp", new p4.a_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsAlarmEvents.put("deviceId", new p4.a_2("deviceId", "TEXT", true, 0, null, 1));
        _columnsAlarmEvents.put("deviceName", new p4.a_2("deviceName", "TEXT", true, 0, null, 1));
        _columnsAlarmEvents.put("moduleId", new p4.a_2("moduleId", "TEXT", true, 0, null, 1));
        _columnsAlarmEvents.put("moduleName", new p4.a_2("moduleName", "TEXT", true, 0, null, 1));
        _columnsAlarmEvents.put("alarmType", new p4.a_2("alarmType", "TEXT", true, 0, null, 1));
        _columnsAlarmEvents.put("message", new p4.a_2("message", "TEXT", true, 0, null, 1));
        _columnsAlarmEvents.put("value", new p4.a_2("value", "TEXT", true, 0, null, 1));
        _columnsAlarmEvents.put("acknowledged", new p4.a_2("acknowledged", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysAlarmEvents = new HashSet(0);
        final HashSet _indicesAlarmEvents = new HashSet(0);
        final p4.e_2 _infoAlarmEvents = new p4.e_2("alarm_events", _columnsAlarmEvents, _foreignKeysAlarmEvents, _indicesAlarmEvents);
        final p4.e_2 _existingAlarmEvents = p4.e_2.a(db, "alarm_events");
        if (!_infoAlarmEvents.equals(_existingAlarmEvents)) {
          return new w_2(false, "alarm_events(io.github.galvotra.profinetplusplus.data.database.AlarmEvent).\n"
                  + " Expected:\n" + _infoAlarmEvents + "\n"
                  + " Found:\n" + _existingAlarmEvents);
        }
        // Reached only when all three tables matched.
        return new w_2(true, null);
      }
    }, "8d12dbe83e4e4c7532abe4d217124a07", "dcd3ed132f9e51f62d992f1445206c5b");
    final Context _context = config.a;
    final String _name = config.b;
    final m_2 _config = new m_2(_context, _name, _openCallback, false);
    return config.c.a(_config);
  }

  @Override
  public o_2 createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables and no views; only the three named
    // tables are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new o_2(this, _shadowTablesMap, _viewTables, "log_sessions","log_entries","alarm_events");
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread, since the deletes, checkpoint and VACUUM below
    // block on disk I/O.
    super.assertNotMainThread();
    final a_2 _db = ((g_2) super.getOpenHelper()).a();
    try {
      // The three deletes share one transaction: if any throws, setTransactionSuccessful is
      // skipped and endTransaction rolls all of them back.
      super.beginTransaction();
      _db.m("DELETE FROM `log_sessions`");
      _db.m("DELETE FROM `log_entries`");
      _db.m("DELETE FROM `alarm_events`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after endTransaction, so it also follows a rolled-back attempt; the FULL
      // checkpoint writes the WAL contents into the main file, and the returned cursor is closed
      // at once.
      _db.J("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.z()) {
        // VACUUM rebuilds the file to give back space freed by the deletes; SQLite refuses it
        // inside an open transaction, which is why it comes after endTransaction.
        _db.m("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface maps to the converter classes its implementation reports.
    _typeConvertersMap.put(LogDao.class, LogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlarmDao.class, AlarmDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<o4.a_2> getAutoMigrations(
      final Map<Class<Object>, Object> autoMigrationSpecsMap) {
    // Empty, like the spec set above: no automatic migrations are supplied.
    final List<o4.a_2> _autoMigrations = new ArrayList<o4.a_2>();
    return _autoMigrations;
  }

  @Override
  public LogDao logDao() {
    // Double-checked locking: the unlocked read serves later calls, and the second null check
    // under the lock stops two racing first calls from building two LogDao_Impl instances.
    if (_logDao != null) {
      return _logDao;
    } else {
      synchronized(this) {
        if(_logDao == null) {
          _logDao = new LogDao_Impl(this);
        }
        return _logDao;
      }
    }
  }

  @Override
  public AlarmDao alarmDao() {
    // Same double-checked pattern as logDao, using the same lock on this database.
    if (_alarmDao != null) {
      return _alarmDao;
    } else {
      synchronized(this) {
        if(_alarmDao == null) {
          _alarmDao = new AlarmDao_Impl(this);
        }
        return _alarmDao;
      }
    }
  }
}
