/*
 * Describes a program's timing, entitlement and play state. pccAiringId defaults to the value from
 * the deprecated externalId, or to an empty string when that is null.
 */
package com.evtetec.dmp

data class ProgramInfo(
    val id: String,
    val startPosition: Long,
    val duration: Long?,
    val hasEnd: Boolean,
    val entitled: Boolean,
    val availId: String,
    val programPlayState: ProgramPlayState,
    @Deprecated("Use pccAiringId instead")
    val externalId: ProgramExternalId?,
    val pccAiringId: String = externalId?.pccAiringId.orEmpty(),
    val allowStartover: Boolean
)
