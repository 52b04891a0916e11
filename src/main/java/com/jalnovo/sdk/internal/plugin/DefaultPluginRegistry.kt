package com.jalnovo.sdk.internal.plugin

import com.jalnovo.sdk.plugin.Extension
import com.jalnovo.sdk.plugin.PluginApi
import com.jalnovo.sdk.plugin.PluginRegistry
import java.util.concurrent.ConcurrentHashMap

/**
 * The registry that the SDK hands its plugins. An extension is stored under its own class and
 * under each interface it implements that extends [Extension], so it can be looked up by any of
 * them; a plugin API is stored under the type it is registered with.
 */
class DefaultPluginRegistry : PluginRegistry {

    private val extensions = ConcurrentHashMap<Class<*>, Extension>()

    private val pluginApis = ConcurrentHashMap<Class<*>, PluginApi>()

    override fun <EXTENSION : Extension> registerExtension(extension: EXTENSION) {
        extensionTypes(extension.javaClass).forEach { extensions[it] = extension }
    }

    override fun <EXTENSION : Extension> hasExtension(type: Class<out EXTENSION>): Boolean =
        extensions.containsKey(type)

    @Suppress("UNCHECKED_CAST")
    override fun <EXTENSION : Extension> getExtension(type: Class<out EXTENSION>): EXTENSION =
        extensions[type] as EXTENSION?
            ?: throw IllegalArgumentException("No extension registered for ${type.name}")

    override fun <PLUGIN_API : PluginApi> registerPluginApi(type: Class<PLUGIN_API>, api: PLUGIN_API) {
        pluginApis[type] = api
    }

    @Suppress("UNCHECKED_CAST")
    override fun <PLUGIN_API : PluginApi> getPluginApi(type: Class<out PLUGIN_API>): PLUGIN_API? =
        pluginApis[type] as PLUGIN_API?

    /**
     * The class itself, its superclasses and every interface among them that extends [Extension].
     */
    private fun extensionTypes(type: Class<*>): Set<Class<*>> {
        val types = LinkedHashSet<Class<*>>()
        fun visit(current: Class<*>?) {
            if (current == null || current == Any::class.java || !Extension::class.java.isAssignableFrom(current)) return
            if (current != Extension::class.java && types.add(current)) {
                visit(current.superclass)
                current.interfaces.forEach { visit(it) }
            }
        }
        visit(type)
        return types
    }
}
