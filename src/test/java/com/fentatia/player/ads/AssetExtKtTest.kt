/*
 * Checks adSlotData.plannedLength of an Asset2: zero when the stream is Uri.EMPTY, and the asset's
 * 15000 duration when a stream URI is set.
 */
package com.fentatia.player.ads

import android.net.Uri
import com.jalvivik.androidmediaplugin.Asset2
import com.jalvivik.androidmediaplugin.data.AdKind
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AssetExtKtTest {

    /**
     * Only the stream differs between the tests; the other positional arguments, including the
     * 15000L duration, are fixed.
     */
    private fun asset(stream: Uri) = Asset2(
        "ad-1", stream, AdKind.LinearAd, null, null, 0, 1, null, 15000L, false, null
    )

    @Test
    fun slotDataOfAnAssetWithNoStreamPlansZeroLength() {
        assertEquals(0, asset(Uri.EMPTY).adSlotData.plannedLength)
    }

    @Test
    fun slotDataOfAnAssetWithAStreamPlansItsDuration() {
        assertEquals(15000, asset(Uri.parse("https://example.com/ad.m3u8")).adSlotData.plannedLength)
    }
}
