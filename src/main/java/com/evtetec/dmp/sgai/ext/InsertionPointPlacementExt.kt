package com.evtetec.dmp.sgai.ext

import com.evtetec.dmp.sgai.model.InsertionPointType
import com.jalvivik.androidmediaplugin.playio.InsertionPointPlacement

/**
 * Exhaustive over the placements, so a new placement fails to compile until it is mapped here.
 */
internal fun InsertionPointPlacement.toInsertionPointType(): InsertionPointType = when (this) {
    InsertionPointPlacement.bumperPreroll -> InsertionPointType.BUMPER
    InsertionPointPlacement.preroll -> InsertionPointType.PRE_ROLL
    InsertionPointPlacement.midroll -> InsertionPointType.MID_ROLL
}
