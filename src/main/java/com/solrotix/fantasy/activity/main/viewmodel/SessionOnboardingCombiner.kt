/*
 * Returns true when the session is logged in or onboarding was already passed, and false only when
 * neither holds.
 */
package com.solrotix.fantasy.activity.main.viewmodel

import com.evtetec.mydisney.OneIdSession

internal class SessionOnboardingCombiner : (OneIdSession, Boolean) -> Boolean {
    override fun invoke(oneIdSession: OneIdSession, hasPassedOnboarding: Boolean): Boolean {
        return oneIdSession.loggedIn || hasPassedOnboarding
    }
}
