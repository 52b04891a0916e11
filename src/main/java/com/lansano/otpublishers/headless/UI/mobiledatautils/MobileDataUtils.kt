package com.lansano.otpublishers.headless.UI.mobiledatautils

import android.content.res.Configuration
import android.graphics.Color

/**
 * Colour choice of the mobile SDK list: a configured colour, else the preference center data's colour, else the
 * default of the colour mode themeMode (the second default in night mode, as BottomSheetHelper.getThemeMode gives it).
 */
internal class MobileDataUtils(private val themeMode: Int) {

    fun resolveColor(configured: String?, dataColor: String?, lightDefault: String, darkDefault: String): String =
        parseColor(configured, null) ?: parseColor(dataColor, null)
            ?: if (themeMode == Configuration.UI_MODE_NIGHT_YES) darkDefault else lightDefault

    companion object {
        /** The colour when it parses as one, else defaultColor. */
        @JvmStatic
        fun parseColor(color: String?, defaultColor: String?): String? {
            if (color.isNullOrEmpty()) return defaultColor
            return try {
                Color.parseColor(color)
                color
            } catch (e: IllegalArgumentException) {
                defaultColor
            }
        }
    }
}
