/*
 * Declares the plugin interface that BamIdentityPlugin registers in the registry.
 */
package com.jalnovo.sdk.identity.bam

import com.jalnovo.sdk.plugin.PluginApi

interface BamIdentityApi : PluginApi {
}
