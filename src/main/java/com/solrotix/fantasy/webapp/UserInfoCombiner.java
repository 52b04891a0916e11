/*
 * Combines a OneId session, a OneId guest profile and a token string into a UserInfo, turning each
 * of the guest's marketing items into its own JSON string.
 */
package com.solrotix.fantasy.webapp;

import com.evtetec.cuento.webapp.auth.disney.models.UserInfo;
import com.evtetec.mydisney.OneIdGuest;
import com.evtetec.mydisney.OneIdMarketing;
import com.evtetec.mydisney.OneIdSession;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.util.ArrayList;

import io.reactivex.functions.Function3;

public final class UserInfoCombiner implements Function3<OneIdSession, OneIdGuest, String, UserInfo> {

    @Override
    public UserInfo apply(OneIdSession oneIdSession, OneIdGuest oneIdGuest, String token) {
        // A new Moshi with Kotlin reflection support is built on every apply() call, so the
        // adapter setup cost is paid on each call.
        JsonAdapter<OneIdMarketing> oneIdMarketingAdapter =
                new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(OneIdMarketing.class);
        String swid = oneIdSession.getSwid();
        String email = oneIdGuest.getEmail();
        String region = oneIdGuest.getRegion();
        String displayName = oneIdGuest.getDisplayName();

        // Serialize each OneIdMarketing item to a JSON string
        Iterable<OneIdMarketing> marketingItems = oneIdGuest.getMarketingItems();
        ArrayList<String> marketings = new ArrayList<>();
        // An empty item collection gives an empty list.
        for (OneIdMarketing oneIdMarketing : marketingItems) {
            // serializeNulls() makes null properties appear as explicit JSON nulls instead of
            // being left out.
            marketings.add(oneIdMarketingAdapter.serializeNulls().toJson(oneIdMarketing));
        }

        return new UserInfo(
                swid,
                email,
                region,
                displayName,
                token,
                marketings
        );
    }
}
