/*
 * Reads play details from an OnAirElement: getAction returns the element's own action or, when it
 * has none, builds a watch-stream deeplink, and isLive and isAuthenticatedStream parse that URI's
 * query parameters, so both depend on what getAction produces.
 */
package com.solrotix.android.media.utils;

import android.net.Uri;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.solrotix.android.media.model.BroadcastModel;
import com.solrotix.android.media.model.OnAirElement;

/**
 * Helper class to provide methods reused in client code to extract information from OnAirElements
 *
 */
public class OnAirElementUtils {

    public static String getBroadcastCode(@NonNull OnAirElement element) {
        // Stays null when the element has no broadcasts or when the first broadcast has no code;
        // only the first broadcast is consulted.
        String broadCastCode = null;

        if(element.broadcasts() != null && !element.broadcasts().isEmpty()) {

            BroadcastModel model = element.broadcasts().get(0);

            if (model.code() != null) {
                broadCastCode = model.code();
            }
        }

        return broadCastCode;
    }

    public static boolean isWatchLive(@NonNull OnAirElement element) {
        return ("live".equalsIgnoreCase(element.showType()));
    }

    public static boolean isLive(@NonNull OnAirElement element) {
        String action = getAction(element);
        Uri uri = Uri.parse(action);
        return uri.getBooleanQueryParameter("isLive", false);
    }

    public static boolean isAuthenticatedStream(@NonNull OnAirElement element) {
        String action = getAction(element);
        Uri uri = Uri.parse(action);
        // Defaults to true when the action URI has no isAuthenticated parameter, so a deeplink
        // built by getAction, which adds only isLive, counts as authenticated.
        return uri.getBooleanQueryParameter(WatchConstants.IS_AUTHENTICATED_STREAM, true);
    }

    public static String getAction(@NonNull OnAirElement element) {
        if(TextUtils.isEmpty(element.action())) {
            // No action on this element, so build a watch stream deeplink
            String showIdNumber = element.showIdNumber();
            String playId = TextUtils.isEmpty(showIdNumber) ? String.valueOf(element.showId()) : showIdNumber;
            boolean isLive = "live".equalsIgnoreCase(element.showType());
            // Boolean.TRUE.equals treats a null flag as false. Example: no action, an empty
            // showIdNumber, showId 42 and showType "LIVE" give CLICK_DEEPLINK + "42&isLive=true".
            if (Boolean.TRUE.equals(element.shouldUseChannel())) {
                return WatchConstants.CHANNEL_DEEPLINK + element.channelName() + '&' + WatchConstants.IS_LIVE + '=' + isLive;
            } else {
                return WatchConstants.CLICK_DEEPLINK + playId + '&' + WatchConstants.IS_LIVE + '=' + isLive;
            }
        }
        else {
            return element.action();
        }
    }
}
