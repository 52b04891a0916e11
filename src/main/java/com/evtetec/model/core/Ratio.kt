/*
 * Represents aspect ratios as width and height strings, with singleton presets for common shapes.
 */
package com.evtetec.model.core

private const val SIXTEEN = "16"
private const val NINE = "9"
private const val FOUR = "4"
private const val THREE = "3"
private const val TWO = "2"
private const val ONE = "1"

sealed class Ratio(val width: String?, val height: String?) {
    object Ratio16x9 : Ratio(SIXTEEN, NINE)
    object Ratio4x3 : Ratio(FOUR, THREE)
    object Ratio3x1 : Ratio(THREE, ONE)
    object Ratio2x3 : Ratio(TWO, THREE)
    object Ratio3x2 : Ratio(THREE, TWO)
    object Ratio1x1 : Ratio(ONE, ONE)
    object Ratio4x1 : Ratio(FOUR, ONE)
    object Ratio3x4 : Ratio(THREE, FOUR)

    /**
     * Covers any other pair, and either value may be null; as a data class, instances with equal w
     * and h compare equal.
     */
    data class Undefined(val w: String? = null, val h: String? = null) : Ratio(w, h)
}
