/*
 * Holds one migration outcome: optional category, codes and info, plus a problem flag.
 */
package com.evtetec.id.android

internal data class MigrationResult(
    val category: String?,
    val codes: String?,
    val info: String?,
    val problem: Boolean
)
