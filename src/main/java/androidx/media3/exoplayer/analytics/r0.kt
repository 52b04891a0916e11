/*
 * Serves either as a listener event reporting restored DRM keys for the stored event time, or as a
 * predicate chosen by kind.
 */
package androidx.media3.exoplayer.analytics

import androidx.media3.common.util.ListenerSet

class r0(
    val target: Any,
    // Selects the branch taken by test.
    val kind: Int,
) : ListenerSet.Event<Any>, io.reactivex.functions.Predicate<Any> {
    override fun invoke(o: Any) =
        (o as AnalyticsListener).onDrmKeysRestored(target as AnalyticsListener.EventTime)

    /**
     * Kind 1 filters through the privacy service; any other kind invokes target directly and needs
     * a Boolean back.
     */
    override fun test(o: Any): Boolean = when (kind) {
        1 -> com.evtetec.marketingprivacy.MarketingPrivacyService.filterPrivacy(target as com.evtetec.marketingprivacy.PrivacyPredicate, o)
        else -> (target as com.evtetec.marketingprivacy.PrivacyPredicate).invoke(o) as Boolean
    }
}
