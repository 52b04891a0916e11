/*
 * Per-kit off switches for media measurement; each defaults to false, leaving every kit enabled.
 */
package com.evtetec.dtci.cuento.telx.media

data class DisabledKits(
    val disableConviva: Boolean = false,
    val disableAdobe: Boolean = false,
    val disableComscore: Boolean = false,
    val disableNielsen: Boolean = false
)
