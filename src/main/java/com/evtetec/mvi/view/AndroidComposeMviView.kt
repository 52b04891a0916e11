package com.evtetec.mvi.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rxjava2.subscribeAsState
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviViewState
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/** An [AndroidMviView] implementation using Jetpack Compose to render [ViewState]s. */
abstract class AndroidComposeMviView<Intent : MviIntent, ViewState : MviViewState>(
    private val initialViewState: ViewState,
    exceptionHandler: (Throwable) -> Unit
) : AndroidMviView<Intent, ViewState>(exceptionHandler) {

    /** A reactive stream of view states to pass on to the View. */
    private val viewStates = BehaviorSubject.create<ViewState>()

    /**
     * The theme to apply to this view.  Receives the [View], passed in as a Lambda
     * argument, and wraps it in the theme of the individual view.
     */
    abstract val theme: @Composable (View: @Composable () -> Unit) -> Unit

    /**
     * Composable Function that renders the [ViewState] on the Screen.
     * This method is called every time a new [ViewState] is rendered.
     *
     * @param viewState the most recent [MviViewState] object.
     */
    @Composable
    abstract fun View(viewState: ViewState)

    /** Main content for this UI.  Wraps the [View] in the [theme]. */
    val View: @Composable () -> Unit = {
        theme {
            // Shows initialViewState until the subject emits; after that, BehaviorSubject replays
            // the latest state to each new subscription, so a re-entered composition resumes from
            // the last rendered state.
            val state = viewStates.subscribeAsState(initial = initialViewState).value
            View(viewState = state)
        }
    }

    /** Main function for this UI. */
    @Composable
    fun View() {
        // Invokes the lambda property, not the abstract View(viewState) overload.
        View.invoke()
    }

    /** Passes the current [ViewState] to the next [View] after it is rendered. */
    override fun render(viewState: ViewState) {
        // States sent before the composable subscribes are not lost; the subject keeps the latest
        // one.
        viewStates.onNext(viewState)
    }

    /** Don't automatically send any intents other than what explicitly comes out of [addIntentSource]. */
    override fun intentSources(): List<Observable<out Intent>> = emptyList()
}
