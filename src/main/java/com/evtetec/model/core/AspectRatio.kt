/*
 * Models aspect ratios as a closed hierarchy: fixed width-to-height pairs as singleton Fractional
 * objects, plus Fit for everything else. The companion's toAspectRatio turns an integer pair into
 * one of these objects.
 */
package com.evtetec.model.core

sealed class AspectRatio {

    sealed class Fractional(val width: Int, val height: Int) : AspectRatio() {
        // landscape
        object _16x9 : Fractional(16, 9)
        object _5x2 : Fractional(5, 2)
        object _4x1 : Fractional(4, 1)
        object _4x3 : Fractional(4, 3)
        object _3x2 : Fractional(3, 2)
        object _3x1 : Fractional(3, 1)
        object _2x1 : Fractional(2, 1)
        // square
        object Square : Fractional(1, 1)
        // portrait
        object _9x16 : Fractional(9, 16)
        object _3x4 : Fractional(3, 4)
        object _2x3 : Fractional(2, 3)
    }

    /**
     * Returned by toAspectRatio for every pair that matches no Fractional object.
     */
    object Fit : AspectRatio()

    companion object {
        /**
         * Matches only exact, unreduced pairs: (16, 9) gives _16x9, but (32, 18) or (1920, 1080)
         * fall through to Fit, as does any zero or negative value.
         */
        fun toAspectRatio(width: Int, height: Int): AspectRatio =
            when {
                width == 16 && height == 9 -> Fractional._16x9
                width ==  9 && height == 16 -> Fractional._9x16
                width == 5 && height == 2 -> Fractional._5x2
                width == 4 && height == 1 -> Fractional._4x1
                width == 4 && height == 3 -> Fractional._4x3
                width == 3 && height == 4 -> Fractional._3x4
                width == 3 && height == 2 -> Fractional._3x2
                width == 3 && height == 1 -> Fractional._3x1
                width == 2 && height == 3 -> Fractional._2x3
                width == 2 && height == 1 -> Fractional._2x1
                width == 1 && height == 1 -> Fractional.Square
                else -> Fit
            }
    }
}
