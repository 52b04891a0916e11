/*
 * Turns consent-platform JSON into UI property models for a preference center, its category detail
 * pages, vendor detail screens and UCP purpose data. The JSON is either passed in by callers or
 * read from SharedPreferences. parsePcData builds a PCData from the pcUIData section, and
 * parseCategoryData then writes per-category detail properties and purpose data into that same
 * PCData, so it must run after parsePcData. parseVendorData reads the stored vendor JSON and hands
 * the vendor list styling to parseVendorListUi. Small helpers each turn one JSON object into a
 * text, button, link or label property, passing the instance's colorMode with a light and a dark
 * color string to l1.g. Stored data is read through getUserPreferences, which picks a
 * profile-specific store when multi-profile mode is on; required keys read with getString or
 * getJSONObject throw JSONException to the caller.
 */
package com.lansano.otpublishers.headless.cmp

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.view.View

import androidx.compose.ui.graphics.l1

import com.evtetec.api.commerce.model.ParcelIteratorFactory
import com.google.android.gms.internal.ads.z7
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.Internal.JsonUtils2
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.CmpUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.OttUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceSource
import com.lansano.otpublishers.headless.UI.DataModels.UcpCustomPreference
import com.lansano.otpublishers.headless.UI.DataModels.UcpOption
import com.lansano.otpublishers.headless.UI.DataModels.UcpPurpose
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper
import com.lansano.otpublishers.headless.UI.UIProperty.AccessibilityTextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty2
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonStyle
import com.lansano.otpublishers.headless.UI.UIProperty.CategoryProperty
import com.lansano.otpublishers.headless.UI.UIProperty.CloseButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.LinkProperty
import com.lansano.otpublishers.headless.UI.UIProperty.LogoProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.UcpData
import com.lansano.otpublishers.headless.UI.UIProperty.VendorListUiProperty
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorDetailData

import java.time.Instant
import java.util.TimeZone

import org.json.JSONException
import org.json.JSONObject

/**
 * Besides what parsePcData writes into a caller's PCData, the instance keeps no mutable state.
 * colorMode is passed unchanged to every l1.g call, and context is used only to look up the user
 * preference store, so one parser can serve repeated parse calls.
 */
class UiDataParser(val context: Context, val colorMode: Int) {

    /**
     *  Parse VendorDetails related data like labels, ui props & assign it to vendorData model
     */
    fun parseVendorData(): VendorDetailData? {
        // Goes through getUserPreferences, so with multi-profile enabled the vendor data comes
        // from the active profile's store rather than the default-user file.
        val cmpUserPrefs = getUserPreferences(context)
        val responseData = cmpUserPrefs.getString("OT_CMP_VENDOR_DATA", "")
        
        // A missing key yields the default "" and ends here with null, before any JSON parsing is
        // attempted.
        if (responseData.isNullOrEmpty()) return null
        
        // Stored text that is not valid JSON makes this constructor throw JSONException, which
        // propagates to the caller.
        val json = JSONObject(responseData)
        // Called with isFromVendor false and no PCData, so the title override inside
        // parseVendorListUi never applies on this path.
        val vendorListUIData = parseVendorListUi(
            json, false, null
        )
        
        // Without vendorListUIData the result is null, even though parseVendorListUi above has
        // already returned a default property for the same input.
        if (!json.has("vendorListUIData")) return null
        
        val jCMPUIData = json.getJSONObject("vendorListUIData")
        val jVendorDetailData = jCMPUIData.optJSONObject("vendorDetailsUIData")
        // appConfig is required here: a stored payload without it returns null, even when all UI
        // data is present.
        val appConfigObj = json.optJSONObject("appConfig") ?: return null
        // The return inside this let leaves parseVendorData itself. When general is missing, the
        // elvis after the block returns null. When vendorDetailsUIData is missing, the check on
        // the next line returns null.
        jCMPUIData.optJSONObject("general")?.let {
            if (jVendorDetailData == null) return null
            
            // The second argument is true only when templateType equals IAB2V2 ignoring case:
            // "iab2v2" gives true, while a missing key gives "" and false. Every optString text is
            // "" when its key is absent, and showTogglesForGeneralVendors defaults to false.
            return VendorDetailData(
                it.optBoolean("useRTL"),
                appConfigObj.optString("templateType", "")
                    .equals("IAB2V2", ignoreCase = true),
                jVendorDetailData.optString("vendorsPolicyText"),
                jVendorDetailData.optString("legIntClaimPolicyText"),
                jVendorDetailData.optString("consentPurposes"),
                jVendorDetailData.optString("legitimateInterestPurposesText"),
                jVendorDetailData.optString("specialPurposes"),
                jVendorDetailData.optString("specialFeatures"),
                jVendorDetailData.optString("features"),
                jVendorDetailData.optString("lifespan"),
                jVendorDetailData.optString("lifespanDay"),
                jVendorDetailData.optString("lifespanDays"),
                jVendorDetailData.optString("lifespanMonth"),
                jVendorDetailData.optString("lifespanMonths"),
                jVendorDetailData.optString("disclosureTitle"),
                jVendorDetailData.optString("nonCookieUsageText"),
                jVendorDetailData.optString("storagePurposes"),
                jVendorDetailData.optString("storageDomain"),
                jVendorDetailData.optString("storageIdentifierText"),
                jVendorDetailData.optString("storageIdentifierType"),
                jVendorDetailData.optString("dataRetentionText"),
                jVendorDetailData.optString("dataDeclarationText"),
                jVendorDetailData.optString("dataStdRetentionText"),
                jVendorDetailData.optString("domainsUsed"),
                jVendorDetailData.optString("domainUse"),
                jVendorDetailData.optString("sdkListText"),
                it.optString("generalVendorsPolicyText"),
                it.optBoolean("showTogglesForGeneralVendors", false),
                vendorListUIData
            )
        } ?: return null
    }
    
