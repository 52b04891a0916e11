package com.jalnovo.sdk.session

import java.util.concurrent.ConcurrentHashMap

/**
 * The app's [ReauthorizationHandler]s, each registered for the kind of [ReauthorizeMode] it
 * carries out. When the session can't be renewed, the mode that the [AuthenticationExpiredCallback]
 * answers picks the handler.
 */
class ReauthorizationHandlerRegistry {

    private val handlers = ConcurrentHashMap<Class<out ReauthorizeMode>, ReauthorizationHandler>()

    /**
     * Registers [handler] for the modes of [modeType], replacing the one registered before.
     */
    fun register(modeType: Class<out ReauthorizeMode>, handler: ReauthorizationHandler) {
        handlers[modeType] = handler
    }

    /**
     * The handler registered for the class of [mode], else for a type that [mode] is an instance
     * of; null when none is.
     */
    fun handlerFor(mode: ReauthorizeMode): ReauthorizationHandler? =
        handlers[mode.javaClass] ?: handlers.entries.firstOrNull { it.key.isInstance(mode) }?.value
}
