/*
 * Holds the SQL for the version 2 to 3 migration: reading all entitlements, dropping the table,
 * and creating it again keyed on code and issuer.
 */
@file:JvmName("AuthorizationDatabaseV2ToV3MigrationKt")

package com.evtetec.entitlement.dtci.persistence.migrations

internal const val READ_ALL_ENTITLEMENTS = "SELECT * FROM entitlements ORDER BY `expires` ASC"

internal const val DROP_TABLE_ENTITLEMENTS = "DROP TABLE entitlements"

internal const val CREATE_TABLE_ENTITLEMENTS = """CREATE TABLE IF NOT EXISTS `entitlements` (
        `code` TEXT NOT NULL,
        `issuer` TEXT NOT NULL, 
        `expires` INTEGER NOT NULL, 
        `paymentState` INTEGER NOT NULL,
         
        PRIMARY KEY(`code`, `issuer`)
    )"""
