/*
 * Payload model for the haptic command; pattern stays null when it is absent.
 */
package com.evtetec.cuento.webapp.hapticfeedback.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HapticFeedbackResponse(
    val pattern: String?,
)
