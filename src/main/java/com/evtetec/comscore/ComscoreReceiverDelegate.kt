/*
 * Passes each ComscoreReceiverFunctions call straight to the static comScore Analytics API;
 * ComscoreReceiver creates it inside its action queue.
 */
package com.evtetec.comscore

import android.content.Context
import com.comscore.Analytics

class ComscoreReceiverDelegate(): ComscoreReceiverFunctions {

    override fun activityResume() {
        Analytics.notifyEnterForeground()
    }

    override fun activityPause() {
        Analytics.notifyExitForeground()
    }

    override fun start(context: Context) {    
        Analytics.start(context)
    }

}
