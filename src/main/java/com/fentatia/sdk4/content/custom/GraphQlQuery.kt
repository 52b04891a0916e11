package com.fentatia.sdk4.content.custom

import com.fentatia.core.annotations.android.DontObfuscate

@DontObfuscate
class GraphQlQuery @JvmOverloads constructor(
    val query: String,
    val operationName: String? = null,
    /**
     * Variables of the query, serialized together with it when the request is posted.
     */
    val variables: Any? = null
)
