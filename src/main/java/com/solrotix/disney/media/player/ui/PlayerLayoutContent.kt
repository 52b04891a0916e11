/*
 * Emits a player screen as a function object called with a composer of type o and a changed mask.
 * It draws five references from constraintScope, then emits four child nodes in a fixed order: the
 * player surface, a loading slot, an overlay and a multiview slot. An optional spacer is emitted
 * between the overlay and the multiview slot. The loading, overlay and multiview constraint
 * lambdas read surfaceRef and the spacer reads overlayRef, so each is placed relative to a
 * reference made earlier. On every invoke the view-state fields decide what each slot holds: an
 * error replaces the controls inside the overlay, and the loading flag gates both the indicator
 * and the multiview content.
 */
package com.solrotix.disney.media.player.ui

import androidx.compose.animation.c0
import androidx.compose.foundation.layout.b2
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.l
import androidx.compose.foundation.layout.r
import androidx.compose.foundation.layout.y1
import androidx.compose.runtime.a2
import androidx.compose.runtime.o
import androidx.compose.runtime.z4
import androidx.compose.ui.d
import androidx.compose.ui.i
import androidx.compose.ui.k
import androidx.compose.ui.node.g
import androidx.compose.ui.platform.v4
import androidx.constraintlayout.compose.e
import androidx.constraintlayout.compose.l1
import androidx.constraintlayout.compose.m
import androidx.constraintlayout.compose.u
import androidx.constraintlayout.compose.x
import com.solrotix.disney.media.player.features.AffiliateLogoViewState
import com.solrotix.disney.media.player.features.ads.AdBreakViewState
import com.solrotix.disney.media.player.features.audio.AudioManagementViewState
import com.solrotix.disney.media.player.features.error.PlayerErrorViewState
import com.solrotix.disney.media.player.features.jump.JumpButtonsViewState
import com.solrotix.disney.media.player.features.loading.LoadingViewState
import com.solrotix.disney.media.player.features.multiview.MultiviewOverlayViewState
import com.solrotix.disney.media.player.features.multiview.ui.Multiview
import com.solrotix.disney.media.player.features.playpause.PlayPauseState
import com.solrotix.disney.media.player.features.seeking.SeekingViewState
import com.solrotix.disney.media.player.features.streampicker.StreamPickerState
import com.solrotix.disney.media.player.features.subtitles.SubtitlesViewState
import com.solrotix.disney.media.player.features.timeline.TimelineViewState
import com.solrotix.disney.media.player.features.visibility.VisibilityViewState
import com.solrotix.disney.media.player.accessibility.AccessibilityText
import com.solrotix.disney.media.player.ui.components.errorview.ErrorView
import com.solrotix.disney.media.player.ui.components.messaging.models.MessagingUiState
import com.solrotix.disney.media.player.ui.components.misc.LoadingIndicatorSlot
import com.solrotix.disney.media.player.ui.components.playercontrols.PlayerControls
import com.solrotix.disney.media.player.ui.components.subtitle.SubtitleContent
import com.solrotix.disney.media.player.ui.utils.Dimens
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState
import com.solrotix.disney.media.player.viewmodel.PlayerIntent
import com.solrotix.media.init.PlaybackSessionControl
import com.solrotix.mvi.MviAction

/**
 * The constructor captures everything the layout reads. Apart from the write to recomposeTrigger
 * and the calls on constraintScope, fields are only read, and isPlaybackActive is re-evaluated on
 * each invoke.
 */
