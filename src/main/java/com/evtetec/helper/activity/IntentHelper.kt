/*
 * Sends the user to the app named by ESPN_APP_PACKAGE if it is installed, otherwise to its store
 * listing. The listing uses the store app's market link when that app is installed and the web
 * page when it is not.
 */
package com.evtetec.helper.activity

import android.content.Intent
import android.net.Uri

class IntentHelper(private val activityHelper: ActivityHelper) {
    fun espnAppPlayStoreIntent(): Intent {
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return if (activityHelper.appInstalled(GOOGLE_PLAY_PACKAGE_NAME)) {
            intent.setData(Uri.parse(GOOGLE_PLAY_STORE_ESPN_APP_LINK))
        } else {
            intent.setData(Uri.parse(WEB_PLAY_STORE_ESPN_APP_LINK))
        }
    }

    fun launchEspnApp(espnAppIntent: Intent) {
        // The caller's intent is only started when the target app is installed.
        if (activityHelper.appInstalled(ESPN_APP_PACKAGE)) {
            activityHelper.startIntent(espnAppIntent)
        } else {
            val intent = espnAppPlayStoreIntent()
            activityHelper.startIntent(intent)
        }
    }
}
