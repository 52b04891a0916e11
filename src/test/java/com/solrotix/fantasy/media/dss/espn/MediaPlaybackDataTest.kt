/*
 * Checks that a MediaPlaybackData switched to its ad stream still reports that stream after a
 * Parcel round trip.
 */
package com.solrotix.fantasy.media.dss.espn

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaPlaybackDataTest {

    @Test
    fun streamOverriddenToTheAdStreamIsKeptThroughAParcel() {
        val data = MediaPlaybackData(adStreamUrl = "https://example.com/ad.m3u8", adFreeStreamUrl = "https://example.com/free.m3u8")
        data.overrideToAdStream()

        val parcel = Parcel.obtain()
        data.writeToParcel(parcel, 0)
        // Rewinds the parcel so that createFromParcel reads from where writeToParcel began;
        // without this, reading starts past the written data.
        parcel.setDataPosition(0)
        val restored = MediaPlaybackData.createFromParcel(parcel)
        parcel.recycle()

        assertEquals("https://example.com/ad.m3u8", restored.streamUrl)
    }
}
