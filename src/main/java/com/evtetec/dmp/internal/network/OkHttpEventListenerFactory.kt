package com.evtetec.dmp.internal.network

import okhttp3.Call
import okhttp3.EventListener
import java.util.concurrent.ConcurrentHashMap

/**
 * Creates one listener per OkHttp call, keyed by url, and hands each out once through
 * getListenerForUrl.
 */
class OkHttpEventListenerFactory : NetworkAnalyticsEventProvider, EventListener.Factory {
    private val listenerMap = ConcurrentHashMap<String, OkHttpEventListener>()

    /**
     * Maps a request url to the key its listener is stored under.
     */
    private val overrideUrlMap = ConcurrentHashMap<String, String>()

    /**
     * Maps a request url to the url under which its listener is stored.
     */
    fun setUrlOverride(
        url: String,
        urlOverride: String,
    ) {
        overrideUrlMap[url] = urlOverride
    }

    /**
     * Removes all listeners and url overrides.
     */
    fun clear() {
        listenerMap.clear()
        overrideUrlMap.clear()
    }

    /**
     * Creates an {@link okhttp3.EventListener} for the provided request. If a url override is set,
     * that key is used in the map instead of the request url.
     *
     * @param call the call created by okhttp.
     * @return the okhttp event Listener.
     */
    override fun create(call: Call): EventListener {
        val listener: OkHttpEventListener = OkHttpEventListener()
        val request: String = call.request().url.toString()
        val urlToCheck: String = overrideUrlMap[request] ?: request
        // A second call to the same key replaces the earlier listener, so only the latest call's
        // metrics can be read.
        listenerMap[urlToCheck] = listener
        return listener
    }

    /**
     * Returns the {@link OkHttpEventListener} for a given request and removes it.
     *
     * @param url the request to which the listener is tied
     * @return current state of the OkHttpEventListener
     */
    override fun getListenerForUrl(url: String): OkHttpEventListener? {
        // Removing means a second lookup returns null, and listeners never read stay until clear.
        return listenerMap.remove(url)
    }
}
