/*
 * Holds a duration as a preformatted string rather than a numeric value.
 */
package com.evtetec.model.core

data class DurationBadge(val duration: String)
