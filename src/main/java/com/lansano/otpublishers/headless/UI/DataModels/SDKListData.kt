/*
 * Holds the resolved display settings for the SDK list screen: colour strings that may be null,
 * the consent label, text and search-bar styles, and the raw SDK-list and preference-center UI
 * properties, all passed in together.
 */
package com.lansano.otpublishers.headless.UI.DataModels

import com.lansano.otpublishers.headless.UI.UIProperty.s as PCUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.u as SdkListUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.b as SearchBarProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty

/**
 * SDKListDataFactory.createSdkListData fills every field; apart from the colours, otPCUIProperty
 * is the only field that may be null.
 */
internal data class SDKListData(
    val showSdkDescription: Boolean,
    val backButtonColor: String?,
    val backgroundColor: String?,
    val filterOnColor: String?,
    val filterOffColor: String?,
    val dividerColor: String?,
    val toggleThumbColorOn: String?,
    val toggleThumbColorOff: String?,
    val toggleTrackColor: String?,
    val consentLabel: String,
    val summaryTitle: TextProperty,
    val summaryDescription: TextProperty,
    val searchBarProperty: SearchBarProperty,
    val allowAllToggleTextProperty: TextProperty,
    val otSdkListUIProperty: SdkListUIProperty,
    val otPCUIProperty: PCUIProperty?
)
