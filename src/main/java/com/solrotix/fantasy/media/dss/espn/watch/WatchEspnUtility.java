package com.solrotix.fantasy.media.dss.espn.watch;

import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrotix.android.media.player.driver.watch.WatchEspnManager;
import com.solrotix.fantasy.inapppurchase.UserEntitlementManager;
import com.solrotix.fantasy.inapppurchase.WatchFlavorUtils;
import com.solrotix.watchespn.sdk.Airing;
import com.solrotix.api.watch.graph.AiringsCallback;

import java.util.List;

public class WatchEspnUtility {

    public static final String PLAY_ID = "playID";
    public static final String PLAY_CHANNEL_ID = "playChannel";
    public static final String PLAY_GAME_ID = "playGameID";

    /**
     * Get the list of {@link Airing} using deep link
     *
     * @param deepLink      an Uri holding the deep link
     * @param airingsCallback a callback to handle the result
     */
    @Nullable
    public static void getAiringsFromDeeplink(@NonNull Uri deepLink, AiringsCallback airingsCallback) {
        WatchEspnManager.getInstance().getSdk().getAiringsFromDeepLink(deepLink.toString(), airingsCallback);
    }

    /**
     * Get the list of {@link Airing} using list of deep link
     *
     * @param deepLinks       list holding the deep link
     * @param airingsCallback a callback to handle the result
     */
    @Nullable
    public static void getAiringsFromDeeplinks(@NonNull List<String> deepLinks, AiringsCallback airingsCallback) {
        WatchEspnManager.getInstance().getSdk().getAiringsFromDeepLinks(deepLinks, airingsCallback);
    }

    public static UserEntitlementManager getUserEntitlementManager() {
        return WatchFlavorUtils.INSTANCE.getBamComponent().getUserEntitlementManager();
    }

    /**
     * Select the airing to play
     * @param airings  list of airings
     * @return  the only airing of a list of one, otherwise a direct auth airing the user is
     *           entitled to, otherwise null
     */
    @Nullable
    public static Airing selectAiringToPlay(@Nullable List<Airing> airings) {
        Airing aringToPlay = null;
        // A null list, an empty list, or no entitled direct-auth airing all yield null.
        if (airings != null) {
            if (airings.size() == 1) {
                aringToPlay = airings.get(0);
            } else {
                Airing airing = getDirectAuthAiring(airings);
                if (airing != null && getUserEntitlementManager().isDtcEntitledForAiring(airing)) {
                    aringToPlay = airing;
                }
            }
        }
        return aringToPlay;
    }

    /**
     * Get the dtc airing from a list
     *
     * @param airings list of airings
     * @return dtc airing from a list of Airings
     */
    public static Airing getDirectAuthAiring(List<Airing> airings) {
        for (Airing airing : airings) {
            if (airing.canDirectAuth()) {
                return airing;
            }
        }
        return null;
    }
}
