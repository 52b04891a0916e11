/*
 * Carries a PcsClientConfig together with its response data as a raw string.
 */
package com.evtetec.dmp.rust

import com.evtetec.dmp.pcs.PcsClientConfig

data class MediaXPlatformParameters(
        val pcsClientConfig: PcsClientConfig,
        val pcsResponseData:String
)
