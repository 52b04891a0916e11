/*
 * Carries one purpose's ids, type, and its opt-out, subgroup and illustration flags.
 */
package com.lansano.otpublishers.headless.cmp.ui.datamodels

/**
 * groupDescriptionPosition defaults to "bottom"; skipping it positionally forces every later
 * argument to be named.
 */
data class PurposeData(
    val isAlwaysActive: Boolean,
    var descriptionType: String,
    val hasLegIntOptOut: Boolean,
    val hasConsentOptOut: Boolean,
    val hasSubgroups: Boolean,
    val isIabPurpose: Boolean,
    var groupDescriptionPosition: String = "bottom",
    val groupId: String,
    val showSDKListLink: Boolean,
    val purposeId: String,
    val type: String,
    val hasIllustrations: Boolean,
    val hasFirstPartyCookies: Boolean,
    var generalVendorLinkText: String = ""
)