internal class PlayerLayoutContent(
    private val recomposeTrigger: a2<Unit>,
    private val constraintScope: m,
    private val onRetry: () -> Unit,
    private val isControlsVisible: Boolean,
    private val hideOverlay: Boolean,
    private val mediaConfig: PlaybackSessionControl,
    private val isPlaybackActive: () -> Boolean,
    private val onEvent: (MviAction) -> Unit,
    private val loadingState: LoadingViewState,
    private val visibilityState: VisibilityViewState,
    private val loadingContent: Function3<*, *, *, *>,
    private val subtitleState: SubtitlesViewState,
    private val errorState: PlayerErrorViewState,
    private val playerViewModel: DisneyMediaPlayerViewState,
    private val contentPosition: Long,
    private val playPauseState: PlayPauseState,
    private val jumpState: JumpButtonsViewState,
    private val timelineState: TimelineViewState,
    private val adsState: AdBreakViewState,
    private val audioState: AudioManagementViewState,
    private val streamPickerState: StreamPickerState,
    private val accessibilityState: AccessibilityText,
    private val seekingState: SeekingViewState,
    private val messageState: MessagingUiState,
    private val featureState: AffiliateLogoViewState,
    private val onBackPressed: () -> Unit,
    private val multiviewState: MultiviewOverlayViewState,
) : (o, Int) -> Unit {

    /**
     * The unchecked casts turn values returned by y() back into the lambda types they were built
     * as.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: o, changed: Int) {
        // Early return: when the low two bits of changed equal 2 and j() returns true, only G()
        // runs. For changed = 6, 6 and 3 = 2, so j() decides; for changed = 7 the result is 3 and
        // the body always runs.
        if ((changed and 3) == 2 && composer.j()) {
            composer.G()
            return
        }

        // Marks the content as changed so the layout is measured again.
        recomposeTrigger.value = Unit
        constraintScope.d()
        composer.O(1500829278)
        // The reference holder returned by c() belongs to this scope.
        constraintScope.c()
        // The five references are drawn in a fixed order. The lambdas below capture surfaceRef and
        // overlayRef, while spacerRef, loadingRef and multiviewRef each reach exactly one m.a
        // call.
        val surfaceRef = constraintScope.b()
        val overlayRef = constraintScope.b()
        val spacerRef = constraintScope.b()
        val loadingRef = constraintScope.b()
        val multiviewRef = constraintScope.b()

        // Unlike the other children, this lambda has no key: it is built only when y() returns
        // o.a.a. It is tied to scope.c rather than to another reference, and sets scope.i to
        // u("wrap").
        var surfaceConstraints = composer.y()
        if (surfaceConstraints == o.a.a) {
            surfaceConstraints = { scope: e ->
                x.a(scope.e, scope.c.d, 0.0f, 6)
                l1.a(scope.d, scope.c.c)
                l1.a(scope.f, scope.c.e)
                scope.i.setValue(scope, e.j[1], u("wrap"))
            }
            composer.r(surfaceConstraints)
        }
        val surfaceBlock = surfaceConstraints as (e) -> Unit
        val fillModifier = k.a
        var surfaceModifier = m.a(fillModifier, surfaceRef, surfaceBlock)
        val alignment = d.a.a
        val surfaceMeasurePolicy = l.d(alignment, false)
        // J() and o() are read before the node starts; their values are applied further down
        // through c0.b and z4.a.
        val surfaceKeyHash = composer.J()
        val surfaceLocals = composer.o()
        surfaceModifier = i.c(composer, surfaceModifier)
        // nodeConstructor and the setter values fetched next from g.a are reused by all four child
        // nodes in this method.
        val nodeConstructor = g.a.b_3
        // If k() returns null, i.b() runs and a NullPointerException ends the call before D(). The
        // same guard precedes every child node.
        if (composer.k() == null) {
            androidx.compose.runtime.i.b()
            throw NullPointerException()
        }
        composer.D()
        // The g() result picks F(nodeConstructor) or p(), and a true g() also forces the c0.b call
        // below.
        if (composer.g()) {
            composer.F(nodeConstructor)
        } else {
            composer.p()
        }
        val setMeasurePolicy = g.a.f_3
        z4.a(composer, surfaceMeasurePolicy, setMeasurePolicy)
        val setLocals = g.a.e_3
        z4.a(composer, surfaceLocals, setLocals)
        val setKeyHash = g.a.i
        // c0.b runs when g() is true or when y() differs from the hash read through J(); otherwise
        // it is skipped.
        if (composer.g() || composer.y() != surfaceKeyHash) {
            c0.b(surfaceKeyHash, composer, surfaceKeyHash, setKeyHash)
        }
        val setModifier = g.a.c_3
        z4.a(composer, surfaceModifier, setModifier)

        // The surface content gets f.a with 1.7777778f on top of fillModifier. The multiview
        // content uses the same factor, but on y1.d(fillModifier, 1.0f).
        val surfaceContentModifier = f.a(fillModifier, 1.7777778f)
        // isPlaybackActive is called on every invoke, so PlayerSurface gets the current result
        // rather than a value fixed at construction.
        val isActive = isPlaybackActive.invoke()
        PlayerSurface(surfaceContentModifier, mediaConfig, isActive, onEvent, composer, 0)
        // s() ends the surface node; each of the four D() calls in this method has one matching
        // s().
        composer.s()

        // Rebuilt when N(surfaceRef) is true or y() returns o.a.a. The lambda ties scope.e, d, f
        // and g to surfaceRef's d, c, e and f.
        val surfaceChangedForLoading = composer.N(surfaceRef)
        var loadingConstraints = composer.y()
        if (surfaceChangedForLoading || loadingConstraints == o.a.a) {
            loadingConstraints = { scope: e ->
                x.a(scope.e, surfaceRef.d, 0.0f, 6)
                l1.a(scope.d, surfaceRef.c)
                l1.a(scope.f, surfaceRef.e)
                x.a(scope.g, surfaceRef.f, 0.0f, 6)
            }
            composer.r(loadingConstraints)
        }
        val loadingBlock = loadingConstraints as (e) -> Unit
        val loadingBoxModifier = m.a(fillModifier, loadingRef, loadingBlock)
        val loadingMeasurePolicy = l.d(alignment, false)
        val loadingKeyHash = composer.J()
        val loadingLocals = composer.o()
        val loadingModifier = i.c(composer, loadingBoxModifier)
        if (composer.k() == null) {
            androidx.compose.runtime.i.b()
            throw NullPointerException()
        }
        composer.D()
        if (composer.g()) {
            composer.F(nodeConstructor)
        } else {
            composer.p()
        }
        z4.a(composer, loadingMeasurePolicy, setMeasurePolicy)
        z4.a(composer, loadingLocals, setLocals)
        if (composer.g() || composer.y() != loadingKeyHash) {
            c0.b(loadingKeyHash, composer, loadingKeyHash, setKeyHash)
        }
        z4.a(composer, loadingModifier, setModifier)

        // The indicator needs isLoading and a false visible. With isLoading=true and visible=false
        // it shows; with isLoading=true and visible=true nothing is drawn, though the loading node
        // itself is still emitted.
        if (loadingState.isLoading && !visibilityState.visible) {
            composer.O(109835283)
            val indicatorModifier = r.a_4.a(fillModifier, d.a.e)
            LoadingIndicatorSlot(loadingContent, indicatorModifier, composer, 0)
        } else {
            // Each branch opens with exactly one O call, so the single I() after the if/else
            // balances either path. The subtitle, error, controls, spacer and multiview branches
            // follow the same pattern.
            composer.O(102599604)
        }
        composer.I()
        composer.s()

        // Same shape as the loading lambda, except that scope.d and scope.f are tied to scope.c.c
        // and scope.c.e instead of surfaceRef, and scope.h and scope.i are set to u("spread").
        val surfaceChangedForOverlay = composer.N(surfaceRef)
        var overlayConstraints = composer.y()
        if (surfaceChangedForOverlay || overlayConstraints == o.a.a) {
            overlayConstraints = { scope: e ->
                x.a(scope.e, surfaceRef.d, 0.0f, 6)
                l1.a(scope.d, scope.c.c)
                l1.a(scope.f, scope.c.e)
                x.a(scope.g, surfaceRef.f, 0.0f, 6)
                scope.h.setValue(scope, e.j[0], u("spread"))
                scope.i.setValue(scope, e.j[1], u("spread"))
            }
            composer.r(overlayConstraints)
        }
        val overlayBlock = overlayConstraints as (e) -> Unit
        val overlayBoxModifier = m.a(fillModifier, overlayRef, overlayBlock)
        val overlayMeasurePolicy = l.d(alignment, false)
        val overlayKeyHash = composer.J()
        val overlayLocals = composer.o()
        val overlayModifier = i.c(composer, overlayBoxModifier)
        if (composer.k() == null) {
            androidx.compose.runtime.i.b()
            throw NullPointerException()
        }
        composer.D()
        if (composer.g()) {
            composer.F(nodeConstructor)
        } else {
            composer.p()
        }
        z4.a(composer, overlayMeasurePolicy, setMeasurePolicy)
        z4.a(composer, overlayLocals, setLocals)
        if (composer.g() || composer.y() != overlayKeyHash) {
            c0.b(overlayKeyHash, composer, overlayKeyHash, setKeyHash)
        }
        z4.a(composer, overlayModifier, setModifier)

        // Subtitles are emitted first inside the overlay node, ahead of the error view or
        // controls.
        if (subtitleState.enabled) {
            composer.O(-298985147)
            val subtitleModifier = y1.c(fillModifier, 1.0f)
            SubtitleContent(subtitleModifier, subtitleState.cueEvent, composer, 6)
        } else {
            composer.O(-306901803)
        }
        composer.I()

        composer.O(-306901803)
        composer.I()

        // The error wins: when hasErrorOccurred is true, PlayerControls is never emitted, whatever
        // isControlsVisible holds.
        if (errorState.hasErrorOccurred) {
            composer.O(-298613333)
            val errorWidthModifier = y1.c(fillModifier, 1.0f)
            val errorModifier = v4.a(errorWidthModifier, "PLAYER_ERROR_TEST_TAG")

            // closeAction sends PlayerIntent.Close through onEvent. It is rebuilt only when
            // N(onEvent) is true or y() returns o.a.a; otherwise the value from y() is used.
            val eventHandlerChanged = composer.N(onEvent)
            var closeAction = composer.y()
            if (eventHandlerChanged || closeAction == o.a.a) {
                closeAction = { onEvent.invoke(PlayerIntent.Close) }
                composer.r(closeAction)
            }
            ErrorView(errorModifier, errorState, closeAction as () -> Unit, composer, 6)
            composer.I()
        } else {
            // The controls need isControlsVisible and a player that is not in multiview; in
            // multiview the overlay carries only subtitles.
            if (isControlsVisible && !playerViewModel.isMultiView) {
                composer.O(-298192787)
                val controlsModifier = y1.c(fillModifier, 1.0f)
                PlayerControls(
                    controlsModifier,
                    playerViewModel,
                    contentPosition,
                    onEvent,
                    playPauseState,
                    jumpState,
                    timelineState,
                    visibilityState,
                    adsState,
                    subtitleState,
                    audioState,
                    streamPickerState,
                    hideOverlay,
                    loadingContent,
                    accessibilityState,
                    seekingState,
                    messageState,
                    featureState,
                    onBackPressed,
                    composer,
                    6,
                    65536,
                )
            } else {
                composer.O(-306901803)
            }
            composer.I()
        }

        // This ends the overlay node, so the spacer below is its sibling, not its child.
        composer.s()

        // The spacer checks only isControlsVisible and hideOverlay, not isMultiView. With
        // isControlsVisible=true, hideOverlay=false and isMultiView=true, PlayerControls is
        // skipped but the spacer is still emitted.
        if (isControlsVisible && !hideOverlay) {
            composer.O(1504506218)
            val spacerHeightModifier = y1.f(fillModifier, Dimens.controlsSpacerHeight)

            // Keyed on overlayRef because scope.e is tied to overlayRef.f; scope.d and scope.f
            // follow scope.c.
            val overlayChanged = composer.N(overlayRef)
            var spacerConstraints = composer.y()
            if (overlayChanged || spacerConstraints == o.a.a) {
                spacerConstraints = { scope: e ->
                    l1.a(scope.d, scope.c.c)
                    l1.a(scope.f, scope.c.e)
                    x.a(scope.e, overlayRef.f, 0.0f, 6)
                }
                composer.r(spacerConstraints)
            }
            val spacerBlock = spacerConstraints as (e) -> Unit
            val spacerModifier = m.a(spacerHeightModifier, spacerRef, spacerBlock)
            // The spacer goes through b2.d with its modifier, not through the D()/s() sequence
            // used by the four other children.
            b2.d(composer, spacerModifier)
        } else {
            composer.O(1494541175)
        }
        composer.I()

        // Matches the overlay lambda, except that scope.d and scope.f are tied to surfaceRef.c and
        // surfaceRef.e instead of scope.c.
        val surfaceChangedForMultiview = composer.N(surfaceRef)
        var multiviewConstraints = composer.y()
        if (surfaceChangedForMultiview || multiviewConstraints == o.a.a) {
            multiviewConstraints = { scope: e ->
                x.a(scope.e, surfaceRef.d, 0.0f, 6)
                l1.a(scope.d, surfaceRef.c)
                l1.a(scope.f, surfaceRef.e)
                x.a(scope.g, surfaceRef.f, 0.0f, 6)
                scope.h.setValue(scope, e.j[0], u("spread"))
                scope.i.setValue(scope, e.j[1], u("spread"))
            }
            composer.r(multiviewConstraints)
        }
        val multiviewBlock = multiviewConstraints as (e) -> Unit
        val multiviewBoxModifier = m.a(fillModifier, multiviewRef, multiviewBlock)
        val multiviewMeasurePolicy = l.d(alignment, false)
        val multiviewKeyHash = composer.J()
        val multiviewLocals = composer.o()
        val multiviewModifier = i.c(composer, multiviewBoxModifier)
        if (composer.k() == null) {
            androidx.compose.runtime.i.b()
            throw NullPointerException()
        }
        composer.D()
        if (composer.g()) {
            composer.F(nodeConstructor)
        } else {
            composer.p()
        }
        z4.a(composer, multiviewMeasurePolicy, setMeasurePolicy)
        z4.a(composer, multiviewLocals, setLocals)
        if (composer.g() || composer.y() != multiviewKeyHash) {
            c0.b(multiviewKeyHash, composer, multiviewKeyHash, setKeyHash)
        }
        z4.a(composer, multiviewModifier, setModifier)

        // Multiview content needs isMultiView and no loading. While isLoading is true this node is
        // emitted empty, and the loading indicator shows instead if visible is false.
        if (playerViewModel.isMultiView && !loadingState.isLoading) {
            composer.O(-707734680)
            val multiviewHeightModifier = y1.d(fillModifier, 1.0f)
            val multiviewContentModifier = f.a(multiviewHeightModifier, 1.7777778f)

            val eventHandlerChanged = composer.N(onEvent)
            var forwardAction = composer.y()
            // forwardAction only relays each MviAction to onEvent, under the same rebuild rule as
            // closeAction.
            if (eventHandlerChanged || forwardAction == o.a.a) {
                forwardAction = { action: MviAction -> onEvent.invoke(action) }
                composer.r(forwardAction)
            }
            Multiview(
                multiviewContentModifier,
                multiviewState,
                featureState,
                subtitleState,
                visibilityState,
                onBackPressed,
                forwardAction as (MviAction) -> Unit,
                composer,
                0,
            )
        } else {
            composer.O(-718514186)
        }
        composer.I()
        // s() ends the multiview node, and the final I() pairs with O(1500829278), so every O and
        // D is matched on each path.
        composer.s()
        composer.I()
    }
}
