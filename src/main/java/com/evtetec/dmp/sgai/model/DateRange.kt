/*
 * Immutable holder for an id, a Joda start time, a URI, an optional restriction and two double
 * limits.
 */
package com.evtetec.dmp.sgai.model

import org.joda.time.DateTime

data class DateRange(
    val id: String,
    val startDate: DateTime,
    val uri: String,
    val restrict: String?,
    val resumeOffset: Double,
    val playOutLimit: Double
)