    /**
     * Returns a VendorListUiProperty that is filled only when vendorListUIData and its
     * vendorDetailsUIData both exist; otherwise the default-constructed property is returned
     * unchanged. When isFromVendor is true and a PCData is supplied, the title text is taken from
     * that PCData's illustrationsTitleText whenever that value is non-null.
     */
    @Throws(JSONException::class)
    fun parseVendorListUi(
        json: JSONObject, isFromVendor: Boolean, pcData: PCData?
    ): VendorListUiProperty {


        val vendorListUiProperty = VendorListUiProperty()

        if (json.has("vendorListUIData")) {
            val jVendorListUiData = json.getJSONObject("vendorListUIData")
            // Everything below, including the general colors and back button, is skipped when
            // vendorDetailsUIData is absent, even if general exists.
            jVendorListUiData.optJSONObject("vendorDetailsUIData")?.let {

                // parseOptionalText sets show to "false" and leaves the text unset when title is
                // missing, so the override below can still give it text.
                vendorListUiProperty.title = parseOptionalText("title", it)
                // The override runs after title parsing, so it replaces the JSON title text while
                // keeping that title's color, font and alignment.
                if (isFromVendor && pcData != null) {
                    pcData.illustrationsTitleText?.let { string ->
                        vendorListUiProperty.title.text = string
                    }
                }
                vendorListUiProperty.description =
                    parseOptionalText("description", it)
                // detailsDescription is parsed from the same description object as description,
                // producing a separate TextProperty instance with the same values.
                vendorListUiProperty.detailsDescription =
                    parseOptionalText("description", it)


                // The consent toggle borrows the description's style and visibility, and the next
                // line replaces only its text with consentToggleText ("" when absent).
                vendorListUiProperty.consentToggle =
                    parseOptionalText("description", it)
                vendorListUiProperty.consentToggle.text = it.optString("consentToggleText")

                // Same pattern as the consent toggle: description styling with the text swapped
                // for legitInterestToggleText.
                vendorListUiProperty.legitInterestToggle =
                    parseOptionalText("description", it)
                vendorListUiProperty.legitInterestToggle.text = it.optString("legitInterestToggleText")
                // The link object is looked up inside vendorDetailsUIData, not in general; a
                // missing or empty one leaves the link and its text GONE.
                vendorListUiProperty.link = parseLink("link", it)
                // Parse Additional properties data from Vendor List UI Data json
                jVendorListUiData.optJSONObject("general")?.let { jGeneral ->

                    // Setting background color
                    vendorListUiProperty.backgroundColor = l1.g(
                        colorMode,
                        jGeneral.optString("backgroundColor"),
                        jGeneral.optString("backgroundColorDark")
                    )

                    // Setting on and off color
                    vendorListUiProperty.toggleActiveColor = l1.g(
                        colorMode,
                        jGeneral.optString("toggleActiveColor"),
                        jGeneral.optString("toggleActiveColorDark")
                    )

                    // Inactive color
                    vendorListUiProperty.toggleInactiveColor = l1.g(
                        colorMode,
                        jGeneral.optString("toggleInactiveColor"),
                        jGeneral.optString("toggleInactiveColorDark")
                    )

                    // Line break color is resolved but not stored
                    if (!jGeneral.optString("lineBreakColor").isNullOrEmpty()) {
                        l1.g(
                            colorMode,
                            jGeneral.optString("lineBreakColor"),
                            jGeneral.optString("lineBreakColorDark")
                        )
                    }

                    // backButton is looked up under general.buttons; when it is absent, the
                    // property keeps its default back button.
                    jGeneral.optJSONObject("buttons")?.let { buttons ->
                        buttons.optJSONObject("backButton")?.let { backButton ->
                            vendorListUiProperty.backButton = parseBackButton(backButton)
                        }
                    }
                }
            }
        }

        // Returned even when no vendorListUIData was found, so callers always receive a non-null
        // property.
        return vendorListUiProperty
    }

