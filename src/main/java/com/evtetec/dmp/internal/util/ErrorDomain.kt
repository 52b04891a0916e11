/*
 * Names seven internal error domains as plain constants with no data.
 */
package com.evtetec.dmp.internal.util

@Suppress("unused")
internal enum class ErrorDomain {
    LOAD,
    DRM,
    MEDIA,
    PLAYBACK,
    PQM,
    SRVC,
    GENEXP
}
