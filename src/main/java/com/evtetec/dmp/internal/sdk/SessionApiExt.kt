/*
 * Gives the session token either by blocking the calling thread or by suspending the coroutine.
 */
package com.evtetec.dmp.internal.sdk

import com.jalnovo.sdk.session.SessionApi
import kotlinx.coroutines.rx2.await

fun SessionApi.getSessionToken(): String =
    sessionToken.blockingGet()

suspend fun SessionApi.suspendSessionToken(): String =
    sessionToken.await()
