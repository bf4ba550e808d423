/*
 * Declares the Room database holding the log and alarm tables and hands out one shared instance,
 * built lazily from the file profinet_log.db.
 */
package io.github.galvotra.profinetplusplus.data.database;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.f_2;

public abstract class LogDatabase extends RoomDatabase {
    public abstract LogDao logDao();
    public abstract AlarmDao alarmDao();

    private static volatile LogDatabase INSTANCE;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        public final LogDatabase get(Context context) {
            // Double-checked locking: the volatile read skips the lock once INSTANCE is set, and
            // the second read inside synchronized stops two threads that both saw null from
            // building two databases.
            LogDatabase db = INSTANCE;
            if (db == null) {
                synchronized (this) {
                    db = INSTANCE;
                    if (db == null) {
                        RoomDatabase.Builder builder = f_2.a(
                                context,
                                LogDatabase.class,
                                "profinet_log.db"
                        );
                        builder.l = false;
                        builder.m_3 = true;
                        db = (LogDatabase) builder.b();
                        INSTANCE = db;
                    }
                }
            }
            return db;
        }
    }
}
