/*
 * Turns a DRM license challenge into license bytes, or a failed Result.
 */
package com.evtetec.dmp.service

internal interface FetchLicense {

    suspend fun execute(challenge: ByteArray): Result<ByteArray>
}
