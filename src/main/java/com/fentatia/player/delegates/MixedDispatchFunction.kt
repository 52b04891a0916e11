/*
 * Dispatches by caseIndex to four handlers. For any other index, it instead tests whether an Int
 * lies within an IntRange held as owner.
 */
package com.fentatia.player.delegates

import com.fentatia.player.PlaylistType
import com.braze.BrazeUser
import com.braze.enums.Gender
import com.braze.ui.UserJavascriptInterfaceBase
import com.evtetec.commerce.prism.components.binder.legacy.LegacyButtonComponentBinder
import com.evtetec.dmp.sgai.SGAIPlugin
import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.prism.card.ComponentData
import kotlin.Unit
import kotlin.jvm.functions.Function1

class MixedDispatchFunction(@JvmField val owner: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> LiveWindowEdgeDelegate.isPlaylistTypeChanged(owner as LiveWindowEdgeDelegate, p1 as PlaylistType)
            1 -> UserJavascriptInterfaceBase.C(owner as Gender, p1 as BrazeUser)
            2 -> LegacyButtonComponentBinder.createButtonObservable(owner as ComponentData, p1 as Unit)
            3 -> SGAIPlugin.onAssetSession(owner as SGAIPlugin, p1 as AssetSession)
            else -> {
                val range = owner as IntRange
                val value = p1 as Int
                val first = range.first
                val last = range.last
                // Both bounds are inclusive. For 1..5, the values 1 and 5 give true and 6 gives
                // false. An empty range such as 5..1 gives false for every value, because no
                // number is both at least 5 and at most 1.
                first <= value && value <= last
            }
        }
    }
}
