/*
 * Looks up an extension by its class with a nullable result; itself an Extension.
 */
package com.jalnovo.sdk.plugin

interface ExtensionInstanceProvider : Extension {
    fun<T: Extension> get(type: Class<T>) : T?
}