    /**
     * Parse Preference Center Ui properties.
     */
    @Throws(JSONException::class)
    fun parsePcData(pcResponseData: JSONObject, isFromCCPA: Boolean): PCData {

        // Filled step by step below and placed into the returned PCData; any section missing from
        // the JSON leaves that part at PCUIProperty's defaults.
        val pcUiProperty = PCUIProperty()

        // Set Data to UI properties
        var jsonObject = JSONObject()
        // jsonObject starts empty and becomes the general object only when present. The PCData at
        // the end always reads from it, so a response without general yields false and "" for
        // every flag and text there.
        if (pcResponseData.length() > 0) {
            // getJSONObject throws JSONException when pcUIData is missing from a non-empty
            // response, so the safe-call here never sees null.
            pcResponseData.getJSONObject("pcUIData")?.let { pcDetails ->
                if (pcDetails.has("general")) {
                    // Kept in the outer jsonObject so later sections of this method and the final
                    // PCData constructor read the same general settings.
                    jsonObject = pcDetails.getJSONObject("general")

                    // Setting background color
                    pcUiProperty.backgroundColor = l1.g(
                        colorMode,
                        jsonObject.optString("backgroundColor"),
                        jsonObject.optString("backgroundColorDark")
                    )

                    // Setting on and off color
                    pcUiProperty.toggleActiveColor = l1.g(
                        colorMode,
                        jsonObject.optString("toggleActiveColor"),
                        jsonObject.optString("toggleActiveColorDark")
                    )

                    // Inactive color
                    pcUiProperty.toggleInactiveColor = l1.g(
                        colorMode,
                        jsonObject.optString("toggleInactiveColor"),
                        jsonObject.optString("toggleInactiveColorDark")
                    )

                    // Line break color
                    if (jsonObject.has("lineBreakColor") && !jsonObject.optString("lineBreakColor")
                            .isNullOrEmpty()
                    ) {
                        // Set only when lineBreakColor is a non-empty string; otherwise
                        // showLineBreak and lineBreakColor keep their defaults.
                        pcUiProperty.showLineBreak = "true"
                        pcUiProperty.lineBreakColor = l1.g(
                            colorMode,
                            jsonObject.optString("lineBreakColor"),
                            jsonObject.optString("lineBreakColorDark")
                        )
                    }

                    pcUiProperty.consentText = jsonObject.optString("consentText")
                    // Stored as the string "true" or "false"; a missing key gives "false".
                    pcUiProperty.sdkLevelOptOutShow = jsonObject.optBoolean("sdkLevelOptOutShow").toString()
                    pcUiProperty.useRtl =
                        jsonObject.optBoolean("useRTL")
                    pcUiProperty.regionAriaLabel = jsonObject.optString("regionAriaLabel")

                    // Whenever general exists, purposeTree.styling.headerTitle must also exist; a
                    // missing link in that chain throws JSONException and aborts the whole parse.
                    val styling = pcDetails.getJSONObject("purposeTree").getJSONObject("styling")
                    val headerTitle = styling.getJSONObject("headerTitle")

                    // PCUIProperty.header
                    pcUiProperty.headerTitle = TextProperty().apply {
                        // applyTextStyle needs textColor, textColorDark, textAlign and fontSize on
                        // headerTitle, and the next line needs text; any missing key throws.
                        applyTextStyle(headerTitle, this)
                        this.text = headerTitle.getString("text")
                    }

                    // Title text color
                    pcUiProperty.dsIdTitle = parseTextStyle(headerTitle)

                    // Time stamp
                    pcUiProperty.timestampTitle = parseTextStyle(headerTitle)

                    // PC button properties - Label Vendors list
                    pcUiProperty.vendorsListButton.labelProperty = TextProperty().apply {

                        // Get Vendors text from cmp pref center response object
                        val vendorListText = if (jsonObject.has("vendorsListLabel")) {
                            // The has check plus the emptiness test below hide the label both when
                            // the key is missing and when it holds "".
                            jsonObject.optString("vendorsListLabel")
                        } else null

                        // A visible vendors label gets the header title style. The itemTitle
                        // branch further down rebuilds this label with the item title style
                        // whenever styling.itemTitle exists, so that later version wins.
                        if (!vendorListText.isNullOrEmpty()) {
                            applyTextStyle(headerTitle, this)
                            this.text = jsonObject.optString("vendorsListLabel")
                        } else {
                            // Only the hidden case sets visibility here; the visible case relies
                            // on TextProperty's default visibility, which the manage-services
                            // check below compares with View.VISIBLE.
                            this.visibility = View.GONE

                        }
                    }

                    // PC btn properties - label manage vendors
                    if (jsonObject.has("sdkListManageServicesLabel")) {
                        // Read only when the key exists, and only a non-empty label goes on to the
                        // visibility check.
                        val sdkLabel = jsonObject.optString("sdkListManageServicesLabel")
                        if (!sdkLabel.isNullOrEmpty()) {
                            // getBoolean throws JSONException when sdkListShow is absent, because
                            // it is evaluated first. The second operand checks the vendors label
                            // built just above, which is GONE when vendorsListLabel is missing or
                            // empty.
                            if (jsonObject.getBoolean("sdkListShow") ||
                                pcUiProperty.vendorsListButton.labelProperty.visibility == View.VISIBLE
                            ) {
                                // When the conditions fail, manageServicesLabel keeps its default
                                // from PCUIProperty.
                                pcUiProperty.manageServicesLabel = TextProperty().apply {
                                    this.text =
                                        jsonObject.optString("sdkListManageServicesLabel")
                                    applyTextStyle(headerTitle, this)
                                    // Set after applyTextStyle, which writes show from
                                    // headerTitle's own show flag, so this label always ends with
                                    // show "true".
                                    this.show = "true"
                                }
                            }
                        }
                    }

                    // PC btn properties - label sdk list
                    pcUiProperty.sdkListButton.labelProperty = TextProperty().apply {
                        // The text is always copied, even when sdkListShow hides the label, so
                        // callers must check visibility rather than text.
                        this.text =
                            jsonObject.optString("sdkListLabel")
                        // Like the vendors label, this one is rebuilt with the item title style
                        // when styling.itemTitle exists.
                        if (jsonObject.has("sdkListShow") && jsonObject.optBoolean(
                                "sdkListShow"
                            )
                        ) {
                            applyTextStyle(headerTitle, this)
                        } else {
                            this.visibility = View.GONE
                        }
                    }

                    // A missing key gives false; the same value also goes into PCData's showOTLogo
                    // argument at the end.
                    pcUiProperty.showLogo = jsonObject.optBoolean("showOTLogo")
                    // These optString calls supply fallback texts used only when the key is absent
                    // from general.
                    pcUiProperty.clearButtonAnnouncement = jsonObject.optString(
                        "clearButtonAnnouncement", "Filters cleared, no items selected"
                    )
                    pcUiProperty.alphabeticFilterAriaLabel = jsonObject.optString(
                        "alphabeticFilterAriaLabel",
                        "Filter <X> through <Y>"
                    )
                    pcUiProperty.copyConfirmationAriaLabel = jsonObject.optString(
                        "copyConfirmationAriaLabel",
                        "Data copied to clipboard"
                    )

                    pcUiProperty.openNewViewAriaLabel = jsonObject.optString(
                        "openNewViewAriaLabel", ""
                    )
                    pcUiProperty.pcLinkScreenReaderAriaLabel =
                        jsonObject.optString("pcLinkScreenReaderAriaLabel", "")
                    pcUiProperty.linkRoleLabel = jsonObject.optString("linkRoleLabel", "")

                    // parseAlwaysActiveLabel needs text, color, colorDark and fontSize inside
                    // alwaysActiveLabel, or it throws.
                    if (styling.has("alwaysActiveLabel")) {
                        pcUiProperty.alwaysActiveLabel = parseAlwaysActiveLabel(styling)
                    }
                    // Without a summary object, summaryTitle, summaryDescription and
                    // dsIdDescription keep their defaults. parseCategoryData later reads
                    // summaryTitle's font.
                    if (pcDetails.has("summary")) {
                        pcUiProperty.summaryTitle =
                            parseOptionalText(
                                "title",
                                pcDetails.getJSONObject("summary")
                            )

                        pcUiProperty.summaryDescription = parseOptionalText(
                            "description",
                            pcDetails.getJSONObject("summary")
                        )
                        // dsIdDescription starts as the summary description and, in the
                        // dsIdDetails branch below, gets its text replaced or is hidden.
                        pcUiProperty.dsIdDescription = parseOptionalText(
                            "description",
                            pcDetails.getJSONObject("summary")
                        )
                    }

                    // The whole data-subject-ID block and the item-styled rebuild of both list
                    // buttons depend on styling.itemTitle being present.
                    if (styling.has("itemTitle")) {
                        styling.getJSONObject("itemTitle")?.let { itemTitle ->
                            pcUiProperty.itemTitle = parseTextStyle(itemTitle)
                            // itemTitleColor changes only when parseTextStyle produced a non-null
                            // color.
                            pcUiProperty.itemTitle.textColor?.let { color ->
                                pcUiProperty.itemTitleColor = color
                            }
                            // With dsIdDetails present, the ID, timestamp and related texts are
                            // filled in. Without it, the else branch hides every one of those
                            // views and the copy button.
                            if (pcDetails.has("dsIdDetails")) {
                                pcUiProperty.showDsId = "true"
                                pcDetails.getJSONObject("dsIdDetails")
                                    ?.also { dsIdDetails ->
                                        pcUiProperty.dsIdText = parseTextStyle(itemTitle)
                                        // dsIdText takes itemTitle styling, while dsIdTitle keeps
                                        // the headerTitle styling set earlier and only gets its
                                        // text replaced below.
                                        pcUiProperty.dsIdText.text =
                                            dsIdDetails.optString("dsidText")
                                        pcUiProperty.timestamp = parseTextStyle(itemTitle)
                                        pcUiProperty.notYetConsented = parseTextStyle(itemTitle)
                                        pcUiProperty.dsIdTitle.text =
                                            dsIdDetails.optString("titleText")

                                        // Check to see if the timestamp title is present
                                        if (!dsIdDetails.optString("timestampTitleText")
                                                .isNullOrEmpty()
                                        ) {
                                            // An empty or missing timestampTitleText hides both
                                            // the title and the timestamp value, whatever consent
                                            // date is stored.
                                            pcUiProperty.timestampTitle.text =
                                                dsIdDetails.optString("timestampTitleText")
                                        } else {
                                            pcUiProperty.timestampTitle.visibility = View.GONE
                                            pcUiProperty.timestamp.visibility = View.GONE
                                        }

                                        // A missing key gives false, and the divider stays hidden.
                                        pcUiProperty.showDividerBar = dsIdDetails.optBoolean("showDividerBar")
                                        pcUiProperty.notYetConsented.text =
                                            dsIdDetails.optString("notYetConsentedText")

                                        // A non-empty descriptionText replaces the summary
                                        // description text copied earlier; otherwise
                                        // dsIdDescription is hidden.
                                        if (!dsIdDetails.optString("descriptionText")
                                                .isNullOrEmpty()
                                        ) {
                                            pcUiProperty.dsIdDescription.text =
                                                dsIdDetails.optString("descriptionText")
                                        } else {
                                            pcUiProperty.dsIdDescription.visibility = View.GONE
                                        }
                                        pcUiProperty.copyButton.voiceOverText = dsIdDetails.optString("copyButtonVoiceOverLabel")

                                        // Same store selection as parseVendorData, so the consent
                                        // date follows the active profile when multi-profile is
                                        // on.
                                        val cmpUserPrefs = getUserPreferences(context)

                                        val consentedDate = cmpUserPrefs.getString("OT_CMP_LAST_CONSENTED_DATE", null)
                                        // The stored date is parsed with Instant.parse, so it must
                                        // be ISO-8601 text such as a trailing-Z UTC instant; other
                                        // text throws DateTimeParseException. On API levels below
                                        // 26, or with no stored date, epochTime stays 0.
                                        val epochTime =
                                            if (consentedDate != null && !CmpUtils.isEmpty(consentedDate) &&
                                                Build.VERSION.SDK_INT >= 26
                                            ) {
                                                Instant.parse(consentedDate).toEpochMilli()
                                            } else 0L
                                        // A zero epoch means no date to show. A stored value that
                                        // parses to epoch 0 is handled the same way as no value.
                                        val showConsentedDate = epochTime != 0L
                                        // A non-zero epoch is formatted by
                                        // CmpUtils.formatEpochTime in the device's default time
                                        // zone; otherwise the timestamp shows notYetConsentedText
                                        // ("" when absent).
                                        pcUiProperty.timestamp.text =
                                            if (showConsentedDate) CmpUtils.formatEpochTime(
                                                epochTime, true, TimeZone.getDefault()
                                            )
                                            else dsIdDetails.optString("notYetConsentedText")
                                    }
                            } else {
                                // Runs when itemTitle exists but dsIdDetails does not, hiding the
                                // whole data-subject-ID area.
                                pcUiProperty.dsIdText.visibility = View.GONE
                                pcUiProperty.timestamp.visibility = View.GONE
                                pcUiProperty.notYetConsented.visibility = View.GONE
                                pcUiProperty.dsIdTitle.visibility = View.GONE
                                pcUiProperty.timestampTitle.visibility = View.GONE
                                pcUiProperty.notYetConsented.visibility = View.GONE
                                pcUiProperty.dsIdDescription.visibility = View.GONE
                                pcUiProperty.copyButton.visibility = View.GONE
                            }

                            // PC btn properties - Label Vendors list
                            pcUiProperty.vendorsListButton.labelProperty = TextProperty().apply {

                                // Get Vendors text from cmp pref center response object
                                val vendorListText =
                                    if (jsonObject.has("vendorsListLabel")) {
                                        // Repeats the vendors-label logic from earlier but styles
                                        // with itemTitle, replacing the header-styled label built
                                        // above.
                                        jsonObject.optString("vendorsListLabel")
                                    } else null

                                // A missing or empty vendorsListLabel hides the label, as in the
                                // first pass.
                                if (!vendorListText.isNullOrEmpty()) {
                                    applyTextStyle(itemTitle, this)
                                    this.text =
                                        jsonObject.optString("vendorsListLabel")
                                } else {
                                    this.visibility = View.GONE

                                }
                            }

                            // Replaces the earlier sdk list label with the same text and show rule
                            // but with itemTitle styling.
                            pcUiProperty.sdkListButton.labelProperty = TextProperty().apply {

                                this.text =
                                    jsonObject.optString("sdkListLabel")
                                if (jsonObject.has("sdkListShow") && jsonObject.optBoolean(
                                        "sdkListShow"
                                    )
                                ) {
                                    applyTextStyle(itemTitle, this)
                                } else {
                                    this.visibility = View.GONE
                                }
                            }
                        }
                    }
                }

                // Logo
                pcUiProperty.logo = LogoProperty().apply {
                    // Built whenever pcUIData exists, even without general. Without a logo object
                    // the logo is GONE and its show flag stays at the default.
                    if (pcDetails.has("logo")) {
                        show = "true"
                        visibility = View.VISIBLE
                        // url and voiceOverText default to "" when the logo object lacks them.
                        val logoUrl = pcDetails.getJSONObject("logo")
                        url = logoUrl.optString("url", "")
                        voiceOverText = logoUrl.optString("logoVoiceOverText", "")
                    } else {
                        visibility = View.GONE
                    }
                }
                // Without a buttons object, the accept, reject, save and close buttons keep
                // PCUIProperty defaults, and the focus and border settings below apply to those
                // defaults.
                if (pcDetails.has("buttons")) {
                    val buttons = pcDetails.getJSONObject("buttons")

                    // Button properties - Accept
                    pcUiProperty.acceptAllButton =
                        parseButton(
                            "acceptAll",
                            buttons
                        )

                    // Button properties - Reject
                    pcUiProperty.rejectAllButton =
                        parseButton(
                            "rejectAll",
                            buttons
                        )

                    // Button properties - Save
                    pcUiProperty.savePreferencesButton =
                        parseButton(
                            "savePreferencesButton",
                            buttons
                        )

                    // Always called when buttons exist; parseCloseButton itself handles a missing
                    // closeButton key by hiding every part.
                    pcUiProperty.closeButton =
                        parseCloseButton(buttons)

                    // Back Button properties
                    if (buttons.has("backButton")) {
                        // Only replaces the default back button when backButton exists under
                        // pcUIData.buttons.
                        pcUiProperty.backButton =
                            parseBackButton(buttons.getJSONObject("backButton"))
                    }
                }
                // policyLink is read from the links object; a missing or empty policyLink yields a
                // hidden LinkProperty.
                if (pcDetails.has("links")) {
                    pcUiProperty.policyLink =
                        parseLink(
                            "policyLink",
                            pcDetails.getJSONObject("links")
                        )
                }
                // CCPA parsing skips layout, focus colors, filter, menu, vendor labels and aria
                // labels, which keep their defaults. Everything above is shared by both modes.
                if (!isFromCCPA) {
                    val layout = jsonObject.optString("layout")
                    // A missing or empty layout falls back to "right".
                    pcUiProperty.layout = layout.takeUnless { it.isNullOrEmpty() } ?: "right"

                    // The border flag only matters inside the buttonFocusTextColor branch below;
                    // with that key missing, no border colors are set even when this is true.
                    val showBorder =
                        jsonObject.optBoolean("buttonBorderShow")

                    // These focus assignments must follow the buttons section, because parseButton
                    // and parseCloseButton create new objects that would discard them.
                    if (jsonObject.has("buttonFocusColor")) {
                        val focusColor = jsonObject.optString("buttonFocusColor")

                        pcUiProperty.savePreferencesButton.focusColor = focusColor
                        pcUiProperty.acceptAllButton.focusColor = focusColor
                        pcUiProperty.rejectAllButton.focusColor = focusColor
                        pcUiProperty.closeButton.closeTextButton.focusColor = focusColor
                    }

                    // The focus text color is copied as a raw string, without going through l1.g,
                    // unlike the button colors.
                    if (jsonObject.has("buttonFocusTextColor")) {
                        val focusTextColor =
                            jsonObject.optString("buttonFocusTextColor")
                        pcUiProperty.savePreferencesButton.focusTextColor = focusTextColor
                        pcUiProperty.acceptAllButton.focusTextColor = focusTextColor
                        pcUiProperty.rejectAllButton.focusTextColor = focusTextColor
                        pcUiProperty.closeButton.closeTextButton.focusTextColor = focusTextColor

                        // With borders on, each button's border takes its own text color. For
                        // example, an accept button whose text color came back non-null gets that
                        // same value as its border color.
                        if (showBorder) {
                            pcUiProperty.savePreferencesButton.focusBorderColor = focusTextColor
                            pcUiProperty.acceptAllButton.focusBorderColor = focusTextColor
                            pcUiProperty.rejectAllButton.focusBorderColor = focusTextColor
                            pcUiProperty.closeButton.closeTextButton.focusBorderColor = focusTextColor

                            //updating border
                            pcUiProperty.savePreferencesButton.textColor?.let {
                                // Skipped when a button's textColor is null, leaving its border
                                // color unchanged.
                                pcUiProperty.savePreferencesButton.borderColor = it
                            }
                            pcUiProperty.acceptAllButton.textColor?.let {
                                pcUiProperty.acceptAllButton.borderColor = it
                            }
                            pcUiProperty.rejectAllButton.textColor?.let {
                                pcUiProperty.rejectAllButton.borderColor = it
                            }
                            // The close text button also needs a non-empty text color; an empty
                            // one leaves its border unchanged.
                            pcUiProperty.closeButton.closeTextButton.textColor?.takeIf { it.isNotEmpty() }?.let {
                                pcUiProperty.closeButton.closeTextButton.borderColor = it
                            }
                        }
                    }
                    val filterJson = pcDetails.optJSONObject("filter")
                    // filterClearText is set only when JsonUtils2.isNullOrEmpty returns false for
                    // the filter object; otherwise it keeps its default.
                    if (!JsonUtils2.isNullOrEmpty(filterJson)) {
                        pcUiProperty.filterClearText =
                            filterJson?.optString("filterClearText")
                    }
                    if (pcDetails.has("menu")) {
                        val menuJson = pcDetails.getJSONObject("menu")
                        // Menu colors are copied as raw strings, without light/dark selection, and
                        // each is "" when missing.
                        pcUiProperty.menu = ButtonStyle().apply {
                            color = menuJson.optString("color")
                            textColor = menuJson.optString("textColor")
                            focusColor = menuJson.optString("focusColor")
                            focusTextColor = menuJson.optString("focusTextColor")
                            activeColor = menuJson.optString("activeColor")
                            activeTextColor = menuJson.optString("activeTextColor")
                        }
                    }
                    // Both vendor labels change only when their key exists, so an absent key keeps
                    // the PCUIProperty default rather than "".
                    if (jsonObject.has("iabVendorsLabel"))
                        pcUiProperty.iabVendorsLabel = jsonObject.optString("iabVendorsLabel")
                    if (jsonObject.has("googleVendorsLabel"))
                        pcUiProperty.googleVendorsLabel = jsonObject.optString("googleVendorsLabel")

                    pcUiProperty.qrCodeAriaLabel = jsonObject.optString("qrCodeAriaLabel", "QR Code Image")
                    pcUiProperty.headingAriaLabel = jsonObject.optString("headingAriaLabel", "")
                    pcUiProperty.filterAriaLabel = jsonObject.optString(
                        "filterAriaLabel", "Filter"
                    )
                    pcUiProperty.selectedAriaLabel = jsonObject.optString(
                        "selectedAriaLabel", "Selected"
                    )
                }
            }

        }
        // Parse PC app config data
        val appConfigObj = pcResponseData.optJSONObject("appConfig")

        // appConfigObj may be null; the safe call then yields null, and Kotlin's nullable equals
        // compares null with IAB2V2, giving false. All other arguments come from general, or from
        // an empty object when general was missing.
        return PCData(
            jsonObject.optBoolean("useRTL"),
            appConfigObj?.optString("templateType", "")
                .equals("IAB2V2", ignoreCase = true),
            jsonObject.optString("consentText"),
            jsonObject.optString("legitInterestText"),
            jsonObject.optString("illustrationsTitleText"),
            jsonObject.optString("allowAllConsentText"),
            jsonObject.optBoolean("sdkLevelOptOutShow"),
            jsonObject.optString("sdkListLabel"),
            jsonObject.optBoolean("buttonBorderShow"),
            jsonObject.optBoolean("showOTLogo"),
            pcUiProperty
        )
    }

