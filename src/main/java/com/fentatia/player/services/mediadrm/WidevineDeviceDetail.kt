/*
 * Snapshot of Widevine property values and any DRM access error, printed for display.
 */
package com.fentatia.player.services.mediadrm

data class WidevineDeviceDetail(
    private val securityLevel: String? = null,
    private val maxHdcpLevel: String? = null,
    private val deviceUniqueId: String? = null,
    private val systemId: String? = null,
    private val error: String? = null
) {
    private val errorString: String
        get() = error ?: "None"

    /**
     * When an error is present, only the error line is printed and the other values are hidden.
     */
    override fun toString(): String {
        if (error != null) {
            return "Error: $errorString"
        }
        return """
            Max HDCP level: $maxHdcpLevel
            Security level: $securityLevel 
            Device ID: $deviceUniqueId
            System ID: $systemId
            """.trimIndent()
    }
}
