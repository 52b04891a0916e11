/*
 * Renders the playlist view state into a RecyclerView and a loading indicator, and turns selection
 * events from the item adapter into intents. Each render with a non-empty playlist rebuilds the
 * adapter, the data and the divider decoration from scratch, while an empty playlist detaches the
 * adapter. The loading flag decides which of the two views is shown. When the state asks for the
 * next content's playlist, render itself emits a LoadPlaylist intent, so intents come both from
 * user selections and from rendering.
 */
package com.evtetec.mediaplayer.playlist.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistry
import com.evtetec.extensions.hide
import com.evtetec.extensions.show
import com.evtetec.helper.app.DrawableHelper
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.databinding.FragmentMediaPlaylistBinding
import com.evtetec.mediaplayer.playlist.view.pinwheel.MediaPlaylistEvent
import com.evtetec.mediaplayer.playlist.view.pinwheel.MediaPlaylistItemAdapter
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistViewState
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.pinwheel.adapter.PinwheelAdapter
import com.evtetec.pinwheel.binder.DefaultAdapterDelegate
import com.evtetec.pinwheel.data.PinwheelDataItem
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider
import io.reactivex.Observable

/**
 * The base class stores this view's saved state in the SavedStateRegistry under this key, which is
 * built from the class's simple name.
 */
internal val SAVED_STATE_KEY = "${MediaPlaylistView::class.simpleName}.savedState"

class MediaPlaylistView(
    private val itemAdapter: MediaPlaylistItemAdapter,
    private val drawableHelper: DrawableHelper,
    savedStateRegistry: SavedStateRegistry,
    exceptionHandler: (Throwable) -> Unit,
    private val loadingIndicatorProvider: LoadingIndicatorProvider
) : AndroidBindingMviView<FragmentMediaPlaylistBinding, MediaPlaylistIntent, MediaPlaylistViewState>(
    savedStateRegistry, SAVED_STATE_KEY, exceptionHandler
) {
    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMediaPlaylistBinding =
        FragmentMediaPlaylistBinding::inflate

    /**
     * Decorations are removed from index 0 until none remain, because each removal shifts the rest
     * down. Without this, every render would stack another divider.
     */
    private fun clearItemDecorations(recyclerView: RecyclerView) {
        while (recyclerView.itemDecorationCount > 0) {
            val itemDecoration = recyclerView.getItemDecorationAt(0)
            recyclerView.removeItemDecoration(itemDecoration)
        }
    }

    /**
     * If the dotted separator drawable can't be retrieved (null), the DividerItemDecoration keeps
     * its own default drawable.
     */
    private fun createItemDecorator(): DividerItemDecoration {
        val decorator = DividerItemDecoration(binding.recyclerViewVideoPlaylist.context, DividerItemDecoration.VERTICAL)
        val itemDecorator = drawableHelper.retrieve(R.drawable.playlist_item_dotted_separator)
        itemDecorator?.let({ d -> decorator.setDrawable(d) })
        return decorator
    }

    private fun initialize(
        recyclerView: RecyclerView,
        videoPlaylist: List<PlayableMediaContent>
    ) {
        // A new adapter is built on every call, with the single item adapter as its only delegate.
        val adapter = PinwheelAdapter(DefaultAdapterDelegate(listOf(itemAdapter)))
        // Stable IDs must be enabled before the adapter is attached to the RecyclerView, which
        // happens below.
        adapter.setHasStableIds(true)
        val data: List<PinwheelDataItem<PlayableMediaContent>> =
            videoPlaylist.map { item -> PinwheelDataItem(item, itemAdapter) }
        adapter.submitList(data)
        recyclerView.adapter = adapter
        // A new layout manager is also created each time, alongside the new adapter.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    /**
     * Cleanup is delegated only to the item adapter.
     */
    override fun destroy() = itemAdapter.destroy()

    override fun intentSources(): List<Observable<out MediaPlaylistIntent>> {
        // Row selection events are the only stream source, while render's LoadPlaylist goes
        // through produceIntent instead.
        return listOf(itemAdapter.events().map(::mapEventToIntent))
    }

    override fun render(viewState: MediaPlaylistViewState, savedState: Bundle?) {
        // With three items, the old decorations are cleared, three rows are submitted and one
        // divider is added. With zero items, the adapter is simply set to null.
        if (viewState.videoPlaylist.isNotEmpty()) {
            binding.recyclerViewVideoPlaylist.let { recyclerView ->
                clearItemDecorations(recyclerView)
                initialize(recyclerView, viewState.videoPlaylist)
                recyclerView.addItemDecoration(createItemDecorator())
            }
        } else {
            binding.recyclerViewVideoPlaylist.adapter = null
        }

        binding.loadingIndicator.apply {
            // The composed indicator is disposed when the view detaches, and setContent replaces
            // it on every render.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                loadingIndicatorProvider.LoadingIndicatorView(
                    modifier = Modifier
                )
            }
        }
        // While loading, the list is hidden even if it already holds items.
        if (viewState.loading) {
            binding.loadingIndicator.show()
            binding.recyclerViewVideoPlaylist.hide()
        } else {
            binding.loadingIndicator.hide()
            binding.recyclerViewVideoPlaylist.show()
        }

        // The emptiness check guards last(), which throws on an empty list. For example, with
        // playlist [A, B, C] and the flag set, this emits LoadPlaylist(C).
        if (viewState.shouldLoadPlaylistForNextContent && viewState.videoPlaylist.isNotEmpty()) {
            // Attempt to load playlist again for next playable media content
            produceIntent(MediaPlaylistIntent.LoadPlaylist(viewState.videoPlaylist.last()))
        }
    }

    companion object {
        /**
         * Maps each selection event to a VideoSelected intent that carries the same content.
         */
        private fun mapEventToIntent(mediaPlaylistEvent: MediaPlaylistEvent): MediaPlaylistIntent.VideoSelected {
            return when (mediaPlaylistEvent) {
                is MediaPlaylistEvent.VideoSelected -> {
                    MediaPlaylistIntent.VideoSelected(mediaPlaylistEvent.playableMediaContent)
                }
            }
        }
    }
}
