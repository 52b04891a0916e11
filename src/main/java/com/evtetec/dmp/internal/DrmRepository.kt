/*
 * Tracks the device's Widevine security level and the HDCP level reported by MediaDrm, and from
 * them decides whether playback quality must be limited. Lifecycle start checks Widevine support,
 * reads the security level and runs a first HDCP refresh. HDMI audio plug broadcasts and added
 * playback sessions trigger more refreshes. Each refresh reads "hdcpLevel", publishes it, tracks
 * the highest and current numeric levels, starts a one-second poll when the level drops below the
 * highest seen and stops it when it rises, then makes every playback session re-apply its media
 * preferences. Stop cancels the poll and releases MediaDrm.
 */
package com.evtetec.dmp.internal

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.util.Base64
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.C
import com.evtetec.dmp.internal.lifecycle.BroadcastReceiverRegistrar
import com.evtetec.dmp.internal.util.isHdmiAudioPluggedIn
import com.jalnovo.sdk.internal.configuration.WidevineSecurityLevel
import com.jalnovo.sdk.media.HdcpSecurityLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logcat.LogPriority.ERROR
import logcat.LogPriority.INFO
import logcat.asLog
import logcat.logcat
import java.util.Locale

public class DrmRepository(
    broadcastReceiverRegistrar: BroadcastReceiverRegistrar,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main),
) : SessionAwareServiceLevelBroadcastReceiver(broadcastReceiverRegistrar) {

    public var deviceSecurityLevel: String? = null
        internal set
    internal var mediaDrm: MediaDrm? = null
    public var isHdmiConnected: Boolean = false
        internal set
    private var widevineSupported = true
    /**
     * The setter emits before storing, and it emits even when the value is unchanged, so
     * collectors see every refresh.
     */
    public var lastKnownHdcpLevel: String = STATE_UNINITIALIZED
        internal set(value) {
            _lastKnownHdcpLevelFlow.tryEmit(value)
            field = value
        }

    /**
     * Without replay, a new collector sees only later values. Because overflow drops the oldest
     * value, tryEmit never fails or suspends.
     */
    private val _lastKnownHdcpLevelFlow = MutableSharedFlow<String>(
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    public val lastKnownHdcpLevelFlow: Flow<String> = _lastKnownHdcpLevelFlow

    /** Highest HDCP value seen since polling was last stopped. */
    internal var highestHdcp: Int = HDCP_UNPROTECTED

    /** HDCP value read by the most recent refresh. */
    internal var currentHdcp: Int = HDCP_UNPROTECTED

    public val securityLevel: HdcpSecurityLevel get() = lastKnownHdcpLevel.hdcpSecurityLevel

    /**
     * Level 3 is reported exactly when quality is limited.
     */
    public val widevineSecurityLevel: WidevineSecurityLevel get() = if (limitPlaybackQuality) {
        WidevineSecurityLevel.level3
    } else {
        WidevineSecurityLevel.level1
    }

    /**
     * For example, device "L1" with HDMI connected and level "unprotected" gives true. "L1"
     * without HDMI gives false whatever the HDCP level. Any other device level, such as "L3",
     * always gives true.
     */
    public val limitPlaybackQuality: Boolean get() = if(matchesSecurityProfile) {
        isHdmiConnected && !sufficientHdcp
    } else {
        true
    }

    private val matchesSecurityProfile
        get() = deviceSecurityLevel in listOf("L1", "level1")

    /**
     * The comparison is lowercased, so "Unknown" also counts as insufficient. Every other string,
     * including unrecognised ones, counts as sufficient.
     */
    internal val sufficientHdcp get() = lastKnownHdcpLevel.lowercase(Locale.US) !in listOf(
        STATE_UNINITIALIZED,
        STATE_UNPROTECTED,
        STATE_DISCONNECTED,
    )

    /** Polling job that re-reads the HDCP level once a second while it is below the highest seen. */
    private var intervalJob: Job? = null

    override val intentFilter: IntentFilter
        get() = IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG)

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // This is re-read on each start, which clears a false value set earlier by an
        // UnsupportedSchemeException in requestProperty.
        widevineSupported = MediaDrm.isCryptoSchemeSupported(C.WIDEVINE_UUID)
        deviceSecurityLevel = requestProperty("securityLevel")
        logcat(INFO) {
            "Widevine supported:$widevineSupported, security level:$deviceSecurityLevel"
        }
        refreshHdcpStatus()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        disposeHdcpObserver()
        // The poll is cancelled first. Nulling the field makes the next getMediaDrmInstance call
        // create a fresh instance.
        mediaDrm?.release()
        mediaDrm = null
    }

    /**
     * Every received intent triggers a refresh, but only the HDMI plug action updates
     * isHdmiConnected.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null) return
        when (intent.action) {
            AudioManager.ACTION_HDMI_AUDIO_PLUG -> {
                isHdmiConnected = intent.isHdmiAudioPluggedIn()
            }
        }
        refreshHdcpStatus()
    }

    override fun onPlaybackSessionAdded() {
        super.onPlaybackSessionAdded()
        // While unregistered, MediaDrm cannot be created, so a refresh could only fall back to the
        // last known level.
        if (isRegistered) {
            refreshHdcpStatus()
        }
    }

    /**
     * Together with the null check in observeHdcpStatus, this keeps at most one poll running.
     */
    private fun canStartObservingHdcp(): Boolean = isRegistered && intervalJob == null

    private fun disposeHdcpObserver() {
        intervalJob?.cancel()
        intervalJob = null
    }

    private val String.hdcpSecurityLevel: HdcpSecurityLevel
        get() = when {
            // An exact enum entry name is matched first. Otherwise case-insensitive prefixes
            // apply, so "HDCP-2.2" maps to enhanced, "hdcp-1.4" to basic, and "unprotected" to
            // none.
            HdcpSecurityLevel.entries.map { it.name }.contains(this) -> HdcpSecurityLevel.valueOf(this)
            this == STATE_UNINITIALIZED -> HdcpSecurityLevel.unknown
            this == STATE_DISCONNECTED -> HdcpSecurityLevel.unknown
            this.startsWith("hdcp-1", true) -> HdcpSecurityLevel.basic
            this.startsWith("hdcp-2.0", true) -> HdcpSecurityLevel.basic
            this.startsWith("hdcp-2.1", true) -> HdcpSecurityLevel.basic
            this.startsWith("hdcp-2.2", true) -> HdcpSecurityLevel.enhanced
            this.startsWith("hdcp-2.3", true) -> HdcpSecurityLevel.enhanced
            else -> HdcpSecurityLevel.none
        }

    /**
     * Orders levels numerically for refreshHdcpStatus: "hdcp-2.2" gives 22. "disconnected" gives
     * 0, which ranks above "unprotected" and unrecognised strings at -1.
     */
    private val String.hdcpValue: Int
        get() = when {
            this == STATE_UNINITIALIZED -> HDCP_UNPROTECTED
            this == STATE_DISCONNECTED -> HDCP_DISCONNECTED
            this.startsWith("hdcp-1", true) -> HDCP_1_0
            this.startsWith("hdcp-2.0", true) -> HDCP_2_0
            this.startsWith("hdcp-2.1", true) -> HDCP_2_1
            this.startsWith("hdcp-2.2", true) -> HDCP_2_2
            this.startsWith("hdcp-2.3", true) -> HDCP_2_3
            else -> HDCP_UNPROTECTED
        }

    /**
     * flowOn moves only the emitting loop to Default. Collection, and therefore refreshHdcpStatus,
     * runs on scope's dispatcher.
     */
    private fun observeHdcpStatus() {
        if (intervalJob == null) {
            // The poll is collected on scope. Its loop ends on its own once the
            // receiver is no longer registered.
            intervalJob = scope.launch {
                flow {
                    while (isRegistered) {
                        emit(Unit)
                        delay(1000L)
                    }
                }.flowOn(Dispatchers.Default).collect {
                    refreshHdcpStatus()
                }
            }
        }
    }

    private fun refreshHdcpStatus() {
        // On a failed read, the last known level comes back as the default, so the setter
        // re-publishes the same value.
        var currentLevel = requestProperty("hdcpLevel", lastKnownHdcpLevel) ?: return
        lastKnownHdcpLevel = currentLevel

        // Confirm highest level
        currentLevel = lastKnownHdcpLevel
        var newHdcp = currentLevel.hdcpValue

        // Example: the highest level is 22, then a read gives "unprotected" (-1). The highest
        // stays 22, and because -1 < 22 a poll starts. A later poll that reads "hdcp-2.2" sees 22
        // > current -1, so the poll stops.
        if (newHdcp > highestHdcp) {
            highestHdcp = newHdcp
        }

        if (newHdcp < highestHdcp) {
            if (canStartObservingHdcp()) {
                observeHdcpStatus()
            }
        }

        // A rise while polling also resets the highest level. For example, if the highest is 23,
        // the level drops to 10 and then rises to 21, polling stops and 21 becomes the new highest
        // instead of waiting for 23.
        if (newHdcp > currentHdcp) {
            if (intervalJob != null) {
                disposeHdcpObserver()
                highestHdcp = newHdcp
            }
        }
        // currentHdcp must be updated after the rise check, since that check compares against the
        // previous read.
        currentHdcp = newHdcp
        // Every playback session re-applies its own media preferences on scope, which defaults to
        // Main, so the new HDCP state is taken into account whichever caller triggered this
        // refresh.
        forEachPlaybackSession { session ->
            scope.launch {
                // Re-applying preferences lets each session pick up the new limitPlaybackQuality
                // and securityLevel values.
                session.setMediaPreferences(session.dataSource.mediaPreferences)
            }
        }
    }

    /**
     * When encoded is true, the byte-array property is returned as unwrapped Base64. When Widevine
     * is unsupported, MediaDrm is never touched and the default is returned.
     */
    private fun requestProperty(propertyKey: String, defaultValue: String? = null, encoded: Boolean = false): String? {
        if (widevineSupported) {
            try {
                val mediaDrmInstance = getMediaDrmInstance()
                if (encoded) {
                    val valueAsBytes = mediaDrmInstance.getPropertyByteArray(propertyKey)
                    return Base64.encodeToString(valueAsBytes, Base64.NO_WRAP)
                }

                return mediaDrmInstance.getPropertyString(propertyKey)
            } catch (e: UnsupportedSchemeException) {
                // Later calls skip MediaDrm entirely until the next onStart re-checks support.
                widevineSupported = false
                logcat(ERROR) {
                    "Failed to get DRM property:$propertyKey because Widevine DRM scheme not supported, " +
                        "fallback to:$defaultValue${e.asLog()}"
                }
            } catch (e: Exception) {
                // This also catches the IllegalStateException that getMediaDrmInstance throws
                // while unregistered.
                logcat(ERROR) {
                    "Failed to get DRM property:$propertyKey, fallback to:$defaultValue${e.asLog()}"
                }
            }
        }

        return defaultValue
    }

    /**
     * Returns the cached MediaDrm instance, creating a new Widevine one when none exists.
     * Creating an instance is only allowed while registered; it is released again in [onStop].
     */
    @Throws(UnsupportedSchemeException::class, IllegalStateException::class)
    internal fun getMediaDrmInstance(): MediaDrm {
        val currentInstance = mediaDrm
        if (currentInstance != null) {
            return currentInstance
        }
        check(isRegistered) { "Access of MediaDrm outside of session" }
        // The instance is kept until onStop releases it, so every property read reuses one
        // MediaDrm.
        val newInstance = MediaDrm(C.WIDEVINE_UUID)
        mediaDrm = newInstance
        return newInstance
    }

    public companion object {
        public const val STATE_UNINITIALIZED: String = "unknown"
        public const val STATE_DISCONNECTED: String = "disconnected"
        public const val STATE_UNPROTECTED: String = "unprotected"

        /**
         * Only the ordering of these values matters. refreshHdcpStatus compares them with
         * greater-than and less-than.
         */
        public const val HDCP_UNPROTECTED: Int = -1
        public const val HDCP_DISCONNECTED: Int = 0
        public const val HDCP_1_0: Int = 10
        public const val HDCP_2_0: Int = 20
        public const val HDCP_2_1: Int = 21
        public const val HDCP_2_2: Int = 22
        public const val HDCP_2_3: Int = 23

        private var instance: DrmRepository? = null

        /**
         * Only the first caller's registrar is used. Later calls return the cached instance and
         * ignore their argument.
         */
        public fun getInstance(broadcastReceiverRegistrar: BroadcastReceiverRegistrar): DrmRepository {
            val currentInstance = instance
            if (currentInstance != null) {
                return currentInstance
            }
            val newInstance = DrmRepository(broadcastReceiverRegistrar)
            instance = newInstance
            return newInstance
        }
    }
}
