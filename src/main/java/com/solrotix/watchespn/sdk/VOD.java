/*
 * Plain mutable data holder for one VOD item: public fields are filled on parse, nested objects
 * are static classes, and small accessors guard against a missing tracking or ad object. Apart
 * from parsing, callers change only the pre-roll URL, through setPreRollUrl.
 */
package com.solrotix.watchespn.sdk;

import java.util.List;

/**
 * Model of one VOD item as ContentFetcher's VOD_FIELDS selects it, read by Moshi. The accessors
 * turn missing nested objects into "".
 */
public class VOD {
    public String id;
    public String name;
    public String description;
    public String language;
    public String origination;
    public String coverageType;
    public String subtype;
    public String originalPublishDate;
    public String lastModifiedDate;
    public String embargoDate;
    public String expirationDate;
    /**
     * Numbers and flags are boxed, so fields absent from the response stay null instead of zero or
     * false.
     */
    public Double score;
    public Integer duration;
    public List<String> authTypes;
    public Boolean requiresLinearPlayback;
    public Source prerollSource;
    public Source normalSource;
    public Image image;
    public Links links;
    public Sport sport;
    public League league;
    public Tracking tracking;
    public Ad ad;
    public String cerebroId;

    /**
     * StandardPlaybackSession sets the pre-roll URL that AdvertisingUtils builds for this VOD.
     */
    public void setPreRollUrl(String url) {
        // Creates the source on demand so a pre-roll URL can be set even when the response had
        // none; its authorization fields then stay null.
        if (prerollSource == null) {
            prerollSource = new Source();
        }
        prerollSource.url = url;
    }

    public String trackingSportName() {
        // The empty string covers only a missing tracking object; a present one with no sportName
        // still yields null, and the same holds for the league name and the ad bundle.
        return tracking != null ? tracking.sportName : "";
    }

    public String trackingLeagueName() {
        return tracking != null ? tracking.leagueName : "";
    }

    public String adBundle() {
        return ad != null ? ad.bundle : "";
    }

    /**
     * Used for both the pre-roll and the normal source.
     */
    public static class Source {
        public String url;
        public String authorizationType;
        public String authorizationUrl;
    }

    public static class Image {
        public String url;
    }

    public static class Links {
        public String web;
    }

    public static class Sport {
        public String id;
        public String name;
        public String abbreviation;
        public String code;
    }

    public static class League {
        public String id;
        public String name;
        public String abbreviation;
        public String code;
    }

    public static class Tracking {
        public String name;
        public String sportName;
        public String leagueName;
    }

    public static class Ad {
        public String sport;
        public String bundle;
        public String testGroup;
    }
}
