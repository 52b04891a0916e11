package com.evtetec.dmp.internal.pbo

import com.evtetec.dmp.internal.pcs.PcsResponse
import javax.inject.Provider

/**
 * Hands out the PCS response that the playback service holds when [get] is called, so a response
 * fetched after a session started is seen by that session's next read.
 */
class PcsResponseProvider(private val currentPcsResponse: () -> PcsResponse) : Provider<PcsResponse> {
    override fun get(): PcsResponse = currentPcsResponse()
}
