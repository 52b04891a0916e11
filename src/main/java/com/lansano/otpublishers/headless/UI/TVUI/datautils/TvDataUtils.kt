package com.lansano.otpublishers.headless.UI.TVUI.datautils

import java.util.Locale

/** Data helpers of the consent SDK's TV screens. */
object TvDataUtils {
    /** The language the TV screens' events report: the device's current language. */
    @JvmStatic
    fun getLanguageCode(): String = Locale.getDefault().language
}
