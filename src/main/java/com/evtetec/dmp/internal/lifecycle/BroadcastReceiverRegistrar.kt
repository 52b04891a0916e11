/*
 * Registers and unregisters broadcast receivers on the application context through ContextCompat,
 * passing the caller's flags through unchanged. When registration returns a sticky intent, the
 * receiver also gets it through onReceive, posted to the main looper.
 */
package com.evtetec.dmp.internal.lifecycle

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat

class BroadcastReceiverRegistrar(private val application: Application) {

    fun registerReceiver(receiver: BroadcastReceiver, intentFilter: IntentFilter, flags: Int): Intent? {
        val intent: Intent? = ContextCompat.registerReceiver(
            application,
            receiver,
            intentFilter,
            flags
        )
        // Also hand the returned sticky intent to the receiver on the main thread
        intent?.let {
            // Posting rather than calling directly means onReceive runs on a later main-thread
            // pass, after registerReceiver has already returned the same intent to its caller.
            Handler(Looper.getMainLooper()).post {
                    receiver.onReceive(application, it)
            }
        }
        return intent
    }

    fun unregisterReceiver(receiver: BroadcastReceiver) {
        application.unregisterReceiver(receiver)
    }
}
