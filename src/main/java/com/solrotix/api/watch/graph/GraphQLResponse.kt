/*
 * Holds a GraphQL reply's data and errors, either of which may be null.
 */
package com.solrotix.api.watch.graph

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GraphQLResponse {
     @JvmField var data: Data? = null
     @JvmField var errors: List<Error>? = null
}
