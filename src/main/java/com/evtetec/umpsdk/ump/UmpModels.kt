/*
 * String constants for the UMP service: operation names, placeholder, source tags and statuses.
 */
package com.evtetec.umpsdk.ump

internal const val UMP_SERVICE = "ump"

internal const val UMP_GET_ELIGIBLE_MESSAGES = "getEligibleMessages"

internal const val UMP_MESSAGE_BY_ID = "getMessageById"

internal const val UMP_EXECUTE = "executeAction"

internal const val UMP_MESSAGE_ID_TEMPLATE = "{messageId}"

internal const val MESSAGE_SOURCE_UMP = "UMP"

internal const val MESSAGE_SOURCE_GLC = "GLC"

internal const val UMP_EXECUTION_STATUS_SUCCESS = "success"

/**
 * Same literal as UmpExecutionResponse's default status, so a response without status reads as
 * failure.
 */
internal const val UMP_EXECUTION_STATUS_FAILURE = "failure"
