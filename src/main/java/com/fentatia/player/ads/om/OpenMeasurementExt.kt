/*
 * Converts ad data from the media plugin into OM SDK types: a pod position into the SDK's
 * Position, and a vendor into a verification script resource.
 */
package com.fentatia.player.ads.om

import android.text.TextUtils
import com.jalvivik.androidmediaplugin.OpenMeasurementVendor2
import com.jalvivik.androidmediaplugin.qoe.ads.data.PodPosition
import com.iab.omid.library.partner.adsession.VerificationScriptResource
import com.iab.omid.library.partner.adsession.media.Position
import java.net.MalformedURLException
import java.net.URL

/**
 * Map the dominion value to the OM lib's value.
 */
internal fun PodPosition.toOpenMeasurementPodPosition(): Position {
    // The when has no else branch, so a new pod position value fails to compile here until it is
    // mapped.
    return when (this) {
        PodPosition.preroll -> Position.PREROLL
        PodPosition.midroll -> Position.MIDROLL
        PodPosition.postroll -> Position.POSTROLL
    }
}

@Throws(MalformedURLException::class)
internal fun OpenMeasurementVendor2.toVerificationScriptResource(): VerificationScriptResource {
    // The URL is parsed before the key and parameter checks, so a malformed resource throws
    // MalformedURLException even when those fields are empty too.
    val url = URL(javascriptResource)
    if (TextUtils.isEmpty(vendorKey)) {
        throw IllegalArgumentException("VendorKey is null or empty")
    }
    if (TextUtils.isEmpty(verificationParameters)) {
        throw IllegalArgumentException("VerificationParameters is null or empty")
    }
    return VerificationScriptResource.createVerificationScriptResourceWithParameters(
        vendorKey,
        url,
        verificationParameters
    )
}
