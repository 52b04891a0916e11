/*
 * An error telemetry event that wraps the InflateException from a failed web browser inflation and
 * carries a fixed message.
 */
package com.solrotix.fantasy.activity.browser.event

import android.view.InflateException
import com.evtetec.telx.TelxErrorEvent

data class WebBrowserInflationFailedEvent(override val throwable: InflateException) : TelxErrorEvent {
    override val message: String
        get() = "Web Browser Inflation Failed"

    override fun hashCode(): Int {
        // The data-class equals compares only throwable, and because the message is constant,
        // equal events still get equal hashes.
        return message.hashCode() * 31 + throwable.hashCode()
    }

    override fun toString(): String {
        return "WebBrowserInflationFailedEvent(message=$message, throwable=$throwable)"
    }
}
