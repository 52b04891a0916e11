/*
 * GraphQL plugin extra that declares a property for a list of custom scalar adapter entries.
 */
package com.jalnovo.sdk.graphql

import com.jalnovo.sdk.graphql.adapter.CustomScalarTypeAdapterEntry
import com.jalnovo.sdk.plugin.PluginExtra

class GraphQlPluginExtra : PluginExtra {

    val graphQlScalarTypeAdapters: List<CustomScalarTypeAdapterEntry>
        get() = throw NullPointerException()
}
