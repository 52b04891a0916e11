/*
 * Declares one call, installId, that supplies a string identifier.
 */
package com.evtetec.identity.core

interface DeviceInstallIdRepository {
    fun installId(): String
}
