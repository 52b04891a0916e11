/*
 * Reads the playable content and the ad unit from the fragment arguments, assembles the factories
 * the view model needs, and gets the DmpViewModel through a ViewModelProvider bound to the
 * fragment. Only provideViewModel is scoped, so the other providers run on every request. The
 * factories reach the view model as Providers, so they are built only when the view model itself
 * is created.
 */
package com.evtetec.mediaplayer.player.dmp.injection

import android.os.Build
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.commerce.container.injection.CommerceBundleReader
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.FragmentArguments
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.helper.app.StringHelper
import com.evtetec.mediaplayer.player.dmp.ad.DmpAdParametersProvider
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpResultFactory
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpSideEffectFactory
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpViewModel
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpViewState
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpViewStateFactory
import com.evtetec.mediaplayer.player.watchHistory.WatchHistoryRepository
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.telx.dependencyinjection.CourierNode
import com.solrotix.api.watch.graph.WatchGraphSwidProvider
import com.solrotix.disney.media.player.features.timeline.TimelineViewModel
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
class DmpViewModelModule {

    /**
     * Provision fails with IllegalArgumentException when the content is missing, so the binding
     * never holds null. On API 33 and later the content is read through CommerceBundleReader
     * instead of directly from the Bundle.
     */
    @Provides
    fun providePlayableMediaContent(
        @FragmentArguments arguments: Bundle
    ): PlayableMediaContent =
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The cast is to a nullable type, so a null result passes on to the elvis throw
            // instead of failing here.
            CommerceBundleReader.getPlayableMediaContent(arguments) as PlayableMediaContent?
        } else {
            arguments.getParcelable<PlayableMediaContent>("ARGUMENT_DMP_PLAYABLE_MEDIA_CONTENT")
        })
            ?: throw IllegalArgumentException("Missing required argument: ARGUMENT_DMP_PLAYABLE_MEDIA_CONTENT")

    /**
     * An absent key yields an empty string rather than null, so the ad unit binding always
     * resolves. For example, a bundle without ARGUMENT_DMP_AD_UNIT gives StartVideo and
     * DmpResultFactory the value "".
     */
    @Provides
    fun provideAdUnit(@FragmentArguments arguments: Bundle): String =
        arguments.getString("ARGUMENT_DMP_AD_UNIT") ?: ""

    @Provides
    fun provideSideEffectFactory(): DmpSideEffectFactory {
        return DmpSideEffectFactory()
    }

    /**
     * The last argument is positional after named ones, so it must stay fourth in the
     * DmpResultFactory constructor.
     */
    @Provides
    fun provideResultFactory(
        advertisingIdService: AdvertisingIdService,
        dmpAdParametersProvider: DmpAdParametersProvider,
        adUnit: String,
        watchHistoryRepository: WatchHistoryRepository
    ): DmpResultFactory {
        return DmpResultFactory(
            advertisingIdService = advertisingIdService,
            dmpAdParametersProvider = dmpAdParametersProvider,
            adUnit = adUnit,
            watchHistoryRepository
        )
    }

    /**
     * The courier is the one DmpSessionModule provides under COURIER_MEDIA_PLAYER_DMP. The two
     * positional arguments at the end fix the constructor order as view model, timeline, courier,
     * swid provider, string helper.
     */
    @Provides
    fun provideViewStateFactory(
        disneyMediaPlayerViewModel: DisneyMediaPlayerViewModel,
        @CourierNode(COURIER_MEDIA_PLAYER_DMP) courier: Courier,
        timelineViewModel: TimelineViewModel,
        watchGraphSwidProvider: WatchGraphSwidProvider,
        stringHelper: StringHelper
    ): DmpViewStateFactory {
        return DmpViewStateFactory(
            disneyMediaPlayerViewModel = disneyMediaPlayerViewModel,
            timelineViewModel = timelineViewModel,
            courier = courier,
            watchGraphSwidProvider,
            stringHelper
        )
    }

    @Provides
    @MviScope
    fun provideViewModel(
        fragment: Fragment,
        resultFactory: Provider<DmpResultFactory>,
        viewStateFactory: Provider<DmpViewStateFactory>,
        sideEffectFactory: Provider<DmpSideEffectFactory>,
        defaultViewState: DmpViewState,
        @MviExceptionHandler("VIEW_MODEL_EXCEPTION_HANDLER") exceptionHandler: (String, Throwable) -> Unit,
        breadCrumber: BreadCrumber,
    ): DmpViewModel {
        // ViewModelProvider calls this factory only when the fragment's store holds no
        // DmpViewModel, so a retained view model is returned as it is and the Provider get calls
        // are skipped. The two-argument exception handler becomes a one-argument one that tags
        // each throwable with the view model's canonical class name.
        return ViewModelProviderFactoryBuilder()
            .add(
                DmpViewModel::class.java,
                provider = {
                    DmpViewModel(
                        defaultViewState = defaultViewState,
                        resultFactory = resultFactory.get(),
                        viewStateFactory = viewStateFactory.get(),
                        sideEffectFactory = sideEffectFactory.get(),
                        exceptionHandler = { throwable ->
                            exceptionHandler(DmpViewModel::class.java.canonicalName!!, throwable)
                        },
                        breadCrumber = breadCrumber
                    )
                }
            )
            .build()
            .let { ViewModelProvider(fragment, it) }
            .get(DmpViewModel::class.java)
    }
}
