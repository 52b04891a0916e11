/*
 * Builds a PcsResponse from a Pcs by copying its slide, slug, scenario and offset settings and
 * attaching the given JSON text.
 */
package com.evtetec.dmp.pcs

import com.evtetec.dmp.internal.pcs.PcsResponse

fun Pcs.toPcsResponse(json: String): PcsResponse =
    PcsResponse(
        maxSlideDuration = maxSlideDuration,
        maxSlideDurationMultiview = maxSlideDurationMultiview,
        slugDuration = slugDuration,
        scenario = scenario,
        json = json,
        smoothSwitchOffset = smoothSwitchOffset
    )
