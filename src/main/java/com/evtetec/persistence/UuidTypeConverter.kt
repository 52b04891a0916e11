/*
 * Stores a UUID as text; UUID.fromString rejects malformed stored strings.
 */
package com.evtetec.persistence

import java.util.UUID

class UuidTypeConverter : StringTypeConverter<UUID>(
  serializeFunction = { it.toString() },
  deserializeFunction = { UUID.fromString(it) }
)
