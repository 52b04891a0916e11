/*
 * Maps player insertion-point placements onto the SDK's insertion-point types, and those onto
 * interstitial types, so bumpers end up treated as pre-rolls.
 */
package com.evtetec.dmp.sgai.ext

import com.evtetec.dmp.sgai.amp.data.InterstitialType
import com.evtetec.dmp.sgai.model.InsertionPointType
import com.jalvivik.androidmediaplugin.playio.InsertionPointPlacement

/**
 * The when has no else branch, so every placement must have a branch here for this to compile.
 */
internal fun InsertionPointPlacement.toInsertionPointType(): InsertionPointType = when (this) {
    InsertionPointPlacement.bumperPreroll -> InsertionPointType.BUMPER
    InsertionPointPlacement.preroll -> InsertionPointType.PRE_ROLL
    InsertionPointPlacement.midroll -> InsertionPointType.MID_ROLL
}

/**
 * Bumpers play before the content, as pre-rolls do.
 */
internal fun InsertionPointType.toInterstitialType(): InterstitialType = when (this) {
    InsertionPointType.BUMPER,
    InsertionPointType.PRE_ROLL -> InterstitialType.Preroll
    InsertionPointType.MID_ROLL -> InterstitialType.Midroll
}
