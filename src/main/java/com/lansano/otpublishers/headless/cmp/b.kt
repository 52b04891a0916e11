package com.lansano.otpublishers.headless.cmp

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.compose.ui.graphics.l1
import com.evtetec.api.commerce.model.ParcelIteratorFactory
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.Helper.q
import com.lansano.otpublishers.headless.UI.UIProperty.h
import com.lansano.otpublishers.headless.UI.UIProperty.i
import com.lansano.otpublishers.headless.UI.UIProperty.j
import com.lansano.otpublishers.headless.UI.UIProperty.m
import com.lansano.otpublishers.headless.UI.UIProperty.p
import com.lansano.otpublishers.headless.UI.UIProperty.s
import com.lansano.otpublishers.headless.UI.UIProperty.t
import com.lansano.otpublishers.headless.UI.UIProperty.u
import org.json.JSONObject

/**
 * Builds the UI properties of the vendor list, the banner and the SDK list
 * from their JSON data, using the colors of the given theme mode.
 */
class b(
    @JvmField val a_4: Context,
    @JvmField val b_3: Int
) {

    companion object {
        /**
         * Builds a search-bar property from searchBarData. With themeMode 11 it reads the Dark
         * entries, otherwise the plain ones, and a chosen value becomes the empty string when
         * Internal.c.q returns true for it. Example: themeMode 11, textColor "#000000" and
         * textColorDark "#FFFFFF" put "#FFFFFF" into b, c, d and f when c.q returns false for it.
         */
        @JvmStatic
        fun b(searchBarData: JSONObject, themeMode: Int): com.lansano.otpublishers.headless.UI.UIProperty.b {
            val searchBarUIProperty = com.lansano.otpublishers.headless.UI.UIProperty.b()

            if (searchBarData.has("textColor")) {
                var textColor = searchBarData.optString("textColor")
                val textColorDark = searchBarData.optString("textColorDark")
                // Theme mode 11 selects the dark entry; any other value, including 0, selects the
                // plain entry.
                textColor = if (themeMode == 11) {
                    if (!com.lansano.otpublishers.headless.Internal.c.q(textColorDark)) textColorDark else ""
                } else {
                    if (!com.lansano.otpublishers.headless.Internal.c.q(textColor)) textColor else ""
                }
                // One color value is written to the four fields b, c, d and f; a caller that wants
                // them to differ must overwrite them afterwards.
                searchBarUIProperty.b = textColor
                searchBarUIProperty.c = textColor
                searchBarUIProperty.d = textColor
                searchBarUIProperty.f = textColor
            }

            // Presence is tested on the dark key only, so JSON holding just "backgroundColor"
            // leaves a at its default even though the plain value could be picked.
            if (searchBarData.has("backgroundColorDark")) {
                val backgroundColor = searchBarData.optString("backgroundColor")
                val backgroundColorDark = searchBarData.optString("backgroundColorDark")
                searchBarUIProperty.a = if (themeMode == 11) {
                    if (!com.lansano.otpublishers.headless.Internal.c.q(backgroundColorDark)) backgroundColorDark else ""
                } else {
                    if (!com.lansano.otpublishers.headless.Internal.c.q(backgroundColor)) backgroundColor else ""
                }
            }

            // Read unconditionally; org.json's optString returns "" for a missing key, so this
            // field receives a string rather than null.
            searchBarUIProperty.i = searchBarData.optString("searchPlaceholderText")
            return searchBarUIProperty
        }

        /**
         * Makes a text property with the given color and a fresh h style whose b is copied from
         * pcUIProperty.I.a.b when that is non-null, otherwise h keeps its default. Each call
         * returns a separate object, so later edits to one result do not touch another.
         */
        @JvmStatic
        fun c(
            pcUIProperty: s,
            textColor: String
        ): com.lansano.otpublishers.headless.UI.UIProperty.c {
            val textProperty = com.lansano.otpublishers.headless.UI.UIProperty.c()
            textProperty.c = textColor
            val textStyleProperty = h()
            pcUIProperty.I.a.b?.let { textStyleProperty.b = it }
            textProperty.a = textStyleProperty
            return textProperty
        }

        /**
         * Creates a text property that also carries the given text
         * and is flagged as shown when that text isn't empty.
         */
        @JvmStatic
        fun d(
            pcUIProperty: s,
            textColor: String,
            textFlag: String
        ): com.lansano.otpublishers.headless.UI.UIProperty.c {
            val textProperty = com.lansano.otpublishers.headless.UI.UIProperty.c()
            textProperty.c = textColor
            val textStyleProperty = h()
            pcUIProperty.I.a.b?.let { textStyleProperty.b = it }
            textProperty.a = textStyleProperty
            // The text is stored in e, and d is set to "true", only when Internal.c.q returns
            // false for textFlag; otherwise both fields keep their defaults.
            if (!com.lansano.otpublishers.headless.Internal.c.q(textFlag)) {
                textProperty.d = "true"
                textProperty.e = textFlag
            }
            return textProperty
        }

        /**
         * Creates a text property whose text is taken from the "text" entry of the JSON object.
         */
        @JvmStatic
        fun e(
            pcUIProperty: s,
            textColor: String,
            jsonObject: JSONObject
        ): com.lansano.otpublishers.headless.UI.UIProperty.c {
            val textProperty = com.lansano.otpublishers.headless.UI.UIProperty.c()
            textProperty.c = textColor
            val textStyleProperty = h()
            pcUIProperty.I.a.b?.let { textStyleProperty.b = it }
            textProperty.a = textStyleProperty
            // has is checked first so that an absent key leaves e at its default instead of
            // overwriting it with the empty string.
            if (jsonObject.has("text")) {
                textProperty.e = jsonObject.optString("text", "")
            }
            return textProperty
        }
    }

    /**
     * Builds the vendor-list property from pcData's pcUIData object and vlData's vendorListUIData
     * object; when either is absent, that half is skipped and the matching fields keep their
     * defaults. Inside pcUIData the keys general, purposeTree and purposeTree.styling are read
     * with getJSONObject, so a missing one throws JSONException out of this method. isMobileSdk
     * only decides whether the filter title and filter-icon visibility are set.
     */
    fun a(
        pcData: JSONObject,
        vlData: JSONObject,
        isMobileSdk: Boolean
    ): com.lansano.otpublishers.headless.UI.UIProperty.a {
        val vendorListUIProperty = com.lansano.otpublishers.headless.UI.UIProperty.a()
        val pcUiData: JSONObject? = pcData.optJSONObject("pcUIData")
        val vendorListUiData: JSONObject? = vlData.optJSONObject("vendorListUIData")
        // Holds the item-title text property once styling provides it; c, d and e below copy their
        // font size from its I.a.b.
        val pcUiProperty = s()

        if (pcUiData != null) {
            val general = pcUiData.getJSONObject("general")
            // Each color is passed to l1.g as a plain key, its Dark key and the theme mode b_3.
            vendorListUIProperty.a = l1.g(b_3, general.optString("backgroundColor"), general.optString("backgroundColorDark"))
            vendorListUIProperty.b = l1.g(b_3, general.optString("lineBreakColor"), general.optString("lineBreakColorDark"))
            vendorListUIProperty.c = l1.g(b_3, general.optString("toggleActiveColor"), general.optString("toggleActiveColorDark"))
            vendorListUIProperty.d = l1.g(b_3, general.optString("toggleInactiveColor"), general.optString("toggleInactiveColorDark"))
            // The fallback "Filter List" is used only when the key is absent.
            vendorListUIProperty.p = general.optString("filterTitleLabel", "Filter List")
            val purposeTree = pcUiData.getJSONObject("purposeTree")
            val styling = purposeTree.getJSONObject("styling")

            // Stays "" when styling has no itemTitle, so every field later filled from it then
            // gets the empty string.
            var textColorHex = ""

            if (styling.has("itemTitle")) {
                val itemTitleJson = styling.getJSONObject("itemTitle")
                val textProperty = com.lansano.otpublishers.headless.UI.UIProperty.c()
                // getString throws when any of textColor, textColorDark, textAlign or fontSize is
                // missing, unlike the optString reads used elsewhere.
                textColorHex = l1.g(b_3, itemTitleJson.getString("textColor"), itemTitleJson.getString("textColorDark"))
                textProperty.c = textColorHex
                textProperty.b_3 = q.f(itemTitleJson.getString("textAlign"))
                textProperty.a.b = itemTitleJson.getString("fontSize")
                pcUiProperty.I = textProperty

                // A string template turns a null c into the text "null" rather than keeping null.
                textColorHex = "${textProperty.c}"

                // The allow-all label goes through d, so it is flagged as shown only when c.q
                // returns false for that text.
                vendorListUIProperty.u = d(pcUiProperty, textColorHex, general.optString("allowAllConsentText"))
                general.optString("allowAllConsentText")
            }

            // Buttons are read only when a filter object exists, because the apply and close texts
            // come from filterData.
            pcUiData.optJSONObject("filter")?.let { filterData ->
                vendorListUIProperty.f = l1.g(b_3, filterData.optString("onColor"), filterData.optString("onColorDark"))
                vendorListUIProperty.g = l1.g(b_3, filterData.optString("color"), filterData.optString("colorDark"))

                pcUiData.optJSONObject("buttons")?.let {
                    if (it.has("savePreferencesButton")) {
                        val saveBtnData = it.getJSONObject("savePreferencesButton")
                        // x is built before the text is overwritten, so it carries the button's
                        // own text.
                        vendorListUIProperty.x = com.google.gson.internal.b.f(saveBtnData, b_3)

                        // put changes the savePreferencesButton object held inside pcData, so the
                        // caller's JSON keeps the last text written here.
                        saveBtnData.put("text", filterData.optString("filterApplyText", "Apply"))
                        vendorListUIProperty.y = com.google.gson.internal.b.f(saveBtnData, b_3)

                        // filterCloseText has no fallback: when absent "" is stored, and e still
                        // copies it because the text key is now present.
                        saveBtnData.put("text", filterData.optString("filterCloseText"))
                        vendorListUIProperty.s = e(pcUiProperty, textColorHex, saveBtnData)
                    }
                    if (it.has("backButton")) {
                        val backBtnData = it.getJSONObject("backButton")
                        // The back button keeps only a color resolved through l1.g and its spoken
                        // label.
                        val accTextProperty = i()
                        accTextProperty.a = l1.g(b_3, backBtnData.optString("color"), backBtnData.optString("colorDark"))
                        accTextProperty.b = backBtnData.optString("backBtnVoiceOverText")
                        vendorListUIProperty.B = accTextProperty
                    }
                }
            }

            // These fields all share the item-title color; when itemTitle is absent they all get
            // "".
            vendorListUIProperty.h = textColorHex
            vendorListUIProperty.m = textColorHex
            // t and v come from two separate c calls, so they are distinct objects with equal
            // content.
            vendorListUIProperty.t = c(pcUiProperty, textColorHex)

            vendorListUIProperty.v = c(pcUiProperty, textColorHex)
            vendorListUIProperty.z = textColorHex

            val titleProperty = t()
            // The page title reuses the item-title color from I.c; its text is filled from
            // vendorListUIData further down.
            val titleStyleProperty = com.lansano.otpublishers.headless.UI.UIProperty.c()
            pcUiProperty.I.c?.let { titleStyleProperty.c = it }
            titleProperty.a = titleStyleProperty
            vendorListUIProperty.A = titleProperty

            vendorListUIProperty.q = general.optString("vendorsTypeHeader", "Vendor's Type")
            vendorListUIProperty.r = general.optString("purposesHeader", "Purposes")
        }

        // vendorListUIData.general is read with getJSONObject, so it must exist whenever
        // vendorListUIData does.
        if (vendorListUiData != null) {
            val general = vendorListUiData.getJSONObject("general")
            general.optJSONObject("searchBar")?.let { searchBarData ->
                vendorListUIProperty.w = b(searchBarData, b_3).apply {
                    k = searchBarData.optString("searchNoResultsFoundText")
                }
            }
            vendorListUIProperty.i = general.optString("pageHeaderTitle")
            // Writes into A.a, which was replaced by a fresh t above only when pcUIData was
            // present.
            vendorListUIProperty.A.a.e = general.optString("pageHeaderTitle")
            vendorListUIProperty.j = general.optString("iabVendorsTitle")
            vendorListUIProperty.k = general.optString("googleVendorsTitle")
            vendorListUIProperty.l = general.optString("generalVendorsTitle")

            // Only outside the mobile SDK: the filter title, and the filter icon set to VISIBLE
            // when showFilterIcon is true and to GONE otherwise, including when the key is absent.
            if (!isMobileSdk) {
                vendorListUIProperty.n = general.optString("filterVendorListTitle", "Filter Vendor List")
                vendorListUIProperty.C.d = if (general.optBoolean("showFilterIcon")) View.VISIBLE else View.GONE
            }
        }

        return vendorListUIProperty
    }

    /**
     * Builds the banner property from the JSON string stored under OT_CMP_BANNER_DATA. It first
     * picks the preferences to read: the default-user preferences, or a per-profile set when the
     * multi-profile flag reads true. It returns null when no usable string is stored, and returns
     * the result with its defaults when the string parses but lacks bannerUIData. isMobileSdk
     * changes which buttons are hidden and how the close button is built.
     */
    fun f(isMobileSdk: Boolean): p? {
        val bannerUIProperty = p()

        // Also the source of OT_ACTIVE_PROFILE_ID in both multi-profile branches.
        val defaultPreferences = a_4.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )

        // Switches to the active profile's preferences when multi profile is enabled.
        val isCmpStorage = f.a_4
        var isMultiProfile = false
        var cmpProfilePreferences: SharedPreferences? = null
        var ottProfilePreferences: SharedPreferences? = null
        // The two branches read the same flag but open the profile preferences through different
        // helpers, Preferences.a here and Preferences.h below; the storage name passed to
        // Preferences.e in this branch is always ".OT_CMP_DEFAULT_USER" because isCmpStorage is
        // already true.
        if (isCmpStorage && ParcelIteratorFactory.getBoolean(
                (if (isCmpStorage) com.lansano.otpublishers.headless.Internal.Preferences.e(0, a_4, ".OT_CMP_DEFAULT_USER")
                else com.lansano.otpublishers.headless.Internal.Preferences.e(0, a_4, "OTT_DEFAULT_USER")).b(),
                false,
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            // An absent active profile id is passed on as "".
            val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.c(3, "OTCMP", "activeprofileId = $activeProfileId")
            cmpProfilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a(a_4, activeProfileId, defaultPreferences)
            isMultiProfile = true
        } else if (ParcelIteratorFactory.getBoolean(
                (if (f.a_4) com.lansano.otpublishers.headless.Internal.Preferences.e(0, a_4, ".OT_CMP_DEFAULT_USER")
                else com.lansano.otpublishers.headless.Internal.Preferences.e(0, a_4, "OTT_DEFAULT_USER")).b(),
                false,
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            ottProfilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.h(a_4, activeProfileId, defaultPreferences)
            isMultiProfile = true
        }

        // Stays on defaultPreferences unless a multi-profile branch set isMultiProfile; then f.a_4
        // picks which branch's profile preferences are read.
        var prefs: SharedPreferences? = defaultPreferences
        if (f.a_4 && isMultiProfile) {
            prefs = cmpProfilePreferences
        } else if (isMultiProfile) {
            prefs = ottProfilePreferences
        }

        // The null default lets an absent key reach the else branch below, which returns null.
        val bannerDataString = prefs!!.getString("OT_CMP_BANNER_DATA", null)

        // A string of length 0 or 1 counts as no data: "" or "x" returns null, while "{}" parses
        // and, lacking bannerUIData, returns the default result.
        if (bannerDataString != null && bannerDataString.length > 1) {
            val sdkBannerData = JSONObject(bannerDataString)
            val sdkBannerUIData = sdkBannerData.optJSONObject("bannerUIData") ?: return bannerUIProperty

            if (sdkBannerUIData.has("buttons")) {
                val buttons = sdkBannerUIData.getJSONObject("buttons")

                // A missing acceptAll button hides the default property with GONE outside the
                // mobile SDK; on mobile the default is left as is. rejectAll and showPreferences
                // follow the same rule.
                if (buttons.has("acceptAll")) {
                    val acceptAllTag = buttons.getJSONObject("acceptAll")
                    bannerUIProperty.i = com.google.gson.internal.b.f(acceptAllTag, b_3)
                } else if (!isMobileSdk) {
                    bannerUIProperty.i.a(View.GONE)
                }

                if (buttons.has("rejectAll")) {
                    val rejectAllTag = buttons.getJSONObject("rejectAll")
                    bannerUIProperty.j = com.google.gson.internal.b.f(rejectAllTag, b_3)
                } else if (!isMobileSdk) {
                    bannerUIProperty.j.a(View.GONE)
                }

                if (buttons.has("showPreferences")) {
                    val showPreferencesTag = buttons.getJSONObject("showPreferences")
                    val textProperty = com.google.gson.internal.b.f(showPreferencesTag, b_3)

                    // showAsLink is stored as the text "true" or "false"; org.json's getBoolean
                    // also accepts those words given as strings.
                    if (showPreferencesTag.has("showAsLink")) {
                        val showAsLink = showPreferencesTag.getBoolean("showAsLink")
                        textProperty.m = showAsLink.toString()
                    }

                    val textColor = l1.g(b_3, showPreferencesTag.optString("textColor"), showPreferencesTag.optString("textColorDark"))
                    // Only on mobile is d overwritten with the resolved text color; elsewhere it
                    // stays as b.f returned it.
                    if (isMobileSdk) {
                        textProperty.d = textColor
                    }

                    bannerUIProperty.k = textProperty

                    // With a vendorList button, s is built from the showPreferences JSON and its
                    // text, colors and position are overwritten below; without one, s is hidden.
                    if (buttons.has("vendorList")) {
                        bannerUIProperty.s = com.google.gson.internal.b.f(showPreferencesTag, b_3)
                    } else {
                        bannerUIProperty.s.l = View.GONE
                    }
                } else if (!isMobileSdk) {
                    bannerUIProperty.k.a(View.GONE)
                }

                // Copies text, textColor and color as raw strings that do not go through l1.g;
                // optInt gives 0 when position is missing.
                if (buttons.has("vendorList")) {
                    val vendorListTag = buttons.getJSONObject("vendorList")
                    bannerUIProperty.s.g = vendorListTag.optString("text")
                    bannerUIProperty.s.c = vendorListTag.optString("textColor")
                    bannerUIProperty.s.b = vendorListTag.optString("color")
                    bannerUIProperty.s.n = vendorListTag.optInt("position")
                }

                if (isMobileSdk) {
                    if (buttons.has("closeButton")) {
                        val closeButtonData = buttons.getJSONObject("closeButton")
                        val closeButtonUIProperty = m.j(closeButtonData, b_3)
                        // d is set to "true" on every close button built in this block.
                        closeButtonUIProperty.d = "true"

                        // One color from l1.g feeds both e_3 and the accessibility color below.
                        val closeColor = l1.g(b_3, closeButtonData.optString("imgcolor"), closeButtonData.optString("imgcolorDark"))
                        closeButtonUIProperty.e_3 = closeColor

                        val closeText = closeButtonData.optString("text")
                        closeButtonUIProperty.i.g = closeText

                        val closeAccessibility = closeButtonUIProperty.h
                        closeAccessibility.a = closeColor
                        closeAccessibility.b = closeButtonData.optString("closeBtnVoiceOverText")

                        // When i.m reads "true" (toBoolean ignores case) the text flag i.h becomes
                        // "false" and f becomes GONE; null or any other value sets i.h to "true".
                        if (closeButtonUIProperty.i.m.toBoolean()) {
                            closeButtonUIProperty.i.h = "false"
                            closeButtonUIProperty.f = View.GONE
                        } else {
                            closeButtonUIProperty.i.h = "true"
                        }

                        bannerUIProperty.h = closeButtonUIProperty
                    }
                } else {
                    // Outside mobile the close button comes from d.i given the whole buttons
                    // object, and s is hidden again when there is no vendorList button.
                    bannerUIProperty.h = com.lansano.otpublishers.headless.cmp.d(a_4, b_3).i(buttons)
                    if (!buttons.has("vendorList")) {
                        bannerUIProperty.s.l = View.GONE
                    }
                }

                if (buttons.has("vendorList")) {
                    val vendorListTag = buttons.getJSONObject("vendorList")
                    val vendorListUIProperty = m.f(vendorListTag, b_3, true)
                    val nonIabText = vendorListTag.optString("textNonIAB", "")
                    val iabText = vendorListTag.optString("text", "")
                    var linkText = nonIabText
                    // The link text prefers textNonIAB; iabText is used only when c.q returns true
                    // for textNonIAB.
                    if (!com.lansano.otpublishers.headless.Internal.c.q(nonIabText)) linkText = nonIabText else linkText = iabText
                    vendorListUIProperty.a.e = linkText
                    // d is set to "true" only when c.q returns false for the chosen link text;
                    // otherwise it keeps the default from m.f.
                    if (!com.lansano.otpublishers.headless.Internal.c.q(linkText)) {
                        vendorListUIProperty.d = "true"
                    }
                    bannerUIProperty.m = vendorListUIProperty
                }
            }

            // The background color is always resolved; the label fields below are copied only when
            // present, so absent keys keep their defaults.
            sdkBannerUIData.optJSONObject("general")?.let { general ->
                bannerUIProperty.a = l1.g(b_3, general.optString("backgroundColor"), general.optString("backgroundColorDark"))
                if (general.has("layoutHeight")) {
                    bannerUIProperty.b = general.optString("layoutHeight")
                }
                if (general.has("bannerLinkScreenReaderAriaLabel")) {
                    bannerUIProperty.w = general.getString("bannerLinkScreenReaderAriaLabel")
                }
                if (general.has("openNewViewAriaLabel")) {
                    bannerUIProperty.x = general.getString("openNewViewAriaLabel")
                }
                if (general.has("bannerLandingDescription")) {
                    bannerUIProperty.y = general.getString("bannerLandingDescription")
                }
                if (general.has("linkRoleLabel")) {
                    bannerUIProperty.z = general.getString("linkRoleLabel")
                }

                // Layout, focus colors and description placement are applied only outside the
                // mobile SDK.
                if (!isMobileSdk) {
                    val buttonBorderShow = general.optBoolean("buttonBorderShow")
                    if (general.has("layout")) {
                        bannerUIProperty.q = general.optString("layout")
                    }
                    // The same focus color goes to all five button properties, including the close
                    // button's inner i.
                    if (general.has("buttonFocusColor")) {
                        val buttonFocusColor = general.optString("buttonFocusColor")
                        bannerUIProperty.i.i = buttonFocusColor
                        bannerUIProperty.j.i = buttonFocusColor
                        bannerUIProperty.k.i = buttonFocusColor
                        bannerUIProperty.s.i = buttonFocusColor
                        bannerUIProperty.h.i.i = buttonFocusColor
                    }

                    if (general.has("buttonFocusTextColor")) {
                        val buttonFocusTextColor = general.optString("buttonFocusTextColor")
                        bannerUIProperty.i.j = buttonFocusTextColor
                        bannerUIProperty.j.j = buttonFocusTextColor
                        bannerUIProperty.k.j = buttonFocusTextColor
                        bannerUIProperty.h.i.j = buttonFocusTextColor
                        bannerUIProperty.s.j = buttonFocusTextColor

                        // With buttonBorderShow true, the focus text color also lands in each k,
                        // and each d is replaced by that button's c() value when it is non-null.
                        if (buttonBorderShow) {
                            bannerUIProperty.i.k = buttonFocusTextColor
                            bannerUIProperty.j.k = buttonFocusTextColor
                            bannerUIProperty.k.k = buttonFocusTextColor
                            bannerUIProperty.h.i.k = buttonFocusTextColor
                            bannerUIProperty.s.k = buttonFocusTextColor

                            bannerUIProperty.i.c()?.let { bannerUIProperty.i.d = it }
                            bannerUIProperty.j.c()?.let { bannerUIProperty.j.d = it }
                            bannerUIProperty.k.c()?.let { bannerUIProperty.k.d = it }

                            // For the close button an empty text color is skipped as well as null;
                            // for s only null is skipped, so "" is copied.
                            val closeTextColor = bannerUIProperty.h.i.c
                            if (closeTextColor != null && closeTextColor.length != 0) {
                                bannerUIProperty.h.i.d = closeTextColor
                            }

                            val vendorListTextColor = bannerUIProperty.s.c
                            if (vendorListTextColor != null) {
                                bannerUIProperty.s.d = vendorListTextColor
                            }
                        }
                    }
                    if (general.has("additionalDescriptionPlacement")) {
                        bannerUIProperty.r = general.getString("additionalDescriptionPlacement")
                    }
                }
            }

            // A logo object without url still replaces n with a new k; with a url, b stores it and
            // a becomes "true" only when c.q returns false for it.
            if (sdkBannerUIData.has("logo")) {
                val logoTag = sdkBannerUIData.getJSONObject("logo")
                val logoUIProperty = com.lansano.otpublishers.headless.UI.UIProperty.k()
                if (logoTag.has("url")) {
                    val url = logoTag.getString("url")
                    if (!com.lansano.otpublishers.headless.Internal.c.q(url)) logoUIProperty.a = "true"
                    logoUIProperty.b = url
                }
                bannerUIProperty.n = logoUIProperty
            }

            sdkBannerUIData.optJSONObject("summary")?.let { summary ->
                if (summary.has("title")) {
                    // Each present key is built through b.g with the theme mode; absent keys leave
                    // the defaults.
                    bannerUIProperty.c = com.google.gson.internal.b.g(summary.getJSONObject("title"), b_3)
                }
                if (summary.has("description")) {
                    bannerUIProperty.e = com.google.gson.internal.b.g(summary.getJSONObject("description"), b_3)
                }
                if (summary.has("dpdTitle")) {
                    bannerUIProperty.d = com.google.gson.internal.b.g(summary.getJSONObject("dpdTitle"), b_3)
                }
                if (summary.has("dpdDescription")) {
                    bannerUIProperty.f = com.google.gson.internal.b.g(summary.getJSONObject("dpdDescription"), b_3)
                }
                if (summary.has("additionalDescription")) {
                    bannerUIProperty.g = com.google.gson.internal.b.g(summary.getJSONObject("additionalDescription"), b_3)
                }
            }

            if (sdkBannerUIData.has("links")) {
                val linksTag = sdkBannerUIData.getJSONObject("links")
                if (linksTag.has("policyLink")) {
                    val policyLinkJsonObject = linksTag.getJSONObject("policyLink")
                    val linkProperty = j()
                    if (policyLinkJsonObject.has("url")) {
                        linkProperty.b = policyLinkJsonObject.getString("url")
                    }
                    // show defaults to "true" when absent, so the policy link is marked shown
                    // unless the JSON says otherwise.
                    if (policyLinkJsonObject.has("show")) {
                        linkProperty.d = policyLinkJsonObject.getBoolean("show").toString()
                    } else {
                        linkProperty.d = "true"
                    }
                    linkProperty.a = com.google.gson.internal.b.b(policyLinkJsonObject, b_3, true, null)
                    linkProperty.e = policyLinkJsonObject.optString("linkVoiceOverText")
                    bannerUIProperty.l = linkProperty

                    // Links are handled after buttons, so this copies the policy link's b_3 value
                    // onto the vendor-list link m set earlier, or onto the default m when there
                    // was no vendorList button.
                    linkProperty.a.b_3?.let { bannerUIProperty.m.a.b_3 = it }
                }
            }
        } else {
            return null
        }

        return bannerUIProperty
    }

    /**
     * Builds the SDK-list property from pcData's pcUIData, reading general, searchBar,
     * purposeTree, filter and buttons; without pcUIData or its general key the result keeps its
     * defaults. purposeTree is read with getJSONObject and throws when absent. A d instance made
     * with the same context and theme mode supplies the item-title, header and back-button
     * properties.
     */
    fun g(pcData: JSONObject): u {
        val sdkListUIProperty = u()
        val pcUiData: JSONObject? = pcData.optJSONObject("pcUIData")

        val uiDataParser = com.lansano.otpublishers.headless.cmp.d(a_4, b_3)
        val pcUiProperty = s()

        if (pcUiData != null) {
            if (pcUiData.has("general")) {
                val general = pcUiData.getJSONObject("general")
                sdkListUIProperty.a = l1.g(b_3, general.optString("backgroundColor"), general.optString("backgroundColorDark"))
                sdkListUIProperty.b = l1.g(b_3, general.optString("lineBreakColor"), general.optString("lineBreakColorDark"))
                sdkListUIProperty.j = general.optString("filterSDKListTitle", "Filter SDK List")
                sdkListUIProperty.v = general.optString("purposesHeader", "Purposes")

                // t is kept in a local so the filter block below adds its selected and unselected
                // labels to the same object.
                val filterAccessibility = sdkListUIProperty.t
                filterAccessibility.a = general.optString("filterAriaLabel")

                // Unlike a, the search bar is taken from pcUIData itself rather than from general.
                pcUiData.optJSONObject("searchBar")?.let { searchBar ->
                    sdkListUIProperty.n = b(searchBar, b_3).apply {
                        k = searchBar.optString("searchNoResultsFoundText")
                    }
                }

                sdkListUIProperty.u = general.optString("filterTitleLabel", "Filter List")

                val purposeTree = pcUiData.getJSONObject("purposeTree")
                var textColorHex = ""
                val styling = purposeTree?.getJSONObject("styling")

                if (styling != null && styling.has("itemTitle")) {
                    pcUiProperty.I = uiDataParser.m(styling.getJSONObject("itemTitle"))
                    textColorHex = "${pcUiProperty.I.c}"

                    // headerTitle and its text key are read with getJSONObject and getString, so
                    // either missing throws once itemTitle exists.
                    val headerTitleJson = styling.getJSONObject("headerTitle")
                    val headerTextProperty = com.lansano.otpublishers.headless.UI.UIProperty.c()
                    headerTitleJson?.let { uiDataParser.g(it, headerTextProperty) }
                    headerTitleJson?.getString("text")?.let { headerTextProperty.e = it }
                    // c copies only the header's color and I's font size into a new object; the
                    // text placed in headerTextProperty.e is not carried into l.
                    sdkListUIProperty.l = c(pcUiProperty, "${headerTextProperty.c}")

                    val textFlag = general.optString("allowAllConsentText")
                    sdkListUIProperty.m = d(pcUiProperty, textColorHex, textFlag)
                }

                if (styling != null && styling.has("itemDetailsLinks")) {
                    val itemDetailsLinks = styling.getJSONObject("itemDetailsLinks")
                    sdkListUIProperty.f = itemDetailsLinks?.optString("sdkListText")
                }

                if (styling != null && styling.has("itemDetailsConsentCheckboxInfo")) {
                    val itemDetailsConsentCheckboxInfo = styling.getJSONObject("itemDetailsConsentCheckboxInfo")
                    sdkListUIProperty.g = itemDetailsConsentCheckboxInfo?.optString("interactionChoiceText")
                    sdkListUIProperty.h = itemDetailsConsentCheckboxInfo?.optString("activeText")
                    sdkListUIProperty.i = itemDetailsConsentCheckboxInfo?.optString("inActiveText")
                }

                pcUiData.optJSONObject("filter")?.let { filterData ->
                    sdkListUIProperty.c = l1.g(b_3, filterData.optString("onColor"), filterData.optString("onColorDark"))
                    sdkListUIProperty.d = l1.g(b_3, filterData.optString("color"), filterData.optString("colorDark"))
                    filterAccessibility.b = filterData.optString("filterSelectedAriaLabel")
                    filterAccessibility.c = filterData.optString("filterUnSelectedAriaLabel")
                }

                pcUiData.optJSONObject("buttons")?.let { buttons ->
                    if (buttons.has("savePreferencesButton")) {
                        val saveBtnData = buttons.getJSONObject("savePreferencesButton")
                        // put stores the apply text into the caller's JSON; without a filter
                        // object the value is null, and org.json's put with null removes the text
                        // key.
                        saveBtnData?.put("text", pcUiData.optJSONObject("filter")?.optString("filterApplyText"))
                        sdkListUIProperty.r = com.google.gson.internal.b.f(saveBtnData, b_3)

                        val filterText = pcUiData.optJSONObject("filter")?.optString("filterCloseText")
                        saveBtnData?.put("text", filterText)
                        // e copies text only when the key exists, so with no filter object p keeps
                        // its default text.
                        sdkListUIProperty.p = e(pcUiProperty, textColorHex, saveBtnData)
                    }

                    if (buttons.has("backButton")) {
                        val backBtnData = buttons.getJSONObject("backButton")
                        // The back button is parsed only when Internal.a.d returns false for its
                        // JSON.
                        if (!com.lansano.otpublishers.headless.Internal.a.d(backBtnData)) {
                            sdkListUIProperty.s = uiDataParser.l(backBtnData)
                        }
                    }
                }

                // As in a, these fields fall back to "" when itemTitle is missing.
                sdkListUIProperty.e = textColorHex
                sdkListUIProperty.o = textColorHex

                // q and k come from separate c calls, so they are distinct objects with equal
                // content.
                sdkListUIProperty.q = c(pcUiProperty, textColorHex)
                sdkListUIProperty.k = c(pcUiProperty, textColorHex)
            }
        }
        return sdkListUIProperty
    }

}
