/*
 * StubPlaybackService implements PlaybackService by forwarding nearly every call unchanged to a
 * stub-generated delegate, so results and side effects are whatever that delegate gives. Only
 * createPlaybackSession answers on its own, building a StubPlaybackSession. Apart from the
 * delegate, the class keeps no state.
 */
package com.evtetec.dmp.internal

import com.evtetec.dmp.PlaybackService
import com.evtetec.dmp.PlaybackServiceDataSource
import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackServiceListener
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.download.DownloadSession
import com.evtetec.dmp.internal.util.stub
import kotlinx.coroutines.flow.Flow

/**
 * Stubbed out implementation of PlaybackService.
 */
internal class StubPlaybackService : PlaybackService {

    /**
     * Proxy-backed stub that handles every call not overridden with stub behaviour here.
     */
    private val delegate: PlaybackService = stub<PlaybackService>(true)

    override fun initialize(params: PlaybackService.Parameters) {
        delegate.initialize(params)
    }

    /**
     * Events come only from the delegate, and nothing in this class emits any.
     */
    override fun events(): Flow<PlaybackServiceEvent> = delegate.events()

    override val dataSource: PlaybackServiceDataSource
        get() = delegate.dataSource

    /**
     * Listeners are passed to the delegate, and this class keeps no listener list of its own.
     */
    override fun subscribe(listener: PlaybackServiceListener) {
        delegate.subscribe(listener)
    }

    override fun unsubscribe(listener: PlaybackServiceListener) {
        delegate.unsubscribe(listener)
    }

    override fun release() {
        delegate.release()
    }

    /**
     * Both parameters are ignored, and each call builds a new session in the Created state, so two
     * calls never return the same object.
     */
    override fun createPlaybackSession(
        creationParameters: PlaybackSession.CreationParameters,
        mediaParameters: PlaybackSession.MediaParameters?,
    ): PlaybackSession =
        StubPlaybackSession()

    /**
     * Download sessions are not stubbed here, and both parameters go to the delegate as given.
     */
    override fun createDownloadSession(
        creationParameters: PlaybackSession.CreationParameters,
        mediaParameters: PlaybackSession.MediaParameters?,
    ): DownloadSession =
        delegate.createDownloadSession(creationParameters, mediaParameters)

    override fun getAllDownloadSessions(): List<DownloadSession> =
        delegate.getAllDownloadSessions()

    override fun restoreAllDownloadSessions(): List<DownloadSession> =
        delegate.restoreAllDownloadSessions()

    /**
     * The content id is passed through unchecked, so an empty id reaches the delegate unchanged.
     */
    override fun deleteDownloadSession(contentId: String) {
        delegate.deleteDownloadSession(contentId = contentId)
    }

    override fun renewPersistedContentKey(contentId: String) {
        delegate.renewPersistedContentKey(contentId = contentId)
    }

    /**
     * The expression body returns whatever the delegate's call returns.
     */
    override fun stopAllBuffering() = delegate.stopAllBuffering()

    override fun resumeAllBuffering() = delegate.resumeAllBuffering()
}
