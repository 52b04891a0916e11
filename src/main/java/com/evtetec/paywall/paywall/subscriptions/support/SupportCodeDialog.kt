package com.evtetec.paywall.paywall.subscriptions.support

import android.os.Bundle

const val ARGUMENT_DARK_MODE_FEATURE_ENABLED = "darkModeFeatureEnabledArgument"
/**
 * The flag goes in the arguments bundle, so the dialog still has it after being recreated.
 */
fun createSupportCodeDialog(darkModeFeatureEnabled: Boolean = false): SupportCodeDialog {
    return SupportCodeDialog().apply {
        arguments = Bundle().apply {
            putBoolean(ARGUMENT_DARK_MODE_FEATURE_ENABLED, darkModeFeatureEnabled)
        }
    }
}
