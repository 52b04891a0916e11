/*
 * Renders the main activity's view state onto its layout: a staged Lottie splash sequence,
 * blocking paywall error dialogs, system bar colours, and a stack of content fragments. render
 * compares each incoming MainActivityViewState with what it last applied (lastSplashState,
 * lastContentItem, isDarkMode, lastProgress) and acts only on changes, so repeated renders of the
 * same state do little. Splash progress runs as a loop: animation callbacks emit PlayerSquare
 * intents, the state logic answers with the next ActivityPhase, and render plays the next stage.
 * initialize first clears any fragments the manager still holds, and render then adds, shows,
 * hides or removes fragments by destination tag. Intents reach the rest of the program from OneID
 * events, entitlement updates, and intents that render pushes into intentSubject.
 */
package com.solrotix.fantasy.activity.main.view

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController

import androidx.annotation.RawRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.savedstate.SavedStateRegistry

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.evtetec.bet.accountlink.createBetAccountLinkFragment
import com.evtetec.brand.errorview.ErrorFragmentConfiguration
import com.evtetec.brand.errorview.ErrorName
import com.evtetec.brand.errorview.createErrorFragment
import com.evtetec.courier.Courier
import com.evtetec.espnbetsheet.createEspnBetBottomSheetFragment
import com.evtetec.extensions.gone
import com.evtetec.extensions.isDarkModeEnabled
import com.evtetec.extensions.show
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.activity.PermissionsHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.helper.app.ThemedColorHelper
import com.evtetec.log.android.performance.StartupPerformanceMeasurement
import com.evtetec.marketingprivacy.MarketingPrivacyService
import com.evtetec.mediaplayer.fullscreen.dmp.view.WarningEventSender
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.mydisney.OneIdService
import com.evtetec.mydisney.configuration.OnboardingFragmentConfiguration
import com.evtetec.mydisney.fragment.createOnboardingFragment
import com.evtetec.reactions.createReactionBottomSheetFragment
import com.evtetec.reactions.model.ReactionSheet
import com.evtetec.webapp.core.createWebAppFragment
import com.solrotix.articleviewer.ArticleViewerFragment
import com.solrotix.articleviewer.event.ArticleViewerContext
import com.solrotix.billing.UserEntitlementManager
import com.solrotix.espnwebview.EspnWebViewFragment
import com.solrotix.fantasy.activity.browser.WebBrowserFragment
import com.solrotix.fantasy.activity.main.AppBlockedInitializationError
import com.solrotix.fantasy.activity.main.BootStrapInitializationError
import com.solrotix.fantasy.activity.main.OneIdInitializationError
import com.solrotix.fantasy.activity.main.PlayServicesInitializationError
import com.solrotix.fantasy.activity.main.model.enums.PaywallErrorType
import com.solrotix.fantasy.activity.main.view.SavedStateConstants.SAVED_STATE_KEY
import com.solrotix.fantasy.activity.main.viewmodel.ActivityPhase
import com.solrotix.fantasy.activity.main.viewmodel.FragmentDestination
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState
import com.solrotix.fantasy.databinding.ActivityMainBinding
import com.solrotix.fantasy.lm.football.R
import com.solrotix.image.selector.ImageSelectorFragment

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.io.FileOutputStream

/**
 * The OneID service, entitlement manager and saved-state registry are used only during
 * construction: the first two build intent streams and the registry goes to the base class. None
 * of the three is kept as a property.
 */
