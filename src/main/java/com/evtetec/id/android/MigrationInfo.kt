package com.evtetec.id.android

/**
 * Represents info related to an installation before upgrade.
 */
data class MigrationInfo(var category: String?,
                         var codes: String?,
                         var info: String?,
                         var problem: Boolean = false) {
    /**
     * No-argument form leaves category, codes and info null and problem false.
     */
    constructor() : this(null, null, null)
}
