@file:JvmName("EntitlementsSynchronizationMetadataKt")

package com.evtetec.entitlement.dtci.persistence

/**
 * Holds [EntitlementsSynchronizationMetadata] metadata for [Entitlement] entities.
 */
internal const val TABLE_NAME_ENTITLEMENTS_SYNCHRONIZATION_METADATA =
    "entitlements_synchronization_metadata"

/**
 * Used as a "primary key" to ensure that only one row will reside in the
 * [TABLE_NAME_ENTITLEMENTS_SYNCHRONIZATION_METADATA].
 */
internal const val SINGLE_ROW = 1L
