/*
 * Holds a nullable list of content ids for use as query variables.
 */
package com.fentatia.sdk4.content.bookmark

import com.fentatia.core.annotations.android.DontObfuscate

@DontObfuscate
data class ContentVariables(
    val contentIds: List<String>?
)
