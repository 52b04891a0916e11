/*
 * Drives the article viewer screen as an MVI view: it inflates the binding, picks toolbar or
 * full-screen mode, applies theme colors and fills a RecyclerView through the adapter. initialize
 * wires the views once, render applies each ArticleViewState, and saveState stores the first
 * visible position that render later passes to restoreScrollPosition. Web view events from the
 * adapter become intents through toIntent, and share clicks become ShareArticle or NoOpIntent. The
 * same event stream also sends ArticleViewedEvent through courier. recyclerViewLayoutManager is
 * lateinit and set in initialize, so saveState, share mapping and PlayMedia handling need
 * initialize to have run first.
 */
package com.solrotix.articleviewer.view

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.savedstate.SavedStateRegistryOwner
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.extensions.isDarkModeEnabled
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrGone
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.ThemedColorHelper
import com.evtetec.log.DevLog
import com.evtetec.mvi.relay.UpNavigationPressed
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.mvi.view.helper.activity.ToolbarHelper
import com.evtetec.player.data.withArticleSource
import com.evtetec.share.Share
import com.evtetec.telx.event.WarningEvent
import com.evtetec.ui.widgets.layoutmanagers.ExpandableLinearLayoutManager
import com.solrotix.articleviewer.ArticleColors
import com.solrotix.articleviewer.ArticleViewerDrawables
import com.solrotix.articleviewer.ArticleViewerIds
import com.solrotix.articleviewer.ArticleViewerIntegers
import com.solrotix.articleviewer.ShareClickEvent
import com.solrotix.articleviewer.darkmode.DarkModeConfiguration
import com.solrotix.articleviewer.databinding.FragmentArticleViewerBinding
import com.solrotix.articleviewer.engine.ArticleWebViewEvent
import com.solrotix.articleviewer.engine.ArticleWebViewEvent.OpenExternal
import com.solrotix.articleviewer.engine.ArticleWebViewEvent.OpenInternal
import com.solrotix.articleviewer.engine.ArticleWebViewEvent.PlayMedia
import com.solrotix.articleviewer.engine.ArticleWebViewEvent.ReactionStateChanged
import com.solrotix.articleviewer.engine.ArticleWebViewEvent.ReactionsRequested
import com.solrotix.articleviewer.engine.ArticleWebViewEvent.UrlLoaded
import com.solrotix.articleviewer.event.ArticleTrackingEvent
import com.solrotix.articleviewer.event.ArticleViewedEvent
import com.solrotix.articleviewer.viewmodel.ArticleViewState
import com.solrotix.model.article.ArticleData
import io.reactivex.Observable

/**
 * savedStateRegistry, the reducer from articleViewStateReducer() and exceptionHandler go straight
 * to the base view; every other parameter is kept for this class's own wiring.
 */
