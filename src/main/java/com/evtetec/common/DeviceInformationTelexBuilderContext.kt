/*
 * Collects device traits into a DeviceInformationContext: the tablet flag and screen dimensions
 * are read once at construction, while language and orientation are read fresh on each build call.
 */
package com.evtetec.common

import android.app.Application
import com.evtetec.extensions.getScreenDimens
import java.util.Locale

class DeviceInformationTelexBuilderContext constructor(
    private val application: Application,
) {
    private val tablet = application.resources.getBoolean(R.bool.tablet)
    private val screenDimens = with(application.resources) { getScreenDimens() }

    fun build() = DeviceInformationContext(
        tablet = tablet,
        deviceLanguage = Locale.getDefault().language,
        screenDimens = screenDimens,
        deviceOrientation = application.resources.configuration.orientation
    )
}
