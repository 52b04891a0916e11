/*
 * Wraps the name of the latest event reached inside a signpost.
 */
package com.evtetec.breadcrumb

public data class SignpostEventId(val name: String)
