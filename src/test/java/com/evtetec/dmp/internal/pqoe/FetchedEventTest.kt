/*
 * Builds a fetched-media QoE event from request data, with or without an exception, and checks the
 * success flag and the server request fields it maps to.
 */
package com.evtetec.dmp.internal.pqoe

import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PlaylistLiveType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The fetched media's QoE event: a fetch without an exception is a success with status 200, a failed one carries the error. */
class FetchedEventTest {

    /**
     * The request is created with 0 and completed with 40, and URL and source info stay null, so
     * only the exception differs between the two cases.
     */
    private fun fetched(exception: Throwable?) = PqoeEventData.OnFetched(
        requestDetails = PqoeNetworkRequestData(0L).apply { this.exception = exception; completed(40L) },
        urlInfo = null, sourceInfo = null, playlistLiveType = PlaylistLiveType.complete
    ).toOnFetchedEvent(NetworkType.unknown).args

    @Test
    fun successAndFailureReachTheServerRequest() {
        val ok = fetched(null)
        assertTrue(ok.mediaFetchSucceeded)
        assertNull(ok.serverRequest.error)
        assertEquals(200, ok.serverRequest.statusCode)

        val failed = fetched(IllegalStateException("no playlist"))
        assertFalse(failed.mediaFetchSucceeded)
        assertNotNull(failed.serverRequest.error)
        assertNull(failed.serverRequest.statusCode)
    }
}
