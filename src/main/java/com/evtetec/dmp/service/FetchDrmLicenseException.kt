/*
 * Signals a failed DRM license fetch, keeping any underlying error as cause.
 */
package com.evtetec.dmp.service

class FetchDrmLicenseException : Throwable {

    // region Constructors
    constructor(
        message: String,
        cause: Throwable? = null
    ) : super(message, cause)
    // endregion
}
