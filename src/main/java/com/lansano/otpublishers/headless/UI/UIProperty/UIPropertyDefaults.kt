package com.lansano.otpublishers.headless.UI.UIProperty

import android.content.Context
import com.lansano.otpublishers.headless.cmp.PcDataParser
import org.json.JSONObject

/**
 * What the stored vendor list UI is merged with on a sheet opened from the preference center (the merge keeps
 * these where they are set): the preference center's own look, read from its stored data (OT_CMP_PC_DATA) by
 * PcDataParser in the colour mode themeMode.
 */
class UIPropertyDefaults(val context: Context, val themeMode: Int) {
    private val pcProperty: PreferenceCenterUIProperty? =
        context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
            .getString("OT_CMP_PC_DATA", null)?.takeIf { it.isNotEmpty() }
            ?.let { PcDataParser(context, themeMode).parse(JSONObject(it), true).uiProperty }

    /** The vendor-detail header the preference center prescribes (its background colour); null without its data. */
    fun n(): x? = pcProperty?.let { x().apply { a = it.backgroundColor?.takeIf { color -> color.isNotEmpty() } } }

    /** The font family that every section takes when it names none: the preference center's data gives font sizes only, so none. */
    fun g(): q? = null
}
