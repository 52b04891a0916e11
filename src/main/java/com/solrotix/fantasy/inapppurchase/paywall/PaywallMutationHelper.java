/*
 * Builds the paywall mutation JSON from optional Content, an optional Airing and optional Bundle
 * arguments. getMutationJson serializes createJson, which adds a contentSpecific object when a
 * title, hero image or upcoming text exists. It then adds an upcomingText flag object, sponsor
 * fields from translations, and anonymous set to false for logged-in users. Bundle arguments
 * override title and image, then the airing is used, then the content.
 */
package com.solrotix.fantasy.inapppurchase.paywall;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.solrotix.http.models.watch.Content;
import com.solrotix.utilities.LogHelper;
import com.solrotix.watchespn.sdk.Airing;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

public class PaywallMutationHelper {

    private static final String TAG = PaywallMutationHelper.class.getName().toString();

    public static final String ARG_IMAGE_URL = "arg_image_url";
    public static final String ARG_TITLE = "arg_title";
    /**
     * One Gson instance serializes both the mutation objects and the final string.
     */
    private final Gson gson = new Gson();
    @VisibleForTesting
    static final String KEY_ENABLED = "enabled";
    @VisibleForTesting
    static final String KEY_UPCOMING_TEXT = "upcomingText";

    @VisibleForTesting
    static final String CONTENT_SPECIFIC_KEY = "contentSpecific";
    @VisibleForTesting
    static final String AB_TEST_KEY = "abTest";
    @VisibleForTesting
    static final String SPONSOR_TEXT = "sponsorText";
    @VisibleForTesting
    static final String SPONSOR_LEGAL = "sponsorLegal";
    @VisibleForTesting
    static final String SPONSOR_LOGO = "showSponsorLogo";
    @VisibleForTesting
    static final String ANONYMOUS_USER = "anonymous";

    public static final String UPCOMING_STATUS_LABEL = "upcoming";

    private PaywallMutatationContextProvider contextProvider;
    @Nullable
    private Bundle args;

    public PaywallMutationHelper(@Nullable Bundle args, @NonNull PaywallMutatationContextProvider paywallMutatationContextProvider) {
        this.args = args;
        this.contextProvider = paywallMutatationContextProvider;
    }

    public Observable<String> getMutationJson(Content content, @Nullable Airing airing) {
        // The JSON is built eagerly when this is called, not when the Observable is subscribed.
        return Observable.just(gson.toJson(createJson(content, airing)));
    }

    @VisibleForTesting
    JsonObject createJson(@Nullable Content content, @Nullable Airing airing) {
        JsonObject json = new JsonObject();
        // Any exception is logged and the partly filled object is returned, so keys added before
        // the failure remain.
        try {
            JsonElement contentItem = createContentJsonElement(content, airing);
            if (contentItem != null) {
                json.add(CONTENT_SPECIFIC_KEY, contentItem);
            }

            // The upcomingText key is always added; null or non-upcoming content yields enabled
            // false.
            alterUpcoming(json, content);

            // TEXT SHOWS PROMO
            if (content != null && content.shouldIncludeSponsor()) {
                json.addProperty(SPONSOR_LOGO, true);
                json.addProperty(SPONSOR_TEXT, contextProvider.getTranslation("iap.promo_text"));
                json.addProperty(SPONSOR_LEGAL, contextProvider.getTranslation("iap.paywall.promo.legal_disclaimer_android"));
            }

            // The anonymous key is written only for logged-in users and is absent otherwise.
            if (contextProvider.isUserLoggedIn()) {
                json.addProperty(ANONYMOUS_USER, false);
            }

        } catch (Exception ex) {
            LogHelper.e(TAG, "FAILING TO LOAD PAYWALL MUTATIONS",ex);
        }

        return json;
    }

