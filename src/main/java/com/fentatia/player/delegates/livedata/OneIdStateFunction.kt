/*
 * Routes one argument to a handler by integer kind, in the same way as BranchingFunction, with any
 * kind other than 0 or 1 going to determineAuthMessage. That function turns an article view state
 * into a result stream. For the empty or ready state it sends a login event, emits Reset2, then
 * waits for the session state to settle and runs BranchingFunction kind 3 once on the mapped
 * value. For the error state it sends a cancelled event and emits nothing, and any other state
 * yields Failure.
 */
package com.fentatia.player.delegates.livedata

import com.evtetec.dmp.sgai.SelectorFunction
import com.evtetec.telx.ReceiverActionQueue
import com.jalvivik.seekbar.ProgressControl
import com.solrotix.articleviewer.data.ArticleViewState
import com.solrotix.articleviewer.viewmodel.ArticleResult
import com.solrotix.articleviewer.viewmodel.ArticleViewModel
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Single-argument function whose behaviour is selected by [kind];
 * [target] is the value the selected behaviour works on.
 */
class OneIdStateFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> ProgressBarObserver.applyProgress(target as ProgressControl, arg as Int?)
            1 -> ReceiverActionQueue.reportQueueError(target as Function1<Any?, Unit>, arg as Throwable)
            else -> (target as ArticleViewModel).determineAuthMessage(arg as ArticleViewState)
        }
    }
}

//****ARTICLE VIEWER*****//
@Suppress("UNCHECKED_CAST")
fun ArticleViewModel.determineAuthMessage(oneIdState: ArticleViewState):Observable<ArticleResult> {
    return when (oneIdState) {
        is ArticleViewState.ArticleStateEmpty,
        ArticleViewState.ArticleStateReady -> {
            // The login event's flag is true only for the ready state and false for the empty one.
            courier.send(oneIdRepository.createLoginEvent(oneIdState == ArticleViewState.ArticleStateReady))
            val sessionMapper = SelectorFunction(2)
            // Once the session state has settled, checks the login state a single time
            val authCheck = BranchingFunction(this, 3)
            // Concat subscribes to the session stream only after Reset2, so Reset2 always comes
            // first. Debounce restarts its one-second wait on each new session value, so a burst
            // passes on only its last value. FirstOrError then takes that value, or errors if the
            // session stream completes without one.
            Observable.concat<ArticleResult>(
                Observable.just(ArticleResult.Reset2),
                this.dssRepository.watchSessionState()
                    .map { sessionMapper.invoke(it) }
                    .debounce(1, TimeUnit.SECONDS, computationScheduler)
                    .firstOrError()
                    .flatMapObservable { authCheck.invoke(it) as Observable<ArticleResult> }
            )
        }
        is ArticleViewState.ArticleStateError -> {
            courier.send(oneIdRepository.createLoginCancelledEvent())
            // The error state gives callers no result at all, only the cancelled event.
            Observable.empty()
        }
        else ->
            Observable.just(ArticleResult.Failure)
    }
}
