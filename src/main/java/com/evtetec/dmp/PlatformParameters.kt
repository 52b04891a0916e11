/*
 * Pairs a fixed client config with a response-data string that stays mutable.
 */
package com.evtetec.dmp

import com.evtetec.dmp.pcs.PcsClientConfig

data class PlatformParameters(val pcsClientConfig: PcsClientConfig) {
    var pcsResponseData: String = ""
}
