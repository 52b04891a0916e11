package com.fentatia.player.error

/**
 * An exception indicating that the player failed to recover from a DRM issue.
 */
class FailedToRecoverDRMException(cause: Throwable?) :
    Exception("Failed to recover from DRM issue ", cause)
