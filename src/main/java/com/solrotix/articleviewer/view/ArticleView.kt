/*
 * Drives the article viewer screen. It inflates the layout, sets up the toolbar, dark mode colours
 * and a RecyclerView of articles fed by ArticleAdapter, and shows a Compose loading indicator.
 * User input leaves as ArticleViewerIntent streams built from the adapter's action subject, share
 * events and view-ready events. View states come back through render, which fills the adapter once
 * and afterwards only re-binds the visible rows. initialize must run first because it assigns
 * recyclerViewLayoutManager, which intentSources, render and saveState all read, and the first
 * visible position is saved under a bundle key that render reads back.
 */
package com.solrotix.articleviewer.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.savedstate.SavedStateRegistry
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.extensions.isDarkModeEnabled
import com.evtetec.extensions.show
import com.evtetec.extensions.showOrGone
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.ThemedColorHelper
import com.evtetec.mvi.relay.UpNavigationPressed
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.mvi.view.helper.activity.ToolbarHelper
import com.evtetec.player.data.MediaData
import com.evtetec.player.data.withArticleSource
import com.evtetec.share.Share
import com.evtetec.ui.widgets.layoutmanagers.ExpandableLinearLayoutManager
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider
import com.solrotix.articleviewer.ShareEvent
import com.solrotix.articleviewer.ViewReadyEvent
import com.solrotix.articleviewer.darkmode.DarkModeConfiguration
import com.solrotix.articleviewer.engine.ArticleViewerAction
import com.solrotix.articleviewer.databinding.FragmentArticleViewerBinding
import com.solrotix.articleviewer.event.ArticleViewOpenedEvent
import com.solrotix.articleviewer.viewmodel.ArticleViewerViewState
import com.solrotix.fantasy.lm.football.R
import com.solrotix.model.article.ArticleData
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The Article View MVI View class
 */
