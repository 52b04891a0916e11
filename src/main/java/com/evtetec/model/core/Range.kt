/*
 * A minimum and maximum bound, both kept as strings.
 */
package com.evtetec.model.core

data class Range(val min: String, val max: String)
