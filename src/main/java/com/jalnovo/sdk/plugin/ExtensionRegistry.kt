/*
 * Stores extension instances and looks them up by class; getExtension declares
 * IllegalArgumentException, so check hasExtension first.
 */
package com.jalnovo.sdk.plugin

interface ExtensionRegistry {
    fun <EXTENSION : Extension> registerExtension(extension: EXTENSION)
    fun <EXTENSION : Extension> hasExtension(type: Class<out EXTENSION>): Boolean
    @Throws(IllegalArgumentException::class)
    fun <EXTENSION : Extension> getExtension(type: Class<out EXTENSION>): EXTENSION
}