class ArticleView(
    private val adapter: ArticleAdapter,
    private val toolbarHelper: ToolbarHelper,
    private val activityHelper: ActivityHelper,
    private val themedColorHelper: ThemedColorHelper,
    private val label: String,
    private val showToolbar: Boolean,
    private val darkModeConfiguration: DarkModeConfiguration,
    private val upNavigationEvents: Observable<UpNavigationPressed>,
    private val articleEvents: Observable<ShareEvent>,
    private val menuEvents: Observable<ViewReadyEvent>,
    private val courier: Courier,
    savedStateOwner: SavedStateRegistry,
    modalBottomSheetDragHandle: (Throwable) -> Unit,
    private val loadingIndicatorProvider: LoadingIndicatorProvider,
    private val sharingSignature: String,
    private val googlePlayPageUrl: String,
) : AndroidBindingMviView<FragmentArticleViewerBinding, ArticleViewerIntent, ArticleViewerViewState>(
    savedStateOwner,
    ArticleViewKeys.savedStateKey,
    modalBottomSheetDragHandle,
) {

    /**
     * Holds the Compose loading indicator from the binding; it stays null until initialize runs,
     * so the safe calls on it do nothing before then.
     */
    private var composeView: ComposeView? = null

    /**
     * Tracks the dark mode value last applied, so render re-applies colours only when the view
     * state reports a different value.
     */
    private var darkModeEnabled = false

    /**
     * Runs the delayed finish after up navigation on the main thread; the SupervisorJob keeps one
     * failed child from cancelling the scope, and destroy cancels it.
     */
    private val scope = CoroutineScope(
        context = SupervisorJob() +
            Dispatchers.Main,
    )

    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentArticleViewerBinding =
        FragmentArticleViewerBinding::inflate

    /**
     * Must run before intentSources, render and saveState, because it assigns the lateinit layout
     * manager they read.
     */
    override fun initialize() {
        val recyclerView = binding.articleRecyclerView
        composeView = binding.loadingAnimation
        composeView?.setContent {
            loadingIndicatorProvider.LoadingIndicatorView(Modifier)
        }

        if (showToolbar) {
            toolbarHelper.setupWithUpNavigationAndTitle()
            toolbarHelper.setupTitle(toolbarTitle = "")

            upNavigationEvents
                .subscribe(
                    {
                        // Up navigation puts the loading indicator on top of the content and
                        // closes the activity two seconds later; if destroy cancels the scope
                        // first, finish is never called.
                        composeView?.isVisible = true
                        composeView?.bringToFront()
                        scope.launch {
                            delay(2000L)
                            activityHelper.finish()
                        }
                    },
                    {
                    },
                ).addToCompositeDisposable()
        } else {
            // Without a toolbar the list's margins are zeroed, but only when it sits directly in a
            // CoordinatorLayout; other layout params are left untouched.
            toolbarHelper.hideToolbar()
            val layoutParams = binding.articleRecyclerView.layoutParams
            if (layoutParams is CoordinatorLayout.LayoutParams) {
                recyclerView.layoutParams = layoutParams.apply {
                    setMargins(0, 0, 0, 0)
                }
            }
        }

        // Gives the adapter the container it uses for inline video.
        adapter.containerLayout = binding.inlineVideoContainer
        darkModeEnabled = when {
            // When the feature is on, the value follows the system setting read from the activity
            // context.
            darkModeConfiguration.darkModeFeatureEnabled -> activityHelper.context().isDarkModeEnabled()
            else -> {
                // Without the dark mode feature the article view is kept in light mode.
                if (activityHelper.localNightMode != MODE_NIGHT_NO) {
                    // The local night mode is written only when it differs, which avoids setting
                    // the same mode again.
                    activityHelper.localNightMode = MODE_NIGHT_NO
                }
                false
            }
        }

        applyDarkMode(darkModeEnabled)
        recyclerView.apply {
            // Sets the list to have no hardware or software layer.
            setLayerType(View.LAYER_TYPE_NONE, null)
            adapter = this@ArticleView.adapter

            val current = context
            recyclerViewLayoutManager = ExpandableLinearLayoutManager(current).apply {
                // The off-screen page cache size comes from an integer resource.
                offScreenPageLimit = current.resources.getInteger(R.integer.article_container_offscreen_page_cache)
            }
            // This is the only place the lateinit layout manager is set; reading it before
            // initialize throws UninitializedPropertyAccessException.
            layoutManager = recyclerViewLayoutManager
            addItemDecoration(
                DividerItemDecoration(
                    recyclerView.context,
                    DividerItemDecoration.VERTICAL,
                ),
            )

            (itemAnimator as? SimpleItemAnimator)?.apply {
                // Turning off change animations stops notifyItemRangeChanged in render from
                // cross-fading the refreshed rows.
                supportsChangeAnimations = false
            }
        }

        // Each article scrolled into view is reported once.
        adapter.observerSubject
            .hide()
            .filter { (action, _) -> action is ArticleViewerAction.Share2 }
            .map { (_, article) -> adapter.articleDataList.indexOf(article) }
            .filter { position -> position in adapter.articleDataList.indices }
            .distinct()
            .subscribe { position ->
                val article = adapter.articleDataList[position]
                // Missing headline and byline are sent as empty strings, and a missing premium
                // flag is sent as false.
                courier.send(
                    ArticleViewOpenedEvent(
                        headline = article.article?.headline ?: "",
                        storyId = article.id,
                        byline = article.tracking?.byline ?: "",
                        premiumContent = (article.premium ?: false),
                    ),
                )
            }
            .addToCompositeDisposable()
    }

    /**
     * The colours always come from the themed colour helper whatever the flag is; the flag itself
     * is only pushed to the adapter's readySubject.
     */
    private fun applyDarkMode(it: Boolean) {
        binding.articleToolbar.setBackgroundColor(themedColorHelper.colorInt(R.color.article_toolbar_background))
        binding.articleRecyclerView.setBackgroundColor(themedColorHelper.colorInt(R.color.recycler_view_background))
        binding.coordinatorLayout.setBackgroundColor(themedColorHelper.colorInt(R.color.article_container))
        binding.toolbarDivider.setBackgroundColor(themedColorHelper.colorInt(R.color.toolbar_divider))
        // The share icon and the back arrow are set again on every call, so they follow the
        // current theme's drawables.
        val menu = binding.articleToolbar.menu?.findItem(R.id.menu_item_share)
        menu?.icon = activityHelper.context().getDrawable(com.evtetec.prism.R.drawable.share)

        binding.articleToolbar.setNavigationIcon(com.evtetec.prism.R.drawable.arrow_back)
        adapter.readySubject.onNext(it)
    }

    override fun intentSources(): List<Observable<out ArticleViewerIntent>> {
        // The pages' actions, each with the article it came from, become the view model's intents.
        val actionIntent = adapter.observerSubject
            .hide()
            .flatMap { (action, article) ->
                articleIntent(action, article)?.let { Observable.just(it) } ?: Observable.empty()
            }

        // A share click shares the first visible article; one without share data sends nothing.
        val shareIntent = articleEvents
            .flatMap {
                // getOrNull turns a missing position, such as -1 when nothing is laid out, into
                // null, so no intent is emitted.
                val article = adapter.articleDataList.getOrNull(recyclerViewLayoutManager.findFirstVisibleItemPosition())
                // The share subject and text are both the headline; the link prefers action.url,
                // then fullURL, then an empty string.
                val share = article?.article?.share?.let { shareData ->
                    Share(
                        subject = shareData.headline,
                        text = shareData.headline,
                        linkUrl = shareData.link?.action?.url ?: shareData.link?.action?.fullURL ?: "",
                    )
                }
                if (article != null && share != null) {
                    Observable.just(ArticleViewerIntent.ShareArticle(article.id, share))
                } else {
                    Observable.empty()
                }
            }

        // A view-ready event reloads the articles.
        val refreshIntent = menuEvents
            .map { ArticleViewerIntent.RetryLoad }

        return listOf(
            actionIntent,
            shareIntent,
            refreshIntent,
        )
    }

    /**
     * Maps an adapter action to an intent. Actions with no branch here return null, and the
     * flatMap in intentSources drops them.
     */
    private fun articleIntent(action: ArticleViewerAction, article: ArticleData): ArticleViewerIntent? =
        when (action) {
            is ArticleViewerAction.StartVideo -> createArticleAction(article, listOf(action.mediaData))
            is ArticleViewerAction.StartVideos -> createArticleAction(article, action.mediaDataList)
            is ArticleViewerAction.Navigate -> ArticleViewerIntent.Navigate(action.deepLink, article)
            is ArticleViewerAction.OpenUrl -> ArticleViewerIntent.OpenSystemBrowser(action.url)
            is ArticleViewerAction.OpenEspnBet -> ArticleViewerIntent.OpenEspnBet(action.data)
            is ArticleViewerAction.LoadClubhouse -> ArticleViewerIntent.LoadClubhouse(action.uid)
            is ArticleViewerAction.LoadMarketplace -> ArticleViewerIntent.LoadMarketplace(action.data)
            is ArticleViewerAction.SetFavorite -> ArticleViewerIntent.SetFavorite(action.callback, action.url)
            is ArticleViewerAction.PageLoaded -> ArticleViewerIntent.PageLoaded(action.url)
            is ArticleViewerAction.PageStarted -> ArticleViewerIntent.PageStarted(action.webView)
            is ArticleViewerAction.ShowContentReaction -> ArticleViewerIntent.ShowContentReaction(action.title, action.reactions)
            is ArticleViewerAction.UpdateContentReactionState -> ArticleViewerIntent.UpdateContentReactionState(action.reactionState)
            // Dismiss and Retry are single objects, so they are compared by equality rather than
            // by type.
            ArticleViewerAction.Dismiss -> ArticleViewerIntent.DismissExitModal
            ArticleViewerAction.Retry -> ArticleViewerIntent.RetryLoad
            else -> null
        }

    /**
     * The media is always tied to the last visible article, which may not be the article passed
     * in; that argument only supplies sportName.
     */
    private fun createArticleAction(
        article: ArticleData,
        mediaDataList: List<MediaData>,
    ): ArticleViewerIntent {
        val position = recyclerViewLayoutManager.findLastVisibleItemPosition()
        // Indexing directly requires that at least one row is visible when a video action arrives.
        val articleData = adapter.articleDataList[position]
        val newMediaDataList = mediaDataList.map {
            it.withArticleSource(articleData)
        }
        // Exactly one media item becomes StartVideo with tweet-sized share text; any other count,
        // including zero, becomes StartVideos in a new ArrayList.
        return if (newMediaDataList.size == 1) {
            val mediaData = newMediaDataList.first()

            // Share text is rebuilt only when the media has share data; otherwise share stays null
            // in the copy.
            val socialPostData = mediaData.share?.let { shareData ->
                val additionalSocialMediaSharingTextLength = 23 // twitter shortens a url
                // The subject falls back to the media title, then to an empty string.
                val subject = mediaData.share?.subject ?: mediaData.title ?: ""
                val articleSharingUrl = mediaData.share?.linkUrl

                var shortenedMessage = " $sharingSignature $googlePlayPageUrl"
                var totalExtraTextLength = shortenedMessage.length
                if (!articleSharingUrl.isNullOrEmpty()) {
                    // A present URL is always budgeted as a fixed 23 characters, whatever its real
                    // length.
                    totalExtraTextLength += additionalSocialMediaSharingTextLength
                    shortenedMessage = " $articleSharingUrl$shortenedMessage"
                }

                val twitterMaxLimit = 280
                // Worked example: if the signature suffix is 40 characters and a URL is present,
                // the total is 63 and the budget is 217. A 300-character subject is then cut to
                // 216 characters plus the ellipsis, giving 217.
                val maxTwittableText = twitterMaxLimit - totalExtraTextLength
                // A subject that fits is prepended whole; a longer one is cut to one character
                // under the budget so the ellipsis keeps the total within it.
                if (subject.length > maxTwittableText) {
                    shortenedMessage = subject.substring(0, maxTwittableText - 1) + "…" + shortenedMessage
                } else {
                    shortenedMessage = subject + shortenedMessage
                }

                // Only the text of the share data changes; its other fields are kept by copy.
                shareData.copy(text = shortenedMessage)
            }

            val updatedMedia = mediaData.copy(share = socialPostData)
            ArticleViewerIntent.StartVideo(
                mediaData = updatedMedia,
                adTag = articleData.adTag,
                sportName = article.tracking?.sportName,
                adUnit = articleData.adUnit,
                position = position,
            )
        } else {
            ArticleViewerIntent.StartVideos(
                mediaDataList = ArrayList(newMediaDataList),
                adTag = articleData.adTag,
                sportName = article.tracking?.sportName,
                adUnit = articleData.adUnit,
                position = position,
            )
        }
    }

    /**
     * Applies a view state. Dark mode changes only when the state gives a non-null value that
     * differs from the current one.
     */
    override fun render(viewState: ArticleViewerViewState, bundle: Bundle?) {
        val hideSpinner = viewState.loading
        val articles = viewState.articleList
        val isEnable = viewState.isDarkModeEnabled

        if (isEnable != null && darkModeEnabled != isEnable) {
            darkModeEnabled = isEnable
            applyDarkMode(isEnable)
        }
        // With no article list yet, the list view is hidden.
        if (articles == null) {
            (binding.articleRecyclerView).gone()
        } else {
            adapter.apply {
                // articleList and dataSet are the same adapter list under two names.
                val articleList = this.articleDataList
                val dataSet = this.articleDataList
                // Articles are loaded only into an empty adapter; later states with articles do
                // nothing unless refresh is set. Only the first article is reported as opened
                // here; the rest are reported as they are scrolled to.
                if (articleList.size == 0) {
                    dataSet.addAll(articles)
                    notifyDataSetChanged()
                    if (dataSet.size != 0) {
                        val article = dataSet[0]
                        courier.send(
                            ArticleViewOpenedEvent(
                                headline = article.article?.headline ?: "",
                                storyId = article.id,
                                byline = article.tracking?.byline ?: "",
                                premiumContent = (article.premium ?: false),
                            ),
                        )
                    }
                } else if (viewState.refresh) {
                    // A refresh re-binds only the visible rows; for example, first 3 and last 5
                    // notify 3 rows starting at 3, then scroll back to row 3.
                    val first = recyclerViewLayoutManager.findFirstVisibleItemPosition()
                    val last = recyclerViewLayoutManager.findLastVisibleItemPosition()
                    notifyItemRangeChanged(first, last - first + 1)
                    recyclerViewLayoutManager.scrollToPosition(first)
                }
            }
            binding.articleRecyclerView.apply {
                show()
                // Layout is frozen while the state is loading, so the list does not re-layout
                // under the indicator.
                isLayoutFrozen = hideSpinner
            }
        }

        // Reads the position written by saveState; a missing bundle gives 0, and only positive
        // values cause a scroll.
        val position = bundle?.getInt(".componentFeedView.CurrentArticlePosition") ?: 0
        if (position > 0) {
            binding.articleRecyclerView.layoutManager?.scrollToPosition(position)
        }
        // The loading flag is passed to showOrGone for the indicator view.
        composeView?.showOrGone(hideSpinner)
    }

    /**
     * Saves the first visible position; -1 when nothing is visible, which render ignores.
     */
    override fun saveState() = Bundle().apply {
        putInt(
            ".componentFeedView.CurrentArticlePosition",
            recyclerViewLayoutManager.findFirstVisibleItemPosition(),
        )
    }

    /**
     * Clears the adapter's own disposables and cancels the coroutine scope, which also stops any
     * pending delayed finish.
     */
    override fun destroy() {
        super.destroy()
        adapter.compositeDisposable.clear()
        scope.coroutineContext.cancel()
    }
    /**
     * Assigned in initialize and read by intentSources, render and saveState.
     */
    lateinit var recyclerViewLayoutManager: ExpandableLinearLayoutManager
}
