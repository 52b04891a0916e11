/*
 * Lazily builds the widget component from a factory that must be set before first access.
 */
package com.solrotix.widget.matchup.inject

object WidgetInjector {
    var factory: () -> WidgetComponent = UninitializedInjectorFactory

    /**
     * Later changes to factory do not replace a component that has already been built.
     */
    val component: WidgetComponent by lazy {
        factory()
    }

    private object UninitializedInjectorFactory : () -> WidgetComponent {
        override fun invoke(): WidgetComponent {
            throw IllegalStateException("WidgetInjector not initialized")
        }
    }
}
