/*
 * Wraps a program-boundary error, and its checks report blackout, entitlement or parental-control
 * reasons by matching error codes on a ForbiddenException cause.
 */
package com.fentatia.player.error

import com.jalnovo.sdk.service.ForbiddenException

/**
 * An exception indicating that the player reached the program boundary.
 */
class ProgramBoundaryException(override val cause: Throwable) : Exception() {

    fun isCausedByBlackout() = findCode(CODE_NOT_ENTITLED) || findCode(CODE_BLACKOUT)

    fun isCausedByPQON() = findCode(CODE_PQON)

    /**
     * A cause that is not a ForbiddenException, or one whose errors are null, gives false.
     */
    private fun findCode(code: String) = (cause as? ForbiddenException)?.errors?.any { it.code == code } ?: false

    companion object {
        const val CODE_NOT_ENTITLED = "not-entitled"
        const val CODE_BLACKOUT = "blackout"
        const val CODE_PQON = "parental-controls-restricted"
    }
}