    private void alterUpcoming(@NonNull JsonObject json, @Nullable Content content) {
        // Enabled needs status upcoming plus a non-empty date and time; isUpcoming guarantees
        // content is non-null before getDate is called.
        boolean isEnabled = isUpcoming(content) && !TextUtils.isEmpty(content.getDate()) &&
                !TextUtils.isEmpty(content.getTime());
        UpcomingText upcomingText = new UpcomingText(isEnabled);
        JsonElement upcomingJson = gson.toJsonTree(upcomingText);
        json.add(KEY_UPCOMING_TEXT, upcomingJson);
    }

    @Nullable
    private JsonElement createContentJsonElement(@Nullable Content content, @Nullable Airing airing) {
        ContentSpecificPaywallMutation contentSpecificPaywallMutation = getPaywall(content, airing);
        // Returning null when all three strings are null leaves out the contentSpecific key
        // entirely.
        if (contentSpecificPaywallMutation.upcomingText != null ||
                contentSpecificPaywallMutation.heroImage != null ||
                contentSpecificPaywallMutation.titleText != null) {
            return gson.toJsonTree(contentSpecificPaywallMutation);
        } else {
            return null;
        }
    }


    @NonNull
    private ContentSpecificPaywallMutation getPaywall(@Nullable Content content, @Nullable Airing airing) {
        ContentSpecificPaywallMutation paywall = new ContentSpecificPaywallMutation();
        paywall.titleText = getTitle(content, airing);
        paywall.heroImage = getImageUrl(content, airing);

        // Upcoming text is computed only for content whose status equals upcoming.
        paywall.isUpcoming = isUpcoming(content);
        if (paywall.isUpcoming) {
            paywall.upcomingText = getUpcomingStatus(content);
        }

        return paywall;
    }

    private boolean isUpcoming(@Nullable Content content) {
        return (content != null && UPCOMING_STATUS_LABEL.equals(content.getStatus()));
    }

    @Nullable
    private String getTitle(@Nullable Content content, @Nullable Airing airing) {
        String title = null;

        // A non-empty Bundle title wins; otherwise the airing's name is used, even if null, and
        // content is consulted only without an airing.
        if (args != null) {
            title = args.getString(ARG_TITLE);
        }

        if (!TextUtils.isEmpty(title)) {
            return title;
        } else {
            if (airing != null) {
                title = airing.name;
            } else if (content != null) {
                title = content.getName();
            }

            return title;
        }
    }

    @Nullable
    private String getImageUrl(@Nullable Content content, @Nullable Airing airing) {
        String imageUrl = null;
        if (args != null) {
            imageUrl = args.getString(ARG_IMAGE_URL);
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            return imageUrl;
        } else {
            // Same precedence as the title: Bundle argument, then airing, then content background
            // image.
            if (airing != null) {
                imageUrl = airing.imageUrl();
            } else if (content != null) {
                imageUrl = content.getBackgroundImageHref();
            }
        }
        return imageUrl;
    }

    @Nullable
    private String getUpcomingStatus(@Nullable Content content) {
        if (content != null) {
            String upcomingDate = content.getDate();
            String upcomingTime = content.getTime();
            if (!TextUtils.isEmpty(upcomingDate) && !TextUtils.isEmpty(upcomingTime)) {
                // E.g. date D and time T give "D • T"; a missing date or time gives null.
                return upcomingDate + " " + "\u2022" + " " + upcomingTime;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Gson serializes this as an object with a single boolean enabled field.
     */
    public static class UpcomingText {
        final boolean enabled;

        UpcomingText(boolean isEnabled) {
            this.enabled = isEnabled;
        }
    }

    public static class ContentSpecificPaywallMutation {
        @Nullable
        String titleText;
        @Nullable
        String heroImage;
        @Nullable
        String upcomingText;
        /**
         * Transient, so Gson skips it and only the three strings are serialized, with null ones
         * omitted by Gson's default settings.
         */
        transient boolean isUpcoming;
    }
}
