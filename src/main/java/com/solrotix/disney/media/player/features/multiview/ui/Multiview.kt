/*
 * Composable that draws a box around MultiviewContainerContent and keeps two values across passes:
 * an alpha animatable that starts at 0.0f and a Boolean visibility flag that starts true. Both go
 * to the content, and both also go to MultiviewFadeCoroutine, which runs as an effect keyed by
 * visibilityState. A disposable effect is built from the lifecycle owner and processIntent. Each
 * pass ends by giving MultiviewRestart the same arguments.
 */
package com.solrotix.disney.media.player.features.multiview.ui

import androidx.compose.animation.core.c
import androidx.compose.animation.core.r
import androidx.compose.foundation.lazy.layout.h0
import androidx.compose.material.q1
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.a2
import androidx.compose.runtime.b1
import androidx.compose.runtime.d3
import androidx.compose.runtime.j0
import androidx.compose.runtime.o
import androidx.compose.runtime.t
import androidx.compose.runtime.u2
import androidx.compose.runtime.z0
import androidx.compose.runtime.z4
import androidx.compose.ui.graphics.j1
import androidx.compose.ui.k
import androidx.compose.ui.layout.u0
import androidx.lifecycle.LifecycleOwner
import com.evtetec.mvi.DisposableEffectCallback
import com.solrotix.disney.media.player.features.AffiliateLogoViewState
import com.solrotix.disney.media.player.features.multiview.MultiviewViewState
import com.solrotix.disney.media.player.features.subtitles.SubtitlesViewState
import com.solrotix.disney.media.player.features.visibility.VisibilityState
import com.solrotix.mvi.MviIntent
import kotlinx.coroutines.CoroutineScope

/**
 * Each parameter owns a three-bit slot in dirty, spaced by 3 from bit 1: modifier 2/4, viewState
 * 16/32, up to processIntent 4194304/8388608. The higher value is taken when that parameter's
 * check returns true.
 */
fun Multiview(
    modifier: k?,
    viewState: MultiviewViewState,
    affiliateLogoViewState: AffiliateLogoViewState,
    subtitleState: SubtitlesViewState,
    visibilityState: VisibilityState,
    onHide: Function0<Unit>?,
    processIntent: Function1<MviIntent, Unit>,
    composer: o,
    changed: Int,
) {
    val restartComposer: t = composer.i(-1196907517)
    val dirty = changed or
        (if (restartComposer.N(modifier)) 4 else 2) or
        (if (restartComposer.N(viewState)) 32 else 16) or
        (if (restartComposer.N(affiliateLogoViewState)) 256 else 128) or
        (if (restartComposer.A(subtitleState)) 2048 else 1024) or
        (if (restartComposer.N(visibilityState)) 16384 else 8192) or
        (if (restartComposer.a(false)) 131072 else 65536) or
        (if (restartComposer.A(onHide)) 1048576 else 524288) or
        (if (restartComposer.A(processIntent)) 8388608 else 4194304)
    // Skips only when bit 0 is clear and each slot holds just its lower value, and j() is true.
    // The eight lower values sum to 4793490 (0x492492), which is the mask 0x492493 without bit 0.
    if ((0x492493 and dirty) == 4793490 && restartComposer.j()) {
        restartComposer.G()
    } else {
        val lifecycleOwner = restartComposer.P(androidx.lifecycle.compose.b.a) as LifecycleOwner
        var alphaValue = restartComposer.y()
        val empty = o.a.a
        // When the value read back is the empty sentinel, a new animatable at 0.0f is made and
        // handed to r. Otherwise the object read back is cast and reused.
        if (alphaValue === empty) {
            alphaValue = androidx.compose.animation.core.e.a(0.0f)
            restartComposer.r(alphaValue)
        }
        val alpha = alphaValue as c<Float, r>
        var visibleValue = restartComposer.y()
        // Starts true; MultiviewFadeCoroutine sets it false after a fade-out.
        if (visibleValue === empty) {
            visibleValue = h0.g(true)
            restartComposer.r(visibleValue)
        }
        val isVisibleState = visibleValue as a2<Boolean>
        val measurePolicy: u0 = androidx.compose.foundation.layout.l.d(androidx.compose.ui.d.a.h, false)
        val compositeKeyHash = restartComposer.J()
        val localMap: u2 = restartComposer.S()
        val materializedModifier = androidx.compose.ui.i.c(restartComposer, modifier)
        val nodeFactory = androidx.compose.ui.node.g.a.b_3
        restartComposer.D()
        if (restartComposer.S) {
            restartComposer.F(nodeFactory)
        } else {
            restartComposer.p()
        }
        z4.a(restartComposer, measurePolicy, androidx.compose.ui.node.g.a.f_3)
        z4.a(restartComposer, localMap, androidx.compose.ui.node.g.a.e_3)
        val setCompositeKeyHash = androidx.compose.ui.node.g.a.i
        // The hash is written only when S is true or the value read back differs from
        // compositeKeyHash.
        if (restartComposer.S || restartComposer.y() != compositeKeyHash) {
            androidx.compose.animation.f.b(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
        }
        z4.a(restartComposer, materializedModifier, androidx.compose.ui.node.g.a.c_3)
        val colorLocal: z0 = q1.a_4
        val colorValue = j1.e
        // The content lambda gets the same alpha and visibility objects that the fade coroutine
        // below receives, so both act on one shared state.
        j0.a(
            colorLocal.a(j1(colorValue)),
            androidx.compose.runtime.internal.i.c(
                -878960823,
                MultiviewContainerContent(
                    alpha,
                    processIntent,
                    viewState,
                    subtitleState,
                    affiliateLogoViewState,
                    onHide,
                    isVisibleState,
                ),
                restartComposer,
            ),
            restartComposer,
            56,
        )
        restartComposer.X(true)
        // 0xe000 covers visibilityState's slot (bits 13 to 15), and 16384 is its higher value. If
        // that matches, or A(alpha) is true, or the slot is empty, a new fade block is built.
        val fadeChanged = ((0xe000 and dirty) == 16384) or restartComposer.A(alpha)
        var fadeEffect = restartComposer.y()
        if (fadeChanged || fadeEffect === empty) {
            fadeEffect = MultiviewFadeCoroutine(visibilityState, alpha, isVisibleState)
            restartComposer.r(fadeEffect)
        }
        b1.d(restartComposer, visibilityState, fadeEffect as suspend CoroutineScope.() -> Unit)
        // 0x1c00000 covers processIntent's slot (bits 22 to 24), and 8388608 is its higher value.
        val processIntentChanged = (0x1c00000 and dirty) == 8388608
        val lifecycleChanged = restartComposer.A(lifecycleOwner) or processIntentChanged
        var lifecycleEffect = restartComposer.y()
        if (lifecycleChanged || lifecycleEffect === empty) {
            lifecycleEffect = DisposableEffectCallback(1, lifecycleOwner, processIntent)
            restartComposer.r(lifecycleEffect)
        }
        b1.b(lifecycleOwner, lifecycleEffect as Function1<Any?, DisposableEffectResult>, restartComposer)
    }
    // This runs after either branch. The restart lambda captures the original changed, not dirty.
    val scope: d3? = restartComposer.Z()
    if (scope != null) {
        scope.d = MultiviewRestart(
            modifier,
            viewState,
            affiliateLogoViewState,
            subtitleState,
            visibilityState,
            onHide,
            processIntent,
            changed,
        )
    }
}
