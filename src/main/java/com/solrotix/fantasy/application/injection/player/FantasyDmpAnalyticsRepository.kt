/*
 * Assembles the analytics values the media player asks for, mixing fixed settings, a string
 * resource and two telemetry contexts built at call time.
 */
package com.solrotix.fantasy.application.injection.player

import com.evtetec.braze.R
import com.evtetec.helper.app.StringHelper
import com.evtetec.mediaplayer.player.dmp.analytics.DmpAnalyticsRepository
import com.evtetec.mediaplayer.player.dmp.analytics.model.DmpAnalyticsValues
import com.solrotix.fantasy.application.telemetry.CincoTelxBuilder
import com.solrotix.fantasy.application.telemetry.SessionTelxBuilder

/**
 * The application name is looked up via R.string.app_name from the R class imported at the top of
 * this file.
 */
class FantasyDmpAnalyticsRepository(
    private val dssPlayerVersion: String,
    private val stringHelper: StringHelper,
    private val appVersion: String,
    private val cincoTelxBuilder: CincoTelxBuilder,
    private val sessionTelxBuilder: SessionTelxBuilder,
) : DmpAnalyticsRepository {
    /**
     * Both builders run on every call, so the values reflect the state at that moment; isDebug,
     * applicationVersionCode and configPartner are fixed literals, and a timeSinceLaunchSeconds of
     * 42 becomes the string "42".
     */
    override fun dmpAnalyticsValues(): DmpAnalyticsValues {
        val cincoTelxContext = cincoTelxBuilder.build()
        val sessionTelxContext = sessionTelxBuilder.build()
        // Missing context values become empty strings, except betAccountLinked, which defaults to
        // "No"; applicationVersionName carries the app version string.
        return DmpAnalyticsValues(
            isDebug = false,
            dssVersion = dssPlayerVersion,
            applicationName = stringHelper.retrieve(R.string.app_name),
            applicationVersionName = appVersion,
            applicationVersionCode = 1,
            configPartner = "espn-fantasy",
            currentAppSection = cincoTelxContext.currentSectionInApp ?: "",
            playsFantasy = cincoTelxContext.playsFantasy ?: "",
            previousPage = cincoTelxContext.previousPage ?: "",
            hasFavorites = cincoTelxContext.hasFavorites ?: "",
            hideBetting = cincoTelxContext.hideBetting ?: "",
            betAccountLinked = cincoTelxContext.betAccountLinked ?: "No",
            timeSinceLaunched = sessionTelxContext.timeSinceLaunchSeconds.toString(),
        )
    }
}
