package com.solrotix.widget.matchup.inject

import com.solrotix.widget.matchup.ui.MatchupWidgetViewModel
import dagger.Component

@Component(
    modules = [WidgetInjectorModule::class],
)
/**
 * Exposes the widget view model; the builder takes no inputs before build.
 */
interface WidgetComponent {
    fun matchupWidgetViewModel(): MatchupWidgetViewModel
    @Component.Builder
    interface Builder {
        fun build(): WidgetComponent
    }
}
