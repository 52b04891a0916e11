/*
 * Turns the stored preference center JSON into the mobile screen's PreferenceCenterUIProperty and
 * a right-to-left flag. parse walks the sections of "pcUIData" and hands each one to the private
 * builders color, text, button, link and closeButton, each of which reads one JSON object.
 * menuProperty reads the TV menu on its own. The theme mode given at construction is read by color
 * on every call, so one parser yields either light or dark colours throughout. A missing section
 * leaves its property at the type's defaults, and the context is used only to read the last
 * consent date from the default user's preferences.
 */
package com.lansano.otpublishers.headless.cmp

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.UI.Helper.BottomSheetHelper
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonStyle
import com.lansano.otpublishers.headless.UI.UIProperty.CloseButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.LinkProperty
import com.lansano.otpublishers.headless.UI.UIProperty.LogoProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PreferenceCenterUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PreferenceCenterData
import java.time.Instant
import java.util.TimeZone
import org.json.JSONObject

/**
 * Reads the stored preference center data ("pcUIData": general, summary, purposeTree styling, dsIdDetails, logo,
 * buttons and links, as UiDataParser reads them) into the mobile preference center's UI properties. Colours take
 * their "...Dark" value when themeMode is the night mode (BottomSheetHelper.getThemeMode).
 */
class PcDataParser(val context: Context?, val themeMode: Int) {

    /**
     * The dark value is used only in night mode and only when it is non-empty; otherwise the plain
     * key is read, giving "" when that is absent too. For
     * {"textColor":"#000","textColorDark":"#FFF"}, night mode yields "#FFF" and any other mode
     * yields "#000".
     */
    private fun color(json: JSONObject, key: String): String =
        if (themeMode == Configuration.UI_MODE_NIGHT_YES && json.optString(key + "Dark").isNotEmpty()) json.optString(key + "Dark")
        else json.optString(key)

    /**
     * Visibility and show follow the text alone, so null or "" gives GONE and "false". Styling
     * comes from style, which defaults to the same object; passing null skips colour, alignment
     * and size so the caller can set them itself.
     */
    private fun text(json: JSONObject?, text: String?, style: JSONObject? = json): TextProperty = TextProperty().apply {
        this.text = text
        show = (!text.isNullOrEmpty()).toString()
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (style != null) {
            textColor = color(style, "textColor")
            textAlignment = BottomSheetHelper.getTextAlignment(style.optString("textAlign"))
            fontProperty.fontSize = style.optString("fontSize")
        }
    }

    private fun button(buttons: JSONObject?, key: String): ButtonProperty = ButtonProperty().apply {
        // Without the key, the button keeps ButtonProperty's defaults, including its visibility.
        val json = buttons?.optJSONObject(key) ?: return@apply
        visibility = View.VISIBLE
        // Reads "position", then falls back to "positionBeforePurpose", then to 0. A non-zero
        // "positionAfterPurpose" replaces the result with that value plus 10, so an after-purpose
        // 2 becomes 12 while a before-purpose 1 stays 1.
        position = json.optInt("position", json.optInt("positionBeforePurpose"))
        val after = json.optInt("positionAfterPurpose")
        if (after != 0) {
            position = after + 10
        }
        text = json.optString("text")
        backgroundColor = color(json, "color")
        textColor = color(json, "textColor")
        borderRadius = json.optString("borderRadius")
        fontProperty.fontSize = json.optString("fontSize")
    }

    private fun link(links: JSONObject?, key: String): LinkProperty = LinkProperty().apply {
        val json = links?.optJSONObject(key)
        // An absent or empty link object hides only the link's text and leaves every other field
        // at its default.
        if (json == null || json.length() == 0) {
            linkTextProperty.visibility = View.GONE
            return@apply
        }
        visibility = View.VISIBLE
        url = json.optString("url")
        voiceOverText = json.optString("linkVoiceOverText")
        // The link object supplies both the text and its styling, because text's style defaults to
        // the same object.
        linkTextProperty = text(json, json.optString("text"))
    }

