/*
 * Declares a lookup that hands back the OkHttp event listener recorded for a request url.
 */
package com.evtetec.dmp.internal.network

interface NetworkAnalyticsEventProvider {
    fun getListenerForUrl(url: String): OkHttpEventListener?
}
