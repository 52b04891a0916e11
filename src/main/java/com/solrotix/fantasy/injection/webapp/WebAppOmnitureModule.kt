package com.solrotix.fantasy.injection.webapp

import com.evtetec.omniture.OmnitureReceiver
import com.solrotix.fantasy.injection.webapp.glue.VisitorIdOmnitureHandler
import dagger.Module
import dagger.Provides

@Module
class WebAppOmnitureModule {
    @Provides
    fun provideOmnitureGlue(omnitureReceiver: OmnitureReceiver): VisitorIdOmnitureHandler {
        return VisitorIdOmnitureHandler(omnitureReceiver)
    }

}
