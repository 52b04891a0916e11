/*
 * Carries an inserted asset and an optional PqoeEventHelper as a media item's tag.
 */
package com.evtetec.dmp.media3.ads

import com.evtetec.dmp.internal.pqoe.PqoeEventHelper

data class InsertionTag(
    val insertionAsset: InsertionAsset,
    val pqoeEventHelper: PqoeEventHelper?
)
