/*
 * Wires the playlist's result, view state and side effect factories, an exception handler and a
 * breadcrumb recorder into the shared MVI base view model. The starting state is a default
 * MediaPlaylistViewState, which means an empty playlist with both flags false.
 */
package com.evtetec.mediaplayer.playlist.viewmodel

import com.evtetec.mediaplayer.playlist.view.MediaPlaylistIntent
import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber

class MediaPlaylistViewModel(
    resultFactory: MediaPlaylistResultFactory,
    viewStateFactory: MediaPlaylistViewStateFactory,
    sideEffectFactory: MediaPlaylistSideEffectFactory,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: BreadCrumber
) : AndroidMviViewModel<MediaPlaylistIntent, MediaPlaylistResult, MediaPlaylistViewState>(
    resultFactory,
    viewStateFactory,
    MediaPlaylistViewState(),
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)
