/*
 * Gives each of the seventeen listed OTEventListener callbacks an empty body, so a subclass
 * overrides only the events it reacts to and every other event is silently ignored. The class is
 * abstract without declaring abstract members, so it cannot be created directly and must be
 * subclassed, usually as an anonymous object.
 */
package com.evtetec.libmarketingprivacy

import com.lansano.otpublishers.headless.Public.OTEventListener

abstract class AbstractOTEventListener : OTEventListener() {
    override fun onHideBanner() {}
    override fun onShowBanner() {}
    override fun onHidePreferenceCenter() {}
    override fun onShowPreferenceCenter() {}
    override fun onVendorListVendorLegitimateInterestChanged(vendorId: String?, legitInterest: Int) {}
    override fun onVendorListVendorConsentChanged(vendorId: String?, consentStatus: Int) {}
    override fun onVendorConfirmChoices() {}
    override fun onShowVendorList() {}
    override fun onHideVendorList() {}
    override fun allSDKViewsDismissed(interactionType: String?) {}
    override fun onPreferenceCenterAcceptAll() {}
    override fun onPreferenceCenterRejectAll() {}
    override fun onPreferenceCenterPurposeConsentChanged(purposeId: String?, consentStatus: Int) {}
    override fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String?, legitInterest: Int) {}
    override fun onPreferenceCenterConfirmChoices() {}
    override fun onBannerClickedRejectAll() {}
    override fun onBannerClickedAcceptAll() {}
}
