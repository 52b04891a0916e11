package com.evtetec.id.android

/**
 * Implementations carry state between migrate and clearState; call clearState once the migration
 * result has been consumed.
 */
interface MigrationHandler {
    /**
     * Migrates state from a previous installation to the current installation.
     */
    fun migrate(): MigrationInfo

    /**
     * Whether a logout should be reported as a result of the migration.
     */
    val shouldNotifyOfLogout: Boolean

    /**
     * Clears the state kept by this handler.
     */
    fun clearState()
}
