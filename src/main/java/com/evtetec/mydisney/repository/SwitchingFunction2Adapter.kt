/*
 * Implements a two-argument function whose behaviour is fixed by an integer given at construction.
 * With 0 it casts its arguments to a OneIdSession and an IdentityEvent and returns
 * OnboardingIdentityProvider.pairSessionAndEvent's result. With any other value it treats them as
 * a Composer and an int, runs the layout code around PlayerControls with hard-coded player states,
 * and returns Unit.
 */
package com.evtetec.mydisney.repository

import androidx.compose.animation.c0
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.l
import androidx.compose.runtime.Composer
import androidx.compose.runtime.z4
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.g
import com.evtetec.commerce.screen.injection.SwitchingFunction1Adapter
import com.evtetec.identity.core.IdentityEvent
import com.evtetec.mydisney.OneIdSession
import com.solrotix.disney.media.player.features.ads.AdsState
import com.solrotix.disney.media.player.features.jump.JumpState
import com.solrotix.disney.media.player.features.playpause.PlayPauseState
import com.solrotix.disney.media.player.features.seeking.SeekingState
import com.solrotix.disney.media.player.features.timeline.TimelineState
import com.solrotix.disney.media.player.features.visibility.VisibilityState
import com.solrotix.disney.media.player.ui.components.playercontrols.PlayerControlsKt
import com.solrotix.disney.media.player.ui.components.playercontrols.models.ControlButtons
import com.solrotix.disney.media.player.ui.components.playercontrols.models.ControlButtonsDefaults
import com.solrotix.disney.media.player.ui.components.playercontrols.models.PlayerControlsDefaults
import com.solrotix.disney.media.player.ui.utils.DeviceSizeUtils
import com.solrotix.disney.media.player.viewmodel.PlayerControlsViewState

/**
 * switching_field never changes after construction; only 0 has its own branch, so 1, 2 or -1 all
 * take the controls path.
 */
class SwitchingFunction2Adapter(@JvmField val switching_field: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (switching_field) {
            // Both casts throw ClassCastException when the arguments have other types.
            0 -> OnboardingIdentityProvider.pairSessionAndEvent(first as OneIdSession, second as IdentityEvent)
            else -> {
                val composer = first as Composer
                // Only when the low two bits of second equal 2 and composer.j() is true is G() the
                // sole call; e.g. second = 6 gives 6 and 3 = 2, while second = 3 gives 3 and
                // always builds the controls.
                if (((second as Int) and 3) == 2 && composer.j()) {
                    composer.G()
                } else {
                    // Box layout holding the player controls
                    val measurePolicy = l.d(
                        DeviceSizeUtils.selectAlignment(Alignment.a.b, Alignment.a.e, composer) as Alignment,
                        false
                    )
                    val compositeKeyHash = composer.J()
                    val localMap = composer.o()
                    val modifier = Modifier.a.a
                    val materializedModifier = androidx.compose.ui.i.c(composer, modifier)
                    val nodeFactory = g.a.b_3
                    if (composer.k() == null) {
                        androidx.compose.runtime.i.b()
                    }
                    composer.D()
                    if (composer.g()) {
                        composer.F(nodeFactory)
                    } else {
                        composer.p()
                    }
                    // The measure policy, local map and materialized modifier each go to z4.a
                    // under a different g.a key, with the modifier passed last, after the hash
                    // step.
                    z4.a(composer, measurePolicy, g.a.f_3)
                    z4.a(composer, localMap, g.a.e_3)
                    val setCompositeKeyHash = g.a.i
                    // c0.b receives the hash only when composer.g() is true or composer.y()
                    // returns something other than the hash read earlier.
                    if (composer.g() || composer.y() != compositeKeyHash) {
                        c0.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    z4.a(composer, materializedModifier, g.a.c_3)
                    // 16:9 aspect ratio unless the device fills the screen
                    val controlsModifier = if (!DeviceSizeUtils.shouldFillScreen(composer)) f.a(modifier, 1.7777778f) else modifier
                    val layout = PlayerControlsDefaults.defaultLayout
                    val buttons = ControlButtons.copyWith(ControlButtonsDefaults.DEFAULT,
                            true, false, true, true, false, false, false, null, 242)
                    val controlsState = PlayerControlsViewState(layout, buttons, 1997)
                    // y() is compared by identity with the Composer.a.a marker; on a match a new
                    // SwitchingFunction1Adapter(2) is built and passed to r, otherwise the object
                    // y() returned becomes the action handler.
                    var onAction = composer.y()
                    if (onAction === Composer.a.a) {
                        onAction = SwitchingFunction1Adapter(2)
                        composer.r(onAction)
                    }
                    // The cast checks only that onAction is a Function1; its parameter types stay
                    // unchecked, so a mismatch surfaces only when the handler is called.
                    @Suppress("UNCHECKED_CAST")
                    PlayerControlsKt.PlayerControls(controlsModifier, controlsState, 0L, onAction as Function1<Any?, Any?>,
                            PlayPauseState.PLAY, JumpState(60), TimelineState(61), VisibilityState(true),
                            AdsState("10", "l", true, true), null, null, null, false, null, null,
                            SeekingState(true), null, null, null, composer, 199680, 4062228)
                    composer.s()
                }
                // Every non-zero switching_field returns Unit, whether or not the controls were
                // built.
                Unit
            }
        }
    }
}
