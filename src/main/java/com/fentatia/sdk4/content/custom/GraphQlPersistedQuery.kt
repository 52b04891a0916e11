/*
 * Holds a persisted query id plus optional operation name and variables, both defaulting to null.
 */
package com.fentatia.sdk4.content.custom

import com.fentatia.core.annotations.android.DontObfuscate

@DontObfuscate
internal class GraphQlPersistedQuery @JvmOverloads constructor(
    val id: String,
    val operationName: String? = null,
    val variables: Any? = null
)
