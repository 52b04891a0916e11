/*
 * Describes one action of break content by its type string.
 */
package com.evtetec.dmp

data class BreakContentActionInfo(val type: String)
