/*
 * Defines the event that the New Relic recorder forwards as a breadcrumb, using its own
 * attributes. Severity defaults to ASSERT.
 */
package com.evtetec.insights.plugin.newrelic.events

import com.evtetec.insights.core.recorder.DefaultEvent
import com.evtetec.insights.core.recorder.Severity

class BreadcrumbEvent(
    name: String,
    attributes: Map<String, Any> = mutableMapOf<String, Any>(),
    severity: Severity = Severity.ASSERT // this is not used by NewRelic

) : DefaultEvent(name, severity, attributes)
