/*
 * Routes DRM session requests to a video DefaultDrmSessionManager and an optional audio one, both
 * held in a DrmDelegateMapper. It also records the offline license key set id of each acquired
 * session in a process-wide set. create must run first, because it resets the mapper and builds
 * the managers that prepare, setPlayer and acquireSession later reach. prepare and release are
 * reference-counted around those delegates. isSessionActive lets callers check whether a key set
 * id is currently recorded.
 */
package com.jalnovo.sdk.media.adapters.exoplayer

import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import com.jalnovo.sdk.error.ErrorManager
import com.jalnovo.sdk.media.ContentIdentifier
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.adapters.PlaybackEventListener
import com.jalnovo.sdk.media.drm.DrmProvider
import com.jalnovo.sdk.media.qoe.ProductType
import com.jalnovo.sdk.media.qoe.QOEStateHolder
import com.jalnovo.sdk.service.InvalidStateException
import java.util.Collections
import java.util.HashMap

/**
 * [DrmSessionManager] that delegates to separate video and audio [DefaultDrmSessionManager] instances
 * and tracks the key set ids of the sessions it hands out.
 */
internal class UniversalDrmSessionManager : DrmSessionManager {
    /**
     * Counts prepare calls not yet matched by release. It is guarded by this object's monitor and
     * reset to zero by create.
     */
    private var prepCounter = 0
    private val delegateMapper = DrmDelegateMapper()

    private fun createSessionManager(
        drmProvider: DrmProvider,
        isMultiDrmSession: Boolean,
        compositeCallback: CompositeCallback,
        errorManager: ErrorManager
    ): DefaultDrmSessionManager {
        val uuid = drmProvider.uuid
            ?: throw RuntimeException("DRM Scheme not found.  Only Widevine and Playready are supported")
        // Arguments after the callback are: empty key request parameters, no clear-content track
        // types needing sessions, clear samples playable without keys, DrmErrorHandlingPolicy for
        // load errors, and a 300000 ms session keep-alive.
        return DefaultDrmSessionManager(
            Assertions.checkNotNull(uuid),
            Assertions.checkNotNull(FrameworkMediaDrm.DEFAULT_PROVIDER),
            compositeCallback,
            HashMap(),
            isMultiDrmSession,
            intArrayOf(),
            true,
            Assertions.checkNotNull(DrmErrorHandlingPolicy(errorManager)),
            300000
        )
    }

    override fun preacquireSession(
        eventDispatcher: DrmSessionEventListener.EventDispatcher?,
        format: Format?
    ): DrmSessionManager.DrmSessionReference {
        // Nothing is preacquired; sessions are obtained only through acquireSession.
        return DrmSessionManager.DrmSessionReference.EMPTY
    }

    override fun acquireSession(
        eventDispatcher: DrmSessionEventListener.EventDispatcher?,
        format: Format
    ): DrmSession? {
        val sampleMimeType = format.sampleMimeType
        if (sampleMimeType != null) {
            // ID3 metadata and text formats get no DRM session. A null mime type falls through to
            // the video/non-video split.
            if (sampleMimeType.startsWith("application/id3") ||
                sampleMimeType.startsWith("text/")
            ) {
                return null
            }
        }

        // Every format that is not video, including audio and a null mime type, is looked up with
        // isVideo false.
        val isVideo = MimeTypes.isVideo(format.sampleMimeType)
        var drmSession: DrmSession? = null
        // An InvalidStateException leaves drmSession null, and that null is still stored in the
        // mapper and returned.
        try {
            drmSession = delegateMapper.getManager(isVideo).acquireSession(eventDispatcher, format)
        } catch (e: InvalidStateException) {
        }
        delegateMapper.putSession(isVideo, drmSession)
        val requestedLicenseKeyId = extractSessionKeyId(drmSession)

        // The set is synchronized, but contains-then-add is two calls, so its lock is held across
        // the pair; a duplicate id is stored once.
        if (requestedLicenseKeyId != null) {
            synchronized(playbackLock) {
                if (!playbackLock.contains(requestedLicenseKeyId)) {
                    playbackLock.add(requestedLicenseKeyId)
                }
            }
        }
        return drmSession
    }

