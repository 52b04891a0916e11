/*
 * Base for comScore streaming trackers: when enabled, construction registers a publisher
 * configuration for the id and starts comScore Analytics, unless that id is already configured.
 * Subclasses supply content metadata, playback position, whether an asset is loaded, and cleanup.
 * Playback must begin with trackPlay, which sets metadata once through initialize and then starts
 * from the current position. Pause, buffering, seek and end notifications are sent only while
 * enabled, metadata is set and an asset is loaded.
 */
package com.solrotix.watchespn.sdk

import android.content.Context
import android.text.TextUtils
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.StreamingAnalytics
import android.util.Log
import com.solrotix.logging.Logger
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseComScoreTracker(
    context: Context,
    @JvmField protected val mEnabled: Boolean,
    @JvmField protected val mAppName: String,
    @JvmField protected val mId: String,
    @JvmField protected val mPlatform: String?,
    ucfrEnabled: Boolean,
    ucfrValue: String?
) {

    /**
     * Created even when tracking is disabled, so subclasses can always reference it.
     */
    @JvmField
    protected val streamingAnalytics: StreamingAnalytics

    /**
     * Atomic so that setMetadata runs once per play cycle even if initialize is reached from more
     * than one thread.
     */
    @JvmField
    protected val mMetadataSet = AtomicBoolean(false)

    init {
        if (mEnabled) {
            // Skips registration when a publisher configuration with this id already exists, so
            // several trackers sharing an id add one client and start Analytics once.
            if (Analytics.getConfiguration().getPublisherConfiguration(mId) == null) {
                val persistentLabels = HashMap<String, String?>()
                // The cs_ucfr persistent label is added only when ucfrEnabled, and its value may
                // be null.
                if(ucfrEnabled) {
                    persistentLabels["cs_ucfr"] = ucfrValue
                }
                val clientConfig = PublisherConfiguration.Builder()
                    .publisherId(mId)
                    .persistentLabels(persistentLabels)
                    .build()
                Analytics.getConfiguration().addClient(clientConfig)
                Analytics.start(context)
            }
        }
        streamingAnalytics = StreamingAnalytics()
    }

    /**
     * Builds content metadata for starting comscore tracking.
     */
    abstract fun buildContentMetadata(): ContentMetadata?

    /**
     * Gets current position of media
     */
    abstract fun getPosition(): Long

    /**
     * Returns whether asset is set
     */
    abstract fun assetSet(): Boolean

    /**
     * Cleans up
     */
    abstract fun cleanUp()

    /**
     * Gate shared by every notification except play: all three conditions must hold.
     */
    private fun shouldNotify(): Boolean {
        return mEnabled && mMetadataSet.get() && assetSet()
    }

    /**
     * Example: mAppName "App", isPlus true, mPlatform "Android" gives "App - ESPNPlus - Android";
     * with a null or empty platform the result is "App - ESPNPlus".
     */
    fun getC4(isPlus: Boolean): String {
        val c4 = StringBuilder()
        c4.append(mAppName)
            .append(" - ")
            .append(if (isPlus) CONTENT_ORIGIN_AUTH else CONTENT_ORIGIN_NO_AUTH)
        if (!TextUtils.isEmpty(mPlatform)) {
            c4.append(" - ").append(mPlatform)
        }
        return c4.toString()
    }

    open fun initialize() {
        // getAndSet lets only the first caller after a reset build and set metadata; later calls
        // do nothing until trackEnd clears the flag.
        if (!mMetadataSet.getAndSet(true)) {
            streamingAnalytics.setMetadata(buildContentMetadata())
        }
    }

    open fun trackPlay() {
        if (mEnabled) {
            // Without an asset, play is only logged; metadata is not set and no play is sent.
            if(!assetSet()) {
                Log.d(TAG, "************ Trying to Track Play Before Asset is Set ************")
                return
            }

            initialize()

            if(mMetadataSet.get()) {
                streamingAnalytics.startFromPosition(getPosition())
                streamingAnalytics.notifyPlay()
            }

        }
    }

    open fun trackPause() {
        if (shouldNotify()) {
            streamingAnalytics.notifyPause()
        }
    }

    open fun trackEnd() {
        if (shouldNotify()) {
            streamingAnalytics.notifyEnd()
            // Reset so the next play sets the metadata again through initialize()
            mMetadataSet.set(false)
            // cleanUp runs after the flag reset and only when shouldNotify passed, so a disabled
            // tracker or one without an asset is never cleaned up here.
            cleanUp()
        }
    }

    open fun trackBuffering() {
        if (shouldNotify()) {
            // The position is set again before each buffer start, so comScore's timeline matches
            // the player's position at that moment.
            streamingAnalytics.startFromPosition(getPosition())
            streamingAnalytics.notifyBufferStart()
        }
    }

    open fun trackBufferingStop() {
        if (shouldNotify()) {
            streamingAnalytics.notifyBufferStop()
        }
    }

    open fun trackSeekStart() {
        if (shouldNotify()) {
            streamingAnalytics.notifySeekStart()
        }
    }

    companion object {
        private val TAG = Logger.makeLogTag(
            BaseComScoreTracker::class.java
        )
        protected const val CONTENT_ORIGIN_AUTH = "ESPNPlus"
        protected const val CONTENT_ORIGIN_NO_AUTH = "nonPlus"
    }
}