class MainActivityView(
    private val activityHelper: ActivityHelper,
    private val permissionsHelper: PermissionsHelper,
    private val themedColorHelper: ThemedColorHelper,
    private val fragmentManager: FragmentManager,
    private val stringHelper: StringHelper,
    private val dialogHelper: DialogHelper,
    private val courier: Courier,
    private val marketingPrivacyService: MarketingPrivacyService,
    oneIdService: OneIdService,
    userEntitlementManager: UserEntitlementManager,
    savedStateRegistry: SavedStateRegistry,
    errorHandler: (Throwable) -> Unit,
) : AndroidBindingMviView<ActivityMainBinding, MainViewIntent, MainActivityViewState>(
    savedStateRegistry,
    SAVED_STATE_KEY,
    errorHandler
) {
    override val themeId = R.style.FantasyTheme

    /**
     * Inflates ActivityMainBinding with the inflater, parent and attach flag it is given; the
     * getter returns a new lambda on each read.
     */
    override val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ActivityMainBinding
        get() = { inflater, parent, attachToRoot ->
            ActivityMainBinding.inflate(
                inflater,
                parent,
                attachToRoot
            )
        }

    /**
     * Top destination applied by the last render that reached the fragment step. It starts null,
     * so the first render with a non-null topContent always updates fragments, and it is updated
     * only while the activity is not finishing.
     */
    private var lastContentItem: FragmentDestination? = null
    /**
     * Chooses light or dark system bar icons in setColorTheme. It is seeded from the context in
     * initialize and then follows state.darkMode whenever that is non-null.
     */
    private var isDarkMode = false
    /**
     * Records which logo fade was last started, so a repeated phase does not cancel and restart
     * the same fade.
     */
    private var currentSplashFade = SplashFadeState.NONE
    /**
     * Turns every authorized entitlement update into an EntitlementUpdate intent. hide() exposes
     * the stream as a plain Observable, so the source's concrete type cannot be cast back from it.
     */
    private val billingEvents = userEntitlementManager.authorizedUpdates.hide()
        .hide()
        .map { result ->
            MainViewIntent.EntitlementUpdate(result)
        }

    /**
     * Observable responding to OneID events.
     */
    private val oneIdEvents =
        oneIdService.events()
            .map { event -> MainViewIntent.OneIdManagerUpdate(event) }

    /**
     * Lets render emit intents itself, such as ToggleAnimation after an article screenshot. As a
     * PublishSubject it does not replay items pushed before a subscriber is attached.
     */
    private val intentSubject: PublishSubject<MainViewIntent> = PublishSubject.create()

    /**
     * Set to true when Phase2Finalize begins and back to false at Done.
     */
    private var isSplashAnimating = false
    /**
     * Preloaded phase 2 and phase 3 compositions, filled asynchronously by initialize. While one
     * is still null, playSplashAnimation loads the raw resource instead.
     */
    private var splashPhase2Composition: LottieComposition? = null
    private var splashPhase3Composition: LottieComposition? = null
    /**
     * Last ActivityPhase acted on. It starts null, so the first render always runs the phase
     * branch, and a phase repeated across renders is ignored.
     */
    private var lastSplashState: ActivityPhase? = null
    /**
     * Highest themeRefreshVersion already applied. A version triggers setColorTheme only when it
     * is greater than this value and the phase is Done. For example, versions 0 then 1 repaint
     * once and a repeated 1 does nothing. A bump to 2 during Phase3 is applied on the first later
     * render whose phase is Done.
     */
    private var lastProgress = 0

    /**
     * Ends the "mainActivity" startup measurement and starts "initMainView". render stops
     * "initMainView" at the end of every pass that does not return early for a dialog.
     */
    override fun initialize() {
        StartupPerformanceMeasurement.stop("mainActivity")
        StartupPerformanceMeasurement.start("initMainView")

        val context = activityHelper.context()
        // Starts loading both splash compositions in the background so they are usually ready
        // before their phase is rendered. The listeners only store the results.
        LottieCompositionFactory
            .fromRawRes(context, R.raw.fantasy_app_splash_phase_2)
            .addListener {
                splashPhase2Composition = it
            }

        val context1 = activityHelper.context()
        LottieCompositionFactory
            .fromRawRes(context1, R.raw.fantasy_app_splash_phase_3)
            .addListener {
                splashPhase3Composition = it
            }

        // Dropping these fragments makes render rebuild the stack from the view state alone. Once
        // they are removed, findFragmentByTag misses and the creation branch runs. commitNow
        // applies the removal before the first render.
        if (!activityHelper.finishing) {
            // Remove any fragments still held by the fragment manager
            fragmentManager.commitNow(allowStateLoss = true) {
                fragmentManager.fragments.forEach {
                    remove(it)
                }
            }
        }

        // Reads dark mode from the context before the first render so the initial colours match
        // the system setting.
        isDarkMode = activityHelper.context().isDarkModeEnabled
        setColorTheme()
    }

    /**
     * The three streams this view emits intents from: OneID manager updates, entitlement updates,
     * and intents pushed into intentSubject by render.
     */
    override fun intentSources(): List<Observable<out MainViewIntent>> =
        listOf(oneIdEvents, billingEvents, intentSubject)

    /**
     * Applies one view state in order: theme changes, splash phase transitions, a blocking paywall
     * dialog, then fragment changes for the top destination. When the top is unchanged, an article
     * screenshot for the player card is taken instead of the fragment changes.
     */
    override fun render(state: MainActivityViewState, savedInstanceState: Bundle?) {
        val contentStack = state.contentStack
        val playerCard = state.playerCardRef
        state.loading.let { phase: ActivityPhase ->
            state.darkMode?.let {
                if (isDarkMode != it) {
                    isDarkMode = it
                    setColorTheme()
                }
            }

            state.themeRefreshVersion.let { version ->
                if (version > lastProgress && phase is ActivityPhase.Done) {
                    lastProgress = version
                    setColorTheme()
                }
            }

            // Phase actions run once per transition, so a phase delivered in several renders
            // starts its animations only once.
            if (phase != lastSplashState) {
                lastSplashState = phase
                when (phase) {
                    is ActivityPhase.Phase2Loop -> {
                        val sponsorship = phase.sponsorship
                        // Shows the splash background. If sponsorship is enabled and the logo is
                        // not already fading in, the logo fades from alpha 0 to 1 over 500 ms, and
                        // the fade state returns to NONE when the fade ends.
                        binding.viewSplashScreenBackground.show()
                        if (sponsorship.enabled && currentSplashFade != SplashFadeState.FADE_IN) {
                            currentSplashFade = SplashFadeState.FADE_IN
                            val imageView = binding.ivVenomLogo
                            // Cancelling first stops any fade in progress before alpha is reset,
                            // so the fade-in always starts from fully transparent.
                            imageView.animate().cancel()
                            imageView.alpha = 0f
                            imageView.visibility = View.VISIBLE
                            imageView.animate()
                                .alpha(1f)
                                .setDuration(500L)
                                .withEndAction {
                                    currentSplashFade = SplashFadeState.NONE
                                }
                                .start()
                        }
                        // Plays phase 2 in a 150 dp square, looping forever. Each loop repeat asks
                        // for phase 3 through TryAnimatePhase3, so the switch waits for the end of
                        // a loop. dp are converted to pixels with the display density; for
                        // example, 150 dp at density 2.0 gives 300 px.
                        playSplashAnimation(
                            lottieRawRes = R.raw.fantasy_app_splash_phase_2,
                            composition = splashPhase2Composition,
                            loopAnimation = true,
                            newWidth = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                150f,
                                activityHelper.context().resources.displayMetrics
                            ).toInt(),
                            newHeight = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                150f,
                                activityHelper.context().resources.displayMetrics
                            ).toInt(),
                            onRepeat = {
                                produceIntent(MainViewIntent.PlayerSquare.TryAnimatePhase3)
                            }
                        )
                    }

                    ActivityPhase.Phase2Finalize -> {
                        isSplashAnimating = true
                        val contentResolver = activityHelper.context().contentResolver
                        // Phase 3 normally starts on the next repeat of the phase 2 loop. When
                        // that repeat can never come, TryAnimatePhase3 is sent at once instead.
                        // That happens when all three global animation scales are 0 (a missing
                        // setting counts as 1), when animators are disabled, or when the Lottie
                        // view is not shown or not animating.
                        val disableAnims =
                            Settings.Global.getFloat(
                                contentResolver,
                                Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f
                            ) == 0f &&
                                Settings.Global.getFloat(
                                    contentResolver,
                                    Settings.Global.TRANSITION_ANIMATION_SCALE, 1.0f
                                ) == 0f &&
                                Settings.Global.getFloat(
                                    contentResolver,
                                    Settings.Global.WINDOW_ANIMATION_SCALE, 1.0f
                                ) == 0f
                        // ValueAnimator.areAnimatorsEnabled exists only from API 26; older
                        // releases are treated as having animators enabled.
                        val animatorsDisabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            !ValueAnimator.areAnimatorsEnabled()
                        } else {
                            false
                        }
                        val shouldSkipLoop =
                            disableAnims || animatorsDisabled || !binding.lavAnimation.isShown ||
                                !binding.lavAnimation.isAnimating

                        if (shouldSkipLoop) {
                            produceIntent(MainViewIntent.PlayerSquare.TryAnimatePhase3)
                        }
                    }

                    ActivityPhase.Phase3 -> {
                        // Fades the logo out over 500 ms unless a fade-out was already started,
                        // then clears its drawable and hides it. FADE_OUT is never reset here, so
                        // a later Phase3 does not fade it again.
                        if (currentSplashFade != SplashFadeState.FADE_OUT) {
                            currentSplashFade = SplashFadeState.FADE_OUT
                            val imageView = binding.ivVenomLogo
                            // Cancelling a running fade-in leaves the logo at its current alpha,
                            // and the fade-out continues from there.
                            imageView.animate().cancel()
                            imageView.animate()
                                .alpha(0f)
                                .setDuration(500L)
                                .withEndAction {
                                    imageView.setImageDrawable(null)
                                    imageView.gone()
                                }
                        }
                        // Plays phase 3 once at full size, since -1 is
                        // ViewGroup.LayoutParams.MATCH_PARENT. When it ends, FinalizeAnimations is
                        // sent.
                        playSplashAnimation(
                            lottieRawRes = R.raw.fantasy_app_splash_phase_3,
                            composition = splashPhase3Composition,
                            loopAnimation = false,
                            newWidth = -1,
                            newHeight = -1,
                            onEnd = {
                                produceIntent(MainViewIntent.PlayerSquare.FinalizeAnimations)
                            }
                        )
                    }

                    // Hides the splash background and reapplies colours. This also picks up theme
                    // refreshes that were held back because the phase was not yet Done.
                    ActivityPhase.Done -> {
                        binding.viewSplashScreenBackground.gone()
                        isSplashAnimating = false
                        setColorTheme()
                    }
                }
            }
        }

        // Both error types show a non-cancelable dialog. Its positive button is the close-activity
        // button copied with DialogConfirmListener as the action. The early return skips the
        // fragment changes, hideActionBar and the "initMainView" stop.
        state.dialog?.let { paywallErrorType ->
            // A shown dialog ends this render pass
            when (paywallErrorType) {
                PaywallErrorType.PAYWALL_ERROR_LOCATION -> {
                    dialogHelper.showDialog(
                        com.evtetec.mediaplayer.R.string.error_paywall_location,
                        cancelable = false,
                        style = R.style.AlertDialogTheme,
                        positiveButton = dialogHelper.positiveButtonToCloseActivity.copy(
                            action = DialogConfirmListener(this)
                        )
                    )
                    return
                }
                PaywallErrorType.PAYWALL_ERROR_GENERIC -> {
                    dialogHelper.showDialog(
                        R.string.error_generic_http_error,
                        cancelable = false,
                        style = R.style.AlertDialogTheme,
                        positiveButton = dialogHelper.positiveButtonToCloseActivity.copy(
                            action = DialogConfirmListener(this)
                        )
                    )
                    return
                }
            }
        }

        // The destination on top, compared with lastContentItem to decide whether fragments must
        // change.
        val left: FragmentDestination? = state.topContent

        // Fragment work runs only when the top destination changed and the activity is not
        // finishing. executePendingTransactions first applies earlier commit() calls, so the
        // fragments list and tag lookups below see them.
        if (!activityHelper.finishing && lastContentItem != left) {
            fragmentManager.executePendingTransactions()

            // Selects the part of contentStack whose fragments are left alone: from the topmost
            // destination with clearBackStack up to the top, or the whole stack if no destination
            // sets the flag. Example: for [A, B, C, D] with only C flagged, D is read, then C sets
            // hitClear, then B is read. next() steps back over B, nextIndex() is 2, and the result
            // is [C, D]. If the flagged item is first, the loop runs out and the whole stack is
            // used, which is the same list.
            val backStackTags: Iterable<FragmentDestination>? = if (contentStack.isEmpty()) {
                emptyList()
            } else {
                val iterator = contentStack.listIterator(contentStack.size)
                var hitClear = false
                var clearBackStackList: List<FragmentDestination>? = null
                while (iterator.hasPrevious()) {
                    val destination = iterator.previous()
                    val shouldClear = destination.clearBackStack
                    if (hitClear) {
                        // Move the iterator forward again because previous() moves back before
                        // returning the element
                        iterator.next()
                        clearBackStackList =
                            contentStack.subList(iterator.nextIndex(), contentStack.size)
                        break
                    }
                    hitClear = shouldClear
                }
                clearBackStackList ?: contentStack
            }
            // Destinations are matched to fragments purely by tag.
            val backStackTagList = backStackTags?.map { r -> r.tag }

            val backgroundTags = state.backgroundContent.map { it.tag }
            // Runs synchronously so this hide/remove pass is complete before the top destination's
            // fragment is looked up. Fragments in the kept list pass the filter untouched and stay
            // in whatever state they were in. Hidden fragments can be shown later without being
            // rebuilt.
            fragmentManager.commitNow(allowStateLoss = true) {
                fragmentManager.fragments.filter {
                    it.tag !in backStackTagList.orEmpty() &&
                        // Fragments of persistent destinations are left untouched
                        contentStack.find { c -> c.tag == it.tag }?.persistent != true
                }.forEach {
                    // Background fragments and known destinations are hidden, everything else is removed
                    if ((it.tag in backgroundTags || contentStack.find { c -> c.tag == it.tag } != null)) {
                        hide(it)
                    } else {
                        remove(it)
                    }
                }
            }

            left?.let {
                // When a fragment with the top tag already exists, most kinds are simply shown.
                // Web views, errors, onboarding, reactions, bet sheets and account links are
                // instead removed and added again in the same transaction, so the new fragment is
                // built from the destination's current data.
                fragmentManager.findFragmentByTag(it.tag)?.let { fragment ->
                    fragmentManager.commit(allowStateLoss = true) {
                        when (it) {
                            is FragmentDestination.Article -> {
                                show(fragment)
                            }
                            is FragmentDestination.EspnWebView -> {
                                remove(fragment)
                                addWebViewFragment(it)
                            }
                            is FragmentDestination.Error -> {
                                remove(fragment)
                                addErrorFragment(it)
                            }
                            FragmentDestination.Onboarding -> {
                                remove(fragment)
                                addOnboardingFragment()
                            }
                            FragmentDestination.DefaultWebBrowser -> {
                                show(fragment)
                            }
                            is FragmentDestination.WebAppContent -> {
                                show(fragment)
                            }
                            is FragmentDestination.WebBrowser -> {
                                // Only a warning is sent when state is already saved; the show
                                // still proceeds under allowStateLoss.
                                if (fragmentManager.isStateSaved) {
                                    WarningEventSender.sendWarning(courier, "Added Web Browser fragment after state Saved")
                                }

                                show(fragment)
                            }
                            is FragmentDestination.ContentReaction -> {
                                remove(fragment)
                                // Container id 0 adds the reaction sheet without placing it in a
                                // layout container, as is done for dialog-style fragments; the bet
                                // sheet below is added the same way. The reactions are copied into
                                // a new mutable list.
                                add(0, createReactionBottomSheetFragment(ReactionSheet(it.title, null, null, it.reactions.toMutableList())), it.tag)
                            }
                            is FragmentDestination.BetSheet -> {
                                remove(fragment)
                                add(0, createEspnBetBottomSheetFragment(it.betSheet), it.tag)
                            }

                            is FragmentDestination.BetAccountLink -> {
                                remove(fragment)
                                add(R.id.content_container, createBetAccountLinkFragment(it.content), it.tag)
                            }

                            is FragmentDestination.OpenImageSelector -> {
                                show(fragment)
                            }
                            is FragmentDestination.OtBanner -> {
                                show(fragment)
                            }
                        }.invokeExhaustive
                    }
                }

                // No fragment exists yet for this destination, so create it
                ?: fragmentManager.commit(allowStateLoss = true) {
                    // This branch runs only when findFragmentByTag returned null, because the let
                    // above always yields the non-null Unit result of commit.
                    when (it) {
                        is FragmentDestination.Article -> {
                            // Copies the analytics fields into an ArticleViewerContext, turning
                            // null strings into empty ones. Without analytics, no context argument
                            // is put in the bundle. The ad tag and ad unit are likewise added only
                            // when non-null, and the toolbar flag is always true.
                            val articleContext = it.articleViewerAnalytics?.let { analytics ->
                                ArticleViewerContext(
                                    placement = analytics.placement,
                                    currentSectionInApp = analytics.currentSectionInApp.orEmpty(),
                                    leagueManager = analytics.leagueManager.orEmpty(),
                                    fantasySport = analytics.fantasySport.orEmpty(),
                                    navMethod = analytics.navMethod.orEmpty(),
                                    previousPage = analytics.previousPage.orEmpty(),
                                    playsFantasy = analytics.playsFantasy.orEmpty(),
                                    sport = analytics.sport.orEmpty(),
                                    sportVersion = analytics.sportVersion.orEmpty(),
                                    subsection = analytics.subsection.orEmpty(),
                                    hasFavorites = analytics.userHasFavorites.orEmpty(),
                                )
                            }
                            val adTag = it.adTag
                            val adUnit = it.adUnit
                            add(
                                R.id.content_container,
                                ArticleViewerFragment().apply {
                                    arguments = Bundle().apply {
                                        putString(
                                            "com.solrotix.articleviewer.ArticleViewerActivity.ARGUMENT_SELECTED_ARTICLE_ID",
                                            it.selectedArticleId
                                        )
                                        putBoolean(
                                            "com.solrotix.articleviewer.ArticleViewerActivity.ARGUMENT_ARTICLE_SHOW_TOOLBAR",
                                            true
                                        )
                                        putStringArray(
                                            "com.solrotix.articleviewer.ArticleViewerActivity.ARGUMENT_ARTICLE_INDEX_LIST",
                                            it.articleIndexList.toTypedArray()
                                        )
                                        if (articleContext != null) {
                                            putParcelable(
                                                "com.solrotix.articleviewer.ArticleViewerActivity.ARGUMENT_ARTICLE_CONTEXT",
                                                articleContext
                                            )
                                        }
                                        if (adTag != null) {
                                            putString(
                                                "com.solrotix.articleviewer.ArticleViewerActivity.ARGUMENT_ARTICLE_AD_TAG",
                                                adTag
                                            )
                                        }
                                        if (adUnit != null) {
                                            putString(
                                                "com.solrotix.articleviewer.ArticleViewerActivity.ARGUMENT_ARTICLE_AD_UNIT",
                                                adUnit
                                            )
                                        }
                                    }
                                },
                                it.tag
                            )
                        }
                        is FragmentDestination.EspnWebView -> {
                            addWebViewFragment(it)
                        }
                        is FragmentDestination.Error -> {
                            addErrorFragment(it)
                        }
                        FragmentDestination.Onboarding -> {
                            addOnboardingFragment()
                        }
                        FragmentDestination.DefaultWebBrowser -> {
                            // DefaultWebBrowser carries no data, so a default WebBrowser
                            // destination is built. Its tag, deep link and notification flag are
                            // what the new fragment receives.
                            addWebBrowserFragment(FragmentDestination.WebBrowser())
                        }
                        is FragmentDestination.WebAppContent -> {
                            add(
                                R.id.content_container,
                                createWebAppFragment(
                                    webAppUrl = it.webAppUrl,
                                    webAppFragmentTag = it.tag,
                                    webApp = it.webApp
                                ),
                                it.tag
                            )
                        }
                        is FragmentDestination.WebBrowser -> {
                            addWebBrowserFragment(it)
                        }
                        is FragmentDestination.ContentReaction -> {
                            add(0, createReactionBottomSheetFragment(ReactionSheet(it.title, null, null, it.reactions.toMutableList())), it.tag)
                        }
                        is FragmentDestination.BetSheet -> {
                            add(0, createEspnBetBottomSheetFragment(it.betSheet), it.tag)
                        }
                        is FragmentDestination.BetAccountLink -> {
                            add(R.id.content_container, createBetAccountLinkFragment(it.content), it.tag)
                        }

                        is FragmentDestination.OpenImageSelector -> {
                            add(
                                R.id.content_container,
                                ImageSelectorFragment().apply {
                                    arguments = Bundle().apply {
                                        putString(
                                            "com.solrotix.image.selector.ARGUMENT_REQUEST_ID",
                                            it.launchImageSelectorResponse.requestId
                                        )
                                        putParcelable(
                                            "ARGUMENT_TITLE_BAR_COLORS",
                                            it.launchImageSelectorResponse.titleBarColors
                                        )
                                    }
                                },
                                it.tag
                            )
                        }
                        is FragmentDestination.OtBanner -> {
                            // OtBanner adds no fragment. It asks the marketing privacy service to
                            // show the consent banner on the hosting activity, which must be an
                            // AppCompatActivity for the cast to succeed. The subscription is kept
                            // with addToCompositeDisposable.
                            marketingPrivacyService.showConsentBanner(activity = activityHelper.activity as AppCompatActivity)
                                .subscribe().addToCompositeDisposable()
                        }
                    }.invokeExhaustive
                }

                // commit() otherwise runs later on the main thread. Executing now means the
                // onboarding fragment exists before this render returns.
                if (it is FragmentDestination.Onboarding) {
                    // Run the onboarding transaction right away
                    fragmentManager.executePendingTransactions()
                }
            }
            // Recorded after the transactions are queued, so a later render with the same top
            // destination skips all of the work above.
            lastContentItem = left
        } else if (lastContentItem is FragmentDestination.Article && playerCard?.id != null) {
            (lastContentItem?.tag?.let { tag ->
                fragmentManager.findFragmentByTag(tag)
            }).let { lastFragment ->
                if (lastFragment != null) {
                    // Reached when the top is unchanged, the top is an article and the player card
                    // has an id, and this repeats on every such render. The article's root view is
                    // drawn into a bitmap the size of the root view and written to
                    // cacheDir/article_screenshot.png, replacing any earlier file. A missing
                    // fragment or view skips the file.
                    val rootView = lastFragment.view?.rootView
                    val bitmap = if (rootView != null) {
                        Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888).also { screenshot ->
                            val canvas = Canvas(screenshot)
                            // Shift up by the top system inset so it is left out of the capture
                            canvas.translate(0f, -(rootView.rootWindowInsets?.systemWindowInsetTop ?: 0).toFloat())
                            // Example: with a 72 px status bar on a 2400 px tall root, content
                            // from y=72 lands at y=0, and the bottom 72 rows of the ARGB_8888
                            // bitmap stay transparent. Missing insets shift by 0.
                            rootView.draw(canvas)
                        }
                    } else {
                        null
                    }
                    if (bitmap != null) { // Save bitmap
                        val context = activityHelper.context()
                        val file = File(context.cacheDir, "article_screenshot.png")
                        if (file.exists()) {
                            file.delete()
                        }
                        // PNG is lossless, so compress ignores the quality value of 100. use
                        // closes the stream even if compress throws.
                        FileOutputStream(file).use { stream ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        }
                    }
                }
            }
            // Sent whether or not a screenshot was written. playerCard.id is known to be non-null
            // here from the else-if condition.
            intentSubject.onNext(
                MainViewIntent.PlayerSquare.ToggleAnimation(
                    animate = false,
                    playerCardId = playerCard.id,
                )
            )
        }

        // Hides the action bar on every render that gets past the dialog check.
        activityHelper.hideActionBar()

        StartupPerformanceMeasurement.stop("initMainView", "mainActivityInitialization")
    }

    /**
     * Repaints the container, splash background and both system bars from themed colours and the
     * current isDarkMode; the status and navigation bars take the main background colour. It is
     * called from initialize, on a darkMode change, on a newer themeRefreshVersion while Done, and
     * when the splash reaches Done.
     */
    fun setColorTheme() {
        binding.apply {
            val colorMain = themedColorHelper.colorInt(com.evtetec.prism.R.color.main_background)
            layoutContainer.setBackgroundColor(colorMain)
            viewSplashScreenBackground.setBackgroundColor(
                themedColorHelper.colorInt(R.color.splash_screen_background)
            )
            val window = activityHelper.activity.window
            val decorView = window.decorView
            window.statusBarColor = colorMain
            window.navigationBarColor = colorMain
            // Up to API 29, systemUiVisibility is set as a whole value, which also clears any
            // other flags, and light navigation icons need API 26. For example, light mode on API
            // 28 gives LIGHT_STATUS_BAR | LIGHT_NAVIGATION_BAR, and dark mode gives 0.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                var flags = 0
                if (!isDarkMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
                if (!isDarkMode) {
                    flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                decorView.systemUiVisibility = flags
            } else {
                // From API 30, only the two light-bar bits named in the mask are changed: both are
                // set in light mode and both cleared in dark mode. A null controller leaves the
                // bars unchanged.
                decorView.windowInsetsController?.setSystemBarsAppearance(
                    if (!isDarkMode) {
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    } else {
                        0
                    },
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                )
            }
        }
    }

    /**
     * Adds the error screen to content_container under the destination's tag. An
     * AppBlockedInitializationError gets a close button and is not retryable; every other error
     * gets a retry button. A title override wins over the default title. The error subtype maps
     * one-to-one onto an ErrorName with no else branch, so any new subtype needs a branch here.
     * The Play Services result is passed only for PlayServicesInitializationError.
     */
    private fun FragmentTransaction.addErrorFragment(destination: FragmentDestination.Error) {
        add(
            R.id.content_container,
            createErrorFragment(
                errorFragmentConfiguration = ErrorFragmentConfiguration(
                    errorLogo = R.drawable.fantasy_logo_venom,
                    errorLogoContentDescription = stringHelper.retrieve(R.string.error_dialog_logo_content_description),
                    errorTitle = destination.errorTitleOverride ?: stringHelper.retrieve(R.string.error_dialog_title),
                    errorButton = if (destination.initializationError is AppBlockedInitializationError) {
                        stringHelper.retrieve(R.string.app_blocking_close_button)
                    } else {
                        stringHelper.retrieve(R.string.error_dialog_retry_button)
                    },
                    retryable = destination.initializationError !is AppBlockedInitializationError
                ),
                errorDescription = destination.errorMessage,
                initializationError = when (destination.initializationError) {
                    is BootStrapInitializationError -> ErrorName.BOOTSTRAP
                    is PlayServicesInitializationError -> ErrorName.PLAY_SERVICES
                    is OneIdInitializationError -> ErrorName.ONE_ID
                    is AppBlockedInitializationError -> ErrorName.APP_BLOCKED
                },
                errorCode = destination.initializationError.getErrorCode(),
                playServicesResult = if (destination.initializationError is PlayServicesInitializationError) {
                    destination.initializationError.playServicesResult
                } else {
                    null
                }
            ),
            destination.tag
        )
    }

    /**
     * Adds onboarding to content_container under FragmentDestination.Onboarding's tag. The logo
     * and the sign-up, sign-up-later and log-in texts come from resources.
     */
    private fun FragmentTransaction.addOnboardingFragment() {
        add(
            R.id.content_container,
            createOnboardingFragment(
                OnboardingFragmentConfiguration(
                    com.evtetec.paywall.R.drawable.onboarding_logo,
                    stringHelper.retrieve(com.evtetec.paywall.R.string.content_description_onboarding_logo),
                    stringHelper.retrieve(com.evtetec.paywall.R.string.sign_up),
                    stringHelper.retrieve(com.evtetec.paywall.R.string.sign_up_later),
                    stringHelper.retrieve(com.evtetec.paywall.R.string.log_in),
                    true
                )
            ),
            FragmentDestination.Onboarding.tag
        )
    }

    /**
     * Adds a new EspnWebViewFragment whose only argument is the destination's URL. When a fragment
     * with the same tag already exists, render removes it before calling this.
     */
    private fun FragmentTransaction.addWebViewFragment(destination: FragmentDestination.EspnWebView) {
        add(
            R.id.content_container,
            EspnWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString("com.solrotix.espnwebview.EspnWebViewFragment.url", destination.url)
                }
            },
            destination.tag
        )
    }

    /**
     * Builds the web browser fragment with the deep link data and the notification flag, timing
     * the construction under "webBrowserFragment". A warning is sent if the manager's state is
     * already saved, because the add then relies on allowStateLoss. The
     * "webBrowserFragmentInitialization" measurement starts just before the add.
     */
    private fun FragmentTransaction.addWebBrowserFragment(destination: FragmentDestination.WebBrowser) {
        StartupPerformanceMeasurement.start("webBrowserFragment")
        val fragment = WebBrowserFragment().apply {
            arguments = Bundle().apply {
                putString("ARGUMENT_WEB_BROWSER_NOTIFICATION_DEEP_LINK", destination.deepLinkData)
                putBoolean("ARGUMENT_WEB_BROWSER_IS_FROM_NOTIFICATION", destination.fromNotification)
            }
        }
        StartupPerformanceMeasurement.stop("webBrowserFragment")

        if (fragmentManager.isStateSaved) {
            WarningEventSender.sendWarning(courier, "Added Web Browser fragment after state Saved")
        }

        StartupPerformanceMeasurement.start("webBrowserFragmentInitialization", "webBrowserFragmentTransaction")
        add(R.id.content_container, fragment, destination.tag)
    }

    /**
     * @param lottieRawRes resource of the raw lottie animation resource
     * @param loopAnimation true if you want the animation to loop, otherwise false
     * @param newWidth width in pixels of the final animation
     * @param newHeight height in pixels of the final animation
     * @param onEnd SAM to run when animation is finished
     */
    private fun playSplashAnimation(
        @RawRes lottieRawRes: Int,
        composition: LottieComposition?,
        loopAnimation: Boolean,
        newWidth: Int,
        newHeight: Int,
        onRepeat: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null,
    ) {
        // A loop already running is left alone, so re-entering phase 2 does not restart it. A
        // one-shot play always goes ahead, which is how phase 3 replaces a running phase 2 loop.
        val lav = binding.lavAnimation
        if (lav.isAnimating && loopAnimation) return
        // Registers an ErrorResultListener for load failures on every call.
        lav.setFailureListener(ErrorResultListener(this))

        // Apply new height and width to the Lottie CV
        lav.layoutParams.apply {
            this.width = newWidth
            this.height = newHeight
        }

        // Loop forever or play once
        lav.repeatCount = if (loopAnimation) {
            ValueAnimator.INFINITE
        } else {
            0
        }

        // Load animation into lottie view
        if (composition != null) {
            // The preloaded composition is used when ready; otherwise the view loads the raw
            // resource itself.
            lav.setComposition(composition)
        } else {
            lav.setAnimation(lottieRawRes)
        }

        // Listen for the animation ending or repeating
        val listener = AnimationEndRepeatListener(onEnd, onRepeat)
        // Each call adds its own AnimationEndRepeatListener carrying that call's onEnd and
        // onRepeat callbacks.
        lav.addAnimatorListener(listener)

        // Play it
        lav.visibility = View.VISIBLE
        lav.playAnimation()
    }

    /**
     * NONE applies before any fade and after a fade-in ends. FADE_IN and FADE_OUT mark the fade
     * last started.
     */
    enum class SplashFadeState { NONE, FADE_IN, FADE_OUT }
}
