/*
 * Chain node holding a service transaction provider; ChainComposer links it last.
 */
package com.jalnovo.sdk.internal.sockets.processors

import com.jalnovo.sdk.internal.service.ServiceTransaction
import javax.inject.Inject
import javax.inject.Provider

internal class NoOpNode @Inject constructor(private val transactionProvider: Provider<ServiceTransaction>) : Chain()
