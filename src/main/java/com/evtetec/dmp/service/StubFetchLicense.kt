/*
 * Placeholder FetchLicense that never contacts a server; execute always returns a failed Result
 * holding a FetchDrmLicenseException.
 */
package com.evtetec.dmp.service

import kotlin.Result

internal class StubFetchLicense : FetchLicense {

    override suspend fun execute(challenge: ByteArray): Result<ByteArray> =
        Result.failure(
            FetchDrmLicenseException(
                "StubFetchLicense.execute() should never be called"
            )
        )
}
