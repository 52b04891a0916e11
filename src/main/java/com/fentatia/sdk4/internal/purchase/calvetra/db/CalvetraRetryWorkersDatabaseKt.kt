/*
 * Table names used by the entities and DAO queries; they are const so annotations can embed them.
 */
@file:JvmName("CalvetraRetryWorkersDatabaseKt")

package com.fentatia.sdk4.internal.purchase.calvetra.db

const val TABLE_REDEEM_CLAIM = "calvetra_redeem_claim"

const val TABLE_RESTORE_CLAIM = "calvetra_restore_claim"

const val TABLE_ACCESS_STATUS = "access_status"
