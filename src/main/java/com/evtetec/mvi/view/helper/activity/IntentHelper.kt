/*
 * launchEspnApp starts the given intent when ESPN_APP_PACKAGE is installed and otherwise starts a
 * store intent. The store intent uses the market link if the Play Store app is present and the web
 * link if it is not. Both launches go through startIntent, so a finishing activity starts nothing.
 */
package com.evtetec.mvi.view.helper.activity

import android.content.Intent
import android.net.Uri

class IntentHelper(
    private val activityHelper: ActivityHelper
) {

    fun espnAppPlayStoreIntent(): Intent {
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        return when {
            activityHelper.appInstalled(GOOGLE_PLAY_PACKAGE_NAME) -> intent.setData(Uri.parse(GOOGLE_PLAY_STORE_ESPN_APP_LINK))
            else -> intent.setData(Uri.parse(WEB_PLAY_STORE_ESPN_APP_LINK))
        }
    }

    fun launchEspnApp(espnAppIntent: Intent) {
        when {
            activityHelper.appInstalled(ESPN_APP_PACKAGE) -> {

                activityHelper.startIntent(espnAppIntent)

            }
            else -> activityHelper.startIntent(espnAppPlayStoreIntent())
        }
    }
}
