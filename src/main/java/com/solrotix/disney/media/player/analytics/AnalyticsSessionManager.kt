/*
 * Keeps the current session info in a state flow and reads position, duration, tracking state and
 * tracker metadata from a SessionEventHandler. setSessionEventHandler must be called before any
 * member that reads the handler, or the lateinit field throws. updateSessionInfo and cleanup
 * change the state through StateFlow.update. metadata merges that state with the tracker's values
 * into one map of non-empty strings.
 */
package com.solrotix.disney.media.player.analytics

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class AnalyticsSessionManager @Inject constructor() : PlayerAnalytics {

    private lateinit var sessionEventHandler: SessionEventHandler

    private val sessionState = MutableStateFlow<AnalyticsSessionInfo?>(null)

    /**
     * Taken from the tracker's airing type; null when no tracker is set.
     */
    override val sessionId: String?
        get() = sessionEventHandler.tracker?.getAiringType()
    override val isSessionActive: Boolean
        get() = sessionEventHandler.isTracking
    override val sessionInfo: AnalyticsSessionInfo?
        get() = sessionState.value

    override fun cleanup() {
        sessionState.update { null }
    }

    /**
     * A null state is first replaced by a default AnalyticsSessionInfo, so the first update after
     * construction or cleanup starts from defaults.
     */
    override fun updateSessionInfo(block: AnalyticsSessionInfo.() -> AnalyticsSessionInfo) {
        sessionState.update { currentState ->
            (currentState ?: AnalyticsSessionInfo()).block()
        }
    }

    override fun setSessionEventHandler(sessionEventHandler: SessionEventHandler) {
        this.sessionEventHandler = sessionEventHandler
    }

    override val currentPosition: Long
        get() = sessionEventHandler.currentPosition
    override val duration: Long?
        get() = sessionEventHandler.tracker?.getDuration()

    override val metadata: LinkedHashMap<String, String?>
        get() {
            val info = sessionInfo
            return linkedMapOf<String, String?>().apply {
                put("AuthVODType", info?.authVODType)
                put("viewingMode", info?.viewingMode)
                put(
                    "PreRoll",
                    when {
                        // Live linear is checked first, so it gives "Not Applicable" even when
                        // hasPrerollAds is true.
                        sessionInfo?.isLiveLinear == true -> "Not Applicable"
                        sessionInfo?.hasPrerollAds == true -> "yes"
                        else -> "no"
                    },
                )
                put("isMute", if (info?.isMuted == true) "yes" else "no")
                put(
                    "AutoplaySound",
                    if (info?.isMuted == true) "Autoplay Sound Off" else "Autoplay Sound On",
                )
                put("videoAutoplayInTile", if (info?.isAutoplaying == true) "yes" else "no")
                put("videoPlayedFromAutoplayTile", if (info?.wasAutoplaying == true) "yes" else "no")
                put("streamresolution", info?.streamResolution)
                // A game id may hold several ids joined by '+'; only the first one is reported.
                put(
                    "GameID",
                    sessionInfo.let { gameInfo ->
                        when {
                            // The empty string is removed by the final filter, so a live linear
                            // session sends no GameID key.
                            gameInfo?.isLiveLinear == true -> ""
                            gameInfo?.gameId == null -> "No Game ID"
                            gameInfo.gameId.isEmpty() || gameInfo.gameId == "0" -> "No Game ID"
                            else -> gameInfo.gameId.split("+").firstOrNull() ?: "No Game ID"
                        }
                    },
                )
            }.let {
                // Tracker entries go in last and replace any same-named keys built above;
                // afterwards null or empty values, such as an unset streamresolution, are dropped.
                it.putAll(sessionEventHandler.tracker?.getMetadata() ?: mapOf())
                LinkedHashMap(it.filterValues { value -> !value.isNullOrEmpty() })
            }
        }
}
