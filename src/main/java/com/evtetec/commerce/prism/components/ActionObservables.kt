/*
 * Turns a component's optional action URL into a stream that holds at most one action.
 */
package com.evtetec.commerce.prism.components

import android.net.Uri

import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData

import io.reactivex.Observable

object ActionObservables {
    @JvmStatic
    fun actionObservable(
        component: ActionComponent,
        data: ComponentData<*>,
    ): Observable<ComponentAction> = component.actionUrl?.let {
        // When actionUrl is null the stream never emits and never completes.
        Observable.just(ComponentAction(Uri.parse(it), data))
    } ?: Observable.never()
}
