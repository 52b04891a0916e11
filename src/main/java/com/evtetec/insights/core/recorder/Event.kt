/*
 * Base event with a name and severity; outputString renders "SEVERITY: name" and can be
 * overridden.
 */
package com.evtetec.insights.core.recorder

/**
 * Generic Event.
 */
open class Event(val name: String, val severity: Severity = Severity.ASSERT) {

    open val outputString: String
        get() = "${severity.name}: $name"

}
