package com.solrotix.dss.player.btmp.manager

import androidx.media3.datasource.DataSource
import com.fentatia.player.PlaybackEngine
import com.fentatia.player.PlayerClickEvents
import com.fentatia.player.PlayerEvents
import com.solrotix.dss.player.drm.DrmInfoProvider
import com.solrotix.dss.player.manager.models.PlaybackMode
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * The playback manager of the BTMP player: its engine, the engine's events, the DRM of the current stream and the
 * data source that streams load through.
 */
interface VideoPlaybackManager : com.solrotix.dss.player.manager.VideoPlaybackManager {
    val playerEvents: PlayerEvents
    val drmProvider: DrmInfoProvider
    val dataSourceFactory: DataSource.Factory
    val playbackMode: PlaybackMode

    var preferredSubtitleLanguage: String?

    fun playerEngine(): PlaybackEngine

    fun player(): PlaybackEngine

    fun setClosedCaptionsEnabled(enabled: Boolean)

    /**
     * Whether the current media's track list has closed captions.
     */
    fun captionsAvailable(): Observable<Boolean>

    fun analytics(): PlayerClickEvents

    /**
     * Keeps a subscription of the manager's users until the player view detaches.
     */
    fun addDisposable(disposable: Disposable)

    fun setPlaybackMode(playbackMode: PlaybackMode)

    fun stopPlayback()
}
