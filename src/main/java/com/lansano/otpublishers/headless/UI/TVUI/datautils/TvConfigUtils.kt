package com.lansano.otpublishers.headless.UI.TVUI.datautils

import org.json.JSONObject

/** The TV screens' labels from the preference center data that the TV preference center last read. */
object TvConfigUtils {
    class Labels(val qrCodeDescription: String)

    class Config(val labels: Labels)

    private var config = Config(Labels(""))

    @JvmStatic
    fun current(): Config = config

    /** Reads the labels from the preference center data's general section (pcUIData.general). */
    @JvmStatic
    fun update(pcData: JSONObject) {
        val general = pcData.optJSONObject("pcUIData")?.optJSONObject("general") ?: JSONObject()
        config = Config(Labels(general.optString("qrCodeAriaLabel")))
    }
}