class ArticleViewerView(
    private val adapter: ArticleViewerAdapter,
    private val toolbarHelper: ToolbarHelper,
    private val activityHelper: ActivityHelper,
    private val themedColorHelper: ThemedColorHelper,
    private val selectedArticleId: String,
    private val showToolBar: Boolean,
    private val darkModeConfiguration: DarkModeConfiguration,
    private val upNavigationRelay: Observable<UpNavigationPressed>,
    private val shareClicks: Observable<ShareClickEvent>,
    private val courier: Courier,
    savedStateRegistry: SavedStateRegistryOwner,
    exceptionHandler: (Throwable) -> Unit
) : AndroidBindingMviView<FragmentArticleViewerBinding, ArticleViewerIntent, ArticleViewState>(
    savedStateRegistry,
    articleViewStateReducer(),
    exceptionHandler
) {

    /**
     * It is looked up by id in initialize and is nullable, so render and applyThemeColors skip it
     * when the layout has no such view.
     */
    private var progressBar: View? = null

    private lateinit var recyclerViewLayoutManager: ExpandableLinearLayoutManager
    /**
     * Holds the mode currently applied, so render calls applyDarkMode only when the state's value
     * differs from it.
     */
    private var darkModeEnabled: Boolean = false

    override val viewBindingFactory: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentArticleViewerBinding
        get() = FragmentArticleViewerBinding::inflate

    /**
     * The progress bar must be found before applyDarkMode runs, because applyThemeColors tints it.
     */
    override fun initialize() {
        progressBar = binding.root.findViewById(ArticleViewerIds.PROGRESS_BAR)

        if (showToolBar) {
            setupToolbar()
        } else {
            configureFullScreen()
        }

        adapter.setContainer(binding.webViewContainer)

        // When the configuration allows dark mode, the context's current mode is followed;
        // otherwise the activity's local night mode is forced to MODE_NIGHT_NO, and
        // darkModeEnabled stays false in both inner branches.
        if (darkModeConfiguration.isEnabled) {
            darkModeEnabled = activityHelper.context().isDarkModeEnabled()
        } else {
            // Dark mode is not supported here, so the light theme is forced
            if (activityHelper.localNightMode != AppCompatDelegate.MODE_NIGHT_NO) {
                activityHelper.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
                darkModeEnabled = false
            }
        }

        // The theme is applied even when the flag is false, so background colors and icons are
        // always set from themedColorHelper once.
        applyDarkMode(darkModeEnabled)

        binding.articleRecyclerView.apply {
            adapter = this@ArticleViewerView.adapter
            // This assigns the lateinit field; saveState, refreshVisibleItems, toIntent and
            // getFirstVisibleArticle all read it later.
            recyclerViewLayoutManager = createLayoutManager(binding.articleRecyclerView.context)
            layoutManager = recyclerViewLayoutManager
            addItemDecoration(
                DividerItemDecoration(
                    binding.articleRecyclerView.context,
                    DividerItemDecoration.VERTICAL
                )
            )
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        setupArticleViewedObservable()
    }

    /**
     * Both streams supply intents: web view events mapped by toIntent, and share clicks mapped by
     * shareClicks().
     */
    override fun intentSources(): List<Observable<ArticleViewerIntent>> {
        return listOf(articleViewerIntents(), shareClicks())
    }

    override fun destroy() {
        // The base teardown runs first, and only then does the adapter release its web view
        // resources.
        super.destroy()
        adapter.release()
    }

    /**
     * A null isDarkMode leaves the current mode as it is. A null list hides the recycler. The
     * first non-null list is loaded only while the adapter is empty, and later states never
     * replace it. For example, a first state with three articles calls setArticles and tracks
     * article 0; a later state with shouldRefresh true only rebinds the visible rows.
     */
    override fun render(viewState: ArticleViewState, savedState: Bundle?) {
        viewState.isDarkMode?.let {
            if (darkModeEnabled != it) {
                darkModeEnabled = it
                applyDarkMode(it)
            }
        }

        if (viewState.articles == null) {
            binding.articleRecyclerView.gone()
        } else {
            when {
                adapter.itemCount == 0 -> {
                    adapter.setArticles(viewState.articles)
                    trackArticleViewed()
                }
                viewState.shouldRefresh -> refreshVisibleItems()
            }
            binding.articleRecyclerView.show()
            // While isLoading is true, layout and scrolling of the list are suppressed until a
            // later state clears it.
            binding.articleRecyclerView.setLayoutFrozen(viewState.isLoading)
        }

        // This runs on every render, so any saved position above zero is scrolled to each time a
        // saved bundle is passed in.
        restoreScrollPosition(savedState)

        progressBar?.showOrGone(viewState.isLoading)
    }

    /**
     * findFirstVisibleItemPosition can return NO_POSITION (-1); restoreScrollPosition ignores any
     * value that is not positive.
     */
    override fun saveState(): Bundle {
        return bundleOf(
            CURRENT_ARTICLE_POSITION_KEY to recyclerViewLayoutManager.findFirstVisibleItemPosition()
        )
    }

    /**
     * Sends ArticleViewedEvent when the selected article reports UrlLoaded, or when any article
     * reports Ready. Events are keyed by article id and passed through distinctUntilChanged, so
     * Ready followed by UrlLoaded for article A sends once, and a later Ready for article B sends
     * again.
     */
    private fun setupArticleViewedObservable() {
        adapter
            .events()
            .filter { isSelectedArticleEvent(it) || it.first == ArticleWebViewEvent.Ready }
            .map { it.second.id }
            .distinctUntilChanged()
            .subscribe { courier.send(ArticleViewedEvent) }
            .addToCompositeDisposable()
    }

    /**
     * Each click becomes a share of the first visible article. The title falls back from
     * share.title to the headline and then to an empty title. A missing article, missing share
     * data or a blank result yields NoOpIntent.
     */
    private fun shareClicks(): Observable<ArticleViewerIntent> {
        return shareClicks.map {
            getFirstVisibleArticle()?.let { article ->
                article.article?.share?.let { share ->
                    Pair(
                        article.id,
                        Share(
                            subject = share.link,
                            text = share.link,
                            title = share.title ?: article.article?.headline ?: ""
                        )
                    )
                }
            }?.takeIf {
                // text comes from share.link, so the share survives only if that link, or the
                // Share's linkUrl, is non-blank.
                !it.second.text.isNullOrBlank() || !it.second.linkUrl.isNullOrBlank()
            }?.let {
                ArticleViewerIntent.ShareArticle(it.first, it.second)
            } ?: ArticleViewerIntent.NoOpIntent
        }
    }

    /**
     * Tracks the article at position 0 of the loaded list, not selectedArticleId. A missing
     * tigerId or tracking type is sent as an empty string, and a null isPremium counts as false.
     */
    private fun trackArticleViewed() {
        if (adapter.itemCount == 0) return

        val data = adapter.getArticle(0)
        val tigerId = data.article?.tigerId ?: ""
        val articleType = data.tracking
        val trackingEvent = ArticleTrackingEvent(
            tigerId,
            data.id,
            data.isPremium == true,
            articleType?.type ?: ""
        )
        courier.send(trackingEvent)
    }

    private fun applyDarkMode(isEnabled: Boolean) {
        applyThemeColors()
        adapter.setDarkMode(isEnabled)
    }

    private fun applyThemeColors() {
        binding.toolbar.setBackgroundColor(themedColorHelper.colorInt(ArticleColors.TOOLBAR_BACKGROUND))
        binding.articleRecyclerView.setBackgroundColor(
            themedColorHelper.colorInt(
                ArticleColors.ARTICLE_BACKGROUND
            )
        )
        binding.articleViewerContainer.setBackgroundColor(
            themedColorHelper.colorInt(ArticleColors.CONTAINER_BACKGROUND)
        )
        binding.appBarLayout.setBackgroundColor(
            themedColorHelper.colorInt(ArticleColors.APP_BAR_BACKGROUND)
        )
        // The safe calls skip this icon when the toolbar has no menu or no share item.
        binding.toolbar.menu?.findItem(ArticleViewerIds.SHARE_ICON)?.icon =
            ContextCompat.getDrawable(
                activityHelper.context(),
                ArticleViewerDrawables.TOOLBAR_SHARE_ICON
            )
        binding.toolbar.setNavigationIcon(ArticleViewerDrawables.TOOLBAR_BACK_ICON)
        (progressBar as? ProgressBar)?.indeterminateTintList =
            ColorStateList.valueOf(themedColorHelper.colorInt(ArticleColors.PROGRESS_TINT))
    }

    private fun setupToolbar() {
        // The title is set to an empty string right after up navigation is enabled, so the toolbar
        // shows no title.
        toolbarHelper.setupWithUpNavigationAndTitle()
        toolbarHelper.setupTitle("")
        setupUpNavigationButton()
    }

    /**
     * Each up-navigation event performs a back press; an error in the relay is reported as a
     * WarningEvent instead of crashing.
     */
    private fun setupUpNavigationButton() {
        upNavigationRelay
            .subscribe(
                { activityHelper.performBackPress() },
                { courier.send(WarningEvent("Error sharing article, $it")) }
            )
            .addToCompositeDisposable()
    }

    /**
     * Margins are cleared only when the recycler sits in a CoordinatorLayout, and the params are
     * reassigned so the change takes effect.
     */
    private fun configureFullScreen() {
        toolbarHelper.hideToolbar()
        binding.articleRecyclerView.layoutParams.also {
            if (it is CoordinatorLayout.LayoutParams) {
                it.setMargins(0, 0, 0, 0)
                binding.articleRecyclerView.layoutParams = it
            }
        }
    }

    /**
     * Rebinds only the rows on screen. For example, first 2 and last 4 give a count of 4 - 2 + 1 =
     * 3, so rows 2–4 are rebound. The list then scrolls back to row 2 so the rebind does not shift
     * the view.
     */
    private fun refreshVisibleItems() {
        val firstVisibleItemPosition = recyclerViewLayoutManager.findFirstVisibleItemPosition()
        val numVisibleItems =
            recyclerViewLayoutManager.findLastVisibleItemPosition() - firstVisibleItemPosition + 1
        adapter.notifyItemRangeChanged(firstVisibleItemPosition, numVisibleItems)
        recyclerViewLayoutManager.scrollToPosition(firstVisibleItemPosition)
    }

    /**
     * The off-screen page limit comes from an integer resource, not from a constant in code.
     */
    private fun createLayoutManager(context: Context): ExpandableLinearLayoutManager {
        return ExpandableLinearLayoutManager(context).apply {
            val offScreenPageLimit = context.resources.getInteger(ArticleViewerIntegers.LIMIT)
            setOffScreenPageLimit(offScreenPageLimit)
        }
    }

    private fun restoreScrollPosition(savedState: Bundle?) {
        // A bundle without the key gives 0 from getInt, and 0 is skipped like a null bundle, since
        // the list already starts there.
        val articleRestoredPosition = savedState?.getInt(CURRENT_ARTICLE_POSITION_KEY) ?: 0
        if (articleRestoredPosition > 0) {
            binding.articleRecyclerView.layoutManager?.scrollToPosition(articleRestoredPosition)
        }
    }

    private fun articleViewerIntents(): Observable<ArticleViewerIntent> {
        // Every adapter event is logged in debug builds before it is turned into an intent.
        return adapter.events().map {
            DevLog.debug("WebView event: ${it.first}")
            it.toIntent()
        }
    }

    /**
     * FreezeLayout and UnfreezeLayout act on the recycler directly and return NoOpIntent.
     * PlayMedia takes its media source and ad context from the last visible article, but the
     * tracking section from the article that emitted the event.
     */
    private fun Pair<ArticleWebViewEvent, ArticleData>.toIntent(): ArticleViewerIntent {
        return when (this.first) {
            is UrlLoaded -> ArticleViewerIntent.ArticleUrlLoaded((this.first as UrlLoaded).url)
            is PlayMedia -> {
                val lastVisibleArticle =
                    adapter.getArticle(recyclerViewLayoutManager.findLastVisibleItemPosition())
                ArticleViewerIntent.SetAdContext(
                    withArticleSource((first as PlayMedia).mediaData, lastVisibleArticle),
                    lastVisibleArticle.adContext,
                    second.tracking?.section
                )
            }
            is OpenInternal -> ArticleViewerIntent.OpenInternalBrowser((this.first as OpenInternal).url)
            is OpenExternal -> ArticleViewerIntent.OpenSystemBrowser((this.first as OpenExternal).url)
            is ArticleWebViewEvent.WebviewStarted -> {
                ArticleViewerIntent.WebviewStarted((this.first as ArticleWebViewEvent.WebviewStarted).url)
            }
            is ReactionsRequested -> ArticleViewerIntent.ShowReactions(
                articleId = (first as ReactionsRequested).articleId,
                reactionType = (first as ReactionsRequested).reactionType
            )
            is ReactionStateChanged -> ArticleViewerIntent.ReactionStateChanged((first as ReactionStateChanged).state)
            is ArticleWebViewEvent.FreezeLayout -> {
                binding.articleRecyclerView.suppressLayout(true)

                ArticleViewerIntent.NoOpIntent
            }
            // UnfreezeLayout and LoginRequest are matched by equality, while the other cases are
            // matched by type.
            ArticleWebViewEvent.UnfreezeLayout -> {
                binding.articleRecyclerView.suppressLayout(false)

                ArticleViewerIntent.NoOpIntent
            }
            ArticleWebViewEvent.LoginRequest -> ArticleViewerIntent.LoginRequested
            is ArticleWebViewEvent.ArticleClicked -> ArticleViewerIntent.ArticleSelected(
                (this.first as ArticleWebViewEvent.ArticleClicked).url,
                this.second
            )
            else -> {
                DevLog.debug("Cannot handle ArticleWebViewEvent: ${this.first}")
                ArticleViewerIntent.NoOpIntent
            }
        }
    }

    /**
     * Returns null when no row is visible, which makes the share mapping produce NoOpIntent.
     */
    private fun getFirstVisibleArticle(): ArticleData? {
        val position = recyclerViewLayoutManager.findFirstVisibleItemPosition()
        return if (position != RecyclerView.NO_POSITION) {
            adapter.getArticle(position)
        } else {
            null
        }
    }

    /**
     * Only UrlLoaded events count here; events for other articles, or other event types from the
     * selected article, are rejected.
     */
    private fun isSelectedArticleEvent(pair: Pair<ArticleWebViewEvent, ArticleData>): Boolean {
        return pair.first is UrlLoaded && pair.second.id == selectedArticleId
    }

    companion object {
        /**
         * This is the bundle key that saveState writes and restoreScrollPosition reads.
         */
        const val CURRENT_ARTICLE_POSITION_KEY = ".componentFeedView.CurrentArticlePosition"
    }
}
