// Stands in for the minified holder androidx.core.util.f that the media player's analytics trackers
// call: the app's own mapping of an airing onto the analytics AiringMetadata, which the minifier
// moved into this library package. It reads the airing as BaseAuthPlaybackSession builds the same
// metadata.
package androidx.core.util;

import com.solrotix.analytics.event.video.AiringMetadata;
import com.solrotix.watchespn.sdk.Airing;

import java.util.ArrayList;
import java.util.List;

public final class f {

    private f() {
    }

    /**
     * The airing's analytics metadata. Missing durations and event ids become 0, a missing type an
     * empty string; the multiview lists hold one entry per multiview airing, empty without one.
     */
    public static AiringMetadata a(Airing airing) {
        List<String> multiviewAiringIds = new ArrayList<>();
        List<String> multiviewNetworkIds = new ArrayList<>();
        List<String> multiviewLeaguesNames = new ArrayList<>();
        List<Airing> multiviewAirings = airing.getMultiviewAirings();
        if (multiviewAirings != null) {
            for (Airing multiviewAiring : multiviewAirings) {
                multiviewAiringIds.add(multiviewAiring.id);
                multiviewNetworkIds.add(multiviewAiring.networkId());
                multiviewLeaguesNames.add(multiviewAiring.leagueName());
            }
        }
        return new AiringMetadata(airing.name,
                airing.live(),
                airing.programCode(),
                airing.networkId(),
                airing.networkName(),
                airing.isStudio(),
                airing.sportName(),
                airing.leagueName(),
                airing.language,
                airing.startDateTime,
                airing.endDateTime,
                airing.sportCode(),
                airing.type != null ? airing.type : "",
                airing.normalizedType() != null ? airing.normalizedType() : "",
                airing.airingId,
                airing.brandName(),
                airing.brandType(),
                airing.brandId(),
                airing.hasPassThroughAds(),
                airing.canDirectAuth(),
                airing.replay(),
                airing.hasNielsenWatermarks(),
                airing.trackingId() != null ? airing.trackingId() : "",
                airing.nielsenAdLoadType(),
                airing.nielsenCrossId1(),
                airing.nielsenCrossId2(),
                airing.originalAiringStartDateTime,
                airing.duration != null ? airing.duration : 0L,
                airing.eventId != null ? airing.eventId : 0L,
                airing.id,
                airing.live() && airing.liveLinearReAirBroadcast(),
                multiviewAiringIds,
                multiviewNetworkIds,
                multiviewLeaguesNames,
                // The airing model carries no pinch-back setting, so none is reported as enabled.
                false,
                airing.feedType);
    }
}
