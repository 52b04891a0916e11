package com.evtetec.webapp.core.engine.callbacks

/**
 * Usage of the callback
 * CONSTANT - Consistent usage across all integrations
 * EMBEDDED - Intended for embedded mode integrations only
 * MAIN - Main Mode integration only
 */
enum class CallbackUsage {
    /**
     * Meaning of each value is given by the enum's own doc above.
     */
    CONSTANT,
    EMBEDDED,
    MAIN,
}
