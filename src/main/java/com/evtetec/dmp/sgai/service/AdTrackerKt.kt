/*
 * Holds the User-Agent header name used by the beacon interceptor.
 */
@file:JvmName("AdTrackerKt")

package com.evtetec.dmp.sgai.service

const val HEADER_USER_AGENT = "User-Agent"
