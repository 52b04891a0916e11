/*
 * The onboarding fragment lets the platform handle a configuration change first. It then relays
 * the new Configuration as a ConfigurationChanged event, the event type OnboardingMviModule reads
 * from SystemEventRelay.
 */
package com.evtetec.mydisney.fragment

import android.content.res.Configuration

import com.evtetec.mvi.MviFragment
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.mydisney.injection.OnboardingDependencies

class OnboardingFragment : MviFragment<OnboardingDependencies>() {

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        relay(ConfigurationChanged(newConfig))
    }
}
