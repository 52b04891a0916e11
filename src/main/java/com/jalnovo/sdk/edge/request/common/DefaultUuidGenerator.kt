/*
 * Returns a new random UUID string from java.util.UUID on each call.
 */
package com.jalnovo.sdk.edge.request.common

import java.util.UUID

class DefaultUuidGenerator : IUuidGenerator {
    override fun generate(): String = UUID.randomUUID().toString()
}
