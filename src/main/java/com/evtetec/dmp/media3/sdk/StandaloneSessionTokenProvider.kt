/*
 * Provider that always returns the token it was constructed with.
 */
package com.evtetec.dmp.media3.sdk

import javax.inject.Provider

class StandaloneSessionTokenProvider(
    private val token: String
) : Provider<String> {

    override fun get(): String = token
}
