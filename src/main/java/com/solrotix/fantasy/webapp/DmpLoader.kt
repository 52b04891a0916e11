package com.solrotix.fantasy.webapp

import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener
import com.solrotix.fantasy.lm.football.R

/**
 * The state of the DMP loader: its Lottie animation once it has been read, null until then.
 */
class DmpLoaderState internal constructor() {
    var composition: LottieComposition? by mutableStateOf(null)
        internal set
}

/**
 * Reads the loader animation from the app's raw resources once per composition of the caller and
 * keeps it across recompositions.
 */
@Composable
fun rememberDmpLoaderState(): DmpLoaderState {
    val context = LocalContext.current
    val state = remember { DmpLoaderState() }
    DisposableEffect(context) {
        val task = LottieCompositionFactory.fromRawRes(context, R.raw.fantasy_dmp_loader)
        val listener = LottieListener<LottieComposition> { state.composition = it }
        task.addListener(listener)
        onDispose { task.removeListener(listener) }
    }
    return state
}

/**
 * The looping loader animation. sizeLimit caps its width and height in pixels (Int.MAX_VALUE sets
 * no cap); nothing is drawn until the state holds the animation.
 */
@Composable
fun DmpLoader(state: DmpLoaderState, modifier: Modifier, sizeLimit: Int) {
    val composition = state.composition
    AndroidView(
        factory = { context ->
            LottieAnimationView(context).apply {
                repeatCount = LottieDrawable.INFINITE
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.FIT_CENTER
                maxWidth = sizeLimit
                maxHeight = sizeLimit
            }
        },
        modifier = modifier,
        update = { view ->
            if (composition != null && view.composition != composition) {
                view.setComposition(composition)
                view.playAnimation()
            }
        },
    )
}
