/*
 * Converts one ad asset with an absolute stream URL against insertion info and checks the stream.
 * The insertion base is not applied, and the extra parameters are appended after the existing
 * query with an & in place of their leading ?.
 */
package com.evtetec.dmp.sgai.util

import android.net.Uri
import com.evtetec.dmp.media3.ads.mel.DMPInsertionUrlInfo
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.data.AssetType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An absolute asset stream keeps its own query when the insertion query parameters are added. */
@RunWith(RobolectricTestRunner::class)
class AssetUrlConverterImplTest {
    @Test
    fun absoluteStreamKeepsItsOwnQuery() {
        val asset = Asset("a", Uri.parse("https://ads.example/ad.m3u8?token=1"), AssetType.LinearAd, null, null, 0, 0, null, 1000, false, null, null)

        val converted = AssetUrlConverterImpl().convertToFullURL(DMPInsertionUrlInfo(base = "https://cdn.example/", queryParams = "?session=2"), listOf(asset))

        assertEquals("https://ads.example/ad.m3u8?token=1&session=2", converted.single().stream.toString())
    }
}
