/*
 * Supplies a new random UUID string each time it is invoked.
 */
package com.evtetec.telx.id.provider

import java.util.UUID

class UUIDObservabilityIdentifierProvider : () -> String {
    override fun invoke(): String {
        return UUID.randomUUID().toString()
    }
}
