/*
 * Builds a DeviceInformationContext from the application: the tablet flag and screen size are read
 * once when the builder is made, while language and orientation are read again on every build
 * call.
 */
package com.evtetec.common

import android.app.Application
import com.evtetec.extensions.getScreenDimens
import java.util.Locale

class DeviceInformationTelxBuilderContext(private val application: Application) {
    private val tablet =
        application.resources.getBoolean(R.bool.tablet)

    private val screenDimens =
        application.resources.getScreenDimens()

    fun build(): DeviceInformationContext {
        val systemLocale = Locale.getDefault()
        // Keeps only the language code, such as "en", and drops the region.
        val deviceLanguage = systemLocale.language
        val deviceOrientation = application.resources.configuration.orientation
        return DeviceInformationContext(
                tablet,
                deviceLanguage,
                screenDimens,
                deviceOrientation)
    }
}
