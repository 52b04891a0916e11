/*
 * Serves as a listener event that delivers a CueGroup, as a one- or two-argument mapper, and as a
 * search view callback. The two-argument form ignores kind and builds a Pair, while the
 * one-argument form branches on kind.
 */
package androidx.media3.exoplayer

import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import kotlin.Pair

class o1(
    val target: Any,
    // Selects the branch taken by apply.
    val kind: Int,
) : ListenerSet.Event<Any>, io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.BiFunction<Any, Any, Any>, androidx.appcompat.widget.SearchView.l {
    // Clears the search text and refreshes the list.
    override fun a() = with(target as com.lansano.otpublishers.headless.UI.fragment.k1) {
        (b_3.value as com.lansano.otpublishers.headless.UI.viewmodel.b).let { vm ->
            vm.i = ""
            // Runs only after i has been reassigned on the same view model read from b_3.value.
            vm.b()
        }
    }

    /**
     * Kinds 1 and the fallback both cast target to AdsFunction, but only the fallback requires a
     * BrowserViewState result.
     */
    override fun apply(o: Any): Any = when (kind) {
        1 -> com.evtetec.commerce.prism.components.binder.legacy.LegacyGroupedCallToActionComponentBinder.mapCallToAction(target as com.fentatia.player.ads.AdsFunction, o)
        2 -> com.evtetec.prism.cards.ui.helper.mapCard(target as com.evtetec.prism.cards.ui.helper.CardHelperFunction, o)
        else -> (target as com.fentatia.player.ads.AdsFunction).invoke(o) as com.solrotix.fantasy.activity.browser.viewmodel.BrowserViewState
    }

    /**
     * Here target must be the CueGroup itself rather than a PlaybackInfo.
     */
    override fun invoke(o: Any) = (o as Player.Listener).onCues(target as CueGroup)

    /**
     * Ignores kind; the result must be a Pair or the cast throws.
     */
    override fun apply(first: Any, second: Any): Any =
        (target as com.solrotix.articleviewer.view.ArticlePairFunction).invoke(first, second) as Pair<*, *>
}
