/*
 * A persisted-query request always bound to BOOKMARK_PERSISTED_CONTEXT, with queryId defaulting to
 * "getBookmarks".
 */
package com.fentatia.sdk4.content.bookmark

import com.fentatia.sdk4.content.custom.PersistedQueryRequest

class BookmarkQuery @JvmOverloads constructor(
    queryId: String = "getBookmarks",
    operationName: String? = null,
    variables: Any? = null
) :
    PersistedQueryRequest(
        context = BOOKMARK_PERSISTED_CONTEXT,
        queryId = queryId,
        operationName = operationName,
        variables = variables
    )
