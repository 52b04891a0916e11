/*
 * Holds the identifier, name, image URLs, stream URL and custom data describing content to cast.
 * Each string getter returns an empty string in place of null, so callers need no null checks on
 * them.
 */
package com.solrotix.watchespn.sdk;

import java.util.Map;

public class CastContent {

    private String mId;
    private String mName;
    private String mSmallImageUrl;
    private String mLargeImageUrl;
    private String mUrl;
    private Map<String, String> mCustomData;

    public CastContent(String id, String name, String smallImageUrl, String largeImageUrl, String url, Map<String, String> customData) {
        mId = id;
        mName = name;
        mSmallImageUrl = smallImageUrl;
        mLargeImageUrl = largeImageUrl;
        mUrl = url;
        mCustomData = customData;
    }

    public String id() {
        if (mId == null) {
            return "";
        }
        return mId;
    }

    public String name() {
        if (mName == null) {
            return "";
        }
        return mName;
    }

    public String url() {
        if (mUrl == null) {
            return "";
        }
        return mUrl;
    }

    public String smallImageUrl() {
        if (mSmallImageUrl == null) {
            return "";
        }
        return mSmallImageUrl;
    }

    public String largeImageUrl() {
        if (mLargeImageUrl == null) {
            return "";
        }
        return mLargeImageUrl;
    }

    /**
     * Returns the map given to the constructor as is, which may be null, and changes made through
     * it show in this object.
     */
    public Map<String, String> customData() {
        return mCustomData;
    }
}
