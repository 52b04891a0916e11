/*
 * Builds the fullscreen view model and the factories it needs. provideViewModel looks the view
 * model up in the activity's ViewModelStore, so the factory lambda, and with it the
 * Provider-wrapped factories, runs only when no instance is stored yet. The result factory is
 * built from the config analytics and play location read from the launch extras, plus the injected
 * app data callback. Fragment view-model lookups go through the FragmentManager, and the child
 * provider uses each key directly as the fragment tag.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.mediaplayer.fullscreen.dmp.FullscreenDmpActivity
import com.evtetec.mediaplayer.fullscreen.dmp.viewmodel.FullscreenDmpResultFactory
import com.evtetec.mediaplayer.fullscreen.dmp.viewmodel.FullscreenDmpSideEffectFactory
import com.evtetec.mediaplayer.fullscreen.dmp.viewmodel.FullscreenDmpViewModel
import com.evtetec.mediaplayer.fullscreen.dmp.viewmodel.FullscreenDmpViewStateFactory
import com.evtetec.mediaplayer.player.dmp.analytics.DmpAnalyticsAppDataCallback
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.FragmentViewModelProvider
import com.evtetec.mvi.viewmodel.TagFragmentViewModelProvider
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.player.data.PlayLocation
import com.melrolio.fantasyservice.cuentoconfig.model.ConfigAnalytics
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class FullscreenDmpViewModelModule {

    // Every fragment is accepted, whatever its tag.
    @Provides
    fun provideFragmentViewModelProvider(fragmentManager: FragmentManager): FragmentViewModelProvider<String> =
        FragmentViewModelProvider(fragmentManager) { _, _ -> true }

    /**
     * Each key is passed through unchanged as the fragment tag to look up.
     */
    @Provides
    fun provideChildViewModelProvider(fragmentManager: FragmentManager): TagFragmentViewModelProvider<String> =
        TagFragmentViewModelProvider(fragmentManager) { tag -> tag }

    /**
     * The Provider wrappers defer building the factories until a new view model is actually
     * created. Errors are reported to the exception handler under the view model's simple class
     * name.
     */
    @Provides
    @MviScope
    fun provideViewModel(
        activity: FullscreenDmpActivity,
        resultFactory: Provider<FullscreenDmpResultFactory>,
        viewStateFactory: Provider<FullscreenDmpViewStateFactory>,
        sideEffectFactory: Provider<FullscreenDmpSideEffectFactory>,
        @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER") exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadCrumber
    ): FullscreenDmpViewModel {
        val viewModel = ViewModelProviderFactoryBuilder().apply {
            add(FullscreenDmpViewModel::class.java) {
                FullscreenDmpViewModel(
                    resultFactory.get(), viewStateFactory.get(), sideEffectFactory.get(), { throwable -> exceptionHandler(FullscreenDmpViewModel::class.java.simpleName, throwable) }, breadCrumber
                )
            }
        }
        // The lookup is keyed by class, so after recreation the stored instance is returned and
        // the new factories are not used.
        return ViewModelProvider(activity, viewModel.build()).get(FullscreenDmpViewModel::class.java)
    }

    @Provides
    fun provideSideEffectFactory() =
        FullscreenDmpSideEffectFactory()

    @Provides
    fun provideViewStateFactory() =
        FullscreenDmpViewStateFactory()

    /**
     * Resolving configAnalytics throws when its extra is missing, so building this factory fails
     * in that case.
     */
    @Provides
    fun providesResultFactory(
        dmpAnalyticsAppDataCallback: DmpAnalyticsAppDataCallback,
        configAnalytics: ConfigAnalytics,
        playLocation: PlayLocation
    ) =
        FullscreenDmpResultFactory(configAnalytics, playLocation, dmpAnalyticsAppDataCallback)
}
