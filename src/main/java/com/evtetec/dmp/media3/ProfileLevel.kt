/*
 * Pairs a profile and a level integer as one comparable value.
 */
package com.evtetec.dmp.media3

internal data class ProfileLevel(
    val profile: Int,
    val level: Int,
)
