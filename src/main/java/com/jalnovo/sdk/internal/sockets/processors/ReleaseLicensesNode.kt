/*
 * Chain node holding a service transaction provider and the extension instance provider;
 * ChainComposer links it right after the token refresh node.
 */
package com.jalnovo.sdk.internal.sockets.processors

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.plugin.ExtensionInstanceProvider
import javax.inject.Inject
import javax.inject.Provider

internal class ReleaseLicensesNode @Inject constructor(
        private val transactionProvider: Provider<ServiceTransaction>,
        private val extensionInstanceProvider: ExtensionInstanceProvider) : Chain()
