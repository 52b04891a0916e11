/*
 * Wraps a Provider of ServiceTransaction as an Extension, so holders fetch a transaction on demand
 * through get().
 */
package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.plugin.Extension
import javax.inject.Provider

class TransactionProviderExtension(val instance: Provider<ServiceTransaction>) : Extension
