/*
 * Enumerates five video resolution tiers; the declaration order sets each constant's ordinal.
 */
package com.evtetec.dmp.rust

enum class MediaXVideoResolution {
    Uhd2,
    Uhd,
    Fhd,
    Hd,
    Sd
}
