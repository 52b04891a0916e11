/*
 * Plugin API type for GraphQL that declares no operations of its own.
 */
package com.jalnovo.sdk.graphql

import com.jalnovo.sdk.plugin.PluginApi

internal interface GraphQlApi : PluginApi {
}
