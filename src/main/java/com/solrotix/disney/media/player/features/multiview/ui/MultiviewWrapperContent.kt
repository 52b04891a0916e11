/*
 * Builds the multiview wrapper box, tagged "MULTIVIEW_WRAPPER" and given a click callback with a
 * remembered interaction source. Inside it places MultiviewLayout, and then PlayerControls drawn
 * with the alpha value while that value is above zero. Every callback handed down wraps the same
 * processIntent. Alpha is only read here, never animated, so the layout and the controls follow
 * whatever drives it elsewhere.
 */
package com.solrotix.disney.media.player.features.multiview.ui

import androidx.compose.animation.core.c
import androidx.compose.foundation.layout.i1
import androidx.compose.foundation.layout.y1
import androidx.compose.foundation.r0
import androidx.compose.runtime.o
import androidx.compose.runtime.u2
import androidx.compose.runtime.z4
import androidx.compose.ui.layout.u0
import androidx.compose.ui.platform.v4
import com.evtetec.commerce.container.viewmodel.CallbackHandler
import com.evtetec.dmp.media3.CallbackAction
import com.solrotix.disney.media.player.features.AffiliateLogoViewState
import com.solrotix.disney.media.player.features.multiview.MultiviewViewState
import com.solrotix.disney.media.player.features.subtitles.SubtitlesViewState
import com.solrotix.disney.media.player.ui.components.playercontrols.PlayerControls
import com.solrotix.mvi.MviIntent

