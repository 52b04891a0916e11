package com.solrotix.dataprivacy.onetrust

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Listens for the OT_CONSENT_UPDATED broadcast and invokes [onUpdate] when it arrives.
 *
 * @property onUpdate Lambda to invoke upon receiving a consent update broadcast from OneTrust.
 */
class ConsentUpdateReceiver(private val onUpdate: () -> Unit) : BroadcastReceiver() {
    private companion object {
        val TAG: String? = ConsentUpdateReceiver::class.simpleName
    }

    /**
     * Kept with the registered flag so the holder can unregister with the same context once.
     */
    var context: Context? = null
    var registered = false

    /**
     * Runs on the main thread per broadcast receiver rules, so onUpdate should be short.
     */
    override fun onReceive(context: Context, intent: Intent) {
        LogInstrumentation.d(TAG, "OT_CONSENT_UPDATED broadcast received")
        onUpdate()
    }
}
