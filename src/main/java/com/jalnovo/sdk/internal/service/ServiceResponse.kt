package com.jalnovo.sdk.internal.service

/**
 * What a response transformer makes of a service response: a [SuccessfulServiceResponse] with the
 * item, an [ErrorServiceResponse] with the failure, or neither.
 */
internal interface ServiceResponse<OUT>
