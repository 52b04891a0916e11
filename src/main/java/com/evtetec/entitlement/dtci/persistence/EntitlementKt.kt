/*
 * Table name shared by the Entitlement entity declaration.
 */
@file:JvmName("EntitlementKt")

package com.evtetec.entitlement.dtci.persistence

public const val TABLE_NAME_ENTITLEMENTS: String = "entitlements"
