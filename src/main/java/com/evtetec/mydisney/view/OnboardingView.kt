/*
 * Renders an onboarding screen as a Compose MVI view: a logo grows and rises from the screen
 * centre, then three buttons slide up and fade in one after another, and taps on them become
 * intents. View builds the logo animation first and passes its current vertical offset into the
 * button animation, so the buttons wait for the logo to finish. Each button's graphicsLayer takes
 * its alpha and translation from those animated values. Clicks are pushed into one shared
 * PublishSubject, which intentSources exposes throttled so only the first tap in each one-second
 * window becomes an intent.
 */
package com.evtetec.mydisney.view

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.evtetec.helper.app.ThemedColorHelper
import com.evtetec.mvi.view.AndroidComposeMviView
import com.evtetec.mydisney.R
import com.evtetec.mydisney.configuration.OnboardingFragmentConfiguration
import com.evtetec.mydisney.viewmodel.OnboardingViewState
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

// Constants.
private const val ANIMATION_DURATION_MS = 650
/**
 * Delay added per button, so the three buttons start 0, 100 and 200 ms after the logo lands and
 * finish at 650, 750 and 850 ms.
 */
private const val STAGGER_MS = 100
/**
 * Start distance in dp below each button's laid-out position; applied as translationY, so it moves
 * the buttons without changing the Column's layout.
 */
private const val OFFSET_HIDDEN = 300
/**
 * Logo target offset in dp, negative meaning upward from the centre; rememberButtonsAnimationState
 * compares against this exact value, so changing it moves the gate too.
 */
private const val LOGO_FINAL_TOP_POSITION = -100

/**
 * Both colours are resolved once from colorHelper when the instance is built and stay fixed for
 * its lifetime.
 */