    /**
     * Parse Category List item labels and Detail item labels.
     */
    @Throws(JSONException::class)
    fun parseCategoryData(
        pcResponseData: JSONObject,
        categoryData: JSONObject,
        pcData: PCData,
        isFromCCPA: Boolean,
    ) {
        // Parse category ui properties
        val pcDetailProperty = CategoryProperty()
        // Purpose details data
        val pcUiData = pcResponseData.optJSONObject("pcUIData")
        // Back button styles
        if (pcUiData.has("general")) {
            // The general back button is set first and may be replaced below by
            // pcUIData.buttons.backButton inside the purposeTree branch.
            pcUiData.getJSONObject("general").also {
                if (it.has("backButton")) {
                    it.getJSONObject("backButton")?.let { backButton ->
                        pcDetailProperty.backButton =
                            parseBackButton(backButton)
                    }
                }

                // Setting background color
                pcDetailProperty.backgroundColor = l1.g(
                    colorMode,
                    it.optString("backgroundColor"),
                    it.optString("backgroundColorDark")
                )

                // Setting on color
                pcDetailProperty.toggleActiveColor = l1.g(
                    colorMode,
                    it.optString("toggleActiveColor"),
                    it.optString("toggleActiveColorDark")
                )

                // Setting off color
                pcDetailProperty.toggleInactiveColor = l1.g(
                    colorMode,
                    it.optString("toggleInactiveColor"),
                    it.optString("toggleInactiveColorDark")
                )
            }
        }

        /**
         *  Check whether it has Purpose styles in the purpose tree, if yes then set to detailsproperties
         */
        var jsonLinks = JSONObject()
        // These start as empty objects, so sections missing from styling leave empty JSON for the
        // reads further down.
        var jsonTitle = JSONObject()
        var jsonDescription = JSONObject()
        var jsonFooter = JSONObject()
        if (pcUiData.has("purposeTree")) {
            // getJSONObject throws when purposeTree is not an object; styling itself may be
            // absent, and then all four fields keep their empty objects.
            val styling = pcUiData.getJSONObject("purposeTree")?.optJSONObject("styling")
            styling?.apply {
                optJSONObject("itemTitle")?.let {
                    jsonTitle = it
                }
                optJSONObject("itemDetailsLinks")?.let {
                    jsonLinks = it
                }
                optJSONObject("itemDescription")?.let {
                    jsonDescription = it
                }
                // The run branch resets jsonFooter to a fresh empty object when the checkbox info
                // is absent.
                optJSONObject("itemDetailsConsentCheckboxInfo")?.let {
                    jsonFooter = it
                } ?: run {
                    jsonFooter = JSONObject()
                }
            }

            // parseTextStyle needs textColor, textColorDark, textAlign and fontSize on itemTitle;
            // when itemTitle is missing, the empty jsonTitle makes getString throw.
            pcDetailProperty.title = parseTextStyle(jsonTitle).apply {
                text = categoryData.optString("groupName")

                // Same font as the summary title
                fontProperty = pcData.pcUIProperty.summaryTitle.fontProperty
            }

            // detailTitle uses the same style and text as title but keeps its own font size
            // instead of the summary font.
            pcDetailProperty.detailTitle = parseTextStyle(jsonTitle).apply {
                text = categoryData.optString("groupName")
            }

            // Needs the same style keys on itemDescription, or parseTextStyle throws.
            pcDetailProperty.description = parseTextStyle(jsonDescription).apply {
                val groupDescription = categoryData.optString("groupDescription")
                val descriptionLegal = categoryData.optString("descriptionLegal")
                // The legal description wins when non-empty. For example, descriptionLegal "" with
                // groupDescription set shows groupDescription, and both empty shows "".
                text = if (!descriptionLegal.isNullOrEmpty()) descriptionLegal else groupDescription

            }

            // Back button from the buttons section
            pcUiData.optJSONObject("buttons")?.let { buttons ->
                if (!JsonUtils2.isNullOrEmpty(buttons.optJSONObject("backButton"))) {
                    buttons.optJSONObject("backButton")?.let {
                        pcDetailProperty.backButton = parseBackButton(it)
                    }
                }
            }
            // styling may be null here. When purposeTree has no styling, an empty object is
            // passed and the default label is returned.
            pcDetailProperty.alwaysActiveLabel = parseAlwaysActiveLabel(styling ?: JSONObject())
            // consentTitle and legitInterestTitle take the description style; their text comes
            // from general, and stays unset when general is absent.
            val cpOptions = pcUiData.optJSONObject("general")
            pcDetailProperty.consentTitle = parseTextStyle(jsonDescription).apply {
                cpOptions?.let {
                    text = it.optString("consentText")
                }
            }
            pcDetailProperty.legitInterestTitle = parseTextStyle(jsonDescription).apply {
                cpOptions?.let {
                    text = it.optString("legitInterestText")
                }
            }
        }

        // Link text properties
        if (pcUiData.has("links")) {
            // Each parseLink call builds a new LinkProperty, so the three links start equal but
            // are edited independently below.
            pcUiData.getJSONObject("links").also {
                val jVendorLink = parseLink("policyLink", it)
                val jSdkLink = parseLink("policyLink", it)
                val jLegalLink = parseLink("policyLink", it)
                // Get Sdk text from item details links
                val sdkListText =
                    jsonLinks.optString("sdkListText")
                // Visibility follows sdkListText alone. jsonLinks is empty when purposeTree or
                // itemDetailsLinks is missing, which hides this link.
                jSdkLink.linkTextProperty.run {
                    if (!sdkListText.isNullOrEmpty()) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
                // The policy link's own text is overwritten by sdkListText for this link.
                jSdkLink.linkTextProperty.text = sdkListText

                // Get vendor list text from item details links
                val vendorListText = jsonLinks.optString("vendorListText")
                // Same rule as the sdk link: vendorListText replaces the text and decides
                // visibility.
                jVendorLink.linkTextProperty.run {
                    text = vendorListText
                    if (!vendorListText.isNullOrEmpty()) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }

                // Get legal link from item details links
                val legalLinkText = jsonLinks.optString("fullLegalText")
                // fullLegalText drives the legal link the same way.
                jLegalLink.linkTextProperty.run {
                    text = legalLinkText

                    if (!legalLinkText.isNullOrEmpty()) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
                // Assigned only when pcUIData has links; otherwise these keep CategoryProperty
                // defaults.
                pcDetailProperty.sdkListLink = jSdkLink
                pcDetailProperty.vendorListLink = jVendorLink
                pcDetailProperty.fullLegalLink = jLegalLink

            }
        }

        // Purpose check box properties
        if (!isFromCCPA) {
            // Add checkbox texts to details properties
            pcDetailProperty.activeText = jsonFooter.optString("activeText")
            // The checkbox texts come from itemDetailsConsentCheckboxInfo and are "" when it was
            // missing; the key is spelled inActiveText.
            pcDetailProperty.inactiveText = jsonFooter.optString("inActiveText")
            pcDetailProperty.interactionChoiceText = jsonFooter.optString("interactionChoiceText")
            pcDetailProperty.subCategoryHeaderText = jsonFooter.optString("subCategoryHeaderText")
        }

        /**
         * Parsing purpose data into data model from category data object.
         */
        val jsonPurposeData = z7.b(categoryData)

        // Group description position
        jsonPurposeData.groupDescriptionPosition =
            jsonLinks.optString("position")

        // Group description type
        jsonPurposeData.descriptionType =
            jsonLinks.optString("descriptionDetails")

        // General vendor list link text
        jsonPurposeData.generalVendorLinkText =
            jsonLinks.optString("generalVendorListText", "")

        // The results are written into the caller's PCData rather than returned, replacing any
        // detail property and purpose data from an earlier call.
        pcData.pcDetailProperty = pcDetailProperty
        pcData.purposeData = jsonPurposeData
    }

    /**
     * Builds one button from the object stored under buttonType. A missing object gives a GONE
     * button with every other field at its default. When the object exists, text, color,
     * colorDark, textColor, textColorDark, borderRadius and fontSize are all read with getString,
     * and any missing one throws JSONException.
     */
    @Throws(JSONException::class)
    fun parseButton(buttonType: String, jObject: JSONObject): ButtonProperty2 {
        // Button related properties
        val buttonProperty = ButtonProperty2()

        if (jObject.has(buttonType)) {

            val jsonObject = jObject.getJSONObject(buttonType)

            buttonProperty.visibility = View.VISIBLE
            buttonProperty.show = "true"
            // The three position keys are checked in order, so a later one overrides an earlier
            // one.
            if (jsonObject.has("position")) {
                buttonProperty.position = jsonObject.getInt("position")
            }

            if (jsonObject.has("positionBeforePurpose")) {
                buttonProperty.position = jsonObject.getInt("positionBeforePurpose")
            }

            if (jsonObject.has("positionAfterPurpose")) {
                val position = jsonObject.getInt("positionAfterPurpose")
                // A non-zero positionAfterPurpose is shifted by 10: position 2 with
                // positionAfterPurpose 3 ends at 13. A value of 0 leaves the earlier position, for
                // example 2, unchanged.
                if (position != 0) {
                    // Shift positions placed after the purposes
                    buttonProperty.position = position + 10
                }
            }
            buttonProperty.text = jsonObject.getString("text")
            // Light and dark colors are both passed with colorMode, so both must exist even if
            // only one mode is used.
            buttonProperty.backgroundColor = l1.g(
                colorMode,
                jsonObject.getString("color"),
                jsonObject.getString("colorDark")
            )
            buttonProperty.textColor = l1.g(
                colorMode,
                jsonObject.getString("textColor"),
                jsonObject.getString("textColorDark")
            )
            // borderRadius and fontSize are kept as strings, as found in the JSON.
            buttonProperty.borderRadius = jsonObject.getString("borderRadius")
            buttonProperty.fontProperty.fontSize = jsonObject.getString("fontSize")
        } else {
            buttonProperty.visibility = View.GONE
        }
        return buttonProperty
    }

    /**
     * Returns a new LinkProperty each call. A missing object, or one JsonUtils2.isNullOrEmpty
     * flags, leaves the link and its text property GONE. All inner fields use optString, so a
     * present link with missing fields gets "" values instead of throwing.
     */
    fun parseLink(key: String, json: JSONObject): LinkProperty {
        val linkProperty = LinkProperty()
        val link = json.optJSONObject(key)
        if (!JsonUtils2.isNullOrEmpty(link)) {
            linkProperty.show = "true"
            linkProperty.visibility = View.VISIBLE
            linkProperty.url = link.optString("url")
            linkProperty.voiceOverText = link.optString("linkVoiceOverText")
            // A fresh TextProperty replaces the default, so its visibility and show keep
            // TextProperty's defaults rather than being set here.
            linkProperty.linkTextProperty = TextProperty().apply {
                text = link.optString("text")
                val colorLight = link.optString("textColor")
                val colorDark = link.optString("textColorDark")
                textColor = l1.g(colorMode, colorLight, colorDark)
                textAlignment = BottomSheetHelper.getTextAlignment(link.optString("textAlign"))
                fontProperty.fontSize = link.optString("fontSize")
            }
        } else {
            linkProperty.visibility = View.GONE
            linkProperty.linkTextProperty.visibility = View.GONE
        }

        return linkProperty
    }

    /**
     * Unlike applyTextStyle, this creates a new TextProperty and sets neither text nor show.
     * textColor, textColorDark, textAlign and fontSize are all required.
     */
    @Throws(JSONException::class)
    fun parseTextStyle(jObject: JSONObject): TextProperty {
        return TextProperty().apply {
            val colorLight = jObject.getString("textColor")
            val colorDark = jObject.getString("textColorDark")
            textColor = l1.g(colorMode, colorLight, colorDark)
            textAlignment = BottomSheetHelper.getTextAlignment(jObject.getString("textAlign"))
            fontProperty.fontSize = jObject.getString("fontSize")
        }
    }

    /**
     * show becomes the string "true" or "false" according to whether the key exists. Inside a
     * present object every field is optional and defaults to "", but a key whose value is not an
     * object makes getJSONObject throw.
     */
    @Throws(JSONException::class)
    fun parseOptionalText(
        key: String, jObject: JSONObject
    ) = TextProperty().apply {
        // The string form is what show stores, and toBoolean turns it back into the branch
        // condition.
        val keyExists = jObject.has(key).toString()
        show = keyExists
        if (keyExists.toBoolean()) {
            val json = jObject.getJSONObject(key)
            visibility = View.VISIBLE
            text = json.optString("text")
            fontProperty.fontSize = json.optString("fontSize")
            val colorLight = json.optString("textColor")
            val colorDark = json.optString("textColorDark")
            textColor = l1.g(colorMode, colorLight, colorDark)
            textAlignment = BottomSheetHelper.getTextAlignment(json.optString("textAlign"))
        }
    }

    /**
     * Starts with show "true". Without a closeButton object, the container, text button and icon
     * are all GONE while show stays "true". With showText and showAsLink, the text button is
     * hidden and show becomes "false". With showText alone, a styled text button is built. Without
     * showText, only the icon is shown and showAsLink is ignored.
     */
    @Throws(JSONException::class)
    fun parseCloseButton(jObject: JSONObject): CloseButtonProperty {
        val closeButtonProperty = CloseButtonProperty()
        closeButtonProperty.show = "true"
        if (jObject.has("closeButton")) {
            val json = jObject.getJSONObject("closeButton")
            val showText = json.optBoolean("showText")
            val showAsLink = json.optBoolean("showAsLink")

            // Both flags default to false, so a closeButton object without them gets the icon
            // form.
            if (showText) {
                closeButtonProperty.closeTextButton = ButtonProperty2().apply {
                    text = json.optString("text")
                    textColor = l1.g(
                        colorMode,
                        json.optString("textColor"),
                        json.optString("textColorDark")
                    )
                    fontProperty.fontSize = json.optString("fontSize")
                    // Text, color and font are still set on the hidden button so a link-style
                    // close can reuse them; background and radius are skipped.
                    if (showAsLink) {
                        closeButtonProperty.showAsLink = true
                        visibility = View.GONE
                        // Reset the flag as we are loading button as a link.
                        closeButtonProperty.show = "false"
                    } else {
                        backgroundColor = l1.g(
                            colorMode,
                            json.optString("color"),
                            json.optString("colorDark")
                        )
                        borderRadius = json.optString("borderRadius")
                    }
                }
                // The icon stays hidden whenever a text button or link is used.
                closeButtonProperty.closeIcon.visibility = View.GONE
            } else {
                closeButtonProperty.closeIcon = AccessibilityTextProperty().apply {
                    visibility = View.VISIBLE
                    // Writes to the outer property's existing text button while the new icon is
                    // being built, so the text form is hidden in icon mode.
                    closeButtonProperty.closeTextButton.visibility = View.GONE
                    color = l1.g(
                        colorMode,
                        json.optString("imgcolor"),
                        json.optString("imgcolorDark")
                    )
                    voiceOverText = json.optString("closeBtnVoiceOverText")
                }
            }
        } else {
            closeButtonProperty.visibility = View.GONE
            closeButtonProperty.closeTextButton.visibility = View.GONE
            closeButtonProperty.closeIcon.visibility = View.GONE
        }
        return closeButtonProperty
    }

    /**
     * Every field uses optString, so an empty object still gives a back button, with l1.g
     * receiving two "" colors and an empty voice-over text.
     */
    fun parseBackButton(jObject: JSONObject) = AccessibilityTextProperty().apply {
        val imageColor = jObject.optString("color")
        val imageColorDark = jObject.optString("colorDark")
        color = l1.g(colorMode, imageColor, imageColorDark)
        voiceOverText = jObject.optString("backBtnVoiceOverText")
    }

    /**
     * A styling object without alwaysActiveLabel gives a default TextProperty with show left
     * unset. When the label exists, text, color, colorDark and fontSize are required, and the
     * color keys are color/colorDark rather than textColor.
     */
    @Throws(JSONException::class)
    fun parseAlwaysActiveLabel(jObject: JSONObject): TextProperty {
        if (!jObject.has("alwaysActiveLabel")) return TextProperty()

        val json = jObject.getJSONObject("alwaysActiveLabel")
        val alwaysActiveProperty = TextProperty().apply {
            show = "true"
            text = json.getString("text")
            val colorLight = json.getString("color")
            val colorDark = json.getString("colorDark")
            textColor = l1.g(colorMode, colorLight, colorDark)
            fontProperty.fontSize = json.getString("fontSize")
        }
        return alwaysActiveProperty
    }

    /**
     * Writes style into an existing property and leaves its text untouched, so callers set text
     * before or after. Missing textColor, textColorDark, textAlign or fontSize throws
     * JSONException.
     */
    @Throws(JSONException::class)
    fun applyTextStyle(
        jObject: JSONObject, property: TextProperty
    ) {
        val textColor = jObject.getString("textColor")
        val textColorDark = jObject.getString("textColorDark")
        property.textColor = l1.g(colorMode, textColor, textColorDark)
        // show copies the JSON's own show flag as "true" or "false"; a missing flag gives "false".
        val show = jObject.optBoolean("show").toString()
        property.show = show
        property.textAlignment = BottomSheetHelper.getTextAlignment(jObject.getString("textAlign"))
        property.fontProperty.fontSize = jObject.getString("fontSize")
    }

    companion object {

        /**
         * Reads the stored OT_CMP_UCP_DATA JSON from the selected user store into a new UcpData.
         * Missing or empty data returns the default UcpData, and text that is not valid JSON
         * throws JSONException. show becomes "true" only when ucPurposesData exists.
         */
        @JvmStatic
        fun readUcpData(context: Context): UcpData {

            val ucpData = UcpData()
            val preferences = getUserPreferences(context)


            preferences.getString("OT_CMP_UCP_DATA", "").takeIf { !it.isNullOrEmpty() }
                ?.let {

                    // To get UcpPurposesData object in the UcpDataItems
                    val jUcpData = JSONObject(it)
                    if (jUcpData.has("ucPurposesData")) {

                        val jUcpPurposesData =
                            jUcpData.getJSONObject("ucPurposesData")

                        // Set before the nested sections, so a ucPurposesData object with no
                        // general, summary or purposes still reports show "true".
                        ucpData.show = "true"

                        // To get General object in UcpPurposesData
                        if (jUcpPurposesData.has("general")) {
                            val jGeneral = jUcpPurposesData.getJSONObject("general")
                            ucpData.pageHeader = jGeneral.optString("pageHeader")
                            ucpData.cpOptionsTitle = jGeneral.optString("cpOptionsTitle")
                        }

                        // To get Summary object in UcpPurposesData
                        if (jUcpPurposesData.has("summary")) {
                            val jSummary = jUcpPurposesData.getJSONObject("summary")

                            val jTitle = jSummary.optJSONObject("title")
                            val jDesc = jSummary.optJSONObject("description")

                            // Title and description are handled independently; each missing or
                            // empty one gets show "false" and keeps its default text.
                            if (!JsonUtils2.isNullOrEmpty(jTitle)) {
                                ucpData.summaryTitle.text = jTitle.optString("text")
                                ucpData.summaryTitle.show = "true"
                            } else {
                                ucpData.summaryTitle.show = "false"
                            }
                            if (!JsonUtils2.isNullOrEmpty(jDesc)) {
                                ucpData.summaryDescription.text = jDesc.optString("text")
                                ucpData.summaryDescription.show = "true"
                            } else {
                                ucpData.summaryDescription.show = "false"
                            }
                        }

                        // To get Purposes Array in UcpPurposesData
                        if (jUcpPurposesData.has("purposes")) {
                            val jUCPPurposes = jUcpPurposesData.getJSONArray("purposes")
                            val ucpPurposeList = ArrayList<UcpPurpose>()
                            var customPreferenceList: ArrayList<UcpCustomPreference>
                            // A fresh list is made for each purpose so custom preferences never
                            // carry over from one purpose to the next.
                            for (purposeIndex in 0 until jUCPPurposes.length()) {
                                val jPurposesObjects = jUCPPurposes.getJSONObject(purposeIndex)
                                customPreferenceList = ArrayList()
                                val ucpPurpose = UcpPurpose().apply {
                                    id = jPurposesObjects.optString("id")
                                    label = jPurposesObjects.optString("label")
                                    description = jPurposesObjects.optString("description")
                                    // consentStatus and status start equal as the numeric status
                                    // in string form, "0" when missing; both may be overwritten
                                    // below.
                                    consentStatus = jPurposesObjects.optInt("consentStatus")
                                        .toString()
                                    status = jPurposesObjects.optInt("consentStatus")
                                        .toString()
                                    version = jPurposesObjects.optInt("version").toString()
                                    consentLifeSpan = jPurposesObjects.optLong("consentLifeSpan")
                                        .toString()

                                }

                                // To get CustomPreferences array in the Purposes Object
                                if (jPurposesObjects.has("customPreferences")) {
                                    val jCustomPreferences =
                                        jPurposesObjects.getJSONArray("customPreferences")
                                    for (preferenceIndex in 0 until jCustomPreferences.length()) {
                                        val jCustomPreferencesObjects =
                                            jCustomPreferences.getJSONObject(preferenceIndex)

                                        val ucpCustomPreferences = UcpCustomPreference().apply {
                                            id =
                                                jCustomPreferencesObjects.optString("id")
                                            name =
                                                jCustomPreferencesObjects.optString("name")
                                            description =
                                                jCustomPreferencesObjects.optString("description")
                                            displayAs =
                                                jCustomPreferencesObjects.optString("displayAs")
                                        }

                                        // Any purpose with at least one custom preference ends
                                        // with status "OPT_IN", whatever its own consentStatus
                                        // said.
                                        ucpPurpose.status = "OPT_IN"

                                        // Every option below records the enclosing purpose's id,
                                        // not the custom preference id, as purposeId.
                                        val preferenceItemId =
                                            jPurposesObjects.optString("id")

                                        // Check if the object has options array
                                        if (jCustomPreferencesObjects.has("options")) {
                                            val jOptions =
                                                jCustomPreferencesObjects.getJSONArray("options")
                                            val optionsList = ArrayList<UcpOption>()
                                            for (optionIndex in 0 until jOptions.length()) {
                                                val jOptionsObjects = jOptions.getJSONObject(optionIndex)
                                                val ucpOption = UcpOption().apply {
                                                    id =
                                                        jOptionsObjects.optString("id")
                                                    // Each option overwrites the purpose's
                                                    // consentStatus, so the last option of the last
                                                    // preference wins. For example, options with 1 then
                                                    // 0 leave the purpose at "0".
                                                    ucpPurpose.consentStatus =
                                                        jOptionsObjects.optInt("consentStatus")
                                                            .toString()
                                                    consentStatus =
                                                        jOptionsObjects.optInt("consentStatus")
                                                            .toString()
                                                    label = jOptionsObjects.optString("label")
                                                    // order and isDefault are stored as strings, "0" and
                                                    // "false" when missing.
                                                    order = jOptionsObjects.optInt("order").toString()
                                                    isDefault =
                                                        jOptionsObjects.optBoolean("isDefault")
                                                            .toString()
                                                    purposeId = preferenceItemId
                                                    customPreferenceId =
                                                        jCustomPreferencesObjects.optString("id")
                                                }
                                                optionsList.add(ucpOption)
                                            }
                                            ucpCustomPreferences.options = optionsList
                                        }
                                        customPreferenceList.add(ucpCustomPreferences)
                                    }
                                    ucpPurpose.customPreferences = customPreferenceList
                                }
                                ucpPurposeList.add(ucpPurpose)
                                // Reassigned with the same growing list on each pass, so an empty
                                // purposes array never assigns purposes and they keep their
                                // default.
                                ucpData.purposes = ucpPurposeList
                            }
                        }
                        // The whole UcpData goes into the log through its string form.
                        OTLogger.log(3, "OTCMP", "UCP Data : $ucpData")
                    }
                }
            return ucpData
        }

        /**
         * Reads OT_ENABLE_MULTI_PROFILE from a PreferenceSource whose file depends on
         * CmpMode.isCmp, passing false to ParcelIteratorFactory.getBoolean along with the key.
         */
        private fun isMultiProfileEnabled(context: Context): Boolean =
            ParcelIteratorFactory.getBoolean(
                PreferenceSource(
                    0, context, if (CmpMode.isCmp) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER"
                ).getPreferences(),
                false,
                "OT_ENABLE_MULTI_PROFILE"
            )

        // Picks the profile-specific preferences when multi profile is enabled
        private fun getUserPreferences(context: Context): SharedPreferences {
            // The default-user store is always opened. It is returned as-is when multi-profile is
            // off and is also handed to the profile wrappers.
            val prefs = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0
            )
            var cmpUserPref: SharedPreferences? = null
            var ottUserPref: SharedPreferences? = null
            // Cleared only when multi-profile is disabled; the return below uses it together with
            // CmpMode.isCmp.
            var isProfileEnabled = true
            // When CmpMode.isCmp is true and the check fails, the else-if repeats the same check,
            // so a CMP-mode call with multi-profile off reaches the final else.
            if (CmpMode.isCmp && isMultiProfileEnabled(context)) {
                val activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log(
                    3, "OTCMP", "activeprofileId = $activeProfileId"
                )
                // The active profile id is read from the default-user store, with "" when absent,
                // and passed to the CMP wrapper with that store.
                cmpUserPref = CmpUserPreferences(context, activeProfileId, prefs)
            } else if (isMultiProfileEnabled(context)) {
                val activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
                // In non-CMP mode with multi-profile on, the OTT wrapper is used instead.
                ottUserPref = OttUserPreferences(context, activeProfileId, prefs)
            } else {
                isProfileEnabled = false
            }
            // The non-null assertions hold because each branch here matches the assignment made
            // above: CMP with profiles gives cmpUserPref, profiles without CMP gives ottUserPref,
            // and anything else gives the default-user store.
            return if (CmpMode.isCmp && isProfileEnabled) {
                cmpUserPref!!
            } else if (isProfileEnabled) {
                ottUserPref!!
            } else prefs
        }

    }

}
