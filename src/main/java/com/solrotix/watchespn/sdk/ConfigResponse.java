/*
 * Holds the remote configuration that CustomConfigFetcher requests from a URL and passes to its
 * callback, with one nested static class per service block. The classes carry fields only and no
 * logic, so any field left unset keeps its Java default of null, false or 0. Public fields can be
 * read from other packages, while package-private ones are visible only inside this package. For
 * example, NielsenAiringDataProvider reads the nielsen block to build its metadata.
 */
package com.solrotix.watchespn.sdk;

import java.util.List;
import java.util.Map;

public class ConfigResponse {
    public ConfigComScore comscore;
    public ConfigConviva conviva;
    String domain;
    String packageLogoUrLTemplate;
    Map<String, String> shieldParamsOverrides;
    Map<String, List<String>> shieldApiKeyModelOverrides;
    String shieldApiKey;
    String shieldApiKeyTablet;
    String shieldMediaAuthCookieName;
    String shieldMaintainSessionPath;
    /**
     * This is a primitive long, so an absent value reads as 0 rather than null.
     */
    long shieldMaintainSessionLengthMinutes;
    /**
     * This is a primitive, so an absent value reads as false.
     */
    boolean preauthzEnabled;
    String stitcherUrl;
    String userDataUrl;
    /**
     * NielsenAiringDataProvider dereferences this block in its constructor without a null check,
     * so it must be set before an airing is tracked.
     */
    public ConfigNielsen nielsen;
    ConfigLiveConnect liveconnect;
    ConfigNewRelic newrelic;
    ConfigDrm drm;
    PrimetimeConcurrencyConfig adobecm;
    ConfigAdobeMaiTai adobemaitai;
    ConfigAdobeTemPass adobetemppass;
    ConfigAdobeHeartbeat adobeheartbeat;
    ConfigProvider provider;
    ConfigWatchApi watchapi;
    ConfigDtciTveAuthenticator dtciTveAuthenticator;
    ConfigDtciTveEntitlementApi dtciTveEntitlementApi;
    ConfigFlagship flagship;
    ConfigMultipleAuthPlayback multipleAuthPlayback;
    ConfigProgress progress;

    public static class ConfigWatchApi {
        String serviceUrl;
        String apiKey;
        String networks;
        String nlNetworks;
        List<String> networkSortOrder;
    }

    public static class ConfigDtciTveAuthenticator {
        String authenticationUrl;
        String chooseProviderUrl;
    }

    public static class ConfigDtciTveEntitlementApi {
        String serviceUrl;
        String entitlementsPath;
    }

    public static class ConfigProvider {
        String apiKey;
        String serviceUrl;
        String redirectUrl;
        String chooseProviderUrl;
        String logoServiceUrl;
        String stagingSoftwareStatement;
        String softwareStatement;
        String adobeUrl;
        String adobeAuthErrorRegex;
        String stagingAdobeUrl;
    }

    public static class ConfigNewRelic {
        boolean enabled;
        String serviceUrl;
        String accountId;
        String insertKey;
    }

    /**
     * In NielsenAiringDataProvider, enabled governs DCR for airings without watermarks and
     * dtvrEnabled governs DTVR for airings with them. vcId goes to deportes airings, vcIdClips
     * goes to non-live DCR airings, and dtvrSubbrand is added only when it is non-null.
     */
    public static class ConfigNielsen {
        public boolean enabled;
        public boolean dtvrEnabled;
        public String sfCode;
        public String clientId;
        public String vcId;
        public String vcIdClips;
        public String dtvrSubbrand;
        public String appId;
        public String ePlusAppId;
        String configKey;
    }

    public static class ConfigLiveConnect {
        boolean enabled;
        String identifierServiceUrl;
        String identifierName;
        String onceIdentifierName;
    }

    public static class ConfigConvivaEndpoint {
        public boolean enabled;
        public String customerKey;
        String customerTestKey;
        public String playerName;
    }

    /**
     * Both endpoint blocks share one shape. Either may be null if the source omits it, so each
     * must be checked on its own.
     */
    public static class ConfigConviva {
        public ConfigConvivaEndpoint espn;
        public ConfigConvivaEndpoint bam;
    }

    public static class ConfigFlagship {
        boolean enabled;
    }

    public static class ConfigMultipleAuthPlayback {
        boolean enabled;
    }

    public static class ConfigDrm {
        boolean enabled;
        String paramKey;
        String paramValue;
        /**
         * Each override repeats the top-level enabled, paramKey and paramValue trio and adds a
         * list of model strings. The list is null when absent.
         */
        List<ConfigDrmOverride> overrides;

        public static class ConfigDrmOverride {
            boolean enabled;
            String paramKey;
            String paramValue;
            List<String> models;
        }
    }

    public static class ConfigComScore {
        public boolean enabled;
        public String id;
        String publisherSecret;
        public String platform;
        public String appName;
    }

    public static class ConfigAdobeMaiTai {
        boolean enabled;
        String serviceUrl;
        String applicationId;
        String programmer;
        String initiator;
        String loggedOutMessage;
        String streamLimitReachedMessage;
        String errorLimitReachedMessage;
        /**
         * This is an int, so an absent value reads as 0.
         */
        int errorLimit;
    }

    /**
     * Settings of the ad pass-through beacons: the ID3 tag owner and type that mark a hand-off to a
     * commercial, and the frame identifiers to look at.
     */
    public static class ConfigPassThrough {
        boolean enabled;
        String tagOwner;
        String tagType;
        List<String> frameIdentifiers;
    }

    /**
     * The Adobe temp pass: its two providers.
     */
    public static class ConfigAdobeTemPass {
        String mvpdIdPrimary;
        String mvpdIdSecondary;
    }

    public static class ConfigAdobeHeartbeat {
        boolean enabled;
        String serviceUrl;
        String publisher;
        List<String> tags;
    }

    /**
     * The numeric fields are primitives, so absent values read as 0. baseURL is the only
     * reference-typed field here and the only one that can be null.
     */
    public static class ConfigProgress {
        boolean enabled;
        int businessUnit;
        String baseURL;
        float completionPercentage;
        int updateInterval;
        int minimumTime;
        int contentSource;
    }
}
