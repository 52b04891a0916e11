/*
 * Adapts a MediaX wrapper to the PlaybackService interface and adds a holder for the current
 * wrapped session. Some calls go to the delegate itself and others to its inner service. The
 * launched calls return before the delegate has done the work, so a caller cannot learn from the
 * return that initializing, subscribing or releasing has finished. Only createSession, through
 * CreateSessionCoroutine, replaces the session field; the interface's createPlaybackSession leaves
 * it untouched.
 */
package com.solrotix.media.init.wrapper

import com.evtetec.dmp.PlaybackService
import com.evtetec.dmp.PlaybackServiceDataSource
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackServiceListener
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.download.DownloadSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

/**
 * [PlaybackService] that forwards its calls to [delegate]. Initializing, releasing, subscribing and
 * unsubscribing are launched on [scope]; the other calls run directly.
 *
 * It also holds the most recently created [EspnPlaybackSession].
 */
class EspnPlaybackServiceWrapper(
    internal val delegate: MediaXPlaybackServiceWrapper,
    internal val dispatcher: ExecutorCoroutineDispatcher
) :
    PlaybackService {
    /**
     * Every block launched here runs on the executor behind the dispatcher.
     */
    internal val scope = CoroutineScope(dispatcher)

    override fun createDownloadSession(
        creationParameters: PlaybackSession.CreationParameters,
        parameters: PlaybackSession.MediaParameters?
    ): DownloadSession = delegate.createDownloadSession(creationParameters, parameters)

    /**
     * This returns the raw delegate session: it is not wrapped or stored in session, and no
     * earlier session is released.
     */
    override fun createPlaybackSession(
        creationParameters: PlaybackSession.CreationParameters,
        parameters: PlaybackSession.MediaParameters?
    ): PlaybackSession = delegate.createPlaybackSession(creationParameters, parameters)

    override fun deleteDownloadSession(contentId: String) =
        delegate.deleteDownloadSession(contentId)

    /**
     * This reads the inner service directly, so events come from there rather than from the
     * delegate wrapper.
     */
    override fun events(): Flow<PlaybackServiceEvent> = delegate.service.events()

    override fun getAllDownloadSessions(): List<DownloadSession> =
        delegate.service.getAllDownloadSessions()

    override val dataSource: PlaybackServiceDataSource
        get() = delegate.service.dataSource

    override fun initialize(params: PlaybackService.Parameters) {
        // Passing the dispatcher again gives the same context the scope already has, as release
        // gets without it.
        scope.launch(dispatcher) {
            delegate.initialize(params)
        }
    }

    override fun release() {
        scope.launch {
            delegate.release()
        }
    }

    override fun renewPersistedContentKey(contentId: String) = delegate.renewPersistedContentKey(contentId)

    override fun restoreAllDownloadSessions(): List<DownloadSession> =
        delegate.service.restoreAllDownloadSessions()

    override fun resumeAllBuffering() = delegate.resumeAllBuffering()

    override fun stopAllBuffering() = delegate.stopAllBuffering()

    override fun subscribe(listener: PlaybackServiceListener) {
        scope.launch(dispatcher) {
            delegate.subscribe(listener)
        }
    }

    override fun unsubscribe(listener: PlaybackServiceListener) {
        scope.launch(dispatcher) {
            delegate.unsubscribe(listener)
        }
    }

    /**
     * CreateSessionCoroutine reads this to release the previous session and then overwrites it
     * with the new one.
     */
    var session: EspnPlaybackSession? = null

    /**
     * Releases the session made here before and makes a new one (CreateSessionCoroutine).
     */
    suspend fun createSession(
        creationParameters: PlaybackSession.CreationParameters,
        mediaParameters: PlaybackSession.MediaParameters
    ): EspnPlaybackSession = CreateSessionCoroutine(this, creationParameters, mediaParameters)()
}
