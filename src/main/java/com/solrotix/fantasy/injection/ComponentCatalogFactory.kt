/*
 * Produces a ComponentCatalog.Extension by layering commerce components onto a default catalog.
 * createDefaultComponentCatalog() supplies the base, and createCommerceComponentCatalog combines
 * it with the activity helper, the configuration and settings.
 */
package com.solrotix.fantasy.injection

import com.evtetec.commerce.container.configuration.CommerceContainerConfiguration
import com.evtetec.commerce.prism.components.createCommerceComponentCatalog
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.cards.ui.createDefaultComponentCatalog
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

class ComponentCatalogFactory(
    private val module: ModuleBase,
    private val activityHelper: Provider<ActivityHelper>,
    private val configuration: Provider<CommerceContainerConfiguration>,
    private val settings: dagger.internal.b
) : Factory<ComponentCatalog.Extension> {

    /**
     * createDefaultComponentCatalog() runs on every call. activityHelper and configuration are
     * resolved per call, while settings is passed on as the stored object without a get().
     */
    override fun get(): ComponentCatalog.Extension {
        return createCommerceComponentCatalog(
            createDefaultComponentCatalog(),
            activityHelper.get(),
            configuration.get(),
            settings
        ).also {
            // The result of Preconditions.checkNotNullFromProvides is ignored, so the catalog built
            // above is what gets returned.
            Preconditions.checkNotNullFromProvides(it)
        }
    }

}