    private fun closeButton(buttons: JSONObject?): CloseButtonProperty = CloseButtonProperty().apply {
        val json = buttons?.optJSONObject("closeButton")
        // With no closeButton object, the whole control is hidden.
        if (json == null) {
            visibility = View.GONE
            return@apply
        }
        // showText picks a text control, and showAsLink then keeps it as plain text. Only the
        // non-link case makes the button visible with a background and radius. Without showText,
        // the icon is shown instead, coloured from "imgcolor".
        if (json.optBoolean("showText")) {
            showAsText = json.optBoolean("showAsLink")
            buttonProperty.text = json.optString("text")
            buttonProperty.textColor = color(json, "textColor")
            buttonProperty.fontProperty.fontSize = json.optString("fontSize")
            if (!showAsText) {
                buttonProperty.visibility = View.VISIBLE
                buttonProperty.backgroundColor = color(json, "color")
                buttonProperty.borderRadius = json.optString("borderRadius")
            }
        } else {
            closeIconProperty.visibility = View.VISIBLE
            closeIconProperty.color = color(json, "imgcolor")
            closeIconProperty.voiceOverText = json.optString("closeBtnVoiceOverText")
        }
    }

    /**
     * The TV menu's colours (pcUIData's "menu": color, textColor, focusColor, focusTextColor, activeColor,
     * activeTextColor); without a menu they stay unset and the rows keep their own colours.
     */
    fun menuProperty(pcData: JSONObject): ButtonStyle = ButtonStyle().apply {
        val menu = pcData.optJSONObject("pcUIData")?.optJSONObject("menu") ?: return@apply
        backgroundColor = color(menu, "color")
        textColor = color(menu, "textColor")
        focusBgColor = color(menu, "focusColor")
        focusTextColor = color(menu, "focusTextColor")
        selectedBgColor = color(menu, "activeColor")
        selectedTextColor = color(menu, "activeTextColor")
    }

