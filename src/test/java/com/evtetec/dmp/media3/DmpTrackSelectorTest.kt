package com.evtetec.dmp.media3

import androidx.media3.common.TrackSelectionParameters
import com.evtetec.dmp.BandwidthLimit
import com.evtetec.dmp.VideoFormat
import com.evtetec.dmp.VideoPreferencesInfo
import com.evtetec.dmp.VideoResolution
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The per-format cap lets SDR video play up to full HD when no bandwidth cap is set. */
@RunWith(RobolectricTestRunner::class)
class DmpTrackSelectorTest {

    @Test
    fun sdrFormatIsCappedAtFullHd() {
        val parameters = TrackSelectionParameters.Builder()
            .apply { setVideoPreferences(VideoPreferencesInfo(listOf(VideoFormat.AvcSdr)), BandwidthLimit()) }
            .build()

        assertEquals(VideoResolution.Fhd.maxWidth, parameters.maxVideoWidth)
        assertEquals(VideoResolution.Fhd.maxHeight, parameters.maxVideoHeight)
    }
}
