/*
 * Renders an AiringUpdate as one bracketed line holding its schedule start and end, both passed
 * through toLocalTimeZone, plus both airing ids.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.AiringUpdate

internal fun AiringUpdate.toDebugString(): String {
    val scheduleStart = scheduleStart.toLocalTimeZone()
    val scheduleEnd = scheduleEnd.toLocalTimeZone()
    val airingId = airingId
    val pccAiringId = pccAiringId
    return "[start:$scheduleStart end:$scheduleEnd id: $airingId, pccId:$pccAiringId]"
}
