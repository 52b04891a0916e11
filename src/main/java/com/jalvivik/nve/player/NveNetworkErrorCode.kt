/*
 * Defines a runtime-retained annotation for types and local variables, whose companion holds the
 * integer network error codes; zero means success and the others are failures.
 */
package com.jalvivik.nve.player

/**
 * Network error codes reported by the player engine.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE, AnnotationTarget.LOCAL_VARIABLE)
annotation class NveNetworkErrorCode {
    companion object {
        const val SUCCESS = 0
        const val LOST_CONNECTION_RECOVERABLE = 8
        const val NETWORK_UNAVAILABLE = 32
        const val NETWORK_ERROR = 33
        const val ABORTED = 40
        const val HTTP_TIMEOUT = 43
        const val NETWORK_DOWN = 44
    }
}
