/*
 * A ServiceException subtype with no description, source exception or error response, so only its
 * type carries meaning.
 */
package com.jalnovo.sdk.internal.exception

import com.jalnovo.sdk.service.ServiceException

internal class CommonPropertiesEmptyException protected constructor() :
    ServiceException(
        errorDescription = null,
        sourceException = null,
        errorResponse = null,
    )
