/*
 * Declares the application-scoped Dagger component built from three modules. It injects
 * FantasyApplication's fields and hands out the builder that FantasyApplication uses to create the
 * WidgetComponent.
 */
package com.solrotix.fantasy.application.injection

import com.evtetec.dependencyinjection.ApplicationScope
import com.solrotix.fantasy.application.FantasyApplication
import com.solrotix.widget.matchup.inject.WidgetComponent

import dagger.Component

@ApplicationScope
@Component(
    modules = [
        FantasyApplicationModule::class,
        FantasyCommonModule::class,
        TelxModule::class,
    ]
)
interface FantasyApplicationComponent {
    fun inject(application: FantasyApplication)
    fun widgetSubcomponent(): WidgetComponent.Builder
}
