/*
 * File chooser navigator that opens nothing and only logs the call; WebViewDependencies uses it by
 * default.
 */
package com.solrotix.webview

import com.evtetec.log.DevLog
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.FileChooserNavigator

object NoOpFileChooserNavigator : FileChooserNavigator {
    override fun navigate(arguments: ActivityArguments.FileChooser) {
        DevLog.info("navigate() called on NoOpFileChooserNavigator")
    }
}
