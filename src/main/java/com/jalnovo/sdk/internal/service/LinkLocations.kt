package com.jalnovo.sdk.internal.service

import com.jalvivik.core.networking.Link

/**
 * The location a request to this link goes to: its URL without the query. A transaction keys the
 * service interaction it logs for the request by it.
 */
fun Link.toUrlLocation(): String = href.substringBefore('?')

/**
 * The key of the service interaction that a request to this link starts on its transaction.
 */
fun Link.interactionSource(): String = toUrlLocation()
