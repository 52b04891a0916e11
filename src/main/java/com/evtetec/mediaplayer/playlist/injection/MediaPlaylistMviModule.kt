/*
 * Wires the playlist MVI cycle. It reads the fragment's argument Bundle into the playlist and the
 * request params, wraps the playlist in an Initialize intent, and passes that intent to the
 * cycle's initial intent source. Each Bundle lookup branches on SDK level but uses the keys
 * written by createMediaPlaylistFragment.
 */
package com.evtetec.mediaplayer.playlist.injection

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.dependencyinjection.AndroidMviCycleInitialIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.FragmentArguments
import com.evtetec.dependencyinjection.MviCycleConnectInitialIntentSourceFactory
import com.evtetec.mediaplayer.data.PlaylistRequestParams
import com.evtetec.mediaplayer.playlist.ARGUMENT_PLAYLIST_CONTENT
import com.evtetec.mediaplayer.playlist.ARGUMENT_PLAYLIST_REQUEST_PARAMS
import com.evtetec.mediaplayer.playlist.view.MediaPlaylistIntent
import com.evtetec.mediaplayer.playlist.view.MediaPlaylistView
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistViewModel
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistViewState
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.MviScope
import com.evtetec.player.data.MediaSource
import io.reactivex.Observable
import java.util.ArrayList

internal class MediaPlaylistMviModule : AndroidMviModule<MediaPlaylistIntent, MediaPlaylistViewState, MediaPlaylistView, MediaPlaylistViewModel>(),
    AndroidMviCycleInitialIntentSourceModule<MediaPlaylistIntent> {

    /**
     * Delegates to the shared factory, passing this module, the ViewModelStoreOwner and the
     * Initialize intent from provideInitialIntent.
     */
    @MviScope
    override fun provideInitialIntentSource(viewModelStoreOwner: ViewModelStoreOwner, @InitialIntent initialIntent: MediaPlaylistIntent): Observable<MediaPlaylistIntent> {
        return MviCycleConnectInitialIntentSourceFactory.createMviCycleConnectInitialIntentSource(
            this,
            viewModelStoreOwner,
            initialIntent
        )
    }

    @MviScope
    fun provideRouter(router: MviRouter): MviRouter {
        return router
    }

    /**
     * Builds the initial intent from the list that provideMediaPlaylistBundle returns. An empty
     * list still yields an Initialize intent.
     */
    @InitialIntent
    fun provideInitialIntent(playlistSource: ArrayList<MediaSource>): MediaPlaylistIntent {
        return MediaPlaylistIntent.Initialize(playlistSource)
    }

    /**
     * Fails fast at injection time: a Bundle without the content key throws
     * IllegalArgumentException naming that key, so null never reaches the intent.
     */
    fun provideMediaPlaylistBundle(@FragmentArguments arguments: Bundle): ArrayList<MediaSource> {
        // Type-safe parcelable lookups are used from API 33 on
        val playlistContent: ArrayList<MediaSource>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            // The cast is unchecked because the element type is erased at runtime.
            @Suppress("UNCHECKED_CAST")
            (PlaylistContentArgs.getPlaylistContent(arguments) as ArrayList<MediaSource>?)
        else
            arguments.getParcelableArrayList<MediaSource>(ARGUMENT_PLAYLIST_CONTENT)

        return requireNotNull(playlistContent) { "Missing required argument: $ARGUMENT_PLAYLIST_CONTENT" }
    }

    /**
     * Unlike the content, the params are optional. A missing key yields null, and
     * providesResultFactory accepts null.
     */
    fun providePlaylistRequestParams(@FragmentArguments arguments: Bundle): PlaylistRequestParams? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PlaylistRequestParamsArgs.getPlaylistRequestParams(arguments) as PlaylistRequestParams?
        } else {
            arguments.getParcelable<PlaylistRequestParams>(ARGUMENT_PLAYLIST_REQUEST_PARAMS)
        }
    }
}
