/*
 * openRedirectStream delegates to openStream, which throws NotImplementedError for any URL.
 */
package com.jalvivik.nve.player

internal fun OfflineStreamFactory.openStream(url: String): InputStreamWithRedirectUrl {
    throw NotImplementedError()
}

internal fun OfflineStreamFactory.openRedirectStream(url: String): InputStreamWithRedirectUrl =
    openStream(url)
