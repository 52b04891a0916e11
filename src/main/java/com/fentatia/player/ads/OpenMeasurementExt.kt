/*
 * Converts player ad data into Open Measurement SDK types, mapping each pod position one to one
 * onto the matching Position constant.
 */
package com.fentatia.player.ads

import com.jalvivik.androidmediaplugin.VerificationVendor
import com.jalvivik.androidmediaplugin.qoe.ads.data.PodPosition
import com.iab.omid.library.partner.adsession.VerificationScriptResource
import com.iab.omid.library.partner.adsession.media.Position
import java.net.MalformedURLException
import java.net.URL

fun PodPosition.toOpenMeasurementPodPosition() = when (this) {
    PodPosition.preroll -> Position.PREROLL
    PodPosition.midroll -> Position.MIDROLL
    PodPosition.postroll -> Position.POSTROLL
}

/**
 * Throws if resourceUrl is not a well-formed URL, and passes the vendor key and parameters through
 * unchanged.
 */
@Throws(MalformedURLException::class)
fun VerificationVendor.toVerificationScriptResource(): VerificationScriptResource {
    return VerificationScriptResource.createVerificationScriptResourceWithParameters(
        vendorKey,
        URL(resourceUrl),
        parameters
    )
}
