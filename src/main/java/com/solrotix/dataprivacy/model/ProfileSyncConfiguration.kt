/*
 * Profile sync settings in which every field defaults to an empty string.
 */
package com.solrotix.dataprivacy.model

data class ProfileSyncConfiguration(
    val syncProfileAuthToken: String = "",
    val identifier: String = "",
    val identifierType: String = "",
)
