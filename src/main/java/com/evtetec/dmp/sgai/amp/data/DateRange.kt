package com.evtetec.dmp.sgai.amp.data

/**
 * Represent program date range events.
 *
 * @param id date range id.
 * @param map date range properties.
 */
public data class DateRange(val id: String, val map: Map<String, String>)
