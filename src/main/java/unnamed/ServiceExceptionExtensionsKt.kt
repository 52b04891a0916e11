/*
 * Helpers for service requests: one adds a user-agent preparer after the default request
 * preparers, and one turns an edge error into a service exception.
 */
package unnamed

import com.jalnovo.sdk.edge.request.common.MiddlewareFactory
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.internal.edge.InternalUserAgentPreparer
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.service.ServiceException
import java.util.UUID

fun MiddlewareFactory.allRequestPreparers() = defaultRequestPreparers() + listOf(InternalUserAgentPreparer())

fun EdgeError.toServiceException(transaction: ServiceTransaction?): ServiceException {
  // With no transaction, a random id is used, and a missing error response gives an empty error
  // list.
  return ServiceException.create(statusCode, transaction?.id ?: UUID.randomUUID(), serviceErrorResponse?.errors.orEmpty());
}
