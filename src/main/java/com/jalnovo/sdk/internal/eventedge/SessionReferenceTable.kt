/*
 * Keeps session references by session id in memory, capped at 20 and guarded by one lock, and
 * mirrors them to an optional dao on the given dispatcher. addOrIncrement and removeOrDecrement
 * count unacknowledged messages per session; finalizeTable saves the table, and restoreTable
 * replaces memory from the dao. With a null dao the table lives only in memory.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.internal.eventedge.db.SessionReferenceDao
import com.jalnovo.sdk.internal.eventedge.db.toSessionReference
import com.jalnovo.sdk.internal.eventedge.db.toSessionReferenceEntity
import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext
import com.jalnovo.sdk.internal.sockets.SessionReference
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SessionReferenceTable @Inject constructor(
    private val dao: SessionReferenceDao?,
    configurationProvider: RxConfigurationProvider,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * mutableMapOf is a LinkedHashMap, so iteration follows insertion order, and trimToMaxSize
     * relies on this to find the oldest entries.
     */
    private val sessionReferences = mutableMapOf<String, SessionReference>()

    private val fedContext = FedContext.create(configurationProvider)

    /**
     * Must be reentrant, because trimToMaxSize takes it again while the public methods already
     * hold it.
     */
    private val lock = ReentrantLock()

    // Drops the oldest entries (insertion order) until at most 20 remain.
    private fun trimToMaxSize() {
        lock.withLock {
            while (sessionReferences.size > 20) {
                // keys.take copies the keys to a list first, so removal does not disturb
                // iteration; with 23 entries, the first 3 go.
                sessionReferences.keys.take(sessionReferences.size - 20)
                    .forEach {
                        sessionReferences.remove(it)
                    }
            }
        }
    }

    fun addOrIncrement(sessionId: String, accessToken: String) {
        lock.withLock {
            val sessionReference = sessionReferences[sessionId]
            if (sessionReference != null) {
                sessionReference.unackedMessageCount++
            } else {
                // A new session starts with one unacked message and is the only fresh entry; every
                // other entry is marked not fresh.
                sessionReferences[sessionId] = SessionReference(fedContext, accessToken, 1, true)
                for (entry in sessionReferences) {
                    if (entry.key != sessionId) {
                        entry.value.isFresh = false
                    }
                }
            }
            trimToMaxSize()
        }
    }

    suspend fun finalizeTable() = withContext(dispatcher) {
        lock.withLock {
            // The snapshot is taken under the lock so dao writes run without holding it; an empty
            // snapshot falls through to dao.clear().
            sessionReferences.toMap()
        }.takeIf { it.isNotEmpty() }?.map { (sessionId, sessionReference) ->
            dao?.save(sessionReference.toSessionReferenceEntity(sessionId))
        } ?: dao?.clear()
    }

    fun getAll(): Map<String, SessionReference> {
        lock.withLock {
            return sessionReferences.toMap()
        }
    }

    fun getReference(sessionId: String) =
        lock.withLock {
            sessionReferences[sessionId]
        }

    fun remove(sessionId: String) {
        lock.withLock {
            sessionReferences.remove(sessionId)
            trimToMaxSize()
        }
        // The dao delete is fire-and-forget, so it may finish after remove returns.
        CoroutineScope(dispatcher).launch {
            dao?.remove(sessionId)
        }
    }

    fun removeOrDecrement(sessionId: String) {
        lock.withLock {
            // Unknown ids are ignored, and a count that reaches zero or below drops the entry.
            val sessionReference = sessionReferences[sessionId]
            if (sessionReference != null) {
                sessionReference.unackedMessageCount--
                if (sessionReference.unackedMessageCount <= 0) {
                    sessionReferences.remove(sessionId)
                }
            }
            trimToMaxSize()
        }
    }

    suspend fun removeUnrelated(state: ConnectionClosedState) = withContext(dispatcher) {
        val validSessions = HashSet<String>()
        lock.withLock {
            state.envelopes.forEach { (_, messages) ->
                messages.forEach {
                    validSessions.add(it.sessionId)
                }
            }
            // Iterates over a copy so entries can be removed from the live map; an empty envelope
            // map removes every session.
            sessionReferences.toMap().forEach { (sessionId, _) ->
                if (!validSessions.contains(sessionId)) {
                    sessionReferences.remove(sessionId)
                }
            }
            trimToMaxSize()
        }
        dao?.removeAllExcept(validSessions.toList())
    }

    suspend fun restoreTable(currentSessionId: String) = withContext(dispatcher) {
        // Read outside the lock; the table is then cleared and refilled, so it ends empty when the
        // dao is null.
        val restoredSessions = dao?.getAll()
        lock.withLock {
            sessionReferences.clear()
            restoredSessions?.map {
                sessionReferences.put(it.sessionId, it.toSessionReference(currentSessionId))
            }
        }
    }

}
