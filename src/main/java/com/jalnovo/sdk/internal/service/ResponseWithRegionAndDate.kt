/*
 * Pairs a response with an optional region and date string.
 */
package com.jalnovo.sdk.internal.service

data class ResponseWithRegionAndDate<T>(val response: T, val region: String?, val date: String?)
