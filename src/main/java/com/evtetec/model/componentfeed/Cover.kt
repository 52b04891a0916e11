/*
 * Moshi-mapped model of three nullable strings: url, placeholder and credit.
 */
package com.evtetec.model.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cover(val url: String?,
                 val placeholder: String?,
                 val credit: String?)
