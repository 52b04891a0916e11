/*
 * Single-method interface that supplies a current time in milliseconds and is callable as a
 * function.
 */
package com.evtetec.entitlement.dtci

fun interface CurrentTimeMillisProvider {
    operator fun invoke(): Long // Milliseconds
}
