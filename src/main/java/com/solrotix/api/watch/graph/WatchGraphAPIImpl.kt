package com.solrotix.api.watch.graph

private const val WATCH_SERVICE_NOT_CONFIGURED = "WatchService is not configured"
/**
 * Query prefix that goes in front of the Shield API key when it is appended to a URL.
 */
const val QUERY_SHIELD_API_KEY = "?apikey="
