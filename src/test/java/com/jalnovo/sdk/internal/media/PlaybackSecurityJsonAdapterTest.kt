/*
 * Checks that PlaybackSecurityJsonAdapter parses an empty JSON object into a PlaybackSecurity
 * whose drmEndpointKey is the empty string.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class PlaybackSecurityJsonAdapterTest {

    @Test
    fun parsingPlaybackSecurityWithoutDrmEndpointKeyGivesAnEmptyKey() {
        val adapter = PlaybackSecurityJsonAdapter(Moshi.Builder().build())

        assertEquals(PlaybackSecurity(drmEndpointKey = ""), adapter.fromJson("{}"))
    }
}
