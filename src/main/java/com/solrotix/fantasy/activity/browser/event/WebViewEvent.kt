/*
 * A telemetry event for a web view URL; equality and hashing follow only the url, and toString
 * uses the CincoEspnWebViewEvent label.
 */
package com.solrotix.fantasy.activity.browser.event

import com.evtetec.telx.TelxEvent

class WebViewEvent(val url: String) : TelxEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewEvent) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "CincoEspnWebViewEvent(url=$url)"
    }
}
