package com.evtetec.dmp.internal.om

import com.evtetec.dmp.PodPosition
import com.iab.omid.library.disney.adsession.media.Position

/**
 * The when is exhaustive over PodPosition, so adding a new pod position fails to compile until it
 * is mapped here.
 */
internal fun PodPosition.toOpenMeasurementPodPosition(): Position =
    when (this) {
        PodPosition.PRE_ROLL -> Position.PREROLL
        PodPosition.MID_ROLL -> Position.MIDROLL
        PodPosition.POST_ROLL -> Position.POSTROLL
    }
