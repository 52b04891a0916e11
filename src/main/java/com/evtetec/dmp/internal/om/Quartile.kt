/*
 * Ad progress steps with upper completion fractions; comparisons follow declaration order.
 */
package com.evtetec.dmp.internal.om

internal enum class Quartile(
    val upperBoundPercent: Double,
) {
    UNKNOWN(0.0),
    START(25.0 / 100.0),
    FIRST(50.0 / 100.0),
    SECOND(75.0 / 100.0),
    THIRD(100.0 / 100.0),
}
