/*
 * Builds the launch intent for SubscriptionsActivity and stores the dark-mode flag under
 * DARK_MODE_FEATURE_ENABLED; the flag is false when callers omit it.
 */
@file:JvmName("SubscriptionsActivityKt")

package com.evtetec.paywall.paywall.subscriptions

import android.content.Context
import android.content.Intent

fun createIntentSubscriptionsActivity(context: Context, darkModeFeatureEnabled: Boolean = false): Intent {
    return Intent(context, SubscriptionsActivity::class.java).apply {
        putExtra(DARK_MODE_FEATURE_ENABLED, darkModeFeatureEnabled)
    }
}

const val DARK_MODE_FEATURE_ENABLED = "darkModeFeatureEnabled"
