/*
 * Lists content access gates, each with a byte priority; UNGATED has the lowest.
 */
package com.evtetec.model.core

enum class Access(val priority: Byte) {
    METERED(2),
    REQUIRES_ENTITLEMENTS(3),
    REQUIRES_LOGIN(4),
    UNGATED(1),
}
