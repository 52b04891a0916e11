package com.solrotix.fantasy.router

import android.app.Activity
import android.content.Intent

import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.HomeNavigator
import com.solrotix.fantasy.activity.main.MainActivity

/**
 * Reopens MainActivity marked as a logged-out return.
 */
class MainActivityNavigator(
    private val activity: Activity
) : HomeNavigator {

    /**
     * The home arguments are not read; every call sends the same intent.
     */
    override fun navigate(arguments: ActivityArguments.Home) {
        val intent = Intent(activity, MainActivity::class.java).apply {
            // Always true here, so the receiver sees this navigation as following a logout.
            putExtra("com.evtetec.paywall.accounthold.router.EXTRA_USER_LOGGED_OUT", true)
            // These flags bring the existing MainActivity to the front instead of
            // creating a new one on top of it.
            flags = NEW_ACTIVITY_FLAGS
        }
        activity.startActivity(intent)
    }

    companion object {
        /**
         * CLEAR_TOP removes activities above an existing MainActivity; SINGLE_TOP delivers to it
         * instead of recreating it.
         */
        private const val NEW_ACTIVITY_FLAGS = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
}
