/*
 * Groups the direction and template flags, nullable label texts and styling objects that one
 * screen needs into a single value.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels

import com.lansano.otpublishers.headless.UI.UIProperty.r
import com.lansano.otpublishers.headless.UI.UIProperty.s
import com.lansano.otpublishers.headless.UI.UIProperty.x

/**
 * Of the var fields only pcUIProperty is required; the other three default to null, so readers
 * must null-check them before use.
 */
data class PCData(
    val useRTL: Boolean,
    val isIabV2Template: Boolean,
    val consentText: String?,
    val legIntText: String?,
    val illustrationsTitleText: String?,
    val allowAllConsentText: String?,
    val sdkLevelOptOutShow: Boolean,
    val sdkListLabel: String?,
    val buttonBorderShow: Boolean,
    val showOTLogo: Boolean,
    var pcUIProperty: s,
    var pcDetailProperty: r? = null,
    var illustrationProperty: x? = null,
    var purposeData: PurposeData? = null
)
