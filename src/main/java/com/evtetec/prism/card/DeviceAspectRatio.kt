/*
 * Pairs a regular aspect ratio with the one used for wide screens.
 */
package com.evtetec.prism.card

import com.evtetec.model.core.AspectRatio

data class DeviceAspectRatio(
    val aspectRatio: AspectRatio,
    val wideScreen: AspectRatio
)
