/*
 * JSON keys under which GraphVariables.toQuery writes each request variable. The first three keys
 * are always written, and the rest only when their values are non-empty.
 */
@file:JvmName("GraphVariablesKt")

package com.solrotix.api.watch.graph

const val VARIABLE_PARAM_COUNTRY_CODE = "countryCode"

const val VARIABLE_PARAM_DEVICE_TYPE = "deviceType"

const val VARIABLE_PARAM_TIME_ZONE = "tz"

const val VARIABLE_PARAM_EVENT_ID = "eventId"

const val VARIABLE_PARAM_TYPE = "type"

const val VARIABLE_PARAM_NETWORKS = "networks"

const val VARIABLE_PARAM_ID = "id"

const val VARIABLE_PARAM_PACKAGE_ID = "packageId"