class MultiviewWrapperContent(
    @JvmField val processIntent: Function1<MviIntent, Unit>,
    @JvmField val viewState: MultiviewViewState,
    @JvmField val alpha: c<Float, androidx.compose.animation.core.r>,
    @JvmField val subtitleState: SubtitlesViewState,
    @JvmField val affiliateLogoViewState: AffiliateLogoViewState,
    @JvmField val onClick: Function0<Unit>?,
) : Function2<o, Int, Unit> {
    override fun invoke(
        composer0: o,
        changed: Int,
    ) {
        // (changed and 3) == 2 means bit 1 is set and bit 0 is clear; if j() is also true, only
        // G() runs.
        if ((changed and 3) == 2 && composer0.j()) {
            composer0.G()
        } else {
            val modifierCompanion = androidx.compose.ui.k.a.a
            val wrapperModifier = y1.c(v4.a(modifierCompanion, "MULTIVIEW_WRAPPER"), 1.0f)
            // Created once, on the pass that finds the empty sentinel, and reused after that.
            var interactionSource = composer0.y()
            val empty = o.a.a
            if (interactionSource === empty) {
                interactionSource = androidx.compose.foundation.interaction.l()
                composer0.r(interactionSource)
            }
            val processIntent = this.processIntent
            // Each callback follows one pattern. It is rebuilt when the check on processIntent is
            // true or its slot holds the empty sentinel; otherwise the stored object is cast and
            // reused.
            val wrapperClickChanged = composer0.N(processIntent)
            var wrapperClick = composer0.y()
            if (wrapperClickChanged || wrapperClick === empty) {
                wrapperClick = CallbackAction(processIntent, 2)
                composer0.r(wrapperClick)
            }
            val boxModifier = i1.f(
                r0.a(
                    wrapperModifier,
                    interactionSource as androidx.compose.foundation.interaction.k,
                    null,
                    false,
                    null,
                    wrapperClick as Function0<Unit>,
                    28,
                ),
                1,
            )
            val measurePolicy: u0 = androidx.compose.foundation.layout.l.d(androidx.compose.ui.d.a.a, false)
            val compositeKeyHash = composer0.J()
            val localMap: u2 = composer0.o()
            val materializedModifier = androidx.compose.ui.i.c(composer0, boxModifier)
            val nodeFactory = androidx.compose.ui.node.g.a.b_3
            // When k() returns null, i.b() runs and a NullPointerException ends this pass, so the
            // node setup below needs k() to be non-null.
            if (composer0.k() == null) {
                androidx.compose.runtime.i.b()
                throw NullPointerException()
            }
            composer0.D()
            if (composer0.g()) {
                composer0.F(nodeFactory)
            } else {
                composer0.p()
            }
            z4.a(composer0, measurePolicy, androidx.compose.ui.node.g.a.f_3)
            z4.a(composer0, localMap, androidx.compose.ui.node.g.a.e_3)
            val setCompositeKeyHash = androidx.compose.ui.node.g.a.i
            if (composer0.g() || composer0.y() != compositeKeyHash) {
                androidx.compose.animation.c0.b(compositeKeyHash, composer0, compositeKeyHash, setCompositeKeyHash)
            }
            z4.a(composer0, materializedModifier, androidx.compose.ui.node.g.a.c_3)
            val alpha = this.alpha
            // alphaValue is read once and passed to MultiviewLayout as a number, while the test
            // and the controls modifier below each call alpha.d() again.
            val alphaValue = alpha.d()
            val layoutActionChanged = composer0.N(processIntent)
            var layoutAction = composer0.y()
            if (layoutActionChanged || layoutAction === empty) {
                layoutAction = coil.compose.g(processIntent, 3)
                composer0.r(layoutAction)
            }
            val layoutActionFunction = layoutAction as Function0<Unit>
            val layoutIntentChanged = composer0.N(processIntent)
            var layoutIntentHandler = composer0.y()
            if (layoutIntentChanged || layoutIntentHandler === empty) {
                // With selector 0 the adapter casts its argument to MviIntent and calls
                // processIntent, so MultiviewLayout's intents reach processIntent unchanged.
                layoutIntentHandler = MultiviewCallbackAdapter(processIntent, 0)
                composer0.r(layoutIntentHandler)
            }
            val layoutIntentFunction = layoutIntentHandler as Function1<MviIntent, Unit>
            MultiviewLayout(viewState, alphaValue, layoutActionFunction, layoutIntentFunction, composer0, 0)
            // The player controls are only composed while the overlay is at least partly visible.
            if (alpha.d() > 0.0f) {
                // The two branches call O with distinct keys, -207379295 here and -211309909 in
                // the else branch, and both reach I() and s() afterward.
                composer0.O(-207379295)
                // The controls get the alpha read at this point, so they fade with the wrapper.
                val controlsModifier = androidx.compose.ui.draw.a.b(modifierCompanion, alpha.d())
                val controlsIntentChanged = composer0.N(processIntent)
                var controlsIntentHandler = composer0.y()
                if (controlsIntentChanged || controlsIntentHandler === empty) {
                    controlsIntentHandler = CallbackHandler(processIntent, 1)
                    composer0.r(controlsIntentHandler)
                }
                val controlsIntentFunction = controlsIntentHandler as Function1<*, *>
                val firstActionChanged = composer0.N(processIntent)
                var firstAction = composer0.y()
                if (firstActionChanged || firstAction === empty) {
                    firstAction = androidx.compose.foundation.text.input.internal.p(processIntent, 2)
                    composer0.r(firstAction)
                }
                val firstActionFunction = firstAction as Function0<Unit>
                val secondActionChanged = composer0.N(processIntent)
                var secondAction = composer0.y()
                if (secondActionChanged || secondAction === empty) {
                    secondAction = androidx.compose.foundation.text.input.internal.q(processIntent, 5)
                    composer0.r(secondAction)
                }
                val secondActionFunction = secondAction as Function0<Unit>
                // The controls receive the intent handler, the two processIntent actions, the
                // subtitle and affiliate logo states, the value true and the wrapper's onClick,
                // which may be null.
                PlayerControls(
                    controlsModifier,
                    null,
                    false,
                    false,
                    null,
                    controlsIntentFunction,
                    null,
                    firstActionFunction,
                    null,
                    subtitleState,
                    null,
                    affiliateLogoViewState,
                    secondActionFunction,
                    true,
                    null,
                    onClick,
                    composer0,
                    0,
                    24576,
                    35678,
                )
            } else {
                composer0.O(-211309909)
            }
            composer0.I()
            composer0.s()
        }
    }
}
