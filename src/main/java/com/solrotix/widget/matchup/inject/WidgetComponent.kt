/*
 * Dagger subcomponent that exposes the widget view model built from WidgetInjectorModule bindings.
 */
package com.solrotix.widget.matchup.inject

import com.solrotix.widget.matchup.ui.MatchupWidgetViewModel
import dagger.Subcomponent

@Subcomponent(
    modules = [WidgetInjectorModule::class],
)
interface WidgetComponent {
    /**
     * No binding is scoped, so each call builds a new instance.
     */
    fun matchupWidgetViewModel(): MatchupWidgetViewModel
    @Subcomponent.Builder
    interface Builder {
        fun build(): WidgetComponent
    }
}
