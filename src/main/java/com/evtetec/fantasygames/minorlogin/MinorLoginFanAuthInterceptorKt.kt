/*
 * Header names for the fan auth interceptor: two session headers and three device or
 * personalization headers.
 */
@file:JvmName("MinorLoginFanAuthInterceptorKt")

package com.evtetec.fantasygames.minorlogin

private const val PARAM_X_P13N_SWID = "x-p13n-swid"
private const val PARAM_X_P13N_AUTH = "x-p13n-auth"
private const val HEADER_DEVICE_NAME = "X-Alerts-Device-Name"
private const val HEADER_DEVICE_TYPE = "X-Alerts-Device-Type"
private const val HEADER_SOURCE = "X-Personalization-Source"
