/*
 * Thrown for purchase replies worth retrying; it carries the transaction id.
 */
package com.jalnovo.sdk.internal.purchase

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.service.ServiceException

class RetryableActivationException(transaction: ServiceTransaction) : ServiceException(transaction.id)
