/*
 * Holds two nullable socket flags, enable and enableEncryption. Equality compares both flags and
 * treats two nulls as equal. hashCode maps null to 0 before combining the two values with 31.
 */
package com.jalnovo.sdk.configuration.eventedge

class SocketOverrideSettings(val enable: Boolean?, val enableEncryption: Boolean?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocketOverrideSettings) return false

        if (enable != other.enable) return false
        if (enableEncryption != other.enableEncryption) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enable?.hashCode() ?: 0
        result = 31 * result + (enableEncryption?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SocketOverrideSettings(enable=$enable, enableEncryption=$enableEncryption)"

}
