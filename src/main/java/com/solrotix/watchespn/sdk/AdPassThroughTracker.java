/*
 * Turns ID3 metadata from a playing stream into ad beacon requests. After initialize supplies the
 * airing and the base beacon URL, either handleId3Tag overload extracts a JSON object with "from"
 * and "to" parts and asks populateTagInfo for a URL. That URL is sent through the inherited
 * getEmpty with the system "http.agent" user agent. Only a "to" whose type equals the configured
 * tag type and whose id is non-empty yields a URL. Any parse failure is logged and gives an empty
 * string, so no request is made, and responses are only logged.
 */
package com.solrotix.watchespn.sdk;

import android.text.TextUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import static com.solrotix.watchespn.sdk.LogUtils.LOGD;
import static com.solrotix.watchespn.sdk.LogUtils.LOGE;

class AdPassThroughTracker extends BaseFetcher {

    static final String TAG = LogUtils.makeLogTag(AdPassThroughTracker.class);

    /**
     * Configuration values are fixed at construction; mFrameIdentifiers and mTagOwner are used
     * only by the raw byte path.
     */
    private final boolean mEnabled;
    private final String mTagOwner;
    private final String mTagType;
    private final List<String> mFrameIdentifiers;
    private final JsonAdapter<PassThroughTagInfo> mPassThroughTagInfoAdapter;

    /**
     * Both stay null until initialize runs, and every handleId3Tag call returns early while either
     * is null.
     */
    private String mBeaconUrl;
    private Airing airing;

    public AdPassThroughTracker(OkHttpClient client, Moshi moshi, ConfigResponse.ConfigPassThrough configPassThrough) {
        super(client, moshi);
        mPassThroughTagInfoAdapter = moshi.adapter(PassThroughTagInfo.class);
        mEnabled = configPassThrough.enabled;
        mTagOwner = configPassThrough.tagOwner;
        mTagType = configPassThrough.tagType;
        mFrameIdentifiers = configPassThrough.frameIdentifiers;
    }

    public void initialize(Airing airing, String beaconUrl)  {
        this.airing = airing;
        mBeaconUrl = beaconUrl;
    }

    /**
     * Structured-metadata path: the tag must be a transition with non-empty private data, and that
     * private data is parsed directly as JSON.
     */
    public void handleId3Tag(PrivId3Metadata privId3Metadata) {
        if (!mEnabled || airing == null || mBeaconUrl == null) {
            //Beacons turned off or no url
            return;
        }

        if (!privId3Metadata.isTransition() || TextUtils.isEmpty(privId3Metadata.privateData)) {
            //Not a transition or private data info is bad return
            return;
        }

        final String beaconUrl = buildBeaconUrl(privId3Metadata);
        if (!TextUtils.isEmpty(beaconUrl)) {
            getEmpty(beaconUrl, System.getProperty("http.agent"), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LOGE(TAG, "Beacon Response Failure: " + beaconUrl, e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LOGD(TAG, "Beacon Response Received");
                }
            });
        }
    }

    /**
     * Raw-frame path: there is no transition check here; instead the decoded bytes must contain a
     * frame identifier and the tag owner.
     */
    public void handleId3Tag(byte[] data) {
        if (!mEnabled || airing == null || mBeaconUrl == null) {
            //Beacons turned off or no url
            return;
        }
        final String beaconUrl = buildBeaconUrl(data);
        if (!TextUtils.isEmpty(beaconUrl)) {
            getEmpty(beaconUrl, System.getProperty("http.agent"), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LOGE(TAG, "Beacon Response Failure: " + beaconUrl, e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    LOGD(TAG, "Beacon Response Received");
                }
            });
        }
    }

    private String buildBeaconUrl(PrivId3Metadata privId3Metadata) {
        try {
            // Any exception, including malformed JSON or a null parse result reaching
            // populateTagInfo, is caught and becomes an empty string.
            final PassThroughTagInfo passThroughTagInfo = mPassThroughTagInfoAdapter
                    .fromJson(privId3Metadata.privateData);
            return populateTagInfo(passThroughTagInfo);
        } catch (Exception e) {
            LOGE(TAG, "Error getting beacon URL", e);
            return "";
        }
    }

    private String buildBeaconUrl(byte[] data) {
        try {
            final String string = new String(data, "UTF-8");
            if (passThroughTag(string)) {
                // Keeps the text after the first occurrence of mTagOwner, then trims it from the
                // first "{" to the last "}" inclusive. With owner text "owner",
                // "xxowner-{"to":{"id":"a"}}-" reduces to "{"to":{"id":"a"}}". A missing brace
                // makes the substring indices invalid, which throws and is caught below.
                String passThroughInfo = TextUtils.substring(string, string.indexOf(mTagOwner) + mTagOwner.length(), string.length());
                int startIndex = passThroughInfo.indexOf("{");
                int endIndex = passThroughInfo.lastIndexOf("}") + 1;
                passThroughInfo = TextUtils.substring(passThroughInfo, startIndex, endIndex);
                final PassThroughTagInfo passThroughTagInfo = mPassThroughTagInfoAdapter
                        .fromJson(passThroughInfo);
                return populateTagInfo(passThroughTagInfo);
            }
        } catch (Exception e) {
            LOGE(TAG, "Error getting beacon URL", e);
        }
        return "";
    }

    private String populateTagInfo(PassThroughTagInfo passThroughTagInfo) throws UnsupportedEncodingException {
        if (passThroughTagInfo.toCommercial(mTagType)) {
            final String toId = passThroughTagInfo.encodedToId();
            if (!TextUtils.isEmpty(toId)) {
                // Parameters are appended with "&" straight onto mBeaconUrl, with no "?" added.
                // pvrn carries the current time in milliseconds, so repeated tags give distinct
                // URLs, and caid and airing both carry airingId.
                return mBeaconUrl + "&caid=" + airing.airingId + "&pvrn=" + System.currentTimeMillis() + "&resp=ad;adid=" + toId + "&airing=" + airing.airingId + ";ptgt=a&slau=midroll";
            }
        }
        return "";
    }

    private boolean passThroughTag(String tag) {
        // Empty text, no matching frame identifier, or no tag owner each reject the tag.
        return !TextUtils.isEmpty(tag) && tagContains(tag, mFrameIdentifiers) && tag.contains(mTagOwner);
    }

    private static boolean tagContains(String tag, List<String> frameTypes) {
        // Plain substring match; an empty list matches nothing, so no beacon is built.
        for (String frameType : frameTypes) {
            if (tag.contains(frameType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moshi maps the JSON keys "from" and "to" onto these public fields; missing keys leave them
     * null.
     */
    private static class PassThroughTagInfo {
        public From from;
        public To to;

        public boolean toCommercial(String tagType) {
            return to != null && TextUtils.equals(to.type, tagType);
        }

        public String encodedToId() throws UnsupportedEncodingException {
            // The id is URL-encoded as UTF-8, so "a b/c" becomes "a+b%2Fc". A null "to" or an
            // empty id gives an empty string.
            return to != null && !TextUtils.isEmpty(to.id) ? URLEncoder.encode(to.id, "UTF-8") : "";
        }

        public static class To {
            public String type;
            public String id;
        }

        public static class From {
            public String type;
            public String id;
        }
    }
}
