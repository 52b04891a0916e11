/*
 * Describes one request: a nullable href and headers, an empty default rel, and a method that
 * defaults to GET.
 */
package com.fentatia.sdk4

import com.fentatia.core.annotations.android.DontObfuscate
import com.fentatia.core.annotations.api.Experimental

@DontObfuscate
@Experimental
data class MediaThumbnailLink(
    val href: String? = null,
    val rel: String = "",
    val method: String = "GET",
    val headers: Map<String, String>? = null
)
