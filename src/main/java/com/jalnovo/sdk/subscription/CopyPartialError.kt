package com.jalnovo.sdk.subscription

import com.jalnovo.sdk.service.ServiceError

/**
 * One error of a subscription link that the service copied only in part: a service error as the
 * services return it.
 */
typealias CopyPartialError = ServiceError
