/*
 * Turns app bar offset callbacks into a stream of collapse and expand events for subscribers of
 * appBarOffsetEvents. A collapse is emitted each time the offset magnitude equals the total scroll
 * range. An expand is emitted only once after each collapse, and the collapsed flag tracks this.
 */
package com.evtetec.ui.widgets.toolbar

import androidx.media3.session.n0
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Listens to App Bar scroll events and exposes them as an observable
 */
class OffsetChangedListener : AppBarLayout.OnOffsetChangedListener {

    private val toolbarIntentSubject: PublishSubject<CollapsingToolBarEvent> = n0.b()

    fun appBarOffsetEvents(): Observable<CollapsingToolBarEvent> = toolbarIntentSubject

    /**
     * Starts true, so the first offset that is not fully collapsed emits ToolbarExpanded.
     */
    private var collapsed: Boolean = true

    @Suppress("UsePropertyAccessSyntax")
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // With a scroll range of 200, an offset of -200 counts as collapsed. A null layout never
        // matches, because the safe call yields null.
        if (appBarLayout?.totalScrollRange == Math.abs(verticalOffset)) {
            toolbarIntentSubject.onNext(CollapsingToolBarEvent.ToolbarCollapsed)
            collapsed = true
        } else if(collapsed) {
            toolbarIntentSubject.onNext(CollapsingToolBarEvent.ToolbarExpanded)
            collapsed = false
        }
    }
}
