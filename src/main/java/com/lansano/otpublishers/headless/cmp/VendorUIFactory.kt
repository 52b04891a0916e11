package com.lansano.otpublishers.headless.cmp

import android.content.Context
import android.content.res.Configuration
import com.lansano.otpublishers.headless.UI.UIProperty.c
import com.lansano.otpublishers.headless.UI.UIProperty.x
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData
import org.json.JSONObject

/**
 * Reads the stored vendor data's "vendorListUIData" (its "vendorDetailsUIData" title and description, its
 * general background colour and back button, as UiDataParser reads them) into the vendor-detail header that
 * VendorListUiProperty names. Colours take their "...Dark" value when themeMode is the night mode
 * (BottomSheetHelper.getThemeMode).
 */
class VendorUIFactory(val context: Context?, val themeMode: Int) {

    // Null when the data gives no colour, so that the sheet keeps its own.
    private fun color(json: JSONObject, key: String): String? =
        (if (themeMode == Configuration.UI_MODE_NIGHT_YES && json.optString(key + "Dark").isNotEmpty()) json.optString(key + "Dark")
        else json.optString(key)).takeIf { it.isNotEmpty() }

    private fun text(json: JSONObject?): c = c().apply {
        if (json == null) return@apply
        e = json.optString("text")
        c = color(json, "textColor")
        b_3 = json.optString("textAlign")
        a.b = json.optString("fontSize")
    }

    /** From a vendor's sheet (isFromVendor), the title is the preference center's illustrations title when it has one. */
    fun parseVendorListUi(json: JSONObject, isFromVendor: Boolean, pcData: PCData?): x {
        val property = x()
        val vendorListUIData = json.optJSONObject("vendorListUIData") ?: return property
        val details = vendorListUIData.optJSONObject("vendorDetailsUIData") ?: return property
        property.f = text(details.optJSONObject("title"))
        if (isFromVendor) {
            pcData?.illustrationsTitleText?.let { property.f.e = it }
        }
        property.e = text(details.optJSONObject("description"))
        vendorListUIData.optJSONObject("general")?.let { general ->
            property.a = color(general, "backgroundColor")
            general.optJSONObject("buttons")?.optJSONObject("backButton")?.let {
                property.b = color(it, "color")
                property.c = it.optString("backBtnVoiceOverText")
            }
        }
        return property
    }
}
