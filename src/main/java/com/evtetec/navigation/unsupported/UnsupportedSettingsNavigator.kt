/*
 * Hands every settings navigate call to errorUnsupportedOperation and opens no settings screen.
 */
package com.evtetec.navigation.unsupported

import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.SettingsNavigator
import com.evtetec.throwable.errorUnsupportedOperation

class UnsupportedSettingsNavigator : SettingsNavigator {
    override fun navigate(arguments: ActivityArguments.Settings) {
        errorUnsupportedOperation()
    }
}
