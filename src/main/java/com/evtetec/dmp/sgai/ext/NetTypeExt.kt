/*
 * Maps the app's network types onto QoE network types.
 */
package com.evtetec.dmp.sgai.ext

import com.evtetec.dmp.sgai.nettype.CellularNetType
import com.evtetec.dmp.sgai.nettype.NetType
import com.jalnovo.sdk.pqoe.models.NetworkType

/**
 * Only WiFi, Ethernet and 5G, 4G and 3G cellular get their own value; 2G, unknown cellular,
 * Bluetooth, unknown and disconnected all report unknown.
 */
internal fun NetType.toNetworkType() =
    when (this) {
        NetType.WiFi -> NetworkType.wifi
        NetType.Ethernet -> NetworkType.ethernet
        CellularNetType.Cellular5G -> NetworkType.cellular5g
        CellularNetType.Cellular4G -> NetworkType.cellular4g
        CellularNetType.Cellular3G -> NetworkType.cellular3g
        CellularNetType.Cellular2G -> NetworkType.unknown
        CellularNetType.CellularUnknown -> NetworkType.unknown
        NetType.Bluetooth -> NetworkType.unknown
        NetType.Unknown -> NetworkType.unknown
        NetType.Disconnected -> NetworkType.unknown
    }
