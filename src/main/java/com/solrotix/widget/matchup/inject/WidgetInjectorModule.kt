package com.solrotix.widget.matchup.inject

import dagger.Module

/**
 * Declares no bindings, so the component gets nothing from this module.
 */
@Module
class WidgetInjectorModule {

}
