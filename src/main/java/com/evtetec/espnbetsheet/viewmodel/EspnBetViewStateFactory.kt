/*
 * Reduces each result into the next view state and asks the activity helper for night mode.
 * Opening a sheet builds a fresh state, and a configuration change recomputes only the dark flag.
 * Launch and dismiss leave state as it is, because their work happens as side effects.
 */
package com.evtetec.espnbetsheet.viewmodel

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.evtetec.extensions.getDarkModeEnabled
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.MviViewStateFactory

class EspnBetViewStateFactory(private val activityHelper: ActivityHelper) :
    MviViewStateFactory<EspnBetResult, EspnBetViewState> {

    override fun create(currentViewState: EspnBetViewState, result: EspnBetResult): EspnBetViewState =
        when (result) {
            is EspnBetResult.OpenEspnBetSheet -> EspnBetViewState(result.sheetContent,activityHelper.nightMode())
            is EspnBetResult.ConfigurationChanged -> currentViewState.copy(isDarkModeEnabled = darkMode(result.configuration))
            is EspnBetResult.LaunchEspnBet -> currentViewState
            EspnBetResult.Dismiss -> currentViewState
        }

    // Local night mode wins, then the app-wide default, then the system configuration.
    private fun darkMode(configuration: Configuration): Boolean {
        if (activityHelper.localNightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            return true
        }
        if (activityHelper.localNightMode == AppCompatDelegate.MODE_NIGHT_NO) {
            return false
        }
        val defaultNightMode = AppCompatDelegate.getDefaultNightMode()
        if (defaultNightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            return true
        }
        if (defaultNightMode == AppCompatDelegate.MODE_NIGHT_NO) {
            return false
        }
        // Any other default, such as following the system, falls through to the passed
        // configuration.
        return configuration.getDarkModeEnabled()
    }
}
