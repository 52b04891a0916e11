/*
 * The name of the header whose value NetEventListener copies into requestId.
 */
@file:JvmName("NetEventListenerKt")

package com.evtetec.dmp.sgai.netlog.event

internal const val HEADER_X_REQUEST_ID = "X-Request-ID"
