/*
 * Gives callers the telemetry objects once they call build() on the argument-free Builder;
 * anything these getters need beyond the two installed modules must come from the parent
 * component.
 */
package com.solrotix.fantasy.application.injection

import com.evtetec.courier.Courier
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.telx.AdapterManager
import com.evtetec.telx.ReceiverManager
import dagger.Subcomponent

/**
 * Installs TelemetryModule, whose bindings the four provision methods below expose, and
 * ImageLoaderModule.
 */
@Subcomponent(
    modules = [TelemetryModule::class, ImageLoaderModule::class],
)
interface TelemetrySubcomponent {
    fun rootCourier(): Courier
    fun adapterManager(): AdapterManager
    fun receiverManager(): ReceiverManager
    fun breadCrumber(): BreadCrumber

    @Subcomponent.Builder
    interface Builder {
        fun build(): TelemetrySubcomponent
    }
}
