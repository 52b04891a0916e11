package com.evtetec.dmp.sgai.nettype

/**
 * Represents the current network connection type.
 */
sealed class NetType {
    /**
     * Disconnected
     */
    object Disconnected : NetType()

    /**
     * Regular WiFi connection
     */
    object WiFi : NetType()

    /**
     * Bluetooth connection
     */
    object Bluetooth : NetType()

    /**
     * Ethernet connection
     */
    object Ethernet : NetType()

    /**
     * Failure to calculate [NetType]
     */
    object Unknown : NetType()
}
