/*
 * Declares a chain node that holds a provider of service transactions and the extension instance
 * provider; ChainComposer places it fifth.
 */
package com.jalnovo.sdk.internal.sockets.processors

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider
import javax.inject.Inject
import javax.inject.Provider

internal class AgeVerificationNode @Inject constructor(
        private val transactionProvider: Provider<ServiceTransaction>,
        private val extensionProvider: ExtensionInstanceProvider) : Chain()
