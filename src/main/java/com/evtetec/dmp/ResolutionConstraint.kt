/*
 * Each constraint carries its lowercase string form in value.
 */
package com.evtetec.dmp

enum class ResolutionConstraint(val value: String) {
    DATA_SAVER("datasaver"),
    DRM("drm"),
    MANUAL("manual"),
    VIEWPORT("viewport"),
    NONE("none"),
}
