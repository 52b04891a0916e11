/*
 * Marks whether an ad pod plays before, during or after the content.
 */
package com.evtetec.dmp.rust

enum class MediaXPodPosition {
    PRE_ROLL,
    MID_ROLL,
    POST_ROLL,
}
