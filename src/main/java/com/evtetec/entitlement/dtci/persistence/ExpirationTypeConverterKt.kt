@file:JvmName("ExpirationTypeConverterKt")

package com.evtetec.entitlement.dtci.persistence

/**
 * Stored value that means the entitlement is expired.
 */
internal const val EXPIRED = -1L
