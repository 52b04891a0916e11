/*
 * Reduces each result onto the current view state. Initialize replaces the content, and a
 * configuration change recomputes the dark-mode flag. Back press and link updates return the state
 * unchanged.
 */
package com.evtetec.bet.accountlink.viewmodel

import android.content.res.Configuration

import androidx.appcompat.app.AppCompatDelegate

import com.evtetec.extensions.getDarkModeEnabled
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.MviViewStateFactory

class BetAccountLinkViewStateFactory(private val activityHelper: ActivityHelper) :
    MviViewStateFactory<BetAccountLinkResult, BetAccountLinkViewState> {

    override fun create(
        currentViewState: BetAccountLinkViewState,
        result: BetAccountLinkResult
    ): BetAccountLinkViewState {
        return when(result) {
            is BetAccountLinkResult.Initialize -> {
                currentViewState.copy(
                    content = result.betContent
                )
            }
            is BetAccountLinkResult.BackPressed -> currentViewState
            is BetAccountLinkResult.ConfigurationChanged -> {
                currentViewState.copy(
                    darkModeEnabled = darkMode(result.configuration)
                )
            }
            is BetAccountLinkResult.AccountLinkUpdate -> currentViewState
        }
    }

    /**
     * Resolves dark mode by precedence. An explicit local night mode wins, then an explicit
     * app-wide default. Only when neither is YES or NO does the configuration decide. For example,
     * local NO with default YES gives false.
     */
    private fun darkMode(configuration: Configuration): Boolean {
        return when { // handle all dark mode use cases
            activityHelper.localNightMode == AppCompatDelegate.MODE_NIGHT_YES -> true
            activityHelper.localNightMode == AppCompatDelegate.MODE_NIGHT_NO -> false
            AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES -> true
            AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO -> false
            else -> configuration.getDarkModeEnabled()
        }
    }

}
