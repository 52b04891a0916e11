package com.evtetec.dxc.simid

/**
 * Contains error codes for SIMID call
 */

object SimidErrorCodes {
    /**
     * 1100 — unspecified error
     */
    const val UNSPECIFIED_ERROR = 1100

    /**
     * 1101 — invalid JSON
     */
    const val INVALID_JSON = 1101

    /**
     * 1103 — unsupported DML version
     */
    const val UNSUPPORTED_DML_VERSION = 1103

    /**
     * 1108 — cannot render scene
     */
    const val CANNOT_RENDER_SCENE = 1108
}
