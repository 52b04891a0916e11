/*
 * Gathers device facts into an immutable holder; only the Resources constructor can create one,
 * and deviceType maps the tablet flag to a label.
 */
package com.evtetec.common

import android.content.res.Resources
import android.os.Build
import com.evtetec.extensions.getScreenDimens

class DeviceInfo private constructor(
    val name: String,
    val operatingSystemVersion: Int,
    val releaseName: String,
    val tablet: Boolean,
    val screenDimens: ScreenDimensions
) {
    /**
     * Everything is read once here, so later configuration changes are not reflected.
     */
    constructor(resources: Resources) : this(
        deviceName(),
        Build.VERSION.SDK_INT,
        Build.VERSION.RELEASE,
        resources.getBoolean(R.bool.tablet),
        resources.getScreenDimens()
    )

    fun deviceType(): String = (if (tablet) "tablet" else "phone")
}
