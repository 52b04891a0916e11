/*
 * Wraps the pccAiringId string that ProgramInfo takes as its default.
 */
package com.evtetec.dmp

data class ProgramExternalId(
    val pccAiringId: String
)
