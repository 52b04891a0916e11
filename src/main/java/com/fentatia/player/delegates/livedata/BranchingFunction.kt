/*
 * Routes one argument to one of four handlers chosen by an integer kind, casting the stored target
 * and the argument to the types that handler needs. Kinds 0 to 2 go to the view, filter and
 * action-queue helpers. Kind 3 and any other unmatched value go to mapOneIdOpened, which sends a
 * purchase flow event through the courier and then completes without emitting a result.
 */
package com.fentatia.player.delegates.livedata

import android.view.View
import com.evtetec.commerce.prism.components.CommerceComponentDetail
import com.evtetec.commerce.screen.viewmodel.applyGroupedFilter
import com.evtetec.telx.ReceiverActionQueue
import com.solrotix.articleviewer.data.AuthState
import com.solrotix.articleviewer.viewmodel.ArticleResult
import com.solrotix.articleviewer.viewmodel.ArticleViewModel
import io.reactivex.Observable

/**
 * Single-argument function whose behaviour is selected by [kind];
 * [target] is the value the selected behaviour works on.
 */
class BranchingFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // A target or argument whose type does not match the chosen kind throws ClassCastException
        // at the cast; it is not skipped.
        return when (kind) {
            0 -> IsVisibleViewObserver.applyVisibility(target as View, arg as Boolean)
            1 -> applyGroupedFilter(target as String, arg as CommerceComponentDetail)
            2 -> {
                val callback = target as Function1<Any?, Unit>
                ReceiverActionQueue.runActionSafely(arg as Function0<Unit>, callback)
            }
            else -> (target as ArticleViewModel).mapOneIdOpened(arg as AuthState)
        }
    }
}

//****ARTICLE VIEWER*****//
fun ArticleViewModel.mapOneIdOpened(authAction: AuthState): Observable<ArticleResult> {
    courier.send(dssRepository.purchaseFlowEvent(dssRepository.isLoggedIn))
    // Because the stream is empty, this step adds no result when used inside concat and completes
    // at once.
    return Observable.empty()
}
