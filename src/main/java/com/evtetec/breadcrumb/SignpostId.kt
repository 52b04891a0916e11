/*
 * Pairs a signpost's caller-chosen id with the name used when recording it.
 */
package com.evtetec.breadcrumb

public data class SignpostId(val id: String, val name: String)
