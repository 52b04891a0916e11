/*
 * Resolves the SessionInfoExtension from a PluginRegistry by looking it up by its class.
 */
package com.jalnovo.sdk.session

import com.jalnovo.sdk.plugin.PluginRegistry

class SessionInfoExtensionModule
{

    fun sessionInfoManager(registry : PluginRegistry): SessionInfoExtension
    {
        return registry.getExtension(SessionInfoExtension::class.java)
    }
}
