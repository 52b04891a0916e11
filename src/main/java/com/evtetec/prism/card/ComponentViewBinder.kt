package com.evtetec.prism.card

import io.reactivex.Observable

/**
 * Interface for a specific atomic Component layout file in a View hierarchy (assigned in the
 * [ComponentLayout] class).
 *
 * Responsible for binding data and processing user input.
 */
fun interface ComponentViewBinder<T : ComponentDetail> {
    /**
     * @return `Observable` subscription that is cleared when [unbind] is invoked
     */
    fun bind(cardData: ComponentData<T>): Observable<ComponentAction>
    /**
     * Delegates to a shared helper so implementers need not override unbind to clear the bind
     * subscription.
     */
    fun unbind() = ComponentBinderUtils.unbind(this)
}
