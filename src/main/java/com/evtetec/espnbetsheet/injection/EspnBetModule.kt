package com.evtetec.espnbetsheet.injection

import com.evtetec.espnbetsheet.EspnBetBottomSheetDialog
import dagger.Module
import dagger.Provides

/**
 * This dagger module declares the bindings required by the [EspnBetBottomSheetDialog].
 */
@Module
class EspnBetModule {
    /**
     * Each call builds a fresh subcomponent around the given fragment, cached for the EspnBetScope
     * lifetime.
     */
    @EspnBetScope
    @Provides
    fun subcomponent(builder: EspnBetHostSubcomponent.Builder, fragment: EspnBetBottomSheetDialog): EspnBetHostSubcomponent =
        builder.module(module = EspnBetFragmentModule(fragment)).build()
}
