package com.evtetec.dmp.internal.conviva

import com.evtetec.dmp.BreakContentSubtype
import com.evtetec.dmp.BreakContentType
import com.evtetec.dmp.PodPosition

internal fun PodPosition.toAdPosition(): String =
    when (this) {
        PodPosition.PRE_ROLL -> "Pre-roll"
        PodPosition.MID_ROLL -> "Mid-roll"
        PodPosition.POST_ROLL -> "Post-roll"
    }

internal fun BreakContentType.toAdSystem(): String =
    when (this) {
        BreakContentType.AdServiceContent -> "DAS"
        // Both non-ad content types report the same ad system.
        BreakContentType.MainContent, BreakContentType.AuxiliaryContent -> "NON_DAS"
    }

/**
 * Gives "true" only for Slate and "false" for every other subtype.
 */
internal fun BreakContentSubtype.toAdTypeIsSlate(): String = (this == BreakContentSubtype.Slate).toString()

/**
 * Any subtype not listed here maps to "unknown".
 */
internal fun BreakContentSubtype.toInterstitialType(): String =
    when (this) {
        BreakContentSubtype.PassthroughAds, BreakContentSubtype.VideoCreative, BreakContentSubtype.InstreamDxcCreative -> "ad"
        BreakContentSubtype.Bumper, BreakContentSubtype.BrandBumper -> "bumper"
        BreakContentSubtype.ContentPromo -> "promo"
        BreakContentSubtype.Slug -> "slug"
        BreakContentSubtype.Slate -> "slate"
        else -> "unknown"
    }
