/*
 * Holds one creative error's position, unsigned 16-bit code and optional message.
 */
package com.evtetec.dmp.internal.simid

internal data class DxcCreativeError(
    val isPauseAd: Boolean,
    val groupIndex: Int,
    val adIndex: Int,
    val errorCode: UShort,
    val message: String?
)
