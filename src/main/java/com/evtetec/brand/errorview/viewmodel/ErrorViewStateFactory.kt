/*
 * Computes the next error view state from each result. Only a configuration change alters the
 * state, by recomputing the dark-mode flag; every other result returns the current state
 * unchanged, and ErrorSideEffectFactory turns Retry and CloseApplication into effects. The flag is
 * resolved from the activity's local night mode, then the app-wide default night mode, then the
 * new configuration.
 */
package com.evtetec.brand.errorview.viewmodel

import android.content.res.Configuration

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES

import com.evtetec.extensions.getDarkModeEnabled
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.MviViewStateFactory

class ErrorViewStateFactory(
    private val activityHelper: ActivityHelper
) : MviViewStateFactory<ErrorResult, ErrorViewState> {

    override fun create(currentViewState: ErrorViewState, result: ErrorResult): ErrorViewState {
        return when (result) {
            is ErrorResult.Initialize -> currentViewState
            is ErrorResult.Retry -> currentViewState
            is ErrorResult.CloseApplication -> currentViewState
            is ErrorResult.ConfigurationChanged -> currentViewState.copy(
                darkMode = darkMode(result.configuration)
            )
        }
    }

    // The activity's local night mode wins, then the app-wide default, then the system configuration.
    private fun darkMode(configuration: Configuration): Boolean {
        // Read on every call, so a default set after startup is picked up at the next
        // configuration change.
        val forcedMode = AppCompatDelegate.getDefaultNightMode()
        when {
            // Example: local MODE_NIGHT_NO with default MODE_NIGHT_YES gives false, because the
            // local checks run first.
            activityHelper.localNightMode == MODE_NIGHT_YES -> {
                return true
            }
            activityHelper.localNightMode == MODE_NIGHT_NO -> {
                return false
            }
            forcedMode == MODE_NIGHT_YES -> {
                return true
            }
            forcedMode == MODE_NIGHT_NO -> {
                return false
            }
            else -> {
                // Reached when neither setting is YES or NO, such as follow-system; the
                // configuration then decides.
                return configuration.getDarkModeEnabled()
            }
        }
    }


}
