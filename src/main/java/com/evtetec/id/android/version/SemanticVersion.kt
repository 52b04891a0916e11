/*
 * Defines a version made of three unsigned parts, shown as major.minor.patch. Versions are ordered
 * by major, then minor, then patch, and the comparison returns only 1, -1 or 0.
 */
package com.evtetec.id.android.version

interface SemanticVersion : Comparable<SemanticVersion> {
    val major: UInt
    val minor: UInt
    val patch: UInt

    val description: String
        get() = "$major.$minor.$patch"

    override fun compareTo(other: SemanticVersion): Int {
        return if (major != other.major) {
            if (major > other.major) 1 else -1
        } else if (minor != other.minor) {
            if (minor > other.minor) 1 else -1
        } else if (patch != other.patch) {
            if (patch > other.patch) 1 else -1
        } else {
            0
        }
    }
}
