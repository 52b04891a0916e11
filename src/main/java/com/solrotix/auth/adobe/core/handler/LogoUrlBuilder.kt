/*
 * Turns a provider's logo entry into the URL to load; the constructor strings are fixed per
 * builder and only buildLogoUrl reads them.
 */
package com.solrotix.auth.adobe.core.handler

import com.solrotix.auth.adobe.core.model.Provider

class LogoUrlBuilder(
    val affiliateLogoServiceUrl: String,
    private val logoServicePartner: String,
    private val configPlatform: String,
    private val stitcherUrl: String,
) {
    fun buildLogoUrl(
        providerName: String,
        provider: Provider,
        use500dpiLogo: Boolean,
    ): String {
        // True picks positivebgcolorImage, false picks negativebgcolorImage; missing logos or a
        // missing field yield an empty string.
        val logoUrl = provider.logos?.run {
            if (use500dpiLogo) {
                positivebgcolorImage
            } else {
                if (use500dpiLogo) positivebgbwImage else negativebgcolorImage
            }
        } ?: ""

        // A non-empty value without .png is replaced, e.g. provider X, partner P, platform A,
        // stitcher S and true give
        // S/watch/clients/P-A/providers/X.png?width=500&imageType=COLOR_POSITIVE.
        if (
            logoUrl.isNotEmpty() &&
            !logoUrl.contains(".png")
        ) {
            val polarity = if (use500dpiLogo) "POSITIVE" else "NEGATIVE"
            return "$stitcherUrl/watch/clients/" +
                "$logoServicePartner-$configPlatform/" +
                "providers/$providerName.png?width=500&imageType=COLOR_$polarity"
        }
        return logoUrl
    }
}
