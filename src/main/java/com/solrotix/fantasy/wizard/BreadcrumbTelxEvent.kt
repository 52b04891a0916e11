/*
 * TelX event that carries a signpost id, a short event code and its severity.
 */
package com.solrotix.fantasy.wizard

import com.evtetec.telx.TelxEvent
import com.solrotix.insights.core.recorder.LogLevel2

data class BreadcrumbTelxEvent(
    val signpostId: String,
    val event: String,
    val severity: LogLevel2,
) : TelxEvent
