package com.solrotix.fantasy.webapp;

import com.evtetec.cuento.webapp.auth.disney.models.UserInfo;
import com.evtetec.mydisney.OneIdGuest;
import com.evtetec.mydisney.OneIdMarketing;
import com.evtetec.mydisney.OneIdSession;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.ArrayList;

import kotlin.collections.q;

import io.reactivex.functions.Function3;

/**
 * Merges session, guest and token into a UserInfo; arguments arrive in that order and are cast
 * without checks.
 */
public final class UserInfoCombiner implements Function3 {

    @Override
    public Object apply(Object obj, Object obj2, Object obj3) {
        OneIdSession oneIdSession = (OneIdSession) obj;
        OneIdGuest oneIdGuest = (OneIdGuest) obj2;
        String token = (String) obj3;
        // A new Moshi and adapter are built on every call, including the Kotlin reflection adapter
        // factory.
        Moshi.Builder moshiBuilder = new Moshi.Builder();
        moshiBuilder.a(new com.squareup.moshi.kotlin.reflect.b());
        JsonAdapter oneIdMarketingAdapter = new Moshi(moshiBuilder).b(OneIdMarketing.class, com.squareup.moshi.internal.c.a, null);
        String swid = oneIdSession.getSwid();
        String email = oneIdGuest.getEmail();
        String region = oneIdGuest.getRegion();
        String displayName = oneIdGuest.getDisplayName();

        // Serialize each OneIdMarketing item to a JSON string
        Iterable<OneIdMarketing> marketingItems = (Iterable) oneIdGuest.getMarketingItems();
        // The list is sized from the item count, with 10 used when the count is not known.
        ArrayList<String> marketings = new ArrayList<>(q.q(marketingItems, 10));
        for (OneIdMarketing oneIdMarketing : marketingItems) {
            // serializeNulls keeps null fields as explicit JSON nulls instead of dropping them. An
            // empty marketing list yields an empty list.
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
