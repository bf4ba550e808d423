/*
 * Passes reads and writes for log sessions and their entries through to LogDao, exposing reads as
 * Flows and writes as suspend calls; start and finish stamp sessions with the system clock in
 * milliseconds.
 */
package io.github.galvotra.profinetplusplus.data.repository

import io.github.galvotra.profinetplusplus.data.database.LogDao
import io.github.galvotra.profinetplusplus.data.database.LogEntry
import io.github.galvotra.profinetplusplus.data.database.LogSession
import kotlinx.coroutines.flow.Flow

class LogRepository(private val dao: LogDao) {

    fun getAllSessions(): Flow<List<LogSession>> = dao.getAllSessions()

    fun getEntries(sessionId: Long): Flow<List<LogEntry>> = dao.getEntries(sessionId)

    /**
     * Returns whatever insertSession returns; endTime is not set here but by finishSession.
     */
    suspend fun startSession(name: String, description: String) =
        dao.insertSession(LogSession(name = name, description = description, startTime = System.currentTimeMillis()))

    suspend fun addEntry(entry: LogEntry) {
        dao.insertEntry(entry)
    }

    suspend fun deleteSession(sessionId: Long) {
        dao.deleteSession(sessionId)
        dao.deleteEntries(sessionId)
    }

    suspend fun deleteAll() {
        dao.deleteAllSessions()
        dao.deleteAllEntries()
    }

    suspend fun finishSession(session: LogSession) {
        // copy keeps the passed session's other fields and replaces only endTime with the current
        // time.
        dao.updateSession(session.copy(endTime = System.currentTimeMillis()))
    }
}
