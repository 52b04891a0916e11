package com.evtetec.prism.card

object ComponentBinderUtils {
    // Nothing to release by default.
    @JvmStatic
    fun unbind(binder: ComponentViewBinder<*>) {
    }

    /**
     * Delegates to unbind so both entry points share one no-op release path.
     */
    @JvmStatic
    fun clearBinding(binder: ComponentViewBinder<*>) = unbind(binder)
}
