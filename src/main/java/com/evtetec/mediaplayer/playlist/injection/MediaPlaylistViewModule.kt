/*
 * Provides the playlist view and its item adapter, both under MviScope. provideView receives the
 * adapter from provideMediaPlaylistAdapter along with the drawable, saved-state and
 * loading-indicator helpers.
 */
package com.evtetec.mediaplayer.playlist.injection

import androidx.savedstate.SavedStateRegistry
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.helper.app.DrawableHelper
import com.evtetec.mediaplayer.playlist.view.MediaPlaylistView
import com.evtetec.mediaplayer.playlist.view.pinwheel.MediaPlaylistItemAdapter
import com.evtetec.mvi.inject.MviScope
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider

@Suppress("TooManyFunctions")
internal class MediaPlaylistViewModule {
    @MviScope
    fun provideMediaPlaylistAdapter(): MediaPlaylistItemAdapter {
        return MediaPlaylistItemAdapter()
    }

    @MviScope
    fun provideView(
        itemAdapter: MediaPlaylistItemAdapter,
        drawableHelper: DrawableHelper,
        savedStateRegistry: SavedStateRegistry,
        @MviExceptionHandler("VIEW_EXCEPTION_HANDLER") exceptionHandler: (String, Throwable) -> Unit,
        loadingIndicatorProvider: LoadingIndicatorProvider
    ): MediaPlaylistView {

        return MediaPlaylistView(
            itemAdapter = itemAdapter,
            drawableHelper = drawableHelper,
            savedStateRegistry = savedStateRegistry,
            exceptionHandler = { throwable ->
                exceptionHandler("Unable to handle event in ${MediaPlaylistView::class.java.simpleName}", throwable)
            },
            loadingIndicatorProvider = loadingIndicatorProvider
        )
    }
}
