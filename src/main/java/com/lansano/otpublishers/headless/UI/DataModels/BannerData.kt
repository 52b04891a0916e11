/*
 * Carries the banner's settings as one immutable value: display texts, flags that show or hide the
 * accept, reject-all and cookie-setting controls, nullable colour strings, IAB settings, the DPD
 * title and description, and two UI property objects. Only alertAllowCookiesText, the colour
 * strings, iABType and otGlobalUIProperty may be null; every other text and object must be
 * supplied.
 */
package com.lansano.otpublishers.headless.UI.DataModels

import com.lansano.otpublishers.headless.UI.UIProperty.p as BannerUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.q as GlobalUIProperty

/**
 * Visible only inside the module; the equality, hashCode and copy that the data class generates
 * cover every field, including both UI property objects.
 */
internal data class BannerData(
    val alertMoreInfoText: String,
    val alertAllowCookiesText: String?,
    val showBannerRejectAllButton: Boolean,
    val bannerRejectAllButtonText: String,
    val bannerSettingButtonDisplayLink: Boolean,
    val bannerMPButtonColor: String?,
    val bannerMPButtonTextColor: String?,
    val textColor: String?,
    val buttonColor: String?,
    val buttonTextColor: String?,
    val backgroundColor: String?,
    val bannerLinksTextColor: String?,
    val showBannerAcceptButton: Boolean,
    val showBannerCookieSetting: Boolean,
    val bannerAdditionalDescPlacement: String,
    val isIABEnabled: Boolean,
    val iABType: String?,
    val bannerDPDTitle: String,
    val bannerDPDDescription: String,
    val otBannerUIProperty: BannerUIProperty,
    val otGlobalUIProperty: GlobalUIProperty?
) {
    /**
     * Spells out every field, but labels showBannerRejectAllButton as bannerShowRejectAllButton,
     * so log output carries that key rather than the property name.
     */
    override fun toString(): String =
        "BannerData(alertMoreInfoText=$alertMoreInfoText, alertAllowCookiesText=$alertAllowCookiesText, " +
                "bannerShowRejectAllButton=$showBannerRejectAllButton, " +
                "bannerRejectAllButtonText=$bannerRejectAllButtonText, " +
                "bannerSettingButtonDisplayLink=$bannerSettingButtonDisplayLink, " +
                "bannerMPButtonColor=$bannerMPButtonColor, bannerMPButtonTextColor=$bannerMPButtonTextColor, " +
                "textColor=$textColor, buttonColor=$buttonColor, buttonTextColor=$buttonTextColor, " +
                "backgroundColor=$backgroundColor, bannerLinksTextColor=$bannerLinksTextColor, " +
                "showBannerAcceptButton=$showBannerAcceptButton, showBannerCookieSetting=$showBannerCookieSetting, " +
                "bannerAdditionalDescPlacement=$bannerAdditionalDescPlacement, isIABEnabled=$isIABEnabled, " +
                "iABType=$iABType, bannerDPDTitle=$bannerDPDTitle, bannerDPDDescription=$bannerDPDDescription, " +
                "otBannerUIProperty=$otBannerUIProperty, otGlobalUIProperty=$otGlobalUIProperty)"
}
