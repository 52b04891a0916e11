package com.solrotix.fantasy.application.injection

import dagger.Subcomponent

/**
 * The subcomponent that TelemetryModule declares; components that install TelemetryModule can
 * obtain its builder.
 */
@Subcomponent(
    modules = [ImageLoaderModule::class],
)
interface ImageLoaderSubcomponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): ImageLoaderSubcomponent
    }
}
