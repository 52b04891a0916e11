/*
 * Hosts the account-link screen on the shared MVI fragment base; after the superclass handles a
 * configuration change, it forwards the new configuration through the inherited relay.
 */
package com.evtetec.bet.accountlink

import android.content.res.Configuration
import com.evtetec.bet.accountlink.injection.BetAccountLinkSubcomponent
import com.evtetec.mvi.MviFragment
import com.evtetec.mvi.relay.ConfigurationChanged

class BetAccountLinkFragment : MviFragment<BetAccountLinkSubcomponent>() {
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        relay(ConfigurationChanged(newConfig))
    }
}