    fun parse(pcData: JSONObject, isFromCCPA: Boolean): PreferenceCenterData {
        val property = PreferenceCenterUIProperty()
        // A missing pcUIData or general section becomes an empty object, so every read below falls
        // back to its default instead of failing.
        val pcUIData = pcData.optJSONObject("pcUIData") ?: JSONObject()
        val general = pcUIData.optJSONObject("general") ?: JSONObject()
        val styling = pcUIData.optJSONObject("purposeTree")?.optJSONObject("styling")
        val headerTitle = styling?.optJSONObject("headerTitle")
        // Item rows use the itemTitle styling, or headerTitle's when the purpose tree gives none.
        val itemTitle = styling?.optJSONObject("itemTitle") ?: headerTitle
        property.backgroundColor = color(general, "backgroundColor")
        // The colour is set only when the light value exists, so a lone "lineBreakColorDark" is
        // ignored.
        if (general.optString("lineBreakColor").isNotEmpty()) {
            property.lineBreakColor = color(general, "lineBreakColor")
        }
        // The value is stored as the string "true" or "false", not as a Boolean.
        property.sdkLevelOptOutShow = general.optBoolean("sdkLevelOptOutShow").toString()
        property.linkDescription = general.optString("linkRoleLabel")
        property.openLinkDescription = general.optString("openNewViewAriaLabel")
        // A fixed toast text is used when the label is missing.
        property.copiedToastText = general.optString("copyConfirmationAriaLabel", "Data copied to clipboard")
        property.purposeTitleTextProperty = text(headerTitle, headerTitle?.optString("text"))
        // A focused row takes the menu's focus colours; without a menu it shows the purpose title's colours reversed.
        val menu = pcUIData.optJSONObject("menu")
        property.focusStyle.focusTextColor = menu?.let { color(it, "focusTextColor") }?.takeIf { it.isNotEmpty() } ?: property.backgroundColor.orEmpty()
        property.focusStyle.focusBgColor = menu?.let { color(it, "focusColor") }?.takeIf { it.isNotEmpty() } ?: property.purposeTitleTextProperty.textColor.orEmpty()
        property.vendorSdkTitleTextProperty = text(headerTitle, general.optString("sdkListManageServicesLabel"))
        val vendorsListLabel = general.optString("vendorsListLabel")
        property.vendorListLinkProperty.linkTextProperty = text(itemTitle, vendorsListLabel)
        // When sdkListShow is false, null is passed as the text, so the SDK list link's text is
        // GONE.
        property.sdkListLinkProperty.linkTextProperty =
            text(itemTitle, if (general.optBoolean("sdkListShow")) general.optString("sdkListLabel") else null)
        styling?.optJSONObject("alwaysActiveLabel")?.let {
            // The style is passed as null so that the colour comes from the label's "color" key
            // rather than "textColor".
            property.alwaysActiveTextProperty = text(it, it.optString("text"), null).apply { textColor = color(it, "color") }
        }
        pcUIData.optJSONObject("summary")?.let {
            property.summaryTitleTextProperty = text(it.optJSONObject("title"), it.optJSONObject("title")?.optString("text"))
            property.summaryTitleDescriptionTextProperty =
                text(it.optJSONObject("description"), it.optJSONObject("description")?.optString("text"))
        }
        pcUIData.optJSONObject("dsIdDetails")?.let {
            // This flag is a string, while dividerStyleEnabled beside it is a Boolean.
            property.dsIdEnabled = "true"
            property.dividerStyleEnabled = it.optBoolean("showDividerBar")
            property.dsIdTitleTextProperty = text(itemTitle, it.optString("titleText"))
            property.dsIdDescriptionTextProperty = text(itemTitle, it.optString("descriptionText"))
            property.dsIdTextProperty = text(itemTitle, it.optString("dsidText"))
            property.timeStampTitleTextProperty = text(itemTitle, it.optString("timestampTitleText"))
            // The time of the last saved consent, else the not-yet-consented text.
            val consentedDate = context?.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                ?.getString("OT_CMP_LAST_CONSENTED_DATE", null)
            // Instant needs API 26, so below that level the not-yet-consented text shows even when
            // a date is stored. Otherwise the date is formatted by CmpUtils.formatEpochTime in the
            // device's default time zone.
            property.timeStampTextProperty = text(itemTitle,
                if (!consentedDate.isNullOrEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) CmpUtils.formatEpochTime(Instant.parse(consentedDate).toEpochMilli(), true, TimeZone.getDefault())
                else it.optString("notYetConsentedText"))
            property.copyDsIdProperty.voiceOverText = it.optString("copyButtonVoiceOverLabel")
        }
        pcUIData.optJSONObject("logo")?.let {
            property.logoProperty = LogoProperty().apply {
                visibility = View.VISIBLE
                url = it.optString("url")
                voiceOverText = it.optString("logoVoiceOverText")
            }
        }
        val buttons = pcUIData.optJSONObject("buttons")
        property.acceptAllButtonProperty = button(buttons, "acceptAll")
        property.rejectAllButtonProperty = button(buttons, "rejectAll")
        property.confirmMyChoiceProperty = button(buttons, "savePreferencesButton")
        property.closeButtonProperty = closeButton(buttons)
        property.policyLinkProperty = link(pcUIData.optJSONObject("links"), "policyLink")
        // This is read only after the policy link is built. Without a link, it copies whatever the
        // hidden link text's default colour holds.
        property.linkTextColor = property.policyLinkProperty.linkTextProperty.textColor
        // Borders are applied after all three buttons exist, and each takes its own button's text
        // colour. CCPA screens never get them.
        if (!isFromCCPA && general.optBoolean("buttonBorderShow")) {
            listOf(property.acceptAllButtonProperty, property.rejectAllButtonProperty, property.confirmMyChoiceProperty)
                .forEach { it.borderColor = it.textColor }
        }
        // The right-to-left flag comes from general's "useRTL" and is false when absent.
        return PreferenceCenterData(property, general.optBoolean("useRTL"))
    }
}
