/*
 * Hands every paywall navigate call to errorUnsupportedOperation and opens no paywall screen.
 */
package com.evtetec.navigation.unsupported

import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.PaywallNavigator
import com.evtetec.throwable.errorUnsupportedOperation

class UnsupportedPaywallNavigator : PaywallNavigator {
    override fun navigate(arguments: ActivityArguments.Paywall) {
        errorUnsupportedOperation()
    }
}
