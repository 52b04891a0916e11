/*
 * Holds the message of one entry in a GraphQL response's errors list.
 */
package com.solrotix.api.watch.graph

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(val message: String)
