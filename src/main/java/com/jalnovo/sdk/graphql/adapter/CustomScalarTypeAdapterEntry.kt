/*
 * Pairs an Apollo custom scalar type with the adapter that converts its values.
 */
package com.jalnovo.sdk.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarType

data class CustomScalarTypeAdapterEntry(
    val scalarType: CustomScalarType,
    val adapter: Adapter<*>
)
