/*
 * Checks that a Marker2 stored in a HashSet is still found there after its endPosition is changed
 * in place.
 */
package com.jalvivik.seekbar.decorators.markers

import org.junit.Assert.assertTrue
import org.junit.Test

class Marker2Test {

    @Test
    fun aStoredMarkerIsStillFoundAfterItsEndPositionChanges() {
        val marker = Marker2("break-1", 1_000L, 2_000L, MarkerType.Ad)
        val markers = hashSetOf(marker)

        marker.endPosition = 3_000L

        assertTrue(markers.contains(marker))
    }
}
