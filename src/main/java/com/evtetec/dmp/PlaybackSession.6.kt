package com.evtetec.dmp

import androidx.annotation.Keep
import com.jalnovo.sdk.pqoe.models.ScreenOrientation
import com.squareup.moshi.JsonClass

interface PlaybackSession {
    /**
     * Each constant carries the exact string in value, so code that sends or compares these modes
     * must read value rather than name; the casing and hyphens differ per entry.
     */
    enum class ViewingMode(val value: String) {
        TWO_UP("2-Up"),
        THREE_UP("3-Up"),
        FOUR_UP("4-Up"),
        GRID("Grid"),
        PIP("PiP"),
        PIP_IN_APP("PiP-inApp"),
        FULLSCREEN("fullscreen"),
        PARTSCREEN("partscreen")
    }

    /**
     * The value strings are lowercase identifiers such as "espn_com"; renaming a constant leaves
     * value unchanged.
     */
    enum class ConvivaPartner(val value: String) {
        ESPN("espn"),
        ESPN_TVE("espntve"),
        ESPN_COM("espn_com"),
        DISNEY("disney"),
        LAUNCHPAD("launchpad"),
        STAR("star"),
        DMED("dmed")
    }

    data class ConvivaUpdateParameters(
        val league: String? = null,
        val sport: String? = null,
        val screenOrientation: ScreenOrientation? = null,
        val viewingMode: ViewingMode? = null,
        val assetName: String? = null,
        val extras: Map<String, String> = emptyMap()
    )

    data class CreationParameters(
        val convivaInitParameters: ConvivaInitParameters? = null,
        val availableOffline: Boolean = false,
        val hasPrivacyOptOut: Boolean = false,
        val sessionIndex: Int = -1,
        val startAnalyticsAtSessionCreation: Boolean = true,
        val openMeasurementEnabled: Boolean = false,
        val liveBreakSkipStrategy: LiveBreakSkipStrategy = LiveBreakSkipStrategy(),
    )

    enum class DownloadQuality(val value: String) {
        HIGH("High"),
        MEDIUM("Medium"),
        LOW("Low"),
        STANDARD("Standard")
    }

    @Keep
    @JsonClass(generateAdapter = true)
    data class GamParameters(
        val isPlayerAutoplay: Boolean,
        val isPlayerMuted: Boolean,
        val adUnitCode: String,
        val contextUrl: String,
        val affiliateStationCode: String?
    )

}