class OnboardingView(
    private val fragmentConfiguration: OnboardingFragmentConfiguration,
    exceptionHandler: (Throwable) -> Unit,
    colorHelper: ThemedColorHelper,
    onboardingViewState: OnboardingViewState
) : AndroidComposeMviView<OnboardingIntent, OnboardingViewState>(onboardingViewState, exceptionHandler) {

    /**
     * Passes content through unchanged, with no wrapping theme.
     */
    override val theme: @Composable (@Composable () -> Unit) -> Unit = { content ->
        content()
    }

    private val backgroundColor = Color(colorHelper.colorInt(R.color.onboarding_background))
    private val buttonSpecialColor = Color(colorHelper.colorInt(R.color.button_specific))

    /**
     * Shared sink for all three button callbacks; a PublishSubject does not replay, so clicks
     * emitted before a subscriber attaches are lost.
     */
    private val clickIntents: PublishSubject<OnboardingIntent> = PublishSubject.create()

    /**
     * throttleFirst passes the first click and drops all others for 1000 ms: taps at 0, 400 and
     * 1100 ms yield intents at 0 and 1100 ms only.
     */
    override fun intentSources(): List<Observable<out OnboardingIntent>> = listOf(clickIntents.throttleFirst(1000, TimeUnit.MILLISECONDS))

    /**
     * One condition drives all six animated values, so the buttons show and hide together and
     * differ only by their delay.
     */
    @Composable
    fun rememberButtonsAnimationState(iconOffsetY: Dp): OnboardingButtonsAnimationStates {


        // The buttons only start appearing once the logo has landed exactly on
        // LOGO_FINAL_TOP_POSITION (-100.dp), the target in rememberOnboardingIconAnimationState.
        // Mid-animation offsets such as -57.dp keep them hidden.
        val signUpOffset = createOffsetValue(visible = iconOffsetY == LOGO_FINAL_TOP_POSITION.dp)
        val signUpAlpha = createAlphaValue(visible = iconOffsetY == LOGO_FINAL_TOP_POSITION.dp)

        val signInOffset = createOffsetValue(visible = iconOffsetY == LOGO_FINAL_TOP_POSITION.dp, delay = STAGGER_MS)
        val signInAlpha = createAlphaValue(visible = iconOffsetY == LOGO_FINAL_TOP_POSITION.dp, delay = STAGGER_MS)
        // The third button waits 2 * 100 = 200 ms before starting.
        val signUpLaterOffset = createOffsetValue(visible = iconOffsetY == LOGO_FINAL_TOP_POSITION.dp, delay = 2 * STAGGER_MS)
        val signUpLaterAlpha = createAlphaValue(visible = iconOffsetY == LOGO_FINAL_TOP_POSITION.dp, delay = 2 * STAGGER_MS)

        // Reading .value here subscribes the enclosing composition to every animation frame, so
        // View recomposes as the buttons move.
        return OnboardingButtonsAnimationStates(
            signUpOffset.value,
            signUpAlpha.value,
            signInOffset.value,
            signInAlpha.value,
            signUpLaterOffset.value,
            signUpLaterAlpha.value
        )
    }

    /**
     * Fades 0 to 1 when visible and back to 0 when not, over 650 ms after the given delay.
     */
    @Composable
    private fun createAlphaValue(visible: Boolean, delay: Int = 0): State<Float> = animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        animationSpec = tween(ANIMATION_DURATION_MS, delayMillis = delay)
    )

    /**
     * Moves from 300.dp to 0.dp when visible and back to 300.dp when hidden, with the same timing
     * as the alpha.
     */
    @Composable
    private fun createOffsetValue(visible: Boolean, delay: Int = 0): State<Dp> = animateDpAsState(
        targetValue = if (visible) 0.dp else OFFSET_HIDDEN.dp,
        animationSpec = tween(ANIMATION_DURATION_MS, delayMillis = delay),
        label = "signUpOffset"
    )

    /**
     * On the first frame the flag is false, so the logo sits at 140 dp with 0 dp offset; once the
     * effect flips it, both animate to 240 dp and -100 dp over 650 ms.
     */
    @Composable
    fun rememberOnboardingIconAnimationState(): OnboardingIconAnimationState {
        var animatingIcon by remember { mutableStateOf(false) }
        // Keyed on Unit, so it runs once per entry into composition; setting the flag after the
        // first frame is what makes the values animate instead of starting at their end values.
        LaunchedEffect(Unit) {
            animatingIcon = true
        }

        val iconSizeFraction by androidx.compose.animation.core.animateDpAsState(
            targetValue = if (animatingIcon) 240.dp else 140.dp,
            animationSpec = tween(ANIMATION_DURATION_MS),
            label = "logo-size"
        )

        val iconOffsetY by animateDpAsState(
            targetValue = if (animatingIcon) LOGO_FINAL_TOP_POSITION.dp else 0.dp,
            animationSpec = tween(ANIMATION_DURATION_MS),
            label = "logo-offset"
        )

        // Both fields hold the current animated dp values, which change on every frame of the
        // animation.
        return OnboardingIconAnimationState(iconSizeFraction, iconOffsetY)
    }


    @Composable
    override fun View(viewState: OnboardingViewState) {

        // Built before the buttons because its offset is the input that gates them.
        val iconAnimationState: OnboardingIconAnimationState = rememberOnboardingIconAnimationState()

        val buttonsAnimationStates: OnboardingButtonsAnimationStates =
            rememberButtonsAnimationState(iconAnimationState.iconOffsetY)

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
                .zIndex(0f)
                .pointerInput(Unit) {
                    // Consumes taps so they don't reach the content below
                    detectTapGestures { /* no-op */ }
                }
        ) {

            Image(
                painter = painterResource(fragmentConfiguration.logo),
                contentDescription = "Logo",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(iconAnimationState.iconSize)
                    .offset {
                        // Converted during layout; at density 2, -100.dp becomes -200 px, lifting
                        // the centred logo.
                        val iconOffsetPx =
                            iconAnimationState.iconOffsetY.roundToPx()
                        IntOffset(0, iconOffsetPx)
                    }
            )

            // Buttons stack from the bottom with 14 dp gaps, inside 30 dp side padding and 20 dp
            // vertical padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 30.dp, vertical = 20.dp)
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // graphicsLayer applies alpha and translation only at draw time, so hidden buttons
                // still hold their slots in the Column.
                SignUpButton(
                    Modifier.graphicsLayer {
                        applySignUpButtonLayer(buttonsAnimationStates)
                    },
                    fragmentConfiguration.registerButtonText,
                    buttonSpecialColor,
                    backgroundColor,
                    ::onRegisterClick
                )

                LogInButton(
                    Modifier.graphicsLayer {
                        applyLogInButtonLayer(buttonsAnimationStates)
                    },
                    fragmentConfiguration.logInButtonText,
                    backgroundColor,
                    buttonSpecialColor,
                    ::onLoginClick
                )

                SignUpLaterButton(
                    Modifier.graphicsLayer {
                        applySignUpLaterButtonLayer(buttonsAnimationStates)
                    },
                    fragmentConfiguration.registerLaterButtonText,
                    buttonSpecialColor,
                    ::onRegisterLaterClick
                )
            }
        }
    }

    /**
     * Copies the first button's alpha and offset onto the layer, converting dp to px with the
     * layer's density.
     */
    private fun GraphicsLayerScope.applySignUpButtonLayer(statesStates: OnboardingButtonsAnimationStates) {
        //Animate Opacity
        alpha = statesStates.signUpButtonAlpha

        //Animate Offset
        translationY = statesStates.signUpButtonOffset.toPx()
    }

    /**
     * Emits the registration intent; subscribers receive it only if no click has passed the
     * throttle in the last second.
     */
    private fun onRegisterClick() {
        clickIntents.onNext(OnboardingIntent.Registration)
    }

    /**
     * Same as the sign-up layer, but reads the second button's values, which lag by 100 ms.
     */
    private fun GraphicsLayerScope.applyLogInButtonLayer(statesStates: OnboardingButtonsAnimationStates) {
        //Animate Opacity
        alpha = statesStates.logInButtonAlpha

        //Animate Offset
        translationY = statesStates.logInButtonOffset.toPx()
    }

    /**
     * Shares the throttle with the other buttons, so a login tap right after a register tap is
     * dropped.
     */
    private fun onLoginClick() {
        clickIntents.onNext(OnboardingIntent.Login)
    }

    /**
     * Reads the third button's values, which lag the first by 200 ms.
     */
    private fun GraphicsLayerScope.applySignUpLaterButtonLayer(statesStates: OnboardingButtonsAnimationStates) {
        //Animate Opacity
        alpha = statesStates.signUpLaterButtonAlpha

        //Animate Offset
        translationY = statesStates.signUpLaterButtonOffset.toPx()
    }

    /**
     * Emits the register-later intent through the same throttled subject.
     */
    private fun onRegisterLaterClick() {
        clickIntents.onNext(OnboardingIntent.RegisterLater)
    }
}
