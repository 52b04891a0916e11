/*
 * Holds one possibly null value, with data class equality and copy.
 */
package com.evtetec.util

data class SimpleOptional<out T>(val value: T?)
