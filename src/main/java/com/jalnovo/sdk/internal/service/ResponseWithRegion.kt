/*
 * Pairs a response of any type with an optional region string.
 */
package com.jalnovo.sdk.internal.service

data class ResponseWithRegion<T>(val response: T, val region: String?)
