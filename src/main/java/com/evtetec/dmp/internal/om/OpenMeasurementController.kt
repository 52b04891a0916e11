package com.evtetec.dmp.internal.om

import android.view.View

/**
 * Reports the device configuration orientation from the view's resources, not the view's own
 * layout.
 */
private val View.orientation: Int
    get() = resources.configuration.orientation
