/*
 * Exposes a MediaXPlaybackService through the PlaybackService interface, and also serves as a
 * thread uncaught-exception handler. Each PlaybackService member here passes its arguments
 * straight to the wrapped service and returns its result unchanged, so sessions, listeners, events
 * and buffering control all behave exactly as the wrapped service defines them. When the wrapper
 * is installed as an uncaught-exception handler, a crash first releases the wrapped service. It
 * then hands the error to whatever default handler existed when the wrapper was constructed.
 */
package com.solrotix.media.init.wrapper

import com.evtetec.dmp.PlaybackService
import com.evtetec.dmp.PlaybackServiceDataSource
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackServiceListener
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.download.DownloadSession
import com.evtetec.dmp.service.MediaXPlaybackService
import kotlinx.coroutines.flow.Flow

/**
 * The service is internal, so code in the same module can reach the wrapped instance directly and
 * bypass the wrapper.
 */
class MediaXPlaybackServiceWrapper(internal val service: MediaXPlaybackService) : PlaybackService, Thread.UncaughtExceptionHandler {
    // default exception handler, called after the service has been released
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun createPlaybackSession(creationParameters: PlaybackSession.CreationParameters, parameters: PlaybackSession.MediaParameters?): PlaybackSession {
        return service.createPlaybackSession(creationParameters, parameters)
    }

    override fun createDownloadSession(creationParameters: PlaybackSession.CreationParameters, parameters: PlaybackSession.MediaParameters?): DownloadSession {
        return service.createDownloadSession(creationParameters, parameters)
    }

    override val dataSource: PlaybackServiceDataSource
        get() = service.dataSource

    /**
     * This and uncaughtException can both release the service, so a crash after an explicit
     * release calls release again on the wrapped service.
     */
    override fun release() {
        service.release()
    }

    override fun renewPersistedContentKey(contentId: String) {
        service.renewPersistedContentKey(contentId)
    }

    override fun deleteDownloadSession(contentId: String) {
        service.deleteDownloadSession(contentId)
    }

    override fun getAllDownloadSessions(): List<DownloadSession> {
        return service.getAllDownloadSessions()
    }

    override fun restoreAllDownloadSessions(): List<DownloadSession> {
        return service.restoreAllDownloadSessions()
    }

    override fun subscribe(listener: PlaybackServiceListener) {
        service.subscribe(listener)
    }

    override fun unsubscribe(listener: PlaybackServiceListener) {
        service.unsubscribe(listener)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {

        // The finally block ensures the previous handler still sees the original exception even if
        // release throws; any exception from release then propagates after the handler returns.
        try {
            // Handle sdk release
            service.release()
        } finally {
            // forward to default exception handler
            defaultHandler?.uncaughtException(t, e)
        }
    }

    override fun initialize(params: PlaybackService.Parameters) {
        service.initialize(params)
    }

    /**
     * Returns the wrapped service's Flow itself, so collectors get exactly its emissions and
     * completion.
     */
    override fun events(): Flow<PlaybackServiceEvent> {
        return service.events()
    }

    override fun stopAllBuffering() {
        service.stopAllBuffering()
    }

    override fun resumeAllBuffering() {
        service.resumeAllBuffering()
    }
}
