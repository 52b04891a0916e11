/*
 * Maps start, pause and resume straight onto the static comScore Analytics calls for starting and
 * for exiting and entering the foreground.
 */
package com.evtetec.telx.watchsdk

import android.content.Context
import com.comscore.Analytics

internal class ComScoreReceiverDelegate : ComScoreReceiverFunctions {
    override fun start(context: Context) = Analytics.start(context)
    override fun activityPause() = Analytics.notifyExitForeground()
    override fun activityResume() = Analytics.notifyEnterForeground()
}
