package com.solrotix.dss.core.error

/**
 * Names the kind of a streaming SDK failure, for logs, signposts and session state.
 */
interface ErrorClassifier {

    /**
     * The error code that the throwable matches, or an empty string when it matches none.
     */
    fun getErrorCode(throwable: Throwable): String
}
