package com.evtetec.dmp

/**
 * Generic ClapPayload model.
 */
data class ClapPayload(
    val cleanApertureWidthNumerator: Long,
    val cleanApertureWidthDenominator: Long,
    val cleanApertureHeightNumerator: Long,
    val cleanApertureHeightDenominator: Long,
    val horizontalOffsetNumerator: Long,
    val horizontalOffsetDenominator: Long,
    val verticalOffsetNumerator: Long,
    val verticalOffsetDenominator: Long,
    val mediaTimeUs: Long
)
