/*
 * Turns preference-center JSON and SDK-list style settings into one SDKListData for the SDK list
 * screen. Every derived value is a getter, so it is recomputed from pcData, sdkListUIProperty,
 * consentButtonProperty and otUIProperties on each read. createSdkListData reads each getter once
 * and passes the raw SDK-list property along with the derived values. A null or empty style colour
 * makes its colour getter return null before MobileDataUtils.resolveColor runs, and text
 * properties come from PropertyFactory using pcData keys.
 */
package com.lansano.otpublishers.headless.UI.DataModels

import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.u as SdkListUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.b as SearchBarProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.extensions.JsonExtensions
import com.lansano.otpublishers.headless.UI.mobiledatautils.MobileDataUtils
import com.lansano.otpublishers.headless.UI.mobiledatautils.OTUIProperties
import com.lansano.otpublishers.headless.UI.mobiledatautils.PropertyFactory
import com.lansano.otpublishers.headless.cmp.OTCmpUtils
import org.json.JSONObject

internal class SDKListDataFactory(
    private val pcData: JSONObject,
    private val mobileDataUtils: MobileDataUtils,
    private val sdkListUIProperty: SdkListUIProperty,
    private val consentButtonProperty: ButtonProperty?,
    propertyFactory: PropertyFactory,
    private val otUIProperties: OTUIProperties
) {

    private val showSdkDescription: Boolean
        get() = try {
            // When OTCmpUtils.useDefaultUserPrefs is true the result is true without reading
            // pcData; otherwise it is the JSON boolean PCShowCookieDescription, and a missing or
            // non-boolean key makes getBoolean throw, which the catch turns into false.
            !OTCmpUtils.useDefaultUserPrefs && pcData.getBoolean("PCShowCookieDescription") ||
                    OTCmpUtils.useDefaultUserPrefs
        } catch (ignored: Exception) {
            false
        }
    /**
     * A null or empty style colour yields null without calling resolveColor; otherwise the style
     * colour is resolved against PcTextColor from pcData (empty when the key is absent) and two
     * fixed hex defaults.
     */
    private val backButtonColor: String?
        get() = sdkListUIProperty.backButtonColor
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                mobileDataUtils.resolveColor(
                    it,
                    JsonExtensions.getStringOrDefault(pcData, "PcTextColor", ""),
                    "#696969",
                    "#FFFFFF"
                )
            }
    /**
     * Same rule as backButtonColor, but the pcData fallback is PcBackgroundColor.
     */
    private val backgroundColor : String?
        get() = sdkListUIProperty.backgroundColor
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                mobileDataUtils.resolveColor(
                    it,
                    JsonExtensions.getStringOrDefault(pcData, "PcBackgroundColor", ""),
                    "#696969",
                    "#FFFFFF"
                )
            }

    /**
     * Falls back to PcButtonColor and passes its own pair of fixed defaults.
     */
    private val filterOnColor : String?
        get() = sdkListUIProperty.filterOnColor
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                mobileDataUtils.resolveColor(
                    it,
                    JsonExtensions.getStringOrDefault(pcData, "PcButtonColor", ""),
                    "#6CC04A",
                    "#80BE5A"
                )
            }

    /**
     * Uses the same PcTextColor fallback and defaults as the back button.
     */
    private val filterOffColor : String?
        get() = sdkListUIProperty.filterOffColor
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                mobileDataUtils.resolveColor(
                    it,
                    JsonExtensions.getStringOrDefault(pcData, "PcTextColor", ""),
                    "#696969",
                    "#FFFFFF"
                )
            }


    /**
     * The dividers take the preference center's line-break colour; parseColor gets a null default, so an unparseable
     * colour comes out as null.
     */
    private val dividerColor : String?
        get() = MobileDataUtils.parseColor(otUIProperties.lineBreakColor, null)
    /**
     * The thumb-on, thumb-off and track colours come from the consent button's text, background
     * and border colours; all three are null when consentButtonProperty is null.
     */
    private val toggleThumbColorOn : String?
        get() = consentButtonProperty?.textColor

    private val toggleThumbColorOff : String?
        get() = consentButtonProperty?.backgroundColor

    private val toggleTrackColor : String?
        get() = consentButtonProperty?.borderColor

    /**
     * Empty string when pcData lacks BConsentText.
     */
    private val consentLabel : String
        get() = JsonExtensions.getStringOrDefault(pcData, "BConsentText", "")

    /**
     * The title and description read the pcData keys Name and Description, each with its matching
     * SDK-list style.
     */
    private val summaryTitle: TextProperty
        get() = PropertyFactory.createTextProperty(pcData, sdkListUIProperty.summaryTitleStyle,
            "Name", true)

    private val summaryDescription: TextProperty
        get() = PropertyFactory.createTextProperty(pcData, sdkListUIProperty.summaryDescriptionStyle,
            "Description", true)

    /**
     * Takes the raw style background colour, not the resolved backgroundColor getter, so an empty
     * or unresolved value reaches createSearchBarProperty unchanged.
     */
    private val searchBarProperty: SearchBarProperty
        get() = PropertyFactory.createSearchBarProperty(sdkListUIProperty.searchBarStyle,
            sdkListUIProperty.backgroundColor)

    private val allowAllToggleTextProperty: TextProperty
        get() = PropertyFactory.createTextProperty(pcData, sdkListUIProperty.allowAllToggleStyle,
            "PCenterAllowAllConsentText", false)

    private val otPCUIProperty: PCUIProperty?
        get() = otUIProperties.pcUIProperty

    /**
     * Builds a new SDKListData on each call; because the getters read their inputs at call time,
     * changes made later to pcData show up in the next result.
     */
    fun createSdkListData(): SDKListData {
        return SDKListData(
            showSdkDescription = showSdkDescription,
            backButtonColor = backButtonColor,
            backgroundColor = backgroundColor,
            filterOnColor = filterOnColor,
            filterOffColor = filterOffColor,
            dividerColor = dividerColor,
            toggleThumbColorOn = toggleThumbColorOn,
            toggleThumbColorOff = toggleThumbColorOff,
            toggleTrackColor = toggleTrackColor,
            consentLabel = consentLabel,
            summaryTitle = summaryTitle,
            summaryDescription = summaryDescription,
            searchBarProperty = searchBarProperty,
            allowAllToggleTextProperty = allowAllToggleTextProperty,
            otSdkListUIProperty = sdkListUIProperty,
            otPCUIProperty = otPCUIProperty
        )
    }
}