    override fun getCryptoType(format: Format): Int {
        // Any format carrying DRM init data is reported as framework-decrypted, without consulting
        // the delegates.
        return if (format.drmInitData != null) {
            C.CRYPTO_TYPE_FRAMEWORK
        } else {
            C.CRYPTO_TYPE_NONE
        }
    }

    override fun prepare() {
        synchronized(this) {
            // The old count is read before incrementing, so only the call that moves the count
            // from 0 to 1 prepares the delegates.
            val prepCounter = prepCounter++
            if (prepCounter == 0) {
                delegateMapper.audioManager?.prepare()
                delegateMapper.videoManager?.prepare()
            }
        }
    }

    override fun release() {
        synchronized(this) {
            // Example: prepare, prepare, release leaves the count at 1 and releases nothing; a
            // second release reaches 0 and releases both managers.
            prepCounter--
            if (prepCounter == 0) {
                delegateMapper.audioManager?.release()
                delegateMapper.videoManager?.release()
            }
        }
        // Key set ids are removed from playbackLock on every release call, not only when the count
        // reaches zero.
        delegateMapper.videoSession?.run {
            playbackLock.remove(extractSessionKeyId(this))
        }
        delegateMapper.audioSession?.run {
            playbackLock.remove(extractSessionKeyId(this))
        }
    }

    override fun setPlayer(playbackLooper: Looper, playerId: PlayerId) {
        delegateMapper.videoManager?.setPlayer(playbackLooper, playerId)
        delegateMapper.audioManager?.setPlayer(playbackLooper, playerId)
    }

    @Synchronized
    fun create(
        drmProvider: DrmProvider,
        listener: PlaybackEventListener,
        offlineKeys: ByteArray?,
        audioKeys: ByteArray?,
        isDrmMultiSession: Boolean,
        playbackSessionId: String?,
        mediaId: ContentIdentifier,
        mediaItem: MediaItem,
        errorManager: ErrorManager,
        qoeStateHolder: QOEStateHolder
    ) {
        // Resetting both the mapper and the count lets a repeated create start again from zero
        // prepare calls.
        delegateMapper.reset()
        prepCounter = 0

        val productType = ProductType.vod
        val videoCallback = CompositeCallback(
            drmProvider,
            listener,
            playbackSessionId,
            mediaId,
            musicVideoMediaIdentifier = null,
            mediaItem,
            productType,
            qoeStateHolder
        )
        // The video manager is always built. An audio manager is built only when both the offline
        // video keys and the audio keys are non-empty.
        val videoManager = createSessionManager(drmProvider, isDrmMultiSession, videoCallback, errorManager)
        delegateMapper.setVideoManager(videoManager)
        // Add video pre-delivered keyset if there is one
        if (offlineKeys != null && offlineKeys.isNotEmpty()) {
            delegateMapper.videoManager?.h(offlineKeys)
            // Added audio pre-delivered keyset if there is one
            if (audioKeys != null && audioKeys.isNotEmpty()) {
                val audioCallback = CompositeCallback(
                    drmProvider,
                    listener,
                    playbackSessionId,
                    mediaId,
                    musicVideoMediaIdentifier = null,
                    mediaItem,
                    productType,
                    qoeStateHolder
                )
                val audioManager =
                    createSessionManager(drmProvider, isDrmMultiSession, audioCallback, errorManager)
                delegateMapper.setAudioManager(audioManager)
                delegateMapper.audioManager?.h(audioKeys)
            }
        }
    }

    // Decodes the session's offline license key set id as a UTF-8 string
    fun extractSessionKeyId(drmSession: DrmSession?): String? {
        // Returns null when there is no session or the session has no offline license key set id.
        return drmSession?.offlineLicenseKeySetId?.toString(Charsets.UTF_8)
    }

    companion object {
        /**
         * Held in the companion object, so every instance and every caller of isSessionActive
         * share one set.
         */
        val playbackLock: MutableSet<String> = Collections.synchronizedSet(mutableSetOf<String>())
        fun isSessionActive(requestedLicenseKeyId: ByteArray): Boolean {
            // Decodes the bytes as UTF-8, the same way extractSessionKeyId does, so a key set id
            // compares equal to its stored string.
            return playbackLock.contains(requestedLicenseKeyId.toString(Charsets.UTF_8))
        }
    }
}
