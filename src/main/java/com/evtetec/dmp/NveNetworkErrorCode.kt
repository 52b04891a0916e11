/*
 * Defines integer network error codes and an IntDef annotation that restricts annotated local
 * variables and types to exactly these seven values.
 */
package com.evtetec.dmp

import androidx.annotation.IntDef

/**
 * Runtime retention keeps this annotation readable by reflection, not only by lint checks.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.LOCAL_VARIABLE, AnnotationTarget.TYPE)
@IntDef(
    NveNetworkErrorCode.SUCCESS,
    NveNetworkErrorCode.LOST_CONNECTION_RECOVERABLE,
    NveNetworkErrorCode.ABORTED,
    NveNetworkErrorCode.NETWORK_UNAVAILABLE,
    NveNetworkErrorCode.NETWORK_ERROR,
    NveNetworkErrorCode.HTTP_TIMEOUT,
    NveNetworkErrorCode.NETWORK_DOWN)
annotation class NveNetworkErrorCode {
    companion object {
        const val SUCCESS = 0
        const val LOST_CONNECTION_RECOVERABLE = 8
        const val ABORTED = 40
        const val NETWORK_UNAVAILABLE = 32
        const val NETWORK_ERROR = 33
        const val HTTP_TIMEOUT = 43
        const val NETWORK_DOWN = 44
    }
}
