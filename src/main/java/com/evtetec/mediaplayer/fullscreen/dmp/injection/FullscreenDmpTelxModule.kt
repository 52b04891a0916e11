package com.evtetec.mediaplayer.fullscreen.dmp.injection

import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.ActivityScope
import com.evtetec.dependencyinjection.MviParentCourier
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.telx.dependencyinjection.CourierNode
import dagger.Module
import dagger.Provides

@Module
class FullscreenDmpTelxModule {

    /**
     * These bindings hand on the container's objects unchanged; both couriers are the same
     * instance under different qualifiers.
     */
    @Provides
    fun provideBreadCrumber(dependencies: FullscreenDmpContainerDependencies): BreadCrumber = dependencies.breadCrumber

    @Provides
    @ActivityScope
    @CourierNode(COURIER_FULLSCREEN_PLAYER_ACTIVITY)
    fun provideMediaCourier(dependencies: FullscreenDmpContainerDependencies): Courier = dependencies.courier

    /**
     * The parent courier and the activity courier node resolve to the same dependencies.courier.
     */
    @Provides
    @MviParentCourier
    @ActivityScope
    fun provideParentCourier(dependencies: FullscreenDmpContainerDependencies): Courier = dependencies.courier
}
