/*
 * Routes a value by caseIndex to a controls delegate, to a browser engine's item list, or into a
 * cohorts repository's subject. The last two cases return Unit after their side effect.
 */
package com.fentatia.player.delegates

import com.fentatia.player.ControlVisibilityAction
import com.solrotix.fantasy.activity.browser.view.BrowserEngine
import com.solrotix.fantasy.videos.FantasyCohortsRepository
import kotlin.Unit
import kotlin.jvm.functions.Function1

class ListUpdateFunction(@JvmField val owner: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> ControlsViewDelegate.onControlVisibilityAction(owner as ControlsViewDelegate, p1 as ControlVisibilityAction)
            1 -> {
                val engine = owner as BrowserEngine
                val list = p1 as List<*>
                engine.updateItems(list)
                Unit
            }
            else -> {
                (owner as FantasyCohortsRepository).cohortsSubject.onNext(p1 as List<String?>?)
                Unit
            }
        }
    }
}
