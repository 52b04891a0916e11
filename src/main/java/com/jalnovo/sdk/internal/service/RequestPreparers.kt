package com.jalnovo.sdk.internal.service

import com.jalnovo.sdk.edge.request.RequestPreparer
import com.jalnovo.sdk.edge.request.common.MiddlewareFactory

/**
 * The preparers that an SDK service request runs before it is sent: the factory's authorization
 * and common header preparers, in their order.
 */
fun MiddlewareFactory.allRequestPreparers(): List<RequestPreparer> = defaultRequestPreparers()
