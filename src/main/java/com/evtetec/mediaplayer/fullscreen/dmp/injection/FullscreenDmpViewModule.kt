/*
 * Assembles the single MviScope FullscreenDmpView from the fragment manager, up-navigation events,
 * activity helper, activity courier, ad unit, saved state registry and an exception handler.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection

import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mediaplayer.fullscreen.dmp.view.FullscreenDmpView
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.UpNavigationPressed
import com.evtetec.telx.dependencyinjection.CourierNode
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

@Module
class FullscreenDmpViewModule {

    /**
     * Errors are reported to the handler under the view's simple class name. adUnit is an empty
     * string when the launch extra was absent.
     */
    @Provides
    @MviScope
    fun provideView(
        fragmentManager: FragmentManager,
        activityHelper: ActivityHelper,
        upNavigationRelay: Observable<UpNavigationPressed>,
        @CourierNode(COURIER_FULLSCREEN_PLAYER_ACTIVITY) courier: Courier,
        savedStateRegistry: SavedStateRegistry,
        @MviExceptionHandler("VIEW_EXCEPTION_HANDLER") exceptionHandler: (String, Throwable) -> Unit,
        adUnit: String
    ): FullscreenDmpView {

        return FullscreenDmpView(
            fragmentManager,
            upNavigationRelay,
            activityHelper,
            courier,
            adUnit,
            savedStateRegistry,
            { throwable -> exceptionHandler(FullscreenDmpView::class.java.simpleName, throwable) }
        )
    }
}
