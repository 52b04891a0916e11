/*
 * Builds a ServiceException from a transaction ID and a CopyPartialError list; the nested class is
 * the JSON shape holding those errors.
 */
package com.jalnovo.sdk.subscription

import com.jalnovo.sdk.service.ServiceException
import com.squareup.moshi.JsonClass
import java.util.UUID

class LinkSubscriptionPartialException(transactionId: UUID, errors: List<CopyPartialError>) :
  ServiceException(transactionId, errors) {
  @JsonClass(generateAdapter = true)
  class LinkSubscriptionPartialErrorResult(val errors: List<CopyPartialError>)
}
